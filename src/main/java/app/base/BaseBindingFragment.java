/*
 * Gives fragments a typed view binding tied to the view's lifetime: onCreateView stores what the
 * subclass's inflateBinding returns, onViewCreated passes it to setupView, and onDestroyView
 * clears it again.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    @Nullable
    public T binding;

    @Override
    @CallSuper
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Cleared before super so the binding, which holds the views, is not kept once the view is
        // destroyed; getBinding calls made after this point throw.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView(getBinding(), savedInstanceState);
    }

    public abstract void setupView(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @NonNull
    public T getBinding() {
        // Throws NullPointerException outside the span from onCreateView to onDestroyView, or if a
        // subclass overrides onCreateView without calling super.
        return Objects.requireNonNull(binding);
    }

    /** Same as getBinding. */
    @NonNull
    public T requireBinding() {
        return getBinding();
    }
}
