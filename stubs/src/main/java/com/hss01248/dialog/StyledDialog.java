// Stand-in for the hss01248 dialog library, which no package registry serves: the loading dialog
// the app shows while a request runs, and the app context it needs.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StyledDialog {

    private static Context context;
    private static Handler mainHandler;
    /** The loading dialog shown last and not dismissed yet, or null. */
    private static Dialog loadingDialog;

    private StyledDialog() {
    }

    /**
     * Keeps the application context. When it is an Application, the top activity is tracked from
     * here on, for dialogs to show on.
     */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        if (context instanceof Application) {
            ActivityStackManager.getInstance().register((Application) context);
        }
    }

    /**
     * A loading dialog with this message, not shown yet: call show() on the main thread.
     */
    public static LoadingBuilder buildLoading(CharSequence msg) {
        return new LoadingBuilder(msg);
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Dismisses the loading dialog shown last, if it is still showing. activity is the one it
     * shows on (the top activity); a dialog whose activity is already destroyed went with it and
     * is only forgotten.
     */
    public static void dismissLoading(Activity activity) {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isDestroyed()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("StyledDialog.init was not called");
        }
        return context;
    }

    static void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }
}
