/*
 * Holds one postconclude row as thirty-one Strings with plain accessors, and PostconcludeRecord
 * moves it to and from a Record through BeanRecord. Amounts, dates, statuses and names all stay
 * unparsed text, so arithmetic and comparison are up to callers, and a fresh bean holds "" in
 * every field. copy() builds an independent duplicate field by field. Besides the field list
 * itself, it is the one place that must grow when a field is added.
 */
package layout.bean.cunderwrite;

// Bean of one postconclude@cunderwrite row: one String per layout field.
public class PostconcludeBean {
	/**
	 * Every field starts as "", and no setter validates or rejects its argument, so null or any
	 * text can be stored.
	 */
	private String policyNo = "";
	private String concludeDate = "";
	private String concludeType = "";
	private String seqNo = "";
	/**
	 * sum, returnAmount, claimAmount and debt are Strings, so a caller must parse them before
	 * adding them. On a fresh bean, new BigDecimal("") throws NumberFormatException.
	 */
	private String sum = "";
	private String returnAmount = "";
	private String letterNo = "";
	private String bookNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String typeOfPolicy = "";
	private String remark = "";
	private String branchType = "";
	private String branch = "";
	private String causeOther = "";
	private String statusPeople = "";
	private String refuseID = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String action = "";
	private String returnStatus = "";
	private String claimAmount = "";
	private String debt = "";
	private String concludeStatus = "";
	private String cause = "";
	/**
	 * Named in upper case. Under the JavaBeans naming rule, getIC and setIC describe a property
	 * named IC, which matches this field.
	 */
	private String IC = "";
	private String cardInd = "";
	private String other = "";
	private String typePeople = "";
	private String reserve = "";

	/**
	 * Same as the implicit public no-argument constructor.
	 */
	public static PostconcludeBean newInstance() {
		return new PostconcludeBean();
	}

	/**
	 * Copies all thirty-one fields by reference. Strings are immutable, so the copy and the
	 * original change independently through their setters. The field order here follows the
	 * declarations, which makes a missed field easier to spot when adding one.
	 */
	public PostconcludeBean copy() {
		PostconcludeBean b = new PostconcludeBean();
		b.policyNo = policyNo;
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.seqNo = seqNo;
		b.sum = sum;
		b.returnAmount = returnAmount;
		b.letterNo = letterNo;
		b.bookNo = bookNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.typeOfPolicy = typeOfPolicy;
		b.remark = remark;
		b.branchType = branchType;
		b.branch = branch;
		b.causeOther = causeOther;
		b.statusPeople = statusPeople;
		b.refuseID = refuseID;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.action = action;
		b.returnStatus = returnStatus;
		b.claimAmount = claimAmount;
		b.debt = debt;
		b.concludeStatus = concludeStatus;
		b.cause = cause;
		b.IC = IC;
		b.cardInd = cardInd;
		b.other = other;
		b.typePeople = typePeople;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * policyNo is held as text, so leading zeros or spaces survive unchanged.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * Stores the text as given, with no numeric check, so "" or "abc" are accepted.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public void setBranch(String branch) {
		this.branch = branch;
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

	/**
	 * By the JavaBeans rule, the property for getRefuseID and setRefuseID is refuseID, which
	 * matches the field.
	 */
	public String getRefuseID() {
		return refuseID;
	}

	public void setRefuseID(String refuseID) {
		this.refuseID = refuseID;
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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getClaimAmount() {
		return claimAmount;
	}

	/**
	 * Like sum, the claim amount is text. Comparing two amounts as Strings is lexicographic, so
	 * "900" ranks above "1000".
	 */
	public void setClaimAmount(String claimAmount) {
		this.claimAmount = claimAmount;
	}

	public String getDebt() {
		return debt;
	}

	public void setDebt(String debt) {
		this.debt = debt;
	}

	public String getConcludeStatus() {
		return concludeStatus;
	}

	/**
	 * Stores the status text unchanged; no set of allowed values is enforced here.
	 */
	public void setConcludeStatus(String concludeStatus) {
		this.concludeStatus = concludeStatus;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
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

	/**
	 * cardInd is a String, not a boolean, so any indicator value is compared as text.
	 */
	public void setCardInd(String cardInd) {
		this.cardInd = cardInd;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getTypePeople() {
		return typePeople;
	}

	public void setTypePeople(String typePeople) {
		this.typePeople = typePeople;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
