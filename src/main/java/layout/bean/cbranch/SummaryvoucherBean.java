/*
 * Holds the values of one row as mutable String fields, each starting as the empty string, with a
 * factory, a field-by-field copy and plain accessors. All amounts, including premium, commission,
 * deposit, tax, seize, debt and discount, are stored as text. The bean never totals, parses or
 * compares them, so any relation between them is kept by the calling code. The setters accept any
 * reference, null included, and the getters return exactly what was stored.
 */
package layout.bean.cbranch;

// Bean of one summaryvoucher@cbranch row: one String per layout field.
public class SummaryvoucherBean {
	private String submitNo = "";
	private String typeOfPolicy = "";
	private String payStatus = "";
	private String submitDate = "";
	private String salesID = "";
	private String superSalesID = "";
	private String submitBranch = "";
	private String forBranch = "";
	/**
	 * Kept as text with no numeric check. A value such as "15000" stays a String until a caller
	 * converts it.
	 */
	private String fyPremium = "";
	private String updateStatus = "";
	private String recordStatus = "";
	private String userID = "";
	private String noPrinted = "";
	private String commission = "";
	private String rwPremium = "";
	private String travel = "";
	/**
	 * This and the amount fields below are independent Strings. Setting one never recomputes
	 * another, so for example the tax amount is not derived from the deposit amount here.
	 */
	private String depositAmount = "";
	private String taxAmount = "";
	private String seizeAmount = "";
	private String debtAmount = "";
	private String discountAmount = "";
	/**
	 * reserve is stored like every other field and is included in copy.
	 */
	private String reserve = "";

	public static SummaryvoucherBean newInstance() {
		return new SummaryvoucherBean();
	}

	/**
	 * Builds a new bean and copies all 22 fields, so it starts equal to this one. A field added
	 * later also needs a line here, or its copy stays "".
	 */
	public SummaryvoucherBean copy() {
		SummaryvoucherBean b = new SummaryvoucherBean();
		b.submitNo = submitNo;
		b.typeOfPolicy = typeOfPolicy;
		b.payStatus = payStatus;
		b.submitDate = submitDate;
		b.salesID = salesID;
		b.superSalesID = superSalesID;
		b.submitBranch = submitBranch;
		b.forBranch = forBranch;
		b.fyPremium = fyPremium;
		b.updateStatus = updateStatus;
		b.recordStatus = recordStatus;
		b.userID = userID;
		b.noPrinted = noPrinted;
		b.commission = commission;
		b.rwPremium = rwPremium;
		b.travel = travel;
		b.depositAmount = depositAmount;
		b.taxAmount = taxAmount;
		b.seizeAmount = seizeAmount;
		b.debtAmount = debtAmount;
		b.discountAmount = discountAmount;
		b.reserve = reserve;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	/**
	 * No check on format or null: setSubmitNo(null) makes getSubmitNo return null.
	 */
	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getSuperSalesID() {
		return superSalesID;
	}

	public void setSuperSalesID(String superSalesID) {
		this.superSalesID = superSalesID;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getFyPremium() {
		return fyPremium;
	}

	public void setFyPremium(String fyPremium) {
		this.fyPremium = fyPremium;
	}

	public String getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	/**
	 * The status text is stored as given; the bean gives no value any special meaning.
	 */
	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getNoPrinted() {
		return noPrinted;
	}

	public void setNoPrinted(String noPrinted) {
		this.noPrinted = noPrinted;
	}

	public String getCommission() {
		return commission;
	}

	/**
	 * Stores the commission text unchanged. An empty string is a valid stored value and is also
	 * the default.
	 */
	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getRwPremium() {
		return rwPremium;
	}

	public void setRwPremium(String rwPremium) {
		this.rwPremium = rwPremium;
	}

	public String getTravel() {
		return travel;
	}

	public void setTravel(String travel) {
		this.travel = travel;
	}

	public String getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getSeizeAmount() {
		return seizeAmount;
	}

	public void setSeizeAmount(String seizeAmount) {
		this.seizeAmount = seizeAmount;
	}

	public String getDebtAmount() {
		return debtAmount;
	}

	public void setDebtAmount(String debtAmount) {
		this.debtAmount = debtAmount;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * The last setter; like the others, it replaces the field and returns nothing.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
