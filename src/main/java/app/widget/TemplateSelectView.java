/*
 * Shows templates as a horizontal list with a row of group tabs above it and keeps the two in
 * step. loadTemplates fetches groups in the background; on the UI thread, buildGroupViews filters
 * the groups and templates, adds one tab per kept group, and gives the flat templates list to the
 * adapter. Then either the current template or an auto-picked one is scrolled into view. Tapping a
 * tab scrolls the list to that group's first template, and manual list scrolling highlights and
 * scrolls to the tab of the first visible item's group, with syncScroll telling the two directions
 * apart. Picks made by tapping, the random button or auto-selection all go to the
 * OnTemplateHandleListener.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.cache.storage.DimensionUtil;
import app.callback.GuideListener;
import app.codec.PagedListResponse;
import app.config.loader.model.TemplateListItem;
import app.config4.FlagConfig;
import app.cutout.template.cache.TemplateApi;
import app.ads.camera.api.DeviceChecker;
import app.display.SystemDensity;
import app.group.model.TemplateGroup;
import app.template.select.OnTemplateHandleListener;
import app.template.select.TemplateAdapter;
import app.template.state.TemplateCacheManager;
import app.track.TemplateLocalPath;
import app.ads.camera.util.ToastUtil;

/**
 * 模板选择控件：分组标签栏 + 模板列表
 */
