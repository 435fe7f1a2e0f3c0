/*
 * Checks phone-number input in a TextInputLayout as the user types and reports the result on the
 * event bus. afterTextChanged picks the check by view id and calls matchPhoneNumber when the
 * scanned code's flags ask for SMS validation. It then sets the layout's error text and end icon
 * and posts a ValidateActionEvent. matchPhoneNumber tests the number against the pattern and,
 * unless matchOnly is set, against the shared list of known numbers, storing the matching
 * signature as the view's tag. updatePhoneNumberValid can swap that list between text changes.
 */
package de.dravirix.app.qrscan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ValidateActionEvent;
import de.dravirix.app.bus.ValidatePhoneNumberActionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.PhoneNumberValid;
import de.dravirix.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class PhoneNumberValidTextWatcher implements TextWatcher {
  private static final String TAG = PhoneNumberValidTextWatcher.class.getSimpleName();

  private Pattern pattern;

  /**
   * A plus sign followed by 7 to 17 digits over the whole text: "+1234567" matches, while
   * "+123456" and "+49 123" do not.
   */
  private String PHONE_PATTERN = "^(\\+\\d{7,17})$";

  @Inject
  L10NService l10NService;
  @Inject
  RxBus bus;
  /**
   * Synchronized list that the constructor and updatePhoneNumberValid copy elements into, so later
   * changes to the caller's list are not seen here.
   */
  List<PhoneNumberValid> phoneNumberValids = Collections.synchronizedList(new ArrayList<>());

  QrBarcodeHelper qrCode;
  boolean editMode;
  boolean matchOnly;

  EditText view;
  TextInputLayout layout;
  boolean valid;

  @Inject
  public PhoneNumberValidTextWatcher(QrBarcodeHelper qrCode,
                                     boolean editMode,
                                     boolean matchOnly,
                                     TextInputLayout layout,
                                     EditText view,
                                     List<PhoneNumberValid> phoneNumberValids) {
    this.qrCode = qrCode;
    this.editMode = editMode;
    this.matchOnly = matchOnly;
    this.view = view;
    this.layout = layout;
    this.phoneNumberValids.addAll(phoneNumberValids);
    // Fills l10NService and bus, which afterTextChanged and matchPhoneNumber both use.
    Injector.INSTANCE.getApplicationComponent().inject(this);
    pattern = Pattern.compile(PHONE_PATTERN, Pattern.CASE_INSENSITIVE);
  }

  /**
   * Clears and refills the existing synchronized list rather than replacing the reference.
   */
  public void updatePhoneNumberValid(List<PhoneNumberValid> phoneNumberValids) {
    this.phoneNumberValids.clear();
    this.phoneNumberValids.addAll(phoneNumberValids);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    valid = true;

    switch (view.getId()) {
      case R.id.phone:
      case R.id.validate_phone:
        final String text = getText(view.getText());
        // Because of short-circuiting, matchPhoneNumber, with its tag reset and bus posts, runs
        // only when the code carries PhoneSMSValidate.
        if (CollectionUtils.containsAny(qrCode.getBarcodeFlagFields(), EnumSet.of(BarcodeFlagField.PhoneSMSValidate)) &&
          !matchPhoneNumber(text)) {

          // Picks the message: a leading plus, digits only and at least 7 characters give the
          // not-validated text, and anything else gives the TAN error. "+123456" passes this test
          // but fails the pattern, so it gets not-validated; "+49a" gets the TAN error.
          boolean notValid = !text.startsWith("+");
          if (!notValid) {
            for (int i = 1; i < text.length(); i++) {
              if (!Character.isDigit(Character.valueOf(text.charAt(i))))
                notValid = true;
            }
          }

          if (!notValid && text.length() >= 7) {
            layout.setError(l10NService.getString("ux_checkin_validate_not_validated"));
          } else {
            layout.setError(l10NService.getString("ux_checkin_validate_phone_tan_error"));
          }
          layout.setEndIconVisible(false);

          valid = false;
        } else {
          // With matchOnly the not-validated text is set even on a match; outside edit mode the
          // block below clears it again because valid is true.
          if (matchOnly)
            layout.setError(l10NService.getString("ux_checkin_validate_not_validated"));
          else
            layout.setError(null);
          layout.setEndIconVisible(true);
          valid = true;
        }
        break;
      default:
        valid = false;
        break;
    }

    // In edit mode the event always carries true, whatever the check found.
    if (editMode) {
      bus.post(new ValidateActionEvent(true));
    } else {
      if (valid) {
        layout.setError(null);
        layout.setEndIconVisible(true);
      }
      bus.post(new ValidateActionEvent(valid));
    }
  }

  /**
   * Resets the view tag, then returns the pattern result alone in matchOnly mode. Otherwise a
   * pattern match must also equal a known phone exactly. Each equal entry sets the tag to its
   * signature and posts its own event, so with duplicates the last signature remains. If no entry
   * is equal, an event with null is posted; a failed pattern posts nothing.
   */
  private boolean matchPhoneNumber(String phone) {
    // Empty input returns before the tag is reset.
    if (StringUtil.isEmpty(phone)) return false;
    boolean match = false;
    Matcher matcher = pattern.matcher(phone);
    match = matcher.matches();
    view.setTag(null);
    if (matchOnly)
      return match;
    if (match) {
      match = false;
      for (PhoneNumberValid phoneNumberValid : phoneNumberValids) {
        if (phone.equals(phoneNumberValid.getPhone())) {
          view.setTag(phoneNumberValid.getSignature());
          bus.post(new ValidatePhoneNumberActionEvent(phoneNumberValid));
          match = true;
        }
      }
      if (!match)
        bus.post(new ValidatePhoneNumberActionEvent(null));
    }

    return match;
  }

  /**
   * A null editable yields null.
   */
  private String getText(Editable editable) {
    String text = null;
    if (editable != null) {
      text = editable.toString();
    }
    return text;
  }
}
