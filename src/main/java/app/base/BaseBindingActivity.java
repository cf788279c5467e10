package app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Base activity whose content is a view binding: the subclass inflates it, and
 * onBindingCreated sets it up once it is the content view. The binding is held until onDestroy
 * has run.
 */
public abstract class BaseBindingActivity<B extends ViewBinding> extends AppCompatActivity {
    @Nullable
    public B binding;

    public abstract B inflateBinding(android.view.LayoutInflater inflater);

    /** Sets up the freshly inflated binding; called from onCreate after setContentView. */
    public void onBindingCreated(B binding, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B created = inflateBinding(getLayoutInflater());
        binding = created;
        setContentView(created.getRoot());
        onBindingCreated(created, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /** The binding; throws outside the onCreate-to-onDestroy window. */
    public B requireBinding() {
        return Objects.requireNonNull(binding, "binding");
    }
}
