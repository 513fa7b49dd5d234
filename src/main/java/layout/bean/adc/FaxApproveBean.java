/*
 * Mutable four-field holder; transStatus and approveDate are plain text, stored exactly as set,
 * with no status list or date format checked.
 */
package layout.bean.adc;

// Bean of one faxApprove@adc row: one String per layout field.
public class FaxApproveBean {
	/**
	 * Fields default to empty strings, so getters return "" rather than null on a new bean.
	 */
	private String transID = "";
	private String tempPolicyNo = "";
	private String transStatus = "";
	private String approveDate = "";

	public static FaxApproveBean newInstance() {
		return new FaxApproveBean();
	}

	/**
	 * Copies all four fields into a fresh, independent bean.
	 */
	public FaxApproveBean copy() {
		FaxApproveBean b = new FaxApproveBean();
		b.transID = transID;
		b.tempPolicyNo = tempPolicyNo;
		b.transStatus = transStatus;
		b.approveDate = approveDate;
		return b;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getTransStatus() {
		return transStatus;
	}

	public void setTransStatus(String transStatus) {
		this.transStatus = transStatus;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}
}
