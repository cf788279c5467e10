/*
 * Builds the age options for the grow-old effect and turns a chosen age into a face request.
 * buildOptions fills the inherited tap item list once, with one entry per configured value plus a
 * leading "now" entry whose value is "0". Later calls hand back that same list. createTapItem
 * binds the entry at the first tap index, which is also the default index, so it expects the list
 * to be filled already. buildRequest parses the age from the subtitle and sends it, with the first
 * option's path, through FaceApi under the "younger" filter key.
 */
package app.aging.filter;

import java.util.List;

import photo.watermark.FaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.Icons;
import photo.watermark.PlayConfig;
import photo.watermark.ResourceKeys;

import app.cache.util.AppFacade;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 专门处理时光变老功能的类
 */
public final class GrowOldFunction extends BaseFunction {
    public GrowOldFunction() {
        super("grow_old");
    }

    @Override
    public boolean shouldShowHeader() {
        return true;
    }

    @Override
    public int getRequestCount() {
        return PlayConfig.getRequestCount();
    }

    @Override
    public int getDefaultIndex() {
        return getFirstTapIndex();
    }

    @Override
    public boolean isCountable() {
        return true;
    }

    @Override
    public int getMinTaps() {
        return 1;
    }

    @Override
    public boolean isTapEnabled() {
        return false;
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public String getTypeName() {
        // 返回时光变老的类型名称
        return "young";
    }

    @Override
    public int getTapCount() {
        // 时光变老的标签数量，等于最大标签数量
        return getMaxTapCount();
    }

    @Override
    public TimeEntry createTapItem(List<FaceInfo> faces) {
        // Resets the selection count to one before binding the entry at the first tap index; the
        // get call below throws if the list has not been filled.
        setSelectCount(1);
        TimeEntry tapItem = getTapItems().get(getFirstTapIndex());
        Intrinsics.checkNotNullExpressionValue(tapItem, "tapPosition[firstTapIndex]");
        bindTapItem(tapItem, getTapTarget());
        return tapItem;
    }

    @Override
    public String buildRequest(FunctionState param) {
        int server_ordinal;
        Intrinsics.checkNotNullParameter(param, "param");
        String age = param.getSubtitle();
        // parseInt throws NumberFormatException for an empty or non-numeric subtitle. Writing the
        // parsed number back normalizes forms such as "+10" or "010" to "10".
        server_ordinal = Integer.parseInt(age);
        param.setSubtitle(String.valueOf(server_ordinal));
        List<Integer> formattedAge = CollectionsKt.listOf(server_ordinal);
        // The template path comes from the first option, so an empty option list throws here.
        String faceTemplateUrl = param.getOptions().get(0).getPath();
        // 使用ChangeFaceApi发起请求
        return FaceApi.requestMagicFaceByTypeWithDefaults(
            FaceApi.INSTANCE, formattedAge, faceTemplateUrl, null,
            FilterRegistry.INSTANCE.withKey("younger"), false, 4, null);
    }

    @Override
    public FilterState buildOptions() {
        FilterState filterState = new FilterState();

        // 如果已经有点击标签项列表，直接返回
        if (!getTapItems().isEmpty()) {
            // Returning the already filled list keeps repeated calls from appending a second copy
            // of every option.
            filterState.setOptions(getTapItems());
            return filterState;
        }

        // 构建时光变老选项列表
        // 创建年份选项
        Iterable iterable = PlayConfig.getYoungValues();
        Intrinsics.checkNotNullExpressionValue(iterable, "old");
        int index = 0;
        TimeEntry tapItem;
        String string;

        for (Object yearObj : iterable) {
            int index2;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            yearObj = (Integer) yearObj;
            tapItem = new TimeEntry();
            tapItem.setValue(String.valueOf(yearObj));
            // Index 0 gets the ten-years-ago icon and label, 1 the twenty-years-ago ones and 2 the
            // tongyan ones. A fourth or later value keeps position 0 and an empty label, but it is
            // still added below.
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        index2 = Icons.icon_young_3;
                        tapItem.setPosition(index2);
                        string = AppFacade.getContext().getString(ResourceKeys.tongyan);
                        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.tongyan)");
                        tapItem.setLabel(string);
                    }
                } else {
                    index2 = Icons.icon_young_2;
                    tapItem.setPosition(index2);
                    string = AppFacade.getContext().getString(ResourceKeys.twenty_years_ago);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.twenty_years_ago)");
                    tapItem.setLabel(string);
                }
            } else {
                index2 = Icons.icon_young_1;
                tapItem.setPosition(index2);
                string = AppFacade.getContext().getString(ResourceKeys.ten_years_ago);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.ten_years_ago)");
                tapItem.setLabel(string);
            }
            getTapItems().add(tapItem);
            ++index;
        }

        // 创建"现在"选项作为第一项
        tapItem = new TimeEntry();
        tapItem.setValue("0");
        tapItem.setPosition(Icons.icon_young_now);
        string = AppFacade.getContext().getString(ResourceKeys.now);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
        tapItem.setLabel(string);
        // Inserting at index 0 shifts the configured entries up by one. With three configured
        // values the list becomes now, ten years, twenty years and tongyan at indices 0 to 3.
        getTapItems().add(0, tapItem);

        filterState.setOptions(getTapItems());
        return filterState;
    }
}
