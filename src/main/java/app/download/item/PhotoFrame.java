/*
 * Holds one photo frame entry, built either from a JSON item with its group, or from a group, id
 * and name. It keeps the preview and zip urls, the pay and download state, a local file path, the
 * decoded bitmap, and three four-value int arrays that size the border, the cuts and the tiles.
 * The JSON constructor first sets defaults and then reads the fields. For a non-blank zip url it
 * derives the file path inside FrameRepository's zip folder and marks the frame downloaded only if
 * that file exists. loadBitmap later decodes that path, and the overridden Preconditions2 getters
 * return the id, preview url, pay flag and progress.
 */
package app.download.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.core.face.resource.store.download.item.FrameRepository;

public final class PhotoFrame implements Preconditions2 {
    public int groupId;
    public String groupName;
    public int frameId;
    public String name;
    public String previewUrl;
    public String frameZipUrl;
    public String frameFilePath;
    public boolean needPay;
    /**
     * Starts true, and only the file-existence check for a non-blank zip url can make it false.
     * Frames built from ints, or from JSON with no zip url, therefore count as downloaded.
     */
    public boolean isAlreadyDownloaded;
    /**
     * Starts at -1; only setDownloadProgress changes it.
     */
    public int downloadProgress;
    public int type;
    public int iconStatus;
    public Bitmap bitmap;
    /**
     * Each array holds four values. The defaults are 70, 315 and 10 in every slot. Getters and
     * setters pass the array reference itself, so a caller that edits a returned array changes
     * this frame.
     */
    public int[] borderSize;
    public int[] cutPosition;
    public int[] tileSize;

