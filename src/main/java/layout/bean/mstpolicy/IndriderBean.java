/*
 * Holds eleven text fields of one indrider row: the policy number, rider type, amounts, status and
 * date fields, and the job, sequence and book numbers. All default to "" and copy() duplicates
 * them.
 */
package layout.bean.mstpolicy;

// Bean of one indrider@mstpolicy row: one String per layout field.
public class IndriderBean {
	private String policyNo = "";
	private String riderType = "";
	/**
	 * riderPremium and riderSum are amounts kept as text; parse them before arithmetic, since new
	 * BigDecimal("") throws NumberFormatException.
	 */
	private String riderPremium = "";
	private String riderSum = "";
	/**
	 * riderStatus and riderStatusDate are independent; changing the status does not stamp its
	 * date, so set both together.
	 */
	private String riderStatus = "";
	private String riderStatusDate = "";
	private String effectiveDate = "";
	private String receiveDate = "";
	private String jobNo = "";
	/**
	 * seqNo is text, so "10" compares before "9" as a String; parse it to order rows numerically.
	 */
	private String seqNo = "";
	private String bookNo = "";

	public static IndriderBean newInstance() {
		return new IndriderBean();
	}

	/**
	 * Shares references only. Because Strings are immutable, a later setRiderStatus on the copy
	 * leaves the original's status unchanged.
	 */
	public IndriderBean copy() {
		IndriderBean b = new IndriderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderPremium = riderPremium;
		b.riderSum = riderSum;
		b.riderStatus = riderStatus;
		b.riderStatusDate = riderStatusDate;
		b.effectiveDate = effectiveDate;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.bookNo = bookNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}

	public String getRiderSum() {
		return riderSum;
	}

	public void setRiderSum(String riderSum) {
		this.riderSum = riderSum;
	}

	public String getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(String riderStatus) {
		this.riderStatus = riderStatus;
	}

	public String getRiderStatusDate() {
		return riderStatusDate;
	}

	public void setRiderStatusDate(String riderStatusDate) {
		this.riderStatusDate = riderStatusDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	/**
	 * Stores the argument unchecked; null is accepted and later returned by getBookNo instead of
	 * "".
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
