/*
 * Describes one loaded entry by load ID, sequence number, origination reference number and status,
 * all Strings that start empty; setters overwrite without checks and copy() returns a bean with
 * the same four values.
 */
package layout.bean.adc;

// Bean of one paymentfileloaded@adc row: one String per layout field.
public class PaymentfileloadedBean {
	private String loadID = "";
	/**
	 * Kept as text, so "10" sorts before "9" when these values are compared as Strings.
	 */
	private String seqNo = "";
	private String originationReferenceNo = "";
	private String status = "";

	public static PaymentfileloadedBean newInstance() {
		return new PaymentfileloadedBean();
	}

	/**
	 * Each field is copied explicitly; a field added to the class must be added here or the copy
	 * gets "" for it.
	 */
	public PaymentfileloadedBean copy() {
		PaymentfileloadedBean b = new PaymentfileloadedBean();
		b.loadID = loadID;
		b.seqNo = seqNo;
		b.originationReferenceNo = originationReferenceNo;
		b.status = status;
		return b;
	}

	public String getLoadID() {
		return loadID;
	}

	public void setLoadID(String loadID) {
		this.loadID = loadID;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getOriginationReferenceNo() {
		return originationReferenceNo;
	}

	public void setOriginationReferenceNo(String originationReferenceNo) {
		this.originationReferenceNo = originationReferenceNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
