/*
 * Holds one cancelnewpolicy@cunderwrite row as six String fields, converted to and from a Record
 * by CancelnewpolicyRecord through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one cancelnewpolicy@cunderwrite row: one String per layout field.
public class CancelnewpolicyBean {
	private String policyNo = "";
	/**
	 * tempPolicyNo and policyNo are separate fields; the class neither links them nor checks them
	 * against each other.
	 */
	private String tempPolicyNo = "";
	/**
	 * yymm is text; no month or length check is made.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String cancelDate = "";
	/**
	 * status defaults to "" like every field, so a new bean has an empty status.
	 */
	private String status = "";

	public static CancelnewpolicyBean newInstance() {
		return new CancelnewpolicyBean();
	}

	public CancelnewpolicyBean copy() {
		// Copies all six fields; a field left out here would reset to "" in the copy.
		CancelnewpolicyBean b = new CancelnewpolicyBean();
		b.policyNo = policyNo;
		b.tempPolicyNo = tempPolicyNo;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.cancelDate = cancelDate;
		b.status = status;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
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

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
