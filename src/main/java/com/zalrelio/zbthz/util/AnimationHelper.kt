/*
 * Runs one-shot view animations: a Y-axis flip that swaps a TextView's text when it ends, a
 * rotation that resumes from the angle stored in the view's tag, three shrink-and-return pulses of
 * different depth, length and fade, and a spring pop that settles back after a delay. No animator
 * is kept, so none can be cancelled later, and only startRotation carries state between calls.
 */
package com.zalrelio.zbthz.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

object AnimationHelper {

    @JvmStatic
    fun startFlipAnimation(textView: TextView, content: String?) {
        // The new text appears only once the half turn ends, and rotationY is reset to 0 at that
        // moment so the view is left unrotated.
        val flipAnimator = ObjectAnimator.ofFloat(textView, "rotationY", 0f, 180f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    textView.rotationY = 0f
                    textView.text = content
                }
            })
            duration = 200L
        }
        flipAnimator.start()
    }

    @JvmOverloads
    fun startRotation(view: View, type: Int, d: Long = 1000L) {
        val angle = getAngle(type)
        // The start angle is the last target saved in the tag, or 0 the first time, so rotations
        // chain: type 1 and then type 3 turns from 0 to 180, then from 180 back to 90.
        val animator = ObjectAnimator.ofFloat(
            view, "rotation", (view.tag as Float?) ?: 0F,
            angle
        )
        animator.duration = d
        animator.interpolator = AccelerateDecelerateInterpolator()
        view.tag = angle
        animator.start()
    }

    fun startAlf(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.52f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.52f, 1.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.12f, 1.0f)
        )
        val set = AnimatorSet()
        set.playTogether(animator) // 多个动画同时执行
        // Setting the duration on the set applies it to its one child, so the dip to 52% scale and
        // 12% alpha and back lasts 1000 ms.
        set.duration = 1000L
        set.start()
    }

    fun startAlf2(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.82f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.82f, 1.0f),
        )
        val set = AnimatorSet()
        set.playTogether(animator) // 多个动画同时执行
        set.duration = 500L
        set.start()
    }

    fun startAlf3(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.92f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.92f, 1.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.62f, 1.0f)
        )
        val set = AnimatorSet()
        set.playTogether(animator) // 多个动画同时执行
        set.duration = 500L
        set.start()
    }

    fun tabAnimateStart(tabView: View) {
        // 创建弹跳执行器
        val springAnimX = SpringAnimation(tabView, DynamicAnimation.SCALE_X, 1.2f)
        val springAnimY = SpringAnimation(tabView, DynamicAnimation.SCALE_Y, 1.2f)
        // A damping ratio of 0.3 lets each axis overshoot 1.2 and bounce before it settles.
        springAnimX.spring.dampingRatio = 0.3f // 弹跳阻尼
        springAnimY.spring.dampingRatio = 0.3f
        springAnimX.spring.stiffness = 200f
        springAnimY.spring.stiffness = 200f // 弹跳刚度
        springAnimX.start()
        springAnimY.start()

        // 延迟后回到原始尺寸
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            springAnimX.animateToFinalPosition(1.0f)
            springAnimY.animateToFinalPosition(1.0f)
        }, 300)
    }

    /**
     * Maps a type code to a target angle for startRotation: 1 gives 180, 2 gives 270, 3 gives 90,
     * and any other value gives 0.
     */
    fun getAngle(type: Int): Float {
        return when (type) {
            1 -> {
                180F
            }

            2 -> {
                270f
            }

            3 -> {
                90f
            }

            else -> {
                0F
            }
        }
    }
}
