/*
 * Holds one material record (classification, topic, price, like and download state, author and
 * recommendation fields) and moves it between three forms: a server JSON object, an Android Parcel
 * and direct construction. Every constructor ends in the main constructor, which checks the
 * required strings. The mask constructor substitutes defaults for author, strategy, sortTime,
 * recId, status, extra and likePeoples when their bits are set. writeToParcel and the Parcel
 * constructor must keep one field order, ending with flag; likePeoples, extra and sessionId are
 * not carried in the parcel. Most getters read a field directly, several under a second name.
 */
package app.material.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.UserInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and mutable, so the getters and setters below are only one of two ways to
 * reach the same values.
 */
public final class MaterialBean implements android.os.Parcelable {

    //素材ID
    public long id;
    //标题
    public String title;
    //描述
    public String desc;
    //宽高比
    public double whRatio;
    //封面url
    public String bannerUrl;
    //预览图url
    public String previewUrl;
    //原始url
    public String originUrl;
    //一级分类
    public long classifyOne;
    //二级分类
    public long classifyTwo;
    //二级分类名称
    public String classifyTwoName;
    //话题ID
    public long topicId;
    //话题名称
    public String topicName;
    //素材形式
    public int stickerType;
    //素材的积分
    public int price;

    /**
     * Stored in the parcel as one byte; from JSON it is true only when "mine" equals 1.
     */
    public boolean isMine;
    //我喜欢
    public boolean iLike;

    //点赞数
    public long likeNum;
    //下载状态
    public int downloadStatus;

    /**
     * The mask default gives -1, while the JSON constructor gives 1 when the "status" key is
     * missing.
     */
    public int status;

    //作者
    public UserInfo author;
    /**
     * The main constructor sets this to 0; after unparceling it holds the value read back, or null
     * when that value is not an Integer.
     */
    public Integer flag;
    /**
     * Head-picture URLs filled from the JSON array "l_hps". The reference is final, so callers
     * change the list's contents rather than replace it.
     */
    public final List<String> likePeoples;
    public String strategy;
    public long sortTime;
    /**
     * Empty when the JSON has no "recId"; may be null after unparceling or after the mask default.
     */
    public String recId;
    /**
     * Not written to the parcel, and null whenever the bean is built from JSON or from a parcel.
     */
    public Object extra;
    /** Log id of the feed answer this material came with, 0 when it came from elsewhere. */
    public long sessionId;

    public MaterialBean(long id, String title, String desc, double whRatio,
                        String bannerUrl,
                        String previewUrl, String originUrl, long classifyOne
            , long classifyTwo, String classifyTwoName, long topicId,
                        String topicName, int stickerType, int price, boolean isMine,
                        boolean iLike,
                        long likeNum, int downloadStatus, UserInfo author, String strategy,
                        long sortTime, String recId,
                        int status, Object extra, List<String> likePeoples) {
        // A null value here makes the Kotlin check throw, which is why the Parcel constructor
        // turns null strings into empty ones before calling this.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(originUrl, "originUrl");
        Intrinsics.checkNotNullParameter(classifyTwoName, "classifyTwoName");
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(likePeoples, "likePeoples");
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.whRatio = whRatio;
        this.bannerUrl = bannerUrl;
        this.previewUrl = previewUrl;
        this.originUrl = originUrl;
        this.classifyOne = classifyOne;
        this.classifyTwo = classifyTwo;
        this.classifyTwoName = classifyTwoName;
        this.topicId = topicId;
        this.topicName = topicName;
        this.stickerType = stickerType;
        this.price = price;
        this.isMine = isMine;
        this.iLike = iLike;
        this.likeNum = likeNum;
        this.downloadStatus = downloadStatus;
        this.author = author;
        this.strategy = strategy;
        this.sortTime = sortTime;
        this.recId = recId;
        this.status = status;
        this.extra = extra;
        this.likePeoples = likePeoples;
        // flag is not a parameter; the Parcel constructor overwrites this 0 with the value it
        // reads last.
        this.flag = 0;
    }

