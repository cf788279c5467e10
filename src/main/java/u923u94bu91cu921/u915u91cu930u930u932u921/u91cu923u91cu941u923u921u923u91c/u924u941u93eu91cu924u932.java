package u923u94bu91cu921.u915u91cu930u930u932u921.u91cu923u91cu941u923u921u923u91c;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/** The application's context, under the scrambled name its callers use. */
public final class u924u941u93eu91cu924u932 {
    private u924u941u93eu91cu924u932() {
    }

    public static Context णजाा() {
        return CameraApp.getGlobalContext();
    }
}
