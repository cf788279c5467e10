package app.ads.camera.module.photo.watermark.magic.preview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.camera.item.resource.PackageUtils;
import photo.watermark.FaceFusionBeanSource;
import photo.watermark.ResourceKeys;
import photo.watermark.ShareView;
import photo.watermark.UserSession;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.ads.camera.module.photo.watermark.magic.data.MagicFusionConfig;
import app.ads.camera.module.photo.watermark.magic.data.FunctionInfo;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preview function for "magic_fusion" and for any unrecognised type. Items come from the session's
 * share source rather than being built locally, so the list can legitimately stay empty.
 */
public final class FusionMagicFunction extends MagicFunction {
    @Override
    public Object loadItems(Continuation<? super List<RecordItem>> $completion) {
        // A filled list is returned as is, so the share source is queried at most once per
        // instance while it yields items.
        if (!getItems().isEmpty()) {
            return getItems();
        }
        try {
            MagicFusionConfig dm = new MagicFusionConfig();
            dm.init();
            FunctionInfo fInfo = dm.getInfo();
            // Without function info there is nothing to ask the share source for; the shared empty
            // list is returned and the item list stays empty.
            if (fInfo == null) {
                return CollectionsKt.emptyList();
            }
            ArrayList<RecordItem> list = getItems();
            FaceFusionBeanSource source = UserSession.instance.getShare();
            List<RecordItem> result = null;
            if (source != null) {
                ShareView shareView = source.get(getUserId());
                if (shareView != null) {
                    result = shareView.getList(getUserId(), fInfo.init(), fInfo.getInfo());
                }
            }
            // A missing share source, missing view or null result all append the empty list, so
            // the item list is never left holding null.
            list.addAll(result == null ? CollectionsKt.emptyList() : result);
            return getItems();
        } catch (Exception unused) {
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public Object getItem(Continuation<? super RecordItem> $completion) {
        RecordItem recordItem;
        RecordItem recordItem2;
        // With no selection the first item is used; AdListUtils.get is relied on for an empty
        // list.
        if (getSelected().length() == 0) {
            recordItem2 = (RecordItem) CollectionsKt.getOrNull(getItems(), 0);
        } else {
            Iterator it = getItems().iterator();
            while (true) {
                if (!it.hasNext()) {
                    recordItem = null;
                    break;
                }
                RecordItem trackModel = (RecordItem) it.next();
                if (Intrinsics.areEqual(trackModel.getKey(), getSelected())) {
                    recordItem = trackModel;
                    break;
                }
            }
            // A selected key that matches no item falls back to the first item, the same as having
            // no selection.
            recordItem2 = recordItem != null ? recordItem : (RecordItem) CollectionsKt.getOrNull(getItems(), 0);
        }
        return recordItem2;
    }

    @Override
    public String getTips() {
        String str = PackageUtils.getString(ResourceKeys.preview_select_fusion_tips);
        return str == null ? "" : str;
    }

    @Override
    public String getTitle() {
        String str = PackageUtils.getString(ResourceKeys.preview_select_fusion_title);
        return str == null ? "" : str;
    }

    @Override
    public int getType() {
        return 2;
    }
}
