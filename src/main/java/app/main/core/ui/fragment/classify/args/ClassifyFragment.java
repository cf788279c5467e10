package app.main.core.ui.fragment.classify.args;

import androidx.fragment.app.Fragment;

/** One category's page, made with its "classify_id", "classify_name" and "classify_type" arguments. */
public class ClassifyFragment extends Fragment {
}
