/*
 * Holds the ten values of one cancelrp row as Strings, each starting as the empty string, so a
 * fresh bean returns no null until a setter stores one. newInstance gives an empty bean and copy
 * gives a field-by-field duplicate. The paired getters and setters read or replace one field at a
 * time, and CancelrpRecord converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one cancelrp@cunderwrite row: one String per layout field.
public class CancelrpBean {
	private String regionCode = "";
	private String cancelDate = "";
	private String policyNo = "";
	private String yymm = "";
	private String oldReceipt = "";
	private String newReceipt = "";
	private String cancelStatus = "";
	private String cancelReason = "";
	private String employeeID = "";
	private String printDate = "";

	/**
	 * Same result as calling the constructor: every field is the empty string.
	 */
	public static CancelrpBean newInstance() {
		return new CancelrpBean();
	}

	/**
	 * Copies each of the ten references. Strings cannot change, so later setter calls on either
	 * bean leave the other as it was.
	 */
	public CancelrpBean copy() {
		CancelrpBean b = new CancelrpBean();
		b.regionCode = regionCode;
		b.cancelDate = cancelDate;
		b.policyNo = policyNo;
		b.yymm = yymm;
		b.oldReceipt = oldReceipt;
		b.newReceipt = newReceipt;
		b.cancelStatus = cancelStatus;
		b.cancelReason = cancelReason;
		b.employeeID = employeeID;
		b.printDate = printDate;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	/**
	 * No check is made, so a null passed here is stored and returned as is.
	 */
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getOldReceipt() {
		return oldReceipt;
	}

	public void setOldReceipt(String oldReceipt) {
		this.oldReceipt = oldReceipt;
	}

	public String getNewReceipt() {
		return newReceipt;
	}

	public void setNewReceipt(String newReceipt) {
		this.newReceipt = newReceipt;
	}

	public String getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(String cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
}
