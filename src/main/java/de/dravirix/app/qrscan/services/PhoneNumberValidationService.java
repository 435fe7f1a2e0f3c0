/*
 * Keeps an in-memory copy of validated phone numbers and their signatures, loaded from the
 * database on the io scheduler and delivered on the main scheduler. loadValidPhoneNumberRx reloads
 * the list. addValidatedPhoneNumberRx saves one entry and replaces the copy with the list that the
 * save emits. updatePhoneNumberValidsList replaces the copy directly, and getPhoneSignature looks
 * numbers up in whatever copy is current.
 */
package de.dravirix.app.qrscan.services;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.db.PhoneNumberValid;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PhoneNumberValidationService {
    private static final String TAG = PhoneNumberValidationService.class.getSimpleName();
    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;

    /**
     * Each handle is disposed before a new request of the same kind, so a newer call cancels a
     * still-pending older one and only the latest result reaches the list.
     */
    private Disposable subscribe;
    private Disposable updateSubscribe;

    /**
     * Each single call on the list is synchronized. Every refresh, however, runs clear and addAll
     * as two calls, so a reader between them sees an empty list.
     */
    private List<PhoneNumberValid> phoneNumberValids = Collections.synchronizedList(new ArrayList<>());

    @Inject
    public PhoneNumberValidationService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public void loadValidPhoneNumberRx() {
        try {
            if (subscribe != null) {
                subscribe.dispose();
                subscribe = null;
            }
            subscribe = addressDatabaseServiceJ256.getPhoneNumberValidDAO().getAllAddressesRx()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(phoneNumberValidList -> {
                        phoneNumberValids.clear();
                        phoneNumberValids.addAll(phoneNumberValidList);
                    }, e -> Log.e(TAG, "upload valid PhoneNumbers", e));
        } catch (Exception e) {
            Log.e(TAG, "loadValidPhoneNumberRx", e);
        }
    }

    public void addValidatedPhoneNumberRx(PhoneNumberValid phoneNumberValid) {
        try {
            if (updateSubscribe != null) {
                updateSubscribe.dispose();
                updateSubscribe = null;
            }
            updateSubscribe = addressDatabaseServiceJ256.getPhoneNumberValidDAO().saveValidPhoneNumberRx(phoneNumberValid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(phoneNumberValidList -> {
                        phoneNumberValids.clear();
                        phoneNumberValids.addAll(phoneNumberValidList);
                    }, e -> Log.e(TAG, "upload valid PhoneNumbers", e));
        } catch (Exception e) {
            Log.e(TAG, "loadValidPhoneNumberRx", e);
        }
    }

    public void updatePhoneNumberValidsList(List<PhoneNumberValid> valids) {
        phoneNumberValids.clear();
        phoneNumberValids.addAll(valids);
    }

    /**
     * Returns the live shared list, not a copy, so later reloads change what the caller holds.
     */
    public List<PhoneNumberValid> getPhoneNumberValids() {
        return phoneNumberValids;
    }

    /**
     * Scans the list for an exact, case-sensitive match, and with duplicates the first match wins.
     * Null or empty input, or no match, gives null.
     */
    public String getPhoneSignature(String phone) {
        if (StringUtil.isEmpty(phone)) return null;
        for (PhoneNumberValid valid : phoneNumberValids) {
            if (phone.equals(valid.getPhone())) {
                return valid.getSignature();
            }
        }
        return null;
    }


}
