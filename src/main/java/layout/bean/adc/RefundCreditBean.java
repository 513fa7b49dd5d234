/*
 * Holds the two values of one row as strings that start empty. It offers a factory, a
 * field-by-field copy and plain accessors that store whatever they are given, null included.
 */
package layout.bean.adc;

// Bean of one refundCredit@adc row: one String per layout field.
public class RefundCreditBean {
	private String refundID = "";
	private String sequence = "";

	public static RefundCreditBean newInstance() {
		return new RefundCreditBean();
	}

	public RefundCreditBean copy() {
		RefundCreditBean b = new RefundCreditBean();
		b.refundID = refundID;
		b.sequence = sequence;
		return b;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
