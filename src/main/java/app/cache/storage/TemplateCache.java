/*
 * Stores edited templates on disk and lists them again. saveTemplate picks a folder under
 * cut_template and writes a JPEG preview into it. It stages config.json and the layer and sticker
 * bitmaps in a "template" subfolder, zips that subfolder to template.zip and then deletes it.
 * loadTemplates scans cut_template for subfolders holding both preview.jpg and template.zip and
 * returns one bean for each. Where cut_template lives depends on StorageMode.isScopedStorage() and
 * on external storage being mounted, and when no folder can be resolved nothing is saved or
 * listed.
 */
package app.cache.storage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.model.edit.BackgroundLayer;
import app.model.edit.StickerItem;
import app.sticker.background.config.LocalTemplateBean;
import app.sticker.background.config.TemplateItem;
import app.camera.editor.feature.sticker.util.StorageMode;
import app.camera.editor.feature.ui.layers.data.context.SourceTemplate;
import app.camera.editor.media.filter.ColorFilterFactory;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TemplateCache {
    /**
     * The single shared manager; the recursive helpers call back through it, and Companion points
     * to this same object.
     */
    public final static TemplateManager INSTANCE = new TemplateManager(null);
    /** The same manager, under the name the "mine" list reads it by. */
    public final static TemplateManager Companion = INSTANCE;

    public static final class TemplateManager {
        public TemplateManager() {
        }

        /**
         * Returns null when the cache folder can't be resolved or isn't an existing directory.
         * Otherwise it returns a list, possibly empty, with one bean per subfolder holding both
         * preview.jpg and template.zip; plain files in the root are skipped.
         */
        public final List<LocalTemplateBean> loadTemplates() {
            String it = getCacheDir("cut_template");
            if (it == null) {
                return null;
            }
            File rootDir = new File(it);
            if (!rootDir.exists() || !rootDir.isDirectory()) {
                return null;
            }
            File[] files = rootDir.listFiles();
            ArrayList<LocalTemplateBean> list = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    // A null entry yields null, which is not equal to true, so it is skipped like
                    // a plain file.
                    if (Intrinsics.areEqual(file == null ? null : Boolean.valueOf(file.isDirectory()), true)) {
                        String previewPath = file.getAbsolutePath() + File.separator + "preview.jpg";
                        String zipPath = file.getAbsolutePath() + File.separator + "template.zip";
                        if (new File(previewPath).exists() && new File(zipPath).exists()) {
                            LocalTemplateBean bean = new LocalTemplateBean();
                            String path = file.getPath();
                            // the id is everything after the first '-' of the path
                            if (StringsKt.contains(path, "-", false)) {
                                // The search runs over the whole path, not just the folder name:
                                // "/x/cut_template/template-ab" gives "ab", but a '-' in any
                                // parent folder is found first. Folders named with '_', as
                                // getTemplateDir makes them, get no id.
                                String id = path.substring(StringsKt.indexOf(path, "-", 0, false) + 1);
                                bean.setId(id);
                            }
                            bean.setPreviewPath(previewPath);
                            bean.setZipPath(zipPath);
                            list.add(bean);
                        }
                    }
                }
            }
            try {
                // Sorts by the beans' natural order; if they can't be compared, the exception is
                // swallowed and the list keeps the order listFiles gave.
                CollectionsKt.sort(list);
            } catch (Exception e) {
            }
            return list;
        }

        public final void saveTemplate(TemplateItem item, boolean isVip) {
            TemplateItem templateItem = item;
            if (item == null) {
                return;
            }
            String it = ensureDir(getCacheDir("cut_template"));
            if (it == null) {
                return;
            }
            // When isScopedStorage() is true, each save gets a fresh timestamped folder. Otherwise
            // the folder is keyed by the item's context id, or by the current millis when there is
            // no context, so saving the same context again reuses one folder.
            boolean localSave = StorageMode.isScopedStorage();
            String rootPrefix = Intrinsics.stringPlus(it, File.separator);
            String templateRoot;
            if (!localSave) {
                SourceTemplate context = templateItem.context;
                templateRoot = context == null ? getTemplateDir(String.valueOf(System.currentTimeMillis())) : getTemplateDir(context.getId());
            } else {
                templateRoot = ensureDir(Intrinsics.stringPlus(rootPrefix, nextTemplateName()));
            }
            // Set before anything is written; it matches the archive produced at the end, since
            // zipFolder appends ".zip" to templateRoot/template.
            templateItem.zipPath = templateRoot == null ? null : Intrinsics.stringPlus(templateRoot, File.separator + "template.zip");
            if (!localSave) {
                // Clears only the files of a reused folder; File.delete fails on a non-empty
                // subfolder, so such a subfolder stays.
                File[] list = new File(templateRoot == null ? "" : templateRoot).listFiles();
                if (list != null) {
                    for (File oldFile : list) {
                        if (oldFile != null) {
                            oldFile.delete();
                        }
                    }
                }
            }
            // Staging folder; mkdirs here also creates templateRoot when getTemplateDir returned a
            // path not yet on disk.
            String metaRoot = ensureDir(templateRoot + File.separator + "template");
            // The preview sits beside the archive rather than inside it, which is what
            // loadTemplates checks for.
            saveBitmap(templateRoot, templateItem.preview, "preview.jpg", Bitmap.CompressFormat.JPEG);
            writeFile(metaRoot, "config.json", templateItem.configJson);
            BackgroundLayer backgroundLayer = templateItem.background;
            // Every bitmap save in this method passes mask 8, so layers and stickers are stored as
            // WEBP while only the preview is JPEG. Null bitmaps or file names are skipped inside
            // saveBitmap.
            saveBitmapDefault(this, metaRoot, backgroundLayer == null ? null : backgroundLayer.bitmap, backgroundLayer == null ? null : backgroundLayer.fileName, (Bitmap.CompressFormat) null, 8, (Object) null);
            if (backgroundLayer != null) {
                Iterable<StickerItem> layerStickers = backgroundLayer.layerStickers;
                if (layerStickers != null) {
                    for (StickerItem s : layerStickers) {
                        saveBitmapDefault(INSTANCE, metaRoot, s == null ? null : s.bitmap, s == null ? null : s.fileName, (Bitmap.CompressFormat) null, 8, (Object) null);
                    }
                }
            }
            Iterable<StickerItem> stickers = templateItem.stickers;
            if (stickers != null) {
                for (StickerItem s2 : stickers) {
                    Iterable<StickerItem> children = s2.children;
                    if (children != null) {
                        for (StickerItem child : children) {
                            saveBitmapDefault(INSTANCE, metaRoot, child == null ? null : child.bitmap, child == null ? null : child.fileName, (Bitmap.CompressFormat) null, 8, (Object) null);
                        }
                    }
                    // Children are written first. The sticker itself is saved as is unless the
                    // flag is true and its state type is 1; in that case a copy tinted with the
                    // R.color.jf colour is written under the same file name.
                    if (!isVip || s2.state.type != 1) {
                        saveBitmapDefault(INSTANCE, metaRoot, s2 == null ? null : s2.bitmap, s2 == null ? null : s2.fileName, (Bitmap.CompressFormat) null, 8, (Object) null);
                    } else {
                        int color = ContextCompat.getColor(CameraApp.Companion.getInstance(), R.color.jf);
                        saveBitmapDefault(INSTANCE, metaRoot, ColorFilterFactory.tint(s2 == null ? null : s2.bitmap, color), s2 == null ? null : s2.fileName, (Bitmap.CompressFormat) null, 8, (Object) null);
                    }
                }
            }
            // Entries are named by file name alone (see addToZip). Deleting the staging folder
            // afterwards leaves preview.jpg and template.zip in the template folder.
            zipFolder(metaRoot, templateRoot + File.separator + "template");
            deleteRecursive(metaRoot, true);
        }

        @SuppressLint({"SimpleDateFormat"})
        public final String timestamp() {
            // No year, and resolution of one second: two saves with isScopedStorage() true within
            // the same second get the same folder name, and the second overwrites the first's
            // files.
            SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm:ss");
            String format = sdr.format(new Date());
            return format;
        }

        /**
         * Any null argument makes this a no-op. An existing file is deleted first, then the bitmap
         * is compressed at quality 80; errors are printed, not thrown.
         */
        public final void saveBitmap(String file, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
            if (file == null || fileName == null || bitmap == null) {
                return;
            }
            File f = new File(file + File.separator + fileName);
            if (f.exists()) {
                f.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(f);
                if (bitmap.compress(format, 80, out)) {
                    out.flush();
                    out.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        // Bit 8 of the mask stands for the omitted format, which then falls back to WEBP
        public static void saveBitmapDefault(TemplateManager templateManager, String dir, Bitmap bitmap, String fileName, Bitmap.CompressFormat compressFormat, int mask, Object marker) {
            Bitmap.CompressFormat compressFormat2;
            // Any mask with bit 8 set ignores compressFormat; without it, the given format,
            // possibly null, is passed on.
            if ((mask & 8) != 0) {
                compressFormat2 = Bitmap.CompressFormat.WEBP;
            } else {
                compressFormat2 = compressFormat;
            }
            templateManager.saveBitmap(dir, bitmap, fileName, compressFormat2);
        }

        public final String nextTemplateName() {
            // "template-" plus timestamp(), so loadTemplates reads the timestamp text as the id,
            // provided no earlier '-' occurs in the path.
            return Intrinsics.stringPlus("template-", timestamp());
        }

        /**
         * A file becomes an entry named srcFile alone; a folder recurses into each child with path
         * extended by srcFile, so nested entries lose their folder prefix. Example: zipFolder on
         * ".../t/template" calls addToZip(".../t/", "template"), which recurses to
         * addToZip(".../t/template/", "config.json") and stores "config.json" at the archive root.
         */
        public final void addToZip(String path, String srcFile, ZipOutputStream zip) {
            if (zip == null || path == null || srcFile == null) {
                return;
            }
            try {
                File folder = new File(Intrinsics.stringPlus(path, srcFile));
                if (folder.isFile()) {
                    ZipEntry zipEntry = new ZipEntry(srcFile);
                    FileInputStream input = new FileInputStream(folder);
                    zip.putNextEntry(zipEntry);
                    // Copies in 2048-byte chunks until read returns -1, then closes the entry and
                    // the input.
                    byte[] buf = new byte[2048];
                    while (true) {
                        int len = input.read(buf);
                        if (len != -1) {
                            zip.write(buf, 0, len);
                        } else {
                            zip.closeEntry();
                            input.close();
                            return;
                        }
                    }
                } else {
                    String[] fileList = folder.list();
                    // empty folders still get an entry of their own
                    if (fileList == null || fileList.length == 0) {
                        zip.putNextEntry(new ZipEntry(Intrinsics.stringPlus(srcFile, File.separator)));
                        zip.closeEntry();
                    }
                    if (fileList != null) {
                        for (String fileName : fileList) {
                            INSTANCE.addToZip(path + srcFile + File.separator, fileName, zip);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is printed and ends only this call; the caller's loop goes on with the
                // siblings and the archive is still finished.
                e.printStackTrace();
            }
        }

        public final void zipFolder(String srcFileString, String zipFileString) {
            if (srcFileString == null || zipFileString == null) {
                return;
            }
            try {
                // FileOutputStream replaces any existing file at this path.
                ZipOutputStream zipOutputSteam = new ZipOutputStream(new FileOutputStream(new File(Intrinsics.stringPlus(zipFileString, ".zip"))));
                File file = new File(srcFileString);
                String parent = file.getParent();
                // Starting from the parent makes srcFile the folder's own name. With no parent,
                // path is null, addToZip writes nothing and the archive is left empty.
                addToZip(parent == null ? null : Intrinsics.stringPlus(parent, File.separator), file.getName(), zipOutputSteam);
                zipOutputSteam.finish();
                zipOutputSteam.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Null arguments make this a no-op; content is written as UTF-8, replacing what was there.
         * An IOException in the create branch is ignored, while one from writing an existing file
         * propagates.
         */
        public final void writeFile(String root, String fileName, String content) {
            if (root == null || fileName == null || content == null) {
                return;
            }
            File file = new File(root + File.separator + fileName);
            if (file.exists()) {
                FilesKt.writeText(file, content, Charsets.UTF_8);
                return;
            }
            try {
                if (file.createNewFile()) {
                    FilesKt.writeText(file, content, Charsets.UTF_8);
                }
            } catch (IOException e) {
            }
        }

        /**
         * With self false, a directory's contents are removed but the directory is kept; children
         * are always removed with self true. A null or empty path returns at once, which also
         * covers null children mapped to "".
         */
        public final void deleteRecursive(String path, boolean self) {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            try {
                File file = new File(path == null ? "" : path);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            TemplateManager templateManager = INSTANCE;
                            String childPath = "";
                            if (f != null) {
                                String absolutePath = f.getAbsolutePath();
                                if (absolutePath != null) {
                                    childPath = absolutePath;
                                }
                            }
                            templateManager.deleteRecursive(childPath, true);
                        }
                    }
                }
                if (self) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        File[] files = file.listFiles();
                        // a directory is only removed once it is empty
                        if (files == null || files.length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null for a null path or when external storage isn't "mounted", even for paths
         * under internal storage. Otherwise it creates missing folders, without checking the
         * mkdirs result, and returns the absolute path.
         */
        public final String ensureDir(String path) {
            if (path == null) {
                return null;
            }
            if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                return null;
            }
            File it = new File(path);
            if (!it.exists()) {
                it.mkdirs();
            }
            return it.getAbsolutePath();
        }

        /**
         * When isScopedStorage() is false, the base is the app's internal files folder. Otherwise,
         * if external storage is mounted, it is the external cache folder on API 29 and later, or
         * the external storage root below that. line is appended as a subfolder.
         */
        public final String getCacheDir(String line) {
            String it;
            if (!StorageMode.isScopedStorage()) {
                return CameraApp.Companion.getInstance().getFilesDir().getPath() + File.separator + line;
            }
            if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                StringBuilder append = new StringBuilder();
                File externalCacheDir = CameraApp.Companion.getInstance().getExternalCacheDir();
                // A null external cache folder is appended as the text "null", giving the relative
                // path "null/<line>".
                it = append.append(externalCacheDir == null ? null : externalCacheDir.getPath()).append(File.separator).append(line).toString();
            } else {
                it = Environment.getExternalStorageDirectory().getPath() + File.separator + line;
            }
            return it;
        }

        /** The folder of the template {@code templateId} (as getTemplateDir). */
        public final String getPath(String templateId) {
            return getTemplateDir(templateId);
        }

        public final String getTemplateDir(String templateId) {
            // Builds "<cache>/cut_template/template_<id>" without creating the last folder, and
            // returns null when the cache folder can't be ensured. A null templateId gives the
            // suffix "null", since stringPlus turns null into that text.
            String dir = ensureDir(getCacheDir("cut_template"));
            String str = null;
            String concat = dir == null ? null : Intrinsics.stringPlus(dir, File.separator);
            String append = concat == null ? null : Intrinsics.stringPlus(concat, "template");
            if (append != null) {
                String prefix = Intrinsics.stringPlus(append, "_");
                if (prefix != null) {
                    str = Intrinsics.stringPlus(prefix, templateId);
                }
            }
            return str;
        }

        /**
         * The argument is ignored; this just delegates to the no-argument constructor, which is
         * how INSTANCE is created.
         */
        public TemplateManager(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
