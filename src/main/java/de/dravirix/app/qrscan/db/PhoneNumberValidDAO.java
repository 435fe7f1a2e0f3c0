/*
 * Stores PhoneNumberValid rows, each a phone number with a signature. saveValidPhoneNumberRx works
 * as an upsert keyed on the phone value: it updates the signature of a matching row or creates a
 * new one, then emits the full table. Both Rx methods run their queries only when subscribed.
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
import java.util.List;

public class PhoneNumberValidDAO extends BaseDaoImpl<PhoneNumberValid, Integer> {
    private static final String TAG = PhoneNumberValidDAO.class.getSimpleName();

    public PhoneNumberValidDAO(ConnectionSource connectionSource, Class<PhoneNumberValid> logClass) throws SQLException {
        super(connectionSource, logClass);
    }

    /**
     * Picks the row with the highest id. It returns null for an empty table or when the query
     * throws.
     */
    public PhoneNumberValid getLastRecordSet() {
        try {
            List<PhoneNumberValid> logs = queryBuilder().orderBy("id", false)
                    .limit(1L)
                    .query();
            if (logs != null && logs.size() > 0) {
                return logs.get(0);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Emits every stored row as a single list. A query exception reaches the subscriber through
     * onError.
     */
    public Flowable<List<PhoneNumberValid>> getAllAddressesRx() {
        return Flowable.create((FlowableEmitter<List<PhoneNumberValid>> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            emitter.onNext(queryForAll());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<List<PhoneNumberValid>> saveValidPhoneNumberRx(PhoneNumberValid phoneNumberValid) {
        return Flowable.create((FlowableEmitter<List<PhoneNumberValid>> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            // The match is a linear scan over all rows. It calls equals on the incoming phone, so
            // phoneNumberValid.phone must not be null.
            List<PhoneNumberValid> phoneNumbers = queryForAll();
            boolean isSaved = false;
            for (PhoneNumberValid phonenumber : phoneNumbers) {
                // Only the first row with an equal phone is updated, because of the break. For
                // example, with stored phones A and B, saving B with a new signature changes B's
                // signature. Saving C creates a row, and the emitted list is A, B, C.
                if (phoneNumberValid.phone.equals(phonenumber.phone)) {
                    phonenumber.signature = phoneNumberValid.signature;
                    // A row count other than 1 is only logged. The method still emits the table
                    // afterward.
                    if (update(phonenumber) != 1) {
                        Log.e(TAG, "Update validate Number " + phonenumber);
                    }
                    isSaved = true;
                    break;
                }
            }
            if (!isSaved) {
                if (create(phoneNumberValid) != 1) {
                    Log.e(TAG, "create failed " + phoneNumberValid);
                }
            }
            emitter.onNext(queryForAll());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public boolean clearTable() {
        boolean retVal = false;
        try {
            TableUtils.clearTable(connectionSource, PhoneNumberValid.class);
            retVal = true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
        }
        return retVal;
    }
}
