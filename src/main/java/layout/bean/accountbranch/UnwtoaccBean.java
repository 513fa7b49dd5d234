/*
 * Holds one unwtoacc@accountbranch row as nineteen String fields that start empty, with a getter
 * and setter for each. Every value is kept exactly as text, including the sums, premium and dates,
 * and nothing here parses, trims or checks it. newInstance gives an all-empty bean, and copy
 * duplicates an existing bean field by field. UnwtoaccRecord turns a bean into a Record and back.
 */
package layout.bean.accountbranch;

// Bean of one unwtoacc@accountbranch row: one String per layout field.
public class UnwtoaccBean {
	/**
	 * Every field starts as the empty string, so a bean from newInstance returns "" rather than
	 * null from each getter until a setter changes it.
	 */
	private String branch = "";
	private String policyType = "";
	private String approveType = "";
	private String policyNo = "";
	private String premiumType = "";
	private String submitNo = "";
	private String rpNo = "";
	private String name = "";
	private String totalSum = "";
	private String accountFlag = "";
	private String documentDate = "";
	private String documentNo = "";
	private String tempPolicy = "";
	private String totalPremium = "";
	private String approvePlace = "";
	private String approveDate = "";
	private String forAny = "";
	private String forBranch = "";
	private String reserve = "";

	/**
	 * Gives the same result as the no-argument constructor: every field of the new bean is "".
	 */
	public static UnwtoaccBean newInstance() {
		return new UnwtoaccBean();
	}

	/**
	 * Assigns each of the nineteen fields to a new bean. Java Strings are immutable, so later
	 * setter calls on either bean do not change the other. Example: with totalSum "500", copy()
	 * gives a bean whose getTotalSum() is "500", and setTotalSum("700") on the original leaves the
	 * copy at "500". A field added to the class but not to this list comes out as "" in the copy.
	 */
	public UnwtoaccBean copy() {
		UnwtoaccBean b = new UnwtoaccBean();
		b.branch = branch;
		b.policyType = policyType;
		b.approveType = approveType;
		b.policyNo = policyNo;
		b.premiumType = premiumType;
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.name = name;
		b.totalSum = totalSum;
		b.accountFlag = accountFlag;
		b.documentDate = documentDate;
		b.documentNo = documentNo;
		b.tempPolicy = tempPolicy;
		b.totalPremium = totalPremium;
		b.approvePlace = approvePlace;
		b.approveDate = approveDate;
		b.forAny = forAny;
		b.forBranch = forBranch;
		b.reserve = reserve;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	/**
	 * Stores the argument as given, with no check. Passing null replaces the empty default, and
	 * getBranch() then returns null.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getApproveType() {
		return approveType;
	}

	public void setApproveType(String approveType) {
		this.approveType = approveType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPremiumType() {
		return premiumType;
	}

	public void setPremiumType(String premiumType) {
		this.premiumType = premiumType;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(String totalSum) {
		this.totalSum = totalSum;
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setAccountFlag(String accountFlag) {
		this.accountFlag = accountFlag;
	}

	public String getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(String documentDate) {
		this.documentDate = documentDate;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getTempPolicy() {
		return tempPolicy;
	}

	public void setTempPolicy(String tempPolicy) {
		this.tempPolicy = tempPolicy;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getApprovePlace() {
		return approvePlace;
	}

	public void setApprovePlace(String approvePlace) {
		this.approvePlace = approvePlace;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getForAny() {
		return forAny;
	}

	public void setForAny(String forAny) {
		this.forAny = forAny;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
