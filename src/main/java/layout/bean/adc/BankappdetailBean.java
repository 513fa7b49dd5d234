/*
 * Holds one bankappdetail@adc row as sixteen String fields that start empty, with tempPolicyNo
 * first and a getter and setter for each field. Amounts, dates and flags such as income,
 * zeroPercent, premiumInput and dmDate are all text, with no parsing or range checks. copy makes
 * an independent duplicate, and BankappdetailRecord converts the bean to and from a Record.
 */
package layout.bean.adc;

// Bean of one bankappdetail@adc row: one String per layout field.
public class BankappdetailBean {
	private String tempPolicyNo = "";
	private String appStaffType = "";
	private String appStaffID = "";
	/**
	 * income stays as the text given: "25000" and "25,000" are both stored unchanged, so a caller
	 * comparing incomes must parse them consistently.
	 */
	private String income = "";
	private String marriageStatus = "";
	private String applicationNo = "";
	/**
	 * zeroPercent is a String, not a boolean, so whatever flag text a caller sets is kept exactly,
	 * and a bean that was never set returns "".
	 */
	private String zeroPercent = "";
	private String productType = "";
	private String financialProduct = "";
	private String loanFirstDueDate = "";
	private String notifyDate = "";
	private String dmDate = "";
	private String remark3 = "";
	private String hpa = "";
	/**
	 * premiumInput and balloonAmount are separate texts, and no method here computes either one
	 * from the other or from any other field.
	 */
	private String premiumInput = "";
	private String balloonAmount = "";

	public static BankappdetailBean newInstance() {
		return new BankappdetailBean();
	}

	/**
	 * Assigns all sixteen fields into a new bean. Strings are immutable, so later setter calls on
	 * either bean leave the other unchanged. A field left off this list would come out as "" in
	 * the copy.
	 */
	public BankappdetailBean copy() {
		BankappdetailBean b = new BankappdetailBean();
		b.tempPolicyNo = tempPolicyNo;
		b.appStaffType = appStaffType;
		b.appStaffID = appStaffID;
		b.income = income;
		b.marriageStatus = marriageStatus;
		b.applicationNo = applicationNo;
		b.zeroPercent = zeroPercent;
		b.productType = productType;
		b.financialProduct = financialProduct;
		b.loanFirstDueDate = loanFirstDueDate;
		b.notifyDate = notifyDate;
		b.dmDate = dmDate;
		b.remark3 = remark3;
		b.hpa = hpa;
		b.premiumInput = premiumInput;
		b.balloonAmount = balloonAmount;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getAppStaffType() {
		return appStaffType;
	}

	public void setAppStaffType(String appStaffType) {
		this.appStaffType = appStaffType;
	}

	public String getAppStaffID() {
		return appStaffID;
	}

	public void setAppStaffID(String appStaffID) {
		this.appStaffID = appStaffID;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getZeroPercent() {
		return zeroPercent;
	}

	public void setZeroPercent(String zeroPercent) {
		this.zeroPercent = zeroPercent;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getFinancialProduct() {
		return financialProduct;
	}

	public void setFinancialProduct(String financialProduct) {
		this.financialProduct = financialProduct;
	}

	public String getLoanFirstDueDate() {
		return loanFirstDueDate;
	}

	public void setLoanFirstDueDate(String loanFirstDueDate) {
		this.loanFirstDueDate = loanFirstDueDate;
	}

	public String getNotifyDate() {
		return notifyDate;
	}

	public void setNotifyDate(String notifyDate) {
		this.notifyDate = notifyDate;
	}

	public String getDmDate() {
		return dmDate;
	}

	public void setDmDate(String dmDate) {
		this.dmDate = dmDate;
	}

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public String getHpa() {
		return hpa;
	}

	public void setHpa(String hpa) {
		this.hpa = hpa;
	}

	public String getPremiumInput() {
		return premiumInput;
	}

	public void setPremiumInput(String premiumInput) {
		this.premiumInput = premiumInput;
	}

	public String getBalloonAmount() {
		return balloonAmount;
	}

	public void setBalloonAmount(String balloonAmount) {
		this.balloonAmount = balloonAmount;
	}
}