    // Replaces each argument whose bit is set in defaultMask by its default value
    public MaterialBean(long id, String title, String desc, double whRatio, String bannerUrl,
                        String previewUrl, String originUrl, long classifyOne, long classifyTwo,
                        String classifyTwoName, long topicId, String topicName, int stickerType,
                        int price, boolean isMine, boolean iLike, long likeNum, int downloadStatus,
                        UserInfo author, String strategy, long sortTime, String recId, int status,
                        Object extra, List likePeoples, int defaultMask, DefaultConstructorMarker marker) {
        // Arguments below bit 0x40000 are always passed as given. Example: mask 25165824 is
        // 0x1000000 | 0x800000, so extra becomes null and likePeoples a new empty ArrayList. Mask
        // 29097984 also sets 0x40000 through 0x200000, so author, strategy and recId become null
        // and sortTime becomes 0. Status keeps the passed value because bit 0x400000 is clear.
        this(id, title, desc, whRatio, bannerUrl, previewUrl, originUrl, classifyOne, classifyTwo,
                classifyTwoName, topicId, topicName, stickerType, price, isMine, iLike, likeNum,
                downloadStatus,
                (defaultMask & 0x40000) != 0 ? null : author, (defaultMask & 0x80000) != 0 ? null : strategy,
                (defaultMask & 0x100000) != 0 ? 0L : sortTime, (defaultMask & 0x200000) != 0 ? null : recId,
                (defaultMask & 0x400000) != 0 ? -1 : status,
                (defaultMask & 0x800000) != 0 ? null : extra,
                (defaultMask & 0x1000000) != 0 ? new ArrayList() : likePeoples);
    }

