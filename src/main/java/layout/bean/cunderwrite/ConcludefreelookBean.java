/*
 * Stores the sixteen text values of one row, all starting empty, with one plain getter and setter
 * each and a copy method. ULIPFee and ulipFee are two separate fields with their own accessors.
 * creditFree and creditFee are also distinct fields, so writing one leaves the other as it was.
 */
package layout.bean.cunderwrite;

// Bean of one concludefreelook@cunderwrite row: one String per layout field.
public class ConcludefreelookBean {
	private String policyNo = "";
	private String policyFree = "";
	private String healthFree = "";
	private String creditFree = "";
	private String fundValue = "";
	/**
	 * Separate from ulipFee below; only setULIPFee and getULIPFee touch this one.
	 */
	private String ULIPFee = "";
	private String returnAmount = "";
	private String debtStatus = "";
	private String day = "";
	private String debtAmount = "";
	private String submitNo = "";
	private String submitDate = "";
	private String unitName = "";
	private String divisionName = "";
	private String creditFee = "";
	/**
	 * Separate from ULIPFee above; only setUlipFee and getUlipFee touch this one.
	 */
	private String ulipFee = "";

	/**
	 * Returns a fresh bean with every field empty, the same as calling the constructor.
	 */
	public static ConcludefreelookBean newInstance() {
		return new ConcludefreelookBean();
	}

	/**
	 * Copies each of the sixteen fields, both fee spellings included; Strings are immutable, so
	 * the copy and the source can then change independently.
	 */
	public ConcludefreelookBean copy() {
		ConcludefreelookBean b = new ConcludefreelookBean();
		b.policyNo = policyNo;
		b.policyFree = policyFree;
		b.healthFree = healthFree;
		b.creditFree = creditFree;
		b.fundValue = fundValue;
		b.ULIPFee = ULIPFee;
		b.returnAmount = returnAmount;
		b.debtStatus = debtStatus;
		b.day = day;
		b.debtAmount = debtAmount;
		b.submitNo = submitNo;
		b.submitDate = submitDate;
		b.unitName = unitName;
		b.divisionName = divisionName;
		b.creditFee = creditFee;
		b.ulipFee = ulipFee;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyFree() {
		return policyFree;
	}

	public void setPolicyFree(String policyFree) {
		this.policyFree = policyFree;
	}

	public String getHealthFree() {
		return healthFree;
	}

	public void setHealthFree(String healthFree) {
		this.healthFree = healthFree;
	}

	public String getCreditFree() {
		return creditFree;
	}

	public void setCreditFree(String creditFree) {
		this.creditFree = creditFree;
	}

	public String getFundValue() {
		return fundValue;
	}

	public void setFundValue(String fundValue) {
		this.fundValue = fundValue;
	}

	public String getULIPFee() {
		return ULIPFee;
	}

	/**
	 * Stores the argument as is; a null is kept and later returned by getULIPFee.
	 */
	public void setULIPFee(String ULIPFee) {
		this.ULIPFee = ULIPFee;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getDebtStatus() {
		return debtStatus;
	}

	public void setDebtStatus(String debtStatus) {
		this.debtStatus = debtStatus;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getDebtAmount() {
		return debtAmount;
	}

	public void setDebtAmount(String debtAmount) {
		this.debtAmount = debtAmount;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	public String getCreditFee() {
		return creditFee;
	}

	public void setCreditFee(String creditFee) {
		this.creditFee = creditFee;
	}

	public String getUlipFee() {
		return ulipFee;
	}

	/**
	 * Stores without a check; a null replaces the empty default and is returned by getUlipFee.
	 */
	public void setUlipFee(String ulipFee) {
		this.ulipFee = ulipFee;
	}
}
