/*
 * Builds a horizontal list of adjustment options and two seek bars, and passes the user's choices
 * on to a FilterController. initViews looks up the views, asks the controller for the current
 * setting and then calls setupList. setupList builds the shared items list, restores progress and
 * visibility from that setting, and only then attaches the seek bar listeners. Item clicks choose
 * which seek areas are visible and report the item's type. Seek bar moves, drag start and stop,
 * back and confirm are each forwarded to the controller, and every controller call is skipped when
 * the controller is null.
 */
package app.shadow.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adkit.format.interstitial.listener.FilterController;
import app.ui.option.OptionAdapter;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.util.AnimationHelper;

public class FilterPanelFragment extends BaseScreen<FilterController>
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public View backView;
    public View confirmView;
    /**
     * Null until initViews runs, which is why setScreenNode checks it before setting the title.
     */
    public TextView titleView;
    public RecyclerView optionList;
    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public View firstSeekArea;
    public View secondSeekArea;
    /**
     * Filled by buildItems and handed to the adapter as the same list object. indexOfType searches
     * it, so list positions, not type values, decide which item is selected.
     */
    public List<MenuItem2> items = new ArrayList<>();
    /**
     * Read from the controller in initViews before setupList runs. It stays null without a
     * controller, and setupList then falls back to a first progress of 25.
     */
    public FilterPanelSetting currentSetting;

    @Override
    public int getLayoutId() {
        return R.layout.ug;
    }


    @Override
    public void initViews() {
        backView = rootView.findViewById(R.id.j8);
        confirmView = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        optionList = rootView.findViewById(R.id.aif);
        confirmView.setOnClickListener(this);
        backView.setOnClickListener(this);
        firstSeekBar = rootView.findViewById(R.id.ap0);
        secondSeekBar = rootView.findViewById(R.id.ap1);

        // screenNode may be set before the views exist, and setScreenNode only updates the title
        // once titleView is non-null, so the title is also applied here to cover that order.
        if (screenNode != null) {
            titleView.setText(screenNode.title);
        }

        // Touches near the seek bar are forwarded to it, clamped to its bounds.
        firstSeekArea = rootView.findViewById(R.id.ann);
        firstSeekArea.setOnTouchListener((v, event) -> {

            Rect rect = new Rect();
            firstSeekBar.getHitRect(rect);
            // Touches more than 50 px above or below the bar's hit rect are not consumed. For
            // example, a rect with top 100 and bottom 140 accepts y from 50 to 190.
            if (event.getY() < rect.top - 50 || event.getY() > rect.bottom + 50) {
                return false;
            }
            // y is pinned to the middle of the rect, so a drag that wanders vertically still moves
            // the bar. With top 100 and height 40 (integer division), y is 120.
            float y = rect.top + rect.height() / 2;

            // x is made relative to the rect's left edge and clamped to [0, width]. With left 40
            // and width 300, a touch at 20 gives 0 and a touch at 400 gives 300.
            float x = event.getX() - rect.left;
            if (x < 0) {
                x = 0;
            } else if (x > rect.width()) {
                x = rect.width();
            }
            event = MotionEvent.obtain(
                    event.getDownTime(),
                    event.getEventTime(),
                    event.getAction(),
                    x,
                    y,
                    event.getMetaState()
            );
            return firstSeekBar.onTouchEvent(event);

        });
        // Both areas start hidden; setupList decides which ones to show.
        firstSeekArea.setVisibility(View.GONE);
        secondSeekArea = rootView.findViewById(R.id.ano);
        // Same forwarding as the first area, but for the second bar.
        secondSeekArea.setOnTouchListener((v, event) -> {
            Rect rect = new Rect();
            secondSeekBar.getHitRect(rect);
            if (event.getY() < rect.top - 50 || event.getY() > rect.bottom + 50) {
                return false;
            }
            float y = rect.top + rect.height() / 2;

            float x = event.getX() - rect.left;
            if (x < 0) {
                x = 0;
            } else if (x > rect.width()) {
                x = rect.width();
            }
            event = MotionEvent.obtain(
                    event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState()
            );
            return secondSeekBar.onTouchEvent(event);

        });
        secondSeekArea.setVisibility(View.GONE);
        // currentSetting has to be fetched before setupList, which reads it to restore progress
        // and selection.
        if (this.controller != null) {
            this.controller.onShow();
            this.currentSetting = this.controller.getCurrentSetting();
        }

        setupList();
    }

    @Override
    public void setScreenNode(ScreenNode screenNode) {
        this.screenNode = screenNode;
        if (screenNode != null && titleView != null) {
            titleView.setText(screenNode.title);
        }
    }

    @Override
    public void onDestroyed() {
        AnimationHelper.stopAnimation(rootView);
    }

    /**
     * Item type codes. The list shows them in a different order (TAB_FALL is third), so a type is
     * not its position. 101 and 102 are only added for the screen code checked in buildItems.
     */
    private final static int TAB_AUTO = 0;
    private final static int TAB_BRIGHTNESS = 1;
    private final static int TAB_TEMPERATURE = 2;
    private final static int TAB_SATURATION = 3;
    private final static int TAB_SHARPEN = 4;
    private final static int TAB_FILTER = 5;
    private final static int TAB_FALL = 6;
    private final static int TAB_BOTTOM = 101;
    private final static int TAB_BLUR = 102;


    public final void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false);
        optionList.setLayoutManager(layoutManager);
        OptionAdapter adapter = new OptionAdapter(rootView.getContext(), buildItems());
        optionList.setAdapter(adapter);


        // The item's type decides the seek areas: auto shows none, temperature shows both, and
        // every other type shows only the first. The type is then passed to the controller.
        adapter.setOnItemClickListener(data -> {
            switch (data.getType()) {
                case TAB_AUTO:
                    firstSeekArea.setVisibility(View.GONE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;
                case TAB_TEMPERATURE:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.VISIBLE);
                    break;
                default:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;

            }
            if (this.controller != null) {
                this.controller.onItemSelected(data.getType());
            }
        });
        // Progress is restored before the listeners are attached at the end of this method, so
        // these setProgress calls never reach onProgressChanged and are not sent back to the
        // controller.
        if (currentSetting != null) {
            firstSeekBar.setProgress(currentSetting.firstProgress);
            switch (currentSetting.type) {
                case TAB_AUTO:
                    firstSeekArea.setVisibility(View.GONE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;
                case TAB_TEMPERATURE:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    // The second bar's progress is restored only for temperature.
                    secondSeekBar.setProgress(currentSetting.secondProgress);
                    secondSeekArea.setVisibility(View.VISIBLE);
                    break;
                default:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;

            }
            // indexOfType returns 0 for a type missing from items, for example 101 when the extra
            // items were not added, and the auto item at position 0 is then selected.
            int index = indexOfType(currentSetting);
            adapter.setSelectedPosition(index);
            optionList.scrollToPosition(index);
            // This overrides the switch for the first area: position 0 hides it even when the
            // stored type is not auto, while the second area keeps whatever the switch set.
            if (index == 0) {
                firstSeekArea.setVisibility(View.GONE);
            } else {
                firstSeekArea.setVisibility(View.VISIBLE);
            }
        } else {
            // With no saved setting, the first bar starts at 25 and both areas stay hidden as
            // initViews left them.
            firstSeekBar.setProgress(25);
        }

        firstSeekBar.setOnSeekBarChangeListener(this);
        secondSeekBar.setOnSeekBarChangeListener(this);


    }

    /**
     * Linear search for the first item whose type matches. setting must be non-null, and items
     * must already be built; otherwise 0 is returned.
     */
    public final int indexOfType(FilterPanelSetting setting) {
        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getType() == setting.type) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                // Back runs the root animation first and closes the controller only in its
                // completion callback. Confirm calls the controller at once.
                AnimationHelper.animateThen(this.rootView, () -> {
                    if (controller != null) {
                        controller.close();
                    }
                });
                break;
            case R.id.amp:
                if (controller != null) {
                    controller.confirm();
                }

                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.controller == null) {
            return;
        }

        // Forwarded whether or not fromUser is set, so progress changed by code after setupList
        // also reaches the controller.
        switch (seekBar.getId()) {
            case R.id.ap0:
                controller.setFirstProgress(progress);
                break;
            case R.id.ap1:
                controller.setSecondProgress(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.controller != null) {
            this.controller.onSeekStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.controller != null) {
            this.controller.onSeekStop();
        }
    }

    @Override
    public void onCreated() {

        // Detaches both listeners if the bars already exist; setupList attaches them again.
        if (firstSeekBar != null) {
            firstSeekBar.setOnSeekBarChangeListener(null);
        }

        if (secondSeekBar != null) {
            secondSeekBar.setOnSeekBarChangeListener(null);
        }
    }


    public final List<MenuItem2> buildItems() {
        ScreenNode node = null;
        if (controller != null) {
            node = controller.getAppContext();
        }

        // Cleared first so that repeated calls rebuild the list instead of appending to it. The
        // adapter holds this same list.
        items.clear();
        Context context = rootView.getContext();
        MenuItem2 item = new MenuItem2();
        item.setIconRes(R.drawable.a8n);
        item.setTitle(context.getString(R.string.a_u));
        // Only the auto item starts checked.
        item.setChecked(true);
        item.setType(TAB_AUTO);
        items.add(item);

        MenuItem2 item1 = new MenuItem2();
        item1.setIconRes(R.drawable.a8i);
        item1.setTitle(context.getString(R.string.xz));
        item1.setType(TAB_BRIGHTNESS);
        items.add(item1);

        MenuItem2 item5 = new MenuItem2();
        item5.setIconRes(R.drawable.a8l);
        item5.setTitle(context.getString(R.string.a0n));
        item5.setType(TAB_FALL);
        items.add(item5);

        MenuItem2 item2 = new MenuItem2();
        item2.setIconRes(R.drawable.a8m);
        item2.setTitle(context.getString(R.string.a36));
        item2.setType(TAB_TEMPERATURE);
        items.add(item2);

        MenuItem2 item3 = new MenuItem2();
        item3.setIconRes(R.drawable.a8p);
        item3.setTitle(context.getString(R.string.afq));
        item3.setType(TAB_SATURATION);
        items.add(item3);

        MenuItem2 item4 = new MenuItem2();
        item4.setIconRes(R.drawable.a8q);
        item4.setTitle(context.getString(R.string.afr));
        item4.setType(TAB_SHARPEN);
        items.add(item4);


        MenuItem2 item6 = new MenuItem2();
        item6.setIconRes(R.drawable.a8o);
        item6.setTitle(context.getString(R.string.ab_));
        item6.setType(TAB_FILTER);
        items.add(item6);


        // Two extra pro options are offered only for screen code 21101.
        if (node != null && node.code == 21101) {
            MenuItem2 item7 = new MenuItem2();
            item7.setIconRes(R.drawable.a8k);
            item7.setTitle(context.getString(R.string.eg));
            item7.setPro(true);
            item7.setType(TAB_BOTTOM);
            items.add(item7);

            MenuItem2 item8 = new MenuItem2();
            item8.setIconRes(R.drawable.a8j);
            item8.setTitle(context.getString(R.string.a0t));
            item8.setPro(true);
            item8.setType(TAB_BLUR);
            items.add(item8);
        }


        return items;
    }
}
