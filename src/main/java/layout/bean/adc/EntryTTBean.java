/*
 * Mutable holder of seven text fields, created with newInstance or copy and filled through
 * setters. The status fields and saveDate are strings with no parsing, so their allowed values and
 * formats are not enforced here.
 */
package layout.bean.adc;

// Bean of one entryTT@adc row: one String per layout field.
public class EntryTTBean {
	/**
	 * Every field starts as an empty string, so a fresh bean never returns null until a setter
	 * stores one.
	 */
	private String tlbranch = "";
	private String tempPolicyNo = "";
	private String empID = "";
	private String refNo = "";
	private String saveDate = "";
	private String entryStatus = "";
	private String editStatus = "";

	public static EntryTTBean newInstance() {
		return new EntryTTBean();
	}

	/**
	 * Assigns all seven fields to a new bean. Strings are immutable, so the copy and the source
	 * change independently.
	 */
	public EntryTTBean copy() {
		EntryTTBean b = new EntryTTBean();
		b.tlbranch = tlbranch;
		b.tempPolicyNo = tempPolicyNo;
		b.empID = empID;
		b.refNo = refNo;
		b.saveDate = saveDate;
		b.entryStatus = entryStatus;
		b.editStatus = editStatus;
		return b;
	}

	public String getTlbranch() {
		return tlbranch;
	}

	public void setTlbranch(String tlbranch) {
		this.tlbranch = tlbranch;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getEmpID() {
		return empID;
	}

	public void setEmpID(String empID) {
		this.empID = empID;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getSaveDate() {
		return saveDate;
	}

	public void setSaveDate(String saveDate) {
		this.saveDate = saveDate;
	}

	public String getEntryStatus() {
		return entryStatus;
	}

	public void setEntryStatus(String entryStatus) {
		this.entryStatus = entryStatus;
	}

	public String getEditStatus() {
		return editStatus;
	}

	public void setEditStatus(String editStatus) {
		this.editStatus = editStatus;
	}
}
