/*
 * Holds seven forwardbook values, including sendDate and status, as Strings that start at "".
 * Nothing here parses the date or limits status to a set of codes.
 */
package layout.bean.cunderwrite;

// Bean of one region_forwardbook@cunderwrite row: one String per layout field.
public class Region_forwardbookBean {
	private String regionCode = "";
	private String yyyy = "";
	private String bookNo = "";
	private String sendDate = "";
	private String policyType = "";
	private String status = "";
	private String userID = "";

	public static Region_forwardbookBean newInstance() {
		return new Region_forwardbookBean();
	}

	/**
	 * Copies every field, userID included, into a new bean, and because the values are immutable
	 * Strings, the two beans can then be changed independently.
	 */
	public Region_forwardbookBean copy() {
		Region_forwardbookBean b = new Region_forwardbookBean();
		b.regionCode = regionCode;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.sendDate = sendDate;
		b.policyType = policyType;
		b.status = status;
		b.userID = userID;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * Stores the argument unchanged, as all setters here do, so a null replaces the "" default and
	 * getUserID then returns null.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
