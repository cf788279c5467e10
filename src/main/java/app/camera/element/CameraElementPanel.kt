/*
 * Keeps the camera's shortcut elements, each either in a top sheet with an order index or placed
 * on screen by a rect, and stores them as a JSON array under "saved_element" in the
 * "camera_element" preferences. setup must come first: it stores the screen width and item size
 * that every rect is computed from, gets the preferences through rootView's context, and fills the
 * list from storage or from built-in defaults before adjusting the two special ids. updateElement
 * then adds or removes entries. New ones are placed through findFreeRect or appended to the sheet,
 * and the list is written back only when something was already saved. The companion holds
 * process-wide state shared by all panels, and animatePress drives the press and haptic scale
 * animation on any view.
 */
package app.camera.element

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import app.config4.FlagConfig
import app.camera.camera1.util.dpToPx
import app.camera.element.ViewExtensionsKt.setScale as scaleView
import bolts.Task
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.CameraApp
import org.json.JSONArray

/**
 * rootView is only read for its Context; reading context while rootView is null throws
 * IllegalArgumentException.
 */
class CameraElementPanel(var rootView: ViewGroup?) {
    companion object {
        /**
         * Process-wide switch read through isFlagOn and turned back on by refresh.
         */
        private var flagEnabled = true

        /** The sheet's arrow hint is shown only once per run, across every sheet. */
        @JvmStatic
        var isFirstShow = true


        fun isFlagOn(): Boolean = flagEnabled

        /**
         * Sets the flag back on and, on a background thread via bolts Task, sets iconState to 0 on
         * the first saved element with id 20011, then rewrites the whole array. Only storage
         * changes, so a panel whose list is already in memory keeps its old iconState until
         * loadFromPrefs runs again.
         */
        fun refresh() {
            flagEnabled = true
            Task.callInBackground<Unit> {
                // 重置已保存的 20011 元素的 iconState
                val prefs = CameraApp.getInstance().getSharedPreferences("camera_element", 0)
                val str = prefs?.getString("saved_element", null)
                if (!str.isNullOrBlank()) {
                    val array = JSONArray(str)
                    for (i in 0 until array.length()) {
                        val item = array.optJSONObject(i)
                        if (item.optInt("id") == 20011) {
                            item.put("iconState", 0)
                            break
                        }
                    }
                    // Runs whenever something was saved, even when no id 20011 matched; in that
                    // case the same content is written back.
                    prefs.edit().putString("saved_element", array.toString()).apply()
                }
            }
        }

        fun setFlag(enabled: Boolean) {
            flagEnabled = enabled
        }
    }

    /**
     * Created lazily in setup; while it is null, updateElement and saveElements write nothing and
     * loadFromPrefs returns at once.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Vertical shift subtracted in getVisibleRect, set through setOffsetY.
     */
    private var offsetY = 0
    private var active = false
    /**
     * Every element in insertion order; each is either in the top sheet (inTopSheet with an order
     * index) or placed by its rect, and updateElement never adds a second entry with an id already
     * present.
     */
    private val elements = ArrayList<ShortcutState>()
    /**
     * Screen width from setup; the right column is recognised by rect.right equal to this value.
     */
    private var changeZoom = 0
    /**
     * Ids that updateElement sends straight to the top sheet instead of looking for a free rect.
     */
    private val lockedIds = arrayOf(20011)
    /**
     * Side length in pixels of each element's square rect, from setup.
     */
    private var h = 0
    /**
     * Current press animation, cancelled when a new press starts and cleared in its end listener.
     */
    private var pressAnimator: ValueAnimator? = null

    /**
     * Update listener body: applies the animator's current Float value as the view's scale.
     */
    private fun applyPressScale(view: View, valueAnimator: ValueAnimator) {
        val m = valueAnimator.animatedValue as Float
        scaleView(view, m)
    }

    private val context: Context
        get() = rootView?.context ?: throw IllegalArgumentException("must set rootView")

