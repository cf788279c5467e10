package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.config.loader.model.db.entity.TemplateUseRecord;

@Dao
public interface DownloadTask {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateUseRecord record);

    @Query("SELECT * FROM template_use_record GROUP BY TEMPLATE_ID ORDER BY CREATE_TIME DESC LIMIT :max ")
    List<TemplateUseRecord> getRecentRecords(int max);

    @Query("DELETE FROM template_use_record")
    void deleteAll();

    @Query("DELETE  FROM template_use_record where ZIP_URL LIKE '%;%'")
    void deleteInvalid();

    @Query("DELETE  FROM template_use_record where TEMPLATE_ID=:templateId")
    void deleteByTemplateId(String templateId);

    default List<TemplateUseRecord> getRecentRecords() {
        return getRecentRecords(500);
    }
}
