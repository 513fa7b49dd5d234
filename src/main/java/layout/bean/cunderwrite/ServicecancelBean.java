/*
 * Holds a policy number, a work status and a work date for one row as text, each defaulting to an
 * empty string. Setters overwrite single values without validation, and copy() yields an
 * independent bean with the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one servicecancel@cunderwrite row: one String per layout field.
public class ServicecancelBean {
	private String policyNo = "";
	private String workStatus = "";
	private String workDate = "";

	public static ServicecancelBean newInstance() {
		return new ServicecancelBean();
	}

	public ServicecancelBean copy() {
		ServicecancelBean b = new ServicecancelBean();
		b.policyNo = policyNo;
		b.workStatus = workStatus;
		b.workDate = workDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}
}
