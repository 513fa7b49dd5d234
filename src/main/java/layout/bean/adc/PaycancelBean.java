/*
 * Holds bank code, transaction type and transaction ID as Strings that start empty; copy() gives a
 * second bean with those three values, which can then be changed without touching the first.
 */
package layout.bean.adc;

// Bean of one paycancel@adc row: one String per layout field.
public class PaycancelBean {
	private String bankCode = "";
	private String transType = "";
	private String transID = "";

	public static PaycancelBean newInstance() {
		return new PaycancelBean();
	}

	/**
	 * For example, copying a bean whose transType is "X" and then setting the copy's transType to
	 * "Y" leaves the original at "X".
	 */
	public PaycancelBean copy() {
		PaycancelBean b = new PaycancelBean();
		b.bankCode = bankCode;
		b.transType = transType;
		b.transID = transID;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}
}
