/*
 * Mutable holder of twelve text fields, created with newInstance or copy and changed through
 * setters. Dates, statuses and the year in yyyy are plain strings, so nothing here parses them or
 * limits their values.
 */
package layout.bean.adc;

// Bean of one letterpool@adc row: one String per layout field.
public class LetterpoolBean {
	/**
	 * Every field starts as an empty string, so a fresh bean reads back "" from each getter until
	 * a setter stores another value, null included.
	 */
	private String yyyy = "";
	private String letterNo = "";
	private String letterType = "";
	private String sendToInsuredDate = "";
	private String referenceNo = "";
	private String printStatus = "";
	/**
	 * address1 and address2 are two separate text fields, and nothing splits or joins an address
	 * across them.
	 */
	private String address1 = "";
	private String address2 = "";
	private String receiveDateFromInsured = "";
	private String status = "";
	private String remark = "";
	private String forAr = "";

	public static LetterpoolBean newInstance() {
		return new LetterpoolBean();
	}

	/**
	 * Builds a new bean and assigns all twelve fields in declaration order. Strings are immutable,
	 * so later changes to either bean do not reach the other. A field added to the class must also
	 * be added here, or copies keep its empty default.
	 */
	public LetterpoolBean copy() {
		LetterpoolBean b = new LetterpoolBean();
		b.yyyy = yyyy;
		b.letterNo = letterNo;
		b.letterType = letterType;
		b.sendToInsuredDate = sendToInsuredDate;
		b.referenceNo = referenceNo;
		b.printStatus = printStatus;
		b.address1 = address1;
		b.address2 = address2;
		b.receiveDateFromInsured = receiveDateFromInsured;
		b.status = status;
		b.remark = remark;
		b.forAr = forAr;
		return b;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getLetterType() {
		return letterType;
	}

	public void setLetterType(String letterType) {
		this.letterType = letterType;
	}

	public String getSendToInsuredDate() {
		return sendToInsuredDate;
	}

	public void setSendToInsuredDate(String sendToInsuredDate) {
		this.sendToInsuredDate = sendToInsuredDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getReceiveDateFromInsured() {
		return receiveDateFromInsured;
	}

	public void setReceiveDateFromInsured(String receiveDateFromInsured) {
		this.receiveDateFromInsured = receiveDateFromInsured;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getForAr() {
		return forAr;
	}

	public void setForAr(String forAr) {
		this.forAr = forAr;
	}
}
