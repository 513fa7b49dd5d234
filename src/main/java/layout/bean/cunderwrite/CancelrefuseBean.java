/*
 * Holds one cancelrefuse@cunderwrite row as twenty-one String fields with getters and setters.
 * There is no logic beyond storage: the premium amounts, dates, codes and name parts are all text,
 * so arithmetic, formatting and validation happen, if anywhere, outside this class. copy is the
 * only method that touches every field at once.
 */
package layout.bean.cunderwrite;

// Bean of one cancelrefuse@cunderwrite row: one String per layout field.
public class CancelrefuseBean {
	/**
	 * Every field starts as "", so a fresh bean returns empty text from all twenty-one getters
	 * until setters run.
	 */
	private String flag = "";
	private String refuseId = "";
	private String policyType = "";
	private String tempPolicyNo = "";
	/**
	 * cancelDate and payDate are separate text fields with no ordering check between them.
	 */
	private String cancelDate = "";
	private String referenceNo = "";
	private String planCode = "";
	private String branchCode = "";
	private String unitCode = "";
	/**
	 * The name is held in three parts; nothing here joins them or trims spaces.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * sysDate is stored as given; the class never fills it from the clock.
	 */
	private String sysDate = "";
	/**
	 * totalPremium, spPremium and vipPremium are independent text values; the class does not check
	 * that any of them sums to or bounds another.
	 */
	private String totalPremium = "";
	private String spPremium = "";
	private String vipPremium = "";
	private String bookNo = "";
	private String payDate = "";
	private String tempRpNo = "";
	/**
	 * divisionCode and divisionName are set separately, so keeping the name in line with the code
	 * is up to callers.
	 */
	private String divisionCode = "";
	private String divisionName = "";

	public static CancelrefuseBean newInstance() {
		return new CancelrefuseBean();
	}

	public CancelrefuseBean copy() {
		// Copies all twenty-one fields in declaration order; with this many fields, adding one
		// means adding its assignment here, or copies silently keep "" for it.
		CancelrefuseBean b = new CancelrefuseBean();
		b.flag = flag;
		b.refuseId = refuseId;
		b.policyType = policyType;
		b.tempPolicyNo = tempPolicyNo;
		b.cancelDate = cancelDate;
		b.referenceNo = referenceNo;
		b.planCode = planCode;
		b.branchCode = branchCode;
		b.unitCode = unitCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sysDate = sysDate;
		b.totalPremium = totalPremium;
		b.spPremium = spPremium;
		b.vipPremium = vipPremium;
		b.bookNo = bookNo;
		b.payDate = payDate;
		b.tempRpNo = tempRpNo;
		b.divisionCode = divisionCode;
		b.divisionName = divisionName;
		return b;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Like every setter here, it stores the argument unchanged, null included.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getRefuseId() {
		return refuseId;
	}

	public void setRefuseId(String refuseId) {
		this.refuseId = refuseId;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getSpPremium() {
		return spPremium;
	}

	public void setSpPremium(String spPremium) {
		this.spPremium = spPremium;
	}

	public String getVipPremium() {
		return vipPremium;
	}

	public void setVipPremium(String vipPremium) {
		this.vipPremium = vipPremium;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}
}
