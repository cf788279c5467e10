package app.ads.camera.module.data.cache.runtime.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One downloadable edit resource as the resource lists show it: identity, group, names, download
 * and preview addresses, local file and download state, price and pay state.
 */
public class AppContext2 implements Serializable {
    public String id;
    public final int position;
    public final String groupName;
    public final int groupId;
    public final String author;
    public String name;
    public final String des;
    public final String zipUrl;
    public final String iconUrl;
    public boolean downloaded;
    public String filePath;
    public final EditResourceKind type;
    public final int price;
    public final int templateType;
    public final String originUrl;
    public Integer collectStatus;
    public String fileMd5;
    public int iconStatus;
    /** True while the item needs no payment. */
    public boolean payed = true;

    public AppContext2(String id, int position, String groupName, int groupId, String author, String name,
                       String des, String zipUrl, String iconUrl, boolean downloaded, String filePath,
                       EditResourceKind type, int price, int templateType, String originUrl, Integer collectStatus) {
        this.id = id;
        this.position = position;
        this.groupName = groupName;
        this.groupId = groupId;
        this.author = author;
        this.name = name;
        this.des = des;
        this.zipUrl = zipUrl;
        this.iconUrl = iconUrl;
        this.downloaded = downloaded;
        this.filePath = filePath;
        this.type = type == null ? EditResourceKind.NORMAL : type;
        this.price = price;
        this.templateType = templateType;
        this.originUrl = originUrl;
        this.collectStatus = collectStatus;
    }

    /** Default-argument bridge: bit 0x8000 leaves collectStatus null. */
    public AppContext2(String id, int position, String groupName, int groupId, String author, String name,
                       String des, String zipUrl, String iconUrl, boolean downloaded, String filePath,
                       EditResourceKind type, int price, int templateType, String originUrl, Integer collectStatus,
                       int mask, DefaultConstructorMarker marker) {
        this(id, position, groupName, groupId, author, name, des, zipUrl, iconUrl, downloaded, filePath,
                type, price, templateType, originUrl, (mask & 0x8000) != 0 ? null : collectStatus);
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDes() {
        return this.des;
    }

    public final String getZipUrl() {
        return this.zipUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final boolean isDownloaded() {
        return this.downloaded;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** True while no local file has been assigned to the item. */
    public final boolean needsFrontFile() {
        return this.filePath == null || this.filePath.trim().isEmpty();
    }

    /** Assigns the single picture file of an effect or mask as the item's local file. */
    public final void setFrontFile(String path) {
        this.filePath = path;
    }

    public final EditResourceKind getType() {
        return this.type;
    }

    public final int getPrice() {
        return this.price;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final String getOriginUrl() {
        return this.originUrl;
    }

    public final Integer getCollectStatus() {
        return this.collectStatus;
    }

    public final String getFileMd5() {
        return this.fileMd5;
    }

    public final void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public final int getIconStatus() {
        return this.iconStatus;
    }

    public final void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public final boolean isPayed() {
        return this.payed;
    }

    /** An item counts as unlocked while nothing is left to pay for it. */
    public final boolean isUnlocked() {
        return this.payed;
    }

    /** Free while nothing is to be paid for it (the list's "isPayed" flag unset). */
    public final boolean isFree() {
        return this.payed;
    }

    /** The key a list selects the item by: its id. */
    public final String getKey() {
        return this.id;
    }

    public final void setPayed(boolean payed) {
        this.payed = payed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppContext2)) {
            return false;
        }
        AppContext2 item = (AppContext2) other;
        return this.type == item.type && (this.id == null ? item.id == null : this.id.equals(item.id));
    }

    @Override
    public int hashCode() {
        return 31 * (this.id == null ? 0 : this.id.hashCode()) + this.type.hashCode();
    }
}
