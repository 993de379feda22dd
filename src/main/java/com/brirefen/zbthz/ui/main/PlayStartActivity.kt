/*
 * Runs a three-page horizontal pager whose pages change only through three bottom tabs, and plays
 * a looping background track. initData reads the music flag from the "setting" preferences,
 * creates the player, wires the first two page fragments and attaches all pages to the pager. Each
 * tab click sets pageIndex and calls updatePageTabs, which dims the other tabs, copies the chosen
 * tab's label into the title and moves the pager. A MusicSwitchEvent updates musicEnabled, which
 * onPause and onResume check before pausing or restarting the player; onDestroy releases it.
 */
package com.brirefen.zbthz.ui.main

import android.content.Context
import android.media.MediaPlayer
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.c_2
import com.brirefen.base.base.BaseActivityV
import com.brirefen.zbthz.R
import com.brirefen.zbthz.widget.CircleProgressView
import com.sdx.statusbar.statusbar.StatusBarHeightView

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import b4.MainPagerAdapter
import g4.ActivityPlayStartBinding
import h4.MusicSwitchEvent
import u3.SessionManager

class PlayStartActivity : BaseActivityV<ActivityPlayStartBinding>() {

    val items: ArrayList<Fragment> = ArrayList()
    val tabFragments = ArrayList<Fragment>()
    val pages = ArrayList<Fragment>()
    /**
     * Index of the shown page, 0 to 2. It starts at INITIAL_PAGE and only the tab click handlers
     * change it.
     */
    var pageIndex = INITIAL_PAGE

    var mediaPlayer: MediaPlayer? = null
    /**
     * Loaded from "isOpenMusic" and overwritten by onEvent. It gates playback in onPause and
     * onResume.
     */
    var musicEnabled = false

    override fun setListener() {
        // Each tab stores its fixed index and refreshes through updatePageTabs. Pager swiping is
        // disabled, so these clicks are the only way to change page.
        throttleClicks(presenter.ll1).subscribe {
            pageIndex = 0
            updatePageTabs()
        }
        throttleClicks(presenter.ll2).subscribe {
            pageIndex = 1
            updatePageTabs()
        }
        throttleClicks(presenter.ll3).subscribe {
            pageIndex = 2
            updatePageTabs()
        }
    }

    override fun initData() {
        useEventBus = true
        // Registering lets onEvent receive posted MusicSwitchEvent objects.
        EventBus.getDefault().register(this)
        c_2.M(this)

        val prefs = mContext?.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // With no context or no stored value, music stays off.
        musicEnabled = prefs?.getBoolean("isOpenMusic", false) ?: false

        c_2.I(this, true)
        presenter.statusBar.setBackgroundColor(getColor(R.color.color_D1D1D6))
        presenter.rootLayout.setBackgroundColor(getColor(R.color.color_D1D1D6))

        val scorePrefs = mContext?.getSharedPreferences("score", Context.MODE_PRIVATE)
        scorePrefs?.getInt("score", 0)

        // Installs a process-wide RxJava handler that discards errors that have no subscriber left
        // to receive them.
        RxJavaPlugins.setErrorHandler { }

        // The track is started and then paused at once when music is off, so onResume can later
        // call start on a prepared player.
        mediaPlayer = MediaPlayer.create(this, R.raw.bg).apply {
            isLooping = true
            start()
            if (!musicEnabled) {
                pause()
            }
        }

        // Applies the tab alphas and title for the initial pageIndex. This runs before the pager
        // has its adapter.
        updatePageTabs()

        firstPage.setListener(SessionManager(23, this))
        secondPage.setListener(k_2(21, this))

        // Page order must match the tab indices 0, 1 and 2 used by setListener and updatePageTabs.
        pages.clear()
        pages.add(firstPage)
        pages.add(secondPage)
        pages.add(ThirdTabFragment())

        val adapter = MainPagerAdapter(this)
        adapter.fragments = pages
        presenter.vp.adapter = adapter
        // A limit equal to the page count (3) keeps every page alive while hidden.
        presenter.vp.offscreenPageLimit = pages.size
        presenter.vp.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
        presenter.vp.isUserInputEnabled = false
    }

    /**
     * These are built when the activity is constructed, so they exist by the time initData sets
     * their listeners and adds them to pages.
     */
    val firstPage = FirstTabFragment()
    val secondPage = SecondTabFragment()

    /**
     * Example: pageIndex 1 gives ll2 alpha 1 and ll1 and ll3 alpha 0.4. The title shows
     * tvBottom2's text, and the pager jumps to page 1 without animation. Any index other than 0 or
     * 1 takes tvBottom3's text.
     */
    fun updatePageTabs() {
        presenter.ll1.alpha = if (pageIndex == 0) 1f else 0.4f
        presenter.ll2.alpha = if (pageIndex == 1) 1f else 0.4f
        presenter.ll3.alpha = if (pageIndex == 2) 1f else 0.4f
        presenter.tvTitle.text = when (pageIndex) {
            0 -> presenter.tvBottom1.text
            1 -> presenter.tvBottom2.text
            else -> presenter.tvBottom3.text
        }
        presenter.vp.setCurrentItem(pageIndex, false)
    }

    /**
     * Binds the layout by hand. Required views are looked up in order, and id always holds the
     * last id tried, so the first missing view's resource name goes into the exception. ll_bottom
     * and progress must exist but are not kept in the binding.
     */
    override fun createPresenter(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_play_start, null, false)
        var id = R.id.ll_1
        val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (layout1 != null) {
            id = R.id.ll_2
            val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (layout2 != null) {
                id = R.id.ll_3
                val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (layout3 != null) {
                    id = R.id.ll_bottom
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.progress
                        if (ViewBindings.findChildViewById<CircleProgressView>(view, id) != null) {
                            id = R.id.statusBar
                            val statusBar = ViewBindings.findChildViewById<StatusBarHeightView>(view, id)
                            if (statusBar != null) {
                                id = R.id.tv_bottom_1
                                val tvBottom1 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvBottom1 != null) {
                                    id = R.id.tv_bottom_2
                                    val tvBottom2 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvBottom2 != null) {
                                        id = R.id.tv_bottom_3
                                        val tvBottom3 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvBottom3 != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvTitle != null) {
                                                id = R.id.vp
                                                val vp = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                                if (vp != null) {
                                                    return ActivityPlayStartBinding(
                                                        view as ConstraintLayout, layout1, layout2, layout3,
                                                        statusBar, tvBottom1, tvBottom2, tvBottom3, tvTitle, vp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    /**
     * The player is not touched here, so the new flag takes effect only at the next onPause or
     * onResume. For example, turning music on leaves the track paused until the activity resumes.
     * The event is delivered on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: MusicSwitchEvent) {
        musicEnabled = event.isOpen
    }

    override fun onPause() {
        super.onPause()
        if (musicEnabled) {
            mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the looping track only while music is enabled.
        if (musicEnabled) {
            mediaPlayer?.start()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
