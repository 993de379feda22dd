/*
 * Callback that receives only a boolean focus state, with no view argument.
 */
package com.zalrelio.zbthz.widget;

public interface FocusChangeListener {
    void onFocusChange(boolean hasFocus);
}
