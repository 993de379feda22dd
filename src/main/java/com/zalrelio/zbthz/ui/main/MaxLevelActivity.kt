package com.brirefen.zbthz.ui.main

import android.view.View

import com.brirefen.base.base.BaseActivityV
import com.brirefen.zbthz.R

import databinding.ActivityMaxLevelBinding

import bean.UserRankItem

import adapter.RankAdapter

import viewbinding.ViewBinding

class MaxLevelActivity : BaseActivityV<ActivityMaxLevelBinding>() {
    var topAdapter: RankAdapter? = null
    var bottomAdapter: RankAdapter? = null
    var pageTitle: String? = ""
    var label: String? = ""
    var isMore = true
    val topItems = ArrayList<UserRankItem>()
    val bottomItems = ArrayList<UserRankItem>()

    override fun initView() {
        // Extras are read only when is_more is present. Otherwise isMore stays true, and the title
        // and label stay empty.
        if (intent.hasExtra("is_more")) {
            isMore = intent.getBooleanExtra("is_more", true)
            pageTitle = intent.getStringExtra("title")
            label = intent.getStringExtra("label")
        }

    }

    override fun createPresenter(): ViewBinding = ActivityMaxLevelBinding.inflate(layoutInflater)

    override fun bindClickListeners() {

    }

    override fun initData() {
        com.bumptech.glide.c_2.M(this)
        com.bumptech.glide.c_2.I(this, true)
        presenter.flTitle.setBackgroundColor(getColor(R.color.color_f4f3fa))
        topAdapter = RankAdapter(activity, topItems, 0)
        presenter.rvRankTop.adapter = topAdapter
        // Cleared before filling, so a repeated initData does not duplicate rows.
        topItems.clear()
        if (isMore) {
            topItems.add(UserRankItem("张三", "23(超越100%的人)", false))
            topItems.add(UserRankItem("一生有你", "22(超越 98%的人)", false))
            topItems.add(UserRankItem("我要第一名", "20(超越92%的人)", false))
            // bottomAdapter is created only in this branch. Otherwise it stays null, and the call
            // below skips it.
            bottomAdapter = RankAdapter(activity, bottomItems, 0)
            presenter.rvRankBottom.adapter = bottomAdapter
            bottomItems.clear()
            bottomItems.add(UserRankItem("lisa", "31(超越100%的人)", false))
            bottomItems.add(UserRankItem("一生有你", "28(超越99%的人)", false))
            bottomItems.add(UserRankItem("我要第一名", "25(超越96%的人)", false))
        } else {
            presenter.tvTag.text = label
            topItems.add(UserRankItem("张三", "43(超越100%的人)", false))
            topItems.add(UserRankItem("一生有你", "42(超越 98%的人)", false))
            topItems.add(UserRankItem("我要第一名", "40(超越92%的人)", false))
            topItems.add(UserRankItem("我很厉害", "37(超越89%的人)", false))
            // This mode shows a single list, with label shown in tvTag.
            presenter.tvTagUsed.visibility = View.GONE
            presenter.rvRankBottom.visibility = View.GONE
        }

        topAdapter?.d()
        bottomAdapter?.d()

        // A null or blank title leaves the layout's existing title in place.
        pageTitle?.let {
            if (it.isNotBlank()) {
                presenter.flTitle.setTvTitle(it)
            }
        }

    }

}
