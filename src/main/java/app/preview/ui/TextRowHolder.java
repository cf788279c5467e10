package app.preview.ui;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a single text row; the label is looked up once when the holder is built, so each
 * bind reuses it instead of searching the view tree.
 */
public final class TextRowHolder extends BaseAdapter.ViewHolder {

    public final TextView textView;

    public TextRowHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        textView = v.findViewById(R.id.ax4);
    }

    public final TextView getTextView() {
        return textView;
    }
}
