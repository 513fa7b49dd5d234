/*
 * Holds six text fields of one first-issue row. Fields start as "", setters store whatever they
 * get, including null, and copy() returns a separate bean with the same values.
 */
package layout.bean.mstpolicy;

// Bean of one firstissue@mstpolicy row: one String per layout field.
public class FirstissueBean {
	private String policyNo = "";
	private String policyDate = "";
	/**
	 * firstPayDate and policyDate are independent strings; nothing here checks that one falls on
	 * or after the other.
	 */
	private String firstPayDate = "";
	private String payRiderComm = "";
	/**
	 * reserve is kept as text; parse it before arithmetic, and note that "" does not parse as a
	 * number.
	 */
	private String reserve = "";
	private String scoreApproved = "";

	public static FirstissueBean newInstance() {
		return new FirstissueBean();
	}

	/**
	 * Later setter calls on the copy leave the original untouched.
	 */
	public FirstissueBean copy() {
		FirstissueBean b = new FirstissueBean();
		b.policyNo = policyNo;
		b.policyDate = policyDate;
		b.firstPayDate = firstPayDate;
		b.payRiderComm = payRiderComm;
		b.reserve = reserve;
		b.scoreApproved = scoreApproved;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getFirstPayDate() {
		return firstPayDate;
	}

	public void setFirstPayDate(String firstPayDate) {
		this.firstPayDate = firstPayDate;
	}

	public String getPayRiderComm() {
		return payRiderComm;
	}

	public void setPayRiderComm(String payRiderComm) {
		this.payRiderComm = payRiderComm;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getScoreApproved() {
		return scoreApproved;
	}

	public void setScoreApproved(String scoreApproved) {
		this.scoreApproved = scoreApproved;
	}
}
