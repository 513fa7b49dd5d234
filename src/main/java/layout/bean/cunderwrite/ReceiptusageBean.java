/*
 * Carries the twelve receiptusage values as Strings that start empty, so getters on a fresh bean
 * return "" rather than null. Setters take any value without checks, null included. copy builds a
 * separate bean with the same field values, and because Strings cannot change, a later setter call
 * on either bean leaves the other untouched.
 */
package layout.bean.cunderwrite;

// Bean of one receiptusage@cunderwrite row: one String per layout field.
public class ReceiptusageBean {
	private String regionCode = "";
	private String policyType = "";
	private String useDate = "";
	private String receiptNo = "";
	private String policyNo = "";
	private String branch = "";
	private String planCode = "";
	private String insuredName = "";
	/**
	 * lifeSum and totalPrem are plain text too, and this class does no parsing or range check on
	 * them.
	 */
	private String lifeSum = "";
	private String totalPrem = "";
	private String replaced = "";
	private String latest = "";

	public static ReceiptusageBean newInstance() {
		return new ReceiptusageBean();
	}

	/**
	 * Every field has its own assignment here, so a field added to the class without a matching
	 * line would stay at "" in the copy instead of carrying the source value.
	 */
	public ReceiptusageBean copy() {
		ReceiptusageBean b = new ReceiptusageBean();
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.useDate = useDate;
		b.receiptNo = receiptNo;
		b.policyNo = policyNo;
		b.branch = branch;
		b.planCode = planCode;
		b.insuredName = insuredName;
		b.lifeSum = lifeSum;
		b.totalPrem = totalPrem;
		b.replaced = replaced;
		b.latest = latest;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}

	public String getReplaced() {
		return replaced;
	}

	public void setReplaced(String replaced) {
		this.replaced = replaced;
	}

	public String getLatest() {
		return latest;
	}

	public void setLatest(String latest) {
		this.latest = latest;
	}
}
