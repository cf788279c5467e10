package app.command;

import android.os.Bundle;
import android.text.TextUtils;

import app.cache.storage.analytics.Priority;
import app.ads.camera.module.StringDecryptor;
import tracking.report.QuotaTracker;
import app.worker.StatsReporter;

/**
 * 일반 커맨드
 *
 */
public class EventCommand extends AbstractEventCommand {

    public EventCommand(String key, int priority, boolean immediateSend, boolean offline) {
        super(key, priority, immediateSend, offline);
    }

    /**
     * @param key event code
     * @return 새로운 인스턴스
     */
    public static EventCommand create(String key) {
        return create(key, false, true);
    }

    /**
     * 새로운 인스턴스 생성
     *
     * @param key       event code
     * @param immediate 즉시 전송 여부
     * @param offline   오프라인 여부
     * @return 새로운 인스턴스
     */
    public static EventCommand create(String key, boolean immediate, boolean offline) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        return new EventCommand(key, Priority.NORMAL.ordinal(), immediate, offline);
    }

    public static EventCommand newCommand(String key, boolean extraLogEnabled, boolean offLineEnabled) {
        return create(key, extraLogEnabled, offLineEnabled);
    }

    /**
     * @return 디폴트 세팅의 커맨드
     */
    public static EventCommand createDefault() {
        return create(StringDecryptor.decrypt(""), false, true);
    }

    public EventCommand send(int mask, Bundle options) {
        track(mask, options, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }

    public TimedCommand timed() {
        return new TimedCommand(key, mode, immediateSend, offline);
    }

    public static class Builder {
        public String key = StringDecryptor.decrypt("");
        public boolean extraLogEnabled = false;

        public Builder(String key) {
            this.key = key;
        }

        /**
         * @return this
         */
        public Builder setEnabled(boolean enabled) {
            this.extraLogEnabled = enabled;
            return this;
        }

        /**
         * 새로 생성하기
         *
         * @return 새로운 인스턴스
         */
        public EventCommand build() {
            return newCommand(key, extraLogEnabled, true);
        }
    }


    public void setConfig(final String config) {
        if (config == null || "".equals(config) || StringDecryptor.decrypt("").equals(config) || StringDecryptor.decrypt("").equals(config)) {
            return;
        }
        QuotaTracker.executor.execute(new Runnable() {
            @Override
            public void run() {
                StatsReporter.getInstance().setConfigValue(config);
            }
        });
    }

    /**
     * send event (기본 옵션)
     *
     * @param mask 이벤트 mask 값
     * @return 이벤트를 전송한 다음 커맨드 객체를 반환
     */
    public EventCommand send(int mask) {
        track(mask, null, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }

}
