/*
 * Holds one oicprintqueue@cunderwrite row as nine String fields, each defaulting to the empty
 * string. The row goes from bean to Record, and back, through OicprintqueueRecord. copy duplicates
 * all nine values, so one bean can be changed without touching the other.
 */
package layout.bean.cunderwrite;

// Bean of one oicprintqueue@cunderwrite row: one String per layout field.
public class OicprintqueueBean {
	private String yymm = "";
	private String applicationNo = "";
	private String branch = "";
	private String policyType = "";
	private String rpNo = "";
	private String policyNo = "";
	private String waterMark = "";
	private String plainPaper = "";
	private String ownerCard = "";

	public static OicprintqueueBean newInstance() {
		return new OicprintqueueBean();
	}

	/**
	 * Field-by-field copy of all nine values; the immutable Strings make sharing the references
	 * enough. New fields need a line here too.
	 */
	public OicprintqueueBean copy() {
		OicprintqueueBean b = new OicprintqueueBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.branch = branch;
		b.policyType = policyType;
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.waterMark = waterMark;
		b.plainPaper = plainPaper;
		b.ownerCard = ownerCard;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	/**
	 * Like every setter in this class, it stores the value as given, with no trimming or checks; a
	 * null passed in replaces the "" default.
	 */
	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getWaterMark() {
		return waterMark;
	}

	public void setWaterMark(String waterMark) {
		this.waterMark = waterMark;
	}

	public String getPlainPaper() {
		return plainPaper;
	}

	public void setPlainPaper(String plainPaper) {
		this.plainPaper = plainPaper;
	}

	public String getOwnerCard() {
		return ownerCard;
	}

	public void setOwnerCard(String ownerCard) {
		this.ownerCard = ownerCard;
	}
}
