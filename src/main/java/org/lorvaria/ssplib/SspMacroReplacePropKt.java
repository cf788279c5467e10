package org.lorvaria.ssplib;

import app.ads.camera.module.StringDecryptor;

public final class SspMacroReplacePropKt {
    public static final String PROP_FILE = StringDecryptor.decrypt("");
    //设置实时替换开关
    public static final String KEY_MAIN_VIEW_XY_ENABLE = StringDecryptor.decrypt("");
    //设置增加button实时替换
    public static final String KEY_BUTTON_VIEW_XY_ENABLE = StringDecryptor.decrypt("");
    //设置增加click替换
    public static final String KEY_CLICK_VIEW_XY_ENABLE = StringDecryptor.decrypt("");
}
