/*
 * Holds approveDate, tempPolicyNo, status and underwriter of one approveBankApp@adc row as Strings
 * that start empty. The date and status are kept as the text given, so any format or code values
 * depend entirely on the caller. copy gives a new bean with the same four values.
 */
package layout.bean.adc;

// Bean of one approveBankApp@adc row: one String per layout field.
public class ApproveBankAppBean {
	private String approveDate = "";
	private String tempPolicyNo = "";
	private String status = "";
	private String underwriter = "";

	public static ApproveBankAppBean newInstance() {
		return new ApproveBankAppBean();
	}

	public ApproveBankAppBean copy() {
		ApproveBankAppBean b = new ApproveBankAppBean();
		b.approveDate = approveDate;
		b.tempPolicyNo = tempPolicyNo;
		b.status = status;
		b.underwriter = underwriter;
		return b;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}
}
