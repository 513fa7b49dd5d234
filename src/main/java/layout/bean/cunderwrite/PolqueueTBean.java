/*
 * Holds one polqueueT row as twelve Strings, seven of them flags, with plain accessors, and
 * PolqueueTRecord moves it to and from a Record through BeanRecord. The flags are text rather than
 * booleans, so callers compare Strings. A fresh bean holds "" in each flag, which matches no
 * non-empty flag value.
 */
package layout.bean.cunderwrite;

// Bean of one polqueueT@cunderwrite row: one String per layout field.
public class PolqueueTBean {
	/**
	 * All fields default to "". Setters store their argument unchecked, null included.
	 */
	private String regionCode = "";
	private String rpNo = "";
	private String policyNo = "";
	private String appNo = "";
	private String yymm = "";
	private String cancelFlag = "";
	private String policyFlag = "";
	private String cashFlag = "";
	private String cardFlag = "";
	private String insuredFlag = "";
	private String endorseFlag = "";
	private String taxFlag = "";

	/**
	 * Static factory matching the implicit no-argument constructor.
	 */
	public static PolqueueTBean newInstance() {
		return new PolqueueTBean();
	}

	/**
	 * Copies all twelve fields into a new bean. Because Strings are immutable, setting a flag on
	 * the copy leaves the original unchanged. A field added later must be copied here too, or it
	 * reads "" in the copy.
	 */
	public PolqueueTBean copy() {
		PolqueueTBean b = new PolqueueTBean();
		b.regionCode = regionCode;
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.yymm = yymm;
		b.cancelFlag = cancelFlag;
		b.policyFlag = policyFlag;
		b.cashFlag = cashFlag;
		b.cardFlag = cardFlag;
		b.insuredFlag = insuredFlag;
		b.endorseFlag = endorseFlag;
		b.taxFlag = taxFlag;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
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

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	/**
	 * Like every setter here, this replaces the value without checking it against any set of
	 * allowed flag values.
	 */
	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getCashFlag() {
		return cashFlag;
	}

	public void setCashFlag(String cashFlag) {
		this.cashFlag = cashFlag;
	}

	public String getCardFlag() {
		return cardFlag;
	}

	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}

	public String getInsuredFlag() {
		return insuredFlag;
	}

	public void setInsuredFlag(String insuredFlag) {
		this.insuredFlag = insuredFlag;
	}

	public String getEndorseFlag() {
		return endorseFlag;
	}

	public void setEndorseFlag(String endorseFlag) {
		this.endorseFlag = endorseFlag;
	}

	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
}
