/*
 * Holds one approveloan@adc row as forty-seven String fields, each with a getter and setter. The
 * fields cover bank and loan identifiers, the borrower's name and identity numbers, and the
 * amounts and dates of the cover. Every value stays as text, even premium, interest, loanAmount,
 * age and the dates: nothing here converts, rounds or compares them, so a caller that does
 * arithmetic must parse them itself. A bean starts from newInstance with every field empty or
 * comes from ApproveloanRecord, and copy makes an independent duplicate. Names such as
 * tempPolicyNo, applicationNo and balloonAmount also appear in BankappdetailBean, but no code here
 * links the two classes.
 */
package layout.bean.adc;

// Bean of one approveloan@adc row: one String per layout field.
public class ApproveloanBean {
	/**
	 * bankCode and loanID lead the field list. Like every field they start as "", so an identifier
	 * that was never set reads as empty text, not null.
	 */
	private String bankCode = "";
	private String loanID = "";
	private String tempPolicyNo = "";
	private String certNo = "";
	private String status = "";
	private String planCode = "";
	private String insEffDate = "";
	private String productType = "";
	private String branchCode = "";
	private String applicationNo = "";
	private String loanTerm = "";
	private String sex = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	private String passportNo = "";
	private String birthDate = "";
	/**
	 * premium is text. "1234.50" stays exactly "1234.50", and "1,234.50" is also stored unchanged,
	 * so keeping one number format is up to the caller.
	 */
	private String premium = "";
	private String approvedDate = "";
	private String occupationCode = "";
	private String interest = "";
	private String loanContractNo = "";
	private String loanFirstDueDate = "";
	private String salesCommissionID = "";
	private String salesCode = "";
	private String insuranceTerm = "";
	private String carType = "";
	private String assuranceType = "";
	/**
	 * sum, amt, net and ia are four separate texts. No method here derives one from another, so
	 * setting sum does not update net.
	 */
	private String sum = "";
	private String amt = "";
	private String net = "";
	private String ia = "";
	private String loanAmount = "";
	private String notifyDate = "";
	private String receiveAppDate = "";
	/**
	 * remark1 to remark3 are three independent fields, each with its own accessors, and copy
	 * carries each one separately.
	 */
	private String remark1 = "";
	private String remark2 = "";
	private String remark3 = "";
	private String balloonAmount = "";
	/**
	 * sendTCLD, totalSaAmount, paymentType and the remaining fields follow the same pattern: an
	 * empty default, a plain getter, an unchecked setter and one line in copy.
	 */
	private String sendTCLD = "";
	private String totalSaAmount = "";
	private String paymentType = "";
	private String age = "";
	private String applicationType = "";
	private String markupRate = "";
	private String lotID = "";

	/**
	 * Returns a bean whose forty-seven fields are all the empty string, the same result as the
	 * no-argument constructor.
	 */
	public static ApproveloanBean newInstance() {
		return new ApproveloanBean();
	}

