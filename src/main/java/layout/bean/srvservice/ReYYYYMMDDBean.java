/*
 * Holds the four fields of one reYYYYMMDD@srvservice row as Strings that start empty. These match
 * the ireYYYYMMDD bean. ReYYYYMMDDRecord converts the bean to and from a Record through
 * BeanRecord.
 */
package layout.bean.srvservice;

// Bean of one reYYYYMMDD@srvservice row: one String per layout field.
public class ReYYYYMMDDBean {
	private String policyNo = "";
	private String transactionDate = "";
	private String sequence = "";
	private String submitBranch = "";

	public static ReYYYYMMDDBean newInstance() {
		return new ReYYYYMMDDBean();
	}

	/**
	 * Copies all four references, submitBranch included, into a new bean, so edits to either bean
	 * stay separate.
	 */
	public ReYYYYMMDDBean copy() {
		ReYYYYMMDDBean b = new ReYYYYMMDDBean();
		b.policyNo = policyNo;
		b.transactionDate = transactionDate;
		b.sequence = sequence;
		b.submitBranch = submitBranch;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}
}
