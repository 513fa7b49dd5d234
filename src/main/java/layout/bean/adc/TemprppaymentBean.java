/*
 * Holds four string values of one row; each starts empty and is read or written directly, and copy
 * makes an independent bean.
 */
package layout.bean.adc;

// Bean of one temprppayment@adc row: one String per layout field.
public class TemprppaymentBean {
	private String policyNo = "";
	/**
	 * payPeriod is stored as text, so no arithmetic or range check happens here; "03" and "3" are
	 * different values.
	 */
	private String payPeriod = "";
	private String bankCode = "";
	private String tempRpNo = "";

	public static TemprppaymentBean newInstance() {
		return new TemprppaymentBean();
	}

	/**
	 * Assigns all four fields to a new bean.
	 */
	public TemprppaymentBean copy() {
		TemprppaymentBean b = new TemprppaymentBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.bankCode = bankCode;
		b.tempRpNo = tempRpNo;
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

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}
}
