package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.camera.preview.DisplayUtil;
import app.photo.editor.ui.sticker.AbstractAdLoader;
import app.photo.editor.ui.sticker.AdLoader;
import app.sticker.layer.StickerView;
import app.drawing.erase.BitmapLayer;
import app.photo.editor.ui.sticker.layer.EventTracker;
import app.photo.editor.ui.sticker.layer.Layer2;
import app.drawing.erase.LayerGroup;
import app.photo.editor.ui.sticker.layer.NetworkException;
import app.photo.editor.ui.sticker.layer.Picture;

public class act extends AppCompatImageView implements StickerView {
    public int selectState = 0;
    public List<AdLoader> allLayers;
    public NetworkException rotateHandle;
    public String tag;
    public int mode = 0;
    public PointF pivot = new PointF();
    public BitmapLayer bitmapLayer;
    public int lastIndex;
    public boolean showRotate = true;
    public final boolean allowEdit;
    public DisplayUtil display;

    public boolean flagB = false;
    public AbstractAdLoader stickerListener;
    public int activityBorder;
    public final Matrix savedMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] matrixValues;
    public NetworkException scaleHandle;
    public NetworkException edgeHandle;
    public NetworkException flipHandle;
    public NetworkException mirrorHandle;
    public NetworkException dragHandler;
    public NetworkException moveHandle;
    public EventTracker tracker;
    public float animStart, animOffset;
    public int borderWidth;
    public AdLoader adLoader;
    public ValueAnimator animator;
    public Picture activeNode;

    public NetworkException cornerHandle;
    public Layer2 selected;
    public float currentScale;
    public final List<Layer2> stickers = new ArrayList<>();
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public int touchCount;
    public final int touchSlop;
    public float touchDownX, touchDownY;
    public final List<NetworkException> handles = new ArrayList<>(4);
    public List<AdLoader> subLayers;
    public boolean locked = false;
    public boolean dragging;
    public int animValue;

    @Override
    public boolean hasSelected() {
        return lastIndex >= 0;
    }

    public final float getScaledWidth() {
        if (selected == null) return 0f;
        return selected.computeWidth(drawMatrix);
    }

    @Override
    public boolean applyFrame(int left, int top, int right, int bottom) {
        return setFrame(left, top, right, bottom);
    }

    public final float getScaledHeight() {
        if (selected == null) return 0f;
        return selected.computeHeight(drawMatrix);
    }

    public final void refreshSubLayers() {
       subLayers.clear();
        // Copies the entries 0 through lastIndex inclusive, so lastIndex must be below
        // allLayers.size(); a negative lastIndex leaves subLayers empty.
        for (int i=0;i<=lastIndex;i++){
            subLayers.add(allLayers.get(i));
        }
        if(selected!=null&&selected instanceof LayerGroup){
            ((LayerGroup) selected).addSubLayer(subLayers,adLoader);
        }
    }

    public final void updateHandles(){
        handles.clear();
        if(this.selected==null){
            return;
        }
        // The handle list depends on layer type, state and mode; it is cleared first so a change
        // of selection never keeps handles from the previous layer.
        switch (this.selected.getType()){
            case 0:
                if(selected.state!=2&&selected.state!=3){
                      if(this.selected.getOrigin().mode==1){
                          // With mode 1, when both the origin and the display have kind 1, the
                          // scale handle is offered alone.
                          if(selected.getOrigin().kind==1&&this.display.kind==1) {
                              handles.add(scaleHandle);
                          }else {
                              if(showRotate)
                                  handles.add(rotateHandle);
                              handles.add(dragHandler);
                              handles.add(edgeHandle);
                              handles.add(scaleHandle);
                          }

                      }
                      else {
                          if(showRotate)
                          handles.add(rotateHandle);
                          handles.add(dragHandler);
                          handles.add(edgeHandle);
                          // flagB picks the mirror handle over the flip handle, so only one of the
                          // two is ever added.
                          if(flagB)
                              handles.add(mirrorHandle);
                          else
                              handles.add(flipHandle);
                    }
                }
                else if(selected.state==2){
                    handles.add(rotateHandle);
                    handles.add(dragHandler);
                    // moveHandle is shared across branches, so its state is set before each use;
                    // state 2 is used here and state 0 for type 6.
                    moveHandle.setState(2);
                    handles.add(moveHandle);
                    if(flagB)
                        handles.add(mirrorHandle);
                    else
                        handles.add(flipHandle);
                }
                break;
            case 6:
                if(selected.state!=4)
                {
                    moveHandle.setState(0);
                    handles.add(moveHandle);
                }
                if(!this.selected.isFixed()){
                    handles.add(dragHandler);
                }
                break;
            case 4:
                if(this.mode==2) {
                    handles.add(rotateHandle);
                    handles.add(dragHandler);
                }
                break;
            default:
                if(showRotate)
                handles.add(rotateHandle);
                handles.add(dragHandler);
                handles.add(moveHandle);
                if(flagB)
                    handles.add(mirrorHandle);
                else
                    handles.add(flipHandle);
                break;
        }
    }


    @Override
    public void selectLayer(Layer2 target) {
        // Clearing activeNode and the selection does not return early, so a Picture target still
        // goes on to the linked-layer lookup below.
        if(target==this.activeNode){
            this.activeNode=null;
            this.selected=null;
            setSelectMode(0);
            invalidate();
        }
        if(target instanceof Picture){
            int id=target.getLinkedId();
            Layer2 layer2=null;
            // An id of 0 means no linked layer. If several stickers share the id, the last match
            // in the list is used.
            if(id!=0){
              for (Layer2 l:this.stickers){
                  if(l.getId()==id){
                      layer2=l;
                  }
              }
            }
            if(layer2 instanceof LayerGroup){
                  ((LayerGroup) layer2).removeMask(target);
                  selected=layer2;
                  setSelectMode(1);
                  this.invalidate();
            }
        }
    }

    @Override
    public void centerLayer(Layer2 target) {
        RectF displayRect = getDisplayRect();
        float scale = getMatrixValue(target.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(target.getMatrix(), Matrix.MTRANS_X);
        float y = displayRect.bottom - target.getHeight() * scale;


        target.getMatrix().setTranslate(x, y);
        // The matrix is rebuilt from translate and scale only, so any rotation or skew on the
        // layer is dropped; the y value places the scaled bottom on the display rect's bottom.
        target.getMatrix().postScale(scale, scale, x, y);

    }

    @Override
    public void clearSelection() {
        // While locked, the selection is kept and no listener is called.
        if (locked) return;
        int old = selectState;
        selected = null;
        setSelectMode(0);
        // The listener is told only when the select state actually changed, so repeated clears do
        // not fire it twice.
        if (stickerListener != null && selectState != old) {
            stickerListener.onSelectModeChanged( selectState, selected);
        }
        invalidate();
    }

    @Override
    public void resetMatrix() {
        resetSelection();
        invalidate();
    }

    @Override
    public boolean resetLayers() {
        subLayers.clear();
        allLayers.clear();
        adLoader=null;
        if(this.selected!=null&&this.selected instanceof LayerGroup){
            return  ((LayerGroup) this.selected).removeLayer(false);
        }
        else {
            return false;
        }
    }

    @NonNull
    public act addSticker(@NonNull Layer2 sticker, boolean above) {
        if(above){
           int position=-1;
           for (int i=0;i<stickers.size();i++){
               if(stickers.get(i).state==3){
                     position=i;
                     break;
               }
           }
           // position stays -1 when no sticker has state 3, so the new sticker goes to index 0;
           // otherwise it goes directly after the first state-3 sticker, keeping that sticker
           // below it.
           stickers.add(position=position+1,sticker);
        } else {
            stickers.add(sticker);
        }
        return this;
    }

    @Override
    public void attachSticker(Layer2 target) {
          this.postInvalidate();
    }

    public final float getMatrixScale(@NonNull Matrix matrix) {
        // The scale is the length of the first matrix column, so it stays correct under rotation:
        // for a 2x scale rotated 90°, MSCALE_X is 0 and MSKEW_Y is 2, giving 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    @Override
    public void fitLayer(Layer2 target) {
        RectF displayRect = getDisplayRect();
        target.getMatrix().reset();
        float frameHeight = displayRect.height();
        float frameWidth = displayRect.width();
        int targetHeight = target.getHeight();
        // Scales by width only, so the layer fills the frame width and may run past the frame
        // height. A zero layer width gives an infinite scale.
        float scale = (frameWidth) / target.getWidth();
        target.getMatrix().postScale(scale, scale);
        target.getMatrix().postTranslate(displayRect.left, displayRect.top);
        // The bottom offset aligns the scaled layer's lower edge with the frame bottom: a 500-high
        // frame with a 100-high layer at scale 2 shifts it down by 300.
        float bottom = frameHeight - targetHeight * scale;
        target.getMatrix().postTranslate(0 , bottom);
    }

    @Override
    public void cropSticker(Layer2 target, float sx, float sy, float px, float py) {
        // The same scale about the same pivot is applied to the active node's layer and to a
        // group's base layer, so they stay in step with the target.
        target.getMatrix().postScale(sx, sy, px, py);
         if(target==activeNode){
             activeNode.getLayer().getMatrix().postScale(sx, sy, px, py);
         }
         if(target instanceof LayerGroup){
             Layer2 layer2=((LayerGroup) target).getBaseLayer();
             if(layer2!=null){
                 layer2.getMatrix().postScale(sx, sy, px, py);
             }
         }
    }

    @Override
    public void alignTop(Layer2 target) {
        RectF displayRect = getDisplayRect();
        float scale = getMatrixValue(target.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(target.getMatrix(), Matrix.MTRANS_X);

        target.getMatrix().setTranslate(x, displayRect.top);
        // Scaling about (x, top) keeps the top-left corner fixed while the top edge lines up with
        // the display rect.
        target.getMatrix().postScale(scale, scale, x, displayRect.top);
    }

    @Override
    public void notifyStickerChanged() {
        if (stickerListener != null) stickerListener.updateSelectionChanged();
    }

    @Override
    public void moveLayerDown() {
        int i = -1;
        for (int j = 0; j < stickers.size(); j++) {
            if (stickers.get(j) == selected) {
                i = j;
                break;
            }
        }
        // Stops when the selection is not in the list (-1) or is already at index 0.
        if(i<=0) return;
        Collections.swap(stickers, i, i - 1);
        this.invalidate();
    }

    // gravity bits: 2 / 0x10 place the layer in the upper / lower quarter, 4 / 8 in the left / right quarter
    public void positionLayer(@NonNull Layer2 target, int gravity) {
        float width = getWidth();
        float height = getHeight();
        float remainingWidth = width - target.getWidth();
        float remainingHeight = height - target.getHeight();
        // Bit 2 wins over 0x10 when both are set; with neither set the layer is centred. For a
        // 1000-high view and a 200-high layer, the free 800 gives 200, 600 or 400.
        float translateY = (gravity & 2) > 0 ? remainingHeight / 4f : (gravity & 0x10) > 0 ? remainingHeight * 0.75f : remainingHeight / 2f;
        float translateX = (gravity & 4) > 0 ? remainingWidth / 4f : (gravity & 8) > 0 ? remainingWidth * 0.75f : remainingWidth / 2f;
        // postTranslate adds to the existing matrix, so calling this twice moves the layer twice.
        target.getMatrix().postTranslate(translateX, translateY);

    }

    public float getPinchDistance(@Nullable MotionEvent paramMotionEvent)
    {
        float f = 0.0F;
        // Returns 0 for a null event or fewer than two pointers, so callers get 0 rather than an
        // exception.
        if ((paramMotionEvent != null) && (paramMotionEvent.getPointerCount() >= 2)) {
            f = distance(paramMotionEvent.getX(0), paramMotionEvent.getY(0), paramMotionEvent.getX(1), paramMotionEvent.getY(1));
        }
        return f;
    }

    @Override
    public void refreshPreconditions() {
          if(this.bitmapLayer!=null){
              this.bitmapLayer.updateBounds();
              invalidate();
          }
    }

    // snaps the drawing matrix onto the target position on each axis that lies within the touch slop
    public final boolean trackMove(MotionEvent e, float startX, float startY, float currentX, float currentY){
        // Each axis counts as aligned when the distance to its target is within touchSlop, so a
        // slop of 8 snaps a 5-pixel gap but not a 9-pixel one.
        boolean sameX = Math.abs(startX - currentX) <= this.touchSlop;
        boolean sameY = Math.abs(startY - currentY) <= this.touchSlop;
        if (sameX && sameY) {
            this.tracker.y = currentY;
            this.tracker.x = currentX;
            // Both axes are aligned, so the matrix is shifted by the full remaining gap and lands
            // on the target point.
            this.drawMatrix.postTranslate(currentX - startX, currentY - startY);
            // The touch-down point and savedMatrix are captured only when the snap mode changes,
            // so later moves in the same mode measure from the first snap instead of being reset
            // on every event.
            if (this.tracker.mode != 3) {
                this.tracker.mode = 3;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        // Only Y is within the slop here, so only the vertical gap is closed and X is left to
        // follow the finger.
        if (sameY) {
            this.tracker.y = currentY;
            this.drawMatrix.postTranslate(0, currentY - startY);
            if (this.tracker.mode != 1) {
                this.tracker.mode = 1;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        if (sameX) {
            this.tracker.x = currentX;
            this.drawMatrix.postTranslate(currentX - startX, 0);
            if (this.tracker.mode != 2) {
                this.tracker.mode = 2;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        // Returns false when neither axis is within the slop, leaving the matrix untouched so the
        // caller can apply the normal move.
        return false;
    }

    public final void startAnimation() {
        animator.setDuration(300L);
        // Each call adds another update listener to the same animator, so starting it several
        // times makes every frame update more than once.
        animator.addUpdateListener((ValueAnimator an) -> {
                    // The animated value is cast to int, so the animator must produce integer
                    // values or the cast fails.
                    this.animValue = (int) an.getAnimatedValue();
                    this.animOffset =  animStart - this.animValue;
                    invalidate();

            });
        animator.start();
    }


}
