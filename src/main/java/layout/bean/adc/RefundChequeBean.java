/*
 * Pairs a refund ID with a sequence, both Strings that start empty; copy() returns a bean with the
 * same two values.
 */
package layout.bean.adc;

// Bean of one refundCheque@adc row: one String per layout field.
public class RefundChequeBean {
	private String refundID = "";
	private String sequence = "";

	public static RefundChequeBean newInstance() {
		return new RefundChequeBean();
	}

	/**
	 * Setting sequence on the copy leaves this bean's sequence unchanged.
	 */
	public RefundChequeBean copy() {
		RefundChequeBean b = new RefundChequeBean();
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
