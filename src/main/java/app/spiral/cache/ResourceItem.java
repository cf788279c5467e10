/*
 * Builds one spiral-menu resource entry from a JSON object and checks whether its downloaded files
 * can be used. The main constructor passes the JSON's basic fields to the superclass, maps the
 * category to an edit kind, and derives local file paths from the item's id. It also parses the
 * optional "faceConfig" array into MultiFace entries. isValid compares a downloaded effect or mask
 * against its expected MD5, and isDecodable trial-decodes the stored images; both read the paths
 * and type that the constructor set. The two other constructors lead back to the main one, with
 * the last building an entry that has no JSON.
 */
package app.spiral.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.Md5Utils;
import app.ads.camera.module.data.cache.runtime.model.EditResourceKind;
import app.ads.camera.module.data.cache.runtime.model.AppContext2;
import app.camera.fragment.MultiFace;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ResourceItem extends AppContext2 {
    /** The mask category, as the spiral menu panel asks its list for masks. */
    public static final EffectCategory MASK = EffectCategory.MASK;


    /**
     * Set by the constructor: a "front" file in the item's spiral directory for normal kinds, or
     * "<directory>.png" for effects and masks; stays null when there is no JSON or the id is
     * blank.
     */
    public String frontPath;
    /**
     * Only set for kinds other than EFFECTS and MASK, so it is null for those two.
     */
    public String backPath;
    public int gender;
    public List<MultiFace> faceList;
    public int progress = -1;
    /**
     * These string fields start as "" so they are non-null even when the constructor gets no JSON
     * object.
     */
    public String thirdpartyActivityId = "";
    public String thirdpartyTemplateId = "";
    public String tag = "";
    public String gear = "";
    /** Whether the resource's colours follow the picture (its config's "changeColor"). */
    public boolean changeColor;

    public final void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    public final void markDirty(boolean fromDownload) {
    }

    public final String getFrontPath() {
        return this.frontPath;
    }

    public final void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public final String getBackPath() {
        return this.backPath;
    }

    public final void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public final int getGender() {
        return this.gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final List<MultiFace> getFaceList() {
        return this.faceList;
    }

    public final void setFaceList(List<MultiFace> faceList) {
        this.faceList = faceList;
    }

    public final String getThirdpartyActivityId() {
        return this.thirdpartyActivityId;
    }

    public final void setThirdpartyActivityId(String thirdpartyActivityId) {
        this.thirdpartyActivityId = thirdpartyActivityId;
    }

    public final String getThirdpartyTemplateId() {
        return this.thirdpartyTemplateId;
    }

    public final void setThirdpartyTemplateId(String thirdpartyTemplateId) {
        this.thirdpartyTemplateId = thirdpartyTemplateId;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /** The material's thumbnail, its icon. */
    public final String getThumbUrl() {
        return getIconUrl();
    }

    /** The material's shown title, its name. */
    public final String getTitle() {
        return getName();
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getGear() {
        return this.gear;
    }

    public final void setGear(String gear) {
        this.gear = gear;
    }

    // A downloaded effect or mask whose MD5 differs from the expected one is deleted.
    public final boolean isValid() {
        // A blank id skips every check and counts as valid.
        if (StringsKt.isBlank(this.getId())) {
            return true;
        } else {
            // Only EFFECTS and MASK are checked against an MD5; every other kind is always valid
            // here.
            if (this.getType() == EditResourceKind.EFFECTS || this.getType() == EditResourceKind.MASK) {
                File staleFile;
                mismatch: {
                    File file = new File(this.getFilePath());
                    // A missing file falls through to return true, so absence alone never marks
                    // the item invalid.
                    if (file.exists()) {
                        String fileMd5 = Md5Utils.getFileMd5(file);
                        String actualMd5 = fileMd5;
                        // A null digest becomes "", so comparing it with a non-empty expected MD5
                        // counts as a mismatch.
                        if (fileMd5 == null) {
                            actualMd5 = "";
                        }

                        staleFile = file;
                        // An empty expected MD5 disables the check, and the file is kept.
                        if (!TextUtils.isEmpty((CharSequence)this.getFileMd5())) {
                            staleFile = file;
                            if (!actualMd5.equals(this.getFileMd5())) {
                                break mismatch;
                            }
                        }
                    }

                    return true;
                }

                staleFile.delete();
                this.setDownloaded(false);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns true if at least one stored image decodes; EFFECTS and MASK only try the front path,
     * other kinds try both back and front. Any Exception gives false.
     */
    public final boolean isDecodable() {
        try {
            Bitmap bitmap2;
            Bitmap bitmap1;
            if (this.getType() != EditResourceKind.EFFECTS && this.getType() != EditResourceKind.MASK) {
                String back = this.backPath;
                boolean backMissing;
                // A null or blank path skips decoding, leaving that bitmap null.
                if (back != null && !StringsKt.isBlank(back)) {
                    backMissing = false;
                } else {
                    backMissing = true;
                }

                Bitmap bitmap;
                if (!backMissing) {
                    bitmap = BitmapFactory.decodeFile(this.backPath);
                } else {
                    bitmap = null;
                }

                String front = this.frontPath;
                byte frontMissing;
                if (front != null && !StringsKt.isBlank(front)) {
                    frontMissing = 0;
                } else {
                    frontMissing = 1;
                }

                if (frontMissing == 0) {
                    bitmap1 = bitmap;
                    bitmap2 = BitmapFactory.decodeFile(this.frontPath);
                } else {
                    bitmap1 = bitmap;
                    bitmap2 = null;
                }
            } else {
                String front = this.frontPath;
                boolean frontMissing;
                if (front != null && !StringsKt.isBlank(front)) {
                    frontMissing = false;
                } else {
                    frontMissing = true;
                }

                if (!frontMissing) {
                    bitmap1 = null;
                    bitmap2 = BitmapFactory.decodeFile(this.frontPath);
                } else {
                    bitmap1 = null;
                    bitmap2 = null;
                }
            }

            boolean decodable = true;
            // Example: back decodes but front is missing, so bitmap1 is non-null and the result is
            // true.
            if (bitmap1 == null && bitmap2 == null) {
                decodable = false;
            }

            // The bitmaps exist only for this check, so they are recycled at once to free their
            // pixel memory.
            if (bitmap1 != null) {
                bitmap1.recycle();
            }

            if (bitmap2 != null) {
                bitmap2.recycle();
            }

            return decodable;
        } catch (Exception e) {
            return false;
        }
    }

    public ResourceItem(JSONObject object, int position, String groupName, EffectCategory resourceType) {
        // A null object gives empty strings and zeros, and a null origin URL. The category maps
        // EFFECTS to EFFECTS and MASK to MASK; anything else, including null and SPIRAL, becomes
        // NORMAL.
        super(object == null ? "" : object.optString("id"), position, groupName, 0, "", object == null ? "" : object.optString("name"), "", object == null ? "" : object.optString("zipUrl"), object == null ? "" : object.optString("previewUrl"), false, "", resourceType == EffectCategory.EFFECTS ? EditResourceKind.EFFECTS : (resourceType == EffectCategory.MASK ? EditResourceKind.MASK : EditResourceKind.NORMAL), 0, object == null ? 0 : object.optInt("templateType"), object == null ? null : object.optString("originUrl"), null, 32768, (DefaultConstructorMarker)null);
        if (object != null) {
            boolean payed = true;
            // An "isPayed" of 1 stores payed as false; any other value, including a missing key
            // (0), stores true.
            if (object.optInt("isPayed") == 1) {
                payed = false;
            }

            this.setPayed(payed);
            this.setIconStatus(object.optInt("iconStatus"));
            this.setFileMd5(object.optString("fileMd5"));
            // Paths and the downloaded flag are only derived for a non-blank id, because the
            // directory is named from it.
            if (!StringsKt.isBlank(this.getId())) {
                if (this.getType() != EditResourceKind.EFFECTS && this.getType() != EditResourceKind.MASK) {
                    File backFile = new File(SpiralDataManager.getSpiralDirectory(this.getId()), "back");
                    File frontFile = new File(SpiralDataManager.getSpiralDirectory(this.getId()), "front");
                    this.setBackPath(backFile.getAbsolutePath());
                    this.setFrontPath(frontFile.getAbsolutePath());
                    boolean downloaded;
                    // The item counts as downloaded if either the back or the front file exists.
                    if (!backFile.exists() && !frontFile.exists()) {
                        downloaded = false;
                    } else {
                        downloaded = true;
                    }

                    this.setDownloaded(downloaded);
                } else {
                    // The .png sits beside the directory rather than inside it: for example, a
                    // directory path ".../42" gives ".../42.png".
                    String dirPath = SpiralDataManager.getSpiralDirectory(this.getId());
                    File frontFile = new File(dirPath + ".png");
                    this.setFrontPath(frontFile.getAbsolutePath());
                    this.setDownloaded(frontFile.exists());
                    if (this.needsFrontFile()) {
                        String absolutePath = frontFile.getAbsolutePath();
                        this.setFrontFile(absolutePath);
                    }
                }
            }

            this.setGender(object.optInt("templateGender"));
            String activityId = object.optString("thirdpartyActivityId");
            this.setThirdpartyActivityId(activityId);
            String templateId = object.optString("thirdpartyTemplateId");
            this.setThirdpartyTemplateId(templateId);
            // Without a "faceConfig" array, faceList keeps its previous value, which is null for a
            // new item.
            JSONArray faceConfig = object.optJSONArray("faceConfig");
            if (faceConfig != null) {
                ArrayList<MultiFace> faces = new ArrayList<>();
                int length = faceConfig.length();
                if (length > 0) {
                    int faceIndex = 0;

                    while (true) {
                        int next = faceIndex + 1;
                        JSONObject face = faceConfig.optJSONObject(faceIndex);
                        // Each face takes the item's third-party template id, which only works
                        // because that id is set just above, before this loop.
                        String faceTemplateId = this.getThirdpartyTemplateId();
                        int sex = face.optInt("sex");
                        String faceId = face.optString("faceId");
                        faces.add(new MultiFace(faceTemplateId, sex, faceId));
                        if (next >= length) {
                            break;
                        }

                        faceIndex = next;
                    }
                }

                this.setFaceList(faces);
            }

            String gearValue = object.optString("gear");
            this.setGear(gearValue);
        }

    }

    // Default-argument bridge: bit 8 of the mask selects the SPIRAL category.
    public ResourceItem(JSONObject object, int position, String groupName, EffectCategory resourceType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 turns any given category into SPIRAL, which the main constructor
        // then maps to the NORMAL kind.
        this(object, position, groupName, (mask & 8) != 0 ? EffectCategory.SPIRAL : resourceType);
    }

    public ResourceItem(int position, String groupName, int id, String name) {
        // With no JSON and mask 8, the item gets the NORMAL kind and no file paths, so isDecodable
        // returns false for it. Its id, name and downloaded flag are then set directly.
        this((JSONObject)null, position, groupName, (EffectCategory)null, 8, (DefaultConstructorMarker)null);
        this.setId(String.valueOf(id));
        this.setName(name);
        this.setDownloaded(true);
    }
}
