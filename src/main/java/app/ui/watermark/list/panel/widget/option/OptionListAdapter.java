package app.ui.watermark.list.panel.widget.option;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;
import app.ui.adkit.format.interstitial.listener.EffectItem;

/**
 * Selectable list of labelled options; exactly one item at a time is focused and the views are
 * rebuilt from that flag on every change.
 */
public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.ItemHolder> {

    public List<ScreenContract> items = new ArrayList<>();
    public EffectItem itemListener;
    public OptionListCallbacks.BackgroundViewHolder backgroundListener;

    @Override public int getItemViewType(int position) { return super.getItemViewType(position); }

    public void setItemListener(EffectItem listener) {
        this.itemListener = listener;
    }
    public void setBackgroundListener(OptionListCallbacks.BackgroundViewHolder listener) { this.backgroundListener = listener; }

    public void clearSelection() {
        for (ScreenContract item : items) {
            item.setFocused(false);
        }
    }

    /**
     * Matches by reference, not equals, so an item must be the same instance held in items to be
     * selected; an unknown item clears all focus and reports no position.
     */
    public void selectItem(ScreenContract item) {
        for (int i = 0; i < items.size(); i++) {
            ScreenContract screen = items.get(i);
            if (screen == item) {
                screen.setFocused(true);
                if (backgroundListener != null) {
                    backgroundListener.onPositionSelected(i);
                }
            } else {
                screen.setFocused(false);
            }
        }
        // A full refresh is needed because the focus change can touch every row, not only the
        // newly selected one.
        notifyDataSetChanged();
    }
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    public void addItems(List<ScreenContract> scripts) {
        items.addAll(scripts);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uu, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView iconView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.b0c);
            iconView = itemView.findViewById(R.id.a0g);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is set in bind, so a row is only clickable meaningfully after it has been
            // bound once.
            ScreenContract item = (ScreenContract) v.getTag();
            // indexOf returns 0 when the item is not found, so the background listener would then
            // be told position 0.
            int position = indexOf(item);
            clearSelection();
            item.setFocused(true);
            if (itemListener != null) {
                itemListener.onItemClick(item);
            }
            if (backgroundListener != null) {
                backgroundListener.onPositionSelected(position);
            }
            notifyDataSetChanged();
        }

        public void bind(ScreenContract item) {
            // Items at 21450 or above only get a title when they are BaseScreen instances;
            // otherwise the recycled row keeps whatever title and icon it showed before.
            if (item.getInfo().code >= 21450) {
                if (item instanceof BaseScreen) {
                    BaseScreen screen = (BaseScreen) item;
                    String clickText = getMessage(screen.getCode(), screen.getFallbackRes());
                    titleView.setText(clickText);
                    iconView.setVisibility(View.VISIBLE);
                }
            } else {
                String clickText = getMessage(item.getInfo().code, item.getInfo().message);
                titleView.setText(clickText);
                // Only code 21102 shows the icon among lower codes; every other code hides it.
                if (item.getInfo().code == 21102) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
            // Title and icon share the focused state so the selector drawables of both follow the
            // selection.
            iconView.setSelected(item.isFocused());
            titleView.setSelected(item.isFocused());
            itemView.setTag(item);
        }

        // Codes come in blocks of 50; a non-zero offset inside a block is appended to the label.
        public final String getMessage(int code, int message) {
            if (code >= 21450) {
                String start = resString(R.string.a1i);
                if (code - 21450 > 0) {
                    // The three upper blocks number from offset plus one, e.g. 21452 gives "label
                    // 3"; the blocks from 21150 to 21300 use the offset itself, so 21302 gives
                    // "label 2".
                    int count = code - 21450 + 1;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21400) {
                String start = resString(R.string.a0w);
                if (code - 21400 > 0) {
                    int count = code - 21400 + 1;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21350) {
                String start = resString(R.string.amf);
                if (code - 21350 > 0) {
                    int count = code - 21350 + 1;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21300) {
                String start = resString(R.string.alx);
                if (code - 21300 > 0) {
                    int count = code - 21300;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21250) {
                String start = resString(R.string.alz);
                if (code - 21250 > 0) {
                    int count = code - 21250;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21200) {
                String start = resString(R.string.rw);
                if (code - 21200 > 0) {
                    int count = code - 21200;
                    return start + " " + count;
                } else {
                    return start;
                }
            } else if (code >= 21150) {
                String start = resString(R.string.aaq);
                if (code - 21150 > 0) {
                    int count = code - 21150;
                    return start + " " + count;
                } else {
                    return start;
                }
            }  else if (code > 21101) {
                return resString(R.string.cq);
            } else {
                return resString(message);
            }
        }

        // A resource id of 0 falls back to the default label.
        public final String resString(int res) {
            if (res == 0) {
                return itemView.getContext().getResources().getString(R.string.aaq);
            }
            return itemView.getContext().getResources().getString(res);
        }
    }

    /**
     * Compares by reference and falls back to 0 when absent, never -1.
     */
    public int indexOf(ScreenContract item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return 0;
    }
}
