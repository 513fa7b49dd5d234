/*
 * Holds three String fields defaulting to empty, with a factory, a copy and plain accessors;
 * ApprovepolicyYYYYRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one approvepolicyYYYY@cunderwrite row: one String per layout field.
public class ApprovepolicyYYYYBean {
	/**
	 * month and approveAmount are Strings, so any caller doing date or sum arithmetic must parse
	 * them itself.
	 */
	private String month = "";
	private String policyType = "";
	private String approveAmount = "";

	public static ApprovepolicyYYYYBean newInstance() {
		return new ApprovepolicyYYYYBean();
	}

	/**
	 * Copies every field; new fields need a line here too.
	 */
	public ApprovepolicyYYYYBean copy() {
		ApprovepolicyYYYYBean b = new ApprovepolicyYYYYBean();
		b.month = month;
		b.policyType = policyType;
		b.approveAmount = approveAmount;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getApproveAmount() {
		return approveAmount;
	}

	public void setApproveAmount(String approveAmount) {
		this.approveAmount = approveAmount;
	}
}
