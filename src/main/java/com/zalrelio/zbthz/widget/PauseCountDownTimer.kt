package com.zalrelio.zbthz.widget

import android.os.CountDownTimer

/**
 * A countdown that its screen cancels when it closes.
 */
abstract class PauseCountDownTimer(millisInFuture: Long, interval: Long) :
    CountDownTimer(millisInFuture, interval)
