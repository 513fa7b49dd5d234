/*
 * Carries the seven text fields of one certrider row in a mutable value object. Fields default to
 * "", and setters store values unchecked, including riderStatus and the amount fields. copy()
 * yields an independent duplicate.
 */
package layout.bean.mortgage;

// Bean of one certrider@mortgage row: one String per layout field.
public class CertriderBean {
	private String policyNo = "";
	private String certNo = "";
	private String riderType = "";
	private String sum = "";
	private String premium = "";
	private String riderStatus = "";
	private String extraPremium = "";

	public static CertriderBean newInstance() {
		return new CertriderBean();
	}

	/**
	 * All seven fields are copied; immutable strings make sharing references sufficient. Add a
	 * line here for any new field.
	 */
	public CertriderBean copy() {
		CertriderBean b = new CertriderBean();
		b.policyNo = policyNo;
		b.certNo = certNo;
		b.riderType = riderType;
		b.sum = sum;
		b.premium = premium;
		b.riderStatus = riderStatus;
		b.extraPremium = extraPremium;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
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

	public String getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(String riderStatus) {
		this.riderStatus = riderStatus;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}
}
