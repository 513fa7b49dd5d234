package layout.bean.srvservice;

// Bean of one bttrfbank@srvservice row: one String per layout field.
public class BttrfbankBean {
	private String transactionDate = "";
	private String policyNo = "";

	public static BttrfbankBean newInstance() {
		return new BttrfbankBean();
	}

	public BttrfbankBean copy() {
		BttrfbankBean b = new BttrfbankBean();
		b.transactionDate = transactionDate;
		b.policyNo = policyNo;
		return b;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
