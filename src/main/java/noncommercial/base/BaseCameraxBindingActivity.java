package noncommercial.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Base activity of the camerax screens: its content is a view binding that the subclass inflates
 * and sets up in onCreateBinding.
 */
public abstract class BaseCameraxBindingActivity<B extends ViewBinding> extends AppCompatActivity {
    @Nullable
    private B binding;

    @NonNull
    public abstract B inflateBinding(@NonNull LayoutInflater inflater);

    public abstract void onCreateBinding(@NonNull B binding, @Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B created = inflateBinding(getLayoutInflater());
        binding = created;
        setContentView(created.getRoot());
        onCreateBinding(created, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /** The binding; throws outside the onCreate-to-onDestroy window. */
    @NonNull
    public B getBinding() {
        return Objects.requireNonNull(binding, "binding");
    }
}
