/*
 * Waits for a fixed set of pending results and hands one AllDoneCallback the outcome of each,
 * stored at that future's index. addListener hooks a callback onto every future through an
 * ExecutorCallback, so each response or failure is handled on the main thread executor. A failure
 * triggers a retry on a fresh copy while that future's budget from getCount() lasts. A response or
 * a final failure counts the future down, and onFutureDone fires the callback when the count
 * reaches zero.
 */
package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides callback after the last of a group of pending results has completed.
 *
 * <p>Allows pending results to fail; a failed one is retried while its count lasts.
 */
@RestrictTo(LIBRARY_GROUP)
public final class FutureAggregator {

    /**
     * Callback for completion for the aggregated futures.
     */
    public interface AllDoneCallback {
        /**
         * Receives the aggregator's own results array, not a copy; each slot holds either a
         * response or the last failure of that future, so callers must tell them apart by type.
         */
        void onAllDone(@NonNull Object[] futureResults);
    }

    public interface PendingResult<ResponseT, FailureT> {
        @NonNull
        PendingResult<? extends ResponseT, ? extends FailureT> copy();

        void addCallback(
                @NonNull ResultCallback<? super ResponseT, ? super FailureT> callback, boolean runOnUiThread);

        /**
         * Read once, in the FutureAggregator constructor, as the number of retries this result
         * gets after failures.
         */
        int getCount();
    }

    public interface ResultCallback<ResponseT, FailureT> {
        void onResponse(
                @NonNull PendingResult<? extends ResponseT, ? extends FailureT> result,
                @NonNull ResponseT response);

        void onFailure(
                @NonNull PendingResult<? extends ResponseT, ? extends FailureT> result,
                @NonNull FailureT failure);
    }

    public static class ExecutorCallback<ResponseT, FailureT> implements ResultCallback<ResponseT, FailureT> {
        public final @NonNull
        Executor executor;
        public final @NonNull
        ResultCallback<ResponseT, FailureT> callback;

        public ExecutorCallback(
                @NonNull Executor executor, @NonNull ResultCallback<ResponseT, FailureT> callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onResponse(
                @NonNull PendingResult<? extends ResponseT, ? extends FailureT> result,
                @NonNull ResponseT response) {
            executor.execute(() -> callback.onResponse(result, response));
        }

        @Override
        public void onFailure(
                @NonNull PendingResult<? extends ResponseT, ? extends FailureT> result,
                @NonNull FailureT failure) {
            executor.execute(() -> callback.onFailure(result, failure));
        }
    }

    /**
     * Stored as given, so the varargs array is shared with the caller, and its indices match those
     * in results and remainingPerFuture.
     */
    public final PendingResult<?, ?>[] futures;

    // Aggregated results, at the indices of their futures
    public final Object[] results;
    /**
     * Counts futures not yet settled, starting at their number; only a response or a final failure
     * lowers it.
     */
    public final AtomicInteger remaining;
    public final AtomicInteger[] remainingPerFuture;

    public FutureAggregator(@NonNull PendingResult<?, ?>... futures) {
        this.futures = futures;
        results = new Object[futures.length];
        remaining = new AtomicInteger(futures.length);
        remainingPerFuture = new AtomicInteger[futures.length];
        for (int i = 0; i < remainingPerFuture.length; i++) {
            remainingPerFuture[i] = new AtomicInteger(futures[i].getCount());
        }
    }

    public final void addListener(@NonNull AllDoneCallback allDone) {
        for (int i = 0; i < futures.length; i++) {
            final PendingResult<?, ?> pendingResult = futures[i];
            final int index = i;

            ResultCallback<Object, Object> callback =
                    new ResultCallback<Object, Object>() {
                        @Override
                        public void onResponse(
                                @NonNull PendingResult<?, ?> result, @NonNull Object response) {
                            results[index] = response;
                            onFutureDone(allDone);
                        }

                        @Override
                        public void onFailure(@NonNull PendingResult<?, ?> result, @NonNull Object failure) {
                            // getAndDecrement yields the value before the decrement, so a budget
                            // of 2 retries at 2 and again at 1, and the third failure, seeing 0,
                            // is recorded; that makes budget plus one attempts in all.
                            int count = remainingPerFuture[index].getAndDecrement();
                            if (count == 0) {
                                results[index] = failure;
                                onFutureDone(allDone);
                            } else if (count > 0) {
                                // retry with a copy
                                result
                                        .copy()
                                        .addCallback(new ExecutorCallback<>(TaskExecutor.getMainThreadExecutor(), this), true);
                            }
                        }
                    };

            pendingResult.addCallback(new ExecutorCallback<>(TaskExecutor.getMainThreadExecutor(), callback), false);
        }
    }

    public final void onFutureDone(@NonNull AllDoneCallback allDone) {
        if (remaining.decrementAndGet() == 0) {
            // Runs on whichever thread made the last decrement, which is the main thread here
            // since every aggregator callback is posted there.
            allDone.onAllDone(results);
        }
    }
}
