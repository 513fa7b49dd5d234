/*
 * Holds one xrefuse@cunderwrite row as String fields that each start as "", so an unfilled bean
 * yields empty strings rather than null. Values go in through the setters and come out through the
 * getters unchanged, with no parsing or checks. copy() produces an independent bean holding the
 * same values. XrefuseRecord hands the bean to BeanRecord under the xrefuse@cunderwrite layout
 * name to build a Record, and converts a Record back into a bean the same way.
 */
package layout.bean.cunderwrite;

// Bean of one xrefuse@cunderwrite row: one String per layout field.
public class XrefuseBean {
	/**
	 * Defaults to "" like every field in this class; only a setter call can make a field null.
	 */
	private String flag = "";
	private String refuseId = "";
	/**
	 * Dates, including cancelDate, payDate, effectiveDate and sysDate, are plain text with no
	 * format enforced here.
	 */
	private String cancelDate = "";
	private String branchCode = "";
	private String planCode = "";
	private String referenceNo = "";
	private String yyyy = "";
	private String bookNo = "";
	private String tempPolicyNo = "";
	private String policyType = "";
	private String payDate = "";
	private String effectiveDate = "";
	private String status = "";
	private String unitCode = "";
	private String unitName = "";
	private String divisionCode = "";
	private String divisionName = "";
	private String reserve = "";
	/**
	 * The address is split over address, tumbon and zipCode; no code here joins them or checks
	 * them against each other.
	 */
	private String address = "";
	private String tumbon = "";
	private String zipCode = "";
	private String addressType = "";
	/**
	 * sequence is text, so comparing two values as strings puts "10" before "9". Convert to a
	 * number when order matters.
	 */
	private String sequence = "";
	private String applicationNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * Premium and commission amounts are strings: "500" + "20" gives "50020". Convert them before
	 * summing.
	 */
	private String totalPremium = "";
	private String tempRpNo = "";
	private String mode = "";
	private String nextYearPrem = "";
	private String spPremium = "";
	private String paymentType = "";
	private String sysDate = "";
	private String submitNo = "";
	private String commission = "";
	private String vipPremium = "";
	private String icCard = "";
	private String performance = "";

	/**
	 * Returns a new bean with all fields at "", the same result as calling the constructor.
	 */
	public static XrefuseBean newInstance() {
		return new XrefuseBean();
	}

	/**
	 * Copies every field one by one into a new bean, and immutable Strings keep the two beans
	 * independent afterwards. A new field must be listed here as well, or the copy will hold ""
	 * for it.
	 */
	public XrefuseBean copy() {
		XrefuseBean b = new XrefuseBean();
		b.flag = flag;
		b.refuseId = refuseId;
		b.cancelDate = cancelDate;
		b.branchCode = branchCode;
		b.planCode = planCode;
		b.referenceNo = referenceNo;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.tempPolicyNo = tempPolicyNo;
		b.policyType = policyType;
		b.payDate = payDate;
		b.effectiveDate = effectiveDate;
		b.status = status;
		b.unitCode = unitCode;
		b.unitName = unitName;
		b.divisionCode = divisionCode;
		b.divisionName = divisionName;
		b.reserve = reserve;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		b.addressType = addressType;
		b.sequence = sequence;
		b.applicationNo = applicationNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.totalPremium = totalPremium;
		b.tempRpNo = tempRpNo;
		b.mode = mode;
		b.nextYearPrem = nextYearPrem;
		b.spPremium = spPremium;
		b.paymentType = paymentType;
		b.sysDate = sysDate;
		b.submitNo = submitNo;
		b.commission = commission;
		b.vipPremium = vipPremium;
		b.icCard = icCard;
		b.performance = performance;
		return b;
	}

	/**
	 * Getters return whatever was last stored, or "" if no setter was called.
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * Setters keep the argument unchecked, so null or an over-long value is stored as given.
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

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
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

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	/**
	 * preName, firstName and lastName are kept apart; nothing here builds a full name from them.
	 */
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

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getNextYearPrem() {
		return nextYearPrem;
	}

	public void setNextYearPrem(String nextYearPrem) {
		this.nextYearPrem = nextYearPrem;
	}

	public String getSpPremium() {
		return spPremium;
	}

	public void setSpPremium(String spPremium) {
		this.spPremium = spPremium;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	/**
	 * vipPremium and spPremium are separate from totalPremium, and no total is recomputed when one
	 * of them is set.
	 */
	public String getVipPremium() {
		return vipPremium;
	}

	public void setVipPremium(String vipPremium) {
		this.vipPremium = vipPremium;
	}

	public String getIcCard() {
		return icCard;
	}

	public void setIcCard(String icCard) {
		this.icCard = icCard;
	}

	public String getPerformance() {
		return performance;
	}

	public void setPerformance(String performance) {
		this.performance = performance;
	}
}
