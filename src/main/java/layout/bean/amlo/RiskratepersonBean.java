/*
 * Carries one person's risk rating row in ten text fields: the ID number and customer ID, the rate
 * with its score and rate date, the name parts, the birth date and the input system. Each field
 * starts empty, and copy puts all ten into a new bean.
 */
package layout.bean.amlo;

// Bean of one riskrateperson@amlo row: one String per layout field.
public class RiskratepersonBean {
	/**
	 * idNo and customerID are two separate keys, and setting one does not fill the other.
	 */
	private String idNo = "";
	private String customerID = "";
	/**
	 * riskRate and score are both strings, so comparing or ranking them needs parsing by the
	 * caller; as text, "10" sorts before "9".
	 */
	private String riskRate = "";
	private String score = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String birthDate = "";
	/**
	 * rateDate and birthDate are stored as given, with no date check.
	 */
	private String rateDate = "";
	private String inputSystem = "";

	public static RiskratepersonBean newInstance() {
		return new RiskratepersonBean();
	}

	public RiskratepersonBean copy() {
		RiskratepersonBean b = new RiskratepersonBean();
		b.idNo = idNo;
		b.customerID = customerID;
		b.riskRate = riskRate;
		b.score = score;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.rateDate = rateDate;
		b.inputSystem = inputSystem;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getRiskRate() {
		return riskRate;
	}

	public void setRiskRate(String riskRate) {
		this.riskRate = riskRate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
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

	public String getRateDate() {
		return rateDate;
	}

	public void setRateDate(String rateDate) {
		this.rateDate = rateDate;
	}

	public String getInputSystem() {
		return inputSystem;
	}

	public void setInputSystem(String inputSystem) {
		this.inputSystem = inputSystem;
	}
}
