/*
 * Holds one trpctrl@receipt row in memory as fourteen String fields, each starting as the empty
 * string, so a fresh bean returns no null until a setter stores one. Callers get an empty bean
 * from newInstance, fill it through the setters, and can take an independent duplicate with copy.
 * TrpctrlRecord converts these beans to and from Record objects.
 */
package layout.bean.receipt;

// Bean of one trpctrl@receipt row: one String per layout field.
public class TrpctrlBean {
	/**
	 * Every field starts as "" rather than null. premium and the two date fields are kept as text
	 * too, so this class does no parsing or range check.
	 */
	private String rpNo = "";
	private String policyNo = "";
	private String premium = "";
	private String requestDate = "";
	private String statusDate = "";
	private String currentStatus = "";
	private String originalStatus = "";
	private String branchFlag = "";
	private String seqBook = "";
	private String clearUserID = "";
	private String askUserID = "";
	private String branch = "";
	private String submitNo = "";
	private String reserve = "";

	/**
	 * Returns a bean whose fields all hold the empty string, the same as calling the no-argument
	 * constructor.
	 */
	public static TrpctrlBean newInstance() {
		return new TrpctrlBean();
	}

	/**
	 * Builds a new bean and assigns each of the fourteen fields from this one. Because String is
	 * immutable, later setter calls on either bean leave the other alone: with premium "100",
	 * copy().setPremium("200") keeps this bean at "100". A field added to the class also needs a
	 * line here, or copies keep "" for it.
	 */
	public TrpctrlBean copy() {
		TrpctrlBean b = new TrpctrlBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.premium = premium;
		b.requestDate = requestDate;
		b.statusDate = statusDate;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.branchFlag = branchFlag;
		b.seqBook = seqBook;
		b.clearUserID = clearUserID;
		b.askUserID = askUserID;
		b.branch = branch;
		b.submitNo = submitNo;
		b.reserve = reserve;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	/**
	 * Setters store the argument as given with no null or format check, so setRpNo(null) makes
	 * getRpNo return null instead of the empty default.
	 */
	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getBranchFlag() {
		return branchFlag;
	}

	public void setBranchFlag(String branchFlag) {
		this.branchFlag = branchFlag;
	}

	public String getSeqBook() {
		return seqBook;
	}

	public void setSeqBook(String seqBook) {
		this.seqBook = seqBook;
	}

	public String getClearUserID() {
		return clearUserID;
	}

	public void setClearUserID(String clearUserID) {
		this.clearUserID = clearUserID;
	}

	public String getAskUserID() {
		return askUserID;
	}

	public void setAskUserID(String askUserID) {
		this.askUserID = askUserID;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
