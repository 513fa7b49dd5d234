/*
 * Carries nine payment-in values as Strings, including dates, a teller number and an amount; every
 * field starts as "" so unset values read as empty text, not null. Nothing is parsed or checked
 * here, and copy() duplicates all nine fields into a new bean.
 */
package layout.bean.adc;

// Bean of one payin@adc row: one String per layout field.
public class PayinBean {
	private String bankCode = "";
	private String transID = "";
	private String submitNo = "";
	private String tempPolicyNo = "";
	private String branchTL = "";
	/**
	 * matchedDate and payDate are separate fields; setting one does not fill the other.
	 */
	private String matchedDate = "";
	private String payDate = "";
	private String tellerNo = "";
	/**
	 * Kept as text: callers must parse it before any arithmetic, and "" is what an unset amount
	 * returns.
	 */
	private String amount = "";

	public static PayinBean newInstance() {
		return new PayinBean();
	}

	/**
	 * Copies the nine fields one by one; since Strings are immutable, sharing references is enough
	 * for the copy to stay unaffected by later setter calls on this bean.
	 */
	public PayinBean copy() {
		PayinBean b = new PayinBean();
		b.bankCode = bankCode;
		b.transID = transID;
		b.submitNo = submitNo;
		b.tempPolicyNo = tempPolicyNo;
		b.branchTL = branchTL;
		b.matchedDate = matchedDate;
		b.payDate = payDate;
		b.tellerNo = tellerNo;
		b.amount = amount;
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

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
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

	public String getTellerNo() {
		return tellerNo;
	}

	public void setTellerNo(String tellerNo) {
		this.tellerNo = tellerNo;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Stores the text as given, so "1,000.50" and "1000.5" remain distinct values.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
}
