package app.result.tap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.widget.AgeSeekBarView;

import com.bramerel.editor.app.main.ResultPageLayouts;
import com.bramerel.editor.app.main.AgeResultViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result view for the age function, with an age seek bar and a free action.
 */
@SuppressLint("ViewConstructor")
public final class AgeResultView extends BaseResultView {
    public final String functionType;

    public final String subType;

    public final String gender;

    public AgeResultView(Context context, String functionType, String subType, String gender) {
        super(context, null, 0);
        this.functionType = functionType;
        this.subType = subType;
        this.gender = gender;

        LayoutInflater.from(context).inflate(ResultPageLayouts.layout_result_progress, this);
        TextView freeView = (TextView) findViewById(AgeResultViewIds.tvFreeView);
        if (freeView != null) {
            freeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AgeResultView.handleFreeClick(AgeResultView.this, view);
                }
            });
        }
        View seekBarView = findViewById(AgeResultViewIds.view_seek_bar);
        Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(R.id.view_seek_bar)");
        AgeSeekBarView ageSeekBarView = (AgeSeekBarView) seekBarView;
        // Every age the user picks on the seek bar is passed on as a string to the current
        // listener, if one is set.
        ageSeekBarView.setMOptProgressListener(new AgeSeekBarView.OnAgeSelectedListener() {
            @Override
            public void onAgeSelected(String progress) {
                Intrinsics.checkNotNullParameter(progress, "progress");
                ResultListener listener = AgeResultView.this.getListener();
                if (listener == null) {
                    return;
                }
                listener.onTitle(progress);
            }
        });
        // "old" starts the bar at 60 and "young" at 10. Any other subType leaves the bar at its
        // default and reports no starting age.
        String age = this.subType;
        if (Intrinsics.areEqual(age, "old")) {
            ageSeekBarView.setGenderAndAge(60, this.gender);
            // The starting age is reported in a posted runnable, because no listener can be set
            // while the constructor is still running. Posting lets the caller attach one first.
            post(new Runnable() {
                @Override
                public final void run() {
                    AgeResultView.handleOld(AgeResultView.this);
                }
            });
        } else if (Intrinsics.areEqual(age, "young")) {
            ageSeekBarView.setGenderAndAge(10, this.gender);
            post(new Runnable() {
                @Override
                public final void run() {
                    AgeResultView.handleYoung(AgeResultView.this);
                }
            });
        }
        // The same free view is passed to the base class whether or not a click listener was
        // attached above.
        startPulse((TextView) findViewById(AgeResultViewIds.tvFreeView));
    }

    public static final void handleFreeClick(AgeResultView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener listener = this$0.getListener();
        if (listener == null) {
            return;
        }
        listener.onFreeClick();
    }

    public static final void handleOld(AgeResultView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener listener = this$0.getListener();
        if (listener == null) {
            return;
        }
        listener.onTitle("60");
    }

    public static final void handleYoung(AgeResultView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener listener = this$0.getListener();
        if (listener == null) {
            return;
        }
        listener.onTitle("10");
    }

    public final String getFunctionType() {
        return functionType;
    }

    public final String getGender() {
        return gender;
    }

    public final String getSubType() {
        return subType;
    }

    @Override
    public void setDescription(String desc) {
        // The description text sits inside the header. If the header or its text view is missing,
        // the call does nothing.
        View header = findViewById(AgeResultViewIds.ly_header);
        TextView textView = null;
        if (header != null) {
            textView = (TextView) header.findViewById(AgeResultViewIds.tv_desc);
        }
        if (textView == null) {
            return;
        }
        textView.setText(desc);
    }
}
