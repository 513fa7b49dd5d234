/*
 * Holds one receipt row of fourteen text values, covering policy, plan, insured and premium data,
 * each starting as the empty string. Getters and setters pass references straight through with no
 * checks, so null can be stored and is then returned and copied as is. copy builds a fresh bean
 * field by field, giving a holder whose later changes do not reach the original.
 */
package layout.bean.cunderwrite;

// Bean of one nbmarketreceipt@cunderwrite row: one String per layout field.
public class NbmarketreceiptBean {
	private String policyNo = "";
	private String rpNo = "";
	private String useDate = "";
	private String branch = "";
	private String planCode = "";
	private String insuredName = "";
	/**
	 * lifeSum and totalPremium are Strings, so an untouched bean holds "" for both and
	 * Double.parseDouble("") would throw NumberFormatException; callers must handle that before
	 * doing arithmetic.
	 */
	private String lifeSum = "";
	private String totalPremium = "";
	private String replaced = "";
	private String latest = "";
	private String mode = "";
	/**
	 * Dates here are plain text with no format enforced, so useDate and effectiveDate compare as
	 * strings, not as dates.
	 */
	private String effectiveDate = "";
	private String status = "";
	private String reserve = "";

	public static NbmarketreceiptBean newInstance() {
		return new NbmarketreceiptBean();
	}

	/**
	 * All fourteen fields are assigned; a new field left out of this list would come back as "" in
	 * every copy.
	 */
	public NbmarketreceiptBean copy() {
		NbmarketreceiptBean b = new NbmarketreceiptBean();
		b.policyNo = policyNo;
		b.rpNo = rpNo;
		b.useDate = useDate;
		b.branch = branch;
		b.planCode = planCode;
		b.insuredName = insuredName;
		b.lifeSum = lifeSum;
		b.totalPremium = totalPremium;
		b.replaced = replaced;
		b.latest = latest;
		b.mode = mode;
		b.effectiveDate = effectiveDate;
		b.status = status;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getReplaced() {
		return replaced;
	}

	public void setReplaced(String replaced) {
		this.replaced = replaced;
	}

	public String getLatest() {
		return latest;
	}

	public void setLatest(String latest) {
		this.latest = latest;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
