/*
 * Checks two helpers directly, without an activity. It covers how CSubscriber routes items and
 * errors to onPrepare, onSuccess and onError, and how AnimationHelper sets a view's rotation and a
 * TextView's flip.
 */
package com.zalrelio.zbthz.util

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.zalrelio.api.dao.ErrorThrowable
import com.zalrelio.base.listview.CSubscriber
import com.zalrelio.zbthz.TestSupport
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CSubscriberAnimationHelperTest {
    @Before
    fun setUp() = TestSupport.freshProcess()

    @Test
    fun cSubscriberSortsItemsAndFailures() {
        val log = ArrayList<String>()
        fun sub() = object : CSubscriber<Any>() {
            override fun onPrepare() { log.add("prepare") }
            override fun onSuccess(t: Any) { log.add("ok $t") }
            override fun onError(e: ErrorThrowable) { log.add("${e.code} ${e.msg}") }
        }
        // An ErrorThrowable sent as an item goes to onError without ending the stream, so 7 still
        // arrives. onPrepare runs once per subscription.
        Observable.just<Any>("a", ErrorThrowable(5, "bad"), 7).subscribe(sub())
        // Any other error arrives as code 10066329 with the exception's message.
        Observable.error<Any>(IllegalStateException("boom")).subscribe(sub())
        // This code produces no onError entry, only the prepare entry.
        Observable.error<Any>(ErrorThrowable(110012, "quiet")).subscribe(sub())
        // Called directly, so there is no prepare entry. Reading from singletonList passes a null
        // past Kotlin's null check, and both the null item and the null error reach onError with
        // code 10066329.
        sub().run { onNext(null); onError(java.util.Collections.singletonList<Throwable>(null)[0]) }
        assertEquals(listOf("prepare", "ok a", "5 bad", "ok 7", "prepare", "10066329 boom", "prepare",
            "10066329 Data cannot be null", "10066329 "), log)
    }

    @Test
    fun rotationStartsFromTheTaggedAngleAndFlipSetsTextAtTheEnd() {
        val view = View(RuntimeEnvironment.getApplication())
        var from = 0f
        // Each call starts from the angle tagged by the previous call and tags its own target:
        // type 1 gives 180, 2 gives 270, 3 gives 90, and 7 gives 0.
        for ((type, angle) in listOf(1 to 180f, 2 to 270f, 3 to 90f, 7 to 0f)) {
            AnimationHelper.startRotation(view, type)
            assertEquals(from, view.rotation)
            assertEquals(angle, view.tag)
            from = angle
        }
        val tv = TextView(RuntimeEnvironment.getApplication())
        AnimationHelper.startFlipAnimation(tv, "new")
        // The text is not changed when the flip starts.
        assertEquals("", tv.text.toString())
        // Within 200 ms of main-looper time, the flip ends at rotationY 0 with the new text.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0f, tv.rotationY)
        assertEquals("new", tv.text.toString())
    }
}
