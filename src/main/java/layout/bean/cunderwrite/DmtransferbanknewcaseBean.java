/*
 * Holds one dmtransferbanknewcase@cunderwrite row as thirteen Strings, each starting as the empty
 * string, with a getter and setter per field, a static factory and a copy method. Amounts and
 * dates are kept as text like the rest, so the bean does no arithmetic, rounding or date handling
 * of its own. DmtransferbanknewcaseRecord moves the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one dmtransferbanknewcase@cunderwrite row: one String per layout field.
public class DmtransferbanknewcaseBean {
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String refNo = "";
	private String payDate = "";
	private String payStatus = "";
	/**
	 * totalPremium and amountReceive are both Strings, so any comparison or sum needs parsing by
	 * the caller, which also has to deal with the empty default.
	 */
	private String totalPremium = "";
	private String accountNo = "";
	private String bankCode = "";
	private String branchName = "";
	private String amountReceive = "";
	private String userID = "";
	private String sysDate = "";

	public static DmtransferbanknewcaseBean newInstance() {
		return new DmtransferbanknewcaseBean();
	}

	/**
	 * Creates a new bean and copies each of the thirteen fields; the two beans share only
	 * immutable Strings, so setters on one never affect the other. A field added later must be
	 * listed here too, or it will not be carried into the copy.
	 */
	public DmtransferbanknewcaseBean copy() {
		DmtransferbanknewcaseBean b = new DmtransferbanknewcaseBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.refNo = refNo;
		b.payDate = payDate;
		b.payStatus = payStatus;
		b.totalPremium = totalPremium;
		b.accountNo = accountNo;
		b.bankCode = bankCode;
		b.branchName = branchName;
		b.amountReceive = amountReceive;
		b.userID = userID;
		b.sysDate = sysDate;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getAmountReceive() {
		return amountReceive;
	}

	public void setAmountReceive(String amountReceive) {
		this.amountReceive = amountReceive;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * userID and sysDate are set like any other field; nothing here fills them in automatically.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}
}
