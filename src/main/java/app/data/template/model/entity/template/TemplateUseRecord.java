package app.data.template.model.entity.template;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import app.ads.camera.module.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 已使用的模板记录
 */
@Entity(tableName = "template_use_record")
public final class TemplateUseRecord {

    /**
     * 自动增加的ID
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "AUTO_ID")
    public final long id;

    /**
     * 模板ID
     */
    @ColumnInfo(name = "TEMPLATE_ID")
    public String templateId;

    /**
     * 模板名称
     */
    @ColumnInfo(name = "TEMPLATE_NAME")
    public String templateName;

    /**
     * 分类id
     */
    @ColumnInfo(name = "CATEGORY_ID")
    public String categoryId;

    /**
     * 类别名
     */
    @ColumnInfo(name = "CATEGORY_NAME")
    public String categoryName;

    /**
     * 下载资源包的Uri
     */
    @ColumnInfo(name = "ZIP_URL")
    public String zipUrl;

    /**
     * 封面图
     */
    @ColumnInfo(name = "COVER_URL")
    public String coverUrl;

    /**
     * 生成文件路径
     */
    @ColumnInfo(name = "FINISH_FILE_PATH")
    public String finishFilePath;

    /**
     * 模板宽度
     */
    @ColumnInfo(name = "TEMPLATE_WIDTH")
    public int templateWidth;

