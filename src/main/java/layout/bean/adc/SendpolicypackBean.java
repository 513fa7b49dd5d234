/*
 * Holds nine string values of one row, all empty at first; getters and setters pass values
 * straight through, and copy yields a second bean with the same nine values. Nothing here links
 * holdDate with holdUserID or unholdDate with unholdUserID, so setting one leaves its partner as
 * it was.
 */
package layout.bean.adc;

// Bean of one sendpolicypack@adc row: one String per layout field.
public class SendpolicypackBean {
	/**
	 * Each field must also appear in copy; one left out there comes back empty in every copy.
	 */
	private String planCode = "";
	private String policyNo = "";
	private String retrieveDate = "";
	private String sendDate = "";
	private String round = "";
	private String holdDate = "";
	private String holdUserID = "";
	private String unholdDate = "";
	private String unholdUserID = "";

	public static SendpolicypackBean newInstance() {
		return new SendpolicypackBean();
	}

	/**
	 * Sharing String references is enough for an independent copy: calling setRound("2") on the
	 * copy leaves this bean's round unchanged.
	 */
	public SendpolicypackBean copy() {
		SendpolicypackBean b = new SendpolicypackBean();
		b.planCode = planCode;
		b.policyNo = policyNo;
		b.retrieveDate = retrieveDate;
		b.sendDate = sendDate;
		b.round = round;
		b.holdDate = holdDate;
		b.holdUserID = holdUserID;
		b.unholdDate = unholdDate;
		b.unholdUserID = unholdUserID;
		return b;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRetrieveDate() {
		return retrieveDate;
	}

	public void setRetrieveDate(String retrieveDate) {
		this.retrieveDate = retrieveDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getRound() {
		return round;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public String getHoldDate() {
		return holdDate;
	}

	/**
	 * Stores the argument unchecked; both an empty string and null are accepted.
	 */
	public void setHoldDate(String holdDate) {
		this.holdDate = holdDate;
	}

	public String getHoldUserID() {
		return holdUserID;
	}

	public void setHoldUserID(String holdUserID) {
		this.holdUserID = holdUserID;
	}

	public String getUnholdDate() {
		return unholdDate;
	}

	public void setUnholdDate(String unholdDate) {
		this.unholdDate = unholdDate;
	}

	public String getUnholdUserID() {
		return unholdUserID;
	}

	public void setUnholdUserID(String unholdUserID) {
		this.unholdUserID = unholdUserID;
	}
}
