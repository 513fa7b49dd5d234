/*
 * Twenty-one String fields, each with a getter and setter, plus a static factory and a
 * field-by-field copy. The class stores values only: it parses no amounts, checks no codes and
 * keeps no rule between fields, such as between concludeType and concludeStatus. Every field
 * starts as the empty string.
 */
package layout.bean.cunderwrite;

// Bean of one conclude@cunderwrite row: one String per layout field.
public class ConcludeBean {
	private String policyNo = "";
	private String concludeType = "";
	private String cause = "";
	private String concludeStatus = "";
	/**
	 * IC keeps its capitals in the accessor names getIC and setIC.
	 */
	private String IC = "";
	private String cardInd = "";
	private String action = "";
	private String debt = "";
	private String other = "";
	private String returnStatus = "";
	/**
	 * causeOther is a separate field from cause; setting one never changes the other.
	 */
	private String causeOther = "";
	private String statusPeople = "";
	private String typePeople = "";
	/**
	 * preName, firstName and lastName are held apart; any full name is built by callers.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * claimAmount and returnAmount are Strings, so sums or comparisons need parsing, and an unset
	 * amount reads as "", not "0".
	 */
	private String claimAmount = "";
	private String returnAmount = "";
	private String branchType = "";
	private String branch = "";
	/**
	 * reserve defaults to "" like the other twenty fields.
	 */
	private String reserve = "";

	public static ConcludeBean newInstance() {
		return new ConcludeBean();
	}

	/**
	 * Copies all twenty-one fields in declaration order. Strings are immutable, so the copy and
	 * this bean stay independent under setter calls. A field added to the class must be added here
	 * too, or copies will silently carry its empty default.
	 */
	public ConcludeBean copy() {
		ConcludeBean b = new ConcludeBean();
		b.policyNo = policyNo;
		b.concludeType = concludeType;
		b.cause = cause;
		b.concludeStatus = concludeStatus;
		b.IC = IC;
		b.cardInd = cardInd;
		b.action = action;
		b.debt = debt;
		b.other = other;
		b.returnStatus = returnStatus;
		b.causeOther = causeOther;
		b.statusPeople = statusPeople;
		b.typePeople = typePeople;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.claimAmount = claimAmount;
		b.returnAmount = returnAmount;
		b.branchType = branchType;
		b.branch = branch;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getConcludeStatus() {
		return concludeStatus;
	}

	public void setConcludeStatus(String concludeStatus) {
		this.concludeStatus = concludeStatus;
	}

	public String getIC() {
		return IC;
	}

	public void setIC(String IC) {
		this.IC = IC;
	}

	public String getCardInd() {
		return cardInd;
	}

	public void setCardInd(String cardInd) {
		this.cardInd = cardInd;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDebt() {
		return debt;
	}

	public void setDebt(String debt) {
		this.debt = debt;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getCauseOther() {
		return causeOther;
	}

	public void setCauseOther(String causeOther) {
		this.causeOther = causeOther;
	}

	public String getStatusPeople() {
		return statusPeople;
	}

	public void setStatusPeople(String statusPeople) {
		this.statusPeople = statusPeople;
	}

	public String getTypePeople() {
		return typePeople;
	}

	public void setTypePeople(String typePeople) {
		this.typePeople = typePeople;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getClaimAmount() {
		return claimAmount;
	}

	/**
	 * Stores the value as given, null included; a later getClaimAmount then returns that null.
	 */
	public void setClaimAmount(String claimAmount) {
		this.claimAmount = claimAmount;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getBranchType() {
		return branchType;
	}

	public void setBranchType(String branchType) {
		this.branchType = branchType;
	}

	public String getBranch() {
		return branch;
	}

	/**
	 * branch and branchType have independent setters; the class does not check that they agree.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
