/*
 * Robolectric tests of the phone-and-code login screen and of the login checks that MainActivity2
 * exposes. Each test starts from TestSupport.freshProcess, so no user is signed in. Each also
 * routes the RxJava computation scheduler to a TestScheduler that tap moves on by one second after
 * every click, and tearDown resets that hook. The send-code countdown runs on the main looper
 * instead and is advanced through its shadow.
 */
package com.zalrelio.zbthz.ui.account

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zalrelio.api.manager.UserManager
import com.zalrelio.api.model.User
import com.zalrelio.api.service.SignInService
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.ui.main.MainActivity2
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val clock = TestScheduler()
    private val phone = "13800138000"
    private val users get() = UserManager.getInstance()

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        RxJavaHooks.setOnComputationScheduler { clock }
    }

    @After
    fun tearDown() = RxJavaHooks.reset()

    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    /**
     * Advancing one second after the click lets any work the click put on the computation
     * scheduler within that second run before the test asserts.
     */
    private fun LoginActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LoginActivity.checkIcon() =
        shadowOf(findViewById<ImageView>(R.id.ivLAgree).drawable).createdFromResId

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun newUserGetsATextedCodeSignsInAndFindsThePhoneNextTime() {
        val main = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        assertFalse(main.isLogin())
        assertEquals("请先登录", toast())
        // After isLogin() with no user, a log-in toast is showing and the next started activity is
        // the login screen. That screen is opened with the very same intent and starts with an
        // empty phone field.
        val login = open(shadowOf(main).nextStartedActivity)
        assertEquals("", login.binding.etUserName.text.toString())

        login.type(R.id.etUserName, phone)
        login.tap(R.id.tvGetAuthCode)
        val button = login.binding.tvGetAuthCode
        // Idling the main looper delivers the countdown's first tick, which writes 60 seconds onto
        // the button.
        shadowOf(getMainLooper()).idle()
        assertEquals("60秒", button.text.toString())
        assertFalse(button.isEnabled)
        assertEquals(ContextCompat.getColor(login, R.color.color_D1D1D6), button.currentTextColor)
        // 61 seconds covers the whole 60-second countdown. After it the button reads its send text
        // again, is enabled and is back in the blue colour.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("发送验证码", button.text.toString())
        assertTrue(button.isEnabled)
        assertEquals(ContextCompat.getColor(login, R.color.color_2978FF), button.currentTextColor)

        login.type(R.id.etSmsCode, SignInService.getInstance().lastCodeSentTo(phone))
        login.tap(R.id.rlLAgree)
        assertEquals(R.mipmap.ic_check_on, login.checkIcon())
        login.tap(R.id.btnOLogin)
        assertEquals(phone, users.user.phone)
        assertTrue(login.isFinishing)

        // A fresh login screen prefills the phone that last signed in and puts the cursor after
        // its last digit, index 11 for this number.
        val next = open().binding.etUserName
        assertEquals(phone, next.text.toString())
        assertEquals(phone.length, next.selectionStart)
    }

    @Test
    fun refusesWithoutAgreementPhoneCodeOrTheRightCode() {
        val login = open()
        login.tap(R.id.tvGetAuthCode)
        assertEquals("请输入手机号", toast())
        assertEquals("发送验证码", login.binding.tvGetAuthCode.text.toString())
        assertTrue(login.binding.tvGetAuthCode.isEnabled)

        // The checks run in a fixed order: agreement first, then phone, then code. Each step below
        // clears one check and hits the next.
        login.tap(R.id.btnOLogin)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        login.tap(R.id.rlLAgree)
        login.tap(R.id.btnOLogin)
        assertEquals("请输入手机号", toast())
        login.type(R.id.etUserName, phone)
        login.tap(R.id.btnOLogin)
        assertEquals("请输入验证码", toast())

        login.tap(R.id.tvGetAuthCode)
        val code = SignInService.getInstance().lastCodeSentTo(phone)
        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code; for example, 999999 becomes 000000.
        login.type(R.id.etSmsCode, String.format("%06d", (code.toInt() + 1) % 1000000))
        login.tap(R.id.btnOLogin)
        assertEquals("验证码错误", toast())
        assertNull(users.user)
        assertFalse(login.isFinishing)

        login.type(R.id.etSmsCode, code)
        // A second tap on the agreement row unticks it. Login then fails on the agreement check
        // even though the code is right.
        login.tap(R.id.rlLAgree)
        assertEquals(R.mipmap.ic_check_off, login.checkIcon())
        login.tap(R.id.btnOLogin)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        assertNull(users.user)
    }

    @Test
    fun policyLinksOpenTheLaunchDialogPages() {
        val login = open()
        for ((link, url, title) in listOf(Triple(R.id.tv_private_pro, R.string.guide_agreement_url, R.string.user_agree_1),
                Triple(R.id.tv_user_pro, R.string.guide_user_url, R.string.user_tip))) {
            login.tap(link)
            val intent = shadowOf(login).nextStartedActivity
            assertEquals(WebviewUrlActivity::class.java.name, intent.component!!.className)
            assertEquals(login.getString(url), intent.getStringExtra("url"))
            assertEquals(login.getString(title), intent.getStringExtra("title"))
        }
    }

    @Test
    fun isLoginLetsAUserThroughAndGoLoginEndsTheSession() {
        val main = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        users.user = User(phone)
        assertTrue(main.isLogin())
        // On the main screen, goLogin only clears the stored user; it neither finishes the screen
        // nor starts another.
        main.goLogin()
        assertNull(users.user)
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)

        users.user = User(phone)
        val login = open()
        // On the login screen, goLogin also finishes the screen and starts a new LoginActivity.
        login.goLogin()
        assertNull(users.user)
        assertTrue(login.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun clearIconShowsOnlyWhileFocusedAndFilledAndItsTapClears() {
        val login = open()
        val field = login.binding.etUserName
        // Index 2 of compoundDrawables is the right-hand drawable, where the clear icon sits.
        fun icon() = field.compoundDrawables[2]
        fun tapAt(x: Float) = field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        field.setText(phone)
        assertNull(icon())
        field.requestFocus()
        assertNotNull(icon())
        field.setText("")
        assertNull(icon())
        field.setText(phone)
        assertNotNull(icon())

        tapAt(1f)
        assertEquals(phone, field.text.toString())
        // An up event one pixel inside the right padding edge lands on the icon and clears the
        // field. At x = 1, near the left edge, the same event leaves the text alone.
        tapAt((field.width - field.paddingRight - 1).toFloat())
        assertEquals("", field.text.toString())
        assertNull(icon())

        field.setText(phone)
        login.findViewById<View>(R.id.etSmsCode).requestFocus()
        assertNull(icon())
    }
}
