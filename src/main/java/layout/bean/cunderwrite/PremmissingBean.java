/*
 * Holds the fourteen text fields of one premmissing@cunderwrite row. PremmissingRecord converts
 * the bean through BeanRecord. All fields default to empty strings. copy produces an independent
 * bean with the same values.
 */
package layout.bean.cunderwrite;

// Bean of one premmissing@cunderwrite row: one String per layout field.
public class PremmissingBean {
	/**
	 * The "" defaults mean getters never return null on a bean from newInstance. Setters do not
	 * reject null, so a stored null is returned as is.
	 */
	private String policyNo = "";
	private String clerkName = "";
	private String bookNo = "";
	private String status = "";
	private String branch = "";
	private String branchName = "";
	private String submitNo = "";
	private String payDate = "";
	private String premType = "";
	/**
	 * amount is held as text like payDate and bookDate. Nothing here parses it or checks its
	 * format.
	 */
	private String amount = "";
	private String planCode = "";
	private String planName = "";
	private String insuredName = "";
	private String bookDate = "";

	/**
	 * Static factory; same result as new PremmissingBean().
	 */
	public static PremmissingBean newInstance() {
		return new PremmissingBean();
	}

	/**
	 * Copies each of the fourteen fields to a new bean. Since the values are immutable Strings,
	 * the copy is fully independent. A field added to the class must also be copied here.
	 */
	public PremmissingBean copy() {
		PremmissingBean b = new PremmissingBean();
		b.policyNo = policyNo;
		b.clerkName = clerkName;
		b.bookNo = bookNo;
		b.status = status;
		b.branch = branch;
		b.branchName = branchName;
		b.submitNo = submitNo;
		b.payDate = payDate;
		b.premType = premType;
		b.amount = amount;
		b.planCode = planCode;
		b.planName = planName;
		b.insuredName = insuredName;
		b.bookDate = bookDate;
		// Example: with amount "1200" on the source, the copy returns "1200", and setAmount("0")
		// on the source leaves the copy at "1200".
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getClerkName() {
		return clerkName;
	}

	public void setClerkName(String clerkName) {
		this.clerkName = clerkName;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPremType() {
		return premType;
	}

	public void setPremType(String premType) {
		this.premType = premType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getBookDate() {
		return bookDate;
	}

	public void setBookDate(String bookDate) {
		this.bookDate = bookDate;
	}
}
