/*
 * Shows two single-choice lists built from the "setting" preferences: a test level list driven by
 * "isEasy" and a background music list driven by "isOpenMusic". Exactly one item in each pair is
 * marked selected, and each list gets its own click listener instance.
 */
package com.brirefen.zbthz.ui.main

import android.content.Context
import android.graphics.Color

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.c_2
import com.brirefen.base.base.BaseActivityV
import g4.ActivitySettingBinding
import h4.UserRankItem
import k4.RankAdapter

import java.util.ArrayList

class SettingActivity : BaseActivityV<ActivitySettingBinding>() {
    val easyItems = ArrayList<UserRankItem>()
    val musicItems = ArrayList<UserRankItem>()
    lateinit var adapter1: RankAdapter
    lateinit var adapter2: RankAdapter
    var easyModeEnabled = true
    var musicEnabled = false

    override fun setListener() = Unit

    override fun initData() {
        val easyPrefs = mContext?.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // A missing stored value means easy mode. A null context makes the elvis yield false,
        // which marks the hard item as selected.
        easyModeEnabled = easyPrefs?.getBoolean("isEasy", true) ?: false

        val musicPrefs = mContext?.getSharedPreferences("setting", Context.MODE_PRIVATE)
        musicEnabled = musicPrefs?.getBoolean("isOpenMusic", false) ?: false

        presenter.titleBar.setBackgroundColor(Color.TRANSPARENT)
        presenter.titleBar.setTvTitle("设置")
        c_2.M(this)
        presenter.tvLabel1.text = "请选择测试等级"
        presenter.tvLabel2.text = "请选择背景音效开关"
        c_2.I(this, true)
        adapter1 = RankAdapter(mContext, easyItems, 1)
        adapter2 = RankAdapter(mContext, musicItems, 1)
        // The two listeners differ only in their second argument: DEFAULT_VALUE (0) for the level
        // list and 1 for the music list.
        adapter1.onItemClickListener = SettingClickListener(this, DEFAULT_VALUE)
        adapter2.onItemClickListener = SettingClickListener(this, 1)
        presenter.rv1.adapter = adapter1
        presenter.rv2.adapter = adapter2
        easyItems.clear()
        musicItems.clear()
        // Example: when easyModeEnabled is true, the first level item is marked selected and the
        // second is not. The music pair follows the same pattern, with the item selected when
        // music is off listed first.
        easyItems.add(UserRankItem("简单测试", "透明度明显", easyModeEnabled))
        easyItems.add(UserRankItem("困难测试", "透明度不明显", !easyModeEnabled))
        musicItems.add(UserRankItem("关", "", !musicEnabled))
        musicItems.add(UserRankItem("开", "", musicEnabled))
    }

    override fun createPresenter(): ViewBinding = ActivitySettingBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
