package de.dravirix.app.qrscan.utils;

import android.util.Patterns;

/**
 * Checks an e-mail address the visitor typed in.
 */
public class ValidateEmail {

    /**
     * True for a non-empty address of the form name@domain.tld; null or blank is not valid.
     */
    public static boolean validateEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }
}
