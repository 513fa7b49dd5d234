/*
 * Holds the four strings of a rescan row, each starting empty; values are stored and returned
 * exactly as given, and copy makes an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one rescan@cunderwrite row: one String per layout field.
public class RescanBean {
	private String policyNo = "";
	private String regionCode = "";
	/**
	 * remark accepts any string, including an empty one or null, since setRemark does no checking.
	 */
	private String remark = "";
	private String branchName = "";

	public static RescanBean newInstance() {
		return new RescanBean();
	}

	public RescanBean copy() {
		RescanBean b = new RescanBean();
		b.policyNo = policyNo;
		b.regionCode = regionCode;
		b.remark = remark;
		b.branchName = branchName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
