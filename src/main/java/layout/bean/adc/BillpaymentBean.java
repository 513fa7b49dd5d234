/*
 * Carries one billpayment row of nine String fields: bank, transaction and policy identifiers,
 * branchTL, three dates, reference2 and teller_No. Every field starts as "". newInstance and copy
 * create new beans, and the setters replace one value at a time without checks.
 */
package layout.bean.adc;

// Bean of one billpayment@adc row: one String per layout field.
public class BillpaymentBean {
	/**
	 * The "" default means a fresh bean never returns null. That lasts only until a setter stores
	 * null.
	 */
	private String bankCode = "";
	private String transID = "";
	private String tempPolicyNo = "";
	private String branchTL = "";
	/**
	 * This date, payDate and loadDate are unparsed Strings, so their format is whatever the caller
	 * supplies.
	 */
	private String matchedDate = "";
	private String payDate = "";
	private String reference2 = "";
	private String loadDate = "";
	/**
	 * The underscore is kept in getTeller_No and setTeller_No, so the accessor names follow the
	 * field exactly.
	 */
	private String teller_No = "";

	public static BillpaymentBean newInstance() {
		return new BillpaymentBean();
	}

	/**
	 * Copies all nine fields one by one. A field added to the class must also be copied here.
	 */
	public BillpaymentBean copy() {
		BillpaymentBean b = new BillpaymentBean();
		b.bankCode = bankCode;
		b.transID = transID;
		b.tempPolicyNo = tempPolicyNo;
		b.branchTL = branchTL;
		b.matchedDate = matchedDate;
		b.payDate = payDate;
		b.reference2 = reference2;
		b.loadDate = loadDate;
		b.teller_No = teller_No;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	/**
	 * Setters store the argument without trimming or validation.
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBranchTL() {
		return branchTL;
	}

	public void setBranchTL(String branchTL) {
		this.branchTL = branchTL;
	}

	public String getMatchedDate() {
		return matchedDate;
	}

	public void setMatchedDate(String matchedDate) {
		this.matchedDate = matchedDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(String loadDate) {
		this.loadDate = loadDate;
	}

	public String getTeller_No() {
		return teller_No;
	}

	public void setTeller_No(String teller_No) {
		this.teller_No = teller_No;
	}
}
