/*
 * Static file helpers for a camera app. They build unused timestamped image paths under
 * DCIM/Camera, the app data folder or the image cache, and they read, write, copy and delete
 * files. Any path containing StorageVolumeScanner.removablePath while CameraPreferences has
 * SD-card saving on is treated as a Storage Access Framework path. Such paths are turned into
 * document URIs by taking the tree URI saved as the preference base URI and appending the path's
 * part after the removable root to its tree document id. Plain paths go through java.io.File. The
 * SAF entry points throw NoPermissionException when no base URI is stored or a document operation
 * fails, so configurePath must run before them.
 */
package app.cache.core.storage.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.ads.camera.core.storage.StorageVolumeScanner;
import app.cache.storage.CameraPreferences;
import app.cache.storage.NoPermissionException;
import app.cache.runtime.StringRes2;

import core.io.util.file.FileDeleter;

/**
 * Holds no fields. The shared state it reads is CameraPreferences (SD-card flag, base URI) and
 * StorageVolumeScanner.removablePath, so results change when either of those changes.
 */
public class FileUtils {
    /**
     * 拷贝文件
     *
     * @param oldPathName 原文件路径
     * @param newPathName 新文件路径
     */
    public static boolean copyFile(File oldPathName, File newPathName) throws Exception {
        // Opening the output stream creates or truncates the target. Both streams are handed to
        // copyStream, which closes them after a full copy, so the result is true or an exception.
        FileInputStream inputStream = new FileInputStream(oldPathName);
        FileOutputStream outputStream = new FileOutputStream(newPathName);
        return copyStream(inputStream, outputStream);
    }

    /**
     * 构造外部文件目录
     *
     * @param child 相对DCIM的目录名
     */
    public static File getDcimDirectory(String child) {
        // The child is appended with no separator, so it must start with "/": "/Camera" gives
        // ".../DCIM/Camera". The mkdirs result is ignored, so the returned File may not exist.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + child);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getAppDataDir(Context context) {
        // The folder is the app's private data directory plus one sub-folder named after the
        // app_name string, created on demand.
        File file = new File(context.getApplicationInfo().dataDir + File.separator
                + context.getString(StringRes2.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // 清空应用数据目录
    public static void clearAppDataDir(Context context) {
        try {
            // getAppDataDir recreates the folder if it is missing, so the exists check only fails
            // if that creation failed. Any error from the deletion is swallowed.
            File appDataDir = getAppDataDir(context);
            if (appDataDir.exists()) {
                FileDeleter.deleteFile(appDataDir);
            }
        } catch (Exception e) {

        }
    }

    public static String getDcimPath(String child) {
        return getDcimDirectory(child).getAbsolutePath();
    }

    public static String createPngFile(String dir) {
        // Only the path is chosen; no file is created. The result is null when the DCIM sub-folder
        // can't be made, and dir follows the leading-slash rule of getDcimDirectory.
        String path = null;
        int i = 0;
        File cameraDir = FileUtils.getDcimDirectory(dir);
        if (cameraDir.exists() || cameraDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The first candidate is IMG_<yyyyMMdd_HHmmss>_0.png. If it is taken, the loop tries
            // names with counter i from 0 upward until one is free, so several shots in the same
            // second get distinct names.
            String fileName = "IMG_" + timeStamp + "_0" + ".png";
            File imageFile = new File(cameraDir.getPath() + File.separator + fileName);
            while (imageFile.exists()) {
                fileName = "IMG_" + timeStamp + "_" + i + ".png";
                imageFile = new File(cameraDir.getPath() + File.separator + fileName);
                i++;
            }

            path = imageFile.getAbsolutePath();
        }

        return path;
    }

    public static String getCacheImageDir(Context context) {
        // The external cache is used only when storage is mounted read-write and the platform
        // returns a directory. Otherwise the internal cache is the root.
        File cacheDir = isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        File rootDirFile = cacheDir == null ? context.getCacheDir() : cacheDir;
        File imgCacheDir = new File(rootDirFile.getPath() + File.separator + "img_cache");
        // mkdir makes just this one level, which works because the cache root already exists. Null
        // tells the caller the folder could not be made.
        if (!imgCacheDir.exists() && !imgCacheDir.mkdir()) {
            return null;
        }

        return imgCacheDir.getAbsolutePath();
    }

    // 先在媒体库中查找已有记录，找不到时插入新记录
    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = null;
        try {
            // Looks up an existing MediaStore image row whose _data column equals the absolute
            // path. Only the _id column is needed to build the content URI.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // If the _id column were missing, getColumnIndex gives -1 and getInt throws,
                    // which returns null here instead of inserting.
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
                } catch (Exception ex) {
                    return null;
                } finally {
                    cursor.close();
                }
            }
            // No matching row: the file is registered as a new image. A failed query also falls
            // back to this path.
            return insertImage(context, file, filePath);
        } catch (Exception ex) {
            return insertImage(context, file, filePath);
        } finally {
            if (cursor != null) {
                // Closes the cursor on the no-row and exception paths. The found-row path has
                // already closed it in the inner finally.
                cursor.close();
            }
        }
    }

