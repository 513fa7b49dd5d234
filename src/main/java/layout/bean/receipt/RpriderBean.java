/*
 * Holds the five text fields of one rprider row. Compared with IrpriderBean it adds policyDate and
 * planCode alongside rpNo, seqNo and riderText.
 */
package layout.bean.receipt;

// Bean of one rprider@receipt row: one String per layout field.
public class RpriderBean {
	private String rpNo = "";
	/**
	 * seqNo is text, so "10" orders before "9" when the values are compared as strings.
	 */
	private String seqNo = "";
	private String riderText = "";
	private String policyDate = "";
	private String planCode = "";

	public static RpriderBean newInstance() {
		return new RpriderBean();
	}

	/**
	 * Copies all five fields. Each is an immutable String, so later setter calls on either bean do
	 * not affect the other.
	 */
	public RpriderBean copy() {
		RpriderBean b = new RpriderBean();
		b.rpNo = rpNo;
		b.seqNo = seqNo;
		b.riderText = riderText;
		b.policyDate = policyDate;
		b.planCode = planCode;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getRiderText() {
		return riderText;
	}

	public void setRiderText(String riderText) {
		this.riderText = riderText;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
}
