/*
 * Settings screen that reuses the max-level layout to offer an off/on choice for background music,
 * hiding the second title and list. initBase reads the stored preferences and colours the screen,
 * then initAdapter builds the list with the saved music setting pre-selected. Choosing the other
 * item saves it through PreferenceUtils and posts a SetMusicEvent, so a listening screen can
 * update its own flag.
 */
package com.zalrelio.zbthz.ui.main

import android.graphics.Color
import android.view.View
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityMaxLevelBinding
import com.zalrelio.zbthz.entity.KeyValueBean
import com.zalrelio.zbthz.entity.SetMusicEvent
import com.zalrelio.zbthz.ui.adapter.SetAdapter
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.PreferenceUtils
import com.sdx.statusbar.statusbar.StatusBarUtil
import org.greenrobot.eventbus.EventBus

class Setting2Activity : BaseActivityV<ActivityMaxLevelBinding>() {
    private lateinit var adapter: SetAdapter
    private val items = ArrayList<KeyValueBean>()
    private var isEasy = true
    private var isOpenMusic = false
    override fun setContentView(): ActivityMaxLevelBinding {
        return ActivityMaxLevelBinding.inflate(
            layoutInflater
        )
    }

    override fun initBase() {
        isEasy = PreferenceUtils.isEasy(mContext)
        isOpenMusic =  PreferenceUtils.isOpenMusic(mContext)
        binding.tblTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.tblTitle.setTvTitle("设置")
        StatusBarUtil.setTranslucentStatus(this)
        binding.tv2.setVisibility(View.GONE)
        binding.rv2.setVisibility(View.GONE)
        binding.tv1.setText("请选择背景音效开关")
        if (ConfigUtil.isWhite) {
            StatusBarUtil.setCommonUI(this, true)
        } else {
            StatusBarUtil.setCommonUI(this, false)
            binding.root.setBackgroundColor(getColor(R.color.color_161616))
        }
        initAdapter()
    }

    private fun initAdapter() {
        adapter = SetAdapter(mContext, this.items)
        // A click on the already selected item returns early, so nothing is posted or saved again.
        // Index 1 is the "开" item, so i == 1 means music on.
        adapter.setOnItemClick { view: View?, i: Int ->
            val bean = items[i]
            if (bean.selected) return@setOnItemClick
            bean.selected = true
            EventBus.getDefault().post(SetMusicEvent((i == 1)))
            PreferenceUtils.setOpenMusic(mContext, i == 1)

            // Clears every other bean before refreshing the whole list, so exactly one item stays
            // selected.
            for (other: KeyValueBean in items) {
                if (other == bean) continue
                other.selected = false
            }
            adapter.notifyDataSetChanged()
        }
        binding.rv1.adapter = adapter

        // Item order fixes the meaning of the click index: 0 is off and 1 is on, and exactly one
        // of them starts selected.
        items.clear()
        items.add(KeyValueBean("关", "", !isOpenMusic))
        items.add(KeyValueBean("开", "", isOpenMusic))
        adapter.notifyDataSetChanged()
    }

    override fun setListener() {

    }


}
