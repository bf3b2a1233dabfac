/*
 * Answers whether a refresh may run, reading the database from the session on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import teltarel.cubox.ink.data.db.CuboxDatabase_Impl;

/** Room's onAllowRefresh: a refresh may run unless the database is in compatibility mode and closed. */
public final class ObserverCallback implements Function0<Boolean> {
    public final int tag;
    public final DatabaseSession session;

    public ObserverCallback(int tag, DatabaseSession session) {
        this.tag = tag;
        this.session = session;
    }

    @Override
    public Boolean invoke() {
        CuboxDatabase_Impl database = session.database;
        // Outside compatibility mode the answer is always true. In compatibility mode it is true
        // only while the database is open.
        return !database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal();
    }
}