    /**
     * Rects are computed from h and changeZoom, so this must run after setup stores them; with
     * width 1080 and size 120, 20002 gets (960,0,1080,120) and 20003 sits below it at
     * (960,120,1080,240). The last five go into the top sheet with orders 0 to 4 and keep an empty
     * rect.
     */
    fun buildDefaultItems() {
        elements.clear()

        elements.add(ShortcutState().apply {
            id = 20001
            icons = intArrayOf(R.drawable.af8)
            lock = true
            rect = Rect(0, 0, h, h)
        })

        elements.add(ShortcutState().apply {
            id = 20002
            icons = intArrayOf(R.drawable.af_, R.drawable.af9)
            lock = true
            rect = Rect(changeZoom - h, 0, changeZoom, h)
        })

        elements.add(ShortcutState().apply {
            id = 20003
            icons = intArrayOf(R.drawable.afa, R.drawable.afa)
            rect = Rect(changeZoom - h, h, changeZoom, h * 2)
        })

        elements.add(ShortcutState().apply {
            id = 20005
            icons = intArrayOf(R.drawable.aei, R.drawable.aej)
            inTopSheet = true
            order = 0
        })

        elements.add(ShortcutState().apply {
            id = 20006
            icons = intArrayOf(R.drawable.aet, R.drawable.aer, R.drawable.aes)
            inTopSheet = true
            order = 1
        })

        elements.add(ShortcutState().apply {
            id = 20007
            icons = intArrayOf(R.drawable.aeq, R.drawable.aep, R.drawable.aeo, R.drawable.aen)
            inTopSheet = true
            order = 2
        })

        elements.add(ShortcutState().apply {
            id = 20008
            icons = intArrayOf(R.drawable.ael, R.drawable.ael)
            inTopSheet = true
            order = 3
        })

        elements.add(ShortcutState().apply {
            id = 20009
            icons = intArrayOf(R.drawable.aek)
            inTopSheet = true
            order = 4
        })
    }

