/*
 * Carries the nine fields of one docborrow@srvservice row as Strings, and DocborrowRecord converts
 * it to and from a Record through BeanRecord. The borrow fields and the return fields, such as
 * borrowDate, statusBorrow, returnDate and returnStatus, are independent values; nothing here
 * checks that a return comes after a borrow.
 */
package layout.bean.srvservice;

// Bean of one docborrow@srvservice row: one String per layout field.
public class DocborrowBean {
	/**
	 * All nine fields default to the empty string, so getters on a new bean never return null.
	 */
	private String divisionCode = "";
	private String borrowID = "";
	private String borrowDate = "";
	private String policyType = "";
	private String policyNo = "";
	private String statusBorrow = "";
	private String returnDate = "";
	private String reason = "";
	private String returnStatus = "";

	public static DocborrowBean newInstance() {
		return new DocborrowBean();
	}

	/**
	 * Copies all nine references into a new bean. Strings are immutable, so the two beans stay
	 * independent.
	 */
	public DocborrowBean copy() {
		DocborrowBean b = new DocborrowBean();
		b.divisionCode = divisionCode;
		b.borrowID = borrowID;
		b.borrowDate = borrowDate;
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.statusBorrow = statusBorrow;
		b.returnDate = returnDate;
		b.reason = reason;
		b.returnStatus = returnStatus;
		return b;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	/**
	 * Setters store the value as given, null or blank included.
	 */
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getBorrowID() {
		return borrowID;
	}

	public void setBorrowID(String borrowID) {
		this.borrowID = borrowID;
	}

	public String getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getStatusBorrow() {
		return statusBorrow;
	}

	public void setStatusBorrow(String statusBorrow) {
		this.statusBorrow = statusBorrow;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}
}
