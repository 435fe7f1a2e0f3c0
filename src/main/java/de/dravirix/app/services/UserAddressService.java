/*
 * Holds the user's address data, which comes from two sources: an address fetched from the server
 * for a barcode, and up to ten addresses or ticket entries parsed from in-app navigation
 * parameters. loadAddress first runs a login through LoginService and, only on a ServiceResult
 * with code 0, calls loadData, which posts the barcode through DataLoader and stores the built
 * Address in the address field. In-app addresses take priority: while that list is non-empty,
 * loadAddress only clears address. mergeExistingAddress copies seat and ticket barcode from the
 * in-app list onto a caller's list by position. Before each request, the previous Disposable of
 * the same kind is disposed, so at most one login and one data request run at a time.
 */
package de.dravirix.app.services;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;
import de.dravirix.app.qrscan.utils.SeatInfoHelper;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserAddressService {
	private static final String TAG = "UserAddressService";

	@Inject
	StateService stateService;
	@Inject
	DataLoader dataLoader;
	@Inject
	LoginService loginService;
	@Inject
	ContextService contextService;
	@Inject
	PhoneNumberValidationService phoneNumberValidationService;
	@Inject
	L10NService l10NService;

	/**
	 * Result of the latest server load; null until loadData succeeds, and set back to null when a
	 * load starts, when a load fails, or by resetAddress.
	 */
	Address address;
	/**
	 * Login request started by loadAddress; disposed before each new one.
	 */
	private Disposable subscribe;
	/**
	 * Data request started by loadData; disposed the same way before each new one.
	 */
	private Disposable subscribe2;
	/**
	 * Filled by saveInAppNavigationAddressesOrBarcode, which only appends;
	 * clearInAppNvigationAddresses is what empties it.
	 */
	List<Address> inAppAddresses = new ArrayList<>();
	/**
	 * True only while every parsed entry is ticket-info-only; it starts true, so hasOnlyTicketInfo
	 * forces it to false when the list is empty.
	 */
	boolean onlyTicketInfo = true;
    /**
     * A navigation code starting with "T|" or "F|", kept until clearBarcode or the next parse
     * without such a code.
     */
    String barcode = null;

	@Inject
	public UserAddressService() {
		// Fills the @Inject fields from the application component at construction, so an instance
		// made with new also gets its services.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	public void loadAddress(final String barcode) {

		// Not logged in, or a null or empty barcode: any earlier address is dropped and no request
		// starts.
		if (!stateService.isLoggedIn() || !StringUtil.isNotEmpty(barcode)) {
			resetAddress();
			return;
		}

		//if inApp addresses exists there have priority
		if (!inAppAddresses.isEmpty()) {
			resetAddress();
			return;
		}

		// Cancels a login still running so its callback cannot start a second load, and clears the
		// old address so getAddress returns null until the new one arrives.
		disposeSub();
		address = null;

		// doLogin runs on the io scheduler and results come back on Log.androidMainScheduler();
		// loadData is called only for a ServiceResult with code 0, any other result is ignored and
		// errors are only logged.
		subscribe = loginService.doLogin(true, null, true)
				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler())
				.subscribe(o -> {
					if (o instanceof ServiceResult && ((ServiceResult) o).getCode() == 0) {
						loadData(barcode);
					}
				}, e -> {
					Log.e(TAG, "load address", e);
				});
	}

	public void saveInAppNavigationAddressesOrBarcode(Map<String, Object> params) {
		if (params == null || params.isEmpty()) {
			return;
		}

		String code = (String) params.get("code");
		if (StringUtil.isNotEmpty(code) && (code.startsWith("T|") || code.startsWith("F|"))) {
			barcode = code;
			return;
		}

		// Reset before parsing so the flag reflects this call's entries, and barcode is cleared
		// because these parameters carry entries rather than a code.
		onlyTicketInfo = true;
		barcode = null;
		try {
			// Entries are numbered 1 to 10 with keys n<i>, ti<i> and se<i>; e.g. params {n1: "A",
			// se3: "x"} yield two Address objects, for i=1 and i=3, and the gap at i=2 is skipped.
			for (int i = 1; i <= 10; i++) {
				String n = (String) params.get("n" + i);
				boolean hasTicketInfo = StringUtil.isNotEmpty((String) params.get("ti" + i)) || StringUtil.isNotEmpty((String) params.get("se" + i));
				if (!StringUtil.isEmpty(n) || hasTicketInfo) {
					Address address = new Address(params, i);
					// The signature is computed from the phone only when the parameters did not
					// supply one.
					if (StringUtil.isEmpty(address.getPhoneSignature())) {
						address.setPhoneSignature(phoneNumberValidationService.getPhoneSignature(address.getPhone()));
					}
					// The seat is rebuilt as display text from the entry's seat info model using
					// the localization service.
					address.setSeat(SeatInfoHelper.createSeatInfoStringFromSeatInfoModel(l10NService, address.getSeatInfoModel()));
					inAppAddresses.add(address);
					// One entry with more than ticket info is enough to make hasOnlyTicketInfo
					// false.
					if (!address.isTicketInfoOnly()) {
						onlyTicketInfo = false;
					}
				}
			}
		} catch (Exception e) {
			// A parse failure ends the loop; entries added before it stay in the list.
			Log.e(TAG, "parse InAppLink params", e);
		}
	}

	/**
	 * Pairs the caller's addresses with in-app entries by index: each gets the given flags plus
	 * the seat and ticket barcode of the same-index entry, or null past the end of the in-app
	 * list. Leftover entries become new Address objects appended, so the list must then be
	 * modifiable. E.g. 2 addresses and 3 entries: both are updated from entries 0 and 1 and one
	 * address is added from entry 2; 3 addresses and 1 entry: addresses 1 and 2 get null seat and
	 * barcode.
	 */
	public List<Address> mergeExistingAddress(List<Address> addresses, Long addressFlags, Long entryFlags) {
        int i = 0;

        for (Address address : addresses) {
            String seatInfo = null;
            String ticketBarcode = null;
            if (i < inAppAddresses.size()) {
	            seatInfo = inAppAddresses.get(i).getSeat();
	            ticketBarcode = inAppAddresses.get(i).getTicketBarcode();
            }

            address.setFlags(addressFlags);
            address.setEntryFlags(entryFlags);
            address.setSeat(seatInfo);
            address.setTicketBarcode(ticketBarcode);
            i++;
        }

        if (i < inAppAddresses.size()) {
			for (int j = i; j < inAppAddresses.size(); j++) {
				Address address = new Address(addressFlags, entryFlags);
				address.setSeat(inAppAddresses.get(j).getSeat());
				address.setTicketBarcode(inAppAddresses.get(j).getTicketBarcode());
				addresses.add(address);
			}
        }

        // The list passed in, changed in place.
        return addresses;
	}

	public String getBarcode() {
		return barcode;
	}

	public void clearBarcode() {
		this.barcode = null;
	}

	public List<Address> getInAppNavigationAddresses() {
		// Returns the live list rather than a copy, so changes by the caller affect this service.
		return inAppAddresses;
	}

	public boolean hasInAppAddresses() {
		return inAppAddresses.size() > 0;
	}

	public boolean hasOnlyTicketInfo() {
		// With no entries the flag is forced to false, whatever the last parse left.
		if (inAppAddresses.size() < 1) {
			onlyTicketInfo = false;
		}
		return onlyTicketInfo;
	}

	public void clearInAppNvigationAddresses() {
		inAppAddresses.clear();
		onlyTicketInfo = false;
	}

	public Address getAddress() {
		return address;
	}

	public void resetAddress() {
		address = null;
	}

	private void loadData(String barcode) {
		disposeSub2();
		// Captured once so the start and end log lines measure from the same moment.
		long time = System.currentTimeMillis();

		// postDataToServer runs on io and the response is handled on Log.androidMainScheduler(),
		// the same scheduler as loadAddress's callback.
		subscribe2 = dataLoader.postDataToServer(barcode, null)
				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler())
				.doOnSubscribe(subscription -> Log.logTime(TAG, "Load Address start", time))
				.doOnComplete(() -> Log.logTime(TAG, "Load Address end", time))
				.subscribe(response -> {
					if (response instanceof DataResponse) {
						DataResponse dataResponse = (DataResponse) response;
						if (dataResponse.isOk()) {
							// The data is read as a map of String values by key; a missing key
							// gives null.
							Map<String, Object> map = (Map<String, Object>) dataResponse.getData();
							Address address = new Address();
							address.setFirstName(getFromData(map, "firstName"));
							address.setLastName(getFromData(map, "lastName"));
							address.seteMail(getFromData(map, "email"));
							address.setStreet(getFromData(map, "street"));
							address.setZip(getFromData(map, "zip"));
							address.setCity(getFromData(map, "city"));
							address.setPhone(getFromData(map, "phone"));
							address.setCountry(getFromData(map, "country"));
							// Here the signature is always computed, unlike the in-app path, which
							// keeps a supplied one.
							address.setPhoneSignature(phoneNumberValidationService.getPhoneSignature(address.getPhone()));
							// Only an ok response replaces address; a non-ok response leaves it
							// unchanged.
							this.address = address;
						}
					}
				}, e -> {
					Log.e(TAG, "load address", e);
					// An error clears address so no stale value remains.
					this.address = null;
				});
	}

	private String getFromData(Map<String, Object> data, String key) {
		// A response without data gives an Address whose fields are all null.
		if (data == null) {
			return null;
		}
		return (String) data.get(key);
	}

	private void disposeSub() {
		if (subscribe != null) {
			subscribe.dispose();
			subscribe = null;
		}
	}

	private void disposeSub2() {
		if (subscribe2 != null) {
			subscribe2.dispose();
			subscribe2 = null;
		}
	}
}
