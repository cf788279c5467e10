package app.main.core.ui.fragment.classify.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ClassifyFragmentBuilder {

    /**
     * The three argument keys are string literals here, so whatever reads them back must use the
     * same spellings or it gets the Bundle defaults.
     */
    public static final ClassifyFragment newInstance(
            final int classifyId,
            @NonNull final String classifyName,
            final int classifyType
    ) {
        final Bundle args = new Bundle();

        args.putInt(
                "classify_id",
                classifyId
        );

        args.putString(
                "classify_name",
                classifyName
        );

        args.putInt(
                "classify_type",
                classifyType
        );

        // Arguments go in through setArguments so they are restored with the fragment when it is
        // recreated.
        final ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
