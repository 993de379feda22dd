package com.zalrelio.zbthz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalrelio.zbthz.R;

import java.util.ArrayList;

public class WithClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearDrawable;

    public void setOnFocusChange(FocusChangeListener l) {
    }

    public boolean focused;

    public ArrayList instances;

    /**
     * Moves the cursor to the end of the new text, or to 0 when it is empty. this.setText("") in
     * onTouchEvent resolves here.
     */
    public void setText(String text) {
        setText((CharSequence) text);
        setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
    }

    public WithClearEditText(Context context) {
        this(context, null);
    }

    public WithClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WithClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. An icon set in XML becomes the clear icon, with a
        // resource as fallback.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.bg_main_dialog, null);
        }
        // setCompoundDrawables uses the drawable's own bounds. Without this call the icon would
        // have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Hidden until the field is focused and non-empty.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        // instances is a per-object field that is null here, so the list only ever holds this
        // view.
        if (instances == null) {
            instances = new ArrayList();
        }
        instances.add(this);
        addTextChangedListener(this);
        // Autofill is turned off for this field.
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);


    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Swaps only the right drawable and keeps the other three.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP inside the icon band clears the text. With width 600, paddingRight 20
            // and totalPaddingRight 80, x must lie strictly between 520 and 580.
            if (getCompoundDrawables()[2] != null) {
                // 点击右侧清除图标区域时清空内容
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < getWidth() - getPaddingRight());
                if (touchable) {
                    // Clearing fires onTextChanged with length 0, which hides the icon while
                    // focused.
                    this.setText("");
                }

            }

        }
        // The event still reaches super, so cursor and focus handling run after clearing.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            // A disabled or empty field never shows the icon.
            boolean notNull = isEnabled() && getText().length() > 0;
            setClearIconVisible(notNull);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused are ignored, so the icon stays hidden.
        if (!focused) return;
        boolean show = isEnabled() && s.length() > 0;
        setClearIconVisible(show);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
