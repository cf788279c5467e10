/*
 * Base class for dialog fragments whose subclasses name a layout through getLayoutResId: onCreate
 * applies the DialogStyles.MyDialog style, onCreateView inflates that layout and keeps it in
 * contentView, and onStart makes the dialog close on back or on an outside touch.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import app.config6.DialogStyles;

public abstract class BaseDialogFragment extends DialogFragment {
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, DialogStyles.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView, and so getContentView, stays null until this runs.
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final View getContentView() {
        return contentView;
    }

    @LayoutRes
    public abstract int getLayoutResId();
}
