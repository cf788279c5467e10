package app.edit.core.panel;

import android.graphics.Bitmap;

import com.mmxjandroid.txcameracts.R;

import app.edit.core.engine.ImageOps;

/** Quarter turns left and right and mirroring; the turned picture is previewed, apply keeps it. */
public class RotateScreen extends EditPanel {
    public Bitmap turned;

    @Override
    public int getTitleId() {
        return R.string.editor_tool_rotate;
    }

    @Override
    public void bindOptions() {
        turned = null;
        addOption(view.getContext().getString(R.string.editor_rotate_left), v -> rotate(false));
        addOption(view.getContext().getString(R.string.editor_rotate_right), v -> rotate(true));
        addOption(view.getContext().getString(R.string.editor_flip_horizontal), v -> flip(true));
        addOption(view.getContext().getString(R.string.editor_flip_vertical), v -> flip(false));
    }

    public Bitmap base() {
        return turned != null ? turned : operation.getPicture();
    }

    public void rotate(boolean clockwise) {
        if (operation == null) {
            return;
        }
        turned = ImageOps.rotate90(base(), clockwise);
        operation.preview(turned);
    }

    public void flip(boolean horizontal) {
        if (operation == null) {
            return;
        }
        turned = ImageOps.flip(base(), horizontal);
        operation.preview(turned);
    }

    @Override
    public void apply() {
        if (operation == null) {
            return;
        }
        if (turned != null) {
            operation.commit(turned);
        } else {
            operation.cancelPreview();
        }
        turned = null;
        operation.closePanel();
    }

    @Override
    public void cancel() {
        turned = null;
        super.cancel();
    }
}
