/*
 * Carries one loaded application row as 26 mutable String fields: identifiers, applicant names,
 * current and old name parts, dates, body measures, plan and payment values, agent, nationality,
 * income and a temporary policy number. Every field starts as "", and no setter checks its
 * argument. newInstance gives a blank bean, and copy gives an independent duplicate.
 */
package layout.bean.adc;

// Bean of one dmapplicationload@adc row: one String per layout field.
public class DmapplicationloadBean {
	/**
	 * The "" defaults mean a getter returns null only after a setter has stored null.
	 */
	private String lotID = "";
	private String applicationNo = "";
	private String idNo = "";
	/**
	 * This date and birthDate are unparsed Strings, so any age worked out from them must first
	 * parse them.
	 */
	private String applicationDate = "";
	private String planCode = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String birthDate = "";
	/**
	 * The age, weight and height values are all text. A caller comparing "9" and "10" as Strings
	 * gets "10" first, so numeric checks must parse the values.
	 */
	private String insuredAge = "";
	private String weight = "";
	private String height = "";
	private String sex = "";
	private String marriageStatus = "";
	private String occupation = "";
	private String mode = "";
	private String period = "";
	/**
	 * Like premium and income, held as text. Comparing "900" and "1000" as Strings puts "1000"
	 * first, so totals and limits need a parse.
	 */
	private String sum = "";
	private String premium = "";
	private String agent = "";
	private String nationality = "";
	private String income = "";
	/**
	 * The three old name parts are kept apart from the current ones, so setting a new name leaves
	 * these unchanged.
	 */
	private String oldFirstName = "";
	private String oldPreName = "";
	private String oldLastName = "";
	private String tempPolicyNo = "";

	public static DmapplicationloadBean newInstance() {
		return new DmapplicationloadBean();
	}

	/**
	 * Copies all 26 fields one by one, height included. A field added to the class must also be
	 * added here, or copies will carry "" for it.
	 */
	public DmapplicationloadBean copy() {
		DmapplicationloadBean b = new DmapplicationloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.idNo = idNo;
		b.applicationDate = applicationDate;
		b.planCode = planCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.insuredAge = insuredAge;
		b.weight = weight;
		b.height = height;
		b.sex = sex;
		b.marriageStatus = marriageStatus;
		b.occupation = occupation;
		b.mode = mode;
		b.period = period;
		b.sum = sum;
		b.premium = premium;
		b.agent = agent;
		b.nationality = nationality;
		b.income = income;
		b.oldFirstName = oldFirstName;
		b.oldPreName = oldPreName;
		b.oldLastName = oldLastName;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	/**
	 * Setters store the argument without null, length or format checks.
	 */
	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * Returns the stored text as is; the bean does not limit it to any fixed set of values.
	 */
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getOldFirstName() {
		return oldFirstName;
	}

	public void setOldFirstName(String oldFirstName) {
		this.oldFirstName = oldFirstName;
	}

	public String getOldPreName() {
		return oldPreName;
	}

	public void setOldPreName(String oldPreName) {
		this.oldPreName = oldPreName;
	}

	public String getOldLastName() {
		return oldLastName;
	}

	public void setOldLastName(String oldLastName) {
		this.oldLastName = oldLastName;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	/**
	 * The height accessors sit after all the others, apart from the field's place beside weight.
	 * Since copy already carries height, this order has no effect.
	 */
	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
