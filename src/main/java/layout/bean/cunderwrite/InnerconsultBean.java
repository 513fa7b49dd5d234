/*
 * Holds nine text values of one row, each starting as an empty string, so getters on a fresh bean
 * return "" rather than null. copy produces an independent bean with the same nine values.
 */
package layout.bean.cunderwrite;

// Bean of one innerconsult@cunderwrite row: one String per layout field.
public class InnerconsultBean {
	private String consultDate = "";
	private String policyNo = "";
	private String departCode = "";
	/**
	 * receiveDate, sendDate and returnDate are three separate text values; no order or format
	 * among them is checked here.
	 */
	private String receiveDate = "";
	private String sendDate = "";
	private String returnDate = "";
	private String underwriter = "";
	private String from = "";
	private String remark = "";

	public static InnerconsultBean newInstance() {
		return new InnerconsultBean();
	}

	/**
	 * Assigns all nine fields. Because strings are immutable, later setter calls on the copy leave
	 * this bean unchanged. A new field must be added here, or the copy keeps its empty default.
	 */
	public InnerconsultBean copy() {
		InnerconsultBean b = new InnerconsultBean();
		b.consultDate = consultDate;
		b.policyNo = policyNo;
		b.departCode = departCode;
		b.receiveDate = receiveDate;
		b.sendDate = sendDate;
		b.returnDate = returnDate;
		b.underwriter = underwriter;
		b.from = from;
		b.remark = remark;
		return b;
	}

	public String getConsultDate() {
		return consultDate;
	}

	public void setConsultDate(String consultDate) {
		this.consultDate = consultDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Stores the argument unchanged; a null passed here is returned by getRemark and carried over
	 * by copy.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
