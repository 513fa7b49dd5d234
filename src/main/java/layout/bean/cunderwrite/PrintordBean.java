package layout.bean.cunderwrite;

// Bean of one printord@cunderwrite row: one String per layout field.
public class PrintordBean {
	private String policyFlag = "";
	private String receiptNo = "";
	private String planCode = "";
	private String cvFlag = "";
	private String cardFlag = "";
	private String insuredName = "";
	private String policyNo = "";
	private String yymm = "";
	private String branch = "";
	private String lifeSum = "";
	private String totalPrem = "";

	public static PrintordBean newInstance() {
		return new PrintordBean();
	}

	public PrintordBean copy() {
		PrintordBean b = new PrintordBean();
		b.policyFlag = policyFlag;
		b.receiptNo = receiptNo;
		b.planCode = planCode;
		b.cvFlag = cvFlag;
		b.cardFlag = cardFlag;
		b.insuredName = insuredName;
		b.policyNo = policyNo;
		b.yymm = yymm;
		b.branch = branch;
		b.lifeSum = lifeSum;
		b.totalPrem = totalPrem;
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

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCvFlag() {
		return cvFlag;
	}

	public void setCvFlag(String cvFlag) {
		this.cvFlag = cvFlag;
	}

	public String getCardFlag() {
		return cardFlag;
	}

	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}
}
