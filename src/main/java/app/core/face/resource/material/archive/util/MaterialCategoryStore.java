package app.core.face.resource.material.archive.util;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.category.room.dao.SolidCategory;
import app.category.room.dao.SolidCategoryRepository;
import app.category.room.dao.SolidMaterial;

import app.core.face.resource.material.archive.bean.model.StickerBean;
import app.core.face.resource.material.archive.bean.model.StickerKind;
import app.core.face.resource.material.archive.bean.model.TopicBean;
import app.core.face.resource.material.archive.model.CategoryBean;
import app.core.face.resource.material.archive.model.StoreBean;

/**
 * Stores downloaded materials and their categories in the local database.
 */
public final class MaterialCategoryStore {

    /**
     * Single shared instance. The constructor is private, so no other instances exist.
     */
    public static final MaterialCategoryStore INSTANCE = new MaterialCategoryStore();

    private MaterialCategoryStore() {
    }

    /**
     * Writes to the database, so it must run off the main thread.
     */
    @WorkerThread
    public final void saveSticker(Context context, String filePath, StickerBean stickerInfo) {
        SolidCategoryRepository.INSTANCE.insertSolidMaterial(context, buildStickerMaterial(true, filePath, stickerInfo));
    }

    /**
     * Only builds the row and writes nothing. checked becomes the selected flag and updateTime is
     * set to now.
     */
    public final SolidMaterial buildStickerMaterial(boolean checked, String filePath, StickerBean stickerInfo) {
        SolidMaterial material = new SolidMaterial();
        material.setMaterialId(stickerInfo.getId());
        material.setType(stickerInfo.getType());
        material.setTitle(stickerInfo.getTitle());
        material.setTime(stickerInfo.getTime());
        material.setCategoryId(stickerInfo.getCategoryId());
        material.setThumbUrl(stickerInfo.getThumbUrl());
        material.setPreviewUrl(stickerInfo.getThumbUrl());
        // Any other kind, including null, maps to 0. For example MUSCLE gives 1, STATUS gives 2,
        // CUTOUT_FOREGROUND gives 3.
        material.setStickerType(stickerInfo.getMaterialType() == StickerKind.MUSCLE ? 1
                : stickerInfo.getMaterialType() == StickerKind.STATUS ? 2
                : stickerInfo.getMaterialType() == StickerKind.CUTOUT_FOREGROUND ? 3 : 0);
        // Stores the local file path given by the caller rather than a URL from the bean.
        material.setUrl(filePath);
        material.setSize(stickerInfo.getSize());
        material.setVersion(stickerInfo.getVersion());
        material.setUpdateTime(System.currentTimeMillis());
        material.setSelected(checked);
        return material;
    }

    @WorkerThread
    public final void saveStore(Context context, String filePath, StoreBean storeBean) {
        SolidCategoryRepository.INSTANCE.insertSolidMaterial(context, buildStoreMaterial(true, filePath, storeBean));
    }

    /**
     * Same as the sticker builder, except that topicId, previewUrl and stickerType come directly
     * from the bean.
     */
    public final SolidMaterial buildStoreMaterial(boolean checked, String filePath, StoreBean storeBean) {
        SolidMaterial material = new SolidMaterial();
        material.setMaterialId(storeBean.getId());
        material.setType(storeBean.getType());
        material.setTitle(storeBean.getTitle());
        material.setTime(storeBean.getTime());
        material.setCategoryId(storeBean.getCategoryId());
        material.setTopicId(storeBean.getTopicId());
        material.setThumbUrl(storeBean.getThumbUrl());
        material.setPreviewUrl(storeBean.getPreviewUrl());
        material.setSize(storeBean.getSize());
        material.setVersion(storeBean.getVersion());
        material.setStickerType(storeBean.getStickerType());
        material.setUrl(filePath);
        material.setUpdateTime(System.currentTimeMillis());
        material.setSelected(checked);
        return material;
    }

