// Stand-in for the hss01248 dialog library, which no package registry serves: what
// StyledDialog.buildLoading returns, a loading dialog to show.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingBuilder {

    private final CharSequence msg;
    private Dialog dialog;

    LoadingBuilder(CharSequence msg) {
        this.msg = msg;
    }

    /**
     * Shows a dialog with a spinning ProgressBar and the message on the top activity. Call it on
     * the main thread. Throws IllegalStateException when no activity is tracked.
     */
    public Dialog show() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            throw new IllegalStateException("no activity to show the loading dialog on");
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        Dialog d = new Dialog(activity);
        d.setOwnerActivity(activity);
        d.setContentView(layout);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
        StyledDialog.setLoadingDialog(d);
        return d;
    }

    /**
     * The dialog that show() made, null before show().
     */
    public Dialog getDialog() {
        return dialog;
    }
}
