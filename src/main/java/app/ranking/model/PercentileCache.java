package app.ranking.model;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.util.List;
import java.util.Map;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import app.cache.ipc.PrefsAccess;
import app.ranking.util.helper.ListUtils;
import app.cache.model3.Setting;
import app.cache.model3.SettingList;
import app.cache.model3.PercentileRank;
import app.cache.model3.SettingsLoader;

/**
 * 百分位缓存 / 单例设计
 */
public final class PercentileCache {

    @Nullable
    public volatile Map<String, List<Range<Double>>> ranges;    // 分组的成绩数据
    @Nullable
    public volatile Map<String, Map<Range<Integer>, String>> names;    // 分组的级别名称信息
    public static final Object LOCK;

    static {
        // 解密结果未被使用
        StringDecryptor.decrypt("");
        LOCK = new Object();
    }

    public PercentileCache() {
    }

    public static PercentileCache getInstance() {
        return InstanceHolder.getInstance();
    }

    // 获取当前选中的榜位值
    public final int getSelectedValue() {
        List<Setting> settings;
        Optional<SettingList> settingList = RankStorage.load();
        if (settingList.isPresent()) {
            settings = settingList.get();
        } else {
            return 0;
        }
        int i = 0;
        Setting selected = null;
        for (Setting setting : settings) {
            if (setting.isEnabled()) {
                if (i != 0) {
                    throw new IllegalArgumentException(StringDecryptor.decrypt(""));
                }
                i = 1;
                selected = setting;
            }
        }
        return i == 0 ? 0 : selected.getLevel();
    }

    // 计算得出本次调整应加入榜单的等级信息
    @NonNull
    public final Optional<PercentileRank> rankOf(@NonNull Map<String, List<Range<Double>>> range,
                                                 @NonNull String category,
                                                 double score) {
        List<Range<Double>> value = range.get(category);
        if (value == null) {
            return Optional.absent();
        }

        int rank = Iterables.indexOf(value, r -> r.contains(score));
        Preconditions.checkState(rank != -1);

        int size = value.size();
        int newRank = size - rank;  // 本次的排名
        float newRatio = newRank * 1.0F / size; // 计算满分占比
        int percentage = (int) Math.floor(newRatio * 100);  // 得出百分比

        return Optional.of(new PercentileRank(size, newRank, percentage));   // 返回本次成绩的榜位信息
    }

    @AnyThread
    public final void loadRanges() {
        synchronized (LOCK) {
            if (ranges == null) {
                ranges = SettingsLoader.loadDoubleRanges().orNull(); // 加载百分位映射关系
            }
        }
    }

    // 记录新的成绩，并根据近期成绩调整当前等级
    public final void recordScore(@NonNull String category, double score) {

        loadRanges();   // 加载等级信息

        Map<String, List<Range<Double>>> range;

        synchronized (LOCK) {
            range = this.ranges;
        }

        if (range == null || range.isEmpty()) { // 区间信息不存在，直接返回
            return;
        }

        @SuppressWarnings("OptionalGetWithoutIsPresent")
        Optional<PercentileRank> option = rankOf(range, category, score);   // 通过分数得到等级信息
        if (!option.isPresent()) {
            return;
        }

        // 存在区间信息，添加新的名次信息
        PercentileRank factory = option.get();  // 新分数对应的等级信息
        SettingList settings;
        Optional<SettingList> settingListOption = RankStorage.load();   // 尝试加载已经存在的名次信息
        if (!settingListOption.isPresent()) {    // 不存在，认定为第一条数据，直接进行存储
            RankStorage.add(factory.createSetting(true, score, category));
            return;
        } else {    // 存在数据，获取
            settings = settingListOption.get();
        }

        int maxSize = SettingsLoader.getSessionLength();   // 需判断的榜单长度
        if (maxSize == 1) {   // 长度为1，直接进行存储，不作过多处理
            RankStorage.add(factory.createSetting(true, score, category));
            return;
        }

        Setting selected = ListUtils.findFirst(settings, Setting::isEnabled);   // 获取当前等级
        int selectedPosition = settings.indexOf(selected);  // 取出位置

        // 选中的是列表最后一项
        if (selectedPosition == settings.size() - 1) {
            RankStorage.add(factory.createSetting(false, score, category));
            return;
        }

        List<Setting> subList = settings.subList(selectedPosition + 1, settings.size());  // 取出选中项向后的列表信息

        // 选中项之后一定还有数据
        Preconditions.checkState(subList.size() > 0);

        int recordSize = maxSize - 1;   // 需要记录的等级记录长度

        // 未达到需要记录的长度，无需判断，直接记录
        if (subList.size() < recordSize) {
            RankStorage.add(factory.createSetting(false, score, category));
            return;
        }

        // 达到了需要记录的长度
        subList = subList.subList(subList.size() - recordSize, subList.size());  // 截取待比较的数据列表部分

        Preconditions.checkState(subList.size() + 1 == maxSize); // 得到的最终列表，长度一定为 maxSize

        // 达到最大长度 需要判断
        List<Setting> comparisonList = Lists.newArrayListWithCapacity(maxSize);
        comparisonList.addAll(subList);
        comparisonList.add(factory.createSetting(false, score, category));    // 将本次成绩加入榜单等待进行对比

        // 新的等级高于当前等级，升星
        if (Iterables.all(comparisonList, input -> input.getLevel() > (selected.getLevel()))) {
            Setting min = new Ordering<Setting>() {
                @Override
                public int compare(@Nullable Setting left, @Nullable Setting right) {
                    //noinspection ConstantConditions
                    return left.getLevel().compareTo(right.getLevel());
                }
            }.min(comparisonList);
            Setting clone = min.clone();    // 使用最低等级作为新选中项
            clone.setEnabled(true);
            RankStorage.add(clone);
            return;
        }
        // 新的等级低于当前等级，降星
        if (Iterables.all(comparisonList, input -> input.getLevel() < (selected.getLevel()))) {
            Setting max = new Ordering<Setting>() {
                @Override
                public int compare(@Nullable Setting left, @Nullable Setting right) {
                    //noinspection ConstantConditions
                    return left.getLevel().compareTo(right.getLevel());
                }
            }.max(comparisonList);
            Setting clone = max.clone();    // 使用最高等级作为新选中项
            clone.setEnabled(true);
            RankStorage.add(clone);
            return;
        }

        // 既非全部高于也非全部低于当前等级，直接记录
        RankStorage.add(factory.createSetting(false, score, category));
    }


