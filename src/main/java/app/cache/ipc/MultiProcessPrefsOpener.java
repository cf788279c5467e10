package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 를 MODE_MULTI_PROCESS 플래그(deprecated)로 여는 유틸리티.
 */
public final class MultiProcessPrefsOpener {

    /**
     * 지정한 이름의 SharedPreferences 를 MULTI_PROCESS 모드로 반환한다.
     * Application context 가 있으면 그것을 사용한다.
     *
     * @param context        Context (application/activity 모두 가능)
     * @param preferencesName 파일명
     * @return SharedPreferences 인스턴스
     */
    public static final SharedPreferences getPrefs(Context context, String preferencesName) {
        // The application context is preferred so that the returned preferences do not keep an
        // Activity alive.
        Context ctx = context.getApplicationContext();
        if (ctx == null) ctx = context;
        // MODE_MULTI_PROCESS makes the file reload from disk when it is fetched after a change
        // from another process. It gives no locking or atomicity.
        return ctx.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS);
    }
}
