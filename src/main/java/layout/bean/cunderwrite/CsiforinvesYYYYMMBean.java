/*
 * Holds five text fields, each defaulting to an empty string, with getters and setters that store
 * values as given. CsiforinvesYYYYMMRecord converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one csiforinvesYYYYMM@cunderwrite row: one String per layout field.
public class CsiforinvesYYYYMMBean {
	private String caseType = "";
	private String referenceNo = "";
	/**
	 * sendDate is kept as raw text. Nothing here parses it or ties it to the YYYYMM in the class
	 * name.
	 */
	private String sendDate = "";
	private String csType = "";
	private String invesID = "";

	public static CsiforinvesYYYYMMBean newInstance() {
		return new CsiforinvesYYYYMMBean();
	}

	/**
	 * Copies all five fields. The new bean is independent, because String values cannot be changed
	 * in place.
	 */
	public CsiforinvesYYYYMMBean copy() {
		CsiforinvesYYYYMMBean b = new CsiforinvesYYYYMMBean();
		b.caseType = caseType;
		b.referenceNo = referenceNo;
		b.sendDate = sendDate;
		b.csType = csType;
		b.invesID = invesID;
		return b;
	}

	public String getCaseType() {
		return caseType;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getCsType() {
		return csType;
	}

	public void setCsType(String csType) {
		this.csType = csType;
	}

	public String getInvesID() {
		return invesID;
	}

	public void setInvesID(String invesID) {
		this.invesID = invesID;
	}
}
