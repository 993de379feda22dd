/*
 * Robolectric tests of splash, banner and interstitial ads and of the switches that gate them.
 * Each test starts from TestSupport.freshProcess, and tearDown restores the RxJava hooks and
 * ConfigUtil flags that some tests change. TTAdSdk.deliverNextAd decides whether the next ad
 * request returns an ad, so each test sets it just before the screen that asks. launch marks the
 * app as already opened, and its next started activity is the quiz intent that quizPage opens.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalrelio.api.model.ConfigBean
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.ui.main.PlayItem1Fragment
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import com.zalrelio.zbthz.ui.main.UserGuideActivity
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.PlistParser
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.util.ServerConfigUtils
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = TestSupport.freshProcess()

    @After fun tearDown() {
        RxJavaHooks.reset()
        ConfigUtil.isSecondOpenAd = false
        ConfigUtil.cpDuration = 0
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, SECONDS)

    private fun launch(): UserGuideActivity {
        PreferenceUtils.setFirst(app, false)
        return Robolectric.buildActivity(UserGuideActivity::class.java).setup().get().also { idle() }
    }

    /** Quiz [page] (0 or 1) as the launch opens it, with the ad SDK started. */
    private fun quizPage(intent: Intent, page: Int = 0): View {
        val quiz = Robolectric.buildActivity(PlayStartActivity::class.java, intent).setup().get()
        idle()
        // ViewPager2's fragment adapter tags each page fragment with "f" followed by its item id,
        // which is how page 0 or 1 is found here.
        return quiz.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
    }

    /** The option rows on screen with their texts, once the questions have loaded. */
    private fun options(page: View): Map<String, View> {
        val rv = page.findViewById<RecyclerView>(R.id.rv_answer)
        // Real sleeps wait for rows that do not appear within the main looper's virtual time. The
        // loop runs up to 301 rounds of 10 ms, about three seconds, idling the main looper each
        // round.
        for (i in 0..300) if (rv.childCount == 0) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        // Each row is keyed by its tv_content text minus the first two characters, so the keys
        // compare directly with trimmed option strings from the plist.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_content).text.substring(2) }
    }

    @Test fun deliveredSplashShowsInFlAdAndItsCloseOpensMain() {
        TTAdSdk.deliverNextAd(true)
        val g = launch()
        assertEquals(1, g.binding.flAd.childCount)
        // Key action 0 is down and 1 is up, so this sends one full back press. While the splash
        // shows, the press neither closes the screen nor starts anything.
        for (a in 0..1) g.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK))
        assertFalse(g.isFinishing)
        assertNull(shadowOf(g).nextStartedActivity)
        g.binding.flAd.getChildAt(0).performClick()
        assertEquals(PlayStartActivity::class.java.name, shadowOf(g).nextStartedActivity.component!!.className)
        assertTrue(g.isFinishing)
    }

    @Config(qualifiers = "w393dp-h851dp") // a phone tall enough to show all four options
    @Test fun deliveredBannerLandsInTheQuizContainerBelowTheOptions() {
        val intent = shadowOf(launch()).nextStartedActivity
        // The ad is delivered only now, after the launch, so it answers the quiz page's banner
        // request rather than the splash.
        TTAdSdk.deliverNextAd(true)
        val page = quizPage(intent)
        val fl = page.findViewById<FrameLayout>(R.id.fl)
        assertEquals(1, fl.childCount)
        assertEquals(View.VISIBLE, fl.visibility)
        assertEquals(4, options(page).size)
    }

    @Test fun bannerSizeFollowsContainerRatioOrTypeAndItsSwitches() {
        launch()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // width/height of the requested banner, times 10; 0 when nothing was requested
        fun banner(w: Int, h: Int, type: Int = -1): Int {
            val fl = FrameLayout(host)
            host.setContentView(fl, ViewGroup.LayoutParams(w, h))
            idle()
            TTAdSdk.deliverNextAd(true)
            val control = BannerControl(host, fl, type)
            idle()
            // Reflection reads the private mBannerAd field. When no banner was requested it stays
            // null, and the helper answers 0.
            val ad = BannerControl::class.java.getDeclaredField("mBannerAd").apply { isAccessible = true }.get(control)
                ?: return 0
            val size = { n: String -> ad.javaClass.getDeclaredField(n).apply { isAccessible = true }.getFloat(ad) }
            // A 320x80 container gives 320*10/80 = 40, and 320x160 gives 20. A 320x81 container
            // matches neither exact ratio and gets the size worth 12.
            return (size("width") * 10 / size("height")).toInt()
        }
        assertEquals(listOf(40, 20, 12), listOf(banner(320, 80), banner(320, 160), banner(320, 81)))
        // With a zero-sized container, the type argument picks the size: types 0, 1 and 2 give 40,
        // 20 and 12, and -1 requests nothing.
        assertEquals(listOf(40, 20, 12, 0), listOf(0, 1, 2, -1).map { banner(0, 0, it) })
        ConfigUtil.isSecondOpenAd = true
        // With the second-open flag set, or with a server config whose banner switch is off, no
        // banner is requested at all.
        assertEquals(0, banner(320, 80))
        ConfigUtil.isSecondOpenAd = false
        ServerConfigUtils.adConfig = ConfigBean(isOpenBanner = false)
        assertEquals(0, banner(320, 80))
    }

    @Test fun cpIntervalAndServerSwitchRules() {
        assertFalse(CpControl.isShowCp(2))
        ConfigUtil.cpDuration = 3
        // With cpDuration 3, only 3 and 6 show among the counts tried, while 0 and 4 do not. With
        // cpDuration 0, even 2 does not show.
        assertEquals(listOf(false, false, true, false, true), listOf(0, 1, 3, 4, 6).map { CpControl.isShowCp(it) })
        val open = { listOf(ServerConfigUtils.isOpenCp(), ServerConfigUtils.isOpenSplash(), ServerConfigUtils.isOpenBanner()) }
        assertEquals(listOf(true, true, true), open())
        ServerConfigUtils.adConfig = ConfigBean(isOpenCp = true, isOpenSplash = false)
        // With no server config, all three switches read open. Once a config is set, the banner
        // switch it leaves out reads closed.
        assertEquals(listOf(true, false, false), open())
    }

    @Config(qualifiers = "w393dp-h851dp") // a phone tall enough to show all four options
    @Test fun interstitialIsAskedOnTheSecondStreakAndTheTipInBothQuizzes() {
        val ts = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { ts }
        val intent = shadowOf(launch()).nextStartedActivity
        ConfigUtil.isSecondOpenAd = true // a shown interstitial marks the day
        val prefs = app.getSharedPreferences("setting", 0)
        val shownDay = { prefs.getString("adShownDay", null) }
        for ((page, plist) in listOf(0 to "QA.plist", 1 to "QB.plist")) {
            prefs.edit().remove("adShownDay").commit()
            TTAdSdk.deliverNextAd(true)
            val quiz = quizPage(intent, page)
            val questions = PlistParser.parseProblems(app.assets.open(plist))
            // Clicks a view, then moves both the test scheduler and the main looper on by one
            // second so the click's delayed work finishes.
            val tap = { id: Int -> quiz.findViewById<View>(id).performClick(); ts.advanceTimeBy(1, SECONDS); idle() }
            for (streak in 1..2) {
                val rows = options(quiz)
                val q = quiz.findViewById<TextView>(R.id.tv_question).text.toString()
                val right = questions.first { it.content == q }.options.first { it.endsWith(" ") }.trim()
                rows.getValue(right).performClick()
                assertNull(shownDay())
                tap(R.id.tv_next)
            }
            // The day is recorded only after two right answers in a row followed by next; the
            // first next tap left it unset.
            assertNotNull(shownDay())
            prefs.edit().remove("adShownDay").commit()
            TTAdSdk.deliverNextAd(true)
            tap(R.id.tv_tip)
            assertNotNull(shownDay())
        }
    }
}
