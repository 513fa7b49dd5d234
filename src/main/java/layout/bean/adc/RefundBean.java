/*
 * Holds seven refund values (bank code, refund type, reference number, sequence, refund date,
 * refund status and a first name), all Strings that start empty. Setters store any text, "" or
 * null without checks, and copy() returns a new bean carrying all seven.
 */
package layout.bean.adc;

// Bean of one refund@adc row: one String per layout field.
public class RefundBean {
	private String bankCode = "";
	private String refundType = "";
	private String referenceNo = "";
	/**
	 * The sequence is text, so "10" sorts before "9" when compared as Strings.
	 */
	private String sequence = "";
	private String refundDate = "";
	/**
	 * Any status text is accepted; no allowed values are enforced here.
	 */
	private String refundStatus = "";
	private String firstName = "";

	public static RefundBean newInstance() {
		return new RefundBean();
	}

	/**
	 * Seven explicit assignments; a new field must be added here or its value in the copy stays
	 * "".
	 */
	public RefundBean copy() {
		RefundBean b = new RefundBean();
		b.bankCode = bankCode;
		b.refundType = refundType;
		b.referenceNo = referenceNo;
		b.sequence = sequence;
		b.refundDate = refundDate;
		b.refundStatus = refundStatus;
		b.firstName = firstName;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
