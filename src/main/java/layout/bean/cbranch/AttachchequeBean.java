/*
 * Records a cheque amount against a branch and a payment ID, all three as text that defaults to an
 * empty string.
 */
package layout.bean.cbranch;

// Bean of one attachcheque@cbranch row: one String per layout field.
public class AttachchequeBean {
	/**
	 * amount is a string, so any sum or comparison must parse it first; as text, "100" sorts
	 * before "99".
	 */
	private String amount = "";
	private String branch = "";
	private String paymentID = "";

	public static AttachchequeBean newInstance() {
		return new AttachchequeBean();
	}

	public AttachchequeBean copy() {
		AttachchequeBean b = new AttachchequeBean();
		b.amount = amount;
		b.branch = branch;
		b.paymentID = paymentID;
		return b;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setPaymentID(String paymentID) {
		this.paymentID = paymentID;
	}
}
