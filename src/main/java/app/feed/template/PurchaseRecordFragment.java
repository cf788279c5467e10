package app.feed.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.vip.CyclePayReminder;
import com.mmxjandroid.txcameracts.R;

import app.ads.core.feature.ui.VipNotesLauncher;
import app.widget.SettingsActivity;
import app.home.common.ui.HomeCardAdapter;

/**
 * The "mine" tab of the home screen: the user's own corner: the account card (login, VIP state
 * and purchase), the purchase records and the settings.
 */
public final class PurchaseRecordFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_mine, container, false);
    }

    /** The account card (login, VIP state), first commit's HomeCardViewHolder. */
    public HomeCardAdapter cardAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView cards = view.findViewById(R.id.start_mine_cards);
        cards.setLayoutManager(new LinearLayoutManager(requireContext()));
        cardAdapter = new HomeCardAdapter(getChildFragmentManager());
        cards.setAdapter(cardAdapter);
        CyclePayReminder.show(view.findViewById(R.id.start_mine_cycle_pay));
        view.findViewById(R.id.start_mine_orders).setOnClickListener(v -> VipNotesLauncher.start(requireContext()));
        view.findViewById(R.id.start_mine_settings).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SettingsActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // the login or VIP state may have changed on the pages the card opens
        cardAdapter.presenter.reload(false);
    }
}
