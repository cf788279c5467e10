package app.feed.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bramerel.edit.free.vip.CyclePayReminder;
import com.bramerel.edit.free.vip.VipBuyActivity;
import com.mmxjandroid.txcameracts.R;

import app.ads.core.feature.ui.VipNotesLauncher;
import app.widget.SettingsActivity;

/**
 * The "mine" tab of the home screen: the user's own corner, leading to the VIP purchase page,
 * the purchase records and the settings.
 */
public final class PurchaseRecordFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.start_mine_vip).setOnClickListener(v -> VipBuyActivity.start(requireContext(), "mine"));
        CyclePayReminder.show(view.findViewById(R.id.start_mine_cycle_pay));
        view.findViewById(R.id.start_mine_orders).setOnClickListener(v -> VipNotesLauncher.start(requireContext()));
        view.findViewById(R.id.start_mine_settings).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SettingsActivity.class)));
    }
}
