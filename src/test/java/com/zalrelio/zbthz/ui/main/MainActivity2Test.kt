/*
 * Robolectric tests of MainActivity2: keeping tabs and pager in step, the first back press, the
 * permission-denied dialog, the volume keys, and the WebView made on first window focus. Each test
 * starts from TestSupport.freshProcess and builds the activity through setup.
 */
package com.zalrelio.zbthz.ui.main

import android.Manifest.permission.CAMERA
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.entity.TabChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivity2Test {

    @Before
    fun setUp() = TestSupport.freshProcess()

    private fun open() = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    @Test
    fun tabTapAndPageChangeKeepTabAndPageTogether() {
        val main = open()
        val tabs = main.binding.tbMain
        val pager = main.binding.vpMain
        // Part n of tab i: part 0 is the icon view and part 1 is the title view.
        fun part(i: Int, n: Int) = (tabs.getChildAt(i) as ViewGroup).getChildAt(n)
        val on = listOf(R.mipmap.ic_tab_main_expert, R.mipmap.ic_tab_main_match,
            R.mipmap.ic_tab_main_discover, R.mipmap.ic_tab_main_mine)
        val off = listOf(R.mipmap.ic_tab_main_expert_un, R.mipmap.ic_tab_main_match_un,
            R.mipmap.ic_tab_main_discover_un, R.mipmap.ic_tab_main_mine_un)
        fun assertSelected(sel: Int) {
            assertEquals(sel, pager.currentItem)
            for (i in 0..3) {
                val icon = shadowOf((part(i, 0) as ImageView).drawable).createdFromResId
                assertEquals(if (i == sel) on[i] else off[i], icon)
                assertEquals(if (i == sel) -14059265 else -4934476, (part(i, 1) as TextView).currentTextColor)
            }
        }
        assertEquals(listOf("专家", "比赛", "发现", "我的"), (0..3).map { (part(it, 1) as TextView).text.toString() })
        assertEquals(4, pager.adapter!!.itemCount)
        // The pager ignores swipes, so only a tab tap or code changes the page.
        assertFalse(pager.isUserInputEnabled)
        assertSelected(0)
        // A tab tap moves the pager, and setting the pager's item repaints the tabs, so the two
        // stay in step either way.
        tabs.getChildAt(2).performClick()
        assertSelected(2)
        pager.currentItem = 3
        assertSelected(3)
    }

    @Test
    fun firstBackPressShowsTheExitHintAndIsConsumed() {
        val main = open()
        // The down event returns true: the press is consumed, shows the exit hint and leaves the
        // screen open.
        assertTrue(main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun deniedPermissionShowsOneFixedDialogWithSettingsAndLater() {
        val main = open()
        // Feeds a result for request code 1000 and CAMERA straight into the activity, as if the
        // system had answered.
        fun answer(result: Int) = main.onRequestPermissionsResult(1000, arrayOf(CAMERA), intArrayOf(result))
        answer(PERMISSION_GRANTED)
        assertNull(ShadowDialog.getLatestDialog())
        answer(PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A non-cancelable dialog ignores back and outside touches, so only its two buttons close
        // it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("发布内容需要访问 \"相册\"、\"摄像头\" 和 \"外部存储器\",否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置！",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("暂不设置", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        answer(PERMISSION_DENIED)
        // A second denial shows the same dialog instance again rather than building a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        assertEquals("去设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings button opens the app details page for this package through a package: URI.
        assertEquals("package:" + main.packageName, intent.dataString)
    }

    /**
     * Records every TabChangeEvent posted on the default EventBus.
     */
    class VolumeListener {
        val events = ArrayList<TabChangeEvent>()

        @Subscribe
        fun onTabChange(event: TabChangeEvent) {
            events.add(event)
        }
    }

    @Test
    fun volumeKeysPostATabChangeEventAndStillReachTheSystem() {
        val main = open()
        val listener = VolumeListener()
        EventBus.getDefault().register(listener)
        try {
            for (key in listOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
                // onKeyDown returns false for both volume keys, so the press is not consumed and
                // the system still handles it.
                assertFalse(main.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)))
            }
        } finally {
            // Unregistering in finally keeps the listener off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(listener)
        }
        // A plain @Subscribe method is called on the posting thread, so both events are already in
        // the list, each with volumeChanged set.
        assertEquals(listOf(true, true), listener.events.map { it.volumeChanged })
    }

    @Test
    fun firstFocusMakesOneWebviewThatDestroyEnds() {
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val main = controller.get()
        val metrics = main.resources.displayMetrics
        // Density is scaled so that the display width equals 375 dp, within 0.001.
        assertEquals(metrics.widthPixels / 375f, metrics.density, 0.001f)
        main.onWindowFocusChanged(true)
        val web = main.webView!!
        // A second focus gain keeps the same WebView instead of creating another.
        main.onWindowFocusChanged(true)
        assertSame(web, main.webView)
        // Destroying the activity pauses and destroys the WebView and clears the field.
        controller.pause().stop().destroy()
        assertNull(main.webView)
        assertTrue(shadowOf(web).wasOnPauseCalled())
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
