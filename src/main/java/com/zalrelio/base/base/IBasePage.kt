package com.zalrelio.base.base

/**
 * 页面基础接口
 */
interface IBasePage {


    /**
     * 获取layoutId
     */
    val layoutId: Int

    /**
     * 初始化所有变量和数据
     */
    fun initBase()

    /**
     * 初始化所有监听事件
     */
    fun setListener()


}
