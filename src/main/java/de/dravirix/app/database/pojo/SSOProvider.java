/*
 * Maps an SSO provider, stored by name with a generated id, to a table row. The constant holds a
 * provider name that callers can pass to the constructor.
 */
package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;

public class SSOProvider {
	
	public static String SSOPROVIDER_FACEBOOK = "FACEBOOK";
	
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String providerName;
	
	public SSOProvider(String providerName) {		
		setProviderName(providerName);
	}
	
	/**
	 * ORMLite needs this no-argument constructor to build objects from query results.
	 */
	public SSOProvider() {}		
	
	public String getProviderName() {
		return providerName;
	}
	
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
}
