/*
 * Gives data access for HistoryAddress rows on top of AddressBaseDAO and adds two ways to empty
 * the whole table. The blocking clearTable logs a failure and reports it as false. clearTableRx
 * does the same work only when subscribed, and hands any SQLException to the subscriber as an
 * error.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import java.sql.SQLException;

public class HistoryAddressDAO extends AddressBaseDAO<HistoryAddress> {
    private static final String TAG = HistoryAddressDAO.class.getSimpleName();

    public HistoryAddressDAO(ConnectionSource connectionSource, Class<HistoryAddress> logClass) throws SQLException {
        super(connectionSource, logClass);
    }

    /**
     * Returns true only when the clear finished without an SQLException. Failures are logged and
     * not rethrown.
     */
    public boolean clearTable() {
        boolean retVal = false;
        try {
            TableUtils.clearTable(connectionSource, HistoryAddress.class);
            retVal = true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
        }
        return retVal;
    }

    /**
     * An SQLException thrown inside the lambda reaches the subscriber through onError, so true is
     * emitted only after the table was actually emptied.
     */
    public Flowable<Boolean> clearTableRx() {
        return Flowable.create((FlowableEmitter<Boolean> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            TableUtils.clearTable(connectionSource, HistoryAddress.class);
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }
}
