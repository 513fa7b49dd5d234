/*
 * Carries one chequewarning row as four Strings that start empty, with copy for an independent
 * duplicate and a getter and setter for each field.
 */
package layout.bean.cunderwrite;

// Bean of one chequewarning@cunderwrite row: one String per layout field.
public class ChequewarningBean {
	private String employeeID = "";
	private String yymm = "";
	private String applicationNo = "";
	private String status = "";

	public static ChequewarningBean newInstance() {
		return new ChequewarningBean();
	}

	/**
	 * Field-by-field copy. Sharing the String references is harmless because Strings cannot be
	 * changed in place.
	 */
	public ChequewarningBean copy() {
		ChequewarningBean b = new ChequewarningBean();
		b.employeeID = employeeID;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.status = status;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores the argument unchecked, so null can be set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
