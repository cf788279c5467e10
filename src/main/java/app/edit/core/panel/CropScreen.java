package app.edit.core.panel;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.Button;

import com.mmxjandroid.txcameracts.R;

import app.edit.core.engine.ImageOps;

/**
 * Crops the picture to an aspect ratio (original, 1:1, 4:3, 3:4, 16:9, 9:16), keeping its middle;
 * the crop is previewed, apply keeps it.
 */
public class CropScreen extends EditPanel {
    public static final int[][] RATIOS = {{0, 0}, {1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}};

    public int[] ratio = RATIOS[0];

    @Override
    public int getTitleId() {
        return R.string.editor_tool_crop;
    }

    @Override
    public void bindOptions() {
        for (int[] each : RATIOS) {
            String label = each[0] == 0 ? view.getContext().getString(R.string.editor_crop_original) : each[0] + ":" + each[1];
            Button button = addOption(label, v -> {
                select(v);
                setRatio(each);
            });
            if (each == ratio) {
                select(button);
            }
        }
    }

    public Bitmap cropped() {
        Bitmap picture = operation.getPicture();
        Rect rect = ImageOps.centerCropRect(picture.getWidth(), picture.getHeight(), ratio[0], ratio[1]);
        return ImageOps.crop(picture, rect);
    }

    public void setRatio(int[] ratio) {
        this.ratio = ratio;
        if (operation != null) {
            operation.preview(cropped());
        }
    }

    @Override
    public void apply() {
        if (operation == null) {
            return;
        }
        if (ratio[0] != 0) {
            operation.commit(cropped());
        } else {
            operation.cancelPreview();
        }
        operation.closePanel();
    }
}
