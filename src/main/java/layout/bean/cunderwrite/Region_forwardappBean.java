/*
 * Carries seven forwardapp values as Strings that default to "", so reading a fresh bean yields
 * empty text everywhere. regionCode, yyyy, bookNo and tempPolicyNo sit beside remark and
 * policyType, with nothing in the class tying them together or checking them. The setters store
 * any argument as it is.
 */
package layout.bean.cunderwrite;

// Bean of one region_forwardapp@cunderwrite row: one String per layout field.
public class Region_forwardappBean {
	private String regionCode = "";
	private String yyyy = "";
	private String bookNo = "";
	private String tempPolicyNo = "";
	private String branch = "";
	private String remark = "";
	private String policyType = "";

	public static Region_forwardappBean newInstance() {
		return new Region_forwardappBean();
	}

	/**
	 * A copy holds the same seven values but is a distinct object, so later setter calls on it
	 * leave this bean unchanged.
	 */
	public Region_forwardappBean copy() {
		Region_forwardappBean b = new Region_forwardappBean();
		b.regionCode = regionCode;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.tempPolicyNo = tempPolicyNo;
		b.branch = branch;
		b.remark = remark;
		b.policyType = policyType;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
}
