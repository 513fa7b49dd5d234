/*
 * Carries nineteen text values for one payment row: the insured person's name, birth date, sex and
 * plan, plus a guardian's birth date and sex. Every value is a String with no checks, so empty,
 * null or malformed text passes straight through. Callers create it with newInstance, fill it
 * through setters and duplicate it with copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmncpaytemp@cunderwrite row: one String per layout field.
public class DmncpaytempBean {
	/**
	 * Fields start as empty strings, so an unset value reads back as empty text rather than null.
	 */
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String receiveDate = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * amountOS and sum are held as text; parsing them into numbers is left to callers.
	 */
	private String amountOS = "";
	private String mobilePhone = "";
	private String planCode = "";
	private String sex = "";
	private String mode = "";
	/**
	 * Birth dates for the person and the guardian are separate text fields with no format enforced
	 * here.
	 */
	private String birthDate = "";
	private String planType = "";
	private String sum = "";
	private String spouse = "";
	private String periodOfPayment = "";
	private String occupationClass = "";
	/**
	 * The guardian fields are independent of the main person's fields; setting one pair does not
	 * fill the other.
	 */
	private String birthDateGuardian = "";
	private String sexGuardian = "";

	/**
	 * Equivalent to calling the no-argument constructor; every field holds its empty default.
	 */
	public static DmncpaytempBean newInstance() {
		return new DmncpaytempBean();
	}

	/**
	 * Assigns all nineteen fields into a fresh bean; String is immutable, so this shallow copy is
	 * enough for the two beans to change independently afterwards. A field added to the class must
	 * be added here as well.
	 */
	public DmncpaytempBean copy() {
		DmncpaytempBean b = new DmncpaytempBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.receiveDate = receiveDate;
		b.firstName = firstName;
		b.lastName = lastName;
		b.amountOS = amountOS;
		b.mobilePhone = mobilePhone;
		b.planCode = planCode;
		b.sex = sex;
		b.mode = mode;
		b.birthDate = birthDate;
		b.planType = planType;
		b.sum = sum;
		b.spouse = spouse;
		b.periodOfPayment = periodOfPayment;
		b.occupationClass = occupationClass;
		b.birthDateGuardian = birthDateGuardian;
		b.sexGuardian = sexGuardian;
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

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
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

	public String getAmountOS() {
		return amountOS;
	}

	public void setAmountOS(String amountOS) {
		this.amountOS = amountOS;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getPeriodOfPayment() {
		return periodOfPayment;
	}

	public void setPeriodOfPayment(String periodOfPayment) {
		this.periodOfPayment = periodOfPayment;
	}

	public String getOccupationClass() {
		return occupationClass;
	}

	public void setOccupationClass(String occupationClass) {
		this.occupationClass = occupationClass;
	}

	public String getBirthDateGuardian() {
		return birthDateGuardian;
	}

	public void setBirthDateGuardian(String birthDateGuardian) {
		this.birthDateGuardian = birthDateGuardian;
	}

	public String getSexGuardian() {
		return sexGuardian;
	}

	/**
	 * Like every setter here, stores the argument as given, including null.
	 */
	public void setSexGuardian(String sexGuardian) {
		this.sexGuardian = sexGuardian;
	}
}
