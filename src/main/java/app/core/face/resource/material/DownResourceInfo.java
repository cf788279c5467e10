/*
 * Pairs a list position and a sticker record with a progress count, of which only progress changes
 * after construction; equality, hashing and the text form all use the three fields.
 */
package app.core.face.resource.material;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import kotlin.jvm.internal.Intrinsics;

public final class DownResourceInfo {
    public int position;
    public AppContext2 stickerInfo;
    public int progress;

    public DownResourceInfo(int position, AppContext2 stickerInfo, int progress) {
        // Fails fast on a null sticker, since hashCode calls its hashCode() directly.
        Intrinsics.checkNotNullParameter(stickerInfo, "stickerInfo");
        this.position = position;
        this.stickerInfo = stickerInfo;
        this.progress = progress;
    }

    public final int getPosition() {
        return this.position;
    }

    public final AppContext2 getStickerInfo() {
        return this.stickerInfo;
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Changing progress changes equals and hashCode, so an instance altered while stored in a hash
     * set or map keyed on it cannot be found again.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownResourceInfo) {
                DownResourceInfo downResourceInfo = (DownResourceInfo)other;
                // Any differing field makes instances unequal; the stickers are compared with
                // their own equals.
                if (this.position != downResourceInfo.position || !Intrinsics.areEqual(this.stickerInfo, downResourceInfo.stickerInfo) || this.progress != downResourceInfo.progress) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // For example, position 2, sticker hash 5 and progress 40 give (2*31+5)*31+40 = 2117.
        return ((this.position * 31 + this.stickerInfo.hashCode()) * 31 + this.progress);
    }

    public String toString() {
        return "DownResourceInfo(position=" + this.position + ", stickerInfo=" + this.stickerInfo + ", progress=" + this.progress + ")";
    }
}
