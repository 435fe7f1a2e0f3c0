/*
 * Generic ORMLite DAO for tables whose rows extend AddressBase, keyed by Integer ids. Lookups
 * catch their errors, log them and return null. The Flowable methods run one DAO call only when
 * subscribed and pick no scheduler, so the caller chooses the thread. resetEventInfosInBackground
 * instead subscribes itself on the io scheduler and returns at once. Its cast to AddressBase means
 * T must be an AddressBase subclass whenever that method is used.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

public class AddressBaseDAO<T> extends BaseDaoImpl<T, Integer> {

    private static final String TAG = AddressBaseDAO.class.getSimpleName();

    /**
     * Creates a new instance
     */
    public AddressBaseDAO(ConnectionSource connectionSource, Class<T> clazz) throws SQLException {
        super(connectionSource, clazz);
    }

    /**
     * Orders by id descending and limits to one row, so it returns the row with the highest id; an
     * empty table or a logged query error both give null.
     */
    public T getLastRecordSet()  {
        try {
            final List<T> queryForFirst = this.queryBuilder()
                    .orderBy("id", false)
                    .limit(1L)
                    .query();
            if (queryForFirst != null && queryForFirst.size() > 0) {
                return (T) queryForFirst.get(0);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Looks up a row by primary key; null means either no such id or a logged failure, and callers
     * cannot tell the two apart.
     */
    public T getAddressId(int idArg) {
        try {
            List<T> selectedStudents = this.queryBuilder().where().idEq(idArg).query();
            if (selectedStudents != null && selectedStudents.size() > 0) {
                return (T) selectedStudents.get(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getAddressId " + idArg, e);
        }
        return null;
    }

    /**
     * Emits the number of rows deleted, which is 0 if the id was absent, then completes; an
     * SQLException thrown inside the lambda reaches the subscriber through onError.
     */
    public Flowable<Integer> deleteByIdRx(int id) {
        return Flowable.create(emitter -> {
            // Skips the database work if the subscriber cancelled before the source ran.
            if (emitter.isCancelled()) return;
            emitter.onNext(this.deleteById(id));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<Long> countOfRx() {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;
            emitter.onNext(this.countOf());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Emits the whole table as one list; false in orderBy means descending on firstAddress.
     */
    public Flowable<List<T>> getAllAddressesRx() {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;
            emitter.onNext(this.queryBuilder().orderBy("firstAddress", false).query());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Clears seven event fields on every row with one update per row. Errors are logged by
     * doOnError and then dropped by the empty error consumer, so a failure mid-loop leaves earlier
     * rows updated, later rows untouched, and nothing reported to the caller.
     */
    public void resetEventInfosInBackground() {
        Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;
            List<T> addressses = this.queryForAll();
            for (T rawAddress : addressses) {
                AddressBase address = (AddressBase) rawAddress;
                address.setTicketBarcode(null);
                address.setSeat(null);
                address.setEntrance(null);
                address.setArea(null);
                address.setRow(null);
                address.setSingleSeat(null);
                address.setAddition(null);
                this.update(rawAddress);
            }
            // The value is ignored by the subscriber; it only marks that the loop finished.
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnError(ex -> Log.e(TAG, "rest event infos", ex))
                .subscribe(ignored -> { }, ex -> { });

    }
}
