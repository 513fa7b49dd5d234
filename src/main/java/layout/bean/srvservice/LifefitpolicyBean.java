/*
 * Holds the eight fields of one lifefitpolicy@srvservice row as Strings. The status value and its
 * date are kept next to referenceID, transactionDate, user, department and remark. Nothing in the
 * class ties lifefitStatus to lifefitStatusDate, so a caller that changes one must set the other
 * itself.
 */
package layout.bean.srvservice;

// Bean of one lifefitpolicy@srvservice row: one String per layout field.
public class LifefitpolicyBean {
	/**
	 * All eight fields begin as the empty string, so a new bean returns empty values, not null,
	 * from every getter.
	 */
	private String policyNo = "";
	private String lifefitStatus = "";
	private String lifefitStatusDate = "";
	private String referenceID = "";
	private String transactionDate = "";
	private String user = "";
	private String department = "";
	private String remark = "";

	public static LifefitpolicyBean newInstance() {
		return new LifefitpolicyBean();
	}

	/**
	 * Copies all eight references into a new bean; the immutable Strings keep the two beans
	 * independent.
	 */
	public LifefitpolicyBean copy() {
		LifefitpolicyBean b = new LifefitpolicyBean();
		b.policyNo = policyNo;
		b.lifefitStatus = lifefitStatus;
		b.lifefitStatusDate = lifefitStatusDate;
		b.referenceID = referenceID;
		b.transactionDate = transactionDate;
		b.user = user;
		b.department = department;
		b.remark = remark;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getLifefitStatus() {
		return lifefitStatus;
	}

	public void setLifefitStatus(String lifefitStatus) {
		this.lifefitStatus = lifefitStatus;
	}

	public String getLifefitStatusDate() {
		return lifefitStatusDate;
	}

	public void setLifefitStatusDate(String lifefitStatusDate) {
		this.lifefitStatusDate = lifefitStatusDate;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getUser() {
		return user;
	}

	/**
	 * Stores the value unchecked, so null or any length of text is accepted here.
	 */
	public void setUser(String user) {
		this.user = user;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
