package app.cache.data.store.sqlite.adrecord;

import android.content.ContentValues;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.ads.camera.module.StringDecryptor;
import app.analytics.page.NavHistory;

public class PageSpecification
        implements Specification {
    public NavHistory adStrategyEvent;

    public PageSpecification(NavHistory event) {
        adStrategyEvent = event;
    }

    @Override
    public NavHistory getAdStrategyEvent() {
        return adStrategyEvent;
    }

    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public String whereClause() {

        List<String> list = adStrategyEvent.getKeys();
        StringBuilder reqirue = new StringBuilder(list.size() * 3);
        for (int i = 0; i < list.size(); i++) {
            reqirue.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
            if (i != list.size() - 1) {
                reqirue.append(StringDecryptor.decrypt(""));
            }
        }

        return reqirue.toString();
    }

    @Override
    public String[] whereArgs() {
        return adStrategyEvent.getKeys().toArray(new String[0]);
    }
}
