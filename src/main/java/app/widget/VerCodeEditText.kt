/*
 * Turns an EditText into a row of verification-code cells and draws them itself. onMeasure splits
 * the width into `figures` equal cells separated by verCodeMargin. onDraw paints a filled rounded
 * box per cell, outlines the cell at the current text length, and centres each typed character in
 * its cell. The view registers itself as its own TextWatcher, so every edit refreshes textLength,
 * redraws and notifies the optional listener. Input longer than `figures` is cut back before
 * completion is reported.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import app.base.vercode.widget.R

class VerCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {
    // 验证码位数
    var figures: Int = 4
        set(value) {
            field = value;
            postInvalidate()
        }
    // 验证码边框圆角
    var radius: Float = 0F
    // 选中状态下的背景色
    private var selectedBackgroundColor: Int = 0
    // 验证码间隔
    var verCodeMargin: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    // 选中背景色宽
    private var selectedBackgroundWidth: Int = 0
    // 填充色画笔
    private lateinit var backgroundPaint: Paint
    // 描边色画笔
    private lateinit var strokePaint: Paint
    // item 宽度
    private var itemWidth: Int = 0

    // 验证码改变事件监听
    private var listener: OnCodeChangedListener? = null


    // 当前文字长度
    private var textLength = 0

    /**
     * initAttrs must run before initPaints, because the stroke paint reads selectedBackgroundColor
     * and selectedBackgroundWidth, which are set from the attributes.
     */
    init {
        initAttrs(attrs)
        setBackgroundColor(getColorCompat(android.R.color.transparent))
        initPaints()
        isFocusableInTouchMode = true
        super.addTextChangedListener(this)
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText)
        // Defaults when an attribute is absent: 4 cells, no margin, a 6dp corner radius and a 1dp
        // outline.
        figures = typedArray.getInteger(R.styleable.VerCodeEditText_figures, 4)
        verCodeMargin =
            typedArray.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0F).toInt()
        radius =
            typedArray.getDimension(R.styleable.VerCodeEditText_radius, dpToPx(6).toFloat());
        selectedBackgroundWidth =
            typedArray.getDimension(
                R.styleable.VerCodeEditText_selectedBackgroundWidth,
                dpToPx(1).toFloat()
            )
                .toInt()
        selectedBackgroundColor =
            typedArray.getColor(
                R.styleable.VerCodeEditText_selectedBackgroundColor,
                getColorCompat(R.color.color_ff9f9f9)
            )
        typedArray.recycle()
        // Forced to left-to-right because onDraw always places cell 0 at the left edge and steps
        // rightwards, so character order matches cell order.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * 初始化画笔
     */
    private fun initPaints() {
        strokePaint = Paint()
        strokePaint.color = selectedBackgroundColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = selectedBackgroundWidth.toFloat()

        backgroundPaint = Paint()
        // The fill colour is fixed here, while the outline colour can later be changed through
        // setSelectedBackgroundColor.
        backgroundPaint.color = Color.parseColor("#F9F9F9")
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Any mode other than EXACTLY, including AT_MOST, falls back to the full screen width
        // rather than the offered size.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else getScreenWidth(context)
        // Integer division drops any remainder, e.g. width 1080, 4 cells, margin 40 gives (1080 -
        // 120) / 4 = 240.
        itemWidth = (width - (figures - 1) * verCodeMargin) / figures
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Without an exact height the cells come out square, e.g. height 240 for the example
        // above.
        val height = if (heightMode == MeasureSpec.EXACTLY) heightSize else itemWidth
        setMeasuredDimension(width, height)
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {

        // textLength is re-read here so drawing matches the text even when a watcher callback left
        // a stale value.
        textLength = text!!.length
        val contentWidth = itemWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        for (i in 0 until figures) {
            canvas.save()
            // 绘制背景色
            val l = (i * contentWidth) + (i * verCodeMargin)
            val r = l + contentWidth.toFloat()
            canvas.drawRoundRect(
                l.toFloat(),
                0F,
                r,
                contentHeight.toFloat(),
                radius,
                radius,
                backgroundPaint
            )
            // A stroke is centred on its path, so the outline is inset by half its width to stay
            // inside the cell; a 3px stroke gives half = 1.
            val half = selectedBackgroundWidth / 2
            // 当前输入的验证码绘制边框
            if (i == textLength) {
                canvas.drawRoundRect(
                    (l + half).toFloat(),
                    half.toFloat(),
                    r - half,
                    (contentHeight - half).toFloat(),
                    radius,
                    radius,
                    strokePaint
                )
            }
            canvas.restore()
        }
        val texts = text.toString()
        for (i in texts.indices) {
            canvas.save()
            // 要显示的文字
            val left = (i * contentWidth + (i * verCodeMargin) + (contentWidth / 2)).toFloat()
            paint.textAlign = Paint.Align.CENTER
            paint.color = currentTextColor
            val fontMetrix = paint.fontMetrics
            // Baseline that centres the font box vertically, e.g. height 240, top -40, bottom 10:
            // (240 - 10 - 40) / 2 + 40 = 135.
            val position = (contentHeight - fontMetrix.bottom + fontMetrix.top) / 2 - fontMetrix.top
            canvas.drawText(texts[i].toString(), left, position, paint)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On touch-down it focuses, puts the cursor at the end so new digits append, and shows the
        // keyboard. Returning false means the rest of the gesture and the default EditText touch
        // handling are skipped.
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            setSelection(text!!.length)
            showSoftKeyboard(context)
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textLength = text!!.length
        postInvalidate()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        textLength = text!!.length
        postInvalidate()
        // The listener receives the view's current text together with the offsets from this
        // callback.
        listener?.onTextChanged(text, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        textLength = text!!.length
        postInvalidate()
        // Exactly `figures` characters report completion. Longer input, e.g. pasting "123456" with
        // 4 cells, is trimmed to "1234" before reporting.
        if (text!!.length == figures) {
            listener?.onCodeCompleted(text)
        } else if (text!!.length > figures) {
            // The watcher is detached during the delete so the trim does not re-enter
            // afterTextChanged or reach the listener as a separate change.
            removeTextChangedListener(this)
            text!!.delete(figures, text!!.length)
            addTextChangedListener(this)
            listener?.onCodeCompleted(text)
        }
    }

    fun setOnVerificationCodeChangedListener(listener: OnCodeChangedListener?) {
        this.listener = listener
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before updating the outline
     * paint.
     */
    fun setSelectedBackgroundColor(@ColorRes color: Int) {
        selectedBackgroundColor = getColorCompat(color)
        strokePaint.color = selectedBackgroundColor
        postInvalidate()
    }

    private fun getColorCompat(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    private fun dpToPx(dp: Int): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
        return px.toInt()
    }

    private fun getScreenWidth(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        return metrics.widthPixels
    }

    /**
     * The context must be non-null; the !! throws otherwise.
     */
    fun showSoftKeyboard(context: Context?) {
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }

    private fun hideSoftKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }


    /**
     * onCodeCompleted receives the text after any trimming, so its length equals `figures`.
     */
    interface OnCodeChangedListener {
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        fun onCodeCompleted(code: CharSequence?)
    }
}
