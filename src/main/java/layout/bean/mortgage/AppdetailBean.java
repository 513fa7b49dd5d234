/*
 * Carries the fifteen text fields of one appdetail row as a mutable value object. Each field
 * starts as an empty string and is read and written through a plain getter and setter. copy()
 * produces an independent duplicate. AppdetailRecord hands instances to and from BeanRecord, so
 * this class only holds values and does no checking or conversion.
 */
package layout.bean.mortgage;

// Bean of one appdetail@mortgage row: one String per layout field.
public class AppdetailBean {
	/**
	 * Every field defaults to an empty string rather than null, so a bean from newInstance() that
	 * is never filled returns "" from each getter.
	 */
	private String month = "";
	private String policyNo = "";
	private String appNo = "";
	private String idNo = "";
	private String loanAcc1 = "";
	private String loanAcc2 = "";
	private String mortgageDate = "";
	private String carType = "";
	private String loanMonth = "";
	private String interest = "";
	private String remark1 = "";
	private String remark2 = "";
	private String smi = "";
	private String familyType = "";
	private String option = "";

	/**
	 * Equivalent to the no-argument constructor; nothing is set beyond the field defaults.
	 */
	public static AppdetailBean newInstance() {
		return new AppdetailBean();
	}

	/**
	 * Sharing the String references is enough for independence because Java strings are immutable,
	 * so a later setter on either bean leaves the other unchanged. A field added to the class must
	 * also be copied here, or the copy keeps "" for it.
	 */
	public AppdetailBean copy() {
		AppdetailBean b = new AppdetailBean();
		b.month = month;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.idNo = idNo;
		b.loanAcc1 = loanAcc1;
		b.loanAcc2 = loanAcc2;
		b.mortgageDate = mortgageDate;
		b.carType = carType;
		b.loanMonth = loanMonth;
		b.interest = interest;
		b.remark1 = remark1;
		b.remark2 = remark2;
		b.smi = smi;
		b.familyType = familyType;
		b.option = option;
		return b;
	}

	public String getMonth() {
		return month;
	}

	/**
	 * Stores the argument as given, with no trimming, format check or null check, and the same
	 * holds for every setter below; passing null replaces the "" default with null.
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getLoanAcc1() {
		return loanAcc1;
	}

	public void setLoanAcc1(String loanAcc1) {
		this.loanAcc1 = loanAcc1;
	}

	public String getLoanAcc2() {
		return loanAcc2;
	}

	public void setLoanAcc2(String loanAcc2) {
		this.loanAcc2 = loanAcc2;
	}

	public String getMortgageDate() {
		return mortgageDate;
	}

	public void setMortgageDate(String mortgageDate) {
		this.mortgageDate = mortgageDate;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getLoanMonth() {
		return loanMonth;
	}

	public void setLoanMonth(String loanMonth) {
		this.loanMonth = loanMonth;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getSmi() {
		return smi;
	}

	public void setSmi(String smi) {
		this.smi = smi;
	}

	public String getFamilyType() {
		return familyType;
	}

	public void setFamilyType(String familyType) {
		this.familyType = familyType;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}
}
