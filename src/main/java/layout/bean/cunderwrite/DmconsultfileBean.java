/*
 * Holds one row of the dmconsultfile@cunderwrite layout as String fields with getters, setters and
 * a field-by-field copy. Every field starts as an empty string, so a new bean returns no null
 * until a setter stores one.
 */
package layout.bean.cunderwrite;

// Bean of one dmconsultfile@cunderwrite row: one String per layout field.
public class DmconsultfileBean {
	/**
	 * Each field is stored exactly as set: no setter trims, pads, checks length or converts, so
	 * values keep whatever form the caller gives them.
	 */
	private String applicationNo = "";
	private String status = "";
	private String transDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	private String birthDate = "";
	private String insureAge = "";
	private String sex = "";
	private String planCode = "";
	private String mode = "";
	private String occupationType = "";
	/**
	 * sum and premium are text like every other field, so any arithmetic depends on the caller
	 * parsing them.
	 */
	private String sum = "";
	private String premium = "";
	private String saleCode = "";
	/**
	 * The KB fields are a second name, ID number, birth date and sex kept beside the first set;
	 * nothing in this class ties the two sets together.
	 */
	private String firstNameKB = "";
	private String lastNameKB = "";
	private String idNoKB = "";
	private String birthDateKB = "";
	private String sexKB = "";

	/**
	 * Gives the same bean as the no-argument constructor, with all fields empty.
	 */
	public static DmconsultfileBean newInstance() {
		return new DmconsultfileBean();
	}

	/**
	 * Copies all twenty-one fields into a fresh bean. Strings are immutable, so sharing the
	 * references is enough: a later set on either bean replaces that bean's field and leaves the
	 * other as it was. A field added to the class has to be added here too, or the copy keeps it
	 * empty.
	 */
	public DmconsultfileBean copy() {
		DmconsultfileBean b = new DmconsultfileBean();
		b.applicationNo = applicationNo;
		b.status = status;
		b.transDate = transDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.insureAge = insureAge;
		b.sex = sex;
		b.planCode = planCode;
		b.mode = mode;
		b.occupationType = occupationType;
		b.sum = sum;
		b.premium = premium;
		b.saleCode = saleCode;
		b.firstNameKB = firstNameKB;
		b.lastNameKB = lastNameKB;
		b.idNoKB = idNoKB;
		b.birthDateKB = birthDateKB;
		b.sexKB = sexKB;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * A null passed in is kept, after which the getter returns null rather than the empty default.
	 */
	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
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

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getInsureAge() {
		return insureAge;
	}

	public void setInsureAge(String insureAge) {
		this.insureAge = insureAge;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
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

	public String getSaleCode() {
		return saleCode;
	}

	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}

	public String getFirstNameKB() {
		return firstNameKB;
	}

	public void setFirstNameKB(String firstNameKB) {
		this.firstNameKB = firstNameKB;
	}

	public String getLastNameKB() {
		return lastNameKB;
	}

	public void setLastNameKB(String lastNameKB) {
		this.lastNameKB = lastNameKB;
	}

	public String getIdNoKB() {
		return idNoKB;
	}

	public void setIdNoKB(String idNoKB) {
		this.idNoKB = idNoKB;
	}

	public String getBirthDateKB() {
		return birthDateKB;
	}

	public void setBirthDateKB(String birthDateKB) {
		this.birthDateKB = birthDateKB;
	}

	public String getSexKB() {
		return sexKB;
	}

	public void setSexKB(String sexKB) {
		this.sexKB = sexKB;
	}
}
