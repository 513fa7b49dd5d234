/*
 * Holds the eighteen text fields of one postconcludefreelook@cunderwrite row, and
 * PostconcludefreelookRecord passes the bean to BeanRecord to build or read a Record. Every field
 * starts as an empty string and is set only through its setter. copy yields an independent bean
 * with the same values. Fields with near-identical names are stored separately, and reads and
 * writes of one never touch the other.
 */
package layout.bean.cunderwrite;

// Bean of one postconcludefreelook@cunderwrite row: one String per layout field.
public class PostconcludefreelookBean {
	/**
	 * Starting every field at "" means a bean made by newInstance returns empty text, never null,
	 * from any getter that was not yet given a value. A setter may still store null.
	 */
	private String policyNo = "";
	private String returnAmount = "";
	private String concludeDate = "";
	private String concludeType = "";
	private String debtStatus = "";
	private String submitNo = "";
	private String submitDate = "";
	private String debtAmount = "";
	private String unitName = "";
	private String divisionName = "";
	private String policyFree = "";
	private String healthFree = "";
	private String creditFree = "";
	private String fundValue = "";
	/**
	 * ULIPFee and ulipFee, declared below, are two separate fields with their own accessors.
	 * Setting one leaves the other unchanged, and copy carries both across.
	 */
	private String ULIPFee = "";
	private String day = "";
	/**
	 * creditFee is kept apart from creditFree above: each has its own getter and setter and holds
	 * its own value.
	 */
	private String creditFee = "";
	private String ulipFee = "";

	/**
	 * Static factory; it gives the same result as new PostconcludefreelookBean(), a bean with all
	 * eighteen fields empty.
	 */
	public static PostconcludefreelookBean newInstance() {
		return new PostconcludefreelookBean();
	}

	/**
	 * Shallow copy of every field. This is enough here because String values cannot be changed in
	 * place. Any field added later must get a line here too, or copies will silently hold "" for
	 * it.
	 */
	public PostconcludefreelookBean copy() {
		PostconcludefreelookBean b = new PostconcludefreelookBean();
		b.policyNo = policyNo;
		b.returnAmount = returnAmount;
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.debtStatus = debtStatus;
		b.submitNo = submitNo;
		b.submitDate = submitDate;
		b.debtAmount = debtAmount;
		b.unitName = unitName;
		b.divisionName = divisionName;
		b.policyFree = policyFree;
		b.healthFree = healthFree;
		b.creditFree = creditFree;
		b.fundValue = fundValue;
		b.ULIPFee = ULIPFee;
		b.day = day;
		b.creditFee = creditFee;
		b.ulipFee = ulipFee;
		// Example: after setDebtAmount("100") on the source, copy().getDebtAmount() returns "100",
		// and setDebtAmount("0") on the copy leaves the source at "100".
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getDebtStatus() {
		return debtStatus;
	}

	public void setDebtStatus(String debtStatus) {
		this.debtStatus = debtStatus;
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

	public String getDebtAmount() {
		return debtAmount;
	}

	public void setDebtAmount(String debtAmount) {
		this.debtAmount = debtAmount;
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

	/**
	 * getULIPFee reads the upper-case field only. A value stored with setUlipFee is not seen here.
	 */
	public String getULIPFee() {
		return ULIPFee;
	}

	public void setULIPFee(String ULIPFee) {
		this.ULIPFee = ULIPFee;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getCreditFee() {
		return creditFee;
	}

	public void setCreditFee(String creditFee) {
		this.creditFee = creditFee;
	}

	/**
	 * getUlipFee reads the lower-case field only, so it returns "" on a fresh bean even after
	 * setULIPFee has been called.
	 */
	public String getUlipFee() {
		return ulipFee;
	}

	public void setUlipFee(String ulipFee) {
		this.ulipFee = ulipFee;
	}
}
