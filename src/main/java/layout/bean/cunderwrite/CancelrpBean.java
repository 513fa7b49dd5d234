package layout.bean.cunderwrite;

// Bean of one cancelrp@cunderwrite row: one String per layout field.
public class CancelrpBean {
	private String regionCode = "";
	private String cancelDate = "";
	private String policyNo = "";
	private String employeeID = "";
	private String cancelStatus = "";

	public static CancelrpBean newInstance() {
		return new CancelrpBean();
	}

	public CancelrpBean copy() {
		CancelrpBean b = new CancelrpBean();
		b.regionCode = regionCode;
		b.cancelDate = cancelDate;
		b.policyNo = policyNo;
		b.employeeID = employeeID;
		b.cancelStatus = cancelStatus;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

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

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(String cancelStatus) {
		this.cancelStatus = cancelStatus;
	}
}
