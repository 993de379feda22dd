/*
 * Stores two best scores, each in its own private preferences file named after its key.
 */
package com.zalrelio.base.util

import android.content.Context

/**
 * Best streaks: quiz 1 in "score", quiz 2 in "score1".
 */
object DataUtil {
    @JvmStatic
    fun readMaxScore(context: Context): Int = read(context, "score")

    @JvmStatic
    fun readMax1Score(context: Context): Int = read(context, "score1")

    @JvmStatic
    fun saveMaxScore(context: Context, score: Int) = save(context, "score", score)

    @JvmStatic
    fun saveMax1Score(context: Context, score: Int) = save(context, "score1", score)

    /**
     * The file and the int key share one name, such as score in score; a missing value reads as 0.
     */
    private fun read(context: Context, name: String) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0)

    /**
     * apply writes asynchronously, and the score is stored as given.
     */
    private fun save(context: Context, name: String, score: Int) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(name, score).apply()
}
