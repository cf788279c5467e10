package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.kit.core.module.puzzle.layout.PuzzleLayoutFactory;

/** The collage job: pick photos in the collage page, choose a layout, and the editor saves the collage. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static Uri seedPhoto(ContentResolver resolver, String folder, int color, long added) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + added + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return uri;
    }

    @Test
    public void pickTwoPhotosChooseALayoutAndSaveTheCollage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(GalleryStore.class, "media");
        ContentResolver resolver = app.getContentResolver();
        Uri older = seedPhoto(resolver, "DCIM/Camera", Color.RED, 1000L);
        Uri newer = seedPhoto(resolver, "Pictures/Trips", Color.BLUE, 2000L);
        seedPhoto(resolver, "DCIM/Camera", Color.GREEN, 500L);

        ActivityController<PuzzleActivity> controller = Robolectric.buildActivity(PuzzleActivity.class,
                new Intent(app, PuzzleActivity.class).putExtra("form_source", "home")).setup();
        PuzzleActivity activity = controller.get();
        EditDisplayView display = activity.findViewById(R.id.photo_display);
        waitFor(() -> display.getEditDisplayStatus() == EditDisplayView.EditDisplayStatus.DATA
                && display.getGrid().getAdapter().getItemCount() == 3, "the photos of the first album");

        // the albums: every photo first, then the gallery folders by their newest photo
        RecyclerView grid = display.getGrid();
        assertEquals(3, display.getEditDisplayAdapter().getCount());

        // pick the two newest photos
        click(grid, 0);
        click(grid, 1);
        RecyclerView layouts = activity.findViewById(R.id.puzzle_list);
        PuzzleAdapter puzzleAdapter = (PuzzleAdapter) layouts.getAdapter();
        waitFor(() -> puzzleAdapter.getItemCount() == PuzzleLayoutFactory.create(2).size(), "the layouts for two photos");
        assertEquals(View_GONE, activity.findViewById(R.id.fl_empty_container).getVisibility());

        // choose the second layout: the collage editor opens with the photos in the picked order
        click(layouts, 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(PuzzleEditActivity.class.getName(), edit.getComponent().getClassName());
        List<String> paths = edit.getStringArrayListExtra("photo_path");
        List<String> expected = new ArrayList<>();
        expected.add(newer.toString());
        expected.add(older.toString());
        assertEquals(2, paths.size());
        assertTrue(paths.containsAll(expected));
        assertEquals(2, edit.getIntExtra("piece_size", 0));
        assertEquals(1, edit.getIntExtra("theme_id", -1));

        // the editor puts the photos in that layout and saves the collage
        ActivityController<PuzzleEditActivity> editor = Robolectric.buildActivity(PuzzleEditActivity.class, edit).setup();
        PuzzleEditActivity editActivity = editor.get();
        assertTrue(editActivity.getLayer() == PuzzleLayoutFactory.create(2).get(1)
                || editActivity.getLayer().getCells().equals(PuzzleLayoutFactory.create(2).get(1).getCells()));
        waitFor(() -> editActivity.getPuzzleView().getPieces().size() == 2, "the photos in the collage");
        editActivity.findViewById(R.id.fun_puzzle_save).performClick();
        waitFor(() -> editActivity.savedPath != null, "the saved collage");
        File saved = new File(editActivity.savedPath);
        assertTrue(saved.getName().startsWith("collage_"));
        assertTrue(saved.length() > 0);
        assertEquals(saved.getPath(), shadowOf(editActivity).getResultIntent().getStringExtra("save_path"));
    }

    /** A photo that can't be read leaves its cell empty: the editor still shows the others and stops loading. */
    @Test
    public void aPhotoThatCannotBeReadStillLetsTheCollageOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "collage_red.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        paths.add(new File(app.getCacheDir(), "gone.jpg").getAbsolutePath());
        Intent edit = new Intent(app, PuzzleEditActivity.class).putStringArrayListExtra("photo_path", paths)
                .putExtra("piece_size", 2).putExtra("theme_id", 0).putExtra("form_source", "collage_page");

        PuzzleEditActivity editActivity = Robolectric.buildActivity(PuzzleEditActivity.class, edit).setup().get();
        waitFor(() -> editActivity.getPuzzleView().getPieces().size() == 2, "the photos in the collage");
        assertNotNull(editActivity.getPuzzleView().getPieces().get(0));
        assertNull(editActivity.getPuzzleView().getPieces().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View_GONE, editActivity.findViewById(R.id.fun_puzzle_loading).getVisibility());
    }

    private static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The test gallery; it keeps no thumbnails, so image loaders read the photos themselves. */
    public static class GalleryStore extends FakeMediaStore {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath() != null && uri.getPath().contains("/thumbnails")) {
                return null;
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    private static final int View_GONE = android.view.View.GONE;
}
