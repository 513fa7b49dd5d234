/*
 * Holds nine text values of one row, every one starting as the empty string. Callers read and
 * write them through paired accessors. copy yields an independent bean with the same values, and
 * setters accept any String, null included, without checks.
 */
package layout.bean.cunderwrite;

// Bean of one confirmationcall@cunderwrite row: one String per layout field.
public class ConfirmationcallBean {
	private String policyNo = "";
	private String seq = "";
	private String remark = "";
	private String callDate = "";
	private String converse = "";
	private String startTime = "";
	private String endTime = "";
	private String transDate = "";
	private String userID = "";

	public static ConfirmationcallBean newInstance() {
		return new ConfirmationcallBean();
	}

	/**
	 * Copies all nine fields into a new bean; Strings are immutable, so changes made through
	 * either bean's setters do not reach the other.
	 */
	public ConfirmationcallBean copy() {
		ConfirmationcallBean b = new ConfirmationcallBean();
		b.policyNo = policyNo;
		b.seq = seq;
		b.remark = remark;
		b.callDate = callDate;
		b.converse = converse;
		b.startTime = startTime;
		b.endTime = endTime;
		b.transDate = transDate;
		b.userID = userID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument unchecked; a null here means getPolicyNo returns null instead of the
	 * empty default.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCallDate() {
		return callDate;
	}

	public void setCallDate(String callDate) {
		this.callDate = callDate;
	}

	public String getConverse() {
		return converse;
	}

	public void setConverse(String converse) {
		this.converse = converse;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
