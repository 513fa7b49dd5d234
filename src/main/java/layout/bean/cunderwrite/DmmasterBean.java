/*
 * Holds twenty-nine String fields for one dmmaster row, all starting as the empty string. A caller
 * gets a blank bean from newInstance or the constructor, sets fields through the setters, and may
 * take an independent duplicate with copy. Nothing in the class validates, formats or links
 * fields, so each value stays exactly as last set.
 */
package layout.bean.cunderwrite;

// Bean of one dmmaster@cunderwrite row: one String per layout field.
public class DmmasterBean {
	/**
	 * policyNo and tempPolicyNo, at the end of the field list, are separate fields. Setting one
	 * never fills or clears the other.
	 */
	private String policyNo = "";
	private String mobilePhone = "";
	/**
	 * preName, firstName and lastName are separate from engPreName, engFirstName and engLastName.
	 * The two name sets are set and copied independently.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * effectiveDate, approveDate, receiveDate and payStatusDate are Strings, with no format check.
	 */
	private String effectiveDate = "";
	/**
	 * referenceNo, appRefNo and applicationNo are three distinct fields.
	 */
	private String referenceNo = "";
	private String planCode = "";
	private String planType = "";
	private String paymentType = "";
	private String approveDate = "";
	private String channelCode = "";
	/**
	 * payStatus and payStatusDate are not tied together, so changing payStatus leaves
	 * payStatusDate as it was.
	 */
	private String payStatus = "";
	private String mode = "";
	/**
	 * idNo is held as text, so any leading zeros in the value set are kept.
	 */
	private String idNo = "";
	private String agent = "";
	private String engPreName = "";
	private String engFirstName = "";
	private String engLastName = "";
	private String receiveDate = "";
	private String appRefNo = "";
	private String remark = "";
	private String payStatusDate = "";
	private String reserve = "";
	private String yymm = "";
	private String applicationNo = "";
	private String type = "";
	/**
	 * seqNo is a String, so ordering by it is textual unless the caller parses it, and the default
	 * "" is not a number.
	 */
	private String seqNo = "";
	private String tempPolicyNo = "";

	/**
	 * Each call returns a new bean with every field "".
	 */
	public static DmmasterBean newInstance() {
		return new DmmasterBean();
	}

	/**
	 * Copies all twenty-nine fields. Strings are immutable, so the copy and the source can be
	 * changed separately. A new field must also be copied here, or it will read "" in the copy.
	 */
	public DmmasterBean copy() {
		DmmasterBean b = new DmmasterBean();
		b.policyNo = policyNo;
		b.mobilePhone = mobilePhone;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.effectiveDate = effectiveDate;
		b.referenceNo = referenceNo;
		b.planCode = planCode;
		b.planType = planType;
		b.paymentType = paymentType;
		b.approveDate = approveDate;
		b.channelCode = channelCode;
		b.payStatus = payStatus;
		b.mode = mode;
		b.idNo = idNo;
		b.agent = agent;
		b.engPreName = engPreName;
		b.engFirstName = engFirstName;
		b.engLastName = engLastName;
		b.receiveDate = receiveDate;
		b.appRefNo = appRefNo;
		b.remark = remark;
		b.payStatusDate = payStatusDate;
		b.reserve = reserve;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.type = type;
		b.seqNo = seqNo;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setters keep the argument as given, null included, with no trimming.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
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

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getEngPreName() {
		return engPreName;
	}

	public void setEngPreName(String engPreName) {
		this.engPreName = engPreName;
	}

	public String getEngFirstName() {
		return engFirstName;
	}

	public void setEngFirstName(String engFirstName) {
		this.engFirstName = engFirstName;
	}

	public String getEngLastName() {
		return engLastName;
	}

	public void setEngLastName(String engLastName) {
		this.engLastName = engLastName;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAppRefNo() {
		return appRefNo;
	}

	public void setAppRefNo(String appRefNo) {
		this.appRefNo = appRefNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPayStatusDate() {
		return payStatusDate;
	}

	public void setPayStatusDate(String payStatusDate) {
		this.payStatusDate = payStatusDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	/**
	 * type is a plain String, with no list of allowed values here.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	/**
	 * Setting tempPolicyNo does not change policyNo.
	 */
	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
