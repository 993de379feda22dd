/*
 * Plays a one-shot right or wrong sound, and vibrates the device for a given number of
 * milliseconds.
 */
package com.zalrelio.zbthz.util

import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import com.zalrelio.zbthz.R

object SoundUtil {
    /**
     * A short right or wrong sound; the player is released when it ends.
     */
    fun sound(context: Context, isWin: Boolean) {
        // MediaPlayer.create returns null when the sound cannot be prepared, and then nothing
        // plays.
        val player = MediaPlayer.create(context, if (isWin) R.raw.right else R.raw.wrong) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    fun vibrate(context: Context, millis: Long) {
        // VibrationEffect needs API 26 or higher; DEFAULT_AMPLITUDE leaves the strength to the
        // device.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
