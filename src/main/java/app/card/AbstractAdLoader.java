package app.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;

import app.cache.storage.NewcomerCache;
import app.feed.module.ui.template.TemplateFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home tab's page: it holds the template feed and, each time it is shown, tells its listener
 * whether the user is still a newcomer, so the tab bar can show the newcomer offer.
 */
public final class AbstractAdLoader extends Fragment {
    public static final String FEED_TAG = "template_feed";

    public Function1<? super Boolean, Unit> listener;

    public final void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_home_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(FEED_TAG) == null) {
            fm.beginTransaction().replace(R.id.start_home_feed_container, new TemplateFeedFragment(), FEED_TAG).commitNow();
        }
    }

    /** The feed page inside, once the view exists. */
    public final TemplateFeedFragment getFeedFragment() {
        Fragment fragment = isAdded() ? getChildFragmentManager().findFragmentByTag(FEED_TAG) : null;
        return fragment instanceof TemplateFeedFragment ? (TemplateFeedFragment) fragment : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Function1<? super Boolean, Unit> current = listener;
        if (current != null) {
            current.invoke(NewcomerCache.isNewcomer());
        }
    }
}
