/*
 * Stand-in for the closed lib7z library (com.hzy.lib7z): the callback an extraction reports to.
 */
package com.hzy.lib7z;

public interface IExtractCallback {
    default void onStart() {
    }

    /** The number of entries the archive holds. */
    default void onGetFileNum(int count) {
    }

    /** One entry is being written: its name and its size in bytes. */
    default void onProgress(String name, long size) {
    }

    void onError(int errorCode, String message);

    void onSucceed();
}