    /**
     * 动画效果
     * @param view 目标view
     * @param haptic 是否为点击时的震动态
     * @param callback 回调
     */
    fun animatePress(view: View?, haptic: Boolean = false, callback: (() -> Unit)? = null) {
        // Shrinks the view to 0.8 and back over 200 ms. callback runs only when haptic is true,
        // after the long-press vibration and a second 200 ms growth to 1.2 that ends by resetting
        // the scale to 1.0. A null view does nothing.
        if (view == null) {
            return
        }
        // ValueAnimator.cancel also delivers onAnimationEnd to the old listener, so the old
        // press's end branch, including its haptic step if it had one, runs before the new
        // animator is assigned.
        pressAnimator?.cancel()

        pressAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f).apply {
            addUpdateListener {
                applyPressScale(view, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {

                    pressAnimator = null

                    if (haptic) {
                        // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play even when the system
                        // haptic setting is off.
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                        ValueAnimator.ofFloat(1.0f, 1.2f).apply {
                            addUpdateListener {
                                scaleView(view, it.animatedValue as Float)
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Resets the scale so the view does not stay enlarged at 1.2.
                                    scaleView(view, 1.0f)
                                    callback?.invoke()
                                }
                            })
                            duration = 200
                            start()
                        }
                    }
                }
            })
            duration = 200
            start()
        }
    }

    /**
     * Only toggles the value reported by isEnabled; nothing else in this class reads it.
     */
    fun disable() {
        active = false
    }

    fun enable() {
        active = true
    }

    /**
     * Fills rect with the view's visible area in screen coordinates and moves it up by offsetY;
     * with offsetY 50, a top of 300 becomes 250. An empty rect, meaning the view is not visible,
     * is left as is.
     */
    fun getVisibleRect(view: View, rect: Rect) {
        view.getGlobalVisibleRect(rect)
        // 需要修正rect的位置
        if (offsetY != 0 && !rect.isEmpty) {
            rect.offset(0, -offsetY)
        }
    }

    /**
     * With add, an id already present is left untouched. A new one goes to the end of the top
     * sheet when it is locked or no free rect is found, and otherwise takes the free rect. Without
     * add, the first entry with the same id is removed. In both cases the list is written back
     * only if a saved string already exists.
     */
    fun updateElement(shortcutState: ShortcutState, add: Boolean) {
        if (add) {
            // Linear search: i ends as the index of the first matching id, or -1 when none
            // matches.
            val iterator = elements.iterator()
            var i = 0
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1
                    break
                }
                if (iterator.next().id == shortcutState.id) {
                    break
                }
                i++
            }
            if (i == -1) {
                if (isLocked(shortcutState)) {
                    // The sheet count is the next free order; with the five default sheet items it
                    // is 5.
                    shortcutState.order = getSelectedCount()
                    shortcutState.inTopSheet = true
                } else {
                    val item = findFreeRect()
                    if (item == null || item.isEmpty) {
                        shortcutState.order = getSelectedCount()
                        shortcutState.inTopSheet = true
                    } else {
                        shortcutState.rect = item
                    }
                }
                elements.add(shortcutState)
            }
            val savedStr = prefs?.getString("saved_element", null)
            if (!savedStr.isNullOrBlank()) {
                saveElements()
            }
        } else {
            val it = elements.iterator()
            var i = 0
            while (true) {
                if (!it.hasNext()) {
                    i = -1
                    break
                }
                if (it.next().id == shortcutState.id) {
                    break
                }
                i++
            }
            if (i != -1) {
                elements.removeAt(i)
            }

            val loadedStr = prefs?.getString("saved_element", null)
            // Plain text check on the stored JSON: it saves only if the id's digits appear
            // anywhere in the saved string.
            if (!loadedStr.isNullOrBlank() &&
                loadedStr.contains(shortcutState.id.toString())
            ) {
                saveElements()
            }
        }

    }

    /**
     * Does a stable sort by order and keeps only sheet items and items with a non-empty rect, so
     * an element with neither is dropped from storage. When nothing remains, the previous saved
     * string is kept rather than overwritten with an empty array.
     */
    fun saveElements() {
        val loadedList = elements
        val newArr = JSONArray()
        val iterator = loadedList.sortedBy { it.order }
            .asSequence()
            .filter {
                it.inTopSheet || !it.rect.isEmpty
            }
            .map {
                it.toJson()
            }

        for (e in iterator) {
            newArr.put(e)
        }
        if (newArr.length() != 0) {
            val saveStr = newArr.toString()
            prefs?.edit()?.putString("saved_element", saveStr)?.apply()
        }
    }

    /**
     * Counts elements in the top sheet; an empty list gives 0.
     */
    fun getSelectedCount(): Int {
        val loadedList = elements

        return if (loadedList.isEmpty()) {
            0
        } else {
            val list = mutableListOf<ShortcutState>()
            val enumerator = loadedList.iterator()
            while (enumerator.hasNext()) {
                val e = enumerator.next()
                if (e.inTopSheet) {
                    list.add(e)
                }
            }
            if (list.isNotEmpty()) {
                list.size
            } else {
                0
            }

        }
    }


    /**
     * Returns the top-sheet elements sorted by order, which is the sheet's display sequence.
     */
    fun getEnabledElements(): List<ShortcutState> {
        val list = mutableListOf<ShortcutState>()
        val enumerator = elements.iterator()
        while (enumerator.hasNext()) {
            val e = enumerator.next()
            if (e.inTopSheet) {
                list.add(e)
            }
        }
        return list.sortedBy { it.order }
    }

    fun isEnabled() = active

    /**
     * lockedIds holds only 20011, so only that id counts as locked.
     */
    fun isLocked(shortcutState: ShortcutState): Boolean {
        val id = shortcutState.id
        return lockedIds.contains(id)
    }

    /**
     * 20004 is passed with add false, so any 20004 entry, such as one loaded from storage, is
     * removed. 20011 is added when FlagConfig.isDefault() returns true and removed otherwise.
     * Because it is locked, an added 20011 goes to the end of the top sheet.
     */
    fun addSpecialItems() {
        updateElement(ShortcutState().apply {
            id = 20004
            icons = intArrayOf(R.drawable.aeh)
        }, false)

        updateElement(ShortcutState().apply {
            id = 20011
            icons = intArrayOf(R.drawable.aeg, R.drawable.aee, R.drawable.aef)
        }, FlagConfig.isDefault())
    }

    /**
     * Returns the elements outside the top sheet, in list order.
     */
    fun getUnselectedItems(): List<ShortcutState> {
        val list = mutableListOf<ShortcutState>()
        val enumerator = elements.iterator()
        while (enumerator.hasNext()) {
            val e = enumerator.next()
            if (!e.inTopSheet) {
                list.add(e)
            }
        }
        return list
    }

    /**
     * Does nothing when nothing is saved, leaving the current list intact. Otherwise it replaces
     * the list from the JSON array. Icon resources are set from the id rather than kept from
     * fromJson: any id without its own branch, 20009 included, gets R.drawable.aek, and 20002 also
     * has its iconState reset to 0.
     */
    fun loadFromPrefs() {
        val loadedStr = prefs?.getString("saved_element", null)
        if (loadedStr.isNullOrBlank()) {
            return
        }
        elements.clear()
        val array = JSONArray(loadedStr)
        (0 until array.length())
            .asSequence()
            .map {
                ShortcutState.fromJson(array.optJSONObject(it))
            }
            .forEach {
                when (it.id) {
                    20001 -> {
                        it.icons = intArrayOf(R.drawable.af8)
                    }
                    20002 -> {
                        it.iconState = 0
                        it.icons = intArrayOf(R.drawable.af_, R.drawable.af9)
                    }
                    20003 -> {
                        it.icons = intArrayOf(R.drawable.afa, R.drawable.afa)
                    }
                    20004 -> {
                        it.icons = intArrayOf(R.drawable.aeh)
                    }
                    20005 -> {
                        it.icons = intArrayOf(R.drawable.aei, R.drawable.aej)
                    }
                    20007 -> {
                        it.icons = intArrayOf(R.drawable.aeq, R.drawable.aep, R.drawable.aeo, R.drawable.aen)
                    }
                    20006 -> {
                        it.icons = intArrayOf(R.drawable.aet, R.drawable.aer, R.drawable.aes)
                    }
                    20008 -> {
                        it.icons = intArrayOf(R.drawable.ael, R.drawable.ael)
                    }
                    20011 -> {
                        it.icons = intArrayOf(R.drawable.aeg, R.drawable.aee, R.drawable.aef)
                    }
                    else -> {
                        it.icons = intArrayOf(R.drawable.aek)
                    }
                }

                elements.add(it)
            }

        // 重新按顺序编号
        elements
            .asSequence()
            .filter {
                // Sheet items are numbered 0, 1, 2 in list order, which closes gaps: stored orders
                // 0, 2, 5 become 0, 1, 2.
                it.inTopSheet
            }
            .forEachIndexed { index, s ->
                s.order = index
            }
    }

    /**
     * Looks only at elements outside the top sheet and tries three edges in turn. It uses the
     * right column (rect.right equal to width) while it has fewer than 6 items, then the top row
     * (rect.top 0) while it has fewer than 5, then the left column (rect.left 0) while it has
     * fewer than 3. It returns null when the list is empty, the right column is empty, or no tried
     * edge yields a rect.
     */
    fun findFreeRect(): Rect? {
        if (elements.isEmpty()) {
            return null
        }
        val list = mutableListOf<ShortcutState>()
        val enumerator = elements.iterator()
        while (enumerator.hasNext()) {
            val e = enumerator.next()
            if (!e.inTopSheet) {
                list.add(e)
            }
        }
        val rect = Rect()
        val iterator2 = mutableListOf<ShortcutState>()
        val enumerator2 = list.iterator()
        while (enumerator2.hasNext()) {
            val e = enumerator2.next()
            if (e.rect.right == changeZoom) {
                iterator2.add(e)
            }
        }
        // 右侧一列：放在第一个空隙之前的元素下方
        val rightItems = iterator2.sortedBy { it.rect.top }
        if (rightItems.size < 6) {
            // An empty right column ends the search with null. The slot defaults to below the
            // bottom item; a gap between neighbours moves it up to just under the item above the
            // gap.
            var savedItem = rightItems.lastOrNull() ?: return null
            val content = rightItems.size
            if (1 < content) {
                for (index in 1 until content) {
                    if (rightItems[index].rect.top != rightItems[index - 1].rect.bottom) {
                        savedItem = rightItems[index - 1]
                        break
                    }
                }
            }
            // With h 120 and width 1080, items spanning 0-120 and 120-240 leave no gap, so the new
            // rect is (960,240,1080,360); items at 0-120 and 240-360 give (960,120,1080,240).
            rect.set(savedItem.rect)
            rect.top = savedItem.rect.bottom
            rect.bottom = h + rect.top
        } else {
            val list3 = mutableListOf<ShortcutState>()
            val enumerator3 = list.iterator()
            while (enumerator3.hasNext()) {
                val e = enumerator3.next()
                if (e.rect.top == 0) {
                    list3.add(e)
                }
            }
            // 顶部一行：放在第一个足够宽的空隙之前的元素右侧
            val topItems = list3.sortedBy { it.rect.left }
            if (topItems.size < 5) {
                // Minimum spacing is 20 dp in pixels, and a gap counts only when it is at least
                // 1.2 times that. At density 3 this is 60 px with a 72 px threshold. After 20001
                // at (0,0,120,120) and a top-right item at left 960, the new rect is
                // (180,0,300,120).
                val minSpace = dpToPx(context, 20.0f).toInt()
                var topItem = topItems.last()
                val topContent = topItems.size
                if (1 < topContent) {
                    for (topIndex2 in 1 until topContent) {
                        val spaceOffer = (topItems[topIndex2].rect.left - topItems[topIndex2 - 1].rect.right).toDouble()
                        if (spaceOffer >= (minSpace * 1.2)) {
                            topItem = topItems[topIndex2 - 1]
                            break
                        }
                    }
                }
                rect.set(topItem.rect)
                rect.left = topItem.rect.right + minSpace
                rect.right = h + rect.left
            } else {
                val list2 = mutableListOf<ShortcutState>()
                val enumerator4 = list.iterator()
                while (enumerator4.hasNext()) {
                    val e = enumerator4.next()
                    if (e.rect.left == 0) {
                        list2.add(e)
                    }
                }
                // 左侧一列：同右侧一列
                val leftItems = list2.sortedBy { it.rect.top }
                // Same gap search as the right column; with 3 or more left items the rect stays
                // empty and the result is null.
                if (leftItems.size < 3) {
                    var leftItem = leftItems.last()
                    val leftContent = leftItems.size
                    if (1 < leftContent) {
                        for (leftIndex2 in 1 until leftContent) {
                            if (leftItems[leftIndex2].rect.top != leftItems[leftIndex2 - 1].rect.bottom) {
                                leftItem = leftItems[leftIndex2 - 1]
                                break
                            }
                        }
                    }
                    rect.set(leftItem.rect)
                    rect.top = leftItem.rect.bottom
                    rect.bottom = h + rect.top
                }
            }
        }
        return if (rect.isEmpty) null else rect
    }

    fun getScreenWidth() = changeZoom

    /**
     * Returns the live list rather than a copy, so caller changes affect later saves.
     */
    fun getElements() = elements

    fun getItemSize() = h

    /**
     * Stores width and item size first, because the default rects and findFreeRect depend on them;
     * reading context here throws if rootView is null. The list is loaded or built only while it
     * is empty, so a later call with new sizes updates the fields without recomputing existing
     * rects. Special items are applied once, after loading or defaults.
     */
    fun setup(width: Int, itemSize: Int) {
        changeZoom = width
        h = itemSize
        if (prefs == null) {
            prefs = context.getSharedPreferences("camera_element", 0)
        }
        if (elements.isEmpty()) {
            loadFromPrefs()
            if (elements.isEmpty()) {
                buildDefaultItems()
            }
            addSpecialItems()
        }
    }

    /**
     * Shift subtracted from view rects in getVisibleRect.
     */
    fun setOffsetY(offset: Int) {
        offsetY = offset
    }

}
