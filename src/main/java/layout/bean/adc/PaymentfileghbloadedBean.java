/*
 * Describes one loaded entry by load ID, sequence number, loan application number and status, each
 * a String defaulting to empty; setters store values unchecked and copy() yields a separate bean
 * with the same four values.
 */
package layout.bean.adc;

// Bean of one paymentfileghbloaded@adc row: one String per layout field.
public class PaymentfileghbloadedBean {
	private String loadID = "";
	private String seqNo = "";
	private String loanApplicationNo = "";
	/**
	 * Any text is accepted; no set of allowed statuses is enforced here.
	 */
	private String status = "";

	public static PaymentfileghbloadedBean newInstance() {
		return new PaymentfileghbloadedBean();
	}

	/**
	 * Updating status on the copy, for instance, leaves this bean's status as it was.
	 */
	public PaymentfileghbloadedBean copy() {
		PaymentfileghbloadedBean b = new PaymentfileghbloadedBean();
		b.loadID = loadID;
		b.seqNo = seqNo;
		b.loanApplicationNo = loanApplicationNo;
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

	public String getLoanApplicationNo() {
		return loanApplicationNo;
	}

	public void setLoanApplicationNo(String loanApplicationNo) {
		this.loanApplicationNo = loanApplicationNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
