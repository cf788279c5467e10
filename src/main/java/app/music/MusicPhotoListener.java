package app.music;

import java.util.List;

import app.ui.loading.overlay.OverlayHost;

/**
 * Callbacks for loading, downloading and choosing music, on top of OverlayHost.
 */
public interface MusicPhotoListener extends OverlayHost {

    void onRetry();

    void onProgress(MusicInfo musicInfo, int i);

    void onDownloadStart(MusicInfo musicInfo);

    void onCancel();

    void onError(String str);

    void onListLoaded(List<? extends MusicInfo> list);

    void onItemRemoved(MusicInfo musicInfo);

    void onItemSelected(MusicInfo musicInfo);
}
