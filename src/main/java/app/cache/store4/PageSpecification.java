package app.cache.store4;

import android.content.ContentValues;

import androidx.annotation.RestrictTo;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.analytics.page.NavHistory;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PageSpecification implements Specification {

    public final NavHistory navHistory;

    public PageSpecification(NavHistory navHistory) {
        this.navHistory = navHistory;
    }

    @Override
    public NavHistory getAdStrategyEvent() {
        return navHistory;
    }

    @Override
    public String getTableName() {
        return StringDecryptor.decode("");
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public String whereClause() {
        List<String> pages = navHistory.getPages();
        StringBuilder selection = new StringBuilder((pages.size()) * 3);
        for (int i = 0; i < pages.size(); i++) {
            // 根据page数量拼
            selection.append(StringDecryptor.decode(""));
            selection.append(StringDecryptor.decode(""));
            if (i != pages.size() - 1) {
                selection.append(StringDecryptor.decode(""));
            }
        }
        return selection.toString();
    }

    @Override
    public String[] whereArgs() {
        return navHistory.getPages().toArray(new String[0]);
    }
}
