/*
 * Gathers sixteen text values for one row: the transaction date, time and type, the person's ID
 * number, name parts and birth date, a reference number, a card type, a result with its check and
 * result dates, and the department, contact type and employee ID. All start as empty strings, and
 * copy duplicates every one of them into a new bean. Nothing here converts or checks the values,
 * so dates and times stay in whatever text form the caller stores.
 */
package layout.bean.amlo;

// Bean of one laundertrans@amlo row: one String per layout field.
public class LaundertransBean {
	/**
	 * transactionDate and transactionTime are separate fields that nothing here combines, so
	 * ordering transactions in time needs both of them.
	 */
	private String transactionDate = "";
	private String idNo = "";
	private String referenceNo = "";
	/**
	 * The name is split across preName, firstName and lastName, with preName declared further
	 * down; any full name has to be assembled by the caller.
	 */
	private String firstName = "";
	private String lastName = "";
	private String result = "";
	private String birthDate = "";
	private String transactionType = "";
	private String transactionTime = "";
	private String cardType = "";
	private String preName = "";
	private String fromDept = "";
	private String checkDate = "";
	private String resultDate = "";
	private String contactType = "";
	private String employeeID = "";

	public static LaundertransBean newInstance() {
		return new LaundertransBean();
	}

	public LaundertransBean copy() {
		// copy assigns the fields in declaration order; an assignment left out would leave that
		// field empty in the copy, so this list must follow the declarations.
		LaundertransBean b = new LaundertransBean();
		b.transactionDate = transactionDate;
		b.idNo = idNo;
		b.referenceNo = referenceNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.result = result;
		b.birthDate = birthDate;
		b.transactionType = transactionType;
		b.transactionTime = transactionTime;
		b.cardType = cardType;
		b.preName = preName;
		b.fromDept = fromDept;
		b.checkDate = checkDate;
		b.resultDate = resultDate;
		b.contactType = contactType;
		b.employeeID = employeeID;
		return b;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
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

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFromDept() {
		return fromDept;
	}

	public void setFromDept(String fromDept) {
		this.fromDept = fromDept;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
