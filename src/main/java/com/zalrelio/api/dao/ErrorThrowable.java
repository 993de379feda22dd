package com.zalrelio.api.dao;

/**
 * A failure with the server's code and message, as CSubscriber and showError read them.
 */
public class ErrorThrowable extends Throwable {
    public int code;
    public String msg;

    public ErrorThrowable(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
