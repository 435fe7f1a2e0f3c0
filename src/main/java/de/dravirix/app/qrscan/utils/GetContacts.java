/*
 * Reads every contact from the device's contacts provider and fetches each one as a vCard through
 * its lookup key. Each vCard is parsed with ez-vcard, and its name, one phone number, one postal
 * address and one email address are mapped into an Address. The country name is matched against
 * the Country list given to the constructor, and for German addresses a leading house number is
 * moved behind the street. Unreadable contacts are skipped, and an exception ends the scan while
 * keeping the addresses collected so far.
 */
package de.dravirix.app.qrscan.utils;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.forms.Country;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Email;
import ezvcard.property.Telephone;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class GetContacts {
    private static final String TAG = "GetContacts";
    private static boolean VERBOSE_DEBUG;
    ArrayList<Country> countryItems;

    public GetContacts(ArrayList<Country> countryItems) {
        this.countryItems = countryItems;
    }

    /**
     * Returns an empty list when the query gives no cursor or no rows; a failure is logged rather
     * than thrown.
     */
    public List<Address> getContactsFromPhone(ContentResolver resolver) {
        List<Address> addressList = new ArrayList<Address>();

        Cursor contactsCursor = null;

        try {
            contactsCursor =
                    resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            if (contactsCursor != null) {
                contactsCursor.moveToPosition(0);
            }

            if (contactsCursor != null && contactsCursor.getCount() > 0) {
                contactsCursor.moveToFirst();
                for (int i = 0; i < contactsCursor.getCount(); i++) {
                    // Reads the vCard before the cursor moves, so the lookup key comes from the
                    // current row.
                    String vcard = getVcardAsString(resolver, contactsCursor);

                    // Advancing here, before the emptiness check, moves to the next row even when
                    // continue skips this contact.
                    contactsCursor.moveToNext();

                    if (StringUtil.isEmpty(vcard)) {
                        continue;
                    }

                    // Only the first vCard found in the text is used.
                    VCard vCard = Ezvcard.parse(vcard).first();

                    if (vCard != null) {
                        Address address = new Address();

                        if (vCard.getStructuredName() != null) {
                            address.setLastName(vCard.getStructuredName().getFamily());
                            address.setFirstName(vCard.getStructuredName().getGiven());
                        }

                        List<Telephone> telephones = vCard.getTelephoneNumbers();
                        if (telephones != null) {
                            String cellPhone = null;
                            String workPhone = null;
                            String homePhone = null;
                            String otherPhone = null;

                            // Within each type the last number wins. A type other than CELL, WORK
                            // or HOME fills otherPhone, and numbers with no type are ignored.
                            for (Telephone tel : telephones) {
                                if (!tel.getTypes().isEmpty()) {
                                    for (TelephoneType type : tel.getTypes()) {
                                        if (TelephoneType.CELL.equals(type) && StringUtil.isNotEmpty(tel.getText())) {
                                            cellPhone = tel.getText();
                                        } else if (TelephoneType.WORK.equals(type) && StringUtil.isNotEmpty(tel.getText())) {
                                            workPhone = tel.getText();
                                        } else if (TelephoneType.HOME.equals(type) && StringUtil.isNotEmpty(tel.getText())) {
                                            homePhone = tel.getText();
                                        } else {
                                            otherPhone = tel.getText();
                                        }
                                    }
                                }
                            }

                            // Priority is cell, then home, then other, then work; if nothing was
                            // found, setPhone receives null.
                            if (cellPhone != null) {
                                address.setPhone(cellPhone);
                            } else if (homePhone != null) {
                                address.setPhone(homePhone);
                            } else if (otherPhone != null) {
                                address.setPhone(otherPhone);
                            } else {
                                address.setPhone(workPhone);
                            }
                        }

                        List<ezvcard.property.Address> addresses = vCard.getAddresses();
                        if (addresses != null && addresses.size() > 0) {
                            int index = 0;
                            int typeIndex = 0;

                            // typeIndex ends at the last address marked HOME, or stays 0 so that
                            // the first address is used. For example, types [WORK], [HOME], [HOME]
                            // give index 2.
                            for (ezvcard.property.Address homeAddress : addresses) {
                                for (AddressType type : homeAddress.getTypes()) {
                                    if (AddressType.HOME.equals(type)) {
                                        typeIndex = index;
                                    }
                                }
                                index++;
                            }
                            
                            ezvcard.property.Address Address = addresses.get(typeIndex);
                            // The country is resolved first because the street rewrite depends on
                            // its code.
                            String countryCode = mapCountryCode(Address.getCountry());
                            address.setCountry(countryCode);
                            address.setStreet(switchNumberStreet4Germany(Address.getStreetAddress(), countryCode));
                            address.setZip(Address.getPostalCode());
                            address.setCity(Address.getLocality());
                        }

                        List<Email> dummyEmails = vCard.getEmails();
                        if (dummyEmails != null && !dummyEmails.isEmpty()) {
                            String homeMail = null;
                            String workMail = null;

                            // An address typed HOME is preferred over one typed WORK; addresses
                            // with neither type are not taken, so the email can stay null.
                            for (Email mail : dummyEmails) {
                                for (EmailType type : mail.getTypes()) {
                                    if (EmailType.HOME.equals(type)) {
                                        homeMail = mail.getValue();
                                    } else if (EmailType.WORK.equals(type)) {
                                        workMail = mail.getValue();
                                    }
                                }
                            }

                            address.seteMail(homeMail != null ? homeMail : workMail );
                        }

                        addressList.add(address);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Read vCard", e);
        } finally {
            // Closing the cursor in finally releases it on normal and failed runs alike.
            if (contactsCursor != null) {
                contactsCursor.close();
            }
        }

        return addressList;
    }

    /**
     * For German addresses, moves a leading house number behind the street name.
     */
    String switchNumberStreet4Germany(String streetAndNr, String countryCode) {
        if (StringUtil.isEmpty(streetAndNr) || StringUtil.isEmpty(countryCode)) {
            return streetAndNr;
        }

        if (!"DE".equals(countryCode)) {
            return streetAndNr;
        }

        // For "DE", "12 Hauptstraße" becomes "Hauptstraße 12" and "5 Am Markt" becomes "Am Markt
        // 5", with runs of whitespace collapsed to single spaces. Text with one token, or whose
        // first token doesn't start with a digit, is returned unchanged.
        String[] split = streetAndNr.trim().split("[\\s]+");
        if (split.length > 1) {
            char c = split[0].charAt(0);
            if (Character.isDigit(c)) {
                String street = "";
                for (int i = 1; i < split.length; i++) {
                    street += split[i] + " ";
                }

                streetAndNr = street + split[0]; // switch Number and Streetname
            }
        }
        return streetAndNr;
    }

    /**
     * Compares the trimmed, lowercased name with each lowercased Country name, so "germany "
     * matches "Germany"; an empty name or no match gives "DE".
     */
    private String mapCountryCode(String country) {
        if (StringUtil.isEmpty(country)) {
            return "DE"; // default to "DE" if no country is set
        }

        String deviceCountry = country.trim().toLowerCase();

        for (Country c : countryItems) {
            String cName = c.getCountry().toLowerCase();

            if (deviceCountry.equals(cName)) {
                return c.getCode();
            }
        }

        return "DE";
    }

    private String getVcardAsString(ContentResolver resolver, Cursor cursor) {
        // The lookup key from this column, appended to the vCard URI, points at this contact's
        // vCard.
        String lookupKey = cursor.getString(cursor.getColumnIndex("lookup"));
        Uri fdUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
        AssetFileDescriptor fd = null;
        try {
            fd = resolver.openAssetFileDescriptor(fdUri, "r");
            FileInputStream fis = fd.createInputStream();
            // Reads the whole stream; the string uses the platform default charset.
            ByteArrayOutputStream bvcard = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                bvcard.write(buffer, 0, n);
            }
            return new String(bvcard.toByteArray());
        } catch (Exception e) {

        } finally {
            if (fd != null)
                try {
                    fd.close();
                } catch (Exception e) {
                    Log.e(TAG, "close vcard", e);
                }
        }
        // Reached when opening or reading fails; the caller skips contacts whose text is empty.
        return "";
    }
}
