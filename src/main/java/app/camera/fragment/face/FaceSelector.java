/*
 * Shows a photo in an ImageView with a frame over each face and lets the user pick up to maxSelect
 * faces by tapping. setFaces stores the faces, preselects the widest ones and calls drawFaces,
 * which redraws a copy of the photo with a dim overlay that has the frame shapes cut out and a
 * selected or unselected marker on each face. drawFace records each face's square hit area in
 * faceLocation, in the same order as the list being drawn, so handleTouch and toggleFaceAt can
 * turn a hit rectangle's index back into a face. toggleSelection updates selectedFaces and reports
 * the new count to the selection listener.
 */
package app.camera.fragment.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.cache.storage.DeviceUtils;
import app.ads.camera.module.bridge.EventTrackerKt;
import photo.watermark.FaceInfo;
import photo.watermark.FaceRect;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FaceSelector {

    public final ImageView imageView;
    public final Bitmap photoBitmap;

    public final Paint facePaint;
    /**
     * Faces from the last setFaces call, in their given order; after each redraw their indices
     * line up with faceLocation.
     */
    public final ArrayList<FaceInfo> faceData;
    /**
     * Square hit areas in photo pixels, rebuilt by every drawFaces call in the order the faces are
     * drawn.
     */
    public final ArrayList<Rect> faceLocation;

    /**
     * Chosen faces in the order they were added; when the list is full in multi-select mode, index
     * 0 is the one dropped.
     */
    public final ArrayList<FaceInfo> selectedFaces;
    /**
     * At least 1 after construction; a value of 1 gives single-choice mode, where a tap replaces
     * the selection.
     */
    public int maxSelect;

    /**
     * Receives the selection size after each toggle; setFaces does not call it.
     */
    public Function1<? super Integer, Unit> selectionListener;

    public FaceSelector(ImageView ivPic, Bitmap photo, int maxSelect) {

        this.imageView = ivPic;
        this.photoBitmap = photo;
        this.maxSelect = maxSelect;


        this.faceData = new ArrayList<>();
        this.faceLocation = new ArrayList<>();
        this.selectedFaces = new ArrayList<>();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Unit unit = Unit.INSTANCE;
        this.facePaint = paint;

        if (this.maxSelect < 1){

            this.maxSelect = 1;
        }


        // The value from DeviceUtils.getDensity is used as the view width in pixels, and the
        // height keeps the photo's aspect ratio: 1080 with a 4000x3000 photo gives 1080x810.
        // handleTouch depends on this width.
        float width = DeviceUtils.getDensity(ivPic.getContext());
        float height = (float) photoBitmap.getHeight() * width / (float) photoBitmap.getWidth();

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        imageView.setLayoutParams(layoutParams);

        // Only ACTION_DOWN is acted on, logging the face count and hit-testing the tap; returning
        // true consumes every event.
        imageView.setOnTouchListener((View view, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventTrackerKt.logEventFullDefaults("fun_face_select", "face",null, null, null, null, null, null, null, String.valueOf(this.faceData.size()), null, null, null, null, null, null, null, 130556, null);
                handleTouch(event.getX(), event.getY());
            }

            return true;
        });
    }

    public final int getFaceCount() {
        return this.faceData.size();
    }

    /**
     * Takes photo-pixel coordinates. Edges count as inside, the lowest index wins where squares
     * overlap, and a tap outside every square does nothing.
     */
    public final void toggleFaceAt(int x, int y) {
        int pos = -1;
        int N = this.faceLocation.size();
        int index;
        if (N > 0) {
            index = 0;

            while (true) {
                int next = index + 1;
                Rect rect = (Rect) this.faceLocation.get(index);



                if (rect.left <= x && rect.right >= x && rect.top <= y && rect.bottom >= y) {
                    pos = index;
                    break;
                }

                if (next >= N) {
                    break;
                }

                index = next;
            }
        }

        // pos indexes faceData because faceLocation was filled in the same order by the last
        // redraw; redrawing again refreshes the markers and rebuilds the hit areas.
        if (pos >= 0) {
            toggleSelection(this.faceData,  this.faceData.get(pos));
            this.drawFaces(this.faceData);
        }
    }

    // Maps a touch on the view back to photo pixels; the view is scaled uniformly.
    public final void handleTouch(float x, float y) {
        float density = DeviceUtils.getDensity(this.imageView.getContext());
        // Both axes use the same factor: a 1080px-wide view over a 4000px photo maps a tap at
        // (540, 405) to (2000, 1500).
        this.toggleFaceAt((int) (x * (float) photoBitmap.getWidth() / density), (int) (y * (float) photoBitmap.getWidth() / density));
    }

    public final void drawFaces(List<FaceInfo> data) {
        faceLocation.clear();
        // Draws on a mutable copy, so each redraw starts from the unmarked photo.
        Bitmap bitmap = this.photoBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);
        List<Triple<Drawable, Integer, Drawable>> layers = new ArrayList<>();
        Iterator<FaceInfo> faceIterator = data.iterator();

        while (faceIterator.hasNext()) {
            FaceInfo face = faceIterator.next();
            // Each drawFace call also registers the hit square and leaves one full-canvas layer
            // open, so face layers stack in list order.
            Triple<Drawable, Integer, Drawable> layer = this.drawFace(canvas, face, this.selectedFaces.contains(face));
            layers.add(layer);
        }

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#4d000000"));
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // With DST_OUT, restoring this layer erases the dim wherever the frames are opaque,
        // leaving the face areas undimmed.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        maskPaint.setXfermode( porterDuffXfermode);
        int maskLayer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), maskPaint);
        Iterator<Triple<Drawable, Integer, Drawable>> maskIterator = layers.iterator();

        while (maskIterator.hasNext()) {
            Triple<Drawable, Integer, Drawable> layer = maskIterator.next();
            Drawable frame = (Drawable) layer.getFirst();
            if (frame != null) {
                frame.draw((Canvas) canvas);
            }
        }

        canvas.save();
        canvas.restoreToCount(maskLayer);
        Iterator<Triple<Drawable, Integer, Drawable>> layerIterator = layers.iterator();

        while (layerIterator.hasNext()) {
            Triple<Drawable, Integer, Drawable> layer = layerIterator.next();
            canvas.save();
            // Restoring to each recorded face-layer count merges the stacked layers back onto the
            // photo copy through facePaint.
            canvas.restoreToCount(((Number) layer.getSecond()).intValue());
        }

        layerIterator = layers.iterator();

        // Markers are drawn after the layers are restored, so they sit above the dim overlay and
        // are not cut out.
        while (layerIterator.hasNext()) {
            Triple<Drawable, Integer, Drawable> layer = layerIterator.next();
            Drawable state = (Drawable) layer.getThird();
            if (state != null) {
                state.draw((Canvas) canvas);
            }
        }

        this.imageView.setImageBitmap(bitmap);

    }

    public final void setSelectionListener(Function1<? super Integer, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * Width of the crop rectangle in detection coordinates, unscaled; abs keeps it positive if
     * left and right are swapped.
     */
    public final int faceWidth(FaceInfo face) {
        return Math.abs(face.getCropRect().getLeft() - face.getCropRect().getRight());
    }

    /**
     * Replaces all faces and the whole selection.
     */
    public final void setFaces(List<FaceInfo> data) {
        this.faceData.clear();
        this.selectedFaces.clear();
        this.faceData.addAll(data);
        // Preselect the widest faces.
        final List<FaceInfo> sortedFaces = CollectionsKt.sortedWith(data, (first, second) -> {
            int firstWidth = faceWidth(first);
            return Integer.valueOf(firstWidth - faceWidth(second)).intValue();
        });
        // The sort is ascending by width, so picks come from the end: widths 40, 90, 60 with
        // maxSelect 2 select the 90 face, then the 60 one.
        int count = Math.min(maxSelect, sortedFaces.size());
        if (count > 0) {
            int i = 0;

            while (true) {
                int index = i++;
                selectedFaces.add(sortedFaces.get(sortedFaces.size() - 1 - index));
                if (i >= count) {
                    break;
                }
            }
        }

        // Drawing this list builds faceLocation in faceData's order, which toggleFaceAt relies on.
        this.drawFaces(data);
    }

    public final void toggleSelection(List<FaceInfo> faces, FaceInfo face) {
        // Single mode: tapping the selected face returns early with no listener call; any other
        // face replaces the sole entry.
        if (maxSelect <= 1) {
            Iterator<FaceInfo> iterator = selectedFaces.iterator();

            while (iterator.hasNext()) {
                if (Objects.equals(iterator.next(), face)) {
                    return;
                }
            }

            if (selectedFaces.size() >= 1) {
                selectedFaces.set(0, face);
            } else {
                selectedFaces.add(face);
            }
        } else {
            // Multi mode: a selected face is removed; a new one is appended while there is room,
            // otherwise the oldest is dropped first, so maxSelect 2 with [A, B] and a tap on C
            // gives [B, C].
            Iterator<FaceInfo> iterator = selectedFaces.iterator();
            int index = 0;
            int found = -1;

            while (iterator.hasNext()) {
                FaceInfo selected = iterator.next();
                if (Objects.equals(selected, face)) {
                    found = index;
                    continue;
                }

                ++index;
            }

            if (found > -1) {
                selectedFaces.remove(found);
            } else if (selectedFaces.size() < maxSelect && found == -1) {
                selectedFaces.add(face);
            } else if (selectedFaces.size() == maxSelect) {
                if (found == -1) {
                    selectedFaces.remove(0);
                    selectedFaces.add(face);
                }
            }
        }

        Function1<? super Integer, Unit> listener = selectionListener;
        if(listener != null){
            Unit result = listener.invoke(selectedFaces.size());
        }

    }

    /**
     * Returns the live list, so later taps show through it.
     */
    public final List<FaceInfo> getSelectedFaces() {
        return this.selectedFaces;
    }

    public final Triple<Drawable, Integer, Drawable> drawFace(Canvas canvas, FaceInfo bean, boolean isSelected) {
        FaceRect cropRect = bean.getCropRect();
        int left = cropRect.getLeft();
        int right =  cropRect.getRight();
        int top = cropRect.getTop();
        int bottom =  cropRect.getBottom();
        // Face coordinates were detected on an image of another width; scale them to this photo.
        if (photoBitmap.getWidth() != bean.getImageWidth() && bean.getImageWidth() != 0){
            // Integer maths truncates: a photo 500 px wide with detection width 1000 turns left
            // 201 into 100. All four values use the width ratio, so scaling is uniform.
            left = this.photoBitmap.getWidth() * left / bean.getImageWidth();
            right = this.photoBitmap.getWidth() * right / bean.getImageWidth();
            top = this.photoBitmap.getWidth() * top / bean.getImageWidth();
            bottom =  this.photoBitmap.getWidth() * bottom / bean.getImageWidth();
        }

        Rect faceRect = new Rect(0, 0, right - left, bottom - top);
        faceRect.offset(left, top);

        // The hit square takes the longer side and keeps the face's centre: a 100x60 face at (10,
        // 20) gives a 100x100 square at (10, 0).
        int size = faceRect.width() > faceRect.height() ? faceRect.width() : faceRect.height();
        Rect squareRect = new Rect(0, 0, size, size);
        squareRect.offset(faceRect.centerX() - size / 2, faceRect.centerY() - size / 2);
        ArrayList<Rect> locations = this.faceLocation;
        locations.add(squareRect);
        Drawable frameDrawable = ContextCompat.getDrawable(CameraApp.Companion.getInstance(), R.drawable.as2);
        // Either drawable may be null, and drawFaces then skips it.
        if (frameDrawable != null) {
            frameDrawable.setBounds(squareRect);
        }
        int stateRes = isSelected ? R.drawable.as3 : R.drawable.auf;

        Drawable stateDrawable = ContextCompat.getDrawable(CameraApp.Companion.getInstance(), stateRes);
        if (stateDrawable != null) {
            stateDrawable.setBounds(squareRect);
        }

        // Returns the save count with both drawables; drawFaces must restore this count for the
        // layer to reach the photo.
        int saveLayer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), canvas.getHeight(), facePaint);
        return new Triple<>(frameDrawable, saveLayer, stateDrawable);
    }

}
