/*
 * Shows a rating dialog where the user picks one to five stars and then presses the main button
 * twice. The first press only rewrites the button and description text for a five-star or lower
 * rating. The second press opens an app market for five stars, or a feedback web page otherwise,
 * and then dismisses the dialog. The companion flag firstClick, shared by every instance, tracks
 * which press comes next and locks star taps after the first press. onDismiss resets it. Each
 * button and star tap is reported through EventTracker.
 */
package app.ratedialog.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.module.bridge.EventTracker
import app.ads.camera.module.AnimationDefaults
import app.ads.camera.module.toast.ToastUtils as ToastHelper
import app.rateus.prefs.RatePrefs
import app.ui.immersive.DataSource2 as StringDecoder
import app.ui.preview.market.JumpAppMarket
import app.widget.JsonAnimationView
import app.widget.WebViewActivity
import com.filter.camera.lite.R

class RateDialogFragment : DialogFragment() {

    /**
     * Only a rating of 5 reaches this, because the adapter shows five stars, so ratings 1 to 4
     * take the feedback path.
     */
    val starThreshold = 5

    /** 五星时跳转的应用市场包名；为空或无法打开时改用 [JumpAppMarket.findMarketPackage] 查找。 */
    var marketPackage: String? = null

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances of the dialog and by
         * RatingAdapter through isFirstClick().
         */
        var firstClick = true
        fun isFirstClick() = firstClick
    }

    /** 星级选择 adapter；选中星级后启用按钮并上报。 */
    val ratingAdapter: RatingAdapter by lazy { RatingAdapter { content:kotlin.Int ->
        view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.isEnabled = true
        (view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.background as GradientDrawable).setColor(Color.parseColor("#FF54B5"))
        // The adapter sets selectedIndex before calling back, so the reported rating is already
        // the new one. For example, tapping the third star logs "3".
        logScoreAction("score")
    } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.apply {
            // The value returned for 30f becomes equal left and right padding on the decor view,
            // keeping the full-width dialog off the screen edges.
            val padding = StringDecoder.dpToPx(context, 30f).toInt()
            decorView.setPadding(padding, 0, padding, 0)
            val p = attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside taps do nothing, so the dialog closes only through the close,
        // later or second-press paths.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.qg, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches any cancel or dismiss listeners when the fragment is destroyed.
        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the animation only when it is both visible and running.
        if(view?.findViewById<JsonAnimationView>(R.id.lottie_view)?.visibility == View.VISIBLE){
            if(view?.findViewById<JsonAnimationView>(R.id.lottie_view)?.isAnimating == true){
                view?.findViewById<JsonAnimationView>(R.id.lottie_view)?.pauseAnimation()
                view?.findViewById<JsonAnimationView>(R.id.lottie_view)?.cancelAnimation()
            }
        }
        // Reset so the next showing starts at the first-press step and accepts star taps again.
        firstClick = true
        // Disables the button again; it is re-enabled only by the adapter callback when a star is
        // tapped.
        view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.isEnabled = false
        (view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.background as GradientDrawable).setColor(Color.parseColor("#E4E4E4"))
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<JsonAnimationView>(R.id.lottie_view)!!.setImageAssetsFolder("anim")
        view.findViewById<JsonAnimationView>(R.id.lottie_view)!!.setAnimation(R.raw.o)
        // Close and later both report the action, log it with the current dialog name and dismiss
        // without state checks.
        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            logScoreAction("close")
            logEvent("close", marketPackage)
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tvLater)?.setOnClickListener {
            logScoreAction("later")
            logEvent("later",marketPackage)
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tvGoFeedBack)?.setOnClickListener {
            // 从 adapter 读取用户选中的星级；未选中时为 0。
            val rating = ratingAdapter.rating
            // First press: rewrites the texts for the chosen rating. When the rating is 0, no text
            // changes, but the flag still flips.
            if(firstClick){
                if (rating >= starThreshold) {
                    view.findViewById<TextView>(R.id.tvGoFeedBack)?.text = resources.getString(R.string.aig)
                    view.findViewById<TextView>(R.id.tv_desc)!!.text = resources.getString(R.string.aie)
                } else if(rating > 0 ){
                    view.findViewById<TextView>(R.id.tvGoFeedBack)?.text = resources.getString(R.string.aif)
                    view.findViewById<TextView>(R.id.tv_desc)!!.text = resources.getString(R.string.aib)
                }
                firstClick = false
            }else {
                if (rating >= starThreshold) {
                    // Opens the given market only if marketPackage is set and can be opened.
                    // Otherwise it falls back to a package found on the device.
                    if (marketPackage?.let { JumpAppMarket.canOpenMarket(requireContext(), it) } == true) {
                        logEvent("market", marketPackage)
                        JumpAppMarket.openMarket(requireContext(), marketPackage!!)
                        // Stores the scored flag under "KEY_IS_SCORE" after the market is opened.
                        RatePrefs.save(requireContext(),"KEY_IS_SCORE",true)
                    } else {
                        val pkg = JumpAppMarket.findMarketPackage(requireContext())
                        if (TextUtils.isEmpty(pkg)) {
                            // Passes "toast" as the source, which logEvent keeps as is instead of
                            // mapping it.
                            logEvent("market", "toast")
                            ToastHelper.show(
                                requireContext(),
                                "您未安装应用市场",
                                Toast.LENGTH_LONG
                            )
                        } else {
                            RatePrefs.save(requireContext(),"KEY_IS_SCORE",true)
                            JumpAppMarket.openMarket(requireContext(), pkg!!)
                            logEvent("market", marketPackage)
                        }
                    }
                } else {
                    logEvent("feedback", marketPackage)
                    // NEW_TASK is added so the web page can start from the fragment's context. It
                    // gets the title string and the feedback URL as extras.
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("extra_title", getString(R.string.v3))
                    intent.putExtra("extra_url", AnimationDefaults.FlagConfig.getFeedbackUrl())
                    startActivity(intent)
                }
                // Runs after both the market and feedback paths, so the second press always closes
                // the dialog.
                dismissAllowingStateLoss()
            }
        }
        // Called here because setupRatingBar looks up the RecyclerView through view, which exists
        // only after onCreateView.
        setupRatingBar()
        EventTracker.trackScreen("market_score_dialog")
    }

    /**
     * Any exception from super.show is caught and ignored, so a failed show leaves no dialog and
     * raises no error.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    /**
     * Five-star events get the source mapped by JumpAppMarket.mapSource, unless it is "toast".
     * Below-five events always send an empty source. For example, rating 3 gives
     * "Below_five_dialog" with "". The rating travels as a string in the fifth argument.
     */
    fun logEvent(action: String, source: String?) {
        var ratingSource = source
        var dialogName = dialogName()
        if(dialogName == "five_stars_dialog"){
            if(source != "toast"){
                ratingSource = JumpAppMarket.mapSource(source)
            }
        } else {
            ratingSource = ""
        }
        EventTracker.trackEvent(dialogName,null,action,null,ratingAdapter.rating.toString(),null,
            null,null,null,null,null,null,null,null,null,ratingSource)
    }

    /**
     * Picks the event name from the current rating. For example, 5 gives "five_stars_dialog",
     * while 0 to 4 give "Below_five_dialog".
     */
    fun dialogName() = if (ratingAdapter.rating >= starThreshold) "five_stars_dialog" else "Below_five_dialog"

    fun logScoreAction(action: String) {
        EventTracker.trackEvent("market_score_dialog",null,action,null,ratingAdapter.rating.toString())
    }

    /**
     * Does nothing when the fragment has no context. It sets a horizontal layout and attaches the
     * shared lazy adapter.
     */
    fun setupRatingBar() {
        context?.let {
            view?.findViewById<RecyclerView>(R.id.rating_bar)?.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            view?.findViewById<RecyclerView>(R.id.rating_bar)?.adapter = ratingAdapter
        }
    }

    /**
     * Holds the chosen star as a zero-based index and reports the one-based rating to the
     * callback.
     */
    class RatingAdapter(
        val onRatingSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        var selectedIndex = -1  // 记录当前选中的位置

        /** 当前用户选中的星级（可支持修改选择）。未选中时为 0。 */
        val rating: Int get() = selectedIndex + 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            when(holder){
                is StarViewHolder ->{
                    // The listener captures this row's position. Tapping row 2 sets selectedIndex
                    // 2, which is rating 3.
                    holder.image.setOnClickListener {
                        // After the first button press, star taps are ignored, which freezes the
                        // rating used by the second press.
                        if (!isFirstClick()) return@setOnClickListener
                        selectedIndex = position
                        onRatingSelect(position + 1)
                        // Rebinds every row so the highlight below updates on all stars, not just
                        // the tapped one.
                        notifyDataSetChanged()
                    }

                    holder.image.setImageResource(R.drawable.ox)
                    // Marks every star up to and including the selection. For example,
                    // selectedIndex 2 selects rows 0, 1 and 2, and -1 selects none.
                    holder.image.isSelected = position <= selectedIndex
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return StarViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vv, parent, false)
            )
        }

        override fun getItemCount() = 5

        class StarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.a1g)!!

        }
    }
}
