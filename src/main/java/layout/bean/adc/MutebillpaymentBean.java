/*
 * Groups four payment values (bank code, transaction ID, branch, pay date) as Strings defaulting
 * to empty; setters accept null or any text unchecked, and copy() returns a new bean with the same
 * four values.
 */
package layout.bean.adc;

// Bean of one mutebillpayment@adc row: one String per layout field.
public class MutebillpaymentBean {
	private String bankCode = "";
	private String transID = "";
	private String branchTL = "";
	private String payDate = "";

	public static MutebillpaymentBean newInstance() {
		return new MutebillpaymentBean();
	}

	/**
	 * All four assignments are needed; a field left out would come back as "" in the copy rather
	 * than the source value.
	 */
	public MutebillpaymentBean copy() {
		MutebillpaymentBean b = new MutebillpaymentBean();
		b.bankCode = bankCode;
		b.transID = transID;
		b.branchTL = branchTL;
		b.payDate = payDate;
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

	/**
	 * Passing null here makes getPayDate return null, since the empty default applies only at
	 * construction.
	 */
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
}