public class TemplateSelectView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public TextView randomButton;
    public RecyclerView templateList;
    public LinearLayout groupContainer;
    public TemplateAdapter adapter = null;
    public HorizontalScrollView groupScroll;
    /**
     * Groups from the last load. buildGroupViews removes filtered-out groups from this same list,
     * but null groups and groups with null templates stay in it without getting a tab.
     */
    public List<TemplateGroup> groups;
    /**
     * Flat list the adapter shows, so an index into it is an adapter position.
     */
    public List<TemplateListItem> templates;
    public TemplateListItem currentTemplate;
    /**
     * Index of the highlighted tab, set by highlightGroup and by the scroll listener when the
     * first visible item's group changes.
     */
    public int selectedGroupIndex = 0;
    public OnTemplateHandleListener templateListener;
    /**
     * Holds "0" when there is no current template, and is the value passed to fetchTemplates.
     */
    public String currentTemplateId = "0";
    public ExceptionLayout exceptionLayout;
    /**
     * True while list scrolling should drive the tab bar. Tab taps and programmatic selection
     * clear it, and a drag or the list settling to idle sets it again.
     */
    public boolean syncScroll = true;
    /**
     * Set when a load fails or returns no groups. It makes getGuideTargetView return null.
     */
    public boolean hasLoadError = false;
    /**
     * Counts random picks for one button press. It is reset on the UI thread and incremented in
     * the background task.
     */
    public int randomAttempts = 0;
    public boolean simplePlay = false;
    public boolean emotionOnly = false;
    /**
     * Set by requestScrollOnLoad. autoSelectTemplate does nothing unless it is true, and
     * scrollToCurrentTemplate clears it once the template can autoplay.
     */
    public boolean pendingScroll = false;
    /**
     * One-shot listener, cleared after the guide has been attempted.
     */
    public GuideListener guideListener = null;

    /**
     * Called from the constructor, so simplePlay still holds its default false when it is passed
     * to the adapter here. setSimplePlay forwards later changes.
     */
    public final void initView(Context context) {
        LinearLayout.inflate(context, R.layout.a40, this);
        randomButton = findViewById(R.id.b2_);
        templateList = findViewById(R.id.amh);
        groupContainer = findViewById(R.id.tx);
        groupScroll = findViewById(R.id.arf);

        // Tries up to five random positions in the background, and rejects one whose template is
        // not downloaded but is cached in TemplateCacheManager. For example, with 10 templates
        // each try draws nextInt(10). If all five tries are rejected, -1 is passed on and
        // setTemplatePosition shows a toast.
        randomButton.setOnClickListener(v -> {
            if (templateListener == null || templates == null || templates.size() < 1) {
                return;
            }
            Random random = new Random();
            randomAttempts = 0;
            Task.callInBackground(() -> {
                int randomPosition = -1;
                while (randomAttempts < 5) {
                    randomAttempts++;
                    int pos = random.nextInt(templates.size());
                    TemplateListItem template = templates.get(pos);
                    if (!template.isDownloaded() && TemplateCacheManager.INSTANCE.isCached(template.getId())) {
                        continue;
                    }

                    randomPosition = pos;
                    break;
                }

                return randomPosition;
            }).continueWith(task -> {
                setTemplatePosition(task.getResult());

                return null;
            }, Task.UI_THREAD_EXECUTOR);
        });

        CustomLayoutManager upLayoutManager = new CustomLayoutManager(context);
        upLayoutManager.setAutoMeasureEnabled(true);
        templateList.setLayoutManager(upLayoutManager);

        // The callback position indexes templates. A template that is not downloaded gets its
        // local path from TemplateLocalPath before it is handed to the listener.
        adapter = new TemplateAdapter(getContext(), position -> {
            if (templates != null && templateListener != null) {
                TemplateListItem template = templates.get(position);
                if (!template.isDownloaded()) {
                    template.setLocalPath(TemplateLocalPath.getLocalPath(template.getId()));
                }

                templateListener.setTemplate(template);
            }

            return null;
        });
        adapter.setSimplePlay(simplePlay);
        templateList.setAdapter(adapter);
        templateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and idle re-enable syncing, so once a programmatic scroll settles,
                // later scrolling moves the tab bar again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 列表手动滚动时，分组栏跟随滚动
                    syncScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int firstPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives a negative value when no item is visible.
                    if (firstPosition < 0) return;

                    TemplateListItem template = templates.get(firstPosition);
                    // findTemplateIndex returns 0 when no group holds the template, so such an
                    // item maps to the first tab.
                    int groupIndex = templateIndexOf(TemplateSelectView.this, template);
                    // Reacts only when the group changes, so the tab bar is not scrolled on every
                    // scroll callback.
                    if (selectedGroupIndex != groupIndex) {
                        // 判断列表是否由手动滚动引起
                        if (syncScroll) {
                            scrollGroupTo(TemplateSelectView.this, groupIndex);
                            selectedGroupIndex = groupIndex;
                        }
                    }
                }
            }
        });
    }

    public static int templateIndexOf(TemplateSelectView templateSelectView, TemplateListItem template) {
        return templateSelectView.findTemplateIndex(template);
    }

    /**
     * Linear search over every group's templates by id. It returns -1 for a null template or null
     * groups and 0 when no group contains the id, so callers cannot tell "not found" from the
     * first group.
     */
    public final int findTemplateIndex(TemplateListItem template) {
        if (template == null) return -1;

        if (groups == null) {
            return -1;
        }

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null) continue;

            List<TemplateListItem> list = groups.get(i).getTemplates();
            if (list == null || list.size() == 0) continue;

            for (TemplateListItem t : list) {
                if (t.getId().equals(template.getId())) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static void scrollGroupTo(TemplateSelectView templateSelectView, int groupIndex) {
        templateSelectView.setGroupScrollToPosition(groupIndex);
    }

    public TemplateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TemplateListItem getCurrentTemplate() {
        return this.currentTemplate;
    }

    /**
     * Counts groups, not templates. A zero count is what loadTemplates treats as an empty result.
     */
    public int getDataCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setOnTemplateHandleListener(OnTemplateHandleListener l) {
        this.templateListener = l;
    }

    /**
     * Returns null after a failed or empty load, which stops the guide from being shown.
     */
    public RecyclerView getGuideTargetView() {
        if (hasLoadError) {
            return null;
        }
        return templateList;
    }

    public void setExceptionLayout(ExceptionLayout exceptionLayout) {
        this.exceptionLayout = exceptionLayout;
    }

    public void setEmotion(boolean e) {
        this.emotionOnly = e;
    }

    @Override
    public void onClick(View v) {
        // Clears syncScroll so that the list scroll triggered below does not move the tab bar back
        // to another group. The tag holds the group tag set in buildGroupViews.
        syncScroll = false;

        String tag = v.getTag().toString();
        highlightGroup(tag);
        scrollToTag(tag);
    }

    public void setCancelListener(GuideListener l) {
        this.guideListener = l;
    }

    /**
     * A null template resets the id to "0", and the list is scrolled to the new selection either
     * way.
     */
    public void setCurrentTemplate(TemplateListItem template) {
        this.currentTemplate = template;
        if (currentTemplate != null) {
            currentTemplateId = currentTemplate.getId();
        } else {
            currentTemplateId = "0";
        }
        scrollToCurrentTemplate();
    }

    /** The host's template as a screen node: the template of the list with the node's id. */
    public void setCurrentTemplate(app.ui.data.ScreenNode node) {
        if (node instanceof TemplateListItem) {
            setCurrentTemplate((TemplateListItem) node);
            return;
        }
        TemplateListItem match = null;
        if (node != null && templates != null) {
            for (TemplateListItem t : templates) {
                if (node.getTemplateId().equals(t.getId())) {
                    match = t;
                    break;
                }
            }
        }
        setCurrentTemplate(match);
    }

    /** Starts the list's previews playing. */
    public void play() {
        if (adapter != null) {
            adapter.play();
        }
    }

    /** Loads the template groups again (the guide screen's reload). */
    public void reloadData() {
        loadTemplates();
    }

    /** loadTemplates under the template operation screen's name. */
    public void loadData() {
        loadTemplates();
    }

    /** Redraws the list, so the current template is marked again (the template tab shown again). */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSimplePlay(boolean b) {
        this.simplePlay = b;
        if (adapter != null) {
            adapter.setSimplePlay(b);
        }
    }

    /**
     * Parses the flag as comma-separated ids, trimming and skipping empty entries. "12, 34" gives
     * [12, 34], "12,,34" also gives [12, 34], and "12,x" gives an empty list because one bad entry
     * discards the whole result.
     */
    private List<Long> getEmotionFilterIds() {
        String emotionFilter = FlagConfig.getEmotionFilter().trim();

        if (TextUtils.isEmpty(emotionFilter)) {
            return new ArrayList<>();
        }

        try {
            List<Long> finalIds = new ArrayList<>();

            if (emotionFilter.contains(",")) {
                // 处理带分隔符的ID字符串
                String[] idStrings = emotionFilter.split(",");
                for (String idStr : idStrings) {
                    if (TextUtils.isEmpty(idStr)) continue;

                    finalIds.add(Long.parseLong(idStr.trim()));
                }
            } else {
                // 处理单个ID字符串
                finalIds.add(Long.parseLong(emotionFilter));
            }

            return finalIds;
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Does nothing when the index is at or past the tab count. A negative index highlights no tab
     * and scrolls back to the start. The scroll x is the summed width of the preceding tabs: for
     * tabs 80 and 100 pixels wide, index 2 scrolls to 180.
     */
    private void setGroupScrollToPosition(int selected) {
        if (!(groupContainer == null || groupContainer.getChildCount() <= selected)) {
            highlightGroup(selected < 0 ? null : groups.get(selected).getTag());

            int width = 0;
            for (int j = 0; j < selected; j++) {
                width += groupContainer.getChildAt(j).getWidth();
            }

            groupScroll.scrollTo(width, 0);
        }
    }

    /**
     * An out-of-range position, including the -1 from a failed random pick, only shows a toast.
     * Otherwise the listener is told first; after 100 ms the list jumps and marks the item, and
     * after another 200 ms it smooth-scrolls to align the item and moves the tab bar.
     */
    private void setTemplatePosition(int randomPosition) {
        if (randomPosition < 0 || randomPosition >= templates.size()) {
            ToastUtil.show(getContext(), R.string.ak4);
            return;
        }

        TemplateListItem random = templates.get(randomPosition);
        if (!random.isDownloaded()) {
            random.setLocalPath(TemplateLocalPath.getLocalPath(random.getId()));
        }

        templateListener.setTemplate(random);

        long timeMillis = System.currentTimeMillis();

        postDelayed(() -> {
            // Cleared so that the scroll listener does not move the tab bar while this code
            // positions it itself.
            syncScroll = false;
            templateList.scrollToPosition(randomPosition);
            adapter.setSelected(randomPosition);

            final int templateIndex = templateIndexOf(TemplateSelectView.this, random);
            postDelayed(() -> {
                long timeMillis1 = System.currentTimeMillis();
                int offset = calcScrollOffset(randomPosition);

                long timeMillis2 = System.currentTimeMillis();
                templateList.smoothScrollBy(offset, 0);

                long timeMillis3 = System.currentTimeMillis();
                setGroupScrollToPosition(templateIndex);
                long timeMillis4 = System.currentTimeMillis();
            }, 200);
            long timeMillis2 = System.currentTimeMillis();
        }, 100);
    }

    /**
     * Finds the first group whose tag equals desTag, takes its first non-null template whose type
     * is not 3, and returns that template's position in templates by id. Any miss returns 0. Type
     * 4 templates are never added to templates, so one found here also gives 0.
     */
    public int findFirstTemplateIndex(String desTag) {
        if (groups == null || templates == null || TextUtils.isEmpty(desTag)) {
            return 0;
        }

        TemplateListItem t = null;
        for (int i = 0; i < groups.size(); i++) {
            if (!desTag.equals(groups.get(i).getTag())) {
                continue;
            }

            List<TemplateListItem> list = groups.get(i).getTemplates();
            if (list == null || list.size() < 1) {
                return 0;
            }

            for (TemplateListItem template : list) {
                if (template == null || template.getType() == 3) {
                    continue;
                }

                t = template;

                break;
            }

            // Only the first group with a matching tag is examined.
            break;
        }

        if (t == null) {
            return 0;
        }

        for (int i = 0; i < templates.size(); i++) {
            TemplateListItem template = templates.get(i);
            if (t.getId().equals(template.getId())) return i;
        }

        return 0;
    }

    /**
     * An error takes priority over an empty list, and an empty or null templates list over data.
     */
    public void updateLayoutState() {
        if (exceptionLayout == null) {
            return;
        }

        if (hasLoadError) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
        } else if (templates == null || templates.size() == 0) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
        } else {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }
    }

    /**
     * These SeekBar callbacks have empty bodies.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    /**
     * The search runs in the background and the view work on the UI thread. The template index
     * comes from equals, while the group index comes from an id match. With no current template,
     * both stay -1.
     */
    public final void scrollToCurrentTemplate() {
        // 判断模板个数
        if (templates == null || templates.size() <= 0) {
            return;
        }

        // 寻找指定索引和组别索引
        Task.callInBackground(() -> {
            int index = -1;
            if (currentTemplate != null) {
                for (int i = 0; i < templates.size(); i++) {
                    if (currentTemplate.equals(templates.get(i))) {
                        index = i;

                        break;
                    }
                }
            }

            int groupIndex = findTemplateIndex(currentTemplate); // 获取模板所在分组索引
            return new Integer[]{index, groupIndex};
        }).continueWith(task -> {
            Integer[] result = task.getResult();
            if (result.length < 2) {
                return null;
            }

            templateList.scrollToPosition(result[0]);

            adapter.setSelected(result[0]);
            // Waits 200 ms before smooth-scrolling by the computed offset and moving the tab bar.
            postDelayed(() -> {
                int offset = calcScrollOffset(result[0]);
                templateList.smoothScrollBy(offset, 0);
                setGroupScrollToPosition(result[1]);

                // Autoplay counts as possible on low-end devices or when the template is already
                // downloaded, and only then is a pending scroll request consumed.
                boolean canAutoplay = DeviceChecker.isLowEnd()
                        || (currentTemplate != null && currentTemplate.isDownloaded());
                if (pendingScroll && canAutoplay) {
                    pendingScroll = false;
                }

                // The guide is attempted once: the listener is dropped even when there is no
                // target view.
                if (guideListener != null) {
                    RecyclerView targetView = getGuideTargetView();
                    if (targetView != null) {
                        app.cutout.guide2.CutoutGuideHelper.show(getContext(), targetView, null, guideListener, 256, 0);
                    }
                    guideListener = null;
                }
            }, 200);

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Assumes every item is 72 dp wide and returns the distance from the current scroll offset to
     * the item's left edge. At density 2 an item is 144 px wide, so position 5 is at 720, and with
     * 300 already scrolled the result is 420.
     */
    public final int calcScrollOffset(int position) {
        float itemWidth = DimensionUtil.dp(getContext(), 72.0F);
        int scrolledDistance = (int) (position * itemWidth);

        scrolledDistance -= templateList.computeHorizontalScrollOffset();

        return scrolledDistance;
    }

    /**
     * Every child must be a TextView with a non-null tag. A null selectedTag matches no tab, so
     * all tabs take the unselected color and selectedGroupIndex keeps its old value.
     */
    public final void highlightGroup(String selectedTag) {
        // 更新分组栏 UI
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            String tag = groupContainer.getChildAt(i).getTag().toString();
            TextView v = (TextView) groupContainer.getChildAt(i);
            if (tag.equals(selectedTag)) {
                selectedGroupIndex = i;
                v.setTextColor(ContextCompat.getColor(getContext(), R.color.ca));
            } else {
                v.setTextColor(ContextCompat.getColor(getContext(), R.color.d3));
            }
        }
    }

    /**
     * The emotion filter applies only when emotionOnly is set, the flag yields ids, and at least
     * one group matches one of them. If no group matches, every group is kept. Type 3 templates
     * are dropped, and groups left empty are removed. Type 4 templates keep a group alive but are
     * not added to the flat list.
     */
    public final void buildGroupViews() {
        // 构建所有分组视图
        templates = new ArrayList<>();
        groupContainer.removeAllViews();

        // This is the same list object as groups, so iterator.remove changes groups itself.
        List<TemplateGroup> validCollections = groups;
        Iterator<TemplateGroup> iterator = validCollections.iterator();

        List<Long> emotionFilterIds = getEmotionFilterIds();

        boolean configMatched = false;
        if (emotionOnly && validCollections.size() > 0 && emotionFilterIds.size() > 0) {
            for (TemplateGroup group : validCollections) {
                if (emotionFilterIds.contains(group.getEmotionId())) {
                    configMatched = true;
                    break;
                }
            }
        }

        // Computed once before the loop, so the decision covers all groups.
        boolean configExist = configMatched;
        while (iterator.hasNext()) {
            TemplateGroup group = iterator.next();
            if (group == null || group.getTemplates() == null) {
                continue;
            }

            // 配置不匹配，移除当前分组
            if (configExist && !emotionFilterIds.contains(group.getEmotionId())) {
                iterator.remove();

                continue;
            }

            // 过滤不支持的模板
            List<TemplateListItem> validList = new ArrayList<>();
            for (TemplateListItem t : group.getTemplates()) {
                if (t.getType() == 3) {
                    continue;
                }

                validList.add(t);
            }

            int templateCount = validList.size();
            if (templateCount <= 0) {
                iterator.remove();

                continue;
            }

            // 保存有效模板
            for (TemplateListItem t : validList) {
                if (t.getType() == 4) {
                    continue;
                }

                this.templates.add(t);
            }

            // The tab's tag is the group tag, which onClick reads back to find the group.
            TextView groupTab = new TextView(getContext());
            groupTab.setText(group.getTag());
            groupTab.setClickable(true);
            groupTab.setOnClickListener(this);
            groupTab.setTag(group.getTag());
            groupTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            groupTab.setPadding(SystemDensity.dp(12), 0, SystemDensity.dp(12), 0);
            groupContainer.addView(groupTab);
        }

        // Highlights the tab tagged "Original" if there is one, and otherwise no tab.
        highlightGroup("Original");

        // Scrolling back to 0 starts each rebuilt list at its first item.
        adapter.setData(templates);
        templateList.scrollToPosition(0);
    }

    public void requestScrollOnLoad() {
        this.pendingScroll = true;
    }

    /**
     * exceptionLayout must already be set, because it is used here without a null check. Fetch
     * exceptions become a null result, which is handled as an empty load rather than a faulted
     * task.
     */
    public void loadTemplates() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);

        Task.callInBackground(() -> {
            try {
                return TemplateApi.INSTANCE.fetchTemplates(currentTemplateId);
            } catch (Exception e) {
                return null;
            }
        }).continueWith(task -> {
            // A cancelled or faulted task hides the view and marks the load as failed without
            // touching groups or templates.
            if (task.isCancelled() || task.isFaulted()) {
                hasLoadError = true;
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                setVisibility(GONE);

                return null;
            }

            PagedListResponse result = task.getResult();
            // A null response leaves groups null, so getDataCount is 0 and the empty branch runs.
            groups = result == null ? null : result.getGroups();
            templates = new ArrayList<>();
            if (getDataCount() == 0) {
                hasLoadError = true;

                if (exceptionLayout != null) {
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                }
                setVisibility(GONE);
            } else {
                hasLoadError = false;
                setVisibility(VISIBLE);
                randomButton.setVisibility(VISIBLE);

                if (exceptionLayout != null) {
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);
                }

                // Rebuilds templates, so the setData call below passes the filtered list.
                buildGroupViews();

                adapter.setData(templates);

                // With no current template, a template is auto-selected only when
                // requestScrollOnLoad was called first.
                if (currentTemplate == null) {
                    autoSelectTemplate();
                } else {
                    scrollToCurrentTemplate();
                }
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Picks the first downloaded template. On a low-end device it picks index 0 regardless, and
     * when no template qualifies nothing happens.
     */
    public final void autoSelectTemplate() {
        if (!pendingScroll) {
            return;
        }

        if (templates == null) {
            return;
        }

        TemplateListItem target = null;
        int targetIndex = -1;
        for (int i = 0; i < templates.size(); i++) {
            target = templates.get(i);
            if (target.isDownloaded() || DeviceChecker.isLowEnd()) {
                targetIndex = i;
                break;
            }
        }

        if (target != null && targetIndex > -1) {
            setTemplatePosition(targetIndex);
        }
    }

    /**
     * Jumps straight to the group's first template, then after 200 ms smooth-scrolls by the offset
     * so the item lines up at the left edge.
     */
    public final void scrollToTag(String desTag) {
        final int templateIndex = findFirstTemplateIndex(desTag);
        templateList.scrollToPosition(templateIndex);
        postDelayed(() -> {
            int offset = calcScrollOffset(templateIndex);

            templateList.smoothScrollBy(offset, 0);
        }, 200);
    }

}
