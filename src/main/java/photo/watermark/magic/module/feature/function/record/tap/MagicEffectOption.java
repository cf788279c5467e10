package photo.watermark.magic.module.feature.function.record.tap;

import kotlin.jvm.internal.Intrinsics;
import photo.watermark.magic.module.StringDecoder;

public final class MagicEffectOption {
    public String titleText = "";
    public String iconPath = "";

    public String subtitle = "";

    public String itemId = "";

    public String extraData = "";

    public String groupId = "";

    public final void setItemId(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        itemId = str;
    }

    public final String getExtraData() {
        return extraData;
    }

    public final void setExtraData(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        extraData = str;
    }

    public final String getIconPath() {
        return iconPath;
    }

    public final void setIconPath(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        iconPath = str;
    }

    public final String getItemId() {
        return itemId;
    }

    public final void setSubtitle(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        subtitle = str;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setTitleText(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        titleText = str;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final void setGroupId(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        groupId = str;
    }

    public final String getTitleText() {
        return titleText;
    }
}
