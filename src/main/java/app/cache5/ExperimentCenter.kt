/*
 * Keeps a shared in-memory set of experiment entries and keeps it in step with a local store and
 * with other processes through broadcasts limited to this package. Readers copy the set under its
 * lock and then work on the copy. Because the copy holds the same entry objects, any flag changed
 * on a copied entry also changes the stored one. updateExperiments merges a server list into the
 * set and sends a reload broadcast when anything changed. Begin and finish broadcasts come back
 * through ExperimentMainProcessReceiver, which flips the started and notified flags and writes
 * tags to the store on CacheDispatcher.
 */
package app.cache5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.cache.util.AppFacade
import app.cache.util.config.SharedHooksRegistry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 实验中心
 * 管理实验的开始、结束等状态，并通过广播同步实验状态
 */
object ExperimentCenter {

    /**
     * 广播接收器，用于在主进程中接收实验状态变更的广播
     */
    class ExperimentMainProcessReceiver : BroadcastReceiver() {

        /**
         * Chooses the handling by action. A null intent, or an action other than the three
         * registered ones, does nothing.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("action_experiment_begin" == intent.action) {
                // 实验开始事件
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                // startExperiment returns at once if any of the three extras is missing.
                startExperiment(fid, lid, vid)
            } else if ("act_exper_data_reload" == intent.action) {
                // 数据重新加载事件
                reloadFromLocal()
            } else if ("action_experiment_finish" == intent.action) {
                // 实验结束事件
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")

                val snapshot = HashSet<ExperimentEntry>()
                synchronized(experiments) { snapshot.addAll(experiments) }
                // The match needs fid, lid and vid to be equal; whether the entry is already
                // started is not checked here.
                val found = snapshot.firstOrNull { fid == it.fid && lid == it.lid && vid == it.vid }
                if (found != null) {
                    found.notified = false
                    found.started = false
                    PropertyCache.remove(found.tags)
                }
                // The store is written only when AppFacade.isReady() is true. Otherwise only the
                // in-memory flags and PropertyCache change.
                if (found != null && AppFacade.isReady()) {
                    GlobalScope.launch(CacheDispatcher.dispatcher()) {
                        CacheDbFacade.setTagsFlag(listOf(found), false)
                        CacheDbFacade.setTags(found.tags)
                    }
                }
            }
        }
    }

    /**
     * Every read and write of this set happens inside synchronized(experiments). Membership
     * follows ExperimentEntry equality, so an entry equal to one already present is not added a
     * second time.
     */
    private val experiments = HashSet<ExperimentEntry>()

    /**
     * 构建已开始实验的 JSON 字符串
     * @return 实验信息的 JSON 字符串，没有则返回 null
     */
    fun buildJson(): String? {
        // 获取快照
        val cacheEntries = HashSet<ExperimentEntry>()
        synchronized(experiments) {
            cacheEntries.addAll(experiments)
        }

        // 已开始且 isAvailable() 为 true 的实验发送结束通知
        val startFinish = cacheEntries.filter { it.started && it.isAvailable() }
        // finishExperiment sets started to false on the shared objects, so the entries finished
        // here drop out of the next filter. Example: three started entries, one of them available,
        // gives one finish broadcast and a JSON array holding the other two.
        startFinish.forEach { finishExperiment(it) }

        // 只保留已开始且 isAvailable() 为 false 的实验
        val filtered = cacheEntries.filter { it.started && !it.isAvailable() }
        // Returns null rather than an empty array when nothing qualifies.
        if (filtered.isEmpty()) {
            return null
        }

        // 构建 JSON 对象
        val arr = JSONArray()
        filtered.forEach { cacheEntry ->
            val item = JSONObject()
            item.put("fid", cacheEntry.fid)
            item.put("lid", cacheEntry.lid)

            item.put("vid", cacheEntry.vid)
            arr.put(item)
        }
        // The result is an array of objects with the keys fid, lid and vid.
        return arr.toString()
    }

    /**
     * 注册广播接收器和配置管理器，启动监听
     */
    fun register() {
        val applicationContext = AppFacade.getContext()

        // 注册广播接收器，用于接收实验状态的广播行为
        val receiver = ExperimentMainProcessReceiver()
        val filter = IntentFilter("action_experiment_begin")
        filter.addAction("act_exper_data_reload")
        filter.addAction("action_experiment_finish")
        // From Android 13 a receiver registered at runtime must declare an export flag.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            applicationContext.registerReceiver(receiver, filter)
        }

