/*
 * Holds the 17 text fields of one alriderYYYYMMDD@srvservice row; AlriderYYYYMMDDRecord converts
 * it to and from a Record. Every field starts empty and is changed only through its setter, which
 * performs no checks. copy produces an independent duplicate.
 */
package layout.bean.srvservice;

// Bean of one alriderYYYYMMDD@srvservice row: one String per layout field.
public class AlriderYYYYMMDDBean {
	/**
	 * All fields default to "", so getters on a new bean return empty strings, not null.
	 */
	private String policyNo = "";
	private String inputDate = "";
	private String riderType = "";
	/**
	 * oldSum, newSum, oldPremium and newPremium are Strings, so amounts keep the exact text given.
	 * Any calculation must parse them outside this class.
	 */
	private String oldSum = "";
	private String newSum = "";
	private String oldPremium = "";
	private String newPremium = "";
	/**
	 * updateFlag is free text; no particular values are enforced here.
	 */
	private String updateFlag = "";
	/**
	 * em, ep_p and ep_u are plain Strings, and their accessors keep the underscore in their names:
	 * getEp_p, setEp_p, getEp_u and setEp_u.
	 */
	private String em = "";
	private String ep_p = "";
	private String ep_u = "";
	/**
	 * addPremAmount and the fields after it are independent text values. Setting one never changes
	 * another.
	 */
	private String addPremAmount = "";
	private String nonProtectMed = "";
	private String newPrem = "";
	private String birthDateKB = "";
	private String sexKB = "";
	private String oldPrem = "";

	/**
	 * Same as the no-argument constructor; the result has all 17 fields set to "".
	 */
	public static AlriderYYYYMMDDBean newInstance() {
		return new AlriderYYYYMMDDBean();
	}

	/**
	 * Copies all 17 fields to a new bean in declaration order. A field added to the class must
	 * also be assigned here, or copies will carry "" for it.
	 */
	public AlriderYYYYMMDDBean copy() {
		AlriderYYYYMMDDBean b = new AlriderYYYYMMDDBean();
		b.policyNo = policyNo;
		b.inputDate = inputDate;
		b.riderType = riderType;
		b.oldSum = oldSum;
		b.newSum = newSum;
		b.oldPremium = oldPremium;
		b.newPremium = newPremium;
		b.updateFlag = updateFlag;
		b.em = em;
		b.ep_p = ep_p;
		b.ep_u = ep_u;
		b.addPremAmount = addPremAmount;
		b.nonProtectMed = nonProtectMed;
		b.newPrem = newPrem;
		b.birthDateKB = birthDateKB;
		b.sexKB = sexKB;
		b.oldPrem = oldPrem;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getOldSum() {
		return oldSum;
	}

	public void setOldSum(String oldSum) {
		this.oldSum = oldSum;
	}

	public String getNewSum() {
		return newSum;
	}

	public void setNewSum(String newSum) {
		this.newSum = newSum;
	}

	public String getOldPremium() {
		return oldPremium;
	}

	public void setOldPremium(String oldPremium) {
		this.oldPremium = oldPremium;
	}

	public String getNewPremium() {
		return newPremium;
	}

	public void setNewPremium(String newPremium) {
		this.newPremium = newPremium;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getEm() {
		return em;
	}

	/**
	 * Stores the argument unchanged, null included.
	 */
	public void setEm(String em) {
		this.em = em;
	}

	public String getEp_p() {
		return ep_p;
	}

	public void setEp_p(String ep_p) {
		this.ep_p = ep_p;
	}

	public String getEp_u() {
		return ep_u;
	}

	public void setEp_u(String ep_u) {
		this.ep_u = ep_u;
	}

	public String getAddPremAmount() {
		return addPremAmount;
	}

	public void setAddPremAmount(String addPremAmount) {
		this.addPremAmount = addPremAmount;
	}

	public String getNonProtectMed() {
		return nonProtectMed;
	}

	public void setNonProtectMed(String nonProtectMed) {
		this.nonProtectMed = nonProtectMed;
	}

	public String getNewPrem() {
		return newPrem;
	}

	public void setNewPrem(String newPrem) {
		this.newPrem = newPrem;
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

	public String getOldPrem() {
		return oldPrem;
	}

	public void setOldPrem(String oldPrem) {
		this.oldPrem = oldPrem;
	}
}
