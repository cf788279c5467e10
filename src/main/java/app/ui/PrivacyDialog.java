/*
 * Shows a two-step consent dialog over an activity and reports the user's choice through two
 * callbacks. The Dialog is built by createDialog behind a Lazy, so the first call to show,
 * isShowing or any other method that goes through getDialog inflates the layout and fills the view
 * fields. The disagree button runs advance: the first press swaps in the policy text, swaps the
 * titles, relabels the buttons and centres the window, and the second press dismisses and calls
 * doOnDisagreed. The agree button dismisses and calls doOnAgreed in either step. Link spans in
 * both texts open the policy pages in WebActivity.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.web.util.ViewClickKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.widget.WebActivity;

public final class PrivacyDialog implements ShowableDialog {
    /**
     * Context for the dialog, the inflated views and the colour lookups, and the argument
     * PolicyUrlProvider receives when a link is clicked.
     */
    public final ComponentActivity activity;
    /**
     * This and the other TextView fields are assigned only inside createDialog; until the dialog
     * is built they are null, and advance throws an uninitialized-property exception if it reads
     * one.
     */
    public TextView agreeTextView;
    public TextView contentTextView;
    /**
     * Holds createDialog as its initializer; the Dialog is built on the first getValue and the
     * same instance is returned afterwards.
     */
    public final Lazy<Dialog> dialogLazy;
    public TextView disagreeTextView;
    public final Function0<Unit> doOnAgreed;
    public final Function0<Unit> doOnDisagreed;
    /**
     * Root of the inflated layout; the five TextViews are looked up from it and it becomes the
     * window's content view.
     */
    public View rootView;
    /**
     * False until the first disagree press; advance sets it to true and never resets it, so it
     * selects which branch the next press takes.
     */
    public boolean secondStep;
    public TextView titleTextView;
    public TextView titleTextView2;
    /**
     * Window of the built dialog, kept so advance can recentre and resize it; it may be null, and
     * both createDialog and advance skip the window changes in that case.
     */
    public Window window;

    @Override
    public boolean isShowing() {
        // Even this query goes through getDialog, so on first access it builds the dialog.
        return getDialog().isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    public void dismiss() {
        getDialog().dismiss();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Since createDialog turns off cancelling by back key and outside touch, this listener
        // fires only when the dialog is cancelled in code.
        getDialog().setOnCancelListener(listener);
    }

    /**
     * Read by DismissAndAgree when the agree button is pressed.
     */
    public final Function0<Unit> getDoOnAgreed() {
        return this.doOnAgreed;
    }

    public PrivacyDialog(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
        // Each check throws at construction if the argument is null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
        Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
        this.activity = activity;
        this.doOnAgreed = doOnAgreed;
        this.doOnDisagreed = doOnDisagreed;
        // Only stores the initializer; no view is inflated until getDialog is first called.
        this.dialogLazy = LazyKt.lazy(this::createDialog);
    }

    public final ComponentActivity getActivity() {
        return this.activity;
    }

    public final Dialog getDialog() {
        return (Dialog) this.dialogLazy.getValue();
    }

    /**
     * Builds the second-step text: an opening sentence with the app name from resources, a
     * clickable user agreement title, a clickable privacy policy title, and a closing line asking
     * the user to press agree. With SpanUtils each setter styles the segment appended most
     * recently, so every setter must follow the append it targets; create() then writes the result
     * into textView, replacing whatever text it held.
     */
    public final void setupPolicyText(final TextView textView) {
        final ComponentActivity componentActivity = this.activity;
        String string = textView.getResources().getString(StringIds.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "textView.resources.getString(R.string.app_name)");
        final String str = "您使用" + string + "提供的服务之前，请您认真阅读《";
        final SpanUtils span = SpanUtils.with(textView);
        span.append(str);
        // Size 13 with the flag true is read as sp, so the text follows the user's font scale.
        span.setFontSize(13, true);
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.append("用户服务协议");
        // Link colour, underline on, and a click handler; the lambda captures the activity and
        // this dialog, and the URL is looked up only when the link is clicked.
        span.setClickSpan(ContextCompat.getColor(componentActivity, ColorIds.nc_camera_argument_link_color), true,
                view -> openUserAgreement(componentActivity, this, view));
        span.setFontSize(13, true);
        span.append("》和《");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.append("隐私政策");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setClickSpan(ContextCompat.getColor(componentActivity, ColorIds.nc_camera_argument_link_color), true,
                view -> openPrivacyPolicy(componentActivity, this, view));
        span.setFontSize(13, true);
        span.append("》\n\n若您不同意相关协议，很遗憾我们将无法为您提供服务。若同意，请点击“同意并进入”开始您的体验\n");
        span.setFontSize(13, true);
        // Until create runs, nothing is applied to textView.
        span.create();
    }

    /**
     * Builds the first-step text that createDialog places in the content view: three numbered
     * statements about permissions and data, then links to the privacy policy and user agreement,
     * in the reverse order of setupPolicyText, and a closing sentence.
     */
    public final void setupDetailText(final TextView textView) {
        final ComponentActivity componentActivity = this.activity;
        SpanUtils span = SpanUtils.with(textView);
        span.append("1. 为了让您能够正常使用本APP相关功能，我们将向您申请以下权限：存储空间，您有权拒绝；\n");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        // appendLine adds a break after the item's own trailing newline, leaving an empty line
        // between numbered items.
        span.appendLine();
        span.append("2. 未经您的同意，我们不会从第三方获取，共享或者对外提供您的信息，请放心使用；\n");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.appendLine();
        span.append("3. 我们会采取安全防护措施来保护您的隐私；\n");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.appendLine();
        span.append("您可以查看完整的《");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.append("隐私协议");
        // The FromDetail handlers resolve the same URLs as the second-step links.
        span.setClickSpan(ContextCompat.getColor(componentActivity, ColorIds.nc_camera_argument_link_color), true,
                view -> openPrivacyPolicyFromDetail(componentActivity, this, view));
        span.setFontSize(13, true);
        span.append("》和《");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.append("用户服务协议");
        span.setClickSpan(ContextCompat.getColor(componentActivity, ColorIds.nc_camera_argument_link_color), true,
                view -> openUserAgreementFromDetail(componentActivity, this, view));
        span.setFontSize(13, true);
        span.append("》。如您同意，请点击下方同意按钮开始接受我们的服务。");
        span.setForegroundColor(ContextCompat.getColor(componentActivity, ColorIds.nc_base_color_464646));
        span.setFontSize(13, true);
        span.create();
    }

    // The first "disagree" switches to the second step; a second one closes the dialog and reports the refusal.
    public final void advance() {
        // Trace: the first press finds secondStep false, runs the code below and sets it true; the
        // second press takes this branch, closes the dialog and runs doOnDisagreed.
        if (this.secondStep) {
            dismiss();
            this.doOnDisagreed.invoke();
            return;
        }
        // Set before the views change, so every later press takes the closing branch above.
        this.secondStep = true;
        TextView textView = this.contentTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        // Reuses the same content TextView; the detail text is replaced by the policy text.
        setupPolicyText(textView);
        TextView textView2 = this.titleTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            throw null;
        }
        // 8 is View.GONE and the 0 below is View.VISIBLE, so the first title drops out of the
        // layout and the second takes its place.
        textView2.setVisibility(8);
        TextView textView3 = this.titleTextView2;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView2");
            throw null;
        }
        textView3.setVisibility(0);
        TextView textView4 = this.agreeTextView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeTextView");
            throw null;
        }
        // Only the labels change; the agree button keeps its DismissAndAgree listener and the
        // disagree button keeps NextStep.
        textView4.setText(StringIds.nc_camera_agree_and_next);
        TextView textView5 = this.disagreeTextView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disagreeTextView");
            throw null;
        }
        textView5.setText(StringIds.nc_camera_disagree_then_exit);
        Window window = this.window;
        if (window != null) {
            // 17 is Gravity.CENTER, moving the dialog from the bottom position set in createDialog
            // to the middle of the screen.
            window.setGravity(17);
        }
        Window window2 = this.window;
        if (window2 != null) {
            // Fixed width of 292dp converted to pixels and height WRAP_CONTENT (-2); at a density
            // of 3.0, dp2px gives 292 × 3 + 0.5 = 876.5, truncated to 876 px.
            window2.setLayout(SizeUtils.dp2px(292.0f), -2);
        }
    }

    /**
     * Each of the four link handlers works the same way: it asks the PolicyUrlProvider singleton
     * for the URL using the dialog's activity, then starts WebActivity with that URL from the
     * given context.
     */
    public static final void openUserAgreement(ComponentActivity context, PrivacyDialog privacyDialog, View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        String userAgreementUrl = PolicyUrlProvider.Companion.get().getUserAgreementUrl(privacyDialog.getActivity());
        companion.start(context, userAgreementUrl);
    }

    public static final void openPrivacyPolicy(ComponentActivity context, PrivacyDialog privacyDialog, View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        String privacyPolicyUrl = PolicyUrlProvider.Companion.get().getPrivacyPolicyUrl(privacyDialog.getActivity());
        companion.start(context, privacyPolicyUrl);
    }

    /**
     * Handler for the detail text's user agreement link; it resolves the same URL as
     * openUserAgreement.
     */
    public static final void openUserAgreementFromDetail(ComponentActivity context, PrivacyDialog privacyDialog, View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        String userAgreementUrl = PolicyUrlProvider.Companion.get().getUserAgreementUrl(privacyDialog.getActivity());
        companion.start(context, userAgreementUrl);
    }

    public static final void openPrivacyPolicyFromDetail(ComponentActivity context, PrivacyDialog privacyDialog, View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        String privacyPolicyUrl = PolicyUrlProvider.Companion.get().getPrivacyPolicyUrl(privacyDialog.getActivity());
        companion.start(context, privacyPolicyUrl);
    }

    /**
     * Called once, by the Lazy. Builds a non-cancelable themed dialog anchored at the bottom,
     * inflates the layout, stores the root and five TextViews in fields, fills the first-step
     * content, wires both buttons, then sets the content view and layout. The view fields are
     * assigned only here, so advance depends on this having run.
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(this.activity, StyleIds.nc_camera_Theme_privacy_agreement_dialog);
        PrivacyDialog privacyDialog = this;
        // With both flags false, neither an outside tap nor the back key closes the dialog; only
        // the two buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Kept for advance; when null, every window adjustment is skipped.
        this.window = dialog.getWindow();
        Window window = dialog.getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM: the first step sits at the bottom edge until advance centres
            // it.
            window.setGravity(80);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setWindowAnimations(StyleIds.nc_camera_privacy_agreement_dialog_animation);
        }
        // Inflated with no parent; setContentView on the window attaches it further down.
        View inflate = View.inflate(privacyDialog.activity, LayoutIds.nc_camera_dialog_privacy_agreement, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(activity, R.layout.nc_camera_dialog_privacy_agreement, null)");
        privacyDialog.rootView = inflate;
        View view = privacyDialog.rootView;
        if (view != null) {
            // Each lookup is checked non-null and cast to TextView, so an id missing from the
            // layout or bound to a different view type fails here, at the first getDialog call.
            View findViewById = view.findViewById(ViewIds.titleView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.titleView)");
            privacyDialog.titleTextView = (TextView) findViewById;
            View view2 = privacyDialog.rootView;
            if (view2 != null) {
                View findViewById2 = view2.findViewById(ViewIds.titleView2);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.titleView2)");
                privacyDialog.titleTextView2 = (TextView) findViewById2;
                View view3 = privacyDialog.rootView;
                if (view3 != null) {
                    View findViewById3 = view3.findViewById(ViewIds.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.content)");
                    privacyDialog.contentTextView = (TextView) findViewById3;
                    View view4 = privacyDialog.rootView;
                    if (view4 != null) {
                        View findViewById4 = view4.findViewById(ViewIds.btn_disagree);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "rootView.findViewById(R.id.btn_disagree)");
                        privacyDialog.disagreeTextView = (TextView) findViewById4;
                        View view5 = privacyDialog.rootView;
                        if (view5 != null) {
                            View findViewById5 = view5.findViewById(ViewIds.btn_agree);
                            Intrinsics.checkNotNullExpressionValue(findViewById5, "rootView.findViewById(R.id.btn_agree)");
                            privacyDialog.agreeTextView = (TextView) findViewById5;
                            TextView textView = privacyDialog.disagreeTextView;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("disagreeTextView");
                                throw null;
                            }
                            // Label for the first step; advance replaces it with the second-step
                            // label.
                            textView.setText(StringIds.nc_camera_first_disagree);
                            TextView textView2 = privacyDialog.contentTextView;
                            if (textView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                                throw null;
                            }
                            // The first step shows the detail text; setupPolicyText replaces it
                            // only when advance runs.
                            privacyDialog.setupDetailText(textView2);
                            TextView textView3 = privacyDialog.disagreeTextView;
                            if (textView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("disagreeTextView");
                                throw null;
                            }
                            // The one NextStep listener serves both steps, because advance itself
                            // checks secondStep.
                            ViewClickKt.setOnClick(textView3, new NextStep(privacyDialog));
                            TextView textView4 = privacyDialog.agreeTextView;
                            if (textView4 != null) {
                                // DismissAndAgree receives the Dialog being built here and
                                // dismisses it directly rather than through getDialog.
                                ViewClickKt.setOnClick(textView4, new DismissAndAgree(dialog, privacyDialog));
                                Window window3 = dialog.getWindow();
                                if (window3 != null) {
                                    View view6 = privacyDialog.rootView;
                                    if (view6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                        throw null;
                                    }
                                    window3.setContentView(view6);
                                }
                                Window window4 = dialog.getWindow();
                                if (window4 != null) {
                                    // -1 is MATCH_PARENT and -2 WRAP_CONTENT: the first step spans
                                    // the full screen width until advance narrows it to 292dp.
                                    window4.setLayout(-1, -2);
                                }
                                // The Lazy caches this instance and returns it on every later
                                // getDialog call.
                                return dialog;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("agreeTextView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