        // 向配置管理器注册实验 JSON 的提供者
        SharedHooksRegistry.setProvider(object : SharedHooksRegistry.StringProvider {
            override fun getString(): String? {
                // Each read of the provider runs buildJson, so a read can also send finish
                // broadcasts.
                return getJson()
            }
        })

        // 从本地恢复保存的数据
        GlobalScope.launch(CacheDispatcher.dispatcher()) {
            // This add is done under the experiments lock, like the other writes.
            synchronized(experiments) {
                // Adds without clearing first, so entries already present are kept as they are.
                experiments.addAll(CacheDbFacade.getItems())
            }
        }
    }

    /**
     * 从本地重新加载实验数据
     * 仅在 isReady() 为 false 时执行
     */
    fun reloadFromLocal() {
        // Reloads only where isReady() is false. When it is true, the set is the one that
        // updateExperiments last wrote.
        if (!AppFacade.isReady()) {
            GlobalScope.launch(CacheDispatcher.dispatcher()) {
                synchronized(experiments) {
                    // Clear and refill happen under one lock, so no snapshot can see the set empty
                    // in between.
                    experiments.clear()
                    experiments.addAll(CacheDbFacade.getItems())
                }
            }
        }
    }

    /**
     * 重启指定标签的实验
     * @param tag 标签名称
     */
    fun restartExperiment(tag: String) {
        // 获取快照
        val snapshot = HashSet<ExperimentEntry>()
        synchronized(experiments) { snapshot.addAll(experiments) }

        // 找出包含该标签、尚未开始的实验
        val startSet = snapshot.filter { !it.started && it.tags.contains(tag) && !it.isAvailable() }

        // Clearing notified means a later startExperiment will include these entries in its store
        // update.
        startSet.forEach { it.notified = false }
        // 为每个实验发送实验开始广播
        startSet.forEach { entry ->
            val i = Intent("action_experiment_begin")
            // 明确广播的包名，限定在当前的应用
            i.setPackage(AppFacade.getContext().packageName)
            i.putExtra("ext_fid", entry.fid)
            i.putExtra("ext_lid", entry.lid)

            i.putExtra("ext_vid", entry.vid)
            // A failed send is ignored, and the broadcasts for the remaining entries are still
            // sent.
            try {
                AppFacade.getContext().sendBroadcast(i)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 记录实验事件
     * @param action 动作名称
     */
    private fun logEvent(fid: String, lid: String, vid: String, action: String) {
        // Callers in this object pass "begin" or "finish" as the action.
        val bundle = Bundle()
        bundle.putString("action_s", action)
        bundle.putString("fid_s", fid)
        bundle.putString("lid_s", lid)
        bundle.putString("vid_s", vid)
        AppFacade.logEvent(AnalyticsLogger.getTag(), 84017269, bundle)
    }

    /**
     * 更新实验列表
     * 对比新旧列表，更新实验数据
     * @param serverList 新的实验列表，结束时被替换为更新后的全部实验
     */
    fun updateExperiments(serverList: ArrayList<ExperimentEntry>) {
        // 获取这两个列表的快照
        val set = HashSet<ExperimentEntry>()
        // set keeps the membership from before the merge for the finish step. oldList becomes the
        // merged result.
        val oldList = HashSet<ExperimentEntry>()
        synchronized(experiments) {
            set.addAll(experiments)
            oldList.addAll(experiments)
        }

        // 判断列表长度是否发生变化
        val changedBySize = oldList.size != serverList.size

        // 取新旧两个集合的交集元素
        val intersections = oldList.intersect(serverList)
        val startedSubset = intersections.filter({ it.started })

        // 旧集合只保留交集元素，有实验被删除时标记为发生变化
        var changed = oldList.retainAll(intersections) || changedBySize

        // Example: old {A,B,C} and server {B,C,D}. retainAll drops A and returns true, so changed
        // is set. B and C keep their own objects, with their flags, and take version and tags from
        // the server copy that indexOf finds through equality.
        oldList.forEach { entry ->
            // 这里更新新旧列表的交集元素的版本和标签
            val i = serverList.get(serverList.indexOf(entry))
            var needChanged = false
            if (entry.version != i.version) {
                // 这里只更新版本号
                entry.version = i.version
                needChanged = true
            }
            if (entry.tags != i.tags) {
                entry.tags = i.tags
                needChanged = true
            }
            if (needChanged) {
                changed = true
            }
        }

        // 服务器列表移除交集元素，剩下的是新增的元素
        serverList.removeAll(oldList)

        // 这里处理新增的元素
        serverList.forEach { entry ->
            if (entry.status == 1) {
                entry.started = true
                logEvent(entry.fid, entry.lid, entry.vid, "begin")
            }
        }
        // addAll returns true when at least one new entry, D in the example, was added.
        changed = oldList.addAll(serverList) || changed

        // The caller's list is overwritten with the merged set, as the parameter doc says.
        serverList.clear()
        serverList.addAll(oldList)
        // CacheDbFacade 返回 true 时标记这些实验已经通知
        if (CacheDbFacade.hasChanges(serverList)) {
            // notified is set only when CacheDbFacade.hasChanges returns true.
            serverList.forEach { entry ->
                entry.notified = true
            }
        }

        if (changed) {
            // 数据更新了，发送数据重新加载广播
            val intent = Intent("act_exper_data_reload")
            // reloadFromLocal acts on this broadcast only where isReady() is false.
            intent.setPackage(AppFacade.getContext().packageName)
            try {
                AppFacade.getContext().sendBroadcast(intent)
            } catch (t: Throwable) {
            }
            // 新旧集合中都存在且已经开始的实验发送结束通知
            val startSet = set.intersect(oldList).filter { it.started }
            // Entries that were present before the merge, are still present and are started get
            // finishExperiment, which clears their started flag and sends a finish broadcast.
            startSet.forEach { entry ->
                finishExperiment(entry)
            }
        }

        // 旧集合更新为新集合
        synchronized(experiments) {
            // The whole set is replaced under one lock. Any update made to the set after the
            // snapshot at the top is overwritten here.
            experiments.clear()
            experiments.addAll(oldList)
        }
    }

    /**
     * 获取待实验的 JSON 字符串
     * @return JSON 字符串
     */
    fun getJson(): String? {
        return buildJson()
    }
    /**
     * 结束实验
     * 记录结束事件并发送实验结束的广播
     * @param entry 实验的缓存条目
     */
    fun finishExperiment(entry: ExperimentEntry) {
        // Flags are reset before the broadcast. The receiver clears them again and removes the
        // tags from PropertyCache.
        entry.started = false
        entry.notified = false
        logEvent(entry.fid, entry.lid, entry.vid, "finish")

        // 发送实验结束广播
        val i = Intent("action_experiment_finish")
        // 明确广播的包名，限定在当前的应用
        i.setPackage(AppFacade.getContext().packageName)
        i.putExtra("ext_fid", entry.fid)
        i.putExtra("ext_lid", entry.lid)

        i.putExtra("ext_vid", entry.vid)
        try {
            AppFacade.getContext().sendBroadcast(i)
        } catch (t: Throwable) {
        }
    }

    /**
     * 判断是否存在有效的实验
     * @param tag 标签名称
     * @return 存在包含该标签且 isAvailable() 为 true 的实验时返回 true
     */
    fun hasActiveTag(tag: String): Boolean {
        // 获取快照
        val snapshot = HashSet<ExperimentEntry>()
        synchronized(experiments) {
            snapshot.addAll(experiments)
        }
        // Returns false for an empty set or when no available entry carries the tag.
        val any = snapshot.any { it.tags.contains(tag) && it.isAvailable() }
        return any
    }

    /**
     * 启动实验
     * 标记实验已开始，更新缓存中的通知标记并记录开始事件
     */
    fun startExperiment(fid: String?, lid: String?, vid: String?) {
        if (fid == null || lid == null || vid == null) {
            return
        }

        // 获取快照
        val snapshot = HashSet<ExperimentEntry>()
        synchronized(experiments) {
            snapshot.addAll(experiments)
        }

        // 找到匹配且尚未开始的实验，标记为已开始
        val subset = snapshot.firstOrNull { !it.started && fid == it.fid && lid == it.lid && vid == it.vid }
        // Only an entry that is not yet started is flipped. If none matches, the store sync below
        // still runs.
        if (subset != null) {
            subset.notified = false
            subset.started = true
        }

        if (AppFacade.isReady()) {
            // 已开始但还未通知的实验
            val dataChangedList = snapshot.filter({ it.started && !it.notified })

            // The store update covers every entry that is started but not notified, not only the
            // one just matched.
            GlobalScope.launch(CacheDispatcher.dispatcher()) {
                val hasChangesAndUpdate = CacheDbFacade.setTagsFlag(dataChangedList, true)
                // notified is set only when the store reports an update, so a failed write leaves
                // these entries for the next call.
                if (hasChangesAndUpdate) {
                    dataChangedList.forEach { entry -> entry.notified = true }
                }
            }

            // The begin event is logged whenever the app is ready, even if no entry matched.
            logEvent(fid, lid, vid, "begin")
        }
    }
}
