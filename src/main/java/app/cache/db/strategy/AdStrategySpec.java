package app.cache.db.strategy;

import android.content.ContentValues;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.ads.camera.module.StringDecryptor;
import app.analytics.page.NavHistory;

@SuppressWarnings("rawtypes")
public class AdStrategySpec implements Specification {
    public NavHistory navHistory;

    public AdStrategySpec(NavHistory event) {
        this.navHistory = event;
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
    public String[] whereArgs() {
        return navHistory.getIds().toArray(new String[0]);
    }

    @Override
    public String whereClause() {
        List<String> ids = navHistory.getIds();
        final StringBuilder stringBuilder = new StringBuilder(ids.size() * 3);
        // one condition per id, joined between ids
        for (int i = 0; i < ids.size(); i++) {
            stringBuilder.append(StringDecryptor.decode(""));
            stringBuilder.append(StringDecryptor.decode(""));

            if (i != ids.size() - 1) stringBuilder.append(StringDecryptor.decode(""));
        }
        return stringBuilder.toString();
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }
}
