/*
 * Gathers nineteen application fields as text, including income, work position, tax and answer
 * fields. Each field starts as "", so unanswered items read as empty rather than null. Setters
 * store whatever they receive with no validation, and copy() makes an independent bean carrying
 * all nineteen current values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbnewappfield@cbranch row: one String per layout field.
public class NbnewappfieldBean {
	private String tempPolicyNo = "";
	private String religion = "";
	private String status = "";
	private String race = "";
	private String nation = "";
	private String marriage = "";
	private String workplace = "";
	private String contactAdrType = "";
	/**
	 * Only this second occupation code lives in this bean; no first code field is declared here.
	 */
	private String occupationCode2 = "";
	/**
	 * workPosition1 and workPosition2 are independent fields; the bean neither splits a long value
	 * between them nor checks that both are filled.
	 */
	private String workPosition1 = "";
	private String workPosition2 = "";
	/**
	 * Annual incomes are strings, not numbers: "1,200,000" and "abc" are both stored unchanged,
	 * and no total of the two is computed here.
	 */
	private String annualIncome1 = "";
	private String annualIncome2 = "";
	/**
	 * The four answer fields hold raw text; no code here limits them to particular values, so an
	 * empty string stays possible until a setter runs.
	 */
	private String answerRefuse = "";
	private String answerDrugCrime = "";
	private String answerDrugAbuse = "";
	private String answerHealthy = "";
	/**
	 * taxID and taxStatus are set separately, with no check that one agrees with the other.
	 */
	private String taxID = "";
	private String taxStatus = "";

	/**
	 * Returns a new bean whose nineteen fields are all "".
	 */
	public static NbnewappfieldBean newInstance() {
		return new NbnewappfieldBean();
	}

	/**
	 * Each of the nineteen assignments copies a String reference; because Strings are immutable, b
	 * = a.copy(); b.setRace("X") leaves a.getRace() as it was. A field added to the class must
	 * also be added here, or copies will carry "" for it.
	 */
	public NbnewappfieldBean copy() {
		NbnewappfieldBean b = new NbnewappfieldBean();
		b.tempPolicyNo = tempPolicyNo;
		b.religion = religion;
		b.status = status;
		b.race = race;
		b.nation = nation;
		b.marriage = marriage;
		b.workplace = workplace;
		b.contactAdrType = contactAdrType;
		b.occupationCode2 = occupationCode2;
		b.workPosition1 = workPosition1;
		b.workPosition2 = workPosition2;
		b.annualIncome1 = annualIncome1;
		b.annualIncome2 = annualIncome2;
		b.answerRefuse = answerRefuse;
		b.answerDrugCrime = answerDrugCrime;
		b.answerDrugAbuse = answerDrugAbuse;
		b.answerHealthy = answerHealthy;
		b.taxID = taxID;
		b.taxStatus = taxStatus;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRace() {
		return race;
	}

	public void setRace(String race) {
		this.race = race;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getWorkplace() {
		return workplace;
	}

	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}

	public String getContactAdrType() {
		return contactAdrType;
	}

	public void setContactAdrType(String contactAdrType) {
		this.contactAdrType = contactAdrType;
	}

	public String getOccupationCode2() {
		return occupationCode2;
	}

	public void setOccupationCode2(String occupationCode2) {
		this.occupationCode2 = occupationCode2;
	}

	public String getWorkPosition1() {
		return workPosition1;
	}

	public void setWorkPosition1(String workPosition1) {
		this.workPosition1 = workPosition1;
	}

	public String getWorkPosition2() {
		return workPosition2;
	}

	public void setWorkPosition2(String workPosition2) {
		this.workPosition2 = workPosition2;
	}

	public String getAnnualIncome1() {
		return annualIncome1;
	}

	public void setAnnualIncome1(String annualIncome1) {
		this.annualIncome1 = annualIncome1;
	}

	public String getAnnualIncome2() {
		return annualIncome2;
	}

	public void setAnnualIncome2(String annualIncome2) {
		this.annualIncome2 = annualIncome2;
	}

	public String getAnswerRefuse() {
		return answerRefuse;
	}

	public void setAnswerRefuse(String answerRefuse) {
		this.answerRefuse = answerRefuse;
	}

	public String getAnswerDrugCrime() {
		return answerDrugCrime;
	}

	public void setAnswerDrugCrime(String answerDrugCrime) {
		this.answerDrugCrime = answerDrugCrime;
	}

	public String getAnswerDrugAbuse() {
		return answerDrugAbuse;
	}

	public void setAnswerDrugAbuse(String answerDrugAbuse) {
		this.answerDrugAbuse = answerDrugAbuse;
	}

	public String getAnswerHealthy() {
		return answerHealthy;
	}

	public void setAnswerHealthy(String answerHealthy) {
		this.answerHealthy = answerHealthy;
	}

	public String getTaxID() {
		return taxID;
	}

	public void setTaxID(String taxID) {
		this.taxID = taxID;
	}

	public String getTaxStatus() {
		return taxStatus;
	}

	public void setTaxStatus(String taxStatus) {
		this.taxStatus = taxStatus;
	}
}
