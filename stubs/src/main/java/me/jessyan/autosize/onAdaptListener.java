// Stand-in for the AndroidAutoSize library, which no package registry serves: told before and
// after the display density is rescaled.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
