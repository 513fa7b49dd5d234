/*
 * Same six text fields as PayrecordYYYYMMDDBean, each defaulting to an empty string. Values pass
 * through the setters unchanged, and copy() duplicates all of them into a new instance.
 */
package layout.bean.cunderwrite;

// Bean of one payrecordindYYYYMMDD@cunderwrite row: one String per layout field.
public class PayrecordindYYYYMMDDBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String creditNo = "";
	private String accountNo = "";
	private String amount = "";
	/**
	 * status is a free-form String; no set of allowed values is enforced here.
	 */
	private String status = "";

	public static PayrecordindYYYYMMDDBean newInstance() {
		return new PayrecordindYYYYMMDDBean();
	}

	/**
	 * Builds the copy field by field; because Strings are immutable, changing the copy through its
	 * setters leaves this bean untouched.
	 */
	public PayrecordindYYYYMMDDBean copy() {
		PayrecordindYYYYMMDDBean b = new PayrecordindYYYYMMDDBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.creditNo = creditNo;
		b.accountNo = accountNo;
		b.amount = amount;
		b.status = status;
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

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
