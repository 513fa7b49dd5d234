package layout.bean.srvservice;

// Bean of one reYYYYMMDD@srvservice row: one String per layout field.
public class ReYYYYMMDDBean {
	private String policyNo = "";
	private String transactionDate = "";
	private String sequence = "";

	public static ReYYYYMMDDBean newInstance() {
		return new ReYYYYMMDDBean();
	}

	public ReYYYYMMDDBean copy() {
		ReYYYYMMDDBean b = new ReYYYYMMDDBean();
		b.policyNo = policyNo;
		b.transactionDate = transactionDate;
		b.sequence = sequence;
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
}
