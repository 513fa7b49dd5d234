/*
 * Holds ten string values of one row, each starting empty, and is the bean type that FatcaRecord
 * converts to and from a Record. The accessors read and write fields directly, and copy returns a
 * second bean with the same ten values.
 */
package layout.bean.amlo;

// Bean of one fatca@amlo row: one String per layout field.
public class FatcaBean {
	/**
	 * Every field stays a string; phoneNo, idNo and the dates are not parsed or checked, so
	 * leading zeros such as in "0123" are kept.
	 */
	private String referenceNo = "";
	private String questionNo = "";
	private String answer = "";
	private String countryCode = "";
	private String phoneNo = "";
	private String receiveDate = "";
	private String idNo = "";
	private String status = "";
	private String yymm = "";
	private String applicationNo = "";

	public static FatcaBean newInstance() {
		return new FatcaBean();
	}

	/**
	 * All ten fields are copied; since only immutable strings are shared, the beans change
	 * independently afterwards.
	 */
	public FatcaBean copy() {
		FatcaBean b = new FatcaBean();
		b.referenceNo = referenceNo;
		b.questionNo = questionNo;
		b.answer = answer;
		b.countryCode = countryCode;
		b.phoneNo = phoneNo;
		b.receiveDate = receiveDate;
		b.idNo = idNo;
		b.status = status;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getQuestionNo() {
		return questionNo;
	}

	public void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getYymm() {
		return yymm;
	}

	/**
	 * yymm is stored as given, with no check of length or digits.
	 */
	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
