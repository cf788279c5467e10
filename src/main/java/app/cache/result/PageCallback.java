package app.cache.result;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.TreeSet;

import org.lorvaria.mediation.bidding.BiddingPlatform.Reason;

import ads.inland.mediation.result.AuctionBids;
import ads.inland.mediation.result.AuctionBids.AdStyle;
import app.ads.core.result.AdCache.DownloadTask;
import app.ads.core.util.MapUtils;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface PageCallback {
    @MainThread
    void onReceive(@NonNull CacheState state);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    class CacheState {
        @Nullable
        public AdStyle adStyle = null;
        @Nullable
        public TreeMap<AdStyle, Reason> reasons = null;
        @Nullable
        public TreeSet<AdStyle> adStyles = null;
        @Nullable
        public List<DownloadTask> tasks = null;

        @NonNull
        public Optional<AdStyle> getAdStyle() {
            return Optional.fromNullable(adStyle);
        }

        /** The winning bid of the auction, as a bidding ad reads it. */
        @NonNull
        public Optional<AuctionBids.BidInfo> getBidInfo() {
            return adStyle == null ? Optional.<AuctionBids.BidInfo>absent() : Optional.of(new AuctionBids.BidInfo(adStyle));
        }

        public void setAdStyle(@Nullable AdStyle adStyle) {
            this.adStyle = adStyle;
        }

        @NonNull
        public Optional<TreeMap<AdStyle, Reason>> getReasons() {
            return Optional.fromNullable(reasons);
        }

        public void setReasons(@Nullable TreeMap<AdStyle, Reason> reasons) {
            this.reasons = reasons;
        }

        @NonNull
        public Optional<Entry<AdStyle, Reason>> getLastReason() {
            if (reasons == null || reasons.isEmpty()) return Optional.absent();
            return Optional.of(reasons.lastEntry());
        }

        @NonNull
        public Optional<Entry<AdStyle, Reason>> findReason(@NonNull Predicate<? super Entry<AdStyle, Reason>> predicate) {
            if (reasons == null || reasons.isEmpty()) return Optional.absent();

            return Iterables.tryFind(reasons.entrySet(), predicate);
        }

        @NonNull
        public Optional<TreeSet<AdStyle>> getAdStyles() {
            return Optional.fromNullable(adStyles);
        }

        public void setAdStyles(@Nullable TreeSet<AdStyle> adStyles) {
            this.adStyles = adStyles;
        }

        @NonNull
        public Optional<List<DownloadTask>> getTasks() {
            return Optional.fromNullable(tasks);
        }

        public void setTasks(@Nullable List<DownloadTask> tasks) {
            this.tasks = tasks;
        }

        @NonNull
        @Override
        public String toString() {
            return MoreObjects.toStringHelper(StringDecryptor.decrypt(""))
                    .add(StringDecryptor.decrypt(""), adStyle)
                    .add(StringDecryptor.decrypt(""), MapUtils.mapToString(reasons))
                    .add(StringDecryptor.decrypt(""), Iterables.toString(getAdStyles().or(new TreeSet<AdStyle>())))
                    .add(StringDecryptor.decrypt(""), Iterables.toString(getTasks().or(Collections.<DownloadTask>emptyList())))
                    .toString();
        }
    }
}
