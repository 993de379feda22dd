/*
 * Robolectric tests of the launch screen UserGuideActivity: what starting the app sets up, the
 * first-run agreement dialog, the no-network view, the splash ad path and the double back press.
 * guide opens the screen, by default as a returning user, so the first-run agreement is skipped.
 * assertMainOnce checks that exactly one activity, the quiz start screen, was started and that the
 * launch is finishing. Each test begins from TestSupport.freshProcess, and tearDown resets the
 * RxJava hooks that the back-press test sets.
 */
package com.zalrelio.zbthz.ui.main

import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zalrelio.api.model.ConfigBean
import com.zalrelio.api.utils.AppContext
import com.zalrelio.api.utils.NetWorkConfig
import com.zalrelio.base.BaseApp
import com.zalrelio.base.util.ActivityCollector
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.OnAdInitListener
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.util.ServerConfigUtils
import com.zalrelio.zbthz.widget.NullLayout
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = TestSupport.freshProcess()
    @After fun tearDown() = RxJavaHooks.reset()

    private fun guide(returning: Boolean = true): UserGuideActivity {
        if (returning) PreferenceUtils.setFirst(app, false)
        return Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
    }

    private fun assertMainOnce(g: UserGuideActivity) {
        assertEquals(PlayStartActivity::class.java.name, shadowOf(g).nextStartedActivity.component!!.className)
        assertNull(shadowOf(g).nextStartedActivity)
        assertTrue(g.isFinishing)
    }

    @Test fun appStartSetsUpContextInstallIdTrackingAndAds() {
        val g = guide(false)
        val c = AppContext.instance
        // Starting the app points BaseApp and Utils at this application and turns logging off.
        assertSame(app, BaseApp.appContext)
        assertSame(app, Utils.getApp())
        assertFalse(LogUtils.getConfig().isLogSwitch)
        assertEquals("com.zalrelio.zbthz", c.appPackageName)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, c.appVersionName)
        // The device id is the content of the install file under filesDir and is 32 characters
        // long.
        assertEquals(File(app.filesDir, "install").readText(), c.deviceId)
        assertEquals(32, c.deviceId.length)
        assertSame(g, ActivityCollector.currentActivity())
        assertTrue(ConfigUtil.isOpenAd)
        assertTrue(NetWorkConfig.baseUrl.isNotEmpty())
    }

    @Test fun firstLaunchAgreementLinksAndAgreeReachMain() {
        val g = guide(false)
        val d = g.agreementDialog!!
        // Back on the dialog leaves it showing.
        d.onBackPressed()
        assertTrue(d.isShowing)
        val text = d.dialogBinding.tvContent.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        val urls = listOf(R.string.guide_user_url, R.string.guide_agreement_url)
        assertEquals(2, links.size)
        // Span 0 covers the guide_agreement_4 text and opens the user URL; span 1 covers
        // guide_agreement_8 and opens the agreement URL. Both are drawn in color_2978FF.
        links.forEachIndexed { i, link ->
            val piece = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString()
            assertEquals(g.getString(listOf(R.string.guide_agreement_4, R.string.guide_agreement_8)[i]), piece)
            val paint = TextPaint().also { link.updateDrawState(it) }
            assertEquals(g.getColor(R.color.color_2978FF), paint.color)
            link.onClick(d.dialogBinding.tvContent)
            val web = shadowOf(g).nextStartedActivity
            assertEquals(WebviewUrlActivity::class.java.name, web.component!!.className)
            assertEquals(g.getString(urls[i]), web.getStringExtra("url"))
        }
        d.dialogBinding.tvAgree.performClick()
        assertFalse(d.isShowing)
        assertFalse(PreferenceUtils.isFirst(app))
        // Agreeing clears the first-run flag at once. One second of main-looper time is then
        // enough for the quiz screen to start.
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertMainOnce(g)
    }

    @Test fun disagreeClosesTheApp() {
        val g = guide(false)
        g.agreementDialog!!.dialogBinding.tvExit.performClick()
        assertTrue(g.isFinishing)
        // Exiting finishes the launch without clearing the flag, so the app still reads as a first
        // run.
        assertTrue(PreferenceUtils.isFirst(app))
    }

    @Test fun returningLaunchWithoutNetworkGoesOnAfterRefresh() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Capabilities with no transport type make the active network count as offline for the
        // launch screen.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val g = guide()
        val b = g.binding
        assertEquals(g.getColor(R.color.black), (b.root.background as ColorDrawable).color)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(b.nl, b.nl.tvRefresh, b.conContent, b.flAd).map { it.visibility })
        assertEquals(g.getString(com.zalrelio.base.R.string.common_no_net), b.nl.tvTip.text.toString())
        // Two seconds pass without anything starting, so the launch waits on the user while
        // offline.
        ShadowLooper.idleMainLooper(2, SECONDS)
        assertNull(shadowOf(g).nextStartedActivity)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        b.nl.tvRefresh.performClick()
        // the launch goes on uncovered: no no-network view over its splash
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(b.nl, b.conContent, b.flAd).map { it.visibility })
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertMainOnce(g)
    }

    @Config(qualifiers = "xhdpi")
    @Test fun noNetworkViewTakesItsBottomMarginInPixels() {
        val nl = NullLayout(app, Robolectric.buildAttributeSet().addAttribute(R.attr.nl_bottom, "10dp").build())
        val d = app.resources.displayMetrics.density
        assertNotEquals(1f, d)
        // xhdpi has density 2, so 10dp becomes (0.5 + 20).toInt() = 20 pixels; the 0.5 rounds to
        // the nearest pixel.
        assertEquals((0.5f + 10 * d).toInt(), (nl.tvTip.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    @Test fun launchWithAdsStartsSdkThenSplashWithNoAdReachesMainOnce() {
        val g = guide()
        assertTrue(TTAdManagerHolder.sInit)
        var again = ""
        // A second init, once the SDK is started, reports success before this call returns.
        TTAdManagerHolder.Inst().init(app, ConfigUtil.app_id, "again", object : OnAdInitListener {
            override fun success() { again = "success" }
            override fun fail() { again = "fail" }
        })
        assertEquals("success", again)
        // Nothing starts within 700 ms. By one second the splash control exists and, with no ad
        // delivered, the quiz screen has started once.
        ShadowLooper.idleMainLooper(700, MILLISECONDS)
        assertNull(shadowOf(g).nextStartedActivity)
        ShadowLooper.idleMainLooper(300, MILLISECONDS)
        assertNotNull(g.kpControl)
        assertMainOnce(g)
    }

    @Test fun launchWithAdsClosedOrSplashOffGoesStraightToMain() {
        ConfigUtil.isOpenAd = false
        // With ads closed, the quiz screen is started during setup itself, with no idling, and the
        // ad SDK is never started.
        assertMainOnce(guide())
        assertFalse(TTAdManagerHolder.sInit)
        ConfigUtil.isOpenAd = true
        // The splash switch off skips creating the splash control even though ads are open.
        ServerConfigUtils.adConfig = ConfigBean(isOpenSplash = false)
        val g = guide()
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertNull(g.kpControl)
        assertMainOnce(g)
    }

    @Test fun backNeedsASecondPressWithinThreeSeconds() {
        val ts = TestScheduler()
        // Both the IO and computation schedulers go to one TestScheduler, so the exit window moves
        // only with advanceTimeBy.
        RxJavaHooks.setOnIOScheduler { ts }
        RxJavaHooks.setOnComputationScheduler { ts }
        val g = guide()
        val back = { for (a in 0..1) g.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK)) }
        back()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        ts.advanceTimeBy(3, SECONDS)
        // After three seconds the next press counts as a first press again; only a press inside
        // the window finishes the screen.
        back()
        assertFalse(g.isFinishing)
        back()
        assertTrue(g.isFinishing)
    }
}
