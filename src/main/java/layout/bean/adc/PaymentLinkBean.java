/*
 * Holds a bank code, a transaction type and two transaction IDs, new and old, as Strings starting
 * empty; copy() duplicates all four into a separate bean.
 */
package layout.bean.adc;

// Bean of one paymentLink@adc row: one String per layout field.
public class PaymentLinkBean {
	private String bankCode = "";
	private String transType = "";
	/**
	 * newTransID and oldTransID are independent fields; nothing here keeps them distinct or
	 * linked.
	 */
	private String newTransID = "";
	private String oldTransID = "";

	public static PaymentLinkBean newInstance() {
		return new PaymentLinkBean();
	}

	/**
	 * Both IDs are copied, so the copy carries the same new/old pair until a setter changes one of
	 * them.
	 */
	public PaymentLinkBean copy() {
		PaymentLinkBean b = new PaymentLinkBean();
		b.bankCode = bankCode;
		b.transType = transType;
		b.newTransID = newTransID;
		b.oldTransID = oldTransID;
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

	public String getNewTransID() {
		return newTransID;
	}

	public void setNewTransID(String newTransID) {
		this.newTransID = newTransID;
	}

	public String getOldTransID() {
		return oldTransID;
	}

	public void setOldTransID(String oldTransID) {
		this.oldTransID = oldTransID;
	}
}
