/*
 * Holds a non-null MusicInfo, fixed at construction, for DownloadCallback implementations; the
 * constructor throws on null.
 */
package app.music;

import task.DownloadCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class MusicItemWrapper implements DownloadCallback {
    public final MusicInfo bean;

    public MusicItemWrapper(MusicInfo musicInfo) {
        Intrinsics.checkNotNullParameter(musicInfo, "bean");
        this.bean = musicInfo;
    }

    public final MusicInfo getBean() {
        return this.bean;
    }
}
