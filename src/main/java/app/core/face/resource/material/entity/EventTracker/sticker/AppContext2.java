/*
 * Models one downloadable material item, built either from a server JSON record or from explicit
 * values. It carries mutable state such as selection, the download flag, the file path and unlock
 * availability. Every constructor funnels into the sixteen-argument constructor, which assigns the
 * final fields and decides availability once from the price. The JSON constructor then fills in
 * size, checksum, icon status and tracking fields. The two short constructors pass through the
 * mask-taking bridge so that collectStatus ends up null, and items are compared and hashed by id
 * alone.
 */
package app.core.face.resource.material.entity.EventTracker.sticker;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AppContext2 implements Serializable {
    public String author;
    /**
     * Defaults to 1, but the JSON constructor overwrites it with optInt, which yields 0 when the
     * key is absent.
     */
    public int dimension=1;
    public  boolean pending;
    public  int height;
    public int iconStatus;
    public  int price;
    public final String downloadUrl;
    public String extraInfo;
    public String id;
    public String fileMd5;
    public  Integer collectStatus;
    public  boolean selected;
    /**
     * Set once at construction: true for free items, otherwise the unlock store's answer for the
     * id; after that it changes only through setAvailable.
     */
    public boolean available;
    public  int width;

    public String recId;
    public String strategy;
    public final String thumbnailUrl;
    public final MaterialStickerKind  stickerType;
    /**
     * Defaults to 1, but every constructor path assigns it again; the short constructors pass 1
     * explicitly.
     */
    public int templateType = 1;
    public final int topicId;
    public  String topicName;
    public final int type;
    public String title;
    public final String des;
    public String filePath;
    public String originUrl;

    public  void update(boolean value) {

    }

    public final String getAuthor() {
        return this.author;
    }

    public final Integer getCollectStatus() {
        return this.collectStatus;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final int getIconStatus() {
        return this.iconStatus;
    }

    public final String getDes() {
        return this.des;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath( String  filePath) {
        this.filePath  =  filePath;
    }

    public final void setCollectStatus(Integer collectStatus) {
        this.collectStatus = collectStatus;
    }

    public final void setExtraInfo( String  extraInfo) {
        this.extraInfo  =  extraInfo;
    }

    public final void setIconStatus(int iconStatus) {
        this.iconStatus  =  iconStatus;
    }

    public final void setSelected(boolean selected)
    {
        this.selected  =  selected;
    }

    public final void setAvailable(boolean available) {
        this.available  =  available;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final void setHeight(int height) {
        this.height  =  height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setWidth(int width)
    {
        this.width  =  width;
    }

    public final int getWidth() {
        return this.width;
    }

    public final  String  getFileMd5() {
        return this.fileMd5;
    }

    public final void setFileMd5( String  fileMd5) {
        this.fileMd5  =  fileMd5;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int price) {
        this.price  =  price;
    }


    /**
     * hashCode is derived from the id, so two items that are equal by id hash the same in a
     * hash-based collection.
     */
    public boolean equals(Object other) {
        // Two items are equal when both are this type and share an id, including two null ids,
        // since areEqual treats null as equal to null; otherwise this falls back to Object
        // identity, so an object of another type is never equal.
        if (other instanceof AppContext2) {
            if (this == other) {
                return true;
            }
            if (Intrinsics.areEqual(this.id, ((AppContext2) other).id)) {
                return true;
            }
        }
        return super.equals(other);
    }

    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals treating two null ids as
        // equal.
        return this.id == null ? 0 : this.id.hashCode();
    }

    public final  String  getId() {
        return this.id;
    }
    public final void setId( String  id) {
        this.id  =  id;
    }
    public final int getTopicId() {
        return this.topicId;
    }
    public final  String  getTopicName() {
        return this.topicName;
    }
    public final void setTopicName( String  topicName) {
        this.topicName  =  topicName;
    }
    public final int getType() {
        return this.type;
    }
    public final String getTitle() {
        return this.title;
    }
    public final void setTitle( String  title) {
        this.title  =  title;
    }
    // What the template preloader (app/core/face/resource/template/loader/RandomTemplatePreloader) reads and sets.
    /** The item is downloaded (its file is at filePath). */
    public boolean downloaded;

    /** The item's key: its id. */
    public final String getKey() {
        return this.id;
    }

    /** What the item costs (above 0: a paid item). */
    public final int getCount() {
        return this.price;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final boolean isDownloaded() {
        return this.downloaded;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }
    public final MaterialStickerKind getStickerType() {
        return this.stickerType;
    }

    public final  String  getRecId() {
        return this.recId;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final  String  getOriginUrl() {
        return this.originUrl;
    }

    public final  String  getStrategy() {
        return this.strategy;
    }
    /**
     * Prints only the identifying and tracking fields, e.g. "id = a1 , topicId = 7 , recommendId =
     * null , thumbnailUrl = x , templateType = 1".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(this.id);
        sb.append(" , topicId = ");
        sb.append(this.topicId);
        sb.append(" , recommendId = ");
        sb.append(this.recId);
        sb.append(" , thumbnailUrl = ");
        sb.append(this.thumbnailUrl);
        sb.append(" , templateType = ");
        sb.append(this.templateType);
        return sb.toString();
    }

    /**
     * Maps a server JSON record: id becomes the id, name the title, templateUrl the download URL
     * and staticUrl the thumbnail; author, description and file path start empty and the kind is
     * NORMAL. Missing numeric keys read as 0 through optInt.
     */
    public AppContext2(JSONObject json, int topicId, String  categoryName) {
        // Price rule: a record with isPayed=1 and a price of 0 or below gets price 1 so it still
        // counts as paid, e.g. isPayed=1, price=0 gives 1; otherwise the listed price is kept,
        // e.g. isPayed=0, price=0 stays 0 and the item becomes available.
        this(
                json.optString("id"),
                topicId, categoryName, 0,
                "",
                json.optString("name"),
                "",
                json.optString("templateUrl"),
                json.optString("staticUrl"),
                false,
                "",
                MaterialStickerKind.NORMAL,
                json.optInt("isPayed")  ==  1 && json.optInt("price") <=  0 ?  1 :  json.optInt("price"),
                json.optInt("templateType"),
                json.optString("originUrl"),
                json.optInt("collectStatus")
        );
        // Replaces the field default of 1, so a record without a dimension key ends up with 0.
        this.dimension  =  json.optInt("dimension");
        // Dumps the raw record and the parsed dimension only when the debug tag reports debug
        // mode.
        if (ResourceInfoDebugTag.isDebug()) {
            Log.i(ResourceInfoDebugTag.getTag(), Intrinsics.stringPlus("", json));
            Log.i(ResourceInfoDebugTag.getTag(), Intrinsics.stringPlus("dimension=", this.dimension));
        }
        json.optString("fileSize");
        this.width  =  json.optInt("width");
        // A missing, zero or negative width falls back to 120, e.g. width=-5 becomes 120.
        if (this.width  <=  0) {
            this.width  =  120;
        }
        this.fileMd5  =  json.optString("fileMd5");
        this.height  =  json.optInt("height");
        // A missing or non-positive height falls back to 160 the same way.
        if (this.height  <=  0) {
            this.height  =  160;
        }
        this.iconStatus  =  json.optInt("iconStatus");
        if (json.optInt("isPayed")  ==  1)  {
            // The pay type is resolved but not stored
            DownloadTask payType;
            // Codes 1 and 2 both map to SUBSCRIBE; any unknown code maps to NONE.
            switch (json.optInt("payType")) {
                case 0:
                    payType = DownloadTask.NONE;
                    break;
                case  1:
                    payType = DownloadTask.SUBSCRIBE;
                    break;
                case  2:
                    payType = DownloadTask.SUBSCRIBE;
                    break;
                case  3:
                    payType = DownloadTask.SHARE;
                    break;
                case  4:
                    payType = DownloadTask.INTEREST_AD;
                    break;
                default:
                    payType = DownloadTask.NONE;
                    break;
            }
        }
        // The null fallback keeps these fields null rather than empty when the record lacks the
        // key.
        this.strategy  =  json.optString("strategy", null);
        this.recId  =  json.optString("recId", null);
    }

    /**
     * Primary constructor reached by every other path; it assigns every final field, so any new
     * final field has to be set here.
     */
    public AppContext2(String  id,
                       int topicId,
                       String  topicName,
                       int type,
                       String  author,
                       String  title,
                       String  des,
                       String  downloadUrl,
                       String  thumbnailUrl,
                       boolean selected,
                       String  filePath,
                       MaterialStickerKind stickerType,
                       int price,
                       int templateType,
                       String  originUrl,
                       Integer collectStatus
    ) {
        super();

        DownloadTask downloadTask = DownloadTask.NONE;
        this.templateType = 1;
        this.collectStatus = 0;
        this.id  =  id;
        this.topicId  =  topicId;
        this.topicName  =  topicName;
        this.type  =  type;
        this.author  =  author;
        this.title  =  title;
        this.des  =  des;
        this.downloadUrl  =  downloadUrl;
        this.thumbnailUrl  =  thumbnailUrl;
        this.selected  =  selected;
        this.filePath  =  filePath;
        this.stickerType  =  stickerType;
        this.collectStatus  =  collectStatus;
        this.price  =  price;
        // Any positive price, including the 1 forced by the JSON constructor, makes availability
        // depend on an unlock store lookup by id; free items are always available.
        if (price  >  0) {
            this.available = app.purchase.face.sticker.store.face.UnlockStore.isUnlocked(id);
        } else {
            this.available  =  true;
        }

        this.templateType  =  templateType;
        this.originUrl  =  originUrl;
    }

    // Default-argument bridge: bit 0x8000 replaces collectStatus with null
    public AppContext2(String  id,
                       int topicId,
                       String  topicName,
                       int type,
                       String  author,
                       String  title,
                       String  des,
                       String  downloadUrl,
                       String  thumbnailUrl,
                       boolean selected,
                       String  filePath,
                       MaterialStickerKind stickerType,
                       int price,
                       int templateType,
                       String  originUrl,
                       Integer collectStatus,
                       int defaultsMask,
                       DefaultConstructorMarker marker) {
        // Only bit 0x8000 of the mask is read: when it is set, collectStatus becomes null whatever
        // value was passed, and the marker argument is ignored.
        this(id, topicId, topicName, type, author, title, des, downloadUrl, thumbnailUrl, selected, filePath,
                stickerType, price, templateType, originUrl, (defaultsMask & 0x8000) != 0 ? null : collectStatus);
    }

    public AppContext2(String  id,
                       boolean pending)  {
        // 32768 is 0x8000, so collectStatus becomes null, and price 0 makes the item available;
        // pending is set after delegation because the primary constructor has no such parameter.
        this(id, 0, "", 0, "", "", "", "", "", false, "", MaterialStickerKind.NORMAL, 0, 1, null, null, 32768, null);
        this.pending = pending;
    }

    public AppContext2(String  id,
                       String  filePath,
                       MaterialStickerKind stickerType) {
        // Uses the same defaults as the pending constructor but keeps the given file path and
        // kind; pending stays false.
        this(id, 0, "", 0, "", "", "", "", "", false, filePath, stickerType, 0, 1, null, null, 32768, null);
    }

}
