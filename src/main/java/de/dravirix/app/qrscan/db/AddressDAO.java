/*
 * Concrete DAO for the address table that adds two ways to delete all its rows while keeping the
 * table: a blocking call that reports success as a boolean, and a Flowable that does the same work
 * when subscribed.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.sql.SQLException;

public class AddressDAO extends AddressBaseDAO<Address> {

    private static final String TAG = AddressDAO.class.getSimpleName();

    /**
     * Creates a new instance
     */
    public AddressDAO(ConnectionSource connectionSource, Class<Address> subjectClass) throws SQLException {
        super(connectionSource, subjectClass);
    }

    public boolean clearTable() {
        try {
            // Removes every row but leaves the table and its columns in place.
            TableUtils.clearTable(this.connectionSource,Address.class);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }

    public Flowable<Boolean> clearTableRx() {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;
            // Unlike clearTable, an SQLException here reaches the subscriber through onError
            // instead of becoming a false value.
            TableUtils.clearTable(this.connectionSource,Address.class);
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }
}
