/*
 * Turns an RxJava observer into three callbacks: onPrepare, onSuccess and a typed
 * onError(ErrorThrowable). Null items, items that are ErrorThrowable and raw errors all pass
 * through onError(Throwable), which wraps non-ErrorThrowable errors with code 10066329 and drops
 * code 110012.
 */
package com.zalrelio.base.listview;

import com.zalrelio.api.dao.ErrorThrowable;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class CSubscriber<T> extends DisposableObserver<T> {


    @Override
    protected void onStart() {
        super.onStart();

        onPrepare();

    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            e = new ErrorThrowable(10066329, "");
        }

        if (e instanceof ErrorThrowable) {
            ErrorThrowable temp = (ErrorThrowable) e;
            if (temp.code == 110012) {

                // 该错误码不回调给调用方
                return;
            }
            onError((ErrorThrowable) e);
        } else {
            // Only the message is kept in the wrap; the original type and stack trace are not
            // passed on.
            onError(new ErrorThrowable(10066329, e.getMessage()));
        }
    }

    @Override
    public void onNext(T t) {

        if (t == null) {
            // Goes through onError(Throwable), so the caller gets code 10066329 with the message
            // "Data cannot be null".
            onError(new NullPointerException("Data cannot be null"));
        } else if (t instanceof ErrorThrowable) {
            onError((ErrorThrowable) t);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onComplete() {

    }


    public abstract void onError(ErrorThrowable e);

    public abstract void onPrepare();

    public abstract void onSuccess(T t);


}
