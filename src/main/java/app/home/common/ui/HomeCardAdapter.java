package app.home.common.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.home.cards.HomeCardViewHolder;
import app.home.common.ui.presenter.HomeCardPresenter;
import app.ui.loading.overlay.Attachment;

/**
 * The home cards: the account card (login, VIP state, its list) while it is shown; its presenter
 * feeds it and dismisses it.
 */
public final class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.BaseAdvertHolder> {
    private final FragmentManager fragmentManager;
    public final HomeCardPresenter presenter;
    private final List<Attachment> items = new ArrayList<>();
    private boolean showError;
    private int totalCount;
    private boolean shown = true;

    public HomeCardAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.presenter = new HomeCardPresenter(this);
    }

    /** Shows the card with {@code items} of its list, out of {@code totalCount}. */
    public void showCard(List<Attachment> items, boolean showError, int totalCount) {
        this.items.clear();
        this.items.addAll(items);
        this.showError = showError;
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    /** Takes the card away. */
    public void dismissCard() {
        shown = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown ? 1 : 0;
    }

    @Override
    public BaseAdvertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_account, parent, false);
        return new HomeCardViewHolder(view, presenter, fragmentManager);
    }

    @Override
    public void onBindViewHolder(BaseAdvertHolder holder, int position) {
        ((HomeCardViewHolder) holder).bind(new ArrayList<>(items), showError, totalCount);
    }

    /** A card of the home. */
    public abstract static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
