/*
 * Stores one row of eleven policy and premium fields as Strings behind getters and setters, with
 * newInstance for an empty bean and copy for a duplicate. No value is converted or validated on
 * the way in or out.
 */
package layout.bean.cunderwrite;

// Bean of one diffpremium@cunderwrite row: one String per layout field.
public class DiffpremiumBean {
	/**
	 * Fields default to "" rather than null. A setter replaces the value with whatever it is
	 * given, null included.
	 */
	private String policyDate = "";
	private String policyNo = "";
	private String regionCode = "";
	private String policyType = "";
	private String branch = "";
	private String insuredName = "";
	private String applicationNo = "";
	/**
	 * The premium difference and the total premium are text here, so arithmetic on them needs a
	 * parse first. A value such as "1500.00" is kept with its exact spelling.
	 */
	private String difPrem = "";
	private String totalPremium = "";
	private String yymm = "";
	private String clearFlag = "";

	public static DiffpremiumBean newInstance() {
		return new DiffpremiumBean();
	}

	/**
	 * Assigns each of the eleven fields to the new bean. Because Strings are immutable, sharing
	 * the references gives a copy whose values cannot change through the original.
	 */
	public DiffpremiumBean copy() {
		DiffpremiumBean b = new DiffpremiumBean();
		b.policyDate = policyDate;
		b.policyNo = policyNo;
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.branch = branch;
		b.insuredName = insuredName;
		b.applicationNo = applicationNo;
		b.difPrem = difPrem;
		b.totalPremium = totalPremium;
		b.yymm = yymm;
		b.clearFlag = clearFlag;
		return b;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getDifPrem() {
		return difPrem;
	}

	public void setDifPrem(String difPrem) {
		this.difPrem = difPrem;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getClearFlag() {
		return clearFlag;
	}

	public void setClearFlag(String clearFlag) {
		this.clearFlag = clearFlag;
	}
}
