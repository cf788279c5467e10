package app.base.core.common.gallery.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A dialog listing lines of text (a picture's details), one row each. */
public final class PathListDialog extends Dialog {
    private final ArrayList<String> lines;
    private View.OnClickListener itemClickListener;

    public PathListDialog(Context context, ArrayList<String> lines, int theme) {
        super(context, theme);
        this.lines = lines;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        for (String line : lines) {
            TextView row = new TextView(getContext());
            row.setText(line);
            row.setPadding(0, pad / 2, 0, pad / 2);
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
