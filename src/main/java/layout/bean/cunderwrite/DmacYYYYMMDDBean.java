/*
 * Stores thirteen fields of one row as Strings with getters and setters, plus newInstance and a
 * field-by-field copy. The class does no conversion, so dates, sequence numbers, flags and amounts
 * travel as text.
 */
package layout.bean.cunderwrite;

// Bean of one dmacYYYYMMDD@cunderwrite row: one String per layout field.
public class DmacYYYYMMDDBean {
	/**
	 * Fields start as "", so getters never return null unless a setter was given null.
	 */
	private String branch = "";
	private String payDate = "";
	private String policyNo = "";
	private String paySeq = "";
	private String acType = "";
	/**
	 * dcFlag and premFlag take any String, and no allowed values are checked here.
	 */
	private String dcFlag = "";
	private String premFlag = "";
	/**
	 * forBranch is a separate field from branch, and each keeps its own value.
	 */
	private String forBranch = "";
	private String submitNo = "";
	private String docNo = "";
	private String typeOfPolicy = "";
	/**
	 * amount is text, so a value such as "250.75" keeps its exact spelling and must be parsed
	 * before any arithmetic.
	 */
	private String amount = "";
	private String viaBank = "";

	public static DmacYYYYMMDDBean newInstance() {
		return new DmacYYYYMMDDBean();
	}

	/**
	 * Copies all thirteen fields into a new bean. Leaving a new field out of this method would
	 * give it "" in every copy.
	 */
	public DmacYYYYMMDDBean copy() {
		DmacYYYYMMDDBean b = new DmacYYYYMMDDBean();
		b.branch = branch;
		b.payDate = payDate;
		b.policyNo = policyNo;
		b.paySeq = paySeq;
		b.acType = acType;
		b.dcFlag = dcFlag;
		b.premFlag = premFlag;
		b.forBranch = forBranch;
		b.submitNo = submitNo;
		b.docNo = docNo;
		b.typeOfPolicy = typeOfPolicy;
		b.amount = amount;
		b.viaBank = viaBank;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPaySeq() {
		return paySeq;
	}

	public void setPaySeq(String paySeq) {
		this.paySeq = paySeq;
	}

	public String getAcType() {
		return acType;
	}

	public void setAcType(String acType) {
		this.acType = acType;
	}

	public String getDcFlag() {
		return dcFlag;
	}

	public void setDcFlag(String dcFlag) {
		this.dcFlag = dcFlag;
	}

	public String getPremFlag() {
		return premFlag;
	}

	public void setPremFlag(String premFlag) {
		this.premFlag = premFlag;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getViaBank() {
		return viaBank;
	}

	public void setViaBank(String viaBank) {
		this.viaBank = viaBank;
	}
}