	/**
	 * Copies each field reference into a new bean. Strings are immutable, so the two beans share
	 * no changeable state. Example: if loanAmount is "300000", copy().getLoanAmount() is "300000",
	 * and a later setLoanAmount("250000") on either bean leaves the other at "300000". A new field
	 * must be added here too, or the copy keeps "" for it.
	 */
	public ApproveloanBean copy() {
		ApproveloanBean b = new ApproveloanBean();
		b.bankCode = bankCode;
		b.loanID = loanID;
		b.tempPolicyNo = tempPolicyNo;
		b.certNo = certNo;
		b.status = status;
		b.planCode = planCode;
		b.insEffDate = insEffDate;
		b.productType = productType;
		b.branchCode = branchCode;
		b.applicationNo = applicationNo;
		b.loanTerm = loanTerm;
		b.sex = sex;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.passportNo = passportNo;
		b.birthDate = birthDate;
		b.premium = premium;
		b.approvedDate = approvedDate;
		b.occupationCode = occupationCode;
		b.interest = interest;
		b.loanContractNo = loanContractNo;
		b.loanFirstDueDate = loanFirstDueDate;
		b.salesCommissionID = salesCommissionID;
		b.salesCode = salesCode;
		b.insuranceTerm = insuranceTerm;
		b.carType = carType;
		b.assuranceType = assuranceType;
		b.sum = sum;
		b.amt = amt;
		b.net = net;
		b.ia = ia;
		b.loanAmount = loanAmount;
		b.notifyDate = notifyDate;
		b.receiveAppDate = receiveAppDate;
		b.remark1 = remark1;
		b.remark2 = remark2;
		b.remark3 = remark3;
		b.balloonAmount = balloonAmount;
		b.sendTCLD = sendTCLD;
		b.totalSaAmount = totalSaAmount;
		b.paymentType = paymentType;
		b.age = age;
		b.applicationType = applicationType;
		b.markupRate = markupRate;
		b.lotID = lotID;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	/**
	 * Setters store the argument without trimming or checking, so null or a padded value such as "
	 * 01" is stored as given and returned unchanged by the getter.
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getLoanID() {
		return loanID;
	}

	public void setLoanID(String loanID) {
		this.loanID = loanID;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getInsEffDate() {
		return insEffDate;
	}

	public void setInsEffDate(String insEffDate) {
		this.insEffDate = insEffDate;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getLoanTerm() {
		return loanTerm;
	}

	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getIdNo() {
		return idNo;
	}

	/**
	 * idNo and passportNo are separate fields. Setting one does not clear or check the other, so a
	 * bean can hold both, one or neither.
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getPassportNo() {
		return passportNo;
	}

	public void setPassportNo(String passportNo) {
		this.passportNo = passportNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getApprovedDate() {
		return approvedDate;
	}

	/**
	 * approvedDate is separate from insEffDate, notifyDate, receiveAppDate and loanFirstDueDate,
	 * and each date setter writes only its own field.
	 */
	public void setApprovedDate(String approvedDate) {
		this.approvedDate = approvedDate;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getLoanContractNo() {
		return loanContractNo;
	}

	public void setLoanContractNo(String loanContractNo) {
		this.loanContractNo = loanContractNo;
	}

	public String getLoanFirstDueDate() {
		return loanFirstDueDate;
	}

	public void setLoanFirstDueDate(String loanFirstDueDate) {
		this.loanFirstDueDate = loanFirstDueDate;
	}

	public String getSalesCommissionID() {
		return salesCommissionID;
	}

	public void setSalesCommissionID(String salesCommissionID) {
		this.salesCommissionID = salesCommissionID;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public String getInsuranceTerm() {
		return insuranceTerm;
	}

	public void setInsuranceTerm(String insuranceTerm) {
		this.insuranceTerm = insuranceTerm;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getAssuranceType() {
		return assuranceType;
	}

	public void setAssuranceType(String assuranceType) {
		this.assuranceType = assuranceType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getNet() {
		return net;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public String getIa() {
		return ia;
	}

	public void setIa(String ia) {
		this.ia = ia;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getNotifyDate() {
		return notifyDate;
	}

	public void setNotifyDate(String notifyDate) {
		this.notifyDate = notifyDate;
	}

	public String getReceiveAppDate() {
		return receiveAppDate;
	}

	public void setReceiveAppDate(String receiveAppDate) {
		this.receiveAppDate = receiveAppDate;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public String getBalloonAmount() {
		return balloonAmount;
	}

	public void setBalloonAmount(String balloonAmount) {
		this.balloonAmount = balloonAmount;
	}

	public String getSendTCLD() {
		return sendTCLD;
	}

	public void setSendTCLD(String sendTCLD) {
		this.sendTCLD = sendTCLD;
	}

	public String getTotalSaAmount() {
		return totalSaAmount;
	}

	public void setTotalSaAmount(String totalSaAmount) {
		this.totalSaAmount = totalSaAmount;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getAge() {
		return age;
	}

	/**
	 * age is stored as text and is not derived from birthDate, so the two can disagree unless the
	 * caller keeps them in step.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public String getMarkupRate() {
		return markupRate;
	}

	public void setMarkupRate(String markupRate) {
		this.markupRate = markupRate;
	}

	public String getLotID() {
		return lotID;
	}

	/**
	 * A lotID field also appears in ApproveloanlogBean, but nothing in this class reads or writes
	 * that bean.
	 */
	public void setLotID(String lotID) {
		this.lotID = lotID;
	}
}
