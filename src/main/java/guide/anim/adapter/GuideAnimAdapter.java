/*
 * Feeds a list of LottieSource guide pages to a RecyclerView. Binding only records the source and
 * position in the holder; the views are filled in when the holder is attached to the window and
 * cleaned up when it is detached. On attach, each holder shows the still drawable with the title
 * and description text and hides the animation view, and on detach it cancels the animation and
 * drops its listeners. Logging runs only when DEBUG is true, and DEBUG is a false constant.
 */
package guide.anim.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.widget.JsonAnimationView;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

import guide.anim.model.LottieSource;

public final class GuideAnimAdapter
        extends RecyclerView.Adapter<GuideAnimAdapter.GuideAnimViewHolder> {

    /**
     * Guards every log call in the adapter and, through isDebug, in the holder.
     */
    public static final boolean DEBUG = false;

    /**
     * The list is kept by reference, and getItemCount reads its size on each call.
     */
    public final List<LottieSource> lottieList;
    /**
     * Starts at 0 and is set by callers through setCurrentPosition; its value is passed to each
     * holder on attach.
     */
    public int currentPosition;

    public GuideAnimAdapter(List<LottieSource> lottieList) {
        super();
        Intrinsics.checkNotNull(lottieList, "lottieList");
        this.lottieList = lottieList;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public final void setCurrentPosition(final int position) {
        this.currentPosition = position;
    }

    @Override
    public int getItemCount() {
        return lottieList.size();
    }

    /**
     * Only stores data in the holder; the visible content is set later in attach, so a holder that
     * is attached without being bound would throw there.
     */
    @Override
    public void onBindViewHolder(GuideAnimViewHolder holder, int position) {
        Intrinsics.checkNotNull(holder, "holder");
        if (DEBUG) {
            Log.e("NewGA->", "onBindViewHolder: position " + position);
        }

        final LottieSource source = lottieList.get(position);
        holder.bindData(source, position);
    }

    @Override
    public void onViewAttachedToWindow(GuideAnimViewHolder holder) {
        Intrinsics.checkNotNull(holder, "holder");
        super.onViewAttachedToWindow(holder);

        // Fills the views from the source stored at bind time; the returned position is used only
        // for logging.
        int pos = holder.attach(this.currentPosition);
        if (DEBUG) {
            Log.e("NewGA->", "onViewAttachedToWindow: pos = " + pos);
        }
    }

    @Override
    public void onViewDetachedFromWindow(GuideAnimViewHolder holder) {
        Intrinsics.checkNotNull(holder, "holder");

        super.onViewDetachedFromWindow(holder);
        // Runs after super, so the animation stops and its listeners are removed each time a
        // holder leaves the window.
        int pos = holder.detachAndCancel();

        if (DEBUG) {
            Log.e("NewGA->", "onViewDetachedFromWindow: pos = " + pos);
        }
    }

    @Override
    public GuideAnimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNull(parent, "parent");
        // Passing the parent with attach set to false lets the parent supply layout parameters,
        // while RecyclerView adds the view itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.a5d,
                        parent,
                        false
                );
        // The string is only the message that is reported if the inflated view is null.
        Intrinsics.checkNotNullExpressionValue(view,
                "from(parent.context).inflate(\n            R.layout.viewholder_new_guide_anim,\n            parent,\n            false\n            )");
        return new GuideAnimViewHolder(view);
    }

    /**
     * Looks up its four views once in the constructor; each one may be null from findViewById, so
     * every use is guarded.
     */
    public static final class GuideAnimViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * The adapter position from the last bindData, returned by attach and detachAndCancel for
         * logging.
         */
        public int position;

        public final JsonAnimationView lottieView;

        public final ImageView imageView;

        public final TextView titleView;

        public final TextView descView;

        /**
         * Null until bindData runs; each read in attach throws
         * UninitializedPropertyAccessException when it is still null.
         */
        public LottieSource mLottieSource;

        public GuideAnimViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view, "view");
            lottieView = view.findViewById(R.id.a8z);
            imageView = view.findViewById(R.id.qq);
            titleView = view.findViewById(R.id.title);
            descView = view.findViewById(R.id.lo);
        }

        public final void bindData(LottieSource lottieSource,
                                   final int position) {
            Intrinsics.checkNotNull(lottieSource, "lottieSource");

            if (GuideAnimAdapter.isDebug()) {
                Log.e("NewGA->", "bindData: pos = " + position);
            }

            this.mLottieSource = lottieSource;
            this.position = position;
        }

        /**
         * Removing the listeners stops animation callbacks from earlier use from running after the
         * view is reused for another item.
         */
        public final int detachAndCancel() {
            if (GuideAnimAdapter.isDebug()) {
                Log.e("NewGA->", "detachAndCancel: " + this.position);
            }
            if (this.lottieView != null) {
                this.lottieView.cancelAnimation();
            }
            if (this.lottieView != null) {
                this.lottieView.removeAllAnimatorListeners();
            }
            return this.position;
        }

        // Always shows the still image and the texts; the given position is not used.
        public final int attach(final int currentPosition) {
            // The animation view is hidden, so only the still image from getFixedRes is shown.
            if (this.lottieView != null) {
                this.lottieView.setVisibility(View.GONE);
            }
            if (this.imageView != null) {
                this.imageView.setVisibility(View.VISIBLE);
                // The null check repeats for each view and runs only if that view exists, so a
                // layout without these three views would never throw here.
                if (this.mLottieSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLottieSource");
                    throw null;
                }
                this.imageView.setImageResource(
                        this.mLottieSource.getFixedRes()
                );
            }
            if (this.titleView != null) {
                if (this.mLottieSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLottieSource");
                    throw null;
                }
                // The title and description are string resource ids, resolved through the context
                // from AppFacade rather than the view's own context.
                this.titleView.setText(
                        AppFacade.getContext().getString(this.mLottieSource.getTitle())
                );
            }
            if (this.descView != null) {
                if (this.mLottieSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLottieSource");
                    throw null;
                }
                this.descView.setText(
                        AppFacade.getContext().getString(this.mLottieSource.getDesc())
                );
            }
            // Returns the position stored at bind time, not the currentPosition argument.
            return position;
        }
    }

}
