package app.base.core.common.gallery.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The rename dialog: a field for the new name ({@code hint} shown while empty) and an OK button. */
public final class RenameDialog extends Dialog {
    /** Hears the typed name when OK is tapped. */
    public interface Listener {
        void onName(String name);
    }

    private final Listener listener;
    private final String hint;
    public EditText input;

    public RenameDialog(Context context, int theme, Listener listener, String hint) {
        super(context, theme);
        this.listener = listener;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(getContext());
        input.setHint(hint);
        input.setSingleLine(true);
        root.addView(input);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            listener.onName(input.getText().toString());
        });
        root.addView(ok);
        setContentView(root);
    }
}
