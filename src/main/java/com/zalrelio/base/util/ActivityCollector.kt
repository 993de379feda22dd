/*
 * Keeps open activities in creation order, adding in onActivityCreated and removing in
 * onActivityDestroyed; the other callbacks do nothing. currentActivity is the last one created
 * that is not yet destroyed, or null when the list is empty.
 */
package com.zalrelio.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The open activities, oldest first, kept by the lifecycle callbacks that BaseApp registers.
 */
object ActivityCollector : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun currentActivity(): Activity? = activities.lastOrNull()

    /**
     * Closes the app: every open activity finishes.
     */
    @JvmStatic
    fun finishAll() {
        // Loops over a copy so removals from activities while finishing cannot disturb the
        // iteration.
        ArrayList(activities).forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
