package app.edit.core.panel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ui.base2.BaseScreen;

/**
 * A panel of the editor: a title, a row of options, an optional slider, and apply / cancel.
 * Subclasses fill the options and say what apply keeps.
 */
public abstract class EditPanel extends BaseScreen<EditorHost> {
    public TextView titleView;
    public LinearLayout optionsView;
    public SeekBar seekBar;
    public View applyButton;
    public View cancelButton;

    @Override
    public int getLayoutId() {
        return R.layout.editor_panel;
    }

    public abstract int getTitleId();

    /** Fills the option row (and shows the slider if the panel has one). */
    public abstract void bindOptions();

    /** Keeps what the panel shows. */
    public abstract void apply();

    @Override
    public void onCreated() {
    }

    @Override
    public void initViews() {
        titleView = view.findViewById(R.id.editor_panel_title);
        optionsView = view.findViewById(R.id.editor_panel_options);
        seekBar = view.findViewById(R.id.editor_panel_seek);
        applyButton = view.findViewById(R.id.editor_panel_apply);
        cancelButton = view.findViewById(R.id.editor_panel_cancel);
        titleView.setText(getTitleId());
        optionsView.removeAllViews();
        seekBar.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(null);
        applyButton.setOnClickListener(v -> apply());
        cancelButton.setOnClickListener(v -> cancel());
        bindOptions();
    }

    /** Drops what the panel shows and closes it. */
    public void cancel() {
        if (operation != null) {
            operation.cancelPreview();
            operation.closePanel();
        }
    }

    /** Adds a text button to the option row. */
    public Button addOption(CharSequence label, View.OnClickListener listener) {
        Button button = new Button(view.getContext());
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        optionsView.addView(button);
        return button;
    }

    /** Marks {@code selected} among the option buttons. */
    public void select(View selected) {
        for (int i = 0; i < optionsView.getChildCount(); i++) {
            View child = optionsView.getChildAt(i);
            child.setSelected(child == selected);
            child.setAlpha(child == selected ? 1.0f : 0.6f);
        }
    }

    @Override
    public boolean onBackPressed() {
        cancel();
        return true;
    }
}
