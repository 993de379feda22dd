/*
 * Drives the real activities under Robolectric. Most tests build PlayStartActivity, switch it to
 * its third tab through main(), click a row, and read the Intent that the click started from the
 * shadow's queue. They then build the target activity from that Intent with open() and check what
 * it shows. Each tap pops one started Intent, so several taps on the same activity can be checked
 * one after another. ConfigUtil.isWhite, the RxJava hooks and the EventBus registration are put
 * back in tearDown, and Build.BRAND is restored in a finally block.
 */
package com.zalrelio.zbthz.ui.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.BuildConfig
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.entity.SetMusicEvent
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.AppStoreUtils
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The main screen's Mine tab and the screens it opens: menus, settings, ranking, about, web page, feedback, store. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Collects isOpen from each SetMusicEvent delivered to on(). It only fills while this instance
     * is registered, which only musicChoiceIsSavedAndPosted does.
     */
    val posted = ArrayList<Boolean>()
    /**
     * EventBus's default thread mode calls this on the posting thread, so the list grows during
     * the post itself.
     */
    @Subscribe fun on(e: SetMusicEvent) { posted.add(e.isOpen) }

    @Before fun setUp() = TestSupport.freshProcess()
    /**
     * isWhite goes back to true because scoreDialogShowsStoredBest sets it to false. Resetting
     * RxJavaHooks drops the TestScheduler that feedbackOfflineBlankThenSent installs.
     */
    @After fun tearDown() { RxJavaHooks.reset(); ConfigUtil.isWhite = true; EventBus.getDefault().unregister(this) }

    /**
     * setup() drives the activity through create, start and resume. Clicking ll_3 then selects the
     * third page, which PlayStartActivityTest shows to be the MineFragment, so the Mine rows are
     * in the view tree.
     */
    private fun main() = Robolectric.buildActivity(PlayStartActivity::class.java).setup().get()
        .also { it.findViewById<View>(R.id.ll_3).performClick() }

    /**
     * Returns the Intent popped from the activity's started-activity queue. Robolectric gives null
     * when the click started nothing.
     */
    private fun tap(a: Activity, id: Int): Intent {
        a.findViewById<View>(id).performClick()
        return shadowOf(a).nextStartedActivity
    }

    /**
     * Builds whatever activity the Intent's component names, passing the Intent so its extras
     * reach the new activity. The cast is unchecked, so T only fixes the return type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(i: Intent) =
        Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<T>, i).setup().get()

    /**
     * The first child of the content frame is the root of the layout set by setContentView. Its
     * background is what the colour checks read.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test fun mineRowsStartTheirScreens() {
        // With sInit set, the store row must be visible. storeEntryOnlyWhenAdSdkStarted does not
        // set it and expects GONE.
        TTAdManagerHolder.sInit = true
        val a = main()
        // Both legal rows open WebviewUrlActivity and differ only in the url string resource and
        // the title extra.
        for ((id, url, title) in listOf(
            Triple(R.id.fl_privacy, R.string.guide_agreement_url, "隐私政策"),
            Triple(R.id.fl_user, R.string.guide_user_url, "用户协议"))) {
            val i = tap(a, id)
            assertEquals(WebviewUrlActivity::class.java.name, i.component!!.className)
            assertEquals(a.getString(url), i.getStringExtra("url"))
            assertEquals(title, i.getStringExtra("title"))
        }
        // Each entry taps a row on the same Mine tab and compares only the class name of the
        // started component.
        mapOf(R.id.fl_about to AboutActivity::class.java, R.id.fl_setting to Setting2Activity::class.java,
            R.id.fl_level to MaxLevelActivity::class.java, R.id.fl_suggest to SuggestActivity::class.java)
            .forEach { (id, cls) -> assertEquals(cls.name, tap(a, id).component!!.className) }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fl_zan).visibility)
        // The store row is expected to start the Play store web page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}",
            tap(a, R.id.fl_zan).dataString)
    }

    @Test fun storeEntryOnlyWhenAdSdkStarted() {
        assertEquals(View.GONE, main().findViewById<View>(R.id.fl_zan).visibility)
        assertEquals(View.GONE, Robolectric.buildActivity(Menu2Activity::class.java).setup().get()
            .findViewById<View>(R.id.fl_zan).visibility)
    }

    @Test fun scoreDialogShowsStoredBest() {
        // Stored as the Max1 score, this best of 7 must show in both menus below.
        DataUtil.saveMax1Score(RuntimeEnvironment.getApplication(), 7)
        val a = main()
        a.findViewById<View>(R.id.ll_2).performClick()
        // ll_2 selects the second page. Its fragment's tv_zan starts the menu that becomes
        // menus[0].
        val quiz2 = a.supportFragmentManager.fragments.first { it is PlayItem2Fragment }
        quiz2.requireView().findViewById<View>(R.id.tv_zan).performClick()
        // Set before either menu is created, so both are expected to draw color_161616 on their
        // root.
        ConfigUtil.isWhite = false
        // menus[0] is whatever quiz 2's tv_zan started, and menus[1] is a directly built
        // MenuActivity. Both go through the same checks.
        val menus = listOf(open<Activity>(shadowOf(a).nextStartedActivity),
            Robolectric.buildActivity(MenuActivity::class.java).setup().get())
        for (m in menus) {
            assertEquals("最高连续答对：7题", text(m, R.id.tv_max_score))
            assertEquals(m.getColor(R.color.color_161616), (root(m).background as ColorDrawable).color)
            // fl_score opens a one-button dialog: tv_exit is hidden, and tv_agree dismisses the
            // dialog.
            m.findViewById<View>(R.id.fl_score).performClick()
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d.isShowing)
            assertEquals("历史成绩", d.findViewById<TextView>(R.id.tv_title).text)
            assertEquals("最高连续答对：7题\n继续加油，挑战更高纪录！", d.findViewById<TextView>(R.id.tv_content).text)
            assertEquals(View.GONE, d.findViewById<View>(R.id.tv_exit).visibility)
            assertEquals("确定", d.findViewById<TextView>(R.id.tv_agree).text)
            d.findViewById<View>(R.id.tv_agree).performClick()
            assertFalse(d.isShowing)
        }
        // Only the menu reached from quiz 2 is checked for its settings and ranking rows.
        assertEquals(Setting2Activity::class.java.name, tap(menus[0], R.id.fl_setting).component!!.className)
        assertEquals(MaxLevelActivity::class.java.name, tap(menus[0], R.id.fl_level).component!!.className)
    }

    @Test fun musicChoiceIsSavedAndPosted() {
        EventBus.getDefault().register(this)
        val s = open<Activity>(tap(main(), R.id.fl_setting))
        val rows = s.findViewById<RecyclerView>(R.id.rv_1)
        // A row counts as selected when its GradientDrawable fill is 0xFF24C873. Only the first
        // two rows are read, and both must already be laid out as children of the RecyclerView.
        fun sel() = (0..1).map { (rows.getChildAt(it).background as GradientDrawable).color!!.defaultColor == 0xFF24C873.toInt() }
        assertEquals(listOf(true, false), sel())
        // Row 0 is off (关) and row 1 is on (开), so the initial selection means music is off.
        assertEquals(listOf("关", "开"), (0..1).map { (rows.getChildAt(it).findViewById<TextView>(R.id.tv_key)).text })
        // Idling the main looper runs the work the click posts, such as rebinding the row
        // backgrounds.
        fun tapRow(i: Int) { rows.getChildAt(i).performClick(); shadowOf(getMainLooper()).idle() }
        tapRow(1)
        assertEquals(listOf(false, true), sel())
        assertTrue(PreferenceUtils.isOpenMusic(s))
        tapRow(1)
        // Two taps on row 1 leave exactly one event, true, in posted.
        assertEquals(listOf(true), posted)
        // Choosing off saves false and posts false, so the event list becomes [true, false].
        tapRow(0)
        assertEquals(listOf(true, false), sel())
        assertFalse(PreferenceUtils.isOpenMusic(s))
        assertEquals(listOf(true, false), posted)
    }

    @Test fun rankingShowsOneOrTwoLists() {
        // Started from the Mine tab with no extras, the ranking shows two lists and the default
        // title.
        val two = open<Activity>(tap(main(), R.id.fl_level))
        // Reads tv_key from each child the RecyclerView has laid out, so only rows created at the
        // test's screen size are compared.
        fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { (rv.getChildAt(it).findViewById<TextView>(R.id.tv_key)).text.toString() } }
        assertEquals(listOf("张三", "一生有你", "我要第一名"), rows(two, R.id.rv_1))
        assertEquals(listOf("lisa", "一生有你", "我要第一名"), rows(two, R.id.rv_2))
        assertEquals("答题王", text(two, R.id.tv_title))
        // is_more false gives a single list, label fills tv_1, and title replaces the default
        // title.
        val i = Intent(two, MaxLevelActivity::class.java).putExtra("is_more", false)
            .putExtra("label", "本周排行").putExtra("title", "排行榜")
        val one = open<Activity>(i)
        assertEquals(listOf("张三", "一生有你", "我要第一名", "我很厉害"), rows(one, R.id.rv_1))
        assertEquals("本周排行", text(one, R.id.tv_1))
        assertEquals(View.GONE, one.findViewById<View>(R.id.tv_2).visibility)
        assertEquals(View.GONE, one.findViewById<View>(R.id.rv_2).visibility)
        assertEquals("排行榜", text(one, R.id.tv_title))
        // A title of a single space falls back to the default 答题王.
        assertEquals("答题王", text(open(i.putExtra("title", " ")), R.id.tv_title))
    }

    @Test fun aboutShowsVersionAndBackCloses() {
        val about = open<Activity>(tap(main(), R.id.fl_about))
        assertEquals("v${BuildConfig.VERSION_NAME}", text(about, R.id.tv_version))
        assertEquals("答题王", text(about, R.id.tv_title))
        about.findViewById<View>(R.id.img_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test fun webBackStepsThroughHistoryThenCloses() {
        val a = main()
        // The privacy row opens WebviewUrlActivity, which loads the agreement URL into its
        // WebView.
        val web = open<Activity>(tap(a, R.id.fl_privacy))
        val view = web.findViewById<WebView>(R.id.web_view)
        val url = a.getString(R.string.guide_agreement_url)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled && view.settings.domStorageEnabled)
        assertEquals("隐私政策", text(web, R.id.tv_title))
        assertTrue(web.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("隐私政策"))
        // The shadow's history is filled by hand with two entries, so exactly one step back is
        // possible.
        shadowOf(view).pushEntryToHistory(url)
        shadowOf(view).pushEntryToHistory(a.getString(R.string.guide_user_url))
        // Sends a full key press, down and then up, as the real back key would.
        fun back() { web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) }
        back()
        assertFalse(web.isFinishing)
        // With history to return to, back calls goBack once and keeps the activity open.
        assertEquals(1, shadowOf(view).goBackInvocations)
        back()
        // After that goBack no earlier entry is left, so the second back finishes the activity.
        assertTrue(web.isFinishing)
    }

    @Test fun feedbackOfflineBlankThenSent() {
        val clock = TestScheduler()
        // Replacing RxJava's computation scheduler with the TestScheduler lets commit() move time
        // by hand.
        RxJavaHooks.setOnComputationScheduler { clock }
        val s = open<Activity>(tap(main(), R.id.fl_suggest))
        val cm = s.getSystemService(ConnectivityManager::class.java)
        val net = cm.activeNetworkInfo
        fun commit(t: String) {
            s.findViewById<EditText>(R.id.et_input).setText(t)
            s.findViewById<View>(R.id.tv_commit).performClick()
            // Advancing one virtual second lets the work the click scheduled on the computation
            // scheduler run before the next check.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
        }
        // With no active network, even non-blank text is refused with the offline toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        commit("好")
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast())
        shadowOf(cm).setActiveNetworkInfo(net)
        // A single space counts as empty: the click gives a toast and creates no dialog.
        commit(" ")
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Valid text with a network shows a dialog and keeps the activity open until the
        // submission ends.
        commit("好")
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing && !s.isFinishing)
        // Waits on wall-clock time here, for up to 80 rounds of 100 ms (about 8 s). Each round
        // idles the main looper, and the loop stops once the activity finishes.
        for (n in 1..80) if (!s.isFinishing) { Thread.sleep(100); shadowOf(getMainLooper()).idle() }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Success dismisses the dialog and finishes the activity after the toast.
        assertTrue(!d.isShowing && s.isFinishing)
    }

    @Test fun storeFallsBackToSecondOppoStoreThenWebPage() {
        val app = RuntimeEnvironment.getApplication()
        val brand = Build.BRAND
        // Build.BRAND is a static field that every later test would see. It is set to OPPO by
        // reflection for the try block and put back in finally.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "OPPO")
        try {
            // Each call pops the Intent that jumpToStore started on the application.
            fun go() = AppStoreUtils.jumpToStore(app, "a.b").let { shadowOf(app).nextStartedActivity }
            fun add(p: String) = shadowOf(app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=a.b")).setPackage(p),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = p; name = "S" } })
            // With no store resolving, the web store page is started.
            assertEquals("https://play.google.com/store/apps/details?id=a.b", go().dataString)
            add("com.oppo.market")
            assertEquals("com.oppo.market", go().`package`)
            add("com.heytap.market")
            // With both stores resolving, com.heytap.market is chosen over com.oppo.market.
            assertEquals("com.heytap.market", go().`package`)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        }
    }
}
