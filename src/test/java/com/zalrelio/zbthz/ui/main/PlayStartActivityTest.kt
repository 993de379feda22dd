/*
 * Runs the main screen end to end under Robolectric: the three bottom tabs, the background music,
 * and a full run through each quiz page. Every MediaPlayer the app creates is collected through
 * the ShadowMediaPlayer listener. The TestScheduler stands in for RxJava's computation scheduler,
 * so tap() can move virtual time one second before each click. play() is shared by the two quiz
 * tests. It answers every question of the page's plist plus one more, asks for a tip, and then
 * answers wrong. It leaves the page's tv_zan Intent queued for the caller to check.
 */
package com.zalrelio.zbthz.ui.main

import android.media.MediaPlayer
import android.os.Looper.getMainLooper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.databinding.DialogAnswerBinding
import com.zalrelio.zbthz.entity.SetMusicEvent
import com.zalrelio.zbthz.util.PlistParser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h780dp")
class PlayStartActivityTest {
    /**
     * Filled in creation order by the listener set in setUp. Right after start it holds only the
     * looping music player, and the last one is expected to be playing after the first right
     * answer.
     */
    private val players = ArrayList<MediaPlayer>()
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        ShadowMediaPlayer.setCreateListener { p, _ -> players.add(p) }
        RxJavaHooks.setOnComputationScheduler { clock }
    }

    @After
    fun tearDown() = RxJavaHooks.reset()

    /**
     * Returns the controller rather than the activity, so the music test can pause and resume it.
     */
    private fun start() = Robolectric.buildActivity(PlayStartActivity::class.java).setup()
    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) { clock.advanceTimeBy(1, SECONDS); findViewById<View>(id).performClick(); idle() }
    /**
     * Generics are erased, so this cast only checks that the latest dialog is a CommonDialog. A
     * different binding type would fail only when dialogBinding is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun answer() = ShadowDialog.getLatestDialog() as CommonDialog<DialogAnswerBinding>

    @Test
    fun tabsSwitchPageAlphaAndTitle() {
        val a = start().get()
        val vp = a.findViewById<ViewPager2>(R.id.vp)
        val tabs = listOf(R.id.ll_1, R.id.ll_2, R.id.ll_3).map { a.findViewById<View>(it) }
        val labels = listOf(R.id.tv_bottom_1, R.id.tv_bottom_2, R.id.tv_bottom_3).map { a.window.decorView.text(it) }
        // Swiping is off, so pages change only through tab clicks.
        assertFalse(vp.isUserInputEnabled)
        for (i in 2 downTo 0) {
            // Each click must switch the page with no scroll in progress, set the title to that
            // tab's label, and dim the other tabs to 0.4.
            tabs[i].performClick()
            assertEquals(ViewPager2.SCROLL_STATE_IDLE, vp.scrollState)
            assertEquals(i, vp.currentItem)
            assertEquals(labels[i], a.window.decorView.text(R.id.tv_title))
            tabs.forEachIndexed { j, t -> assertEquals(if (i == j) 1f else .4f, t.alpha) }
        }
        // FragmentStateAdapter tags its fragments "f" plus the item id, so f2 is the third page.
        assertTrue(a.supportFragmentManager.findFragmentByTag("f2") is MineFragment)
    }

    @Test
    fun musicLoopsOnlyWhileInFrontWithTheSettingOn() {
        val c = start()
        val bg = players.single()
        // The single player made at start loops but stays silent while the music setting is off.
        assertTrue(bg.isLooping)
        assertFalse(bg.isPlaying)
        c.pause()
        // The event is posted from another thread and joined, so the post has returned before
        // resume. Playback is only checked after resume.
        thread { EventBus.getDefault().post(SetMusicEvent(true)) }.join()
        c.resume()
        assertTrue(bg.isPlaying)
        c.pause()
        assertFalse(bg.isPlaying)
    }

    /** Plays [page] of a fresh main screen through every question and one more, then tip and a wrong tap. */
    private fun play(page: Int, plist: String, title: Int): PlayStartActivity {
        val a = start().get()
        val v = a.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
        // Questions load asynchronously. This waits up to 250 rounds of 20 ms (about 5 s), idling
        // the main looper, until a question appears.
        repeat(250) { if (v.text(R.id.tv_question).isEmpty()) { Thread.sleep(20); idle() } }
        // The expected questions come from the same asset the page reads.
        val qs = PlistParser.parseProblems(a.assets.open(plist))
        val rv = v.findViewById<RecyclerView>(R.id.rv_answer)
        fun row(i: Int) = rv.getChildAt(i).findViewById<TextView>(R.id.tv_content)
        // Finds the question on screen by its text. single() fails if two questions share that
        // text.
        fun cur() = qs.single { it.content == v.text(R.id.tv_question) }
        // Running size + 1 rounds means the last round must show a question already seen.
        for (n in 1..qs.size + 1) {
            assertEquals(a.getString(title, n), v.text(R.id.tv_title))
            val q = cur()
            val shown = (0..3).map { row(it).text.toString() }
            // Rows show an A：…D： prefix followed by the option text, trimmed of its marker space,
            // in some order. So only the sorted texts are compared.
            assertEquals(listOf("A：", "B：", "C：", "D："), shown.map { it.take(2) })
            assertEquals(q.options.map { it.trim() }.sorted(), shown.map { it.drop(2) }.sorted())
            // The right option is stored with a trailing space, which PlistParserTest shows the
            // parser keeps. For example, row "A：right" drops to "right", and "right " is in
            // options.
            val right = shown.indexOf(shown.first { it.drop(2) + " " in q.options })
            rv.getChildAt(right).performClick()
            assertEquals(a.getString(R.string.answer_right), answer().dialogBinding.tvTitle.text)
            // After n right answers in a row, the score shows n.
            assertEquals(a.getString(R.string.level__, n), v.text(R.id.tv_score))
            if (n == 1) assertTrue(players.last().isPlaying)
            // A second tap on another row still shows the right-answer dialog, so the first answer
            // stands.
            rv.getChildAt((right + 1) % 4).performClick()
            assertEquals(a.getString(R.string.answer_right), answer().dialogBinding.tvTitle.text)
            answer().dialogBinding.tvSure.performClick()
            // Only page 0 (quiz 1) vibrates on the first answer.
            if (n == 1) assertEquals(page == 0, shadowOf(a.getSystemService(Vibrator::class.java)).isVibrating)
            v.tap(R.id.tv_next)
        }
        v.tap(R.id.tv_tip)
        val d = answer()
        // The tip dialog must be laid out, not just shown, so its button has a width.
        assertTrue(d.isShowing && d.dialogBinding.tvSure.width > 0)
        val q = cur()
        assertEquals(q.tip, d.dialogBinding.tvResult.text)
        d.dialogBinding.tvSure.performClick()
        // The title still shows question size + 2, so the tip did not move on.
        assertEquals(a.getString(title, qs.size + 2), v.text(R.id.tv_title))
        // Taps the first row whose option lacks the marker space, which is a wrong answer.
        rv.getChildAt((0..3).first { "${row(it).text.drop(2)} " !in q.options }).performClick()
        assertEquals(a.getString(R.string.answer_fail), d.dialogBinding.tvTitle.text)
        // A wrong answer resets the streak to 0 and reuses the same dialog with the fail title.
        assertEquals(a.getString(R.string.level__, 0), v.text(R.id.tv_score))
        d.onBackPressed()
        // Back does not close the result dialog.
        assertTrue(d.isShowing)
        d.dialogBinding.tvSure.performClick()
        // Confirming the failure restarts at question 1.
        assertEquals(a.getString(title, 1), v.text(R.id.tv_title))
        // The streak of size + 1 goes into exactly one of the two saved scores. Each quiz test
        // checks that the other score stays 0.
        assertEquals(qs.size + 1, DataUtil.readMaxScore(a) + DataUtil.readMax1Score(a))
        v.tap(R.id.tv_score)
        assertEquals(MaxLevelActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        v.tap(R.id.tv_zan)
        return a
    }

    @Test
    fun quiz1PlaysQAWithItsStreakAndStorePage() {
        val a = play(0, "QA.plist", R.string.max_level_game_1_)
        // Quiz 1 saves its best under readMaxScore, leaving Max1 at 0, and its tv_zan opens a
        // store page naming this package.
        assertEquals(0, DataUtil.readMax1Score(a))
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.contains(a.packageName))
    }

    @Test
    fun quiz2PlaysQBWithItsStreakShownInMenu2() {
        val a = play(1, "QB.plist", R.string.max_level_game_2_)
        assertEquals(0, DataUtil.readMaxScore(a))
        // Quiz 2's tv_zan opens Menu2Activity, which shows quiz 2's saved streak.
        val m = Robolectric.buildActivity(Menu2Activity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals(a.getString(R.string.menu_score_history_, DataUtil.readMax1Score(a)), m.window.decorView.text(R.id.tv_max_score))
    }
}
