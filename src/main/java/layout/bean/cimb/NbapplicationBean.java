/*
 * Carries the sixteen text fields of one application row, and NbapplicationRecord turns it to and
 * from a Record. Every field starts as "", so a bean filled only in part still gives non-null
 * values for the fields it never set. Values named as dates, amounts, codes or flags are all plain
 * Strings. Nothing in this class parses, trims, formats or validates them, so every check on them
 * happens in the callers.
 */
package layout.bean.cimb;

// Bean of one nbapplication@cimb row: one String per layout field.
public class NbapplicationBean {
	/**
	 * Starts as "". Every setter below stores its argument unchanged, so null or blank input
	 * replaces this default exactly as passed.
	 */
	private String tempPolicyNo = "";
	private String salesID = "";
	private String applicationNo = "";
	private String payDate = "";
	private String effectiveDate = "";
	private String planCode = "";
	private String mode = "";
	private String totalPremium = "";
	private String cardType = "";
	private String occupationType = "";
	private String originSalesID = "";
	private String applicationStatus = "";
	private String tempRpNo = "";
	private String tabianLapseFlag = "";
	private String policyNo = "";
	private String caseOwnerBranch = "";

	/**
	 * Does the same as the implicit no-argument constructor: it returns a bean whose sixteen
	 * fields all hold "".
	 */
	public static NbapplicationBean newInstance() {
		return new NbapplicationBean();
	}

	/**
	 * Copies all sixteen fields one by one. A field added to the class must also be added here, or
	 * copies get "" for it instead of the source value.
	 */
	public NbapplicationBean copy() {
		NbapplicationBean b = new NbapplicationBean();
		b.tempPolicyNo = tempPolicyNo;
		b.salesID = salesID;
		b.applicationNo = applicationNo;
		b.payDate = payDate;
		b.effectiveDate = effectiveDate;
		b.planCode = planCode;
		b.mode = mode;
		b.totalPremium = totalPremium;
		b.cardType = cardType;
		b.occupationType = occupationType;
		b.originSalesID = originSalesID;
		b.applicationStatus = applicationStatus;
		b.tempRpNo = tempRpNo;
		b.tabianLapseFlag = tabianLapseFlag;
		b.policyNo = policyNo;
		b.caseOwnerBranch = caseOwnerBranch;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPayDate() {
		return payDate;
	}

	/**
	 * Takes any text, such as "31/12" or "abc". No date format is checked here.
	 */
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	/**
	 * Stores the premium as text with no numeric check. For example, "1,000.50" and "1000.5" are
	 * kept as two different strings.
	 */
	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getOriginSalesID() {
		return originSalesID;
	}

	public void setOriginSalesID(String originSalesID) {
		this.originSalesID = originSalesID;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getTabianLapseFlag() {
		return tabianLapseFlag;
	}

	/**
	 * Stores the flag text as passed. No fixed set of allowed values is enforced in this class.
	 */
	public void setTabianLapseFlag(String tabianLapseFlag) {
		this.tabianLapseFlag = tabianLapseFlag;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCaseOwnerBranch() {
		return caseOwnerBranch;
	}

	public void setCaseOwnerBranch(String caseOwnerBranch) {
		this.caseOwnerBranch = caseOwnerBranch;
	}
}
