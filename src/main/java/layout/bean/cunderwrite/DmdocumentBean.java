/*
 * Holds eight text fields initialised to "", with accessors that store values unchecked. copy
 * produces an independent instance with the same eight values.
 */
package layout.bean.cunderwrite;

// Bean of one dmdocument@cunderwrite row: one String per layout field.
public class DmdocumentBean {
	private String paymentType = "";
	private String payDate = "";
	private String policyNo = "";
	private String payPeriod = "";
	/**
	 * premium, payPeriod and dueDate are Strings, so no numeric or date handling happens here. A
	 * value such as "1,000.00" is kept exactly as set.
	 */
	private String premium = "";
	private String dueDate = "";
	private String document = "";
	private String bankCode = "";

	public static DmdocumentBean newInstance() {
		return new DmdocumentBean();
	}

	/**
	 * Assigns all eight fields to a new bean. Because the values are immutable Strings, changing
	 * the copy through a setter never alters the source. Any new field needs a line here as well.
	 */
	public DmdocumentBean copy() {
		DmdocumentBean b = new DmdocumentBean();
		b.paymentType = paymentType;
		b.payDate = payDate;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.dueDate = dueDate;
		b.document = document;
		b.bankCode = bankCode;
		return b;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
