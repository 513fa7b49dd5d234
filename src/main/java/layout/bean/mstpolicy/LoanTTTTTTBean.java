/*
 * Four string fields start empty, so a new bean's getters return "" rather than null until a
 * setter stores null. copy duplicates all four fields into a fresh bean.
 */
package layout.bean.mstpolicy;

// Bean of one loanTTTTTT@mstpolicy row: one String per layout field.
public class LoanTTTTTTBean {
	private String policyNo = "";
	private String loanDate = "";
	private String loanAmount = "";
	private String status = "";

	public static LoanTTTTTTBean newInstance() {
		return new LoanTTTTTTBean();
	}

	/**
	 * Assigns each field in declaration order. For example, if you copy a bean whose loanAmount is
	 * "100" and then set the copy's loanAmount to "200", the original still returns "100".
	 */
	public LoanTTTTTTBean copy() {
		LoanTTTTTTBean b = new LoanTTTTTTBean();
		b.policyNo = policyNo;
		b.loanDate = loanDate;
		b.loanAmount = loanAmount;
		b.status = status;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
