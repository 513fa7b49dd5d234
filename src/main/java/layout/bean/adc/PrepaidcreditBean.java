/*
 * Carries thirteen prepaid-credit values as Strings starting empty: bank, transaction and branch
 * identifiers, pay and matched dates, a temporary policy number, a reference, a credit number, two
 * name parts, an ID number, a teller number and a submit number. Nothing is parsed or validated,
 * so getters return "" until a setter runs. copy() duplicates all thirteen values into a separate
 * bean.
 */
package layout.bean.adc;

// Bean of one prepaidcredit@adc row: one String per layout field.
public class PrepaidcreditBean {
	private String bankCode = "";
	private String transID = "";
	private String branchTL = "";
	private String payDate = "";
	/**
	 * matchedDate is independent of payDate; neither is derived from the other.
	 */
	private String matchedDate = "";
	private String tempPolicyNo = "";
	private String reference1 = "";
	private String creditNo = "";
	/**
	 * ownFirstName and insuredLastName are set and read independently of each other.
	 */
	private String ownFirstName = "";
	private String insuredLastName = "";
	private String idNo = "";
	private String tellerNo = "";
	private String submitNo = "";

	public static PrepaidcreditBean newInstance() {
		return new PrepaidcreditBean();
	}

	/**
	 * Thirteen assignments in field order; a field missing here would reach the copy as "". Since
	 * Strings are immutable, changing the copy afterwards never alters this bean.
	 */
	public PrepaidcreditBean copy() {
		PrepaidcreditBean b = new PrepaidcreditBean();
		b.bankCode = bankCode;
		b.transID = transID;
		b.branchTL = branchTL;
		b.payDate = payDate;
		b.matchedDate = matchedDate;
		b.tempPolicyNo = tempPolicyNo;
		b.reference1 = reference1;
		b.creditNo = creditNo;
		b.ownFirstName = ownFirstName;
		b.insuredLastName = insuredLastName;
		b.idNo = idNo;
		b.tellerNo = tellerNo;
		b.submitNo = submitNo;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

	public String getBranchTL() {
		return branchTL;
	}

	public void setBranchTL(String branchTL) {
		this.branchTL = branchTL;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getMatchedDate() {
		return matchedDate;
	}

	public void setMatchedDate(String matchedDate) {
		this.matchedDate = matchedDate;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getOwnFirstName() {
		return ownFirstName;
	}

	public void setOwnFirstName(String ownFirstName) {
		this.ownFirstName = ownFirstName;
	}

	public String getInsuredLastName() {
		return insuredLastName;
	}

	public void setInsuredLastName(String insuredLastName) {
		this.insuredLastName = insuredLastName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getTellerNo() {
		return tellerNo;
	}

	public void setTellerNo(String tellerNo) {
		this.tellerNo = tellerNo;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	/**
	 * Stores the value as given, including null.
	 */
	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}
}