    @WorkerThread
    public final void saveCategories(Context context, Integer topicId, ArrayList<CategoryBean> categoryList) {
        // Returns without any database work when topicId is null or the list is null or empty.
        if (topicId == null || categoryList == null || categoryList.isEmpty()) return;
        List<SolidCategory> categoryDb = SolidCategoryRepository.INSTANCE.querySolidCategories(context, topicId.intValue());
        ArrayList<CategoryBean> tempList = new ArrayList<>();
        // Works on a copy so the caller's list is left intact. Matched entries are removed from
        // the copy, so whatever remains afterwards has no stored row for this topic.
        tempList.addAll(categoryList);
        for (Iterator<CategoryBean> topicIt = tempList.iterator(); topicIt.hasNext(); ) {
            CategoryBean topic = topicIt.next();
            for (SolidCategory data : categoryDb) {
                // Rows are matched only by childId within the rows returned for this topicId, so
                // the same childId under another topic counts as a new entry.
                if (data.getChildId() == topic.getChildId()) {
                    // Only a changed name causes a write. An unchanged row keeps its old time and
                    // is not saved again.
                    if (!Objects.equals(data.getClassifyName(), topic.getClassifyName())) {
                        data.setClassifyName(topic.getClassifyName());
                        data.setTopicId(topicId.intValue());
                        data.setTime(System.currentTimeMillis());
                        // Existing rows are saved with true and new rows with false.
                        SolidCategoryRepository.INSTANCE.saveSolidCategory(context, data, true);
                    }
                    topicIt.remove();
                }
            }
        }

        // entries left in tempList are not stored yet
        for (CategoryBean data : tempList) {
            SolidCategory solidCategory = new SolidCategory();
            solidCategory.setChildId(data.getChildId());
            solidCategory.setClassifyName(data.getClassifyName());
            solidCategory.setTopicId(topicId.intValue());
            solidCategory.setTime(System.currentTimeMillis());
            SolidCategoryRepository.INSTANCE.saveSolidCategory(context, solidCategory, false);
        }
    }

    /**
     * Upserts a single category: the name is updated if it differs, otherwise a new row is
     * inserted.
     */
    @WorkerThread
    public final void saveCategory(Context context, int typeId, String classifyName, int topicId) {
        // Only rows of this topicId are searched, so the same typeId under another topic is
        // inserted as a new row.
        List<SolidCategory> categoryDb = SolidCategoryRepository.INSTANCE.querySolidCategories(context, topicId);
        boolean exist = false;
        for (SolidCategory data : categoryDb) {
            if (data.getChildId() == typeId) {
                if (!Objects.equals(data.getClassifyName(), classifyName)) {
                    data.setClassifyName(classifyName);
                    data.setTopicId(topicId);
                    data.setTime(System.currentTimeMillis());
                    SolidCategoryRepository.INSTANCE.saveSolidCategory(context, data, true);
                }
                exist = true;
                // Stops at the first row with a matching childId. Any later duplicate is left
                // unchanged.
                break;
            }
        }

        // Inserts a new row only when no row with this childId was found.
        if (!exist) {
            SolidCategory solidCategory = new SolidCategory();
            solidCategory.setChildId(typeId);
            solidCategory.setClassifyName(classifyName);
            solidCategory.setTopicId(topicId);
            solidCategory.setTime(System.currentTimeMillis());
            SolidCategoryRepository.INSTANCE.saveSolidCategory(context, solidCategory, false);
        }
    }

    @WorkerThread
    public final void saveTopics(Context context, int netCatId, ArrayList<TopicBean> topicList) {
        // A null topicList is not checked here and throws. Only an empty list returns early.
        if (topicList.isEmpty()) return;
        List<SolidCategory> categoryDb = SolidCategoryRepository.INSTANCE.querySolidCategories(context, netCatId);
        ArrayList<TopicBean> tempList = new ArrayList<>();
        tempList.addAll(topicList);
        for (Iterator<TopicBean> topicIt = tempList.iterator(); topicIt.hasNext(); ) {
            TopicBean topic = topicIt.next();
            for (SolidCategory data : categoryDb) {
                if (data.getChildId() == topic.getChildId()) {
                    // Any difference in name, cover, sort order or typeId rewrites all four
                    // fields. Rows with all four equal are left untouched and keep their time.
                    if (!Objects.equals(data.getClassifyName(), topic.getClassifyName())
                            || !Objects.equals(data.getCoverUrl(), topic.getCoverUrl())
                            || !Objects.equals(data.getSortOrder(), topic.getSortOrder())
                            || !Objects.equals(data.getTypeId(), topic.getTypeId())) {
                        data.setClassifyName(topic.getClassifyName());
                        data.setSortOrder(topic.getSortOrder());
                        data.setTypeId(topic.getTypeId());
                        data.setCoverUrl(topic.getCoverUrl());
                        // Stored under netCatId, the same key used for the query above, so the
                        // next call finds these rows.
                        data.setTopicId(netCatId);
                        data.setTime(System.currentTimeMillis());
                        SolidCategoryRepository.INSTANCE.saveSolidCategory(context, data, true);
                    }
                    topicIt.remove();
                }
            }
        }

        // entries left in tempList are not stored yet
        for (TopicBean data : tempList) {
            SolidCategory solidCategory = new SolidCategory();
            solidCategory.setChildId(data.getChildId());
            solidCategory.setClassifyName(data.getClassifyName());
            solidCategory.setSortOrder(data.getSortOrder());
            solidCategory.setTypeId(data.getTypeId());
            solidCategory.setCoverUrl(data.getCoverUrl());
            // New rows also use netCatId, so later calls find them and update them instead of
            // inserting again.
            solidCategory.setTopicId(netCatId);
            solidCategory.setTime(System.currentTimeMillis());
            SolidCategoryRepository.INSTANCE.saveSolidCategory(context, solidCategory, false);
        }
    }

}
