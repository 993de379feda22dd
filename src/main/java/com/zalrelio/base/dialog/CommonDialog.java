package com.zalrelio.base.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.zalrelio.base.R;

/**
 * A dialog on a view binding: the binding is made and onInitDialog runs when it is built, so
 * dialogBinding can be filled before show.
 */
public abstract class CommonDialog<VB extends ViewBinding> extends Dialog {
    public VB dialogBinding;
    private boolean canClose = true;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
        dialogBinding = setBinding();
        setContentView(dialogBinding.getRoot());
        onInitDialog();
    }

    public abstract VB setBinding();

    public abstract void onInitDialog();

    public boolean getCanClose() {
        return canClose;
    }

    /**
     * false: back and outside taps leave the dialog open.
     */
    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
        setCancelable(canClose);
        setCanceledOnTouchOutside(canClose);
    }
}
