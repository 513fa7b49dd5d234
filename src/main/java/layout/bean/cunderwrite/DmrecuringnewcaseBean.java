/*
 * Holds one new-case recurring payment row, the widest bean here with twenty-eight text fields.
 * They cover channel and references, approval and pay status, card data with holder name and
 * expiry, the amount with fee and VAT, and bank, dates and user. They also include status,
 * accounting and check flags, a system date, sequence and transaction number, and the policy,
 * insured name, plan and nameMD5. All start as "". The class neither derives nor validates any
 * field, so every value, nameMD5 included, is only what a setter stored.
 */
package layout.bean.cunderwrite;

// Bean of one dmrecuringnewcase@cunderwrite row: one String per layout field.
public class DmrecuringnewcaseBean {
	private String channelCode = "";
	/**
	 * Two separate reference strings; neither is derived from the other or from policyNo.
	 */
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String approveCode = "";
	/**
	 * payStatus, status and checkStatus are three independent fields. Setting one leaves the other
	 * two unchanged.
	 */
	private String payStatus = "";
	private String payDate = "";
	private String creditNo = "";
	private String expiryDate = "";
	/**
	 * The holder name is kept apart from firstName/lastName near the end of the class. The two
	 * pairs may differ, and nothing here copies one into the other.
	 */
	private String holderFirstName = "";
	private String holderLastName = "";
	/**
	 * Amount, fee and VAT are text, so there is no sum check and no numeric default: an unset
	 * value is "".
	 */
	private String amount = "";
	private String feeAmount = "";
	private String vatAmount = "";
	private String bankCode = "";
	private String sendDate = "";
	private String receiveDate = "";
	private String userID = "";
	private String status = "";
	private String accFlag = "";
	private String checkStatus = "";
	private String sysDate = "";
	private String seq = "";
	private String tranNum = "";
	private String policyNo = "";
	private String firstName = "";
	private String lastName = "";
	private String planCode = "";
	/**
	 * Set and read like any other field; nothing in this class computes it from the name fields.
	 */
	private String nameMD5 = "";

	public static DmrecuringnewcaseBean newInstance() {
		return new DmrecuringnewcaseBean();
	}

	/**
	 * Twenty-eight assignments matching the twenty-eight fields, in declaration order. When a
	 * field is added, it must be added here as well, or copies silently reset it to "".
	 */
	public DmrecuringnewcaseBean copy() {
		DmrecuringnewcaseBean b = new DmrecuringnewcaseBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.approveCode = approveCode;
		b.payStatus = payStatus;
		b.payDate = payDate;
		b.creditNo = creditNo;
		b.expiryDate = expiryDate;
		b.holderFirstName = holderFirstName;
		b.holderLastName = holderLastName;
		b.amount = amount;
		b.feeAmount = feeAmount;
		b.vatAmount = vatAmount;
		b.bankCode = bankCode;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.userID = userID;
		b.status = status;
		b.accFlag = accFlag;
		b.checkStatus = checkStatus;
		b.sysDate = sysDate;
		b.seq = seq;
		b.tranNum = tranNum;
		b.policyNo = policyNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.planCode = planCode;
		b.nameMD5 = nameMD5;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getApproveCode() {
		return approveCode;
	}

	public void setApproveCode(String approveCode) {
		this.approveCode = approveCode;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getHolderFirstName() {
		return holderFirstName;
	}

	public void setHolderFirstName(String holderFirstName) {
		this.holderFirstName = holderFirstName;
	}

	public String getHolderLastName() {
		return holderLastName;
	}

	public void setHolderLastName(String holderLastName) {
		this.holderLastName = holderLastName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public String getVatAmount() {
		return vatAmount;
	}

	public void setVatAmount(String vatAmount) {
		this.vatAmount = vatAmount;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	/**
	 * By the JavaBeans naming rule this accessor pair names the property "userID", matching the
	 * field. The same holds for getNameMD5 and "nameMD5".
	 */
	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getTranNum() {
		return tranNum;
	}

	public void setTranNum(String tranNum) {
		this.tranNum = tranNum;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getNameMD5() {
		return nameMD5;
	}

	public void setNameMD5(String nameMD5) {
		this.nameMD5 = nameMD5;
	}
}
