/*
 * Holds one loyaltycustomer row as eight String fields that start empty. A bean is built with
 * newInstance, filled through setters, duplicated with copy, and converted to or from a Record by
 * LoyaltycustomerRecord.
 */
package layout.bean.cunderwrite;

// Bean of one loyaltycustomer@cunderwrite row: one String per layout field.
public class LoyaltycustomerBean {
	private String voucherNo = "";
	private String policyNo = "";
	/**
	 * policyNo and privilegePolicyNo are independent fields; setting one never fills in the other.
	 */
	private String privilegePolicyNo = "";
	private String status = "";
	private String approveBy = "";
	/**
	 * transDate, startDate and endDate are Strings, and nothing here checks their format or that
	 * startDate comes before endDate.
	 */
	private String transDate = "";
	private String startDate = "";
	private String endDate = "";

	public static LoyaltycustomerBean newInstance() {
		return new LoyaltycustomerBean();
	}

	/**
	 * Assigns all eight fields to a fresh bean, so the copy and the original can then be changed
	 * separately.
	 */
	public LoyaltycustomerBean copy() {
		LoyaltycustomerBean b = new LoyaltycustomerBean();
		b.voucherNo = voucherNo;
		b.policyNo = policyNo;
		b.privilegePolicyNo = privilegePolicyNo;
		b.status = status;
		b.approveBy = approveBy;
		b.transDate = transDate;
		b.startDate = startDate;
		b.endDate = endDate;
		return b;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPrivilegePolicyNo() {
		return privilegePolicyNo;
	}

	public void setPrivilegePolicyNo(String privilegePolicyNo) {
		this.privilegePolicyNo = privilegePolicyNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getApproveBy() {
		return approveBy;
	}

	public void setApproveBy(String approveBy) {
		this.approveBy = approveBy;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
