/*
 * Provides show, which accepts a listener, value and Bundle and does nothing.
 */
package app.ads.camera.module;

import android.os.Bundle;

public final class ToastUtil {
    
    public static void show(ModuleContextHolder.DragStateListener listener, int value, Bundle bundle) {
        // 空实现
    }
}
