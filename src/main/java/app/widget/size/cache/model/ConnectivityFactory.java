package app.widget.size.cache.model;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

import app.ads.camera.module.StringDecryptor;

public class ConnectivityFactory implements ConnectivityMonitorFactory {

    public static boolean isLegacyAffected() {
        return isAffectedBrand() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isAffectedBrand() {
        final String brandLowercase = Build.BRAND.toLowerCase();
        return brandLowercase.contains(StringDecryptor.decode("")) || brandLowercase.contains(StringDecryptor.decode(""));
    }

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        ConnectivityMonitor monitor = new ConnectivityMonitor() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        };
        return monitor;
    }

}
