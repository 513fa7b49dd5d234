/*
 * Holds the six text fields of one postloancondpay@cunderwrite row. PostloancondpayRecord converts
 * the bean through BeanRecord. Each field defaults to an empty string, and copy returns an
 * independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one postloancondpay@cunderwrite row: one String per layout field.
public class PostloancondpayBean {
	private String policyNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	/**
	 * loanAmount, loanInterest and condpayAmount are plain Strings. Any sum or comparison must
	 * parse them first, and an unset field reads as "".
	 */
	private String loanAmount = "";
	private String loanInterest = "";
	private String condpayAmount = "";

	/**
	 * Static factory, equivalent to the constructor; the result has all six fields empty.
	 */
	public static PostloancondpayBean newInstance() {
		return new PostloancondpayBean();
	}

	/**
	 * Assigns every field to a new bean. Since the values are immutable Strings, later changes to
	 * either bean stay local. A newly added field needs a line here.
	 */
	public PostloancondpayBean copy() {
		PostloancondpayBean b = new PostloancondpayBean();
		b.policyNo = policyNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.loanAmount = loanAmount;
		b.loanInterest = loanInterest;
		b.condpayAmount = condpayAmount;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanInterest() {
		return loanInterest;
	}

	public void setLoanInterest(String loanInterest) {
		this.loanInterest = loanInterest;
	}

	public String getCondpayAmount() {
		return condpayAmount;
	}

	public void setCondpayAmount(String condpayAmount) {
		this.condpayAmount = condpayAmount;
	}
}
