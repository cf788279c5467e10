package app.edit.core.panel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mmxjandroid.txcameracts.R;

import app.edit.core.engine.EditLayer;

/** The stickers: tapping one lays it over the middle of the picture, where it can be moved. */
public class StickerScreen extends EditPanel {
    public static final int[] STICKERS = {R.drawable.nc_camerax_sticker_1, R.drawable.nc_camerax_sticker_2,
            R.drawable.nc_camerax_sticker_9, R.drawable.nc_camerax_sticker_4, R.drawable.nc_camerax_sticker_5,
            R.drawable.nc_camerax_sticker_6, R.drawable.nc_camerax_sticker_7, R.drawable.nc_camerax_sticker_8};

    @Override
    public int getTitleId() {
        return R.string.editor_tool_sticker;
    }

    @Override
    public void bindOptions() {
        int size = (int) (56 * view.getResources().getDisplayMetrics().density);
        for (int id : STICKERS) {
            ImageView item = new ImageView(view.getContext());
            item.setImageResource(id);
            item.setContentDescription(view.getContext().getString(R.string.editor_tool_sticker));
            item.setOnClickListener(v -> addSticker(id));
            optionsView.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        applyButton.setVisibility(android.view.View.GONE);
    }

    public void addSticker(int resId) {
        if (operation == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
        if (bitmap != null) {
            operation.addLayer(EditLayer.sticker(bitmap));
        }
    }

    @Override
    public void apply() {
        if (operation != null) {
            operation.closePanel();
        }
    }

    @Override
    public void cancel() {
        apply();
    }
}