    public static Uri insertImage(Context context, File file, String filePath) {
        // A missing file yields null without touching MediaStore. Insert failures are swallowed
        // and also yield null.
        if (file.exists()) {
            ContentValues newValues = new ContentValues();
            newValues.put(MediaStore.Images.ImageColumns.DATA, filePath);
            try {
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newValues);
            } catch (Exception ex) {
            }
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setImageSize(ContentValues values, int width, int height) {
        // Width and height are stored under raw column names, and only when the platform flag
        // allows it. Otherwise values is left unchanged.
        if (StoragePlatformSupport.IMAGE_SIZE_SUPPORTED) {
            values.put("width", Integer.valueOf(width));
            values.put("height", Integer.valueOf(height));
        }
    }

    public static boolean isExternalStorageMounted() {
        String sdStatus = Environment.getExternalStorageState();
        // Only a read-write mount counts, so a read-only card reports false.
        if (sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static int getStorageLevel() {
        // Returns one of three levels: 3 means more than 5 MiB (5,242,880 bytes) free, 2 means the
        // SD card is low, 1 means internal storage is low. For example, 4 MiB free on the card
        // with SD saving on gives 2.
        String rootPath = StorageVolumeScanner.removablePath;
        if (rootPath != null && CameraPreferences.getInstance().isSaveInSdCard()) {
            return StorageVolumeScanner.getAvailableSize(rootPath) > 5 * 1024 * 1024 ?
                    3 : 2;
        } else {
            // Internal storage uses >= while the card uses >. The negative error codes of
            // getAvailableStorageSize all land on level 1.
            return FileUtils.getAvailableStorageSize() >= 5 * 1024 * 1024 ?
                    3 : 1;
        }
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean fileExists(String fileName) {
        // A null or empty name is false rather than an attempt to check the current directory.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        return fileExists(new File(fileName));
    }

    public static byte[] readFileBytes(String fileName) throws IOException {
        File f = new File(fileName);
        // The length comes from File.length, which is 0 for a missing file. The FileInputStream
        // below then throws FileNotFoundException.
        long sz = f.length();

        if (sz > Integer.MAX_VALUE) {
            System.out.println("file too big...");
            return null;
        }

        FileInputStream fi = new FileInputStream(f);
        byte[] buffer = new byte[(int) sz];
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked, so the loop keeps filling from offset until the
        // buffer is full or read returns -1 at end of file.
        while (offset < buffer.length
                && (numRead = fi.read(buffer, offset, buffer.length - offset)) >= 0) {
            // 读取
            offset += numRead;
        }

        // Fewer bytes than the earlier length, for example because the file shrank meanwhile, is
        // reported as an IOException.
        if (offset != buffer.length) {
            throw new IOException("Could not completely read file "
                    + f.getName());
        } else {
            fi.close();
        }

        return buffer;
    }

    public static void configurePath(String dir) {
        // The stored string must be a SAF tree URI. getDocumentUri parses it, and the SAF branches
        // throw NoPermissionException while it is empty.
        CameraPreferences.getInstance().setBaseUri(dir);
    }

    public static long getAvailableStorageSize() {
        // Returns free bytes on the volume holding DCIM/Camera. The codes are -2 while the card is
        // being checked, -1 when not mounted or the folder isn't writable, and -3 when StatFs
        // fails.
        long retvalue = -1;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_CHECKING)) {
            return -2;
        } else if (state.equals(Environment.MEDIA_MOUNTED)) {//获取DCIM/Camera所在存储的可用空间
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+"/Camera";
            File file = new File(path);
            // Creates DCIM/Camera as a side effect, so the writability check has a real directory
            // to test.
            file.mkdirs();
            if (file.isDirectory() && file.canWrite()) {
                StatFs statfs = null;
                try {
                    statfs = new StatFs(path);
                    long blocksize = statfs.getBlockSize();
                    long totalblocks = statfs.getAvailableBlocks();
                    // Free space is available blocks times block size, for example 1,000 blocks of
                    // 4,096 bytes gives 4,096,000 bytes.
                    retvalue = totalblocks * blocksize;
                    return retvalue;
                } catch (Exception e) {
                    retvalue = -3;
                    return retvalue;
                }
            } else retvalue = -1;
            return retvalue;
        } else
            return retvalue;
    }

    @NonNull
    public static File getCameraDirectory() {
        // The same DCIM/Camera folder as the space check. It is non-null but may still not exist
        // if mkdirs fails.
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }

        return cameraDir;
    }


    /**
     * 复制文件或文件夹
     *
     * @param oldPathName 原文件（夹）路径
     * @param newPathName 新文件（夹）路径
     */
    public static boolean copyFiles(String oldPathName, String newPathName)
            throws Exception {
        File oldFile = new File(oldPathName);
        File newFile = new File(newPathName);

        // A single file is copied directly to the target path. Anything else is treated as a
        // folder.
        if (oldFile.isFile()) {
            return copyFile(oldFile, newFile);
        }

        if (!newFile.exists()) {
            // The target folder is created before listing the source, so a missing source still
            // leaves an empty target folder and then returns false.
            newFile.mkdirs();
        }
        File[] files = oldFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // Stops at the first file that fails to copy. Failures inside a nested folder
                    // don't change this method's result.
                    if (!copyFile(new File(file.getPath()), new File(newPathName
                            + "/" + file.getName()))) {
                        return false;
                    }

                }
                if (file.isDirectory()) {
                    copyFiles(file.getPath(), newPathName + "/" + file.getName());

                }
            }
        } else {
            // listFiles is null when the source is not a readable directory.
            return false;
        }

        return true;
    }

    /**
     * 创建相机拍的照片文件
     */
    public static String createCameraImageFile(Context context, String photoPrefix) {
        String path = null;
        int i = 0;
        File cameraDir = null;
        // The card's DCIM/Camera is used only when a removable volume was found and the user chose
        // SD saving.
        String rootDir = StorageVolumeScanner.removablePath;
        if (rootDir != null && CameraPreferences.getInstance().isSaveInSdCard()) {
            cameraDir = FileUtils.getCameraFolder(context);
            // If the card folder can't be prepared, SD saving is switched off in preferences, so
            // later calls go straight to internal DCIM/Camera.
            if (cameraDir == null) {
                CameraPreferences.getInstance().setSaveInSdCard(false);
                cameraDir = FileUtils.getCameraDirectory();
            }
        } else {
            cameraDir = FileUtils.getCameraDirectory();
        }
        if (cameraDir != null && (cameraDir.exists() || cameraDir.mkdirs())) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // photoPrefix is appended after the counter, so ".jpg" gives IMG_<timestamp>_0.jpg.
            // Collisions step the counter as in createPngFile.
            String fileName = "IMG_" + timeStamp + "_0" + photoPrefix;
            File imageFile = new File(cameraDir.getPath() + File.separator + fileName);
            while (imageFile.exists()) {
                fileName = "IMG_" + timeStamp + "_" + i + photoPrefix;
                imageFile = new File(cameraDir.getPath() + File.separator + fileName);
                i++;
            }

            path = imageFile.getAbsolutePath();
        }

        return path;
    }

    // 返回相机目录下 "IMG_beauty_" 前缀的路径
    public static String createCameraImageFile(Context context) {
        File cameraDir;
        // Uses the same folder choice and the same preference reset as the overload above.
        if (StorageVolumeScanner.removablePath != null && CameraPreferences.getInstance().isSaveInSdCard()) {
            cameraDir = FileUtils.getCameraFolder(context);
            if (cameraDir == null) {
                CameraPreferences.getInstance().setSaveInSdCard(false);
                cameraDir = FileUtils.getCameraDirectory();
            }
        } else {
            cameraDir = FileUtils.getCameraDirectory();
        }
        if (!cameraDir.exists() && !cameraDir.mkdirs()) {
            return null;
        }
        // Returns a fixed IMG_beauty_ path in the chosen folder, with no timestamp or counter.
        // Null means the folder could not be made.
        return new File(cameraDir.getPath() + File.separator + "IMG_beauty_").getAbsolutePath();
    }

    public static boolean delete(File file) {
        if (!FileUtils.fileExists(file)) {
            // A null or already missing file counts as deleted.
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }

        final File[] children = file.listFiles();
        boolean success = true;
        if (children != null) {
            for (File child : children) {
                // The non-short-circuit & keeps deleting the remaining children after one fails,
                // and the folder itself is still attempted. Any single failure makes the result
                // false.
                success &= FileUtils.delete(child);
            }
        }

        return success & file.delete();
    }

    public static boolean delete(String file) {
        // An empty string gives false, while a null File given to the other overload gives true.
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        return FileUtils.delete(new File(file));
    }

    public static String readInternalFile(Context context, String file,
                                          long maxFileSize) {
        String retval = null;
        BufferedReader in = null;
        try {
            // Resolves the name inside the app's private files folder.
            File f = context.getFileStreamPath(file);
            // A maxFileSize of 0 or less disables the size limit. A missing or oversized file
            // yields null.
            if (!f.exists() || (maxFileSize > 0 && f.length() > maxFileSize)) {
                return null;
            }

            in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(f)));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = in.readLine()) != null) {
                // Lines are joined with "\n", so "\r\n" endings become "\n" and a trailing newline
                // is dropped. Any read error leaves null, and the platform default charset is
                // used.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }
            retval = sb.toString();
        } catch (Exception ex) {
        } finally {
            try {
                in.close();
            } catch (Exception ex) {
            }
        }

        return retval;
    }

    public static void writeTextFile(Context context, String content,
                                     String fileName) {
        OutputStreamWriter securityWriter = null;

        try {
            File securityFile = context.getFileStreamPath(fileName);
            if (securityFile.exists()) {
                // The old file is removed first, so a failed write leaves no file rather than the
                // old content. Errors are swallowed, and the text is written in the platform
                // default charset.
                securityFile.delete();
            }

            securityWriter = new OutputStreamWriter(new FileOutputStream(
                    securityFile));
            securityWriter.write(content);
        } catch (Exception e) {

        } finally {
            try {
                securityWriter.close();
            } catch (Exception e) {

            }
        }
    }

    public static void deleteInternalFile(Context context, String file) {
        try {
            // Missing files and delete failures are both silent. The name is resolved in the
            // private files folder.
            File f = context.getFileStreamPath(file);
            if (!f.exists()) {
                return;
            }

            f.delete();
        } catch (Exception e) {

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyStream(FileInputStream fileInputStream, FileOutputStream fileOutputStream) throws Exception {
        FileChannel inFileChannel = fileInputStream.getChannel();
        FileChannel outFileChannel = fileOutputStream.getChannel();

        // Copies in chunks of at most 2 MiB (2,097,152 bytes), sized down for the last chunk. A 5
        // MiB file goes as 2, 2 and 1 MiB.
        int capability = 2 * 1024 * 1024;
        while (true) {
            // The loop relies on each read advancing the input position. An empty input ends at
            // once with an empty output.
            if (inFileChannel.position() == inFileChannel.size()) {
                break;
            }

            if ((inFileChannel.size() - inFileChannel.position()) < capability)
                capability = (int) (inFileChannel.size() - inFileChannel
                        .position());
            else
                capability = 2 * 1024 * 1024;

            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(capability);
            // A fresh direct buffer is read into, flipped through the Buffer type so the call
            // links on runtimes where ByteBuffer lacks a covariant flip, then written.
            inFileChannel.read(byteBuffer);
            ((Buffer) byteBuffer).flip();
            outFileChannel.write(byteBuffer);
            // force(false) flushes the written content to storage after each chunk without also
            // forcing metadata.
            outFileChannel.force(false);
        }

        // Closes both channels and both streams, so callers must not reuse the streams they passed
        // in.
        inFileChannel.close();
        outFileChannel.close();
        fileInputStream.close();
        fileOutputStream.close();
        return true;
    }


    public static String createImageFile(Context context, String photoPrefix) {
        String path = null;
        int i = 0;
        // Same naming scheme as the camera variant, but in the app's private data sub-folder, with
        // no SD-card handling.
        File appDataDir = FileUtils.getAppDataDir(context);
        if (appDataDir.exists() || appDataDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + timeStamp + "_0" + photoPrefix;
            File imageFile = new File(appDataDir.getPath() + File.separator + fileName);
            while (imageFile.exists()) {
                fileName = "IMG_" + timeStamp + "_" + i + photoPrefix;
                imageFile = new File(appDataDir.getPath() + File.separator + fileName);
                i++;
            }

            path = imageFile.getAbsolutePath();
        }
        return path;
    }

    /** A new picture file in the camera folder (the camera edit page's gallery mode). */
    public static String createExternalPath(Context context, String ext) {
        // Like createCameraImageFile, this may switch SD saving off when the card folder can't be
        // prepared.
        return createCameraImageFile(context, ext);
    }

    /** A new picture file in the app's data folder. */
    public static String createInternalPath(Context context, String ext) {
        return createImageFile(context, ext);
    }

    public static Uri getUri(String filePath) {
        File file = new File(filePath);
        if(isSafPath(filePath)){
            return getDocumentUri(filePath);
        }else {
            return Uri.fromFile(file);
        }
    }

    static public String getMimeType(String url) {
        String type = null;
        // The extension comes from the URL-style path, so "a/b.jpg" yields "jpg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
            // jpg 扩展名统一返回 "image/jpg"
            if ("jpg".equals(extension) && "image/jpeg".equals(type)) {
                // The "jpg" extension reports "image/jpg" instead of the platform's "image/jpeg".
                // Other extensions keep the platform type.
                type = "image/jpg";
            }
        }
        return type;
    }

    public static String getRelativePath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Drops everything up to and including the removable root. With root "/storage/sd",
            // "/storage/sd/DCIM/Camera" gives "/DCIM/Camera". It assumes the path contains the
            // root, as isSafPath checks.
            int indexOf = filePath.indexOf(StorageVolumeScanner.removablePath);
            return filePath.substring(indexOf + StorageVolumeScanner.removablePath.length());
        }
        return null;
    }
    public static FileOutputStream openOutputStream(Context context,String path) throws Exception{
        FileOutputStream stream;
        // For SAF paths, a stored base URI is the precondition. Without one the method throws
        // NoPermissionException instead of opening anything.
        String rootPath = CameraPreferences.getInstance().getBaseUri();
        if(isSafPath(path)){
            if (!TextUtils.isEmpty(rootPath)) {
                ContentResolver contentResolver = context.getContentResolver();
                DocumentFile documentFile =  FileUtils.getDocumentFile(context,path);
                // A missing document is created in its parent's document, with its MIME type taken
                // from the extension and its name from the last path part.
                if (!documentFile.exists()) {
                    File file = new File(path);
                    Uri uri2 = FileUtils.createDocument(context,getDocumentUri(file.getParent()), getMimeType(path), file.getName());
                    // The cast assumes the resolver returns a FileOutputStream. Any other stream
                    // type throws ClassCastException.
                    stream = (FileOutputStream) contentResolver.openOutputStream(uri2);
                } else {
                    stream = (FileOutputStream) contentResolver.openOutputStream(documentFile.getUri());
                }
            } else {
                throw new NoPermissionException();
            }
        }else {
            // Non-SAF paths open directly, which creates or truncates the file.
            stream = new FileOutputStream(path);
        }
        return stream;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyFile(Context context, String fromPath, String toPath) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        File outFile = new File(toPath);
        // The destination is resolved before the source, so a missing source leaves a newly
        // created, empty destination behind.
        if(isSafPath(toPath)){
            DocumentFile targetDocumentFile = FileUtils.getDocumentFile(context,toPath);
            if (!targetDocumentFile.exists()) {
                Uri targetUri = FileUtils.createDocument(context,getDocumentUri(outFile.getParent()), getMimeType(toPath), outFile.getName());
                fileOutputStream = (FileOutputStream) resolver.openOutputStream(targetUri);
            } else {
                fileOutputStream = (FileOutputStream) resolver.openOutputStream(targetDocumentFile.getUri());
            }
        }else{
            // For plain paths, createNewFile only creates a missing file. The FileOutputStream
            // then truncates any existing one.
            outFile.createNewFile();
            fileOutputStream = new FileOutputStream(toPath);
        }
        if(isSafPath(fromPath)){
            // The SAF source is opened through the resolver with the same FileInputStream cast
            // assumption as the output side.
            fileInputStream = (FileInputStream) resolver.openInputStream(getDocumentUri(fromPath));
        }else {
            fileInputStream = new FileInputStream(fromPath);
        }
        return copyStream(fileInputStream, fileOutputStream);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyTree(Context context, String fromPath, String toPath) throws Exception {
        File fromFile = new File(fromPath);
        // Mirrors copyFiles but sends each file through the SAF-aware copyFile.
        if (fromFile.isFile()) {
            return copyFile(context,fromPath, toPath);
        } else {
            File toFile = new File(toPath);
            if (!toFile.exists()) {
                if(isSafPath(toPath)){
                    // A missing SAF folder is created as a directory document under its parent,
                    // named after the last path part. Its trailing slash is ignored.
                    Uri treeUri = FileUtils.getDocumentUri(toFile.getParent());
                     FileUtils.createDocumentUri(context,treeUri, FileUtils.getFileName(toPath,true));
                }else {
                    FileUtils.ensureDirectory(new File(toPath));
                }
            }
            File[] files = fromFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        if (!copyFile(context,file.getAbsolutePath(), new File(toPath, file.getName()).getAbsolutePath())) {
                            return false;
                        }
                    } else if (file.isDirectory()) {
                        // A nested folder's result isn't checked. Only a failed direct file copy
                        // makes this return false.
                        copyTree(context,file.getAbsolutePath(), new File(toPath, file.getName()).getAbsolutePath());
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean copyPath(Context context, String fromPath, String toPath) throws Exception {
        // The plain File copy is used when the platform lacks SAF support or neither path is on
        // the removable volume.
        if (!StoragePlatformSupport.SAF_SUPPORTED || (!isSafPath(fromPath) && !isSafPath(toPath))) {
            return copyFiles(fromPath, toPath);
        } else {
            String rootPath = CameraPreferences.getInstance().getBaseUri();
            if (TextUtils.isEmpty(rootPath)) {
                throw new NoPermissionException();
            }

            // In the SAF branch a false result is turned into NoPermissionException, so this
            // branch returns only true or throws.
            if (!copyTree(context,fromPath, toPath)) {
                throw new NoPermissionException();
            }
        }
        return true;
    }

    public static boolean copyToFolder(Context context, String folder, String fileName) throws Exception {
        if (!StoragePlatformSupport.SAF_SUPPORTED || !isSafPath(folder)) {
            // Creates a folder named fileName inside folder, and succeeds if it already exists as
            // a folder.
            return ensureDirectory(new File(folder, fileName));
        } else {
            String rootPath = CameraPreferences.getInstance().getBaseUri();
            if (TextUtils.isEmpty(rootPath)) {
                throw new NoPermissionException();
            }

            // Creates a directory document under the folder's document, then confirms it through
            // DocumentFile. A missing result throws NoPermissionException.
            Uri uri = createDocumentUri(context,getDocumentUri(folder), fileName);
            DocumentFile documentFile =DocumentFile.fromSingleUri(context, uri);
            if (!documentFile.exists()) {
                throw new NoPermissionException();
            }
        }

        return true;
    }

    public static boolean deleteFile(Context context, String filePath) throws Exception {
        if (StoragePlatformSupport.SAF_SUPPORTED &&
                isSafPath(filePath)) {
            String rootPath = CameraPreferences.getInstance().getBaseUri();
            if (TextUtils.isEmpty(rootPath)) {
                throw new NoPermissionException();
            }

            // SAF deletion goes through the document, and a false result becomes
            // NoPermissionException.
            DocumentFile documentFile = FileUtils.getDocumentFile(context,filePath);
            if (!documentFile.delete()) {
                throw new NoPermissionException();
            }

            return true;
        } else {
            // Plain File.delete, which fails on a non-empty folder, unlike the recursive delete
            // above.
            return new File(filePath).delete();
        }
    }

    @Nullable
    public static File getCameraFolder(Context context) {
        try {
            String externalRootDir = StorageVolumeScanner.removablePath;
            // Targets DCIM/Camera on the removable volume. An existing folder is returned without
            // further checks.
            File dcimDir = new File(externalRootDir + File.separator + Environment.DIRECTORY_DCIM + "/Camera/");
            if (dcimDir.exists()) {
                return dcimDir;
            }

            File dcimRoot = new File(externalRootDir + File.separator + Environment.DIRECTORY_DCIM + File.separator);
            // Creates DCIM first if needed, then Camera inside it. Both go through copyToFolder,
            // so SAF is used when these are SAF paths.
            boolean isDirOk = dcimRoot.exists() || FileUtils.copyToFolder(context,externalRootDir, Environment.DIRECTORY_DCIM);
            boolean cameraRoot = isDirOk && FileUtils.copyToFolder(context,externalRootDir + File.separator + Environment.DIRECTORY_DCIM, "Camera");

            // Null here, or from any exception, makes createCameraImageFile fall back to internal
            // storage and switch SD saving off.
            return cameraRoot ? new File(externalRootDir + File.separator + Environment.DIRECTORY_DCIM + "/Camera/") : null;
        } catch (Exception ex) {
        }

        return null;
    }

    public static boolean ensureDirectory(File dirFile) {
        // && binds tighter than ||, so an existing folder is true and anything else depends on
        // mkdirs. An existing regular file therefore gives false.
        return dirFile.exists() && dirFile.isDirectory() || dirFile.mkdirs();
    }


    public static String getFileName(String filePath, boolean regardTrailingSlash) {
        // Examples: "/a/b" gives "b", "/x" gives "x", "/" and "name" come back unchanged.
        int pathSeperatorPos = filePath.lastIndexOf('/');

        if (pathSeperatorPos != -1 && !TextUtils.equals(filePath, "/")) {
            if (pathSeperatorPos == 0 && filePath.length() > 1) {
                return filePath.substring(1);
            } else if (pathSeperatorPos == filePath.length() - 1
                    && regardTrailingSlash) {
                return getFileName(
                        filePath.substring(0, filePath.length() - 1),
                        regardTrailingSlash);
            } else {
                return filePath.substring(pathSeperatorPos + 1);
            }
        }

        return filePath;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSecondaryTreeUri(Uri treeUri) {
        if (isTreeUri(treeUri)) {
            String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
            // The tree document id is split on ':'. "primary:" or "vol:DCIM" gives false, while a
            // bare volume root such as "vol:" splits to one part and gives true.
            String[] uriPath = treeDocumentId.split(":");
            return uriPath.length == 1 && !"primary".equalsIgnoreCase(uriPath[0]);
        }

        return false;
    }

    public static boolean isTreeUri(Uri uri) {
        List<String> paths = uri.getPathSegments();
        // Requires a path like /tree/<id>, where the first segment is "tree" and at least one more
        // segment follows.
        return paths.size() >= 2 && "tree".equals(paths.get(0));
    }

    public static boolean isSafPath(String filePath) {
        // With SD saving off, no path counts as SAF. SAF support isn't checked here; copyPath,
        // copyToFolder and deleteFile check it themselves.
        boolean support = CameraPreferences.getInstance().isSaveInSdCard();
        if(!support){
            return false;
        }
        String rootPath = StorageVolumeScanner.removablePath;
        // True whenever the removable root appears anywhere in the path, which also covers the
        // startsWith case.
        return !TextUtils.isEmpty(filePath) &&
                !TextUtils.isEmpty(rootPath) &&
                (filePath.startsWith(rootPath) || filePath.indexOf(rootPath) >= 0);
    }

    public static final boolean isDirectoryPath(String path) {
        // Null, empty or missing paths are false before any directory check.
        if (!FileUtils.fileExists(path)) {
            return false;
        } else {
            File fSource = new File(path);
            return fSource.isDirectory();
        }
    }

    public static boolean prepareDirectory(String dirPath) {
        return prepareDirectory(dirPath, false);
    }

    public static boolean prepareDirectory(String dirPath, boolean overwrite) {
        File newDir = new File(dirPath);
        // An existing folder is accepted as is. An existing non-folder fails unless overwrite is
        // true, in which case it is deleted recursively first.
        if (FileUtils.fileExists(dirPath)) {
            if (FileUtils.isDirectoryPath(dirPath)) {
                return true;
            } else {
                if (!overwrite) {
                    return false;
                } else {
                    FileUtils.delete(newDir);
                }
            }
        }
        try {
            newDir.mkdirs();
        }catch (Exception e){
            e.printStackTrace();
        }
        // The result is whether anything exists at the path after mkdirs, which also catches
        // mkdirs failures.
        return FileUtils.fileExists(newDir);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static DocumentFile getDocumentFile(Context context,String filePath){
        // DocumentFile.fromSingleUri doesn't check that the document exists, so callers test
        // exists() themselves.
        Uri documentUri = getDocumentUri(filePath);
        DocumentFile parent = DocumentFile.fromSingleUri(context, documentUri);
        return parent;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri getDocumentUri(String filePath){
        // The base URI must be a stored tree URI. A null string makes Uri.parse throw, and
        // getTreeDocumentId throws IllegalArgumentException for a non-tree URI.
        String mFinalPath = CameraPreferences.getInstance().getBaseUri();
        Uri treeUri = Uri.parse(mFinalPath);
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        // The document id is the tree id plus the relative path. A tree id "X:" with
        // "/DCIM/Camera" gives "X:/DCIM/Camera".
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(mFinalPath),
                documentId + getRelativePath(filePath));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri createDocument(Context context,Uri parentsUri,String mimeType,String displayName){
        Uri newFileUri = null;
        try {
            // A FileNotFoundException is printed and yields null. Other exceptions reach the
            // caller.
            newFileUri = DocumentsContract.createDocument(context.getContentResolver(), parentsUri, mimeType, displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return newFileUri;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri createDocumentUri(Context context,Uri treeUri,String displayName) {
        Uri newFileUri = null;
        try {
            // Same as createDocument, but uses the directory MIME type, so a folder document is
            // created.
            newFileUri = DocumentsContract.createDocument(context.getContentResolver(), treeUri, DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return newFileUri;
    }

    public static String createCacheImageFile(Context context, String photoPrefix) {
        String path = null;
        int i = 0;
        // Uses the same cache root choice and img_cache folder as getCacheImageDir, with the same
        // naming loop as the other image creators. Null means the folder could not be made.
        File cacheDir = isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        File rootDirFile = cacheDir == null ? context.getCacheDir() : cacheDir;
        File imgCacheDir = new File(rootDirFile.getPath() + File.separator + "img_cache");
        if (imgCacheDir.exists() || imgCacheDir.mkdir()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + timeStamp + "_0" + photoPrefix;
            File imageFile = new File(imgCacheDir.getPath() + File.separator + fileName);
            while (imageFile.exists()) {
                fileName = "IMG_" + timeStamp + "_" + i + photoPrefix;
                imageFile = new File(imgCacheDir.getPath() + File.separator + fileName);
                i++;
            }
            path = imageFile.getAbsolutePath();
        }

        return path;
    }
}
