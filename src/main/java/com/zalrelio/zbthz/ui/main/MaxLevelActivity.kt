/*
 * Shows one or two ranking lists built from fixed KeyValueBean entries, with intent extras
 * choosing the mode. initBase reads the extras and then calls initData, which attaches SetAdapter
 * instances to rv1 and rv2, fills their lists and sets the title bar text.
 */
package com.zalrelio.zbthz.ui.main

import android.view.View

import com.sdx.statusbar.statusbar.StatusBarUtil
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityMaxLevelBinding
import com.zalrelio.zbthz.entity.KeyValueBean
import com.zalrelio.zbthz.ui.adapter.SetAdapter

class MaxLevelActivity : BaseActivityV<ActivityMaxLevelBinding>() {
    var topAdapter: SetAdapter? = null
    var bottomAdapter: SetAdapter? = null
    var pageTitle: String? = ""
    var label: String? = ""
    var isMore = true
    val topItems = ArrayList<KeyValueBean>()
    val bottomItems = ArrayList<KeyValueBean>()

    /**
     * The extras are read only when is_more is present. Without it the page keeps two-list mode
     * with an empty title and label.
     */
    override fun initBase() {
        if (intent.hasExtra("is_more")) {
            isMore = intent.getBooleanExtra("is_more", true)
            pageTitle = intent.getStringExtra("title")
            label = intent.getStringExtra("label")
        }
        initData()
    }

    override fun setContentView() = ActivityMaxLevelBinding.inflate(layoutInflater)

    override fun setListener() {

    }

    fun initData() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
        binding.tblTitle.setBackgroundColor(getColor(R.color.color_f4f3fa))
        // The lists are filled after the adapters are attached, and the notify calls at the end
        // refresh them.
        topAdapter = SetAdapter(mContext, topItems)
        binding.rv1.adapter = topAdapter
        topItems.clear()
        if (isMore) {
            topItems.add(KeyValueBean("张三", "23(超越100%的人)", false))
            topItems.add(KeyValueBean("一生有你", "22(超越 98%的人)", false))
            topItems.add(KeyValueBean("我要第一名", "20(超越92%的人)", false))
            // bottomAdapter is created only in this mode. In single-list mode it stays null, so
            // its notify call below does nothing.
            bottomAdapter = SetAdapter(mContext, bottomItems)
            binding.rv2.adapter = bottomAdapter
            bottomItems.clear()
            bottomItems.add(KeyValueBean("lisa", "31(超越100%的人)", false))
            bottomItems.add(KeyValueBean("一生有你", "28(超越99%的人)", false))
            bottomItems.add(KeyValueBean("我要第一名", "25(超越96%的人)", false))
        } else {
            // label can be null when the extra was missing.
            binding.tv1.text = label
            topItems.add(KeyValueBean("张三", "43(超越100%的人)", false))
            topItems.add(KeyValueBean("一生有你", "42(超越 98%的人)", false))
            topItems.add(KeyValueBean("我要第一名", "40(超越92%的人)", false))
            topItems.add(KeyValueBean("我很厉害", "37(超越89%的人)", false))
            // This mode shows a single list, with label shown in tv1.
            binding.tv2.visibility = View.GONE
            binding.rv2.visibility = View.GONE
        }

        topAdapter?.notifyDataSetChanged()
        bottomAdapter?.notifyDataSetChanged()

        // A null or blank title leaves the title bar text unchanged.
        pageTitle?.let {
            if (it.isNotBlank()) {
                binding.tblTitle.setTvTitle(it)
            }
        }

    }

}
