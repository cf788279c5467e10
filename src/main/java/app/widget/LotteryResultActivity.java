package app.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.edit.free.vip.VipBuyActivity;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import app.cache.storage.VipApi;
import app.newcomer.dialog.VipPityDialog;
import app.newcomer.dialog.VipTurntableDialog;
import app.ui.immersive.BaseImmersiveActivity;

/**
 * The draw of {@link VipLotteryActivity}, reached after its rewarded video: the wheel spins while
 * the VIP goods on sale are fetched, then stops on one of them at random. The prize is the offer
 * of that goods, taken on the VIP purchase page ({@link VipBuyActivity}, source "lottery"); the draw
 * itself grants no VIP. No goods (or no answer) ends in {@link VipPityDialog}.
 */
public final class LotteryResultActivity extends BaseImmersiveActivity {
    public static final String SOURCE = "lottery";

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    public VipGoods prize;
    public boolean drawn;

    @Override
    public int getLayoutId() {
        return R.layout.lottery_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.lottery_close).setOnClickListener(v -> onCloseClick());
        findViewById(R.id.lottery_rules).setOnClickListener(v ->
                VipTurntableDialog.Companion.newInstance().show(getSupportFragmentManager(), "VipTurntableDialog"));
        findViewById(R.id.lottery_claim).setOnClickListener(v -> onClaimClick());
        EventTrackerKt.logNamedEventDefaults("VIP_lottery_result", null, null, null, null, null, null, null, null, null, null, 2046, null);
        draw();
    }

    @Override
    public void onBackPressed() {
        onCloseClick();
    }

    /** Spins the wheel and draws one of the goods on sale. */
    public final void draw() {
        ImageView wheel = findViewById(R.id.lottery_turntable);
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(600L);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        wheel.startAnimation(spin);
        IO.execute(() -> {
            List<VipGoods> goods = new ArrayList<>();
            try {
                for (VipGoodsGroup group : VipApi.getGoodsGroups()) {
                    goods.addAll(group.getGoods());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            VipGoods won = goods.isEmpty() ? null : goods.get(random.nextInt(goods.size()));
            mainHandler.post(() -> showResult(won));
        });
    }

    public final void showResult(VipGoods won) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        drawn = true;
        prize = won;
        findViewById(R.id.lottery_turntable).clearAnimation();
        if (won == null) {
            ((TextView) findViewById(R.id.lottery_result_text)).setText(R.string.lottery_pity);
            VipPityDialog.Companion.newInstance().show(getSupportFragmentManager(), "VipPityDialog");
            return;
        }
        ((TextView) findViewById(R.id.lottery_result_text)).setText(
                getString(R.string.lottery_won, won.getGoodsName(), won.getPrice(), won.getOriPrice()));
        View claim = findViewById(R.id.lottery_claim);
        claim.setEnabled(true);
        claim.setVisibility(View.VISIBLE);
    }

    public final void onClaimClick() {
        if (prize == null || !Throttle.allowShort()) {
            return;
        }
        EventTrackerKt.logEventFullDefaults("VIP_lottery_result", prize.getGoodsId(), null, null, null, null, null, null, null, null, null, null, null, "claim", null, null, null, 122876, null);
        VipBuyActivity.start(this, SOURCE);
        finish();
    }

    /** Leaving with an unclaimed prize asks once more ({@link VipPityDialog} finishes the page). */
    public final void onCloseClick() {
        if (drawn && prize != null) {
            VipPityDialog.Companion.newInstance().show(getSupportFragmentManager(), "VipPityDialog");
        } else {
            finish();
        }
    }
}
