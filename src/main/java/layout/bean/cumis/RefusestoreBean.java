/*
 * Holds one refusestore@cumis row of nine String fields, all starting as "" so an unset field
 * reads as an empty string rather than null.
 */
package layout.bean.cumis;

// Bean of one refusestore@cumis row: one String per layout field.
public class RefusestoreBean {
	private String type = "";
	private String refuseID = "";
	/**
	 * runningID and refuseID are separate fields; the bean does not check that either is unique or
	 * non-empty.
	 */
	private String runningID = "";
	private String status = "";
	/**
	 * borrowDate and receiveDate are unparsed text, so the bean never checks that receiveDate
	 * follows borrowDate.
	 */
	private String borrowDate = "";
	private String receiveDate = "";
	private String employeeID = "";
	private String referenceNo = "";
	private String yymm = "";

	public static RefusestoreBean newInstance() {
		return new RefusestoreBean();
	}

	/**
	 * Copies all nine fields, in declaration order, into a new bean; because Strings are
	 * immutable, later setters on either bean do not affect the other.
	 */
	public RefusestoreBean copy() {
		RefusestoreBean b = new RefusestoreBean();
		b.type = type;
		b.refuseID = refuseID;
		b.runningID = runningID;
		b.status = status;
		b.borrowDate = borrowDate;
		b.receiveDate = receiveDate;
		b.employeeID = employeeID;
		b.referenceNo = referenceNo;
		b.yymm = yymm;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRefuseID() {
		return refuseID;
	}

	public void setRefuseID(String refuseID) {
		this.refuseID = refuseID;
	}

	public String getRunningID() {
		return runningID;
	}

	public void setRunningID(String runningID) {
		this.runningID = runningID;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * status is free text; the setter accepts any value, null included.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}
}
