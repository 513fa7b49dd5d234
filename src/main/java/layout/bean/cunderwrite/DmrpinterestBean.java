/*
 * Mutable holder for twelve text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(). Nothing is parsed or validated, so dates, the interest amount and the
 * print flag remain plain text.
 */
package layout.bean.cunderwrite;

// Bean of one dmrpinterest@cunderwrite row: one String per layout field.
public class DmrpinterestBean {
	/**
	 * Every field defaults to the empty string, so each getter of an unfilled bean returns ""
	 * rather than null.
	 */
	private String policyNo = "";
	private String payDate = "";
	private String type = "";
	private String planCode = "";
	/**
	 * fromDate and toDate are independent text; the bean never checks that one precedes the other.
	 */
	private String fromDate = "";
	private String toDate = "";
	/**
	 * premiumInt is held as text; arithmetic on it needs conversion by the caller.
	 */
	private String premiumInt = "";
	private String rpNo = "";
	private String printFlag = "";
	private String accode = "";
	private String bankName = "";
	private String reserve = "";

	public static DmrpinterestBean newInstance() {
		return new DmrpinterestBean();
	}

	public DmrpinterestBean copy() {
		// Copies all twelve references into a fresh bean; Strings are immutable, so the copy is
		// independent of the source.
		DmrpinterestBean b = new DmrpinterestBean();
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.type = type;
		b.planCode = planCode;
		b.fromDate = fromDate;
		b.toDate = toDate;
		b.premiumInt = premiumInt;
		b.rpNo = rpNo;
		b.printFlag = printFlag;
		b.accode = accode;
		b.bankName = bankName;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument as given, null included; no setter here trims or checks.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getPremiumInt() {
		return premiumInt;
	}

	public void setPremiumInt(String premiumInt) {
		this.premiumInt = premiumInt;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPrintFlag() {
		return printFlag;
	}

	public void setPrintFlag(String printFlag) {
		this.printFlag = printFlag;
	}

	public String getAccode() {
		return accode;
	}

	public void setAccode(String accode) {
		this.accode = accode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
