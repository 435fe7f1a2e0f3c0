/*
 * Maps the SSO login data to a table row: the provider name, the identifier, the profile details,
 * an active flag and an info text. Only ssoIdentifier is encrypted, using the same PwEncrypt steps
 * as the passwords in ApplicationInfo. All other fields are stored as they are.
 */
package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;

import de.dravirix.app.utils.PwEncrypt;

public class SSOLoginData {

	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String ssoProvider;	
	
	@DatabaseField
	private String ssoIdentifier;
	
	@DatabaseField
	private String ssoEmail;
	
	@DatabaseField
	private String ssoLastname;
	
	@DatabaseField
	private String ssoFirstname;
	
	@DatabaseField
	private String ssoGender;
	
	@DatabaseField
	private boolean isSSOActive;
	
	@DatabaseField		
	private String loginInfoText;
	
	public String getLoginInfoText() {
		return loginInfoText;
	}
	public void setLoginInfoText(String loginInfoText) {
		this.loginInfoText = loginInfoText;
	}
	public boolean isSSOActive() {
		return this.isSSOActive;
	}
	public void setSSOActive(boolean isActive) {
		this.isSSOActive = isActive;
	}
	public String getSsoProvider() {
		return ssoProvider;
	}
	
	public void setSsoProvider(String ssoProvider) {
		this.ssoProvider = ssoProvider;
	}
	
	/**
	 * Converts the stored String back into bytes and decrypts it, so callers get the plain
	 * identifier. Null is returned as null.
	 */
	public String getSsoIdentifier() {
		if(ssoIdentifier != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			return pwEncrypt.decryptPassword(ssoIdentifier.getBytes());
		}
		else {
			return ssoIdentifier;
		}
	}
	
	
	/**
	 * Encrypts the identifier before storing it, wrapped in a String for the text column. Null is
	 * stored as null.
	 */
	public void setSsoIdentifier(String ssoIdentifier) {
		if(ssoIdentifier != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			this.ssoIdentifier = new String(pwEncrypt.encryptPassword(ssoIdentifier));
		}
		else {
			this.ssoIdentifier = ssoIdentifier;
		}
	}
	
	public String getSsoEmail() {
		return ssoEmail;
	}
	
	public void setSsoEmail(String ssoEmail) {
		this.ssoEmail = ssoEmail;		
	}

	public String getSsoLastname() {
		return ssoLastname;
	}
	
	public void setSsoLastname(String ssoLastname) {
		this.ssoLastname = ssoLastname;
	}
	
	public String getSsoFirstname() {
		return ssoFirstname;
	}
	
	public void setSsoFirstname(String ssoFirstname) {
		this.ssoFirstname = ssoFirstname;
	}
	
	public String getSsoGender() {
		return ssoGender;
	}
	public void setSsoGender(String ssoGender) {
		this.ssoGender = ssoGender;
	}
	
}
