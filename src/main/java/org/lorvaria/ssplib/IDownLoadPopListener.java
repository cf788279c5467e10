package org.lorvaria.ssplib;

/** Buttons of the download confirmation. */
public interface IDownLoadPopListener {
    void onAdClose();

    /** The user confirmed the download. */
    void onAdClick();
}
