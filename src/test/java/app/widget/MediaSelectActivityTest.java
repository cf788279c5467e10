package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.media.notification.GalleryMediaRepository;
import app.album.common.ImageStore;
import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.model.GuideConfig;

/**
 * The photo picker on the album page: the gallery's photos come from the media store; a tap on one
 * returns it to the caller, several are picked with their check marks, the camera tile's photo is
 * returned, and back leaves without a photo.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaSelectActivityTest {
    static final List<File> PHOTOS = new ArrayList<>();

    /** The device's media store: the photos made for the test, answering any projection. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < PHOTOS.size(); i++) {
                File file = PHOTOS.get(i);
                // an album's photos: those of its bucket
                if (selection != null && selection.startsWith("bucket_id") && bucketId(i) != Long.parseLong(selectionArgs[0])) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = value(columns[c], i, file);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object value(String column, int i, File file) {
            switch (column) {
                case MediaStore.Images.Media._ID:
                    return (long) (i + 1);
                case MediaStore.Images.Media.DISPLAY_NAME:
                    return file.getName();
                case MediaStore.Images.Media.DATA:
                    return file.getAbsolutePath();
                case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                    return bucketId(i) == 7L ? "Camera" : "Screenshots";
                case MediaStore.Images.Media.BUCKET_ID:
                    return bucketId(i);
                case MediaStore.Images.Media.MIME_TYPE:
                    return "image/jpeg";
                case MediaStore.Images.Media.DATE_TAKEN:
                    return 1_700_000_000_000L + i * 1000L;
                case MediaStore.Images.Media.DATE_ADDED:
                case MediaStore.Images.Media.DATE_MODIFIED:
                    return 1_700_000_000L + i;
                case MediaStore.Images.Media.WIDTH:
                    return 64;
                case MediaStore.Images.Media.HEIGHT:
                    return 48;
                case MediaStore.Images.Media.SIZE:
                    return file.length();
                default:
                    return 1;
            }
        }

        /** The first photo is in the camera's album, the others in the screenshots' (a bucket id is a path hash: often negative). */
        private static long bucketId(int i) {
            return i == 0 ? 7L : -1739773001L;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PHOTOS.clear();
        File dir = new File(app.getFilesDir(), "DCIM/Camera");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            File file = new File(dir, "IMG_" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 100, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PHOTOS.add(file);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The gallery loader keeps what it read for the process: each test's gallery is read anew.
        GalleryMediaRepository.getInstance().photoList = null;
        GalleryMediaRepository.getInstance().albumSetList = null;
        GalleryMediaRepository.getInstance().albumList = null;
    }

    @Test
    public void theTitleOpensTheAlbumsAndAnAlbumShowsItsPhotos() throws Exception {
        MediaSelectActivity activity = Robolectric.buildActivity(MediaSelectActivity.class,
                new Intent(Intent.ACTION_PICK)).setup().get();
        RecyclerView grid = grid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView title = activity.findViewById(R.id.tv_media_select_album);
        // the albums are read on the gallery's thread; no album chosen yet: every photo
        long end = System.currentTimeMillis() + 30_000;
        while (!"Recent".contentEquals(title.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Recent", title.getText().toString());

        Thread.sleep(1100);
        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView albums = activity.findViewById(GalleryViewIds.rv_album_bucket);
        assertNotNull(albums);
        assertTrue(albums.isShown());
        assertEquals(2, albums.getAdapter().getItemCount());
        albums.measure(0, 0);
        albums.layout(0, 0, 1080, 1920);
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Screenshots", title.getText().toString());
        end = System.currentTimeMillis() + 30_000;
        while (grid.getAdapter().getItemCount() != 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(!albums.isShown());
    }

    @Test
    public void outsidePickReturnsTheTappedPhoto() throws Exception {
        ActivityController<MediaSelectActivity> controller = Robolectric.buildActivity(MediaSelectActivity.class,
                new Intent(Intent.ACTION_PICK)).setup();
        MediaSelectActivity activity = controller.get();
        tapNewest(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri picked = shadowOf(activity).getResultIntent().getData();
        assertNotNull(picked);
        assertTrue(picked.toString().endsWith("IMG_2.jpg"));
    }

    @Test
    public void theRequestCodeDecidesWhatTheCallerGets() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // 3000: the picked path itself, under 3003
        MediaSelectActivity picker = pickFor(caller, 3000);
        assertTrue(picker.isFinishing());
        assertEquals(3003, shadowOf(picker).getResultCode());
        assertEquals(PHOTOS.get(2).getAbsolutePath(), shadowOf(picker).getResultIntent().getData().toString());

        // another code: a content Uri of the picked file, under that code
        picker = pickFor(caller, 12);
        assertTrue(picker.isFinishing());
        assertEquals(12, shadowOf(picker).getResultCode());
        Uri uri = shadowOf(picker).getResultIntent().getData();
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("IMG_2.jpg"));
    }

    @Test
    public void severalPhotosArePickedWithTheirChecksAndDone() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(2);
        config.setRequestCode(21);
        config.setMultiResult(true);
        config.setFromSource("test");
        MediaSelectActivity picker = open(caller, config);
        RecyclerView grid = grid(picker);
        check(grid, 0);
        check(grid, 2);
        // the pick is full: a third check is refused
        check(grid, 1);
        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.tv_media_select_done).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(21, shadowOf(picker).getResultCode());
        List<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("chooser_result_picture_list");
        assertEquals(java.util.Arrays.asList(PHOTOS.get(2).getAbsolutePath(), PHOTOS.get(0).getAbsolutePath()), paths);
    }

    @Test
    public void theCameraTilesPhotoIsReturned() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setRequestCode(3000);
        config.setShowCamera(true);
        config.setFromSource("test");
        MediaSelectActivity picker = open(caller, config);
        RecyclerView grid = grid(picker);
        // the camera tile comes first
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(GalleryViewIds.image_view).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(2000, camera.requestCode);

        File shot = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera/shot.jpg");
        Intent taken = new Intent().putExtra("image_path", Uri.fromFile(shot).toString());
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, taken);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals(3003, shadowOf(picker).getResultCode());
        assertEquals(shot.getAbsolutePath(), shadowOf(picker).getResultIntent().getData().toString());
    }

    @Test
    public void backLeavesWithoutAPhoto() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setRequestCode(12);
        config.setFromSource("test");
        int open = ImageStore.INSTANCE.getSelectedList().size();
        MediaSelectActivity picker = open(caller, config);
        picker.findViewById(R.id.iv_media_select_back).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // the pick's selector is gone with it
        assertEquals(open, ImageStore.INSTANCE.getSelectedList().size());
    }

    /** Opens the picker as a caller does for requestCode, and taps the newest photo. */
    private static MediaSelectActivity pickFor(Activity caller, int requestCode) throws Exception {
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setRequestCode(requestCode);
        config.setFromSource("test");
        MediaSelectActivity activity = open(caller, config);
        tapNewest(activity);
        return activity;
    }

    /** Opens the picker as a caller does, with config. */
    private static MediaSelectActivity open(Activity caller, GuideConfig.Builder config) {
        MediaSelectActivity.Companion.start(caller, config.build());
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(config.build().getRequestCode() == -1 ? 3000 : config.build().getRequestCode(), pick.requestCode);
        return Robolectric.buildActivity(MediaSelectActivity.class, pick.intent).setup().get();
    }

    /** The album page's grid once the gallery has been read and laid out. */
    private static RecyclerView grid(MediaSelectActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.list_view);
        assertNotNull(grid);
        // The gallery is read on a background thread, then shown on the main thread.
        long end = System.currentTimeMillis() + 30_000;
        while ((grid.getAdapter() == null || grid.getAdapter().getItemCount() < 3) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /** Taps the check mark of the photo at position (taps closer than half a second apart are dropped). */
    private static void check(RecyclerView grid, int position) throws Exception {
        Thread.sleep(550);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(GalleryViewIds.check_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapNewest(MediaSelectActivity activity) throws Exception {
        RecyclerView grid = grid(activity);
        // No camera cell: the three photos, newest first.
        assertEquals(3, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder newest = grid.findViewHolderForAdapterPosition(0);
        assertNotNull(newest);
        Thread.sleep(550);
        newest.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
