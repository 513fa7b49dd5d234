/*
 * Holds the forty-three String values of one mortgage application row, each starting as the empty
 * string. Amounts, ages, sizes and dates are all plain text: no parsing, range or format checks,
 * and a setter given null stores null. copy returns an independent duplicate carrying every field.
 * Each getter and setter pair touches only its own field, so fields that look related stay
 * unlinked. For example, appNo and appno are separate fields, and recName does not combine
 * recName1 to recName3.
 */
package layout.bean.mortgage;

// Bean of one appYYYYMM@mortgage row: one String per layout field.
public class AppYYYYMMBean {
	private String policyNo = "";
	/**
	 * This field is separate from appno further down. Their accessors differ only by the case of
	 * one letter (getAppNo versus getAppno), so the exact spelling decides which value is read or
	 * written.
	 */
	private String appNo = "";
	private String filler = "";
	/**
	 * Sums and premiums such as lifeSum, lifePremium, extraPremium, tpdPremium, extraTpdPremium
	 * and addPremium are text. Any total must be computed by the caller after conversion, and
	 * non-numeric text is accepted as is.
	 */
	private String lifeSum = "";
	private String lifePremium = "";
	private String extraPremium = "";
	private String em = "";
	private String tpdPremium = "";
	private String extraTpdPremium = "";
	private String tpd = "";
	private String addPremium = "";
	private String accidentSum = "";
	/**
	 * age is stored independently of birthDate; nothing derives one from the other.
	 */
	private String age = "";
	private String sex = "";
	private String period = "";
	/**
	 * Second application-number field, distinct from appNo. It is reached only through getAppno
	 * and setAppno.
	 */
	private String appno = "";
	private String reqDate = "";
	/**
	 * The underscore is kept in the accessor names, getLoan_term and setLoan_term.
	 */
	private String loan_term = "";
	private String cash = "";
	/**
	 * prmiseNo and prmiseNo2 keep this spelling in their accessors, getPrmiseNo and getPrmiseNo2,
	 * and hold two independent values.
	 */
	private String prmiseNo = "";
	private String prmiseNo2 = "";
	private String loanType = "";
	/**
	 * weight, height and loanAmount are text like every other field, so units and numeric form are
	 * whatever the caller stored.
	 */
	private String weight = "";
	private String height = "";
	private String loanAmount = "";
	private String loanApproveDate = "";
	private String idNo = "";
	/**
	 * statApp, statPrn and statCer are three independent strings; setting one never changes the
	 * others.
	 */
	private String statApp = "";
	private String statPrn = "";
	private String statCer = "";
	private String yellowCard = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * address1 and address2 are two separate text fields; nothing here joins or splits them.
	 */
	private String address1 = "";
	private String address2 = "";
	private String telephoneNo = "";
	private String birthDate = "";
	/**
	 * recName1, recName2, recName3 and recName are four separate fields; setting the numbered ones
	 * does not fill recName.
	 */
	private String recName1 = "";
	private String recName2 = "";
	private String recName3 = "";
	private String recName = "";
	private String med = "";

	/**
	 * Same as the no-argument constructor; every one of the forty-three fields starts as "".
	 */
	public static AppYYYYMMBean newInstance() {
		return new AppYYYYMMBean();
	}

	/**
	 * Copies all forty-three fields, both appNo and appno included. The shared String references
	 * cannot change, so setters on either bean do not affect the other.
	 */
	public AppYYYYMMBean copy() {
		AppYYYYMMBean b = new AppYYYYMMBean();
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.filler = filler;
		b.lifeSum = lifeSum;
		b.lifePremium = lifePremium;
		b.extraPremium = extraPremium;
		b.em = em;
		b.tpdPremium = tpdPremium;
		b.extraTpdPremium = extraTpdPremium;
		b.tpd = tpd;
		b.addPremium = addPremium;
		b.accidentSum = accidentSum;
		b.age = age;
		b.sex = sex;
		b.period = period;
		b.appno = appno;
		b.reqDate = reqDate;
		b.loan_term = loan_term;
		b.cash = cash;
		b.prmiseNo = prmiseNo;
		b.prmiseNo2 = prmiseNo2;
		b.loanType = loanType;
		b.weight = weight;
		b.height = height;
		b.loanAmount = loanAmount;
		b.loanApproveDate = loanApproveDate;
		b.idNo = idNo;
		b.statApp = statApp;
		b.statPrn = statPrn;
		b.statCer = statCer;
		b.yellowCard = yellowCard;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.address1 = address1;
		b.address2 = address2;
		b.telephoneNo = telephoneNo;
		b.birthDate = birthDate;
		b.recName1 = recName1;
		b.recName2 = recName2;
		b.recName3 = recName3;
		b.recName = recName;
		b.med = med;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument without validation; every setter in this class behaves the same way,
	 * including for null.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getEm() {
		return em;
	}

	public void setEm(String em) {
		this.em = em;
	}

	public String getTpdPremium() {
		return tpdPremium;
	}

	public void setTpdPremium(String tpdPremium) {
		this.tpdPremium = tpdPremium;
	}

	public String getExtraTpdPremium() {
		return extraTpdPremium;
	}

	public void setExtraTpdPremium(String extraTpdPremium) {
		this.extraTpdPremium = extraTpdPremium;
	}

	public String getTpd() {
		return tpd;
	}

	public void setTpd(String tpd) {
		this.tpd = tpd;
	}

	public String getAddPremium() {
		return addPremium;
	}

	public void setAddPremium(String addPremium) {
		this.addPremium = addPremium;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public void setAccidentSum(String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * Reads the lower-case field, not appNo. For example, after setAppNo("X") alone, this still
	 * returns "".
	 */
	public String getAppno() {
		return appno;
	}

	public void setAppno(String appno) {
		this.appno = appno;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getLoan_term() {
		return loan_term;
	}

	public void setLoan_term(String loan_term) {
		this.loan_term = loan_term;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getPrmiseNo() {
		return prmiseNo;
	}

	public void setPrmiseNo(String prmiseNo) {
		this.prmiseNo = prmiseNo;
	}

	public String getPrmiseNo2() {
		return prmiseNo2;
	}

	public void setPrmiseNo2(String prmiseNo2) {
		this.prmiseNo2 = prmiseNo2;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanApproveDate() {
		return loanApproveDate;
	}

	public void setLoanApproveDate(String loanApproveDate) {
		this.loanApproveDate = loanApproveDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getStatApp() {
		return statApp;
	}

	public void setStatApp(String statApp) {
		this.statApp = statApp;
	}

	public String getStatPrn() {
		return statPrn;
	}

	public void setStatPrn(String statPrn) {
		this.statPrn = statPrn;
	}

	public String getStatCer() {
		return statCer;
	}

	public void setStatCer(String statCer) {
		this.statCer = statCer;
	}

	public String getYellowCard() {
		return yellowCard;
	}

	public void setYellowCard(String yellowCard) {
		this.yellowCard = yellowCard;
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

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getTelephoneNo() {
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getRecName1() {
		return recName1;
	}

	public void setRecName1(String recName1) {
		this.recName1 = recName1;
	}

	public String getRecName2() {
		return recName2;
	}

	public void setRecName2(String recName2) {
		this.recName2 = recName2;
	}

	public String getRecName3() {
		return recName3;
	}

	public void setRecName3(String recName3) {
		this.recName3 = recName3;
	}

	public String getRecName() {
		return recName;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public String getMed() {
		return med;
	}

	public void setMed(String med) {
		this.med = med;
	}
}
