package app.config.loader.model.db.entity;

/**
 * A template the user used: its id, name, pictures, package and where it was unpacked, with the
 * download's state. Stored in the table {@code template_use_record} by {@code dao.TemplateUseDaoImpl}.
 */
public final class TemplateUseRecord {
    public final long id;
    public final String templateId;
    public final String name;
    public final String coverUrl;
    public final String thumbnailUrl;
    public final String zipUrl;
    public final String localPath;
    public final String md5;
    public final int status;
    public final int progress;
    public final long createTime;
    public final String remark;

    public TemplateUseRecord(long id, String templateId, String name, String coverUrl, String thumbnailUrl,
                             String zipUrl, String localPath, String md5, int status, int progress,
                             long createTime, String remark) {
        this.id = id;
        this.templateId = templateId;
        this.name = name;
        this.coverUrl = coverUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.zipUrl = zipUrl;
        this.localPath = localPath;
        this.md5 = md5;
        this.status = status;
        this.progress = progress;
        this.createTime = createTime;
        this.remark = remark;
    }

    public long getId() {
        return id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMd5() {
        return md5;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
