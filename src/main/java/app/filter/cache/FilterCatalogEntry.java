/*
 * Holds one filter catalog record that can be built from a server JSON object, enriched from a
 * local JSON file with a type and strength, and copied through an Android Parcel. The JSON
 * constructor fills the catalog fields, readFromFile fills only type and percent, and
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order.
 * type, shaderCode, data and percent are never parcelled, so a rebuilt copy has their initial
 * values.
 */
package app.filter.cache;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONObject;

import kotlin.io.FilesKt;

public class FilterCatalogEntry implements Parcelable {


    public int id;
    public int localDrawableId;
    public String name;
    public String group;
    public String shortcut;
    public int beautyGroup;
    public String onLineFilterPath;
    public String onLinePreviewPath;
    public String previewUrl;
    public String zipUrl;
    public boolean payed;
    public int price;
    public int iconStatus;
    public int position;
    public boolean selected;
    public int reserved;
    public int collectStatus;
    public String coverUrl;
    public int downloadState = -1;
    public int resourceType = 1;
    public int status = 0;

    public FilterCatalogEntry() {

    }

    /**
     * A null object leaves every field at its initial value, including position and group. Missing
     * keys give 0 from optInt and an empty string from optString.
     */
    public FilterCatalogEntry(JSONObject jsonObject, int position, String group) {
        if (jsonObject == null) {
            return;
        }
        this.position = position;
        this.group = group;
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.previewUrl = jsonObject.optString("previewUrl");
        this.zipUrl = jsonObject.optString("zipUrl");

        jsonObject.optString("fileMd5");
        this.payed = jsonObject.optInt("isPayed") == 1;
        this.price = jsonObject.optInt("price");
        this.iconStatus = jsonObject.optInt("iconStatus");
        // Every JSON-built entry gets beautyGroup 1, whatever the object holds.
        this.beautyGroup =  1;
        // Without a resourceType key this becomes 0, not the field's initial 1.
        this.resourceType= jsonObject.optInt("resourceType");
        this.coverUrl = jsonObject.optString("coverUrl");
        this.collectStatus = jsonObject.optInt("collectStatus");
    }




    public int type = 0;
    public String shaderCode;
    public byte[] data = null;
    public float percent = 0.75f;



    @Override
    public boolean equals(Object o) {
        // Entries match when both id and name match; this entry's name must be set, since it is
        // dereferenced.
        return (o instanceof FilterCatalogEntry) && ((FilterCatalogEntry) o).id == this.id && this.name.equals(((FilterCatalogEntry) o).name);
    }


    public void readFromFile(File file) {
        if (file == null) {
            return;
        }
        JSONObject jsonObject;
        try {
            String content= FilesKt.readText(file, Charset.forName("utf8"));
            jsonObject = new JSONObject(content);
            type = jsonObject.optInt("type");
            // percent is reset first, so a missing or non-integer "percent" key, which makes
            // getInt throw into the inner catch, leaves 0.75.
            percent = 0.75f;
            try {
                int value = jsonObject.getInt("percent");
                // Values outside 0 to 100 fall back to 75. For example 40 gives 0.4, while 150
                // becomes 75 and gives 0.75.
                if (value < 0 || value > 100) {
                    value = 75;
                }
                percent = (float) (value) / (float) (100);
            } catch (Exception e) {
            }

        } catch (Exception e) {
            // An unreadable file or invalid JSON lands here before type is assigned, so type and
            // percent keep whatever they held.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // beautyGroup is printed under the label fromSource.
        return "Filter{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", shortcut='" + shortcut + '\'' +
                ", group='" + group + '\'' +
                ", localDrawableId=" + localDrawableId +
                ", onLineFilterPath='" + onLineFilterPath + '\'' +
                ", onLinePreviewPath='" + onLinePreviewPath + '\'' +
                ", shaderCode='" + shaderCode + '\'' +
                ", fromSource=" + beautyGroup +
                ", percent=" + percent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field on one side only shifts every later value. Booleans travel as 1 or 0.
        dest.writeInt(this.id);
        dest.writeInt(this.localDrawableId);
        dest.writeString(this.name);
        dest.writeString(this.group);
        dest.writeString(this.shortcut);
        dest.writeInt(this.beautyGroup);
        dest.writeString(this.onLineFilterPath);
        dest.writeString(this.onLinePreviewPath);
        dest.writeString(this.previewUrl);
        dest.writeString(this.zipUrl);
        dest.writeInt(this.payed ? 1 : 0);
        dest.writeInt(this.price);
        dest.writeInt(this.iconStatus);
        dest.writeInt(this.position);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.reserved);
        dest.writeInt(this.downloadState);
        dest.writeInt(this.resourceType);
        dest.writeInt(this.status);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.collectStatus);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A boolean is true only when
     * its stored int is 1.
     */
    private FilterCatalogEntry(Parcel in) {
        this.id = in.readInt();
        this.localDrawableId = in.readInt();
        this.name = in.readString();
        this.group = in.readString();
        this.shortcut = in.readString();
        this.beautyGroup = in.readInt();
        this.onLineFilterPath = in.readString();
        this.onLinePreviewPath = in.readString();
        this.previewUrl = in.readString();
        this.zipUrl = in.readString();
        this.payed = in.readInt() == 1;
        this.price = in.readInt();
        this.iconStatus = in.readInt();
        this.position = in.readInt();
        this.selected = in.readInt() == 1;
        this.reserved = in.readInt();
        this.downloadState = in.readInt();
        this.resourceType = in.readInt();
        this.status = in.readInt();
        this.coverUrl = in.readString();
        this.collectStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild entries, or arrays of them, from a Parcel through the private
     * constructor.
     */
    public static final Creator<FilterCatalogEntry> CREATOR = new Creator<FilterCatalogEntry>() {
        @Override
        public FilterCatalogEntry createFromParcel(Parcel source) {
            return new FilterCatalogEntry(source);
        }

        @Override
        public FilterCatalogEntry[] newArray(int size) {
            return new FilterCatalogEntry[size];
        }
    };
}
