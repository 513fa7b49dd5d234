/*
 * Mutable holder for fourteen text fields, created empty by newInstance, filled through setters
 * and duplicated by copy(). Nothing is parsed or validated, so dates, ages and amounts stay
 * exactly as the text stored. Instances share no state, so each bean changes only through its own
 * setters.
 */
package layout.bean.cunderwrite;

// Bean of one dmrenewpaYYYY@cunderwrite row: one String per layout field.
public class DmrenewpaYYYYBean {
	/**
	 * Every field defaults to the empty string, so each getter of an unfilled bean returns ""
	 * rather than null.
	 */
	private String policyNo = "";
	private String flag = "";
	private String pFlag = "";
	private String bookNo = "";
	private String rpNo = "";
	private String insuredAge = "";
	private String yymm = "";
	private String branch = "";
	private String policyDate = "";
	private String effectiveDate = "";
	private String planCode = "";
	/**
	 * premium and reserve are text; arithmetic on them needs conversion by the caller.
	 */
	private String premium = "";
	private String reserve = "";
	private String code = "";

	/**
	 * Equivalent to the no-argument constructor.
	 */
	public static DmrenewpaYYYYBean newInstance() {
		return new DmrenewpaYYYYBean();
	}

	public DmrenewpaYYYYBean copy() {
		// Copies all fourteen references into a fresh bean; Strings are immutable, so this shallow
		// copy is still independent of the source.
		DmrenewpaYYYYBean b = new DmrenewpaYYYYBean();
		b.policyNo = policyNo;
		b.flag = flag;
		b.pFlag = pFlag;
		b.bookNo = bookNo;
		b.rpNo = rpNo;
		b.insuredAge = insuredAge;
		b.yymm = yymm;
		b.branch = branch;
		b.policyDate = policyDate;
		b.effectiveDate = effectiveDate;
		b.planCode = planCode;
		b.premium = premium;
		b.reserve = reserve;
		b.code = code;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument unchanged, null included; no setter here trims or checks its input.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPFlag() {
		return pFlag;
	}

	/**
	 * The pFlag field is exposed through getPFlag and setPFlag.
	 */
	public void setPFlag(String pFlag) {
		this.pFlag = pFlag;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
