/*
 * Holds branch, bank code, transaction ID and loan ID as Strings starting empty; setters overwrite
 * without checking and copy() returns a new bean carrying all four.
 */
package layout.bean.adc;

// Bean of one payinapproveloan@adc row: one String per layout field.
public class PayinapproveloanBean {
	private String branchTL = "";
	private String bankCode = "";
	private String transID = "";
	private String loanID = "";

	public static PayinapproveloanBean newInstance() {
		return new PayinapproveloanBean();
	}

	/**
	 * Any field not listed here would stay "" in the copy, so this method must track every field
	 * declared above.
	 */
	public PayinapproveloanBean copy() {
		PayinapproveloanBean b = new PayinapproveloanBean();
		b.branchTL = branchTL;
		b.bankCode = bankCode;
		b.transID = transID;
		b.loanID = loanID;
		return b;
	}

	public String getBranchTL() {
		return branchTL;
	}

	public void setBranchTL(String branchTL) {
		this.branchTL = branchTL;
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

	public String getLoanID() {
		return loanID;
	}

	/**
	 * A null passed here is kept, so getLoanID can return null afterwards.
	 */
	public void setLoanID(String loanID) {
		this.loanID = loanID;
	}
}
