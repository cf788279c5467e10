package app.ads.mediation.bidding;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.lorvaria.mediation.bidding.BiddingCloudController;
import org.lorvaria.mediation.bidding.BiddingPlatform;

public final class PendingResultSorter {
    // Returns both results ordered by priority, the higher one first
    @NonNull
    @Size(value = 2)
    public static BiddingResults.PendingResult[] sort(@NonNull BiddingResults.PendingResult first, @NonNull BiddingResults.PendingResult second) {
        int aPriority, bPriority;
        BiddingResults.PendingResult[] values = new BiddingResults.PendingResult[2];
        // Both from the waterfall: ordered by source priority parsed from each book title.
        if (first.from() == BiddingPlatform.From.WATERFALL) {
            if (second.from() == BiddingPlatform.From.WATERFALL) {
                Optional<BiddingCloudController.AdSourcePriority> aPriorityOptional = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(first.getBook().getTitle()));
                // A null title becomes empty, and a title that does not parse gets -1, so it ranks
                // below any source with a valid priority.
                aPriority = aPriorityOptional.isPresent() ? BiddingCloudController.getSourcePriority(aPriorityOptional.get()) : -1;
                Optional<BiddingCloudController.AdSourcePriority> bPriorityOptional = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(second.getBook().getTitle()));
                bPriority = bPriorityOptional.isPresent() ? BiddingCloudController.getSourcePriority(bPriorityOptional.get()) : -1;
                // Strict comparison: on equal priority the second argument comes first.
                if (aPriority > bPriority) {
                    values[0] = first;
                    values[1] = second;
                } else {
                    values[0] = second;
                    values[1] = first;
                }
            } else if (BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_WATERFALL) > BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_BIDDING_GROUP)) {
                values[0] = first;
                values[1] = second;
            } else {
                values[0] = second;
                values[1] = first;
            }
        } else if (second.from() == BiddingPlatform.From.WATERFALL) {
            // Mirror of the branch above with the arguments swapped. On equal type priorities the
            // second argument, the waterfall one, comes first.
            if (BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_BIDDING_GROUP) > BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_WATERFALL)) {
                values[0] = first;
                values[1] = second;
            } else {
                values[0] = second;
                values[1] = first;
            }
        } else {
            // Neither from the waterfall: ordered by title source priority, with the same -1
            // fallback and tie rule as above.
            Optional<BiddingCloudController.AdSourcePriority> aPriorityOptional = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(first.getBook().getTitle()));
            aPriority = aPriorityOptional.isPresent() ? BiddingCloudController.getSourcePriority(aPriorityOptional.get()) : -1;
            Optional<BiddingCloudController.AdSourcePriority> bPriorityOptional = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(second.getBook().getTitle()));
            bPriority = bPriorityOptional.isPresent() ? BiddingCloudController.getSourcePriority(bPriorityOptional.get()) : -1;
            if (aPriority > bPriority) {
                values[0] = first;
                values[1] = second;
            } else {
                values[0] = second;
                values[1] = first;
            }
        }
        return values;
    }
}
