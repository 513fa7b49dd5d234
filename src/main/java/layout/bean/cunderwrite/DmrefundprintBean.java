/*
 * Holds one refund print row of twenty-two text fields. They cover paper type and number, debit
 * and credit, result type, and pay and flp dates. They also cover customer, plan, check data, two
 * account numbers with account name, bank, type and branch, premium and total premium, an attach
 * value and the print date. Each starts as "". The class keeps no relation among the fields, so
 * the totals, accounts and dates are exactly what setters stored.
 */
package layout.bean.cunderwrite;

// Bean of one dmrefundprint@cunderwrite row: one String per layout field.
public class DmrefundprintBean {
	private String paperType = "";
	private String refundID = "";
	private String paperNo = "";
	/**
	 * debit and credit are independent strings; nothing here balances them or checks that only one
	 * is filled.
	 */
	private String debit = "";
	private String resultType = "";
	private String credit = "";
	private String payDate = "";
	private String flpDate = "";
	private String cusName = "";
	private String planCode = "";
	/**
	 * checkIn and checkNo are separate values; neither is derived from the other.
	 */
	private String checkIn = "";
	private String checkNo = "";
	/**
	 * Two account number fields stored side by side; the class neither compares nor merges them.
	 */
	private String accNo1 = "";
	private String accNo2 = "";
	private String accName = "";
	/**
	 * This class names the bank field bankNo, while DmrecuringBean and DmrefundcreditBean use
	 * bankCode. Code moving values between them has to map the names by hand.
	 */
	private String bankNo = "";
	private String accType = "";
	private String branch = "";
	/**
	 * totalPremium is not computed from premium; both hold whatever text was set, "" by default.
	 */
	private String premium = "";
	private String totalPremium = "";
	private String attach = "";
	private String printDate = "";

	public static DmrefundprintBean newInstance() {
		return new DmrefundprintBean();
	}

	/**
	 * Twenty-two assignments, one per field in declaration order. A field added to the class but
	 * not here would reset to "" in each copy.
	 */
	public DmrefundprintBean copy() {
		DmrefundprintBean b = new DmrefundprintBean();
		b.paperType = paperType;
		b.refundID = refundID;
		b.paperNo = paperNo;
		b.debit = debit;
		b.resultType = resultType;
		b.credit = credit;
		b.payDate = payDate;
		b.flpDate = flpDate;
		b.cusName = cusName;
		b.planCode = planCode;
		b.checkIn = checkIn;
		b.checkNo = checkNo;
		b.accNo1 = accNo1;
		b.accNo2 = accNo2;
		b.accName = accName;
		b.bankNo = bankNo;
		b.accType = accType;
		b.branch = branch;
		b.premium = premium;
		b.totalPremium = totalPremium;
		b.attach = attach;
		b.printDate = printDate;
		return b;
	}

	public String getPaperType() {
		return paperType;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public String getPaperNo() {
		return paperNo;
	}

	public void setPaperNo(String paperNo) {
		this.paperNo = paperNo;
	}

	public String getDebit() {
		return debit;
	}

	public void setDebit(String debit) {
		this.debit = debit;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getFlpDate() {
		return flpDate;
	}

	public void setFlpDate(String flpDate) {
		this.flpDate = flpDate;
	}

	public String getCusName() {
		return cusName;
	}

	public void setCusName(String cusName) {
		this.cusName = cusName;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCheckIn() {
		return checkIn;
	}

	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public String getAccNo1() {
		return accNo1;
	}

	public void setAccNo1(String accNo1) {
		this.accNo1 = accNo1;
	}

	public String getAccNo2() {
		return accNo2;
	}

	public void setAccNo2(String accNo2) {
		this.accNo2 = accNo2;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getAccType() {
		return accType;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
}
