/*
 * Stores History records and keeps their HistoryAddress rows in step. Several methods take a
 * HistoryAddressDAO so that addresses are created or deleted around the history row. Lookups by
 * newest id or by id return null when nothing is found or the query fails. The Rx variants run
 * their database work only when subscribed. Errors raised inside those variants reach the
 * subscriber's onError and are not logged here.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class HistoryDAO extends BaseDaoImpl<History, Integer> {
    private static final String TAG = HistoryDAO.class.getSimpleName();

    public HistoryDAO(ConnectionSource connectionSource, Class<History> logClass) throws SQLException {
        super(connectionSource, logClass);
    }

    /**
     * Sorting by id in descending order with a limit of 1 picks the row with the highest generated
     * id. It returns null for an empty table or when the query throws.
     */
    public History getLastRecordSet() {
        try {
            List<History> logs = queryBuilder().orderBy("id", false)
                    .limit(1L)
                    .query();
            if (logs != null && logs.size() > 0) {
                return logs.get(0);
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
        return null;
    }

    /**
     * Emits a list with either zero elements or one, the newest by id. It never emits null, so
     * subscribers can check isEmpty instead of testing for null.
     */
    public Flowable<List<History>> getLastRecordSetRx() {
        return Flowable.create((FlowableEmitter<List<History>> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            List<History> logs = queryBuilder().orderBy("id", false)
                    .limit(1L)
                    .query();
            if (logs == null) {
                logs = new ArrayList<>();
            }
            emitter.onNext(logs);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The name "historyAddresses" must match the foreign-collection field of History for ORMLite
     * to assign it. saveHistoryWithAddressesRx calls create before this method, so the history
     * already has its generated id when addresses are added.
     */
    public void addHistoryAddress(History history, HistoryAddress historyAddress) throws SQLException {
        if (history.getHistoryAddresses() == null) {
            // lazy initialize the collection if it is null
            assignEmptyForeignCollection(history, "historyAddresses");
        }
        Collection<HistoryAddress> collection = history.getHistoryAddresses();
        collection.add(historyAddress);
    }

    /**
     * Returns the first match for the id, or null when there is no match or the query throws.
     */
    public History getHistoryById(int id) {
        History retval = null;
        try {
            List<History> historys = queryBuilder().where().idEq(id).query();
            if (historys != null && historys.size() > 0) {
                retval = historys.get(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getHistoryById " + id, e);
            retval = null;
        }
        return retval;
    }

    /**
     * Both branches return the row count from creating the history. The count of address inserts
     * is not included. When the list has addresses, each is created through historyAddressDAO
     * after the history row.
     */
    public int createWithHistoryAddress(HistoryAddressDAO historyAddressDAO, History history) throws SQLException {
        if (history.getHistoryAddressesAsList() == null || history.getHistoryAddressesAsList().size() == 0) {
            return super.create(history);
        }
        int retval = super.create(history);
        for (HistoryAddress address : history.getHistoryAddressesAsList()) {
            historyAddressDAO.create(address);
        }
        return retval;
    }

    /**
     * Runs in this order: optionally wipe the old data, create the history so it gets its id,
     * attach each address, update, then emit the saved entity.
     */
    public Flowable<History> saveHistoryWithAddressesRx(HistoryAddressDAO historyAddressDAO, History newHistoryDB, List<Address> addresses, boolean clearAll) {
        return Flowable.create((FlowableEmitter<History> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            // The cutoff is the current time, so every history created before this call is removed
            // along with its addresses. For example, three stored histories are all deleted.
            if (clearAll) {
                deleteHistoryBeforeDate(historyAddressDAO, new Date());
            }
            create(newHistoryDB);
            for (Address addr : addresses) {
                addHistoryAddress(newHistoryDB, new HistoryAddress(addr));
            }
            update(newHistoryDB);
            emitter.onNext(newHistoryDB);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The date test is strict, so a history whose create_date equals the date is kept. Addresses
     * are deleted before their history. Only history rows are counted: two old histories holding
     * five addresses return 2.
     */
    public int deleteHistoryBeforeDate(HistoryAddressDAO historyAddressDAO, Date date) throws SQLException {
        int deletedAdress = 0;
        List<History> oldHistories = queryBuilder().where().lt("create_date", date).query();
        for (History oldHist : oldHistories) {
            for (HistoryAddress address : oldHist.getHistoryAddresses()) {
                historyAddressDAO.delete(address);
            }
            deletedAdress += delete(oldHist);
        }
        return deletedAdress;
    }

    /**
     * Returns 0 for null input and for any exception, which is logged. Otherwise it returns the
     * number of history rows deleted. A null address list skips straight to deleting the history.
     */
    public int deleteByHistory(HistoryAddressDAO historyAddressDAO, History history) {
        if (history == null)
            return 0;

        int result = 0;
        try {
            if (history.getHistoryAddressesAsList() != null) {
                for (HistoryAddress address : history.getHistoryAddressesAsList()) {
                    historyAddressDAO.delete(address);
                }
            }
            result = delete(history);
        } catch (Exception e) {
            Log.e(TAG, "delete " + history, e);
            result = 0;
        }
        return result;
    }

    /**
     * Empties only the History table. HistoryAddress rows stay until HistoryAddressDAO.clearTable
     * runs.
     */
    public boolean clearTable() {
        boolean retVal = false;
        try {
            TableUtils.clearTable(connectionSource, History.class);
            retVal = true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
        }
        return retVal;
    }
}
