/*
 * Holds the seven text values of one rider row, each starting as "" so getters never return null
 * on a fresh bean. copy duplicates a bean, and each getter or setter reads or writes one field
 * without conversion. UlriderRecord moves beans to and from a Record.
 */
package layout.bean.universal;

// Bean of one ulrider@universal row: one String per layout field.
public class UlriderBean {
	private String policyNo = "";
	private String riderType = "";
	private String riderSum = "";
	private String riderPremium = "";
	/**
	 * riderStatus and riderStatusDate are set separately. Changing the status does not update the
	 * date, so a caller must set both.
	 */
	private String riderStatus = "";
	private String riderStatusDate = "";
	private String effectiveDate = "";

	public static UlriderBean newInstance() {
		return new UlriderBean();
	}

	/**
	 * Copies all seven fields into a new bean. Because Strings are immutable, the copy is
	 * independent, and a field missing from this list would come out as "".
	 */
	public UlriderBean copy() {
		UlriderBean b = new UlriderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderStatus = riderStatus;
		b.riderStatusDate = riderStatusDate;
		b.effectiveDate = effectiveDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderSum() {
		return riderSum;
	}

	public void setRiderSum(String riderSum) {
		this.riderSum = riderSum;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}

	public String getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(String riderStatus) {
		this.riderStatus = riderStatus;
	}

	public String getRiderStatusDate() {
		return riderStatusDate;
	}

	public void setRiderStatusDate(String riderStatusDate) {
		this.riderStatusDate = riderStatusDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
