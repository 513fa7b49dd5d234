/*
 * Holds the six fields of one investment_order@unitlink row as Strings that start empty: orderNo,
 * transactionType, orderStatus, policyNo, orderDate and jobNo. orderStatus is plain text with no
 * set of allowed values here, so a caller can store any status string.
 */
package layout.bean.unitlink;

// Bean of one investment_order@unitlink row: one String per layout field.
public class Investment_orderBean {
	private String orderNo = "";
	private String transactionType = "";
	private String orderStatus = "";
	private String policyNo = "";
	private String orderDate = "";
	private String jobNo = "";

	public static Investment_orderBean newInstance() {
		return new Investment_orderBean();
	}

	/**
	 * Copies all six references into a new bean. Strings are immutable, so setter calls on the
	 * copy, such as a new orderStatus, leave this bean unchanged.
	 */
	public Investment_orderBean copy() {
		Investment_orderBean b = new Investment_orderBean();
		b.orderNo = orderNo;
		b.transactionType = transactionType;
		b.orderStatus = orderStatus;
		b.policyNo = policyNo;
		b.orderDate = orderDate;
		b.jobNo = jobNo;
		return b;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}
}
