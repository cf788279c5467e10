package app.command;

import android.os.Bundle;

import app.cache.storage.analytics.Priority;
import app.cache.storage.util.TimedCommandUtils;
import app.ads.camera.module.StringDecryptor;

/**
 * 타임스탬프를 이용하는 커맨드
 *
 */
public final class TimedCommand extends AbstractEventCommand {
    public long timestamp = -1;
    public int delay = 0;

    /**
     * 타임드 커맨드 인스턴스 생성
     *
     * @param key 키
     */
    public TimedCommand(String key, int priority, boolean immediateSend, boolean offline) {
        super(key, priority, immediateSend, offline);
    }

    public Bundle addTimestamp(Bundle options) {
        if (options == null) options = new Bundle();
        if (timestamp >= 0) {
            options.putLong(StringDecryptor.decrypt(""), timestamp);
        }
        return options;
    }

    /**
     * 타임스탬프 설정
     *
     * @param timestamp 타임스탬프
     * @return this
     */
    public TimedCommand setTime(String timestamp) {
        this.timestamp = TimedCommandUtils.parseMillis(timestamp);
        return this;
    }

    /**
     * 소스 설정
     *
     * @param source 소스
     * @return this
     */
    public TimedCommand setSource(String source) {
        TimedCommandUtils.store(source);
        return this;
    }

    /**
     * 이벤트 전송
     *
     * @param mask    이벤트 마스크
     * @param options 이벤트 옵션
     * @return this
     */
    public TimedCommand send(int mask, Bundle options) {
        options = addTimestamp(options);
        track(mask, options, delay, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }

    /**
     * NORMAL 우선 순위를 HIGH로 바꾼다.
     *
     * @return this
     */
    public TimedCommand normalize() {
        if (this.mode == Priority.NORMAL.ordinal()) {
            this.mode = Priority.HIGH.ordinal();
        }
        return this;
    }
}
