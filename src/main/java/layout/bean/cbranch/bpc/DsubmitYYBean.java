/*
 * Holds the ten text values of one dsubmitYY row, each starting as "". The usual get and set pair
 * gives access to each value, and copy gives an independent duplicate. No value is checked or
 * converted, so payDate and the number fields are plain strings for the caller to interpret.
 */
package layout.bean.cbranch.bpc;

// Bean of one dsubmitYY@cbranch row: one String per layout field.
public class DsubmitYYBean {
	/**
	 * Every field defaults to "" rather than null. A field becomes null only when a setter is
	 * given null.
	 */
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";
	private String payDate = "";
	private String userID = "";
	private String tempPolicyNo = "";
	private String forBranch = "";
	private String code = "";
	private String reference = "";
	private String submitBranch = "";

	public static DsubmitYYBean newInstance() {
		return new DsubmitYYBean();
	}

	/**
	 * Assigns all ten fields directly into a new bean. Since String is immutable, a later set on
	 * the copy, such as setCode("X"), leaves the source bean's code unchanged.
	 */
	public DsubmitYYBean copy() {
		DsubmitYYBean b = new DsubmitYYBean();
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.sequenceRpno = sequenceRpno;
		b.payDate = payDate;
		b.userID = userID;
		b.tempPolicyNo = tempPolicyNo;
		b.forBranch = forBranch;
		b.code = code;
		b.reference = reference;
		// Any field added to the class must be added to this list, or the copy will hold "" for
		// it.
		b.submitBranch = submitBranch;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSequenceRpno() {
		return sequenceRpno;
	}

	public void setSequenceRpno(String sequenceRpno) {
		this.sequenceRpno = sequenceRpno;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}
}