    /**
     * 模板高度
     */
    @ColumnInfo(name = "TEMPLATE_HEIGHT")
    public int templateHeight;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "CREATE_TIME")
    public final long createTime;

    /**
     * 备注
     */
    @ColumnInfo(name = "REMARK")
    public String remark;

    public TemplateUseRecord(long id,
                             String templateId,
                             String templateName,
                             String categoryId,
                             String categoryName,
                             String zipUrl,
                             String coverUrl,
                             String finishFilePath,
                             int templateWidth,
                             int templateHeight,
                             long createTime,
                             String remark) {
        super();

        this.id = id;
        this.templateId = templateId;
        this.templateName = templateName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.zipUrl = zipUrl;
        this.coverUrl = coverUrl;
        this.finishFilePath = finishFilePath;
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.createTime = createTime;
        this.remark = remark;
    }

    /**
     * 构造函数
     *
     * @param context 模板
     */
    public TemplateUseRecord(AppContext2 context) {
        this(0, null, null, null,
             null, null, null, null,
             0, 0, 0, null, 4095, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        // 设置ID
        this.setTemplateId(context.getId());
        this.setTemplateName(context.getTitle());
        this.setCategoryId(String.valueOf(context.getTopicId()));
        this.setCategoryName(context.getTopicName());
        this.setZipUrl(context.getDownloadUrl());
        this.setCoverUrl(context.getThumbnailUrl());
        this.setTemplateWidth(context.getWidth());
        this.setTemplateHeight(context.getHeight());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id + StringDecoder.decode("") + templateId + StringDecoder.decode("") + templateName +
            StringDecoder.decode("") + categoryId + StringDecoder.decode("") + categoryName +
            StringDecoder.decode("") + zipUrl + StringDecoder.decode("") + coverUrl + StringDecoder.decode("") + finishFilePath +
            StringDecoder.decode("") + templateWidth + StringDecoder.decode("") + templateHeight +
            StringDecoder.decode("") + createTime + StringDecoder.decode("") + remark + ")";
    }

    /**
     * 转换为AppContext2对象
     */
    public final AppContext2 toAppContext() {
        AppContext2 applicationContext = new AppContext2(
                this.getTemplateId() != null ? this.getTemplateId() : "",
                this.getCategoryId() != null ? Integer.parseInt(this.getCategoryId()) : 0,
                this.getCategoryName() != null ? this.getCategoryName() : "",
                0,
                "",
                this.getTemplateName() != null ? this.getTemplateName() : "",
                "",
                this.getZipUrl() != null ? this.getZipUrl() : "",
                this.getCoverUrl() != null ? this.getCoverUrl() : "",
                true,
                "",
                MaterialStickerKind.LOCAL,
                0,
                0,
                null,
                null, 32768, null);

        applicationContext.setWidth(this.getTemplateWidth());
        applicationContext.setHeight(this.getTemplateHeight());

        return applicationContext;
    }

    /** The template's width, height and name, as the template record grid reads them. */
    public final int width() {
        return templateWidth;
    }

    public final int height() {
        return templateHeight;
    }

    public final String title() {
        return templateName;
    }

    public final long getId() {
        return id;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String str) {
        this.remark = str;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final void setTemplateId(String str) {
        this.templateId = str;
    }

    public final String getTemplateName() {
        return templateName;
    }

    public final void setTemplateName(String str) {
        this.templateName = str;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(String str) {
        this.categoryId = str;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setCategoryName(String str) {
        this.categoryName = str;
    }

    public final String getZipUrl() {
        return zipUrl;
    }

    public final void setZipUrl(String str) {
        this.zipUrl = str;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final void setCoverUrl(String str) {
        this.coverUrl = str;
    }

    public final String getFinishFilePath() {
        return finishFilePath;
    }

    public final void setFinishFilePath(String str) {
        this.finishFilePath = str;
    }

    public final int getTemplateWidth() {
        return templateWidth;
    }

    public final void setTemplateWidth(int i) {
        this.templateWidth = i;
    }

    public final int getTemplateHeight() {
        return templateHeight;
    }

    public final void setTemplateHeight(int i) {
        this.templateHeight = i;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public TemplateUseRecord() {
        this(0, null, null, null, null, null, null, null, 0, 0, 0, null, 4095, null);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public TemplateUseRecord(long id, String templateId, String templateName, String categoryId, String categoryName, String zipUrl, String coverUrl, String finishFilePath, int templateWidth, int templateHeight, long createTime, String remark, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : templateId, (mask & 4) != 0 ? null : templateName, (mask & 8) != 0 ? null : categoryId, (mask & 16) != 0 ? null : categoryName, (mask & 32) != 0 ? null : zipUrl, (mask & 64) != 0 ? null : coverUrl, (mask & 128) != 0 ? null : finishFilePath, (mask & 256) != 0 ? 0 : templateWidth, (mask & 512) != 0 ? 0 : templateHeight, (mask & 1024) != 0 ? System.currentTimeMillis() : createTime, (mask & 2048) != 0 ? null : remark);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateUseRecord)) {
            return false;
        }
        TemplateUseRecord templateUseRecord = (TemplateUseRecord) obj;
        return this.id == templateUseRecord.id && Intrinsics.areEqual(this.templateId, templateUseRecord.templateId) && Intrinsics.areEqual(this.templateName, templateUseRecord.templateName) && Intrinsics.areEqual(this.categoryId, templateUseRecord.categoryId) && Intrinsics.areEqual(this.categoryName, templateUseRecord.categoryName) && Intrinsics.areEqual(this.zipUrl, templateUseRecord.zipUrl) && Intrinsics.areEqual(this.coverUrl, templateUseRecord.coverUrl) && Intrinsics.areEqual(this.finishFilePath, templateUseRecord.finishFilePath) && this.templateWidth == templateUseRecord.templateWidth && this.templateHeight == templateUseRecord.templateHeight && this.createTime == templateUseRecord.createTime && Intrinsics.areEqual(this.remark, templateUseRecord.remark);
    }

    @Override
    public int hashCode() {
        return (((((((((((((((((((((Long.hashCode(this.id) * 31) + (this.templateId == null ? 0 : this.templateId.hashCode())) * 31) + (this.templateName == null ? 0 : this.templateName.hashCode())) * 31) + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31) + (this.categoryName == null ? 0 : this.categoryName.hashCode())) * 31) + (this.zipUrl == null ? 0 : this.zipUrl.hashCode())) * 31) + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31) + (this.finishFilePath != null ? this.finishFilePath.hashCode() : 0)) * 31) + this.templateWidth) * 31) + this.templateHeight) * 31) + Long.hashCode(this.createTime)) * 31) + (this.remark != null ? this.remark.hashCode() : 0);
    }
}
