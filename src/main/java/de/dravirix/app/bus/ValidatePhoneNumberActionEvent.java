/*
 * Bus event that wraps one PhoneNumberValid value, set in the constructor and exposed read-only
 * through its getter.
 */
package de.dravirix.app.bus;

import de.dravirix.app.qrscan.db.PhoneNumberValid;

public class ValidatePhoneNumberActionEvent implements RxBus.Event {

    final PhoneNumberValid phoneNumberValid;

    public ValidatePhoneNumberActionEvent(PhoneNumberValid phoneNumberValid) {
        this.phoneNumberValid = phoneNumberValid;
    }

    public PhoneNumberValid getPhoneNumberValid() {
        return phoneNumberValid;
    }

    @Override
    public String getEventInfo() {
        // String concatenation calls the wrapped value's toString, and a null value prints as null
        // rather than failing.
        return getClass().getSimpleName() + ", " + phoneNumberValid;
    }

}
