package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.loader.model.EditorLauncher;
import app.core.face.resource.store.download.item.FrameRepository;
import app.download.item.FrameAdapter;
import app.download.item.PhotoFrame;
import app.widget.NinePatchFrameView;
import start.StandIns;
import standin.server.StoreEndpoints;

/**
 * Frames in the editor: the editor menu's frames list (made by the menu loader) opens from the
 * editor, a tapped frame is fetched from the store and laid round the picture, and done keeps the
 * framed picture.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorFramesTest {

    /** The editor on a 200 x 100 photo with its frames list open and the frame Coral picked in it. */
    static SnapEditActivity openWithCoral() throws Exception {
        new SnapEditActivityTest().setUp();
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        StoreEndpoints.reset();
        FrameRepository.INSTANCE.getPrefs().edit().putLong("get_frame_data_time", 0L).commit();
        FrameRepository.frameMap.clear();
        FrameRepository.getFrameById().clear();
        File photo = SnapEditActivityTest.makePhoto(app, "framed.jpg", 200, 100);
        assertTrue(EditorLauncher.INSTANCE.launch(app, photo.getAbsolutePath(), photo.getAbsolutePath(), 1));
        Intent intent = shadowOf(app).getNextStartedActivity();
        SnapEditActivity activity = SnapEditActivityTest.open(intent, null);

        activity.findViewById(R.id.editor_tool_frame).performClick();
        assertSame(activity.framePanel, activity.openScreen);
        assertEquals(activity.getString(R.string.rt),
                ((TextView) activity.framePanel.contentView.findViewById(R.id.b0c)).getText().toString());
        LinearLayout tabs = activity.framePanel.frameListView.findViewById(R.id.tx);
        SnapEditActivityTest.waitFor(() -> tabs.getChildCount() > 0, "the frame groups");

        RecyclerView list = activity.framePanel.frameListView.findViewById(R.id.alv);
        FrameAdapter adapter = (FrameAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("Coral".equals(adapter.getData(i).name)) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        SnapEditActivityTest.idle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        NinePatchFrameView frameView = activity.editView.getFrameEditView();
        SnapEditActivityTest.waitFor(() -> frameView.pieces.size() == 8 && !frameView.composing, "the frame round the picture");
        assertSame(adapter.getData(position), frameView.frame);
        return activity;
    }

    @Test
    public void aFramePickedInTheEditorIsKeptRoundThePicture() throws Exception {
        SnapEditActivity activity = openWithCoral();
        activity.framePanel.contentView.findViewById(R.id.amp).performClick();
        assertNull(activity.openScreen);
        assertTrue(activity.bitmap.getWidth() > 200);
        assertTrue(activity.bitmap.getHeight() > 100);
        assertTrue(activity.undoButton.isEnabled());
    }

    /** Closing the list drops the picked frame: the picture stays as it was, shown again. */
    @Test
    public void closingTheFramesListKeepsThePicture() throws Exception {
        SnapEditActivity activity = openWithCoral();
        android.graphics.Bitmap before = activity.bitmap;
        activity.framePanel.contentView.findViewById(R.id.j8).performClick();
        SnapEditActivityTest.waitFor(() -> activity.openScreen == null, "the frames list to close");
        assertSame(before, activity.bitmap);
        assertEquals(android.view.View.GONE, activity.editView.getFrameEditView().getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.editView.getStickerLayout().getVisibility());
        assertTrue(!activity.undoButton.isEnabled());
    }

    /** A frame picked before the picture is there draws nothing yet, and is laid round the picture once it comes. */
    @Test
    public void aFramePickedBeforeThePictureIsLaidRoundItOnceItComes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "frame_art.png");
        Bitmap art = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.rgb(255, 127, 80));
        try (FileOutputStream out = new FileOutputStream(file)) {
            art.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoFrame frame = new PhotoFrame(2, "Colorful", 7, "Coral");
        frame.setFrameFilePath(file.getAbsolutePath());
        NinePatchFrameView view = new NinePatchFrameView(app, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));

        view.setFrame(frame);
        SnapEditActivityTest.waitFor(() -> view.pieces.size() == 8 && !view.composing, "the frame's pieces");
        view.draw(canvas);
        assertNull(view.composedBitmap);

        view.setCenterBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        SnapEditActivityTest.waitFor(() -> view.composedWidth > 0 && !view.composing, "the frame round the picture");
        view.draw(canvas);
        assertNotNull(view.composedBitmap);
        assertTrue(view.composedBitmap.getWidth() > 200);
        assertTrue(view.composedBitmap.getHeight() > 100);
    }
}
