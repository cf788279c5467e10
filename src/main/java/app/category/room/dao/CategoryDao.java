package app.category.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** The store's categories (solid_category): the children of a parent category, and saving one. */
@Dao
public interface CategoryDao {
    @Query("select * from solid_category where parent_id = :parentId")
    List<SolidCategory> getByParentId(long parentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SolidCategory category);

    @Update
    void update(SolidCategory category);
}
