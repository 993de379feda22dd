/*
 * Hosts the main game screen: a ViewPager2 that cannot be swiped, holding two play fragments and a
 * mine fragment, switched by three bottom tabs, with a looping background track. initBase runs
 * once and reads the music preference before setMusic, because setMusic pauses the newly started
 * player when music is off. setTabColor then shows page 0. The shared isOpenMusic flag is set from
 * the saved preference and from SetMusicEvent, and onResume and onPause read it to decide whether
 * to touch the player. The tab field drives both the tab highlight and the visible page.
 */
package com.zalrelio.zbthz.ui.main

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.listview.adapter.ViewPager2Adapter
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityPlayStartBinding
import com.zalrelio.zbthz.entity.SetMusicEvent
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.util.SoundUtil
import com.zalrelio.zbthz.widget.PauseCountDownTimer
import com.sdx.statusbar.statusbar.StatusBarUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayStartActivity : BaseActivityV<ActivityPlayStartBinding>() {
    private var disposable: Disposable? = null
    private var mAnimator: ObjectAnimator? = null
    /**
     * Shuffled copy of the asset images, refilled by loadImagesFromAssets.
     */
    val useList = ArrayList<LocalPicBean>()

    private lateinit var adapter: ViewPager2Adapter
    private var countDownTimer: PauseCountDownTimer? = null

    /**
     * Filled from DataUtil.readMaxScore in initBase.
     */
    private var score = 0
    override fun setContentView(): ActivityPlayStartBinding {
        return ActivityPlayStartBinding.inflate(
            layoutInflater
        )
    }

    override fun initBase() {
        registerEventBus()
        StatusBarUtil.setTranslucentStatus(this)
        isOpenMusic = PreferenceUtils.isOpenMusic(mContext)
        if (ConfigUtil.isWhite) {
            StatusBarUtil.setCommonUI(this, true)
            binding.statusBar.setBackgroundColor(getColor(R.color.color_D1D1D6))
            binding.root.setBackgroundColor(getColor(R.color.color_D1D1D6))
        } else {
            binding.statusBar.setBackgroundColor(getColor(R.color.black))
            binding.root.setBackgroundColor(getColor(R.color.black))
            StatusBarUtil.setCommonUI(this, false)
        }
        score = DataUtil.readMaxScore(mContext)
        // Installs a process-wide RxJava error handler that only logs the message, or an empty
        // string when the message is null. Errors RxJava cannot deliver to a subscriber are logged
        // here instead of going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            LogUtils.e(
                throwable.message ?: ""
            )
        }
        setMusic()
        setTabColor()
        initVP()
    }

    private fun initVP() {
        // Both listeners play the result sound. Play 1 vibrates for one second on every result,
        // win or loss, while play 2 below vibrates only on a loss.
        play1Fragment.listener = object : OnWinOrFailListener {
            override fun onOptionResult(isWin: Boolean) {
                SoundUtil.sound(mContext, isWin)
                SoundUtil.vibrate(mContext, 1000)
            }
        }
        play2Fragment.listener = object : OnWinOrFailListener {
            override fun onOptionResult(isWin: Boolean) {
                SoundUtil.sound(mContext, isWin)
                if (!isWin) {
                    SoundUtil.vibrate(mContext, 1000)
                }
            }
        }
        mFragments.clear()
        mFragments.add(play1Fragment)
        mFragments.add(play2Fragment)
        mFragments.add(MineFragment.newInstance())
        adapter = ViewPager2Adapter(this, mFragments)
        binding.vp.adapter = adapter
        // A limit equal to the fragment count (3) keeps every page alive once created, so
        // switching tabs does not rebuild a fragment's view.
        binding.vp.setOffscreenPageLimit(mFragments.size)
        binding.vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // Swiping is turned off, so only the tab clicks in setListener change the page.
        binding.vp.setUserInputEnabled(false)
    }

    private fun initData() {
        this.disposable =
            Observable.create<String> { e: ObservableEmitter<String> ->
                e.onNext(
                    loadData()
                )
                e.onComplete()
            }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
    }

    val list = ArrayList<LocalPicBean>()

    fun loadImagesFromAssets(context: Context) {
        val assetManager = context.assets
        try {
            val files = assetManager.list("") ?: return
            val imageFiles = files.filter {
                it.endsWith(".png") || it.endsWith(".jpg") || it.endsWith(".jpeg")
            }

            list.clear()
            for (fileName in imageFiles) {
                // 生成 Uri 路径
                val uriPath = "file:///android_asset/$fileName"
                val parts = fileName.split(".")
                val name=parts[0]
                // 存入对象
                list.add(LocalPicBean(uriPath, name))
            }
            // useList gets a fresh random order on each call, while list keeps the asset order.
            useList.clear()
            useList.addAll(list.shuffled())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Always returns "ok"; its real effect is filling list and useList.
     */
    private fun loadData(): String {
        loadImagesFromAssets(mContext)
        return "ok"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each resource is nullable, so any that was never created is skipped.
        disposable?.dispose()
        countDownTimer?.cancel()
        mediaPlayer?.release()
        mAnimator?.cancel()
    }

    private val mFragments = ArrayList<Fragment>()
    override fun onResume() {
        super.onResume()
        // Playback resumes only when music is on, and the flag may have changed through onEvent
        // while the screen was away.
        if (isOpenMusic) {
            mediaPlayer?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isOpenMusic) {
            mediaPlayer?.pause()
        }
    }

    /**
     * Index of the selected tab and pager page: 0, 1 or 2.
     */
    private var tab = 0
    override fun setListener() {
        clickView(binding.ll1).subscribe { _: Void? ->
            tab = 0
            setTabColor()
        }
        clickView(binding.ll2).subscribe { _: Void? ->
            tab = 1
            setTabColor()
        }
        clickView(binding.ll3).subscribe { _: Void? ->
            tab = 2
            setTabColor()
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var isOpenMusic = false

    fun initContent(): Boolean {
        return true
    }

    private fun setMusic() {
        val mediaPlayer1 = MediaPlayer.create(this, R.raw.bg)
        mediaPlayer1.isLooping = true
        mediaPlayer1.start()
        mediaPlayer = mediaPlayer1
        // The track always starts and is then paused at once when music is off, so onResume can
        // later start it from a paused player.
        if (!isOpenMusic && mediaPlayer != null) {
            mediaPlayer!!.pause()
        }
    }
    private var play1Fragment = PlayItem1Fragment.newInstance()
    private var play2Fragment = PlayItem2Fragment.newInstance()
    fun setTabColor() {
        // The selected tab is fully opaque and the others drop to 40%.
        binding.ll1.alpha = if (tab == 0) 1f else .4f
        binding.ll2.alpha = if (tab == 1) 1f else .4f
        binding.ll3.alpha = if (tab == 2) 1f else .4f
        // The title copies the selected tab's bottom label; any tab value other than 0 or 1 uses
        // the third label.
        when (tab) {
            0 -> binding.tvTitle.text = binding.tvBottom1.text
            1 ->
                binding.tvTitle.text = binding.tvBottom2.text
            else ->
            binding.tvTitle.text = binding.tvBottom3.text
        }
        // Jumps to the page without smooth scrolling.
        binding.vp.setCurrentItem(tab, false)
    }

    /**
     * Runs on a background thread and only updates the flag. Playback changes at the next onResume
     * or onPause, not when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: SetMusicEvent) {
        isOpenMusic = event.isOpen
    }
}
