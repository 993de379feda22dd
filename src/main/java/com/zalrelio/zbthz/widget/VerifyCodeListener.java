package com.zalrelio.zbthz.widget;

public interface VerifyCodeListener {
    /**
     * Sends a code; false when none could be sent.
     */
    boolean onGetCode();
}
