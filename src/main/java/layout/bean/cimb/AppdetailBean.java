/*
 * Holds one appdetail@cimb row as seven Strings that start empty. month, changeDate and changeTime
 * are kept as text, with no format check. copy() duplicates all seven fields, so a caller can edit
 * one bean and keep the other as it was.
 */
package layout.bean.cimb;

// Bean of one appdetail@cimb row: one String per layout field.
public class AppdetailBean {
	private String month = "";
	private String policyNo = "";
	private String appNo = "";
	private String idNo = "";
	private String customerID = "";
	/**
	 * changeDate and changeTime are separate strings, and nothing here combines them, so ordering
	 * rows by moment needs both values.
	 */
	private String changeDate = "";
	private String changeTime = "";

	public static AppdetailBean newInstance() {
		return new AppdetailBean();
	}

	/**
	 * Assigns each of the seven fields; a field added to the class but missing here would stay ""
	 * in the copy.
	 */
	public AppdetailBean copy() {
		AppdetailBean b = new AppdetailBean();
		b.month = month;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.idNo = idNo;
		b.customerID = customerID;
		b.changeDate = changeDate;
		b.changeTime = changeTime;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public String getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}
}
