package org.lorvaria.mediation.am.db;

import android.content.ContentValues;

import app.analytics.page.NavHistory;

/**
 * Which rows of a table a repository call touches: the table, a where clause with its
 * arguments (values are passed as arguments, never written into the clause), the values to
 * write, and the request that the rows are selected for.
 */
public interface Specification {
    NavHistory getAdStrategyEvent();

    String getTableName();

    String whereClause();

    String[] whereArgs();

    ContentValues getContentValues();
}
