package com.abc.camera.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.io.Serializable;

/**
 * The text editor page: edits one text and hands it back to the page that started it, under the
 * request code it gave.
 */
public class TextEditorActivity extends Activity {
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_TEXT = "text";

    public static final Companion Companion = new Companion();

    public EditText editText;

    public static final class Companion {
        private Companion() {
        }

        /** Opens the editor for a result; the extra (the text's info) goes along when it can. */
        public void start(Activity activity, String source, int requestCode, Object info) {
            Intent intent = new Intent(activity, TextEditorActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            if (info instanceof Serializable) {
                intent.putExtra(EXTRA_INFO, (Serializable) info);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editText = new EditText(this);
        setContentView(editText);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(EXTRA_TEXT, editText.getText().toString());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
