package layout.bean.cunderwrite;

// Bean of one printordT@cunderwrite row: one String per layout field.
public class PrintordTBean {
	private String policyFlag = "";
	private String receiptNo = "";
	private String policyNo = "";

	public static PrintordTBean newInstance() {
		return new PrintordTBean();
	}

	public PrintordTBean copy() {
		PrintordTBean b = new PrintordTBean();
		b.policyFlag = policyFlag;
		b.receiptNo = receiptNo;
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
