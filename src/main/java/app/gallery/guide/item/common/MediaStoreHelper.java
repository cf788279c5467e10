package app.gallery.guide.item.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.corelab.fornax.Fornax;

import app.gallery.guide.item.model.Album;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.Video;
import app.cache.util.AppFacade;
import app.cache.storage.EventBus;
import app.cache.storage.Logger;
import app.cache.guide.storage.util.FileUtils;
import app.cache.guide.io.StorageCompat;
import app.cache.guide.item.image.BitmapUtils;

/**
 * Static MediaStore query helpers for images, videos and albums. Most loaders swallow exceptions
 * and return whatever list was built so far, so callers get an empty or partial list rather than
 * an error.
 */
public class MediaStoreHelper {
    // 静态缓存：用于存储贴纸图片列表，避免频繁重复扫描
    public static ArrayList<AdView> cachedStickers = new ArrayList<>();
    public static long lastStickerLoadTime = 0;  // 上次加载贴纸的时间戳

    /**
     * 加载相册（Album）列表，并按关键字优先级排序
     * @param context 上下文
     * @param contentUri 指定的多媒体内容URI（如EXTERNAL_CONTENT_URI）
     * @return 排好序的相册列表
     */
    public static ArrayList<Album> loadAlbums(Context context, Uri contentUri) {
        ArrayList<Album> priorityAlbums = new ArrayList<>();   // 关键字匹配的相册
        List<Album> otherAlbums = new ArrayList<>(); // 非关键字匹配的相册
        Set<Long> bucketIds = new HashSet<>();             // 已处理过的相册Bucket_ID集合，避免重复

        Cursor cursor = null;
        try {
            // 查询相册信息
            String[] albumProjection = new String[]{
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE
            };
            String selection = MediaStore.Images.Media.MIME_TYPE + " IN(?,?,?)";   // 仅查询JPG/PNG格式文件
            String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg"};
            String sortOrder = getSortOrder();   // 排序方式（按时间倒序）
            // 执行查询
            cursor = context.getContentResolver().query(contentUri, albumProjection, selection, selectionArgs, sortOrder);

            // The sort and merge happen only when at least one row exists. Otherwise an empty list
            // is returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    String bucketDisplayName = cursor.getString(columnIndex);
                    // 跳过名称为空的相册
                    if (bucketDisplayName == null || bucketDisplayName.length() <= 0) {
                        continue;
                    }
                    // Reads column 2, DATE_MODIFIED, by position, so the projection order must not
                    // change. The value is in seconds; for example 1,700,000,000 becomes
                    // 1,700,000,000,000 ms.
                    long dateModified = cursor.getLong(2) * 1000;  // 相册最后修改时间（转换为毫秒）
                    int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);  // 文件路径
                    String filePath = cursor.getString(dataIndex);

                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    long bucketIdValue = cursor.getLong(bucketIdIndex);
                    // 避免重复处理同一相册
                    if (bucketIds.contains(bucketIdValue)) {
                        continue;
                    }
                    bucketIds.add(bucketIdValue);

                    Album album = new Album();
                    album.setBucketName(bucketDisplayName);   // 相册名
                    // 标记SD卡上的相册（名称后加"(SD)"）
                    boolean isSdAlbum = false;
                    if (bucketDisplayName != null && filePath != null) {
                        isSdAlbum = isOnRemovableVolume(context, filePath);
                    }
                    if (isSdAlbum) {
                        album.setBucketName(bucketDisplayName + "(SD)");   // 明确区分SD卡文件
                    }
                    album.setBucketId(bucketIdValue);    // 相册唯一标识
                    album.setId(bucketIdValue);
                    album.setDate(new Date(dateModified));    // 最后修改时间
                    album.setPath(filePath);   // 示例图片路径
                    // Runs one extra count query per album, so the cost grows with the number of
                    // buckets.
                    album.setImageCount(countBucketImages(context, bucketIdValue));  // 相册中的图片数量
                    // Every album gets the same fixed priority of 272.
                    album.setPriority(272);
                    // 检查相册名是否属于预设关键字
                    int keywordIndex = PreferredAlbumNames.stickerKeywords.getKeywords().indexOf(bucketDisplayName.trim().toLowerCase(Locale.ROOT));
                    if (keywordIndex > -1) {
                        priorityAlbums.add(album);
                    } else {
                        otherAlbums.add(album);
                    }
                }
                while (cursor.moveToNext());
                // Priority albums are sorted by where their normalized name sits in the keyword
                // list. Names were matched with trim and lower-case, and any "(SD)" suffix added
                // earlier is stripped before the lookup, so an SD album keeps its keyword rank.
                Collections.sort(priorityAlbums, (a1, a2) -> {
                    int index1 = PreferredAlbumNames.stickerKeywords.getKeywords().indexOf(normalizeBucketName(a1.getBucketName()));
                    int index2 = PreferredAlbumNames.stickerKeywords.getKeywords().indexOf(normalizeBucketName(a2.getBucketName()));
                    return index1 - index2;
                });
                // Keyword albums come first in keyword order, then the remaining albums in query
                // order. The same list is returned, and it stays empty if the cursor had no rows.
                priorityAlbums.addAll(otherAlbums);
            }
        } catch (Exception e) {
            Logger.printError(e);
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return priorityAlbums;
    }



    public static List<AdView> loadRecentImages(Context context, long startTime, Boolean isLimited) {
        ArrayList<AdView> imageList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] imageProjection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.Media.BUCKET_ID
            };
            // startTime is compared against DATE_ADDED, which is stored in seconds, so it must be
            // given in seconds.
            String selection = MediaStore.Images.Media.DATE_ADDED + " >= " + startTime;
            String sortOrder = getSortOrder();
            if (isLimited) {
                // Limited mode keeps at most one row, the newest by getSortOrder.
                String limitOrder = getSortOrder() + " LIMIT 0,1";
                cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection,
                        selection,
                        null,
                        limitOrder
                );
            } else {
                cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection,
                        selection,
                        null,
                        sortOrder
                );
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String mimeType = cursor.getString(5);
                    String filePath = cursor.getString(0);
                    if (isImageMimeType(mimeType)) {
                        AdView imageInfo = new AdView(context);
                        imageInfo.setPath(filePath);
                        long dateAdded = cursor.getLong(1) * 1000L;
                        imageInfo.setDate(new Date(dateAdded));
                        String bucketName = cursor.getString(2);
                        // Rows whose bucket name contains "img_cache" or "picku_" are dropped
                        // after the query rather than filtered in SQL.
                        if (bucketName == null || (!bucketName.contains("img_cache") && !bucketName.contains("picku_"))) {
                            imageInfo.setBucketName(bucketName);
                            if (bucketName != null && filePath != null) {
                                boolean isSdCard = isOnRemovableVolume(context, filePath);
                                if (isSdCard) {
                                    imageInfo.setBucketName(bucketName + "(SD)");
                                }
                            }
                            long imageId = cursor.getLong(3);
                            imageInfo.setId(imageId);
                            String displayName = cursor.getString(4);
                            imageInfo.setDisplayName(displayName);
                            String mimeType2 = cursor.getString(5);
                            imageInfo.setMimeType(mimeType2);
                            long bucketId = cursor.getLong(6);
                            imageInfo.setBucketId(bucketId);
                            imageList.add(imageInfo);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On any exception, the images collected so far are returned.
            return imageList;
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return imageList;
    }

    /**
     * 判断路径是否位于可移除外部存储（SD卡）上
     * @param context 上下文
     * @param filePath 文件路径
     * @return 是否位于可移除存储
     */
    public static boolean isOnRemovableVolume(Context context, String filePath) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> StorageVolumeClass = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeListMethod = storageManager.getClass().getMethod("getVolumeList");
            Method getVolPathMethod = StorageVolumeClass.getMethod("getPath");
            Method isRemovableMethod = StorageVolumeClass.getMethod("isRemovable");
            Object volumeList = getVolumeListMethod.invoke(storageManager);
            int length = Array.getLength(volumeList);
            // Only the first removable volume with a non-null path is checked. The method returns
            // at that volume even when the path does not match, so any later removable volumes are
            // never examined.
            for (int i = 0; i < length; i++) {
                Object volume = Array.get(volumeList, i);
                String volumePath = (String) getVolPathMethod.invoke(volume);
                boolean isRemovable = (Boolean) isRemovableMethod.invoke(volume);
                if (isRemovable && volumePath != null) {
                    // This is a case-insensitive substring test rather than a prefix test, so the
                    // volume path can match anywhere inside the file path.
                    return filePath.toLowerCase().contains(volumePath.toLowerCase());
                }
            }
        } catch (ClassNotFoundException e) {
            Logger.printError(e);
        } catch (InvocationTargetException e) {
            Logger.printError(e);
        } catch (NoSuchMethodException e) {
            Logger.printError(e);
        } catch (IllegalAccessException e) {
            Logger.printError(e);
        }
        // Also returns false when no removable volume exists or when a reflective call fails.
        return false;
    }

    /**
     * 加载特定相册中的所有图片信息
     * @param context 上下文
     * @param bucketId 相册ID
     * @return 相册内的图片列表
     */
    public static List<AdView> loadImagesInBucket(Context context, long bucketId) {
        List<AdView> resultList = new ArrayList<>();
        Cursor imageCursor = null;
        try {
            String[] selectionArgs = { String.valueOf(bucketId) };
            String[] imageProjection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATE_ADDED
            };
            imageCursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    "bucket_id = ?",
                    selectionArgs,
                    getSortOrder()
            );
            if (imageCursor != null && imageCursor.moveToFirst()) {
                do {
                    String imagePath = imageCursor.getString(0);
                    String mimeType = imageCursor.getString(1);
                    if (imagePath == null || imagePath.length() <= 0 || !isImageMimeType(mimeType)) {
                        continue;
                    }
                    AdView adView = new AdView(context);
                    adView.setPath(imagePath);
                    adView.setMimeType(mimeType);
                    adView.setId(imageCursor.getLong(2));
                    adView.setBucketName(imageCursor.getString(3));
                    long dateTaken = imageCursor.getLong(4);
                    // A DATE_TAKEN of 0 means no capture time, so this falls back to DATE_ADDED in
                    // seconds times 1000. For example, 1,600,000,000 becomes 1,600,000,000,000 ms.
                    if (dateTaken == 0) {
                        dateTaken = imageCursor.getLong(5) * 1000;
                    }
                    adView.setDate(new Date(dateTaken));
                    resultList.add(adView);
                }
                while (imageCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageCursor != null) {
                try { imageCursor.close(); } catch (Exception ignored) { }
            }
        }
        return resultList;
    }

    /**
     * 加载贴纸图片（带缓存和频率控制）
     * @param context 上下文
     * @return 贴纸列表
     */
    public static ArrayList<AdView> loadStickers(Context context) {
        String channel = AppFacade.getChannel();
        // Fornax 功能开关
        boolean isFornaxStickerEnabled = Fornax.जणजुणडणज.तुाजतल();
        // 特定渠道（015）且开关开启时，使用带缓存的加载
        if (channel.endsWith("015") && isFornaxStickerEnabled) {
            long currentTime = System.currentTimeMillis();
            // 频率限制：31秒内重复加载直接返回缓存
            if (currentTime - lastStickerLoadTime < 31000 && lastStickerLoadTime != 0) {
                return cachedStickers;
            }
            // The timestamp is set before the reload, so calls made while a load is running also
            // hit the rate limit. They may see the old list in the meantime.
            lastStickerLoadTime = System.currentTimeMillis();
            cachedStickers = loadImagesFiltered(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM + "/Sticker/");
            return cachedStickers;
        }
        // 不使用缓存，直接加载
        return loadImagesFiltered(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM + "/Sticker/");
    }

    /**
     * 构建查询参数Bundle（适配Android 8.0+新查询API）
     * @param selection 查询条件
     * @param selectionArgs 查询参数
     * @param sortOrder 排序规则
     * @param limit 结果限制（0表示不限制）
     * @return 构建好的Bundle
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Bundle createQueryArgs(String selection, String[] selectionArgs, String sortOrder, int limit) {
        // Returns null only when selection, args and sort are all absent. The limit alone does not
        // force a Bundle, so a limit with nothing else set is dropped.
        if (selection == null && selectionArgs == null && sortOrder == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (selection != null) {
            bundle.putString("android:query-arg-sql-selection", selection);
        }
        if (selectionArgs != null) {
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
        }
        if (sortOrder != null) {
            bundle.putString("android:query-arg-sql-sort-order", sortOrder);
        }
        // The offset is written only together with a positive limit. A limit of 0 or less adds
        // neither key.
        if (limit > 0) {
            bundle.putInt("android:query-arg-offset", 0);
            bundle.putInt("android:query-arg-limit", limit);
        }
        return bundle;
    }

    /**
     * 加载相机拍摄的所有图片
     * @param context 上下文
     * @param contentUri 查询内容源
     * @return 相机照片列表
     */
    public static ArrayList<AdView> loadCameraImages(Context context, Uri contentUri) {
        // 相机照片默认在DCIM/Camera/目录下，按文件路径过滤
        return loadImagesFiltered(context, contentUri, Environment.DIRECTORY_DCIM + "/Camera/");
    }

    /**
     * 获取图片的统计信息（总数和首条记录的添加时间）
     * @param context 上下文
     * @param result 结果数组：result[0]=总数，result[1]=首条记录的添加时间戳（毫秒）
     */
    public static void loadImageStats(Context context, long[] result) {
        // 数组长度至少2位，否则无法存储结果
        if (result.length < 2) {
            return;
        }
        Cursor cursor = null;
        try {
            // 仅查询添加时间字段
            String[] projection = { MediaStore.Images.Media.DATE_ADDED };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    getSortOrder()
            );
            if (cursor != null) {
                result[0] = cursor.getCount();
                if (cursor.moveToFirst()) {
                    long dateAddedSec = cursor.getLong(0);
                    result[1] = dateAddedSec * 1000;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
    }

    /**
     * 按指定目录过滤并加载图片列表（核心工具方法）
     * @param context 上下文
     * @param contentUri 查询的内容源URI
     * @param targetDirectory 需包含的目录路径（不区分大小写）
     * @return 符合条件的图片列表
     */
    public static ArrayList<AdView> loadImagesFiltered(Context context, Uri contentUri, String targetDirectory) {
        ArrayList<AdView> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 要查询的字段（包含图片ID、名称、路径、桶信息等）
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_ADDED
            };
            // 查询所有图片（不指定条件，通过路径过滤）
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = getSortOrder();
            // 执行查询
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // 从游标中读取图片路径和MIME类型
                    String imagePath = cursor.getString(2);
                    String mimeType = cursor.getString(6);
                    String targetDirLower = targetDirectory.toLowerCase();
                    // Every image row is fetched and filtered in memory by a case-insensitive
                    // substring match on the path. For example, "DCIM/Sticker/" matches
                    // ".../dcim/sticker/a.png". Only JPEG and PNG are kept.
                    if (!imagePath.toLowerCase().contains(targetDirLower) || !isImageMimeType(mimeType)) {
                        continue;
                    }
                    // DATE_TAKEN is in milliseconds, while the DATE_ADDED fallback below is in
                    // seconds and gets multiplied by 1000.
                    long dateTaken = cursor.getLong(4);   // 拍摄时间（毫秒）
                    long size = cursor.getLong(5);        // 文件大小（字节）
                    AdView adView = new AdView(context);
                    adView.setId(cursor.getLong(0));
                    String displayName = cursor.getString(1);
                    // Strips only the last extension, so "a.b.png" becomes "a.b". A name with no
                    // dot is kept whole.
                    int dotIndex = displayName.lastIndexOf(".");
                    if (dotIndex > -1) {
                        adView.setDisplayName(displayName.substring(0, dotIndex));
                    } else {
                        adView.setDisplayName(displayName);
                    }
                    adView.setPath(imagePath);
                    adView.setBucketName(cursor.getString(3));
                    if (dateTaken == 0) {
                        dateTaken = cursor.getLong(10) * 1000L;
                    }
                    adView.setDate(new Date(dateTaken));
                    adView.setSize(size);
                    adView.setMimeType(mimeType);
                    adView.setWidth(cursor.getInt(7));
                    adView.setHeight(cursor.getInt(8));
                    adView.setBucketId(cursor.getLong(9));
                    resultList.add(adView);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            // 务必关闭游标
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return resultList;
    }

    /**
     * 加载外部存储中相机目录下的图片
     * @param context 上下文
     * @return 相机照片列表
     */
    public static ArrayList<AdView> loadAllExternalImages(Context context) {
        return loadCameraImages(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 删除指定路径的媒体文件
     * @param context 上下文
     * @param path 媒体文件路径
     * @return 删除是否成功
     */
    public static boolean deleteMediaFile(Context context, String path) {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // Matches the stored _data value exactly, so the path must be in the same form the media
        // store recorded.
        int deletedCount = context.getContentResolver().delete(contentUri, "_data=?", new String[]{path});
        return deletedCount > 0;
    }

    /**
     * 加载指定时间之后添加的所有图片
     * @param context 上下文
     * @param startTime 起始时间（秒）
     * @return 符合条件的图片列表
     */
    public static List<AdView> loadImagesAddedAfter(Context context, long startTime) {
        ArrayList<AdView> imageList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] imageProjection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.MIME_TYPE
            };
            // The time is compared as a quoted value, and startTime is in seconds.
            String selection = MediaStore.Images.Media.DATE_ADDED + " >= \"" + startTime + "\"";
            String sortOrder = getSortOrder();
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, selection, null, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String mimeType = cursor.getString(4);
                    if (isImageMimeType(mimeType)) {
                        AdView imageInfo = new AdView(context);
                        imageInfo.setId(cursor.getLong(0));
                        imageInfo.setPath(cursor.getString(1));
                        long dateAdded = cursor.getLong(2) * 1000L;
                        imageInfo.setDate(new Date(dateAdded));
                        imageInfo.setBucketName(cursor.getString(3));
                        imageList.add(imageInfo);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return imageList;
    }

    /**
     * 从媒体库移除图片记录并发送删除事件
     * @param context 上下文
     * @param imagePath 图片路径
     */
    public static void deleteImageFile(Context context, String imagePath) {
        try {
            // Removes only the MediaStore entry and posts the event. The file on disk is left in
            // place.
            File imageFile = new File(imagePath);
            deleteFromMediaStore(context, imageFile);  // 从媒体库中删除
            EventBus.post(new EventBus.CutoutEvent<>(2, imagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计指定相册中的JPG/PNG图片数量
     * @param context 上下文
     * @param bucketId 相册ID
     * @return 图片数量
     */
    public static int countBucketImages(Context context, long bucketId) {
        int count = 0;
        Cursor cursor = null;
        try {
            String[] selectionArgs = { String.valueOf(bucketId), "image/jpeg", "image/png", "image/jpg" };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "bucket_id=? AND mime_type IN(?,?,?)",
                    selectionArgs,
                    getSortOrder()
            );
            // The count is 0 when the cursor is null, on error, or when the bucket has no JPEG or
            // PNG images. All columns are requested, but only the row count is read.
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return count;
    }

    /**
     * 加载所有图片相册（便捷方法）
     * @param context 上下文
     * @return 所有相册列表
     */
    public static ArrayList<Album> loadAllAlbums(Context context) {
        return loadAlbums(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 加载视频列表
     * @param context 上下文
     * @return 视频列表
     */
    public static List<Video> loadVideos(Context context) {
        ArrayList<Video> videoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] videoMimeTypes = new String[]{
                    "video/mpeg", "video/mp4", "video/quicktime",
                    "video/3gpp", "video/3gpp2", "video/x-matroska",
                    "video/webm", "video/mp2ts", "video/avi"
            };
            String sortOrder = getSortOrder();
            String[] videoProjection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DURATION
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    "mime_type IN(?,?,?,?,?,?,?,?,?)",
                    videoMimeTypes,
                    sortOrder
            );
            // Returns an empty list when the query yields no cursor or no rows. Only the nine
            // listed video MIME types are included.
            if (cursor == null || !cursor.moveToFirst()) {
                return videoList;
            }
            do {
                String videoPath = cursor.getString(2);
                String mimeType = cursor.getString(6);
                long dateTaken = cursor.getLong(4);
                long size = cursor.getLong(5);

                Video video = new Video(context);
                video.setId(cursor.getLong(0));
                String displayName = cursor.getString(1);
                int dotIndex = displayName.lastIndexOf(".");
                if (dotIndex > -1) {
                    video.setTitle(displayName.substring(0, dotIndex));
                } else {
                    video.setTitle(displayName);
                }
                video.setPath(videoPath);
                video.setBucketName(cursor.getString(3));
                if (dateTaken == 0) {
                    // DATE_ADDED is in seconds, so it is multiplied by 1000 to match DATE_TAKEN's
                    // milliseconds.
                    dateTaken = cursor.getLong(10) * 1000;
                }
                video.setDate(new Date(dateTaken));
                video.setSize(size);
                video.setMimeType(mimeType);
                video.setWidth(cursor.getInt(7));
                video.setHeight(cursor.getInt(8));
                video.setBucketId(cursor.getLong(9));
                video.setDuration(cursor.getLong(11));
                videoList.add(video);
            }
            while (cursor.moveToNext());
        } catch (Exception ignored) { }
        finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return videoList;
    }

    /**
     * 加载最新图片（带数量限制）
     * @param context 上下文
     * @param limit 最大数量
     * @return 最新图片列表
     */
    public static List<AdView> loadLatestImages(Context context, int limit) {
        ArrayList<AdView> latestList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {
                    /*0*/MediaStore.Images.Media.DATA,
                    /*1*/MediaStore.Images.Media.DATE_MODIFIED,
                    /*2*/MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    /*3*/MediaStore.Images.ImageColumns._ID,
                    /*4*/MediaStore.Images.Media.DISPLAY_NAME,
                    /*5*/MediaStore.Images.ImageColumns.MIME_TYPE,
                    /*6*/MediaStore.Images.Media.BUCKET_ID
            };
            // On Q and later with scoped storage, the limit goes through a query-args Bundle
            // instead of being appended to the sort clause. The other branch relies on the
            // provider accepting "LIMIT" inside sortOrder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !StorageCompat.isLegacyStorage()) {
                String selection = "bucket_display_name NOT LIKE '%img_cache%' AND bucket_display_name NOT LIKE '%picku_%'";
                String sortOrder = getSortOrder();
                // With a selection and sort order present, createQueryArgs always returns a Bundle
                // here. It adds offset 0 and the limit only when limit is greater than 0, so a
                // limit of 0 means no limit on this branch.
                Bundle queryArgs = createQueryArgs(selection, null, sortOrder, limit);
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
            } else {
                // On this branch a limit of 0 becomes "LIMIT 0,0", which returns no rows. This
                // differs from the Bundle branch, where 0 means unlimited.
                String sortOrder = getSortOrder() + " LIMIT 0," + limit;
                String selection = "bucket_display_name NOT LIKE '%img_cache%' AND bucket_display_name NOT LIKE '%picku_%'";
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, sortOrder);
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String mimeType = cursor.getString(5);
                    String imagePath = cursor.getString(0);
                    if (isImageMimeType(mimeType)) {
                        AdView adView = new AdView(context);
                        adView.setPath(imagePath);
                        adView.setDate(new Date(cursor.getLong(1) * 1000L));
                        String bucketName = cursor.getString(2);
                        // The SQL selection already excludes these buckets, so this check mostly
                        // re-applies that filter. The `continue` inside do-while still moves to
                        // the next row, because it jumps to the loop condition.
                        if (bucketName.contains("img_cache") || bucketName.contains("picku_")) {
                            continue;
                        }
                        adView.setBucketName(bucketName);
                        if (imagePath != null && isOnRemovableVolume(context, imagePath)) {
                            adView.setBucketName(bucketName + "(SD)");
                        }
                        adView.setId(cursor.getLong(3));
                        adView.setDisplayName(cursor.getString(4));
                        adView.setMimeType(cursor.getString(5));
                        adView.setBucketId(cursor.getLong(6));
                        latestList.add(adView);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return latestList;
    }

    /**
     * 加载图片路径列表（可过滤相机照片）
     * @param context 上下文
     * @param cameraOnly 是否仅包含相机照片
     * @return 图片路径列表
     */
    public static List<String> loadImagePaths(Context context, boolean cameraOnly) {
        Cursor cursor = null;
        // pathList stays null if the query throws before it is created, so callers can receive
        // null rather than an empty list.
        ArrayList<String> pathList = null;
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    getSortOrder()
            );
            pathList = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String imagePath = cursor.getString(1);
                    if (cameraOnly) {
                        String mimeType = cursor.getString(2);
                        String cameraDirLower = (Environment.DIRECTORY_DCIM + "/Camera/").toLowerCase();
                        if (imagePath.toLowerCase().contains(cameraDirLower) && isImageMimeType(mimeType)) {
                            pathList.add(imagePath);
                        }
                    } else {
                        pathList.add(imagePath);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return pathList;
    }

    /**
     * 加载指定相册内的图片路径列表
     * @param context 上下文
     * @param bucketId 相册ID
     * @return 图片路径列表
     */
    public static List<String> loadImagePathsInBucket(Context context, long bucketId) {
        List<String> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] selectionArgs = { String.valueOf(bucketId) };
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.ImageColumns._ID
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "bucket_id = ?",
                    selectionArgs,
                    getSortOrder()
            );
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String imagePath = cursor.getString(0);
                    String mimeType = cursor.getString(1);
                    if (imagePath == null || imagePath.length() <= 0 || !isImageMimeType(mimeType)) {
                        continue;
                    }
                    resultList.add(imagePath);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return resultList;
    }

    /**
     * 根据路径加载单个图片信息（AdView对象）
     * @param context 上下文
     * @param targetPath 目标图片路径
     * @return 图片信息对象（未找到返回null）
     */
    public static AdView loadImageByPath(Context context, String targetPath) {
        AdView adView = null;
        Cursor cursor = null;
        try {
            String selection = MediaStore.Images.Media.DATA + "=?";
            String[] selectionArgs = { targetPath };
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.DATE_ADDED
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );
            // Only the first matching row is used, and null means no row matched the exact _data
            // path. The caller's path is stored as given rather than the database value.
            if (cursor != null && cursor.moveToFirst()) {
                String mimeType = cursor.getString(6);
                long dateTaken = cursor.getLong(4);
                if (dateTaken == 0) {
                    dateTaken = cursor.getLong(9) * 1000L;
                }
                long size = cursor.getLong(5);
                // 全部字段读取成功后才作为结果返回
                AdView imageInfo = new AdView(context);
                imageInfo.setId(cursor.getLong(0));
                String displayName = cursor.getString(1);
                if (displayName != null && displayName.length() != 0) {
                    int dotIndex = displayName.lastIndexOf(".");
                    if (dotIndex > -1) {
                        imageInfo.setDisplayName(displayName.substring(0, dotIndex));
                    }
                    else {
                        imageInfo.setDisplayName(displayName);
                    }
                }
                else {
                    // A missing or empty display name becomes "" so the name is never null.
                    imageInfo.setDisplayName("");
                }
                imageInfo.setPath(targetPath);
                imageInfo.setBucketName(cursor.getString(3));
                imageInfo.setDate(new Date(dateTaken));
                imageInfo.setSize(size);
                imageInfo.setMimeType(mimeType);
                imageInfo.setWidth(cursor.getInt(7));
                imageInfo.setHeight(cursor.getInt(8));
                adView = imageInfo;
            }
        } catch (Exception ignored) { }
        finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) { }
            }
        }
        return adView;
    }

    /**
     * 检查MIME类型是否为支持的图片格式
     * @param mimeType MIME类型
     * @return 是否为支持的图片格式
     */
    public static boolean isImageMimeType(String mimeType) {
        // A null mimeType makes the switch throw. Most callers run inside a try, where this ends
        // the whole scan.
        switch (mimeType) {
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
                return true;
        }
        return false;
    }

    /**
     * 从媒体库（MediaStore）中删除文件
     * @param context 上下文
     * @param file 要删除的文件
     */
    public static void deleteFromMediaStore(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        String canonicalPath;
        try {
            // Deletes by canonical path first, so symlinked or relative paths resolve to the
            // stored form. If no row matches, the absolute path is tried, but only when it differs
            // from the canonical one.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        int deletedRows = resolver.delete(uri, "_data=?", new String[]{canonicalPath});
        if (deletedRows == 0) {
            // 尝试使用绝对路径删除
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {  // 避免重复删除
                resolver.delete(uri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * 查找最新的相机拍摄图片路径
     * @param context 上下文
     * @return 最新相机图片路径（未找到返回null）
     */
    public static String findLatestCameraImage(Context context) {
        String resultPath = null;
        Cursor cursor = null;
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    getSortOrder()
            );
            // The result of moveToFirst is not checked. An empty or null cursor throws here, and
            // that exception is caught, leaving the result null.
            cursor.moveToFirst();
            while (true){
                String imagePath = cursor.getString(1);
                String mimeType = cursor.getString(2);
                String cameraDirLower = (Environment.DIRECTORY_DCIM + "/Camera/").toLowerCase();
                // The first row, newest first, under DCIM/Camera with a JPEG or PNG type and a
                // file that still exists on disk wins.
                if (imagePath.toLowerCase().contains(cameraDirLower) && isImageMimeType(mimeType) && new File(imagePath).exists()){
                    resultPath = imagePath;
                    break;
                }else if (!cursor.moveToNext()){
                    break;
                }
            }
        } catch (Exception e) {
        }finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return resultPath;
    }


    /**
     * 将Bitmap保存为新的jpg文件
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @return 保存是否成功
     */
    public static boolean saveBitmapToCache(Context context, Bitmap bitmap) {
        // 生成新的 .jpg 文件路径
        String cachePath = FileUtils.getNewFilePath(context.getApplicationContext(), ".jpg");
        // A null path is treated like an empty one and means failure. Success only means a path
        // was obtained; the result of saveBitmap is not checked.
        if (cachePath == null) {
            cachePath = "";
        }
        if (!TextUtils.isEmpty(cachePath)) {
            BitmapUtils.saveBitmap(context, bitmap, cachePath, true, 100);
            return true;
        }else {
            return false;
        }
    }

    /**
     * 加载所有图片信息
     * @param context 上下文
     * @return 所有图片列表
     */
    public static ArrayList<AdView> loadAllImages(Context context) {
        ArrayList<AdView> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 要查询的字段
            String[] projection = new String[]{
                    /* 0*/ MediaStore.Images.Media._ID,
                    /* 1*/ MediaStore.Images.Media.DISPLAY_NAME,
                    /* 2*/ MediaStore.Images.Media.DATA,
                    /* 3*/ MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    /* 4*/ MediaStore.Images.Media.DATE_TAKEN,
                    /* 5*/ MediaStore.Images.Media.MIME_TYPE,
                    /* 6*/ MediaStore.Images.Media.DATE_ADDED
            };

            String sortOrder = getSortOrder();

            // 查询所有图片，不指定路径
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,  // 无条件，查询所有
                    null,  // 无参数
                    sortOrder
            );

            if (cursor == null || !cursor.moveToFirst()) {
                return result;
            }

            do {
                String path = cursor.getString(2);
                String mimeType = cursor.getString(5);
                if (!isImageMimeType(mimeType)) {
                    continue;
                }
                long taken = cursor.getLong(4);
                if (taken == 0) {
                    taken = cursor.getLong(6) * 1000;
                }
                AdView image = new AdView(context);
                image.setId(cursor.getLong(0));
                String name = cursor.getString(1);
                if (name != null && name.length() > 0) {
                    int index = name.lastIndexOf(".");
                    if (index > -1) {
                        name = name.substring(0, index);
                        image.setDisplayName(name);
                    } else {
                        image.setDisplayName(name);
                    }
                }
                image.setPath(path);
                image.setBucketName(cursor.getString(3));
                image.setDate(new Date(taken));
                image.setMimeType(mimeType);
                result.add(image);
            }
            while (cursor.moveToNext());
        } catch (Exception ignored) { }
        finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Exception ignored) { }
            }
        }
        return result;
    }

    /**
     * 删除指定路径的图片文件
     * @param context 上下文
     * @param imagePath 图片路径
     * @return 删除是否成功
     */
    public static boolean deleteImage(Context context, String imagePath) {
        if (context == null) { return false; }
        if (TextUtils.isEmpty(imagePath) || imagePath.length() == 0) {
            return false;
        }
        File file = new File(imagePath);
        try {
            // 删除文件
            if (FileUtils.deleteFile(context, imagePath)) {
                deleteFromMediaStore(context, file);
                EventBus.post(new EventBus.CutoutEvent<>(2, imagePath));
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 标准化相册名称（去除"(SD)"并转为小写，用于匹配关键字）
     * @param bucketName 原始相册名称
     * @return 标准化后的名称
     */
    public static String normalizeBucketName(String bucketName) {
        if (bucketName == null) {
            return null;
        } else if (bucketName.contains("(SD)")) {
            bucketName = bucketName.substring(0, bucketName.indexOf("(SD)")).trim().toLowerCase(Locale.ROOT);
        } else {
            bucketName = bucketName.trim().toLowerCase(Locale.ROOT);
        }
        return bucketName;
    }

    /**
     * Shared sort for every query here: newest first, using the first non-null of date_modified,
     * datetaken and date_added. Appending " LIMIT 0,n" to this string only works on providers that
     * pass the sort clause straight into SQL.
     */
    public static String getSortOrder() {
        return "COALESCE(date_modified,datetaken,date_added) DESC";
    }

    /** Every image of the media store, newest first (the album list's load). */
    public static ArrayList<AdView> queryImages(Context context) {
        return new ArrayList<>(loadRecentImages(context, 0, false));
    }

    /** A photo whose file is gone: its stale media store row is dropped. */
    public static void showDeletedPhoto(Context context, String path) {
        deleteMediaFile(context, path);
    }

    /** The cutout gallery page's load: every image of the media store, newest first. */
    public static ArrayList<AdView> loadImages(Context context) {
        return queryImages(context);
    }
}