    /**
     * Goes through the JSON constructor with null, so only the defaults, the group, the id and the
     * name are set. The urls and the file path stay null, and isAlreadyDownloaded stays true.
     */
    public PhotoFrame(int groupId, String groupName, int frameId, String name) {
        this(null, groupId, groupName);
        this.frameId = frameId;
        this.name = name;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final int getFrameId() {
        return this.frameId;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final String getFrameZipUrl() {
        return this.frameZipUrl;
    }

    public final String getFrameFilePath() {
        return this.frameFilePath;
    }

    public final boolean isNeedPay() {
        return this.needPay;
    }

    public final boolean isAlreadyDownloaded() {
        return this.isAlreadyDownloaded;
    }

    public final int getDownloadProgress() {
        return this.downloadProgress;
    }

    public final int getType() {
        return this.type;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int[] getBorderSize() {
        return this.borderSize;
    }

    public final int[] getCutPosition() {
        return this.cutPosition;
    }

    public final int[] getTileSize() {
        return this.tileSize;
    }

    public PhotoFrame(JSONObject json, int groupId, String groupName) {
        this.isAlreadyDownloaded = true;
        this.downloadProgress = -1;
        // A fresh array is made for each instance, so frames never share their default arrays.
        int[] borders = new int[4];
        for (int i = 0; i < 4; i++) {
            borders[i] = 70;
        }
        this.borderSize = borders;
        int[] cuts = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            cuts[i2] = 315;
        }
        this.cutPosition = cuts;
        int[] tiles = new int[4];
        for (int i3 = 0; i3 < 4; i3++) {
            tiles[i3] = 10;
        }
        this.tileSize = tiles;
        this.groupId = groupId;
        this.groupName = groupName;
        if (json != null) {
            // A missing key yields 0 or an empty string here. A missing zipUrl is therefore blank
            // and skips the file lookup.
            setFrameId(json.optInt("id"));
            setName(json.optString("name"));
            setPreviewUrl(json.optString("previewUrl"));
            setFrameZipUrl(json.optString("zipUrl"));
            // Only an isPayed value of exactly 1 marks the frame as needing payment; 0, 2 or a
            // missing key give false.
            setNeedPay(json.optInt("isPayed") == 1);
            setIconStatus(json.optInt("iconStatus"));
            String zipUrl = getFrameZipUrl();
            boolean blank = true;
           // isBlank also treats whitespace-only text as blank, so a url of "  " is handled like
           // no url.
           if (zipUrl != null && !StringsKt.isBlank(zipUrl)) {
               blank = false;
           }
           // A frame with a zip url is looked up in its local unzip folder
           if (!blank) {
               String currentZipUrl = getFrameZipUrl();
               String url = currentZipUrl != null ? currentZipUrl : "";
               // The file named "frame" in the folder FrameRepository returns for this url is the
               // path loadBitmap decodes.
               File frameFile = new File(FrameRepository.INSTANCE.getZipPath(url), "frame");
               setFrameFilePath(frameFile.getAbsolutePath());
               // Existence is checked only once, at construction; a later download must call
               // setAlreadyDownloaded to update it.
               setAlreadyDownloaded(frameFile.exists());
           }
        }
    }

    public final void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public final void setFrameZipUrl(String frameZipUrl) {
        this.frameZipUrl = frameZipUrl;
    }

    public final void setFrameFilePath(String frameFilePath) {
        this.frameFilePath = frameFilePath;
    }

    public final void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public final void setAlreadyDownloaded(boolean alreadyDownloaded) {
        this.isAlreadyDownloaded = alreadyDownloaded;
    }

    public final void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public final void setBorderSize(int[] borderSize) {
        this.borderSize = borderSize;
    }

    public final void setCutPosition(int[] cutPosition) {
        this.cutPosition = cutPosition;
    }

    public final void setTileSize(int[] tileSize) {
        this.tileSize = tileSize;
    }

    /**
     * Returns true only when decodeFile produced a bitmap. A null result clears the field, while
     * an exception leaves the previous bitmap in place and returns false.
     */
    public final boolean loadBitmap() {
        try {
            this.bitmap = BitmapFactory.decodeFile(this.frameFilePath);
            return this.bitmap != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // The arrays print by value, so the defaults show as "[70, 70, 70, 70]", "[315, 315, 315,
        // 315]" and "[10, 10, 10, 10]".
        String borderSizeText = Arrays.toString(this.borderSize);
        String cutPositionText = Arrays.toString(this.cutPosition);
        String tileSizeText = Arrays.toString(this.tileSize);
        return "PhotoFrame(groupId=" + this.groupId + ", groupName='" + this.groupName + "', frameId=" + this.frameId
                + ", name=" + String.valueOf(this.name) + ", previewUrl=" + String.valueOf(this.previewUrl)
                + ", frameZipUrl=" + String.valueOf(this.frameZipUrl) + ", frameFilePath="
                + String.valueOf(this.frameFilePath) + ", needPay=" + this.needPay + ", isAlreadyDownload="
                + this.isAlreadyDownloaded + ", downloadProgress=" + this.downloadProgress + ", type=" + this.type
                + ", iconStatus=" + this.iconStatus + ", borderSize=" + borderSizeText + ", cutPosition="
                + cutPositionText + ", tileSize=" + tileSizeText + ")";
    }

    /** The border widths (left, top, right, bottom) the picture is padded by inside the frame. */
    public final int[] getPadding() {
        // Returns the same array object as getBorderSize, with no copy; the same holds for the two
        // methods below.
        return this.borderSize;
    }

    /** Where the frame image is cut into its nine pieces (top, left, bottom, right). */
    public final int[] getCutMargins() {
        return this.cutPosition;
    }

    /** The sizes of the repeated middle pieces, beyond the cut margins. */
    public final int[] getCutOffsets() {
        return this.tileSize;
    }

    public final String getFilePath() {
        return this.frameFilePath;
    }

    public final int getIconStatus() {
        return this.iconStatus;
    }

    /**
     * Each Preconditions2 override returns the matching field directly: frameId, previewUrl,
     * needPay and downloadProgress.
     */
    @Override
    public final int getId() {
        return this.frameId;
    }

    @Override
    public final String getImageUrl() {
        return this.previewUrl;
    }

    @Override
    public final boolean isNeedBuy() {
        return this.needPay;
    }

    @Override
    public final int getProgress() {
        return this.downloadProgress;
    }
}
