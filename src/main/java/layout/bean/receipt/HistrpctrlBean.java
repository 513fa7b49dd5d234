/*
 * Holds the five text fields of one histrpctrl row. All start as the empty string, so getters
 * return "" rather than null until a setter stores something else.
 */
package layout.bean.receipt;

// Bean of one histrpctrl@receipt row: one String per layout field.
public class HistrpctrlBean {
	private String rpNo = "";
	private String policyNo = "";
	/**
	 * currentStatus and statusDate are separate strings, and nothing here keeps them consistent.
	 */
	private String currentStatus = "";
	private String statusDate = "";
	private String branch = "";

	public static HistrpctrlBean newInstance() {
		return new HistrpctrlBean();
	}

	/**
	 * Copies each of the five fields. A setter given null stores it, and copy carries that null
	 * into the new bean.
	 */
	public HistrpctrlBean copy() {
		HistrpctrlBean b = new HistrpctrlBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.currentStatus = currentStatus;
		b.statusDate = statusDate;
		b.branch = branch;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
