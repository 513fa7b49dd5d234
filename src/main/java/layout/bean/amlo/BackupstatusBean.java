/*
 * Holds ten string values of one row in paired groups: a current status and date for slots 1 and
 * 2, and an old status and date for the same slots. Nothing in the class moves current values into
 * the old ones, because each setter writes only its own field. A caller that needs the old fields
 * filled must set them itself, before overwriting the current ones. copy returns an independent
 * bean with all ten values.
 */
package layout.bean.amlo;

// Bean of one backupstatus@amlo row: one String per layout field.
public class BackupstatusBean {
	/**
	 * All fields start as empty strings, so getters return "" rather than null on a fresh bean.
	 */
	private String policyNo = "";
	private String transactionDate = "";
	private String policyStatus1 = "";
	private String policyStatus2 = "";
	private String oldPolicyStatus1 = "";
	private String oldPolicyStatus2 = "";
	private String policyStatusDate1 = "";
	private String policyStatusDate2 = "";
	private String oldPolicyStatusDate1 = "";
	private String oldPolicyStatusDate2 = "";

	public static BackupstatusBean newInstance() {
		return new BackupstatusBean();
	}

	/**
	 * Assigns all ten fields; a field left out here keeps its empty default in copies. Because
	 * strings are immutable, setting policyStatus1 on the copy to "X" leaves this bean's
	 * policyStatus1 unchanged.
	 */
	public BackupstatusBean copy() {
		BackupstatusBean b = new BackupstatusBean();
		b.policyNo = policyNo;
		b.transactionDate = transactionDate;
		b.policyStatus1 = policyStatus1;
		b.policyStatus2 = policyStatus2;
		b.oldPolicyStatus1 = oldPolicyStatus1;
		b.oldPolicyStatus2 = oldPolicyStatus2;
		b.policyStatusDate1 = policyStatusDate1;
		b.policyStatusDate2 = policyStatusDate2;
		b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
		b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	/**
	 * Stores only policyStatus1; policyStatusDate1 and oldPolicyStatus1 are not touched.
	 */
	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getOldPolicyStatus1() {
		return oldPolicyStatus1;
	}

	/**
	 * Accepts any string, null included, with no comparison against the current status.
	 */
	public void setOldPolicyStatus1(String oldPolicyStatus1) {
		this.oldPolicyStatus1 = oldPolicyStatus1;
	}

	public String getOldPolicyStatus2() {
		return oldPolicyStatus2;
	}

	public void setOldPolicyStatus2(String oldPolicyStatus2) {
		this.oldPolicyStatus2 = oldPolicyStatus2;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}

	public String getOldPolicyStatusDate1() {
		return oldPolicyStatusDate1;
	}

	public void setOldPolicyStatusDate1(String oldPolicyStatusDate1) {
		this.oldPolicyStatusDate1 = oldPolicyStatusDate1;
	}

	public String getOldPolicyStatusDate2() {
		return oldPolicyStatusDate2;
	}

	public void setOldPolicyStatusDate2(String oldPolicyStatusDate2) {
		this.oldPolicyStatusDate2 = oldPolicyStatusDate2;
	}
}
