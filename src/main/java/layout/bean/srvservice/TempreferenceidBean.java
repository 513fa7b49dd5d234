/*
 * Holds the eight fields of one tempreferenceid@srvservice row as Strings. The old and new person
 * IDs are kept side by side, with the text fields processOk, changeInsuredAge and updateMaster.
 * The flag-like fields are plain Strings, so any meaning of their values is decided by the
 * callers.
 */
package layout.bean.srvservice;

// Bean of one tempreferenceid@srvservice row: one String per layout field.
public class TempreferenceidBean {
	/**
	 * All eight fields start as the empty string, so a new bean holds no nulls.
	 */
	private String policyType = "";
	private String policyNo = "";
	private String processOk = "";
	private String changeInsuredAge = "";
	private String printDate = "";
	private String oldPersonID = "";
	private String newPersonID = "";
	private String updateMaster = "";

	public static TempreferenceidBean newInstance() {
		return new TempreferenceidBean();
	}

	/**
	 * Copies all eight references, oldPersonID and newPersonID included, into a new bean. The copy
	 * is independent because Strings are immutable.
	 */
	public TempreferenceidBean copy() {
		TempreferenceidBean b = new TempreferenceidBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.processOk = processOk;
		b.changeInsuredAge = changeInsuredAge;
		b.printDate = printDate;
		b.oldPersonID = oldPersonID;
		b.newPersonID = newPersonID;
		b.updateMaster = updateMaster;
		return b;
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

	public String getProcessOk() {
		return processOk;
	}

	public void setProcessOk(String processOk) {
		this.processOk = processOk;
	}

	public String getChangeInsuredAge() {
		return changeInsuredAge;
	}

	public void setChangeInsuredAge(String changeInsuredAge) {
		this.changeInsuredAge = changeInsuredAge;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getOldPersonID() {
		return oldPersonID;
	}

	/**
	 * Setters store the value as given, so nothing here stops oldPersonID and newPersonID from
	 * being equal or empty.
	 */
	public void setOldPersonID(String oldPersonID) {
		this.oldPersonID = oldPersonID;
	}

	public String getNewPersonID() {
		return newPersonID;
	}

	public void setNewPersonID(String newPersonID) {
		this.newPersonID = newPersonID;
	}

	public String getUpdateMaster() {
		return updateMaster;
	}

	public void setUpdateMaster(String updateMaster) {
		this.updateMaster = updateMaster;
	}
}
