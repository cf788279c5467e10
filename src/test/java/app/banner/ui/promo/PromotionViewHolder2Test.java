package app.banner.ui.promo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.context.core.base.data.promotion.PromotionInfo;

/** A promotion card of the feed's promotion row. */
@RunWith(RobolectricTestRunner.class)
public class PromotionViewHolder2Test {

    @Test
    public void aJpegPromotionWithABackgroundColourShowsThatColour() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(page);
        View card = LayoutInflater.from(page).inflate(R.layout.start_feed_promotion_card, parent, false);
        PromotionViewHolder2 holder = new PromotionViewHolder2(card);

        holder.bind(new PromotionInfo("1", "Sale", "https://example.com/sale.jpg", null, true, "#FF0000"));

        assertEquals(Color.RED, ((ColorDrawable) holder.imageView.getBackground()).getColor());
    }
}
