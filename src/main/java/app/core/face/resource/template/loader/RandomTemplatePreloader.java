/*
 * Preloads one template from the server and keeps the result in static fields that all callers
 * share, reporting changes to a single AdStyle listener. There are two paths. prepare goes to
 * loadFromServer and then downloadTemplate, which stores a TemplateItem. loadTemplateList goes to
 * fetchTemplates and then download, which picks a random tab and category, retries while the
 * picked item is already cached, then stores an AppContext2 and calls the listener. The state
 * field is 1 while a request runs, 2 on success and 3 on failure, and the guards on state == 1
 * stop a second load from starting while one is running.
 */
package app.core.face.resource.template.loader;

import android.content.Context;
import android.os.Build;

import bolts.Task;

import java.util.List;
import java.util.Random;
import java.util.SplittableRandom;

import app.cache.face.face.face.manager.SavedMaterialChecker;
import app.category.room.dao.SolidCategoryRepository;
import app.category.room.dao.SolidMaterial;
import app.category.face.data.group.TemplateGroup;
import app.home.template.presenter.factory.TemplateDownloader;
import app.cutout.template.cache.TemplateApi;
import app.core.face.resource.material.api.data.TemplateTab;
import app.core.face.resource.material.api.face.MaterialServerException;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import app.core.face.resource.material.api.model.data.TemplateCategory;
import app.core.face.resource.material.api.model.data.TemplateStoreApi;
import app.core.face.resource.material.api.model.face.MaterialRequestCallback;
import app.core.face.resource.material.download.TemplateItemDownloader;
import app.core.face.resource.material.stat.model.EventTracker;
import task.DownloadCallback;
import task.DownloadUtils;
import app.codec.PagedListResponse;
import app.sticker.background.config.TemplateItem;
import app.core.face.resource.util.Preferences;
import app.download.engine.DownloadTask;

public class RandomTemplatePreloader {

    /**
     * Set to 0 by reset and clearTemplate, 1 when a load starts, 2 on success or an empty server
     * result, and 3 through notifyFailed or a download failure.
     */
    public static int state;
    /**
     * The only listener; every path that finishes calls it only if it is non-null at that moment.
     */
    public static AdStyle adStyle;
    /**
     * The item produced by the download path; loadTemplateList replays it instead of fetching
     * again.
     */
    public static AppContext2 appContext;
    /**
     * The result of the downloadTemplate path; while it is non-null, prepare finishes at once
     * without a network call.
     */
    public static TemplateItem templateItem;
    /**
     * Makes loadTemplateList replay an existing appContext to the listener only once.
     */
    public static boolean notified;
    /**
     * The tab code of the item being downloaded, passed on to the listener.
     */
    public static int code;
    /**
     * Counts re-picks in fetchTemplates; fetchTemplates gives up once it reaches 5.
     */
    public static int retryCount;

    /**
     * 重置状态，并清除监听器与当前素材
     */
    public static void reset() {

        // Keeps templateItem, code and retryCount, so a later prepare still finds the old
        // TemplateItem and sets state 2 at once.
        state = 0;
        adStyle = null;
        appContext = null;
        notified = false;
    }

    /**
     * 重置状态，并清除监听器与已下载的模板
     */
    public static void clearTemplate() {
        // Keeps appContext, so with notified false the next loadTemplateList replays that old item
        // instead of fetching.
        state = 0;
        adStyle = null;
        templateItem = null;
        notified = false;
    }

    /**
     * 直接下载指定素材
     */
    public static void start(Context context, AppContext2 template) {
        // Bypasses the state and retry guards; download resets retryCount itself.
        download(context, template);
    }

    public static void prepare(Context context) {

        // A load is already running; calling again does not start a second one.
        if (state == 1) return;
        state = 1;

        if (templateItem != null) {
            // This path never calls the listener; callers read the result through getState and
            // getTemplateItem.
            state = 2;
            return;
        }

        loadFromServer(context);
    }

