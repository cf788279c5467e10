/*
 * Shows an age picker: seek bar progress selects one of nine age values, swaps an image chosen by
 * the stored gender, updates a label and reports the age as a string to an optional listener.
 * Construction inflates the layout, derives a pixel width per progress unit from the screen width
 * and installs the seek bar callback, which also slides a content view right by progress times
 * that width. Touches on a container reach the seek bar only when the gesture begins on the
 * content view. A one-shot layout listener records how far the content may move, and callers set
 * the starting state through setGenderAndAge.
 */
package app.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.ads.camera.module.R
import app.media.DensityUtil as StringDecoder

class AgeSeekBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? =null,
    defStyleAttr:Int = 0
) : FrameLayout(context,attributeSet,defStyleAttr){

    private lateinit var mIvImage: ImageView
    private lateinit var mTvNum: TextView
    private lateinit var mSeekBar: SeekBar
    private lateinit var mContainer: View
    /**
     * Moving view whose left margin follows the progress.
     */
    private lateinit var mContent: FrameLayout
    /**
     * Upper bound for that left margin; it stays 0 until the first global layout, and 0 means no
     * bound is applied.
     */
    private var maxMargin = 0

    private lateinit var mRootView:View

    /**
     * Compared exactly with "male" and "female"; any other value, including null, leaves the image
     * unchanged while the label and listener still update.
     */
    private var gender: String? = null



    /**
     * Last progress seen by the change callback; the margin code reads this field rather than the
     * callback argument.
     */
    private var progress = 0
    /**
     * Pixels the content moves per progress unit; it stays 0 if the screen width is unavailable,
     * and then the content never moves.
     */
    private var stepWidth = 0

    // The rect's left and top are replaced by the screen position; right and bottom are shifted by it
    private fun isTouchInside(view:View,x:Int,y:Int):Boolean{
        var rect = Rect()
        view.getDrawingRect(rect)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.left = location[0]
        rect.top = location[1]
        rect.right += location[0]
        rect.bottom += location[1]
        // Every edge is inclusive; for example, a view at screen (100, 300) sized 80x40 with no
        // scroll accepts x 100..180 and y 300..340.
        return (y <= rect.bottom && rect.top <= y && x >= rect.left && x <= rect.right)
    }



    /**
     * Receives the age as a string from "5" to "80"; when null, selections are not reported.
     */
    var mOptProgressListener: OnAgeSelectedListener? = null

    interface OnAgeSelectedListener {
        fun onAgeSelected(age: String)
    }

    private fun updateSeekBar() {
        mSeekBar.progress = progress

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, pro: Int, fromUser: Boolean) {
                progress = pro
                // Each range of about nine progress units maps to one age value. Progress above 76
                // falls into the last branch and shows the last age value.
                when(pro){
                    // Progress below the first step snaps back to it
                    in 0..5 ->{
                        // Calls the callback again synchronously with 6, which shows age 5 and
                        // overwrites the progress field before this call reaches the margin code
                        // below.
                        this@AgeSeekBarView.mSeekBar.setProgress(6)
                    }
                    in 6..13 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_5)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_5)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 5))
                        mOptProgressListener?.onAgeSelected("5")
                    }
                    in 14..22 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_10)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_10)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 10))
                        mOptProgressListener?.onAgeSelected("10")
                    }
                    in 23..31 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_20)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_20)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 20))
                        mOptProgressListener?.onAgeSelected("20")
                    }
                    in 32..40 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_30)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_30)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 30))
                        mOptProgressListener?.onAgeSelected("30")
                    }
                    in 41..49 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_40)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_40)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 40))
                        mOptProgressListener?.onAgeSelected("40")
                    }
                    in 50..58 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_50)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_50)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 50))
                        mOptProgressListener?.onAgeSelected("50")
                    }
                    in 59..67 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_60)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_60)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 60))
                        mOptProgressListener?.onAgeSelected("60")
                    }
                    in 68..76 ->{
                        if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_70)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_70)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 70))
                        mOptProgressListener?.onAgeSelected("70")
                    }
                    else ->{
                         if (gender == "male"){
                            mIvImage.setImageResource(R.drawable.icon_young_male_80)
                        }else if (gender == "female"){
                            mIvImage.setImageResource(R.drawable.icon_young_female_80)
                        }
                        mTvNum.setText(context.getString(R.string.young_to_old, 80))
                        mOptProgressListener?.onAgeSelected("80")
                    }
                }
                // Example: stepWidth 9 and progress 50 give a 450 px margin; with maxMargin 800,
                // progress 100 gives 900, which is clamped to 800.
                val lp = mContent.layoutParams as ViewGroup.MarginLayoutParams
                if (progress * stepWidth >maxMargin && maxMargin != 0){
                    lp.leftMargin = maxMargin
                }else {
                    lp.leftMargin = progress* stepWidth
                }
                mContent.layoutParams = lp

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Sets the starting position without the clamp, because maxMargin is not known until
        // layout.
        val lp = mContent.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = progress* stepWidth
        mContent.layoutParams = lp
    }


    /**
     * Only ages 10 and 60 are handled, by moving to progress 14 or 60, which fall in the 10 and 60
     * ranges of the callback. Any other age or gender only stores the gender. The gender is stored
     * first so that the callback fired by setProgress picks the right image. The image is also set
     * directly, which covers the case where the seek bar already sits at that progress and no
     * change callback fires.
     */
    fun setGenderAndAge(age: Int, gender: String?){
        this.gender = gender
        if (gender == "male"){
            when(age){
                10 -> {
                    mSeekBar.setProgress(14)
                    mIvImage.setImageResource(R.drawable.icon_young_male_10)
                }
                60 ->{
                    mSeekBar.setProgress(60)
                    mIvImage.setImageResource(R.drawable.icon_young_male_60)
                }
            }
        }else if (gender == "female"){
            when(age){
                10 -> {
                    mSeekBar.setProgress(14)
                    mIvImage.setImageResource(R.drawable.icon_young_female_10)
                }
                60 ->{
                    mSeekBar.setProgress(60)
                    mIvImage.setImageResource(R.drawable.icon_young_female_60)
                }
            }
        }
    }

    private fun initView(){
        // Inflates into this view; the lookups below throw if the layout lacks any of these ids.
        inflate(context, R.layout.layout_custom_seek_bar,this)
        mIvImage = requireViewById<ImageView>(R.id.iv_image)
        mTvNum = requireViewById<TextView>(R.id.tv_num)
        mSeekBar = requireViewById<SeekBar>(R.id.seek_bar)
        mContainer = requireViewById<View>(R.id.fl_container)
        mContent = requireViewById<FrameLayout>(R.id.fl_content)
        mRootView = requireViewById<View>(R.id.root_view)

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics?.widthPixels

        width?.let {
            // Subtracts the value StringDecoder.dp2px returns for 40f from the screen width, then
            // divides by 100 and truncates. For example, 1080 - 120 = 960 gives a stepWidth of 9.
            val calculate = it - StringDecoder.dp2px(context, 40f)
            stepWidth = (calculate/100).toInt()
        }

        // Must run after the lookups above because it reads the lateinit views, and after
        // stepWidth is set because it places the content.
        updateSeekBar()
        // A drag only starts when the touch goes down on the content view
        mContainer.setOnTouchListener { view, motionEvent ->

            when(motionEvent?.action){
                // Uses raw screen coordinates to match the screen-based rect in isTouchInside.
                // Returning false here means the container does not take the gesture, so its later
                // moves and release do not reach this listener.
                MotionEvent.ACTION_DOWN ->{
                    if (isTouchInside(mContent,motionEvent.rawX.toInt(),motionEvent.rawY.toInt())){
                        mSeekBar.onTouchEvent(motionEvent)
                    }else {
                        return@setOnTouchListener false
                    }
                }
                MotionEvent.ACTION_UP ->{
                    mSeekBar.onTouchEvent(motionEvent)
                }
                MotionEvent.ACTION_MOVE ->{
                    mSeekBar.onTouchEvent(motionEvent)
                }
            }
            // Other actions, such as cancel, are consumed but not passed to the seek bar.
            return@setOnTouchListener true
        }
        mRootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first layout, so maxMargin is measured once and is not updated if
                // the sizes change later.
                mRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rootWidth = mRootView.width
                maxMargin = rootWidth - mContent.width
            }

        })



    }

    init{
        // initView runs before progress is assigned, so updateSeekBar positions the seek bar and
        // content from the initial 0.
        initView()
        progress = 10
    }



}
