package launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.widget.MainActivity;

/** The app's entry: it opens the home page and closes. */
public class EntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }
}
