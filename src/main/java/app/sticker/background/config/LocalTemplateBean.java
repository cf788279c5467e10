package app.sticker.background.config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地模板，保存名称、日期和路径
 */
public class LocalTemplateBean implements Comparable<LocalTemplateBean>{

    public String name;
    public String date;
    public String path;
    /** A saved cutout template (TemplateCache): its id, preview picture and zip. */
    public String id;
    public String previewPath;
    public String zipPath;

    public void setId(String id) {
        this.id = id;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    @Override
    public String toString() {
        return "LocalTemplateBean{" +
                "date='" + date + '\'' +
                '}';
    }

    @Override
    public int compareTo(LocalTemplateBean o) {
        // A null date sorts before any entry with a date; two null dates are equal.
        if (date == null) {
            return o.date == null ? 0 : -1;
        } else if (o.date == null) {
            return 1;
        } else {
            // Newer dates sort first; equal dates compare as equal.
            return Long.compare(parseTime(o.date), parseTime(date));
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public final long parseTime(String time) {
        try {
            // The format has no year, so times compare only within a year. Unparseable text gives
            // 0, which sorts as oldest.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            Date dateResult = format.parse(time);
            if (dateResult != null) {
                return dateResult.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    /** The image the template is shown with in the list: the file at its path. */
    public String getIconPath() {
        return path;
    }
}
