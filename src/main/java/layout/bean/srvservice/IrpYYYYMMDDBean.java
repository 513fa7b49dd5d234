/*
 * Holds the four fields of one irpYYYYMMDD@srvservice row as Strings that start empty. payPeriod
 * sits between transactionDate and sequence, and all of them are plain text with no numeric or
 * date parsing.
 */
package layout.bean.srvservice;

// Bean of one irpYYYYMMDD@srvservice row: one String per layout field.
public class IrpYYYYMMDDBean {
	private String policyNo = "";
	private String transactionDate = "";
	private String payPeriod = "";
	private String sequence = "";

	public static IrpYYYYMMDDBean newInstance() {
		return new IrpYYYYMMDDBean();
	}

	/**
	 * Builds a new bean with the same four references. Because Strings are immutable, changing the
	 * copy through its setters never touches this bean.
	 */
	public IrpYYYYMMDDBean copy() {
		IrpYYYYMMDDBean b = new IrpYYYYMMDDBean();
		b.policyNo = policyNo;
		b.transactionDate = transactionDate;
		b.payPeriod = payPeriod;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
