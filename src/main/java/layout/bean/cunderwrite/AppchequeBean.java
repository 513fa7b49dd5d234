/*
 * Holds six text values for one appcheque row, among them status, tempPolicyNo and applicationNo;
 * all start as "", setters store values unchecked, and AppchequeRecord converts the bean to and
 * from appcheque@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one appcheque@cunderwrite row: one String per layout field.
public class AppchequeBean {
	private String status = "";
	private String tempPolicyNo = "";
	private String regionCode = "";
	/**
	 * A date kept as text with no format check here; two dates compared as Strings order correctly
	 * only if both use one fixed-width, largest-unit-first form.
	 */
	private String sysDate = "";
	private String branch = "";
	private String applicationNo = "";

	public static AppchequeBean newInstance() {
		return new AppchequeBean();
	}

	/**
	 * Copying the six references gives an independent bean because String is immutable.
	 */
	public AppchequeBean copy() {
		AppchequeBean b = new AppchequeBean();
		b.status = status;
		b.tempPolicyNo = tempPolicyNo;
		b.regionCode = regionCode;
		b.sysDate = sysDate;
		b.branch = branch;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
