/*
 * Stores one dmbillover row in seven String fields that start as empty strings, behind plain
 * getters and setters and a copy method. DmbilloverRecord turns instances into Records and back.
 */
package layout.bean.cunderwrite;

// Bean of one dmbillover@cunderwrite row: one String per layout field.
public class DmbilloverBean {
	/**
	 * Every field defaults to "", so a new bean never returns null until a setter is given null.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String bankCode = "";
	private String accountNo = "";
	private String accFlag = "";
	private String over = "";

	public static DmbilloverBean newInstance() {
		return new DmbilloverBean();
	}

	/**
	 * Copies all seven fields by reference. Strings are immutable, so later setter calls on either
	 * bean leave the other unchanged. A field added to the class must also be added here, or the
	 * copy keeps "".
	 */
	public DmbilloverBean copy() {
		DmbilloverBean b = new DmbilloverBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.bankCode = bankCode;
		b.accountNo = accountNo;
		b.accFlag = accFlag;
		b.over = over;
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

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}
}
