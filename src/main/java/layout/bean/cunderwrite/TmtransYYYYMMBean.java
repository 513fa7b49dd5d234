/*
 * Holds ten String fields of a tmtransYYYYMM@cunderwrite row, each starting as the empty string,
 * with plain accessors and a field-by-field copy. No value is parsed or checked, so dates and
 * codes stay as text exactly as set.
 */
package layout.bean.cunderwrite;

// Bean of one tmtransYYYYMM@cunderwrite row: one String per layout field.
public class TmtransYYYYMMBean {
	/**
	 * Every field starts as "" rather than null. A fresh bean's getters therefore return empty
	 * text until a setter stores something else, null included.
	 */
	private String companyCode = "";
	private String cession = "";
	private String altCode = "";
	private String effectiveDate = "";
	private String reserve = "";
	private String reType = "";
	private String accountCode = "";
	private String policyNo = "";
	private String name = "";
	private String remark = "";

	public static TmtransYYYYMMBean newInstance() {
		return new TmtransYYYYMMBean();
	}

	/**
	 * Builds a new bean and assigns all ten fields. Strings are immutable, so later setter calls
	 * on either bean leave the other unchanged. A field added to the class must also be added
	 * here, or the copy keeps "" for it.
	 */
	public TmtransYYYYMMBean copy() {
		TmtransYYYYMMBean b = new TmtransYYYYMMBean();
		b.companyCode = companyCode;
		b.cession = cession;
		b.altCode = altCode;
		b.effectiveDate = effectiveDate;
		b.reserve = reserve;
		b.reType = reType;
		b.accountCode = accountCode;
		b.policyNo = policyNo;
		b.name = name;
		b.remark = remark;
		return b;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCession() {
		return cession;
	}

	public void setCession(String cession) {
		this.cession = cession;
	}

	public String getAltCode() {
		return altCode;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getReType() {
		return reType;
	}

	public void setReType(String reType) {
		this.reType = reType;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
