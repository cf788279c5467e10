package app.command;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.cache.storage.task.BaseEventCommand;
import app.ads.camera.module.StringDecryptor;

/**
 * 이벤트 커맨드 추상 클래스
 */
@SuppressLint("LongLogTag")
public abstract class AbstractEventCommand extends BaseEventCommand {

    public AbstractEventCommand(String key, int priority, boolean immediateSend, boolean offline) {
        super(key, priority, immediateSend, offline);
    }

    /**
     * 불린 데이터 전송
     *
     * @param key   key
     * @param value value
     */
    public void sendFlags(String key, boolean value, boolean overwrite) {
        sendFlagsWithBundle(key, value, overwrite, null);
    }

    /**
     * 불린 데이터 전송
     *
     * @param key   key
     * @param value value
     */
    public final void sendFlagsWithBundle(String key, boolean value, boolean overwrite, Bundle bundle) {
        sendIntsWithBundle(key, value ? 1 : 0, overwrite ? 1 : 0, bundle == null ? new Bundle() : bundle);
    }


    /**
     * 숫자 데이터 전송
     *
     * @param key   key
     */
    public void sendInts(String key, int value1, int value2) {
        sendStrings(key, String.valueOf(value1), String.valueOf(value2));
    }

    /**
     * 문자 데이터 전송
     *
     * @param key    key
     */
    public void sendStrings(String key, String value1, String value2) {
        Bundle data = new Bundle();
        data.putString(StringDecryptor.decrypt(""), key);
        data.putString(StringDecryptor.decrypt(""), value1);
        data.putString(StringDecryptor.decrypt(""), value2);
        track(0x4022075, data, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }


    /**
     * 문자 데이터 전송 (번들 사용)
     *
     * @param key     key
     * @param weakVal value
     * @param options 번들
     */
    public final void sendStringsWithBundle(String key, String weakVal, String systemVal, Bundle options) {
        if (options == null) options = new Bundle();
        options.putString(StringDecryptor.decrypt(""), key);
        options.putString(StringDecryptor.decrypt(""), weakVal);
        options.putString(StringDecryptor.decrypt(""), systemVal);
        track(0x4022075, options, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }


    /**
     * 숫자 데이터 전송 (번들 사용)
     *
     * @param key     key
     * @param options 번들
     */
    public final void sendIntsWithBundle(String key, int weak, int system, Bundle options) {
        sendStringsWithBundle(key, String.valueOf(weak), String.valueOf(system), options);
    }
}
