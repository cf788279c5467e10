package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Base activity of the lite shell's home: its content is a view binding that the subclass
 * inflates and sets up in initView. A subclass that answers true to isTransparentStatusBar draws
 * its content under a transparent status bar.
 */
public abstract class LiteBindingActivity<B extends ViewBinding> extends AppCompatActivity {
    @Nullable
    private B binding;

    public abstract B inflateBinding(LayoutInflater inflater);

    public abstract void initView(B binding, @Nullable Bundle savedInstanceState);

    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTransparentStatusBar()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        B created = inflateBinding(getLayoutInflater());
        binding = created;
        setContentView(created.getRoot());
        initView(created, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /** The binding; throws outside the onCreate-to-onDestroy window. */
    public B getBinding() {
        return Objects.requireNonNull(binding, "binding");
    }
}
