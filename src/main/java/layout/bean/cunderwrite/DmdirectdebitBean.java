/*
 * Holds fifteen text fields, all starting as "", with getters and setters that perform no
 * validation or conversion. The bean keeps no state beyond these fields, and copy duplicates all
 * fifteen into a new instance.
 */
package layout.bean.cunderwrite;

// Bean of one dmdirectdebit@cunderwrite row: one String per layout field.
public class DmdirectdebitBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String bankCode = "";
	/**
	 * amount, interest and premium are Strings, so this class does no arithmetic and enforces no
	 * relation among them. For example, setting amount to "100" and premium to "90" is accepted
	 * exactly as given.
	 */
	private String amount = "";
	private String dueDate = "";
	private String accountNo = "";
	private String interest = "";
	private String premium = "";
	/**
	 * totalPeriod and payPeriod are text, not counts. Nothing here checks that a pay period lies
	 * within the total, and status and accFlag hold whatever codes the caller writes.
	 */
	private String totalPeriod = "";
	private String status = "";
	private String accFlag = "";
	private String sendDate = "";
	private String receiveDate = "";
	private String userID = "";

	public static DmdirectdebitBean newInstance() {
		return new DmdirectdebitBean();
	}

	/**
	 * Assigns each of the fifteen fields to a fresh bean in declaration order. Later setter calls
	 * on the copy only replace its own references, so the source bean is unaffected. A field added
	 * to the class must also be added here, or copies revert it to "".
	 */
	public DmdirectdebitBean copy() {
		DmdirectdebitBean b = new DmdirectdebitBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.bankCode = bankCode;
		b.amount = amount;
		b.dueDate = dueDate;
		b.accountNo = accountNo;
		b.interest = interest;
		b.premium = premium;
		b.totalPeriod = totalPeriod;
		b.status = status;
		b.accFlag = accFlag;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.userID = userID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getTotalPeriod() {
		return totalPeriod;
	}

	public void setTotalPeriod(String totalPeriod) {
		this.totalPeriod = totalPeriod;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
