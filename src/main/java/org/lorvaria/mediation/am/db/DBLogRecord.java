package org.lorvaria.mediation.am.db;

/** The log of one table read: the stores make one as they open. */
public class DBLogRecord {
    public DBLogRecord() {
    }
}
