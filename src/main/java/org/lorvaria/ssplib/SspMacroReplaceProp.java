package org.lorvaria.ssplib;

import android.util.Log;

import app.ads.camera.module.StringDecryptor;

public final class SspMacroReplaceProp {
    public static final SspMacroReplaceProp INSTANCE = new SspMacroReplaceProp();

    //是否支持上报主view的xy
    public final boolean isMainViewEnable(){
        boolean isEnable = PropFile.INSTANCE.getBoolean(SspMacroReplacePropKt.PROP_FILE, SspMacroReplacePropKt.KEY_MAIN_VIEW_XY_ENABLE, false);
        if(SspSdkKt.DEBUG){
            String message = StringDecryptor.decrypt("") + isEnable +"\"";
            Log.v(StringDecryptor.decrypt(""), message);
        }
        return isEnable;
    }
    //是否支持上报button view的xy
    public final boolean isButtonViewEnable(){
        boolean isEnable = PropFile.INSTANCE.getBoolean(SspMacroReplacePropKt.PROP_FILE, SspMacroReplacePropKt.KEY_BUTTON_VIEW_XY_ENABLE, false);
        if(SspSdkKt.DEBUG){
            String message = StringDecryptor.decrypt("") + isEnable +"\"";
            Log.v(StringDecryptor.decrypt(""), message);
        }
        return isEnable;
    }
    //是否支持上报click view的xy
    public final boolean isClickViewEnable(){
        boolean isEnable = PropFile.INSTANCE.getBoolean(SspMacroReplacePropKt.PROP_FILE, SspMacroReplacePropKt.KEY_CLICK_VIEW_XY_ENABLE, false);
        if(SspSdkKt.DEBUG){
            String message = StringDecryptor.decrypt("") + isEnable +"\"";
            Log.v(StringDecryptor.decrypt(""), message);
        }
        return isEnable;
    }
}