    @Override
    public String toString() {
        // Only some fields are printed; likeNum, downloadStatus, status, strategy, recId, flag,
        // isMine and likePeoples are left out.
        return "MaterialBean(" +
                "id=" + id +
                ",iLike='" + iLike + "'" +
                ", title='" + title + "'" +
                ", desc='" + desc + "'" +
                ", whRatio=" + whRatio +
                ", bannerUrl='" + bannerUrl + "'" +
                ", previewUrl='" + previewUrl + "'" +
                ", originUrl='" + originUrl + "'" +
                ", classifyOne=" + classifyOne +
                ", classifyTwo=" + classifyTwo +
                ", classifyTwoName='" + classifyTwoName + "'" +
                ", topicId=" + topicId +
                ", topicName='" + topicName + "'" +
                ", stickerType=" + stickerType +
                ", price=" + price +
                ", author=" + author +
                ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A Parcel is read back by position, so this order must match the reads in the Parcel
        // constructor exactly; adding a field means adding it at the same point in both.
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.desc);
        parcel.writeDouble(this.whRatio);
        parcel.writeString(this.bannerUrl);
        parcel.writeString(this.previewUrl);
        parcel.writeString(this.originUrl);
        parcel.writeLong(this.classifyOne);
        parcel.writeLong(this.classifyTwo);
        parcel.writeString(this.classifyTwoName);
        parcel.writeLong(this.topicId);
        parcel.writeString(this.topicName);
        parcel.writeInt(this.stickerType);
        parcel.writeInt(this.price);
        // Read back as true for any nonzero byte.
        parcel.writeByte(this.isMine ? (byte) 1 : 0);
        parcel.writeByte(this.iLike ? (byte) 1 : 0);
        parcel.writeLong(this.likeNum);
        parcel.writeInt(this.downloadStatus);
        // A null author is recorded as such by writeParcelable and comes back as null from
        // readParcelable.
        parcel.writeParcelable(this.author, i);
        parcel.writeString(this.strategy);
        parcel.writeLong(this.sortTime);
        parcel.writeString(this.recId);
        parcel.writeInt(this.status);
        // writeValue stores a type tag with the value, so a null flag round-trips as null.
        parcel.writeValue(this.flag);
    }

    /**
     * Android calls this to rebuild beans from a Parcel and to size typed arrays of them.
     */
    public static final class MaterialBeanCreator implements android.os.Parcelable.Creator<MaterialBean> {

        @Override
        public MaterialBean createFromParcel(android.os.Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MaterialBean(parcel);
        }

        @Override
        public MaterialBean[] newArray(int i) {
            return new MaterialBean[i];
        }
    }

    /**
     * Android finds this public static field by its name CREATOR when unparceling.
     */
    public static final MaterialBeanCreator CREATOR = new MaterialBeanCreator();

    /**
     * 0 after JSON construction or the mask default, until setSortTime changes it.
     */
    public final long getSortTime() {
        return this.sortTime;
    }

    /** The material's kind: its first-level class (e.g. 800000 cutout, 900000 sticker). */
    public final long getType() {
        return this.classifyOne;
    }

    /** The second-level class within {@link #getType()}. */
    public final long getSubType() {
        return this.classifyTwo;
    }

    /** The name of the second-level class, as reported with the material. */
    public final String getCategory() {
        return this.classifyTwoName;
    }

    /** The recommendation strategy that brought the material. */
    public final String getSource() {
        // Returns the same field as getStrategy.
        return this.strategy;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getStrategy() {
        return this.strategy;
    }

    public final long getLikeNum() {
        return this.likeNum;
    }

    public final UserInfo getAuthor() {
        return this.author;
    }

    public final long getClassifyTwo() {
        return this.classifyTwo;
    }

    public final double getWhRatio() {
        return this.whRatio;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final long getClassifyOne() {
        return this.classifyOne;
    }

    // A missing string from the parcel becomes empty
    private static String orEmpty(String value) {
        // Used only for strings that the main constructor checks as non-null; strategy and recId
        // are read without it and may stay null.
        return value == null ? "" : value;
    }

    public MaterialBean(android.os.Parcel parcel) {
        // Reads in writeToParcel's order. extra and likePeoples are passed as null with mask
        // 25165824, so they become null and a new empty list.
        this(parcel.readLong(), orEmpty(parcel.readString()), orEmpty(parcel.readString()), parcel.readDouble(), orEmpty(parcel.readString()), orEmpty(parcel.readString()), orEmpty(parcel.readString()), parcel.readLong(), parcel.readLong(), orEmpty(parcel.readString()), parcel.readLong(), orEmpty(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readByte() != 0 ? true : false, parcel.readByte() != 0 ? true : false, parcel.readLong(), parcel.readInt(), (UserInfo) parcel.readParcelable(UserInfo.class.getClassLoader()), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), null, null, 25165824, null);
        // flag is read last because writeToParcel writes it last; reading it before the other
        // fields would shift every value.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.flag = (Integer) (value instanceof Integer ? value : null);
    }

    public final void setAuthor(UserInfo author) {
        this.author = author;
    }

    public final void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public long getId() {
        return this.id;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public boolean isILike() {
        return iLike;
    }

    public final String getRecId() {
        return this.recId;
    }

    /**
     * Builds a material from its JSON form.
     */
    public MaterialBean(JSONObject dataJson) throws JSONException {
        // The keys id, c1, c2 and tp use getLong, so a missing or non-numeric value throws
        // JSONException. Other keys fall back: optString gives an empty string, "ra" gives -1.0
        // and "status" gives 1. "mine" and "il" count as true only when equal to 1, so an "il" of
        // 2 gives false.
        this(dataJson.getLong("id"), dataJson.optString("ti"), dataJson.optString("de"), dataJson.optDouble("ra", -1.0D), dataJson.optString("ba"), dataJson.optString("pv"), dataJson.optString("or"), dataJson.getLong("c1"), dataJson.getLong("c2"), dataJson.optString("c2nm"), dataJson.getLong("tp"), dataJson.optString("tpnm"), dataJson.optInt("st", 0), dataJson.optInt("pr", 0), dataJson.optInt("mine", 0) == 1, dataJson.optInt("il", 0) == 1, dataJson.optLong("ln", 0), dataJson.optInt("ds", 0), null, null, 0, null, dataJson.optInt("status", 1), null, null, 29097984, null);
        // Without an "aut" object the author stays null, as set by the mask.
        Object authorObject = dataJson.optJSONObject("aut");
        if (authorObject != null) {
            JSONObject authorJson = (JSONObject) authorObject;
            this.setAuthor(new UserInfo(authorJson));
        }
        // Replaces the null set by the mask; a missing key gives an empty string, so strategy and
        // recId are non-null after JSON construction.
        this.strategy = dataJson.optString("strategy", "");
        this.recId = dataJson.optString("recId", "");

        JSONArray headUrls = dataJson.optJSONArray("l_hps");
        if (headUrls != null) {
            // Refills the list from the mask default with the "l_hps" entries, in array order.
            likePeoples.clear();
            int index = 0;
            for (int length = headUrls.length(); index < length; ++index) {
                String headUrl = headUrls.getString(index);
                List<String> list = likePeoples;
                String checkedUrl = headUrl;
                Intrinsics.checkNotNullExpressionValue(checkedUrl, "headUrl");
                list.add(checkedUrl);
            }
        }
    }

    /**
     * No constructor sets this, so it is 0 until setSessionId is called.
     */
    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    /** Width over height of the banner picture; -1 when unknown. */
    public final double getRatio() {
        return this.whRatio;
    }

    /**
     * Returns the same field as getAuthor.
     */
    public final UserInfo getUserInfo() {
        return this.author;
    }

    /** The topic the material belongs to, shown as its tag. */
    public final String getTag() {
        return this.topicName;
    }

    /** Whether the user likes it. */
    public final boolean isSelected() {
        // Returns the same flag as isILike.
        return this.iLike;
    }

    /**
     * Returns the same count as getLikeNum.
     */
    public final long getLikeCount() {
        return this.likeNum;
    }
}
