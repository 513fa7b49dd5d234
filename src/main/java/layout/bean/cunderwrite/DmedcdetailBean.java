/*
 * Holds seven text fields that start as "", with unchecked accessors. copy returns a separate bean
 * holding the same seven values.
 */
package layout.bean.cunderwrite;

// Bean of one dmedcdetail@cunderwrite row: one String per layout field.
public class DmedcdetailBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String approveCode = "";
	private String premium = "";
	private String interest = "";
	/**
	 * fromDate and toDate are kept as given, and no ordering or format is enforced between them.
	 */
	private String fromDate = "";
	private String toDate = "";

	public static DmedcdetailBean newInstance() {
		return new DmedcdetailBean();
	}

	/**
	 * Assigns each of the seven fields to a new instance. Since Strings are immutable and setters
	 * replace references, the two beans change independently afterwards. A field added to the
	 * class must be copied here too.
	 */
	public DmedcdetailBean copy() {
		DmedcdetailBean b = new DmedcdetailBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.approveCode = approveCode;
		b.premium = premium;
		b.interest = interest;
		b.fromDate = fromDate;
		b.toDate = toDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getApproveCode() {
		return approveCode;
	}

	public void setApproveCode(String approveCode) {
		this.approveCode = approveCode;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
