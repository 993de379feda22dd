/*
 * Hosts the main bottom-tab screen. initBase fills four tab entries from the title and icon
 * arrays, adds four EmptyFragment pages to a ViewPager2 and keeps the tab layout and pager in step
 * both ways. Volume keys post a TabChangeEvent on the default EventBus. Two back presses within
 * 3000 ms end the app's processes, while a single press only shows a toast. A MyWebview is created
 * on the first window focus change and released in onDestroy, and request code 1000 gets a
 * permission-settings dialog when any permission is refused.
 */
package com.zalrelio.zbthz.ui.main

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.sdx.statusbar.statusbar.StatusBarUtil
import com.zalrelio.api.utils.DebugConfig
import com.zalrelio.base.listview.adapter.EmptyFragment
import com.zalrelio.base.listview.adapter.ViewPager2Adapter
import com.zalrelio.base.model.ILoading
import com.zalrelio.base.util.ToastUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.base.KYTYBaseActivityV
import com.zalrelio.zbthz.databinding.ActivityMain2Binding
import com.zalrelio.zbthz.entity.TabChangeEvent
import com.zalrelio.zbthz.widget.MyWebview
import com.zalrelio.zbthz.widget.tablayout.CustomizeTabLayout
import com.zalrelio.zbthz.widget.tablayout.TabEntity

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import me.jessyan.autosize.AutoSizeCompat

import org.greenrobot.eventbus.EventBus

class MainActivity2 : KYTYBaseActivityV<ActivityMain2Binding, MainPresenter>(), ILoading {

    /**
     * Stays null until the first onWindowFocusChanged call; onDestroy pauses it, destroys it and
     * sets it back to null.
     */
    var webView: MyWebview? = null
    /**
     * Ensures the WebView is created on the first focus change only.
     */
    var isFirstFocus = true
    //fragment和标题集合
    val fragments = ArrayList<EmptyFragment>()
    /**
     * Index 0 stays empty because the tab loop starts at 1; initBase fills indices 1 to 4.
     */
    val tabTitles = arrayOf("", "", "", "", "")
    //tab切换
    val tabEntities = ArrayList<TabEntity>()
    // 未选中icon
    val unselectedIcons = intArrayOf(
        R.mipmap.ic_tab_main_video_un,
        R.mipmap.ic_tab_main_expert_un,
        R.mipmap.ic_tab_main_match_un,
        R.mipmap.ic_tab_main_discover_un,
        R.mipmap.ic_tab_main_mine_un
    )

    // 选中icon
    val selectedIcons = intArrayOf(
        R.mipmap.ic_tab_main_video,
        R.mipmap.ic_tab_main_expert,
        R.mipmap.ic_tab_main_match,
        R.mipmap.ic_tab_main_discover,
        R.mipmap.ic_tab_main_mine
    )

    /**
     * Time in milliseconds of the last back press. With the starting value 0, the first press is
     * always far more than 3000 ms later, so it only shows the toast.
     */
    var lastBackTime: Long = 0

