package app.edit.core.panel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mmxjandroid.txcameracts.R;

import app.edit.core.engine.EditLayer;

/** Writes a text over the picture in the chosen colour; apply lays it in the middle. */
public class TextScreen extends EditPanel {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFFCC00, 0xFF34C759, 0xFF3D7BFF};

    public EditText input;
    public int color = Color.WHITE;

    @Override
    public int getTitleId() {
        return R.string.editor_tool_text;
    }

    @Override
    public void bindOptions() {
        input = view.findViewById(R.id.editor_panel_input);
        input.setVisibility(View.VISIBLE);
        for (int each : COLORS) {
            Button button = addOption("\u25CF", v -> {
                color = each;
                select(v);
            });
            button.setTextColor(each);
            if (each == color) {
                select(button);
            }
        }
    }

    @Override
    public void apply() {
        if (operation == null) {
            return;
        }
        String text = input.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            operation.addLayer(EditLayer.text(text, color));
            input.setText("");
        }
        operation.closePanel();
    }
}
