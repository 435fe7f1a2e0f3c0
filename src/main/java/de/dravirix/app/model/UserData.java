/*
 * Plain account record whose public fields callers fill and read directly, plus three optional
 * country extension objects. Only the IT extension has logic: a check of its tax codes against the
 * customer type.
 */
package de.dravirix.app.model;

/**
 * Diese Klasse beinhaltet die Accountdaten, die einen User bestimmen.
 * Die Daten sind vom Backend vorgegeben.
 */
public class UserData {
    public String customerNo;
    public String firstName;
    public String lastName;
    public String salutation;
    public String userName;
    public String password;
    public String street;
    public String zip;
    public String city;
    public String country;
    public String dateOfBirth;
    public String email;
    public String phone;
    public String company;

    public IT itExtension;
    public BR brExtension;
    public RU ruExtension;


    /**
     * Inner non-static class, as is BR: creating one with new needs an enclosing UserData
     * instance.
     */
    public class RU {
        public Integer extDeliveryAreaId;
        public Integer deliveryAreaId;
        public String additionalAddressField;
        public String additionalAddressField3;
        public String externalRewardNumber;

    }

    public class BR {

        public String district;
        public String cpfCode;
        public String passportId;

    }

    public static class IT {
        private static int FISCAL_CODE_LENGTH = 16;
        private static int VAT_CODE_LENGTH = 11;
        /**
         * 1 = CF
         */
        public Integer customerType;
        public String fiscalCode;
        public String vatCode;
        public String provinceCode;
        public Integer _extProvinceId;
        public Boolean marketingOptIn;
        public Boolean profilingOptIn;

        /**
         * Requires a VAT code of exactly 11 characters when customerType is 2 and a fiscal code of
         * exactly 16 when it is 1; any other type, including null, passes. Example: type 1 with a
         * 15-character fiscal code returns false.
         */
        public boolean validate() {
            if (Integer.valueOf(2).equals(customerType)) {
                if (!hasLength(vatCode, VAT_CODE_LENGTH)) {
                    return false;
                }
            }
            return !Integer.valueOf(1).equals(customerType) || hasLength(fiscalCode, FISCAL_CODE_LENGTH);
        }

        /**
         * A null text always fails.
         */
        private static boolean hasLength(String text, int expectedLength) {
            return text != null && text.length() == expectedLength;
        }
    }
}