    // 通过当前榜位选择，计算要显示的等级名称
    @NonNull
    public final Optional<String> getLevelName(@Nullable String category) {
        if (names == null) {
            names = SettingsLoader.loadRangeMap().orNull(); // 加载等级名称列表
        }

        if (Strings.isNullOrEmpty(category)) {
            return Optional.absent();   // 没有参数，无法确定等级名称
        }

        if (names == null) {    // 等级名称列表不存在，直接返回
            return Optional.absent();
        }

        Map<Range<Integer>, String> integerStringHashMap = names.get(category);

        // 当前科目的等级名称信息不存在
        if (integerStringHashMap == null || integerStringHashMap.isEmpty()) {
            return Optional.absent();
        }

        int selected = getSelectedValue(); // 获取当前选中榜位值

        //noinspection ConstantConditions
        Optional<Range<Integer>> firstRange = Iterables.tryFind(integerStringHashMap.keySet(), range1 -> range1.contains(selected));

        if (!firstRange.isPresent()) {
            return Optional.absent();
        }

        String s = integerStringHashMap.get(firstRange.get());

        if (Strings.isNullOrEmpty(s)) {  // 等级文本定义为空的情况
            return Optional.absent();
        }

        return Optional.of(s);
    }

    public static final class InstanceHolder {
        public static final PercentileCache INSTANCE = new PercentileCache();

        public static PercentileCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 等级存储
     */
    public static class RankStorage {
        public static final String PREFS_FILE = StringDecryptor.decrypt("");
        public static final String DATA_KEY = StringDecryptor.decrypt("");

        // 将本次生成的设置项加入榜单
        public static void add(@NonNull Setting setting) {

            // 加载存储
            SettingList settings = null;
            Optional<SettingList> optional = RankStorage.load();    // 加载榜单
            if (optional.isPresent()) {
                settings = optional.get();
            } else {
                settings = new SettingList();   // 榜单为空，新建
            }

            // 如果当前为选中项，则清空当前榜单，开启新纪录
            if (setting.isEnabled() && !settings.isEmpty()) {
                settings.clear();
            }

            settings.add(setting);

            // 存储榜单
            Optional<String> value = settings.toJson();
            if (value.isPresent()) {
                writeValue(DATA_KEY, value.get());
            }
        }

        // 加载保存的等级信息
        @NonNull
        public static Optional<SettingList> load() {
            Optional<String> cacheString = readValue(DATA_KEY);  // 加载保存的等级信息

            if (cacheString.isPresent()) {

                // 尝试转换回类型
                Optional<SettingList> settings = SettingList.fromJson(cacheString.get());

                // 转换失败，删除存储内容
                if (!settings.isPresent()) {
                    clearKey(DATA_KEY);
                }

                return settings;
            }

            // 没有发现记录
            return Optional.absent();
        }

        public static void clearKey(@NonNull String key) {
            PrefsAccess.remove(AppFacade.getContext(), PREFS_FILE, key);
        }

        // 读取键
        @NonNull
        public static Optional<String> readValue(@NonNull String key) {
            final String s = PrefsAccess.getString(AppFacade.getContext(), PREFS_FILE, key, null);
            if (Strings.isNullOrEmpty(s)) {
                return Optional.absent();   // 没有此记录的缓存
            }
            //noinspection ConstantConditions
            return Optional.of(s);
        }

        // 写入键
        public static void writeValue(@NonNull String key, @Nullable String value) {
            PrefsAccess.putString(AppFacade.getContext(), PREFS_FILE, key, value);
        }
    }
}
