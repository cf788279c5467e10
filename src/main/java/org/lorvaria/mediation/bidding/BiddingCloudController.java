package org.lorvaria.mediation.bidding;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

/** The ranks that bidding gives its result types and ad sources. */
public final class BiddingCloudController {
    private BiddingCloudController() {
    }

    /** The kinds of result that are ranked against each other; a bidding group ranks above the waterfall. */
    public enum TypePriority {
        PRIORITY_WATERFALL(0),
        PRIORITY_BIDDING_GROUP(1);

        final int priority;

        TypePriority(int priority) {
            this.priority = priority;
        }
    }

    /** An ad source's rank, read from the number that ends its book title. */
    public static final class AdSourcePriority {
        final int priority;

        AdSourcePriority(int priority) {
            this.priority = priority;
        }

        /** Absent when the title ends in no number. */
        @NonNull
        public static Optional<AdSourcePriority> parse(@NonNull String title) {
            int start = title.length();
            while (start > 0 && Character.isDigit(title.charAt(start - 1))) {
                start--;
            }
            if (start == title.length() || title.length() - start > 9) {
                return Optional.absent();
            }
            return Optional.of(new AdSourcePriority(Integer.parseInt(title.substring(start))));
        }
    }

    public static int getTypePriority(@NonNull TypePriority type) {
        return type.priority;
    }

    public static int getSourcePriority(@NonNull AdSourcePriority source) {
        return source.priority;
    }
}
