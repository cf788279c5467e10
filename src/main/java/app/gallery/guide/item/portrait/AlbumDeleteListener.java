package app.gallery.guide.item.portrait;

import java.util.List;

import album.photo.adapter.SelectedAlbumMediaAdapter;
import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.gallery.guide.item.model.AdView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument callback run when a picture is deleted; it updates the selection, the adapter
 * and the owning AlbumPicturePage in one pass.
 */
public final class AlbumDeleteListener extends Lambda implements Function1 {
    public final SelectedAlbumMediaAdapter $adapter;
    public final AlbumPicturePage this$0;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Picture or the cast throws; the result is always Unit.
        onDelete((AdView) p1);
        return Unit.INSTANCE;
    }

    public AlbumDeleteListener(SelectedAlbumMediaAdapter $adapter, AlbumPicturePage $receiver) {
        super(1);
        this.$adapter = $adapter;
        this.this$0 = $receiver;
    }

    /**
     * Order matters: the selection is cleared before the adapter row goes, and the factory is
     * notified only after its own deletion so listeners see the final state.
     */
    public final void onDelete(AdView it) {
        List<Long> selectedIds = null;
        // With no selector the selected ids stay null and are treated as an empty list below.
        AlbumSharedData selector = ImageStore.instance.getSelector();
        if (selector != null) {
            selectedIds = selector.getSelectedIds();
        }
        // A deleted picture that is still selected is dropped from the selection too
        if ((selectedIds == null ? CollectionsKt.emptyList() : selectedIds).contains(Long.valueOf(it.getId()))) {
            AlbumSharedData selector2 = ImageStore.instance.getSelector();
            if (selector2 != null) {
                selector2.remove(it);
            }
        }
        this.$adapter.remove(it);
        AlbumPicturePage.deletePicture(this.this$0, it);
        AlbumPicturePage.notifyChanged(this.this$0);
    }
}