    public static void loadFromServer(Context context) {
        // Exceptions from loadTemplates become a null result, so they reach notifyFailed at the
        // end of the continuation rather than the faulted branch.
        Task.callInBackground(() -> {
            try {
                return TemplateApi
                        .instance
                        .loadTemplates("0");
            } catch (Exception e) {
                return null;
            }
        }).continueWith(task -> {
            // The continuation runs on the UI thread, so listener calls happen there.
            if (task.isCancelled() || task.isFaulted()) {
                notifyFailed();
            } else {
                PagedListResponse result = task.getResult();
                if (result != null) {
                    List groups = result.getGroups();
                    if (groups != null && groups.size() > 0) {
                        // The saved index is used only if it is below both the group count and 10.
                        // For example, index 4 with 3 groups, or index 10, falls back to group 0.
                        int currentIndex = Preferences.getInt("template_index", 0);
                        TemplateGroup templateGroup;
                        if (currentIndex < groups.size() && currentIndex < 10) {
                            templateGroup = (TemplateGroup) groups.get(currentIndex);
                        } else {
                            templateGroup = (TemplateGroup) groups.get(0);
                        }
                        List<AppContext2> items = templateGroup.getItems();
                        if (items != null && items.size() > 0) {
                            // Only the first item of the chosen group is downloaded; the return
                            // skips the notifyFailed below.
                            downloadTemplate(context, items.get(0));
                            return null;
                        }
                    }
                }
                notifyFailed();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static void fetchTemplates(final Context context, final int code) {

        /* 最多重试 5 次 */
        if (retryCount >= 5) {
            // The counter is cleared before reporting failure, so the next chain starts again at
            // zero.
            retryCount = 0;
            notifyFailed();
            return;
        }

        MaterialRequestCallback<List<TemplateCategory>> categoryCallback =
                new MaterialRequestCallback<List<TemplateCategory>>() {
            @Override
            public void onSuccess(List<TemplateCategory> body, boolean result) {

                if (body != null && !body.isEmpty()) {

                    TemplateCategory randomGroup;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // SplittableRandom needs API 24 (N); older devices use Random, and both
                        // give an index from 0 to size-1.
                        randomGroup = body.get(new SplittableRandom().nextInt(body.size()));
                    } else {
                        randomGroup = body.get(new Random().nextInt(body.size()));
                    }

                    List<AppContext2> template = randomGroup.getItems();

                    /* 遍历页签，获取第一个包含数据的 */
                    if (template == null || template.isEmpty()) {
                        // The scan starts again at index 0 and can meet the empty random group
                        // again; if every group is empty, template ends as the last group's items.
                        for (int i = 0; i < body.size(); i++) {
                            TemplateCategory c = body.get(i);
                            template = c.getItems();
                            if (template != null && template.size() > 0) break;
                        }
                    }

                    if (template == null || template.isEmpty()) {
                        // No usable item anywhere still counts as state 2, and the listener gets
                        // whatever appContext already holds, possibly null.
                        setState(2);
                        if (RandomTemplatePreloader.getAdStyle() != null) {
                            RandomTemplatePreloader.getAdStyle().onChanged(getState(), getCodeValue(),
                                    getAppContext());
                        }
                    } else {
                        int t = template.size();
                        final AppContext2 appContext;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            appContext = template.get(new SplittableRandom().nextInt(t));
                        } else {
                            appContext = template.get(new Random().nextInt(t));
                        }

                        // An item with a positive count that is already cached is not downloaded
                        // again. The whole category fetch reruns with the same code, and
                        // retryCount grows after retryFetch returns.
                        if (appContext.getCount() > 0
                                && SavedMaterialChecker.instance.isCached(appContext.getKey())) {
                            // 递归重试
                            retryFetch(context, code);
                            // 重试自增
                            nextRetry();
                        } else {
                            // The code is recorded only when a download actually starts, so the
                            // listener reports the tab that item came from.
                            setCode(code);
                            download(context, appContext);
                        }
                    }
                } else {
                    setState(2);
                    if (RandomTemplatePreloader.getAdStyle() != null) {
                        RandomTemplatePreloader.getAdStyle()
                                .onChanged(getState(), getCodeValue(), getAppContext());
                    }
                }
            }

            @Override
            public void onError(MaterialServerException e) {
                // A server error sets state 3 and notifies the listener through notifyFailed.
                RandomTemplatePreloader.fail();
            }
        };
        // The meaning of the numeric arguments 0, 7 and 0 is defined by TemplateStoreApi.fetch.
        TemplateStoreApi.instance.fetch(
                context,
                0,
                code,
                7, 0,
                categoryCallback);
    }

    public static void retryFetch(Context context, int code) {
        fetchTemplates(context, code);
    }

    /**
     * Returns the count as it was before the increment.
     */
    public static int nextRetry() {
        return retryCount++;
    }

    public static void notifyFailed() {
        // The listener gets the current code and appContext, which may come from an earlier
        // success.
        state = 3;
        if (adStyle != null) {
            adStyle.onChanged(3, code, appContext);
        }
    }

    public static void fail() {
        notifyFailed();
    }

    /**
     * 拉取页签列表，随机选取一个页签后拉取其模板
     */
    public static void loadTemplateList(final Context context) {
        /* 已有素材时只回调一次 */
        if (!notified && appContext != null) {
            // notified is set only when a listener exists. Without one the method returns without
            // fetching and replays the item on a later call; with an item already held, it never
            // fetches again.
            if (adStyle != null) {
                adStyle.onChanged(state, code, appContext);
                notified = true;
            }
            return;
        }

        // Once an item is held, notified stops the replay above, and this guard stops a second
        // fetch while one runs.
        if (state == 1) return;
        state = 1;

        /* 拉取页签列表 */
        final MaterialRequestCallback<List<TemplateTab>> templateCallback =
                new MaterialRequestCallback<List<TemplateTab>>() {
                    @Override
                    public void onSuccess(List<TemplateTab> body, boolean result) {

                        if (body != null && !body.isEmpty()) {
                            /* 从前 3 个页签中随机选取一个 code，
                             * 当前选择过程概率均等 */
                            int selectTotal = 3;
                            // Picks from the first min(3, size) tabs. With 5 tabs the index is 0
                            // to 2; with 2 tabs it is 0 or 1.
                            if (body.size() <= 3) {
                                selectTotal = body.size();
                            }
                            final TemplateTab selectedTemplate;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                selectedTemplate =
                                        body.get(new SplittableRandom().nextInt(selectTotal));
                            } else {
                                selectedTemplate =
                                        body.get(new Random().nextInt(selectTotal));
                            }
                            // The tab's getState value becomes the code that fetchTemplates passes
                            // to the store API and later to the listener.
                            int newCode = selectedTemplate.getState();

                            /* 开启递归方法层 */
                            retryFetch(context, newCode);
                        } else {
                            // An empty tab list is reported as state 2 with no new item.
                            setState(2);
                            if (RandomTemplatePreloader.getAdStyle() != null) {
                                RandomTemplatePreloader.getAdStyle()
                                        .onChanged(getState(), getCodeValue(), getAppContext());
                            }
                        }
                    }

                    @Override
                    public void onError(MaterialServerException e) {
                        RandomTemplatePreloader.fail();
                    }
                };

        /* 进入递归层 */
        TemplateStoreApi.instance
                .fetch(context, 0,
                        templateCallback);
    }

    /**
     * Returns the same field as getCurrentAppContext.
     */
    public static AppContext2 getAppContext() {
        return appContext;
    }

    public static AppContext2 getCurrentAppContext() {
        return appContext;
    }

    public static AdStyle getAdStyle() {
        return adStyle;
    }

    public static void setAdStyle(AdStyle adStyle) {
        RandomTemplatePreloader.adStyle = adStyle;
    }

    public static int getState() {
        return state;
    }

    /**
     * Returns the value it stored so calls can be chained.
     */
    public static int setState(int state) {
        RandomTemplatePreloader.state = state;
        return state;
    }

    public static int getCode() {
        return code;
    }

    /**
     * Returns the same field as getCode.
     */
    public static int getCodeValue() {
        return code;
    }

    public static int setCode(int code) {
        RandomTemplatePreloader.code = code;
        return code;
    }

    public static AppContext2 setAppContext(AppContext2 appContext) {
        RandomTemplatePreloader.appContext = appContext;
        return appContext;
    }

    public static TemplateItem getTemplateItem() {
        return templateItem;
    }

    public static TemplateItem setTemplateItem(TemplateItem templateItem) {
        RandomTemplatePreloader.templateItem = templateItem;
        return templateItem;
    }

    public static void download(final Context context, AppContext2 model) {
        // Starting a download ends any re-pick chain, so the next fetchTemplates begins counting
        // from 0.
        retryCount = 0; // reset.

        /* 本地已有该素材时直接使用 */
        SolidMaterial solid =
                SolidCategoryRepository.instance.findMaterial(context, model.getKey());
        // A local copy found by key is used without a download: it is marked downloaded, given the
        // stored path, tracked, and reported as state 2.
        if (solid != null) {
            state = 2;
            model.setDownloaded(true);
            model.setFilePath(solid.getPath());
            setAppContext(model);
            EventTracker.instance.track(getAppContext());

            AdStyle _adStyle = getAdStyle();
            if (_adStyle != null) {
                _adStyle.onChanged(getState(), getCodeValue(), getAppContext());
            }
            return;
        }

        // The downloader is handed the item and the "pre_download" tag, and reports back through
        // the callback below.
        new TemplateItemDownloader().start(context, model,
                "pre_download",
                new DownloadCallback() {
            @Override
            public void onProgress(int percent) {
                // nothing
            }

            @Override
            public void onSuccess(DownloadTask task) {
                // The downloaded file's path becomes the item's file path before it is stored as
                // appContext.
                String filepath = task.getTargetFilePath();

                model.setDownloaded(true);
                model.setFilePath(filepath);
                setAppContext(model);
                setState(2);

                // Tracking runs after setAppContext because it reads the item through
                // getAppContext.
                EventTracker.instance.track(getAppContext());


                AdStyle _adStyle = getAdStyle();
                if (_adStyle != null) {
                    _adStyle.onChanged(getState(), getCodeValue(), getAppContext());
                }
            }

            @Override
            public void onFailure(DownloadTask task) {
                // Failure leaves appContext unchanged, so the listener receives the previous item,
                // if any, with state 3.
                setState(3);
                AdStyle _adStyle = getAdStyle();
                if (_adStyle != null) {
                    _adStyle.onChanged(getState(), getCodeValue(), getAppContext());
                }
            }

            @Override
            public void onFinished(DownloadTask task) {
                // Completion is passed on to DownloadUtils.notifyListener with this callback and
                // task.
                DownloadUtils.notifyListener(this, task);
            }
        });
    }

    public static void advanceIndex() {
        // The saved index cycles through 0, 1, up to 10, then back to 0. Index 10 itself always
        // selects group 0 in loadFromServer.
        int currentIndex = Preferences.getInt("template_index", 0);
        if (currentIndex < 10) {
            currentIndex++;
            Preferences.putInt("template_index", currentIndex);
        } else {
            Preferences.putInt("template_index", 0);
        }
    }

    public static void downloadTemplate(final Context context, AppContext2 model) {
        final TemplateDownloader
                callback = new TemplateDownloader();
        callback.setListener(new TemplateDownloader.Listener() {
            @Override
            public void onProgress(int progress, int size) {
                // nothing
            }

            @Override
            public void onSuccess() {
                // A result whose notified flag is set counts as a failure and is not stored.
                TemplateItem templateItem = callback.getAppContext();
                if (templateItem != null && templateItem.notified) {
                    fail();
                    return;
                }
                // Success is recorded only in state and templateItem; no listener is called on
                // this path.
                setState(2);
                setTemplateItem(templateItem);
            }

            @Override
            public void onError() {
                // Moving the index after a failure makes the next loadFromServer try the next
                // group.
                fail();
                advanceIndex();
            }

            @Override
            public void onStatus(int state) {
                // nothing
            }
        });

        // Starts the download; the listener set above receives the outcome.
        callback.download(context, model);
    }

    public interface AdStyle {
        /**
         * Called with the new state, the current code and the current item, which may be null.
         */
        void onChanged(int state, int code, AppContext2 model);
    }
}
