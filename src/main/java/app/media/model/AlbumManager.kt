package app.media.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the shared gallery (MediaStore) into albums, one per folder (bucket), newest item first;
 * albums keep the order of their newest item.
 */
object AlbumManager {

    /** The photo albums. */
    suspend fun loadAlbums(context: Context): List<PhotoAlbum> = withContext(Dispatchers.IO) {
        val buckets = LinkedHashMap<Int, MutableList<Photo>>()
        val names = HashMap<Int, String>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE
        )
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val added = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val modified = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val size = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                val albumId = cursor.getInt(bucket)
                val albumName = cursor.getString(bucketName) ?: ""
                names.getOrPut(albumId) { albumName }
                val uri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(id))
                buckets.getOrPut(albumId) { ArrayList() }.add(
                    Photo(cursor.getInt(id), albumId, albumName, cursor.getLong(added), cursor.getLong(modified), uri, cursor.getLong(size))
                )
            }
        }
        buckets.map { (albumId, photos) -> PhotoAlbum(albumId, names[albumId] ?: "", photos) }
    }

    /** The video albums. */
    suspend fun loadVideos(context: Context): List<VideoAlbum> = withContext(Dispatchers.IO) {
        val buckets = LinkedHashMap<Int, MutableList<Video>>()
        val names = HashMap<Int, String>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
        )
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val bucketName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val added = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val modified = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val size = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (cursor.moveToNext()) {
                val albumId = cursor.getInt(bucket)
                val albumName = cursor.getString(bucketName) ?: ""
                names.getOrPut(albumId) { albumName }
                val uri: Uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(id))
                buckets.getOrPut(albumId) { ArrayList() }.add(
                    Video(cursor.getInt(id), albumId, albumName, cursor.getLong(added), cursor.getLong(modified), uri,
                        cursor.getLong(size), cursor.getLong(duration))
                )
            }
        }
        buckets.map { (albumId, videos) -> VideoAlbum(albumId, names[albumId] ?: "", videos) }
    }
}
