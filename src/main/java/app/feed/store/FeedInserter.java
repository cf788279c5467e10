/*
 * Interleaves promotions into feed pages as FeedBean items through shared static state. reset
 * fills sources with enabled promotions whose stored count is under the slot maximum, and zeroes
 * position and remainder. insertFeeds then fills the first page and insertRemainingFeeds each
 * later page. position is the next unused source, and remainder counts the feed items after the
 * last insertion, which decides where the next page's first insertion lands.
 */
package app.feed.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.base.common.source.FeedPromotionSlots;

import app.feed.model2.FeedBean;

import app.context.core.base.data.promotion.PromotionInfo;

public class FeedInserter {
    public static int position = 0;
    public static int remainder = 0;
    public static List<PromotionInfo> sources = new ArrayList();

    public static void reset(Context context, List<PromotionInfo> list) {
        sources.clear();
        if (list != null) {
            int maxCount = FeedPromotionSlots.getMaxCount();
            for (PromotionInfo promotionInfo : list) {
                if (promotionInfo.isEnabled() && PreferenceCounter.getCount(context, promotionInfo.getId()) < maxCount) {
                    sources.add(promotionInfo);
                }
            }
        }
        position = 0;
        remainder = 0;
    }

    /** The home template feed's calls: a message, a first page, a next page. */
    public static void showToast(Context context, String message) {
        if (context != null && message != null && !message.isEmpty()) {
            app.base.core.widget.ToastUtils.show(context, message);
        }
    }

    public static void replaceItems(List<FeedBean> list) {
        insertFeeds(list);
    }

    public static void appendItems(List<FeedBean> list) {
        insertRemainingFeeds(list);
    }

    // Inserts sources into the first page, starting at the configured start slot and then every interval items.
    public static void insertFeeds(List<FeedBean> list) {
        int start = FeedPromotionSlots.getStart();
        List<PromotionInfo> available = sources;
        if (available != null && available.size() != 0) {
            int lastIndex = 0;
            int offset;
            if (list.size() >= start) {
                offset = start - 1;
                int interval = FeedPromotionSlots.getInterval();
                int size = list.size();
                // size is read before inserting, so a slot may land at the very end; adding
                // position moves each slot past the sources already inserted on this page,
                // counting from reset's zero.
                while (offset <= size) {
                    lastIndex = position + offset;
                    list.add(lastIndex, new FeedBean(sources.get(position)));
                    offset += interval;
                    position++;
                    if (position >= sources.size()) {
                        break;
                    }
                }
                // Example: start 3, interval 5, ten items and four sources insert at 2 and 8, the
                // list grows to 12, and remainder = 12 - 8 - 1 = 3.
                remainder = (list.size() - lastIndex) - 1;
                return;
            }
            // A page shorter than start gets the first source appended at its end.
            remainder = 0;
            list.add(list.size(), new FeedBean(sources.get(0)));
            position++;
        }
    }

    // Continues inserting the remaining sources into a further page, carrying over the items left since the last insertion.
    public static void insertRemainingFeeds(List<FeedBean> list) {
        if (position >= sources.size()) {
            return;
        }
        List<PromotionInfo> available = sources;
        if (!(available == null || available.size() == 0)) {
            int interval = FeedPromotionSlots.getInterval();
            // This is the gap still needed before the next insertion: with interval 5 and
            // remainder 3, the first source goes at index 2.
            int i = interval - remainder;
            if (i < 0) {
                i = 0;
            }
            int size = list.size();
            // A page too short to reach that index takes no sources and only adds its length to
            // the carried count.
            if (size < i) {
                remainder += size;
                return;
            }
            int added = 0;
            int lastIndex = 0;
            for (; i <= size && position + added < sources.size(); i += interval) {
                // added moves each index past the sources already inserted into this page.
                lastIndex = i + added;
                list.add(lastIndex, new FeedBean(sources.get(position + added)));
                added++;
            }
            position += added;
            remainder = (list.size() - lastIndex) - 1;
        }
    }
}
