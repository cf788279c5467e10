package com.bramerel.edit.free.vip.view;

/** The screen that asked for a refund: told whether the server accepted it. */
public interface RefundCallback {
    void onResult(boolean success);
}
