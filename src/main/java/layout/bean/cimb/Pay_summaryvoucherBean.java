/*
 * Holds the three text fields of a summary voucher row, each starting as "". copy returns an
 * independent bean with the same values.
 */
package layout.bean.cimb;

// Bean of one pay_summaryvoucher@cimb row: one String per layout field.
public class Pay_summaryvoucherBean {
	private String submitNo = "";
	private String typeOfPolicy = "";
	private String payStatus = "";

	public static Pay_summaryvoucherBean newInstance() {
		return new Pay_summaryvoucherBean();
	}

	/**
	 * Copies submitNo, typeOfPolicy and payStatus. Setter calls on the copy leave this bean
	 * unchanged.
	 */
	public Pay_summaryvoucherBean copy() {
		Pay_summaryvoucherBean b = new Pay_summaryvoucherBean();
		b.submitNo = submitNo;
		b.typeOfPolicy = typeOfPolicy;
		b.payStatus = payStatus;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * Stores the status text as passed. No fixed set of statuses is checked here.
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
}
