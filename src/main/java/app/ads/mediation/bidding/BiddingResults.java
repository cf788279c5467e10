package app.ads.mediation.bidding;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.bidding.BiddingPlatform;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.library.model.Book;

/** A bidding layer's outcomes: the loaded ad with where it came from, or the failure. */
public final class BiddingResults {
    private BiddingResults() {
    }

    /** A loaded ad waiting to be ranked against the others. */
    public static final class PendingResult {
        public final AdController controller;
        public final boolean flag;
        public final BiddingPlatform.From from;
        public final int priority;

        public PendingResult(@NonNull AdController controller, boolean flag, @NonNull BiddingPlatform.From from, int priority) {
            this.controller = controller;
            this.flag = flag;
            this.from = from;
            this.priority = priority;
        }

        public BiddingPlatform.From from() {
            return from;
        }

        /** The book of the loaded ad, which its controller holds. */
        public Book getBook() {
            return controller.book;
        }
    }

    /** A failed load, with the placement and book details taken when it was asked for. */
    public static final class Factory {
        public final AdErrorInfo error;
        public final Book book;
        public final boolean flag;
        public final BiddingPlatform.From from;
        public final int priority;
        public String placementId;
        public String title;
        public String author;
        public String subtitle;

        public Factory(AdErrorInfo error, Book book, boolean flag, @NonNull BiddingPlatform.From from, int priority) {
            this.error = error;
            this.book = book;
            this.flag = flag;
            this.from = from;
            this.priority = priority;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
