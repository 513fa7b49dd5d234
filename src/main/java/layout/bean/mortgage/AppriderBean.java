/*
 * Stores the nine text fields of one apprider row as a mutable value object with plain accessors
 * and a field-by-field copy(). Amounts such as sum, premium and extraPremium stay as strings, so
 * no arithmetic or validation happens here.
 */
package layout.bean.mortgage;

// Bean of one apprider@mortgage row: one String per layout field.
public class AppriderBean {
	/**
	 * All nine fields start as "", keeping getters non-null until a setter is given null.
	 */
	private String month = "";
	private String policyNo = "";
	private String appNo = "";
	private String idNo = "";
	private String riderType = "";
	private String sum = "";
	private String premium = "";
	private String extraPremium = "";
	private String reserve = "";

	public static AppriderBean newInstance() {
		return new AppriderBean();
	}

	/**
	 * Independent duplicate: the strings are immutable, so sharing them is enough. Keep this list
	 * in step with the field list when adding fields.
	 */
	public AppriderBean copy() {
		AppriderBean b = new AppriderBean();
		b.month = month;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.idNo = idNo;
		b.riderType = riderType;
		b.sum = sum;
		b.premium = premium;
		b.extraPremium = extraPremium;
		b.reserve = reserve;
		return b;
	}

	public String getMonth() {
		return month;
	}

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

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
