/*
 * Holds the contact details of one approveloanaddress@adc row as twelve Strings that start empty.
 * They are bankCode and loanID, home, mobile and office phones, an office name, and separate home
 * and office address, tumbon and zip code fields. ApproveloanBean uses the same bankCode and
 * loanID names, though nothing here ties the two beans together. copy gives an independent
 * duplicate of all twelve values.
 */
package layout.bean.adc;

// Bean of one approveloanaddress@adc row: one String per layout field.
public class ApproveloanaddressBean {
	private String bankCode = "";
	private String loanID = "";
	/**
	 * Phone numbers are Strings, so leading zeros and separators such as those in "02-000-0000"
	 * are kept unchanged; nothing normalises them.
	 */
	private String homePhone = "";
	private String mobilePhone = "";
	private String officePhone = "";
	private String officeName = "";
	private String homeAddress = "";
	private String homeTumbon = "";
	/**
	 * Zip codes are text as well, so "01000" keeps its leading zero, which a numeric field would
	 * lose.
	 */
	private String homeZipCode = "";
	private String officeAddress = "";
	private String officeTumbon = "";
	private String officeZipCode = "";

	public static ApproveloanaddressBean newInstance() {
		return new ApproveloanaddressBean();
	}

	/**
	 * Copies the twelve references into a new bean, and String immutability keeps the two beans
	 * independent afterwards.
	 */
	public ApproveloanaddressBean copy() {
		ApproveloanaddressBean b = new ApproveloanaddressBean();
		b.bankCode = bankCode;
		b.loanID = loanID;
		b.homePhone = homePhone;
		b.mobilePhone = mobilePhone;
		b.officePhone = officePhone;
		b.officeName = officeName;
		b.homeAddress = homeAddress;
		b.homeTumbon = homeTumbon;
		b.homeZipCode = homeZipCode;
		b.officeAddress = officeAddress;
		b.officeTumbon = officeTumbon;
		b.officeZipCode = officeZipCode;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getLoanID() {
		return loanID;
	}

	public void setLoanID(String loanID) {
		this.loanID = loanID;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public String getHomeTumbon() {
		return homeTumbon;
	}

	public void setHomeTumbon(String homeTumbon) {
		this.homeTumbon = homeTumbon;
	}

	public String getHomeZipCode() {
		return homeZipCode;
	}

	/**
	 * Home and office fields are independent: setting homeZipCode leaves officeZipCode untouched,
	 * and no method copies one address onto the other.
	 */
	public void setHomeZipCode(String homeZipCode) {
		this.homeZipCode = homeZipCode;
	}

	public String getOfficeAddress() {
		return officeAddress;
	}

	public void setOfficeAddress(String officeAddress) {
		this.officeAddress = officeAddress;
	}

	public String getOfficeTumbon() {
		return officeTumbon;
	}

	public void setOfficeTumbon(String officeTumbon) {
		this.officeTumbon = officeTumbon;
	}

	public String getOfficeZipCode() {
		return officeZipCode;
	}

	public void setOfficeZipCode(String officeZipCode) {
		this.officeZipCode = officeZipCode;
	}
}
