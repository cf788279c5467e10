/*
 * Callbacks a host implements, on top of OverlayHost, to receive loading, retry, list data,
 * selection, playback progress, download and title events.
 */
package app.music;

import java.util.List;

import app.ui.loading.overlay.OverlayHost;

public interface MusicPhotoListener extends OverlayHost {

    void onRetry();

    void onMusicPlaying(MusicInfo musicInfo, int i);

    void onMusicSelected(MusicInfo musicInfo);

    void showRateDialog();

    void showTitle(String str);

    void onDataLoaded(List<? extends MusicInfo> list);

    void onMusicDownloaded(MusicInfo musicInfo);

    void onMusicLoaded(MusicInfo musicInfo);

    void showLoadingState();
}
