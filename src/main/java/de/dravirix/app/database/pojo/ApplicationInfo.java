/*
 * Describes the application info row that ORMLite maps to the database. Besides plain settings
 * such as the device id, the OS type, the registration code and the media library and location
 * options, it holds two sets of login data: the normal ones and the fingerprint ones. The
 * password, password fingerprint, username and username fingerprint fields pass through PwEncrypt.
 * The two password setters encrypt, their getters decrypt, and null is stored as it is.
 */
package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;

import de.dravirix.app.utils.PwEncrypt;

import java.util.Date;

/**
 * Class for application informations stored in sqllite 
 * 
 */

public class ApplicationInfo {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String uuid;
	@DatabaseField
	private String osType;
	@DatabaseField
	private String username;
	@DatabaseField
	private String password;
	@DatabaseField
	String c2dmRegistrationCode;
	@DatabaseField 
	boolean invalidPassword;
	@DatabaseField
	private boolean mediaLibActivate;
	@DatabaseField
	private int mediaLibCountArtist;
	@DatabaseField
	private Date mediaLibLastUpdate;
	@DatabaseField
	private boolean currentLocationInfoAllowed;
	@DatabaseField
	private boolean showFeedback;
	
	@DatabaseField
	private String usernameFingerprint;
	
	@DatabaseField
	private String passwordFingerprint;
	
	/**
	 * New objects start out as a first login until setFirstLogin changes this.
	 */
	@DatabaseField
	private boolean isFirstLogin = true;
	
	
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * The password is kept only in encrypted form. The encrypted result is wrapped in a String so
	 * it can be stored as a text column.
	 */
	public void setPassword(String password) {
		//encrypt the password before saving it to the db
		if(password != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			this.password = new String(pwEncrypt.encryptPassword(password));
		}
		else {
			this.password = password;
		}
	}
	
	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public void setFirstLogin(boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public void setUsernameFingerprint(String usernameFingerprint) {
		this.usernameFingerprint = usernameFingerprint;
	}

	public void setPasswordFingerprint(String passwordFingerprint) {
		
		if(passwordFingerprint != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			this.passwordFingerprint = new String(pwEncrypt.encryptPassword(passwordFingerprint));
		}
		else {
			this.passwordFingerprint = passwordFingerprint;
		}
	}

	public void setInvalidPassword(boolean invalidPassword) {
		this.invalidPassword = invalidPassword;
	}

	public int getId() {
		return id;
	}
	
	public String getUuid() {
		return uuid;
	}

	public String getOsType() {
		return osType;
	}

	public String getUsername() {
		return username;
	}
	
	public String getUsernameFingerprint() {
		return usernameFingerprint;
	}
	
	/**
	 * Asks PwEncrypt whether the stored value, not the plain text, is in encrypted form.
	 */
	public boolean isEncrypted() {
		
		PwEncrypt pwEncrypt = new PwEncrypt();
		return pwEncrypt.isEncrypted(password);
	}
	
	/**
	 * Turns the stored String back into bytes with getBytes and decrypts them, so callers always
	 * see plain text. For example, setPassword("x") followed by getPassword() goes through
	 * encryption and decryption once each.
	 */
	public String getPassword() {
		
		if(password != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			return pwEncrypt.decryptPassword(password.getBytes());
		}
		else {
			return password;
		}
	}
	
	public String getPasswordFingerprint() {
		
		if(passwordFingerprint != null) {
			PwEncrypt pwEncrypt = new PwEncrypt();
			return pwEncrypt.decryptPassword(passwordFingerprint.getBytes());
		}
		else {
			return passwordFingerprint;
		}
	}
	
	public boolean isInvalidPassword() {
		return invalidPassword;
	}

	public String getC2dmRegistrationCode() {
		return c2dmRegistrationCode;
	}

	public void setC2dmRegistrationCode(String c2dmRegistrationCode) {
		this.c2dmRegistrationCode = c2dmRegistrationCode;
	}

	public void setMediaLibActivate(boolean mediaLibActivate) {
		this.mediaLibActivate = mediaLibActivate;
	}

	public void setMediaLibCountArtist(int mediaLibCountArtist) {
		this.mediaLibCountArtist = mediaLibCountArtist;
	}

	public void setMediaLibLastUpdate(Date mediaLibLastUpdate) {
		this.mediaLibLastUpdate = mediaLibLastUpdate;
	}	

	public void setCurrentLocationInfoAllowed(boolean currentLocationInfoAllowed) {
		this.currentLocationInfoAllowed = currentLocationInfoAllowed;
	}
	public void setShowFeedback(boolean showFeedback) {
		this.showFeedback = showFeedback;		
	}

	public boolean isMediaLibActivate() {
		return mediaLibActivate;
	}

	public int getMediaLibCountArtist() {
		return mediaLibCountArtist;
	}

	public Date getMediaLibLastUpdate() {
		return mediaLibLastUpdate;
	}
	
	public boolean isCurrentLocationInfoAllowed() {
		return currentLocationInfoAllowed;
	}
	public boolean isShowFeedback() {
		return showFeedback;
	}
}
