package com.brirefen.zbthz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brirefen.zbthz.R$color;
import com.brirefen.zbthz.R$styleable;

import listener.VerifyCodeListener;

public class VerifyCodeTextView extends AppCompatTextView {

    public final int unverifiedColor;
    public final int verifiedColor;

    public VerifyCodeTextView(Context context) {
        this(context, null);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both colours fall back to white when the attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R$styleable.VerifyCodeTextView);
        unverifiedColor = array.getColor(R$styleable.VerifyCodeTextView_unvctColor,
                getResources().getColor(R$color.white));
        verifiedColor = array.getColor(R$styleable.VerifyCodeTextView_vctColor,
                getResources().getColor(R$color.white));
        // The TypedArray must be recycled once the two colours have been read.
        array.recycle();
    }

    public void setListener(VerifyCodeListener l) {


    }

    private void setPreGetAuthCode(boolean canGet)  {
    }

    /**
     * Enabled shows the send-code label in verifiedColor. Disabled shows "0秒" in unverifiedColor.
     */
    private void setGetCodeViewEnable(boolean enable) {
        setEnabled(enable);
        setText(enable ? "发送验证码" : "0秒");
        setTextColor(enable ? verifiedColor : unverifiedColor);
    }

}