    override fun initBase() {
        //添加Tab
        tabTitles[2] = getString(R.string.tab_one)
        tabTitles[3] = getString(R.string.tab_two)

        // Titles are not assigned in index order. The tabs therefore read, from position 0,
        // tab_three, tab_one, tab_two and tab_four.
        tabTitles[1] = getString(R.string.tab_three)
        tabTitles[4] = getString(R.string.tab_four)


        // The page list is reset here, but tabEntities is not, so each tab entry is added once per
        // call.
        fragments.clear()
        // Starting at 1 gives four entries, and tab position p uses array index p + 1. For
        // example, position 0 takes tabTitles[1] with the expert icons.
        for (i in 1 until tabTitles.size) {
            val title = tabTitles[i]
            val selectedIcon = selectedIcons[i]
            val unSelectedIcon = unselectedIcons[i]
            val tabEntity = TabEntity()
            tabEntity.title = title
            // Every tab gets the same selected and unselected colour pair; only the title and
            // icons differ by index.
            tabEntity.selectedColor = -14059265
            tabEntity.unselectedColor = -4934476
            tabEntity.selectedIcon = selectedIcon
            tabEntity.unselectedIcon = unSelectedIcon
            tabEntities.add(tabEntity)
        }
        // Four pages match the four tab entries, so tab position p and page p line up.
        fragments.add(EmptyFragment())
        fragments.add(EmptyFragment())
        fragments.add(EmptyFragment())
        fragments.add(EmptyFragment())

        binding.tbMain.setTabData(tabEntities)
        // The limit is tabTitles.size (5), which covers all four pages, so no page is dropped once
        // created.
        binding.vpMain.setOffscreenPageLimit(tabTitles.size)
        // Swiping is disabled, so the page changes only through the tab listener below.
        binding.vpMain.setUserInputEnabled(false)
        val pagerAdapter = ViewPager2Adapter(this, fragments)
        binding.vpMain.setAdapter(pagerAdapter)
        // A tab tap moves the pager without animation, and the callback below moves the tab
        // highlight whenever a page is selected, keeping both indices equal.
        binding.tbMain.setListener { position -> binding.vpMain.setCurrentItem(position, false) }
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.tbMain.setCurrentTab(position)
        }
        binding.vpMain.registerOnPageChangeCallback(pageChangeCallback)
        // Replaces RxJava's global error handler. Undeliverable errors are logged instead of going
        // to the thread's uncaught-exception handler, and an empty string is logged when the
        // throwable has no message.
        RxJavaPlugins.setErrorHandler { LogUtils.e(it.message ?: "") }
        StatusBarUtil.setCommonUI(this, false)
        setTabIcon()
    }

    /**
     * Density is adjusted each time resources are fetched, with 375 passed as the base width (the
     * third argument true means width-based).
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        AutoSizeCompat.autoConvertDensity(resources, 375f, true)
        return resources
    }

    override fun setListener() {

    }

    private fun setTabIcon() {
        for (i in tabEntities.indices) {}
    }

    /**
     * Same check-then-bind pattern as the other screens: id follows the view being checked so the
     * exception names the first missing one. view_line is only checked, and the root must be a
     * RelativeLayout for the cast.
     */
    override fun setContentView(): ActivityMain2Binding {
        val view = layoutInflater.inflate(R.layout.activity_main2, null, false)
        var id = R.id.tb_main
        val tbMain = ViewBindings.findChildViewById<CustomizeTabLayout>(view, id)
        if (tbMain != null) {
            id = R.id.view_line
            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                id = R.id.vp_main
                val vpMain = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (vpMain != null) {
                    return ActivityMain2Binding(view as RelativeLayout, tbMain, vpMain)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun loadLayout(view: View?) {}

    override fun createPresenter2() = MainPresenter(this)

    companion object {
        const val REQUEST_CODE_PERMISSION = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        if (webView != null) {
            webView?.onPause()
            webView?.destroy()
            webView = null
        }
    }

    /**
     * event is force-unwrapped, so a null event throws here. Volume keys post the event but still
     * fall through to super, so the normal volume handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val msg = "keyCode=" + keyCode + ",event=" + event!!.keyCode
        if (DebugConfig.isDebug) {
            Log.d("MainActivity", msg)
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            val changeEvent = TabChangeEvent()
            changeEvent.volumeChanged = true
            EventBus.getDefault().post(changeEvent)
        }

        // Presses at 10000 ms and 12500 ms differ by 2500 and end the app; presses at 10000 and
        // 14000 show the toast again. lastBackTime is updated in both cases. Returning true stops
        // the default back handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackTime < 3000) {// 判断两次点击的时间间隔
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Kills every listed process except this one first, then this process itself.
                for (appProcess in activityManager.runningAppProcesses) {
                    // 如果是自己，则跳过
                    if (appProcess.pid != Process.myPid()) {
                        Process.killProcess(appProcess.pid)
                    }
                }
                Process.killProcess(Process.myPid())
                System.exit(0)
            } else {    // 如果双击的时间超过了，则只提示
                ToastUtil.showToast("再按一次退出应用")
            }
            lastBackTime = System.currentTimeMillis()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Built once on the first denial and reused on later ones.
     */
    var permissionDialog: AlertDialog? = null

    /**
     * Only request code 1000 is handled. An empty grantResults leaves isGranted true, so no dialog
     * appears.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // 请求相机和文件读写后回调
                var isGranted = true
                for (gr in grantResults) {
                    if (gr != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false
                        break
                    }
                }
                if (!isGranted) {
                    // 没有同意授权，提示可以手动去开
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage("发布内容需要访问 \"相册\"、\"摄像头\" 和 \"外部存储器\",否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置！")
                    builder.setPositiveButton("去设置") { _, _ ->
                        // 打开本应用的设置页
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                    }
                    builder.setCancelable(false)
                    builder.setNegativeButton("暂不设置") { dialog, _ -> dialog.dismiss() }
                    // Reusing one dialog and showing it only when it is not already visible
                    // prevents stacked copies after repeated denials.
                    if (permissionDialog == null) {
                        permissionDialog = builder.create()
                    }
                    if (permissionDialog?.isShowing == false) {
                        permissionDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * The WebView is created on the first call whether focus was gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirstFocus) {
            isFirstFocus = false
            webView = MyWebview(this)
        }
    }
}
