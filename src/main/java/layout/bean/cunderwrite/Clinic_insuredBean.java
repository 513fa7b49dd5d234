/*
 * Holds one row of twenty-five text values that all start empty, with a static factory, a
 * field-by-field copy and one getter and setter per field. Callers fill a bean through its setters
 * and pass it to Clinic_insuredRecord.getRecord to build a Record, or get one back from
 * Clinic_insuredRecord.getClinic_insuredBean. No method reads or changes another field, so the
 * setters can be called in any order.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_insured@cunderwrite row: one String per layout field.
public class Clinic_insuredBean {
	/**
	 * Every field starts as the empty string, so each getter on a fresh bean returns "" rather
	 * than null until a setter stores something else.
	 */
	private String referenceNo = "";
	private String payType = "";
	private String checkDate = "";
	private String plan = "";
	private String doctor = "";
	private String insuredType = "";
	/**
	 * Age is held as text like every other field; nothing here parses it or compares it with
	 * birthDate, so the two values can disagree.
	 */
	private String age = "";
	private String cardNo = "";
	private String sex = "";
	private String birthDate = "";
	private String hiv = "";
	private String healthType = "";
	private String status = "";
	private String phoneNumber = "";
	private String occupationType = "";
	private String cardType = "";
	private String issuedCardDate = "";
	/**
	 * sum and oldSum are separate text values and no arithmetic happens in this class, so a value
	 * such as "1000.00" is stored and returned exactly as given.
	 */
	private String sum = "";
	private String oldSum = "";
	private String sendDate = "";
	private String remark = "";
	private String sp = "";
	private String rp = "";
	private String vip = "";
	private String provinceDomisile = "";

	/**
	 * Same result as the no-argument constructor: a bean whose twenty-five fields are all "".
	 */
	public static Clinic_insuredBean newInstance() {
		return new Clinic_insuredBean();
	}

	/**
	 * Builds a new bean and assigns it each field of this one; String is immutable, so a later
	 * setter call on either bean leaves the other unchanged.
	 */
	public Clinic_insuredBean copy() {
		Clinic_insuredBean b = new Clinic_insuredBean();
		b.referenceNo = referenceNo;
		b.payType = payType;
		b.checkDate = checkDate;
		b.plan = plan;
		b.doctor = doctor;
		b.insuredType = insuredType;
		b.age = age;
		b.cardNo = cardNo;
		b.sex = sex;
		b.birthDate = birthDate;
		b.hiv = hiv;
		b.healthType = healthType;
		b.status = status;
		b.phoneNumber = phoneNumber;
		b.occupationType = occupationType;
		b.cardType = cardType;
		b.issuedCardDate = issuedCardDate;
		b.sum = sum;
		b.oldSum = oldSum;
		b.sendDate = sendDate;
		b.remark = remark;
		b.sp = sp;
		b.rp = rp;
		b.vip = vip;
		// Any field added to the class must also be assigned here, or every copy will quietly keep
		// that field at its empty default.
		b.provinceDomisile = provinceDomisile;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * Setters store the argument as is, with no trimming, length limit or null check; after
	 * passing null, the matching getter returns null.
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getDoctor() {
		return doctor;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public String getInsuredType() {
		return insuredType;
	}

	public void setInsuredType(String insuredType) {
		this.insuredType = insuredType;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getHiv() {
		return hiv;
	}

	public void setHiv(String hiv) {
		this.hiv = hiv;
	}

	public String getHealthType() {
		return healthType;
	}

	public void setHealthType(String healthType) {
		this.healthType = healthType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIssuedCardDate() {
		return issuedCardDate;
	}

	public void setIssuedCardDate(String issuedCardDate) {
		this.issuedCardDate = issuedCardDate;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getOldSum() {
		return oldSum;
	}

	public void setOldSum(String oldSum) {
		this.oldSum = oldSum;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSp() {
		return sp;
	}

	public void setSp(String sp) {
		this.sp = sp;
	}

	public String getRp() {
		return rp;
	}

	public void setRp(String rp) {
		this.rp = rp;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getProvinceDomisile() {
		return provinceDomisile;
	}

	public void setProvinceDomisile(String provinceDomisile) {
		this.provinceDomisile = provinceDomisile;
	}
}
