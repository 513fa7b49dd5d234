/*
 * Mutable holder of five text fields, built with newInstance or copy and filled through setters;
 * nothing checks phoneNo, extension or type.
 */
package layout.bean.adc;

// Bean of one dmphoneload@adc row: one String per layout field.
public class DmphoneloadBean {
	/**
	 * All fields default to an empty string, so an unset extension reads as "" rather than null.
	 */
	private String lotID = "";
	private String applicationNo = "";
	private String type = "";
	private String phoneNo = "";
	private String extension = "";

	public static DmphoneloadBean newInstance() {
		return new DmphoneloadBean();
	}

	/**
	 * Assigns all five fields to a new bean. String immutability keeps the copy independent of
	 * later changes to this one.
	 */
	public DmphoneloadBean copy() {
		DmphoneloadBean b = new DmphoneloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.type = type;
		b.phoneNo = phoneNo;
		b.extension = extension;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
