/*
 * Holds seventeen strings for a rekpfile row, mixing policy, receipt and application references
 * with branch, regionCode, plan, age, premium, flags and dates. All start empty, setters store
 * values unchecked and getters return them as stored, so the bean enforces no rules of its own.
 * copy duplicates it field by field, and RekpfileRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one rekpfile@cunderwrite row: one String per layout field.
public class RekpfileBean {
	private String policyNo = "";
	private String receipt = "";
	private String branch = "";
	private String effectiveDate = "";
	private String planCode = "";
	private String age = "";
	/**
	 * age and premium are strings: getPremium returns exactly what setPremium received, and the
	 * empty default fails Integer.parseInt or Double.parseDouble if a caller converts it.
	 */
	private String premium = "";
	/**
	 * flag and insuredFlag are independent strings, and no allowed values are enforced here.
	 */
	private String flag = "";
	private String policyDate = "";
	private String reserve = "";
	private String regionCode = "";
	private String insuredFlag = "";
	/**
	 * yymm is stored as given; the bean does not split it or check its length.
	 */
	private String yymm = "";
	/**
	 * appNo and applicationNo are two separate fields with separate accessors, and setting one
	 * leaves the other unchanged.
	 */
	private String appNo = "";
	private String rpNo = "";
	private String applicationNo = "";
	private String bookNo = "";

	public static RekpfileBean newInstance() {
		return new RekpfileBean();
	}

	/**
	 * Assigns all seventeen fields into a new bean; a field added to the class must be added here
	 * too, or its copies fall back to the empty default.
	 */
	public RekpfileBean copy() {
		RekpfileBean b = new RekpfileBean();
		b.policyNo = policyNo;
		b.receipt = receipt;
		b.branch = branch;
		b.effectiveDate = effectiveDate;
		b.planCode = planCode;
		b.age = age;
		b.premium = premium;
		b.flag = flag;
		b.policyDate = policyDate;
		b.reserve = reserve;
		b.regionCode = regionCode;
		b.insuredFlag = insuredFlag;
		b.yymm = yymm;
		b.appNo = appNo;
		b.rpNo = rpNo;
		b.applicationNo = applicationNo;
		b.bookNo = bookNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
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

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getInsuredFlag() {
		return insuredFlag;
	}

	public void setInsuredFlag(String insuredFlag) {
		this.insuredFlag = insuredFlag;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
