package com.bramerel.edit.free.vip.view;

/** The VIP page as the listener of a purchase: how the payment it started ended. */
public interface ResultListener {
    /** The payment ended without a purchase (failed, cancelled, or the pay app is missing). */
    void notifyResult();

    /** The payment went through. */
    void onComplete();
}
