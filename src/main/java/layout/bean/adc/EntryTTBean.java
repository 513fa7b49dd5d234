package layout.bean.adc;

// Bean of one entryTT@adc row: one String per layout field.
public class EntryTTBean {
	private String tlbranch = "";
	private String tempPolicyNo = "";
	private String empID = "";
	private String editStatus = "";
	private String refNo = "";

	public static EntryTTBean newInstance() {
		return new EntryTTBean();
	}

	public EntryTTBean copy() {
		EntryTTBean b = new EntryTTBean();
		b.tlbranch = tlbranch;
		b.tempPolicyNo = tempPolicyNo;
		b.empID = empID;
		b.editStatus = editStatus;
		b.refNo = refNo;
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

	public String getEditStatus() {
		return editStatus;
	}

	public void setEditStatus(String editStatus) {
		this.editStatus = editStatus;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
}
