package app.category.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface SolidMaterialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SolidMaterial material);

    @Query("select * from solid_material where _resId = :resourceId")
    SolidMaterial getByResourceId(String resourceId);
}
