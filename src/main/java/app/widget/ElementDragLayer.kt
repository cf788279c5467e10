/*
 * Lets the user drag a camera element between a workspace and a top sheet by floating an enlarged
 * copy of it above both. startDrag records the element, its home bounds and the kind of drag, and
 * adds the floating copy. handleDragMove moves the copy and updates the drop target and the
 * over-sheet flag. onDraw outlines the current target from that state. When the finger lifts,
 * endDrag picks one of three endings: commit to the sheet, animate back home, or animate into a
 * free workspace slot. Each ending removes the copy, clears the state and saves through the panel.
 */
package app.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ads.camera.module.bridge.logEventDetailed
import app.camera.element.CameraElementPanel
import app.camera.element.ShortcutState
import app.camera.element.ViewExtensionsKt.setScale as setDragScale
import app.camera.camera1.util.dpToPx
import com.filter.camera.lite.R

class ElementDragLayer(context: Context, attrs: AttributeSet?) :
	FrameLayout(context, attrs) {

	private val strokePaint = Paint()
	private val fillPaint = Paint()
	/**
	 * Each outline is shrunk by this inset on all four sides, so it sits inside the slot's bounds.
	 */
	private val strokeInset = context.dpToPx(8f)
	private val smallRadius = context.dpToPx(6f)
	private val largeRadius = context.dpToPx(20f)
	private var rootView: SheetLayout? = null
	private var panel: CameraElementPanel? = null
	// Floating copy of the element that follows the finger
	private var dragView: ElementView? = null
	// Drop target inside the workspace under the finger, if any
	private var targetRect: RectF? = null
	// True while the finger is over the top sheet
	private var isMoreDrag = false
	/**
	 * State of the element being dragged; onDraw only outlines the home bounds while this is set.
	 */
	private var elementInfo: ShortcutState? = null
	/**
	 * Last touch position, so each move adds only the distance since the previous event.
	 */
	private var touchX = 0f
	private var touchY = 0f
	// The original element view that was picked up
	private var draggedView: View? = null
	// Current home bounds of the dragged element
	private val tempRect = Rect()

	init {
		setBackgroundColor(0x00000000)
		initPaints()
	}

	private fun initPaints() {
		strokePaint.apply {
			color = Color.parseColor("#66FFFFFF")
			isAntiAlias = true
			style = Paint.Style.STROKE
			strokeWidth = context.dpToPx(2f)
			val dash = context.dpToPx(4f)
			pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
		}
		fillPaint.apply {
			color = Color.parseColor("#1AFFFFFF")
			isAntiAlias = true
			style = Paint.Style.FILL
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Nothing is outlined unless the panel reports a drag in progress.
		if (panel?.isEnabled() != true) return
		// Only one outline is drawn, in this order: the workspace target, then the whole top
		// sheet, then the element's home bounds.
		targetRect?.let { rect ->
			canvas.drawRoundRect(
				rect.left + strokeInset, rect.top + strokeInset,
				rect.right - strokeInset, rect.bottom - strokeInset,
				smallRadius, smallRadius, strokePaint
			)
			return
		}
		if (isMoreDrag) {
			val sheetRect = findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.topSheetRectF ?: return
			canvas.drawRoundRect(sheetRect, largeRadius, largeRadius, strokePaint)
			canvas.drawRoundRect(sheetRect, largeRadius, largeRadius, fillPaint)
			return
		}
		if (elementInfo != null && draggedView != null) {
			canvas.drawRoundRect(
				tempRect.left + strokeInset, tempRect.top + strokeInset,
				tempRect.right - strokeInset, tempRect.bottom - strokeInset,
				smallRadius, smallRadius, strokePaint
			)
		}
	}

	/**
	 * The touch position is recorded on DOWN so that the first MOVE delta is measured from where
	 * the finger landed.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		when (ev.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				touchX = ev.x
				touchY = ev.y
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endDrag()
		}
		return try {
			// Touches are taken over whenever the panel reports enabled; without a panel the
			// normal FrameLayout rule applies. Any exception from the panel lets the touch pass to
			// children.
			panel?.isEnabled() ?: super.onInterceptTouchEvent(ev)
		} catch (e: Exception) {
			false
		}
	}

	override fun onTouchEvent(ev: MotionEvent): Boolean {
		when (ev.actionMasked) {
			MotionEvent.ACTION_MOVE -> {
				// Moves are consumed only during a drag; otherwise the event falls through to the
				// default handling.
				if (panel?.isEnabled() == true) {
					handleDragMove(ev)
					return true
				}
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endDrag()
		}
		return super.onTouchEvent(ev)
	}

	fun bind(root: SheetLayout, panel: CameraElementPanel?) {
		this.rootView = root
		this.panel = panel
	}

	/**
	 * Returns false and changes nothing when the view has no element state. Home bounds are read
	 * before the copy is built, because createDragView places the copy at tempRect.
	 */
	fun startDrag(v: ElementView): Boolean {
		val info = v.elementInfo ?: return false
		panel?.enable()
		isMoreDrag = info.isMore
		elementInfo = info
		draggedView = v
		panel?.getVisibleRect(v, tempRect)
		// The copy starts hidden and becomes visible from the press animation's callback.
		panel?.animatePress(v, true) {
			dragView?.visibility = View.VISIBLE
		}
		createDragView(v, info)
		return true
	}

	private fun createDragView(view: View, info: ShortcutState) {
		dragView = ElementView(context).apply {
			elementInfo = info
			setIcon(info.icon)
			visibility = View.GONE
			translationX = tempRect.left.toFloat()
			translationY = tempRect.top.toFloat()
			// The copy has the original's size but is drawn at 1.2 scale; both drop animations
			// shrink it back to 1.
			scaleX = 1.2f
			scaleY = 1.2f
			rotation = view.rotation
			this@ElementDragLayer.addView(this, view.width, view.height)
		}
	}

	private fun handleDragMove(event: MotionEvent) {
		// The target is cleared first, so only the plain workspace branch below can set a new one.
		targetRect = null
		val deltaX = event.x - touchX
		val deltaY = event.y - touchY
		touchX = event.x
		touchY = event.y
		// The copy moves by the delta, for example a touch going from (100,200) to (110,195)
		// shifts it by +10, -5.
		dragView?.let {
			it.translationX += deltaX
			it.translationY += deltaY
		}
		val isOverSheet = findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.containsPoint(touchX, touchY) == true
		// The branch depends on whether the finger was over the sheet on the last move
		// (isMoreDrag) and whether it is over the sheet now.
		if (isMoreDrag && isOverSheet) {
			findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.handleElementClick(dragView, elementInfo)
		} else if (isMoreDrag && !isOverSheet) {
			// Leaving the top sheet
			if (elementInfo?.isMore == false) {
				findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.tempDataRect?.let { rect ->
					tempRect.set(rect)
					findViewById<ElementLayout?>(R.id.element_workspace)?.tempValidRectElementId = elementInfo?.id ?: 0
				}
			} else if (elementInfo?.isMore == true) {
				findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.getElementRect(elementInfo)?.let { rect ->
					if (rect.left != tempRect.left || rect.right != tempRect.right) {
						tempRect.set(rect)
					}
				}
			}
		} else if (!isMoreDrag && isOverSheet) {
			// Entering the top sheet
			if (elementInfo?.isMore == false) {
				findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.handleViewClick(dragView)
			}
		} else {
			targetRect = findViewById<ElementLayout?>(R.id.element_workspace)?.findRectAt(event.x, event.y)
			// A slot found under the finger is dropped again when the workspace says the touch is
			// not empty there.
			if (targetRect != null && findViewById<ElementLayout?>(R.id.element_workspace)?.isEmptyTouch(event) == false) {
				targetRect = null
			}
		}
		// Stores this move's sheet state, which the next move compares with and finishDrag reads.
		isMoreDrag = isOverSheet
		postInvalidate()
	}

	fun endDrag() {
		// The panel is disabled before finishDrag runs, and the workspace's pending element id is
		// reset to 0.
		if (panel?.isEnabled() == true) {
			panel?.disable()
			finishDrag()
			findViewById<ElementLayout?>(R.id.element_workspace)?.tempValidRectElementId = 0
		}
	}

	private fun finishDrag() {
		// Over the sheet, the drop is committed there. With no target, or with a target already
		// occupied, the copy returns home. Only a free target gets the drop animation.
		if (isMoreDrag) {
			finishMoreDrag()
		} else if (targetRect == null) {
			animateBackToBounds()
		} else if (findViewById<ElementLayout?>(R.id.element_workspace)?.findElementAt(targetRect) == null) {
			animateDropToViewfinder()
		} else {
			animateBackToBounds()
		}
	}

	private fun finishMoreDrag() {
		logDragEvent("more")
		// An element that came from the sheet just shows its original view again; any other
		// element is marked placed and swapped into the sheet's selection.
		if (elementInfo?.isMore == true) {
			draggedView?.visibility = View.VISIBLE
		} else {
			elementInfo?.isPlaced = true
			findViewById<ElementLayout?>(R.id.element_workspace)?.apply {
				rebuildElementViews()
				requestLayout()
			}
			findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.replaceSelectedElement(elementInfo)
		}
		panel?.saveElements()
		removeView(dragView)
		reset()
	}

	private fun logDragEvent(action: String, extra: String? = null) {
		val info = elementInfo?.name
		// The location is taken from where the element came from, not from where it was dropped.
		val location = if (elementInfo?.isMore == true) "more" else "viewfinder"
		logEventDetailed(
			"drag_icon", module = info, att2 = location, float2 = action, float6 = extra, float8 = "camera_page"
		)
	}

	private fun animateBackToBounds() {
		val view = dragView ?: return
		// X, Y and scale run as three separate 200 ms animators; only the scale animator's end
		// listener does the cleanup.
		val animX = ObjectAnimator.ofFloat(view, "translationX", view.translationX, tempRect.left.toFloat()).apply {
			duration = 200L
		}
		val animY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, tempRect.top.toFloat()).apply {
			duration = 200L
		}
		val animScale = ValueAnimator.ofFloat(1.2f, 1f).apply {
			duration = 200L
			addUpdateListener { setDragScale(view, it.animatedValue as Float) }
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {}
				override fun onAnimationEnd(animation: Animator) {
					// If the sheet accepts the element as a replacement, the workspace is rebuilt
					// and saved; otherwise the original view is shown again.
					if (findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.replaceSelectedElement(elementInfo) == true) {
						findViewById<ElementLayout?>(R.id.element_workspace)?.apply {
							rebuildElementViews()
							requestLayout()
						}
						panel?.saveElements()
					} else {
						draggedView?.visibility = View.VISIBLE
					}
					removeView(dragView)
					reset()
				}
				override fun onAnimationCancel(animation: Animator) {}
				override fun onAnimationRepeat(animation: Animator) {}
			})
		}
		animX.start()
		animY.start()
		animScale.start()
	}

	private fun animateDropToViewfinder() {
		// The drop is logged with the target area's name before any null checks, so it is logged
		// even if the animation is skipped.
		logDragEvent("viewfinder", findViewById<ElementLayout?>(R.id.element_workspace)?.getAreaName(targetRect))
		val view = dragView ?: return
		val target = targetRect ?: return
		// Checked before animating: a target inside the sheet leaves the element's state unchanged
		// at the end.
		val overSheet = findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.containsRect(target) ?: false
		val animX = ObjectAnimator.ofFloat(view, "translationX", view.translationX, target.left).apply { duration = 200L }
		val animY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, target.top).apply { duration = 200L }
		val animScale = ValueAnimator.ofFloat(1.2f, 1f).apply {
			duration = 200L
			addUpdateListener { setDragScale(view, it.animatedValue as Float) }
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {}
				override fun onAnimationEnd(animation: Animator) {
					val isMore = elementInfo?.isMore ?: false
					// Without a workspace conversion, the float target is rounded outward to whole
					// pixels.
					val dropRect = findViewById<ElementLayout?>(R.id.element_workspace)?.toLayoutRect(target)
						?: Rect().apply { target.roundOut(this) }
					// A sheet element moves into the workspace at the drop rect with iconState 0
					// and leaves the sheet. A workspace element only takes the new bounds and
					// shows its original again.
					if (isMore && !overSheet) {
						elementInfo?.apply {
							bounds.set(dropRect)
							iconState = 0
							isPlaced = false
						}
						findViewById<ElementLayout?>(R.id.element_workspace)?.apply {
							rebuildElementViews()
							requestLayout()
						}
						findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.removeElement(elementInfo)
					} else if (!isMore && !overSheet) {
						elementInfo?.apply {
							bounds.set(dropRect)
							isPlaced = false
						}
						findViewById<ElementLayout>(R.id.element_workspace)?.requestLayout()
						draggedView?.visibility = View.VISIBLE
						findViewById<TopSheetLayout?>(R.id.element_top_sheet)?.removeSelectedElement()
					}
					removeView(dragView)
					reset()
					panel?.saveElements()
				}
				override fun onAnimationCancel(animation: Animator) {}
				override fun onAnimationRepeat(animation: Animator) {}
			})
		}
		animX.start()
		animY.start()
		animScale.start()
	}

	/**
	 * Clears the drag state so that onDraw stops outlining; draggedView and tempRect keep their
	 * last values.
	 */
	private fun reset() {
		elementInfo = null
		dragView = null
		targetRect = null
		isMoreDrag = false
	}
}
