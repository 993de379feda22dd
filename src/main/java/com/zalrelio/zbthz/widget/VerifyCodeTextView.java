package com.zalrelio.zbthz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrelio.zbthz.R;

public class VerifyCodeTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60000;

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
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyCodeTextView);
        unverifiedColor = array.getColor(R.styleable.VerifyCodeTextView_unvctColor,
                getResources().getColor(R.color.white));
        verifiedColor = array.getColor(R.styleable.VerifyCodeTextView_vctColor,
                getResources().getColor(R.color.white));
        // The TypedArray must be recycled once the two colours have been read.
        array.recycle();
    }

    /**
     * Asks the listener to send a code; once it has, the view counts down the seconds, disabled.
     */
    public void setListener(VerifyCodeListener l) {
        setPreGetAuthCode(l.onGetCode());
    }

    private void setPreGetAuthCode(boolean canGet)  {
        if (!canGet) return;
        setGetCodeViewEnable(false);
        new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                setGetCodeViewEnable(true);
            }
        }.start();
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
