/*
 * Shows a settings screen that offers only the background music choice. The second label and list
 * are hidden. The first list holds two items read from "isOpenMusic" in the "setting" preferences:
 * the first item is marked selected when music is off and the second when it is on.
 */
package com.brirefen.zbthz.ui.main

import android.content.Context
import android.graphics.Color

import androidx.viewbinding.ViewBinding

import a2.ItemClickHandler
import com.bumptech.glide.c_2
import com.brirefen.base.base.BaseActivityV
import g4.ActivitySettingBinding
import h4.UserRankItem
import k4.RankAdapter

import java.util.ArrayList

class Setting2Activity : BaseActivityV<ActivitySettingBinding>() {
    val items = ArrayList<UserRankItem>()
    lateinit var adapter1: RankAdapter
    var musicEnabled = false

    override fun setListener() = Unit

    override fun initData() {
        val prefs = mContext?.getSharedPreferences("setting", Context.MODE_PRIVATE)
        prefs?.getBoolean("isEasy", true)

        val musicPrefs = mContext?.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // With no context or no stored value, the "music off" item is the one marked selected.
        musicEnabled = musicPrefs?.getBoolean("isOpenMusic", false) ?: false

        presenter.titleBar.setBackgroundColor(Color.TRANSPARENT)
        presenter.titleBar.setTvTitle("设置")
        c_2.M(this)
        presenter.tvLabel2.visibility = android.view.View.GONE
        presenter.rv2.visibility = android.view.View.GONE
        presenter.tvLabel1.text = "请选择背景音效开关"
        c_2.I(this, true)
        adapter1 = RankAdapter(mContext, items, 1)
        adapter1.onItemClickListener = ItemClickHandler(3, this)
        presenter.rv1.adapter = adapter1
        // The items are filled after the adapter is attached, so notifyDataSetChanged is needed
        // for the list to show them.
        items.clear()
        items.add(UserRankItem("关", "", !musicEnabled))
        items.add(UserRankItem("开", "", musicEnabled))
        adapter1.notifyDataSetChanged()
    }

    override fun createPresenter(): ViewBinding = ActivitySettingBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
