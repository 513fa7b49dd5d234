/*
 * Stores the sixteen fields of one pch21 row as Strings with empty-string defaults. Numbers such
 * as amount and numOfPrint, and dates such as sendDate, are kept as text, so any counting or date
 * comparison happens outside. copy() clones all sixteen fields, and each setter replaces one.
 */
package layout.bean.cunderwrite;

// Bean of one pch21@cunderwrite row: one String per layout field.
public class Pch21Bean {
	private String policyNo = "";
	private String bookNo = "";
	private String branch = "";
	private String refuseID = "";
	private String sendDate = "";
	private String insuredName = "";
	private String planName = "";
	/**
	 * firstPeriod and lastPeriod are independent Strings; nothing here checks that the first is
	 * not after the last.
	 */
	private String firstPeriod = "";
	private String lastPeriod = "";
	private String amount = "";
	private String tempRpNo = "";
	private String cause = "";
	private String remark = "";
	/**
	 * A print count held as text. Incrementing it means parsing, adding and setting it back, so
	 * "2" becomes "3" only through setNumOfPrint.
	 */
	private String numOfPrint = "";
	private String reserve = "";
	private String flagFLP = "";

	public static Pch21Bean newInstance() {
		return new Pch21Bean();
	}

	/**
	 * Lists all sixteen fields in declaration order; a field left out here would come back as ""
	 * in the copy instead of the source value.
	 */
	public Pch21Bean copy() {
		Pch21Bean b = new Pch21Bean();
		b.policyNo = policyNo;
		b.bookNo = bookNo;
		b.branch = branch;
		b.refuseID = refuseID;
		b.sendDate = sendDate;
		b.insuredName = insuredName;
		b.planName = planName;
		b.firstPeriod = firstPeriod;
		b.lastPeriod = lastPeriod;
		b.amount = amount;
		b.tempRpNo = tempRpNo;
		b.cause = cause;
		b.remark = remark;
		b.numOfPrint = numOfPrint;
		b.reserve = reserve;
		b.flagFLP = flagFLP;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getRefuseID() {
		return refuseID;
	}

	public void setRefuseID(String refuseID) {
		this.refuseID = refuseID;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getFirstPeriod() {
		return firstPeriod;
	}

	public void setFirstPeriod(String firstPeriod) {
		this.firstPeriod = firstPeriod;
	}

	public String getLastPeriod() {
		return lastPeriod;
	}

	public void setLastPeriod(String lastPeriod) {
		this.lastPeriod = lastPeriod;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNumOfPrint() {
		return numOfPrint;
	}

	public void setNumOfPrint(String numOfPrint) {
		this.numOfPrint = numOfPrint;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getFlagFLP() {
		return flagFLP;
	}

	/**
	 * Stores any String, including null or an empty one; the flag is not limited to one character
	 * here.
	 */
	public void setFlagFLP(String flagFLP) {
		this.flagFLP = flagFLP;
	}
}
