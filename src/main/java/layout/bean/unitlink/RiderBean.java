/*
 * Holds one rider@unitlink row as eight String fields, each starting as "" and each read and
 * written through a plain getter and setter. RiderRecord turns such a bean into a Record of the
 * rider@unitlink layout and back, and copy gives a separate duplicate whose later edits do not
 * reach the source.
 */
package layout.bean.unitlink;

// Bean of one rider@unitlink row: one String per layout field.
public class RiderBean {
	private String policyNo = "";
	private String riderType = "";
	private String riderSum = "";
	private String riderPremium = "";
	private String riderStatus = "";
	private String riderStatusDate = "";
	private String effectiveDate = "";
	private String nextPDriderPremium = "";

	public static RiderBean newInstance() {
		return new RiderBean();
	}

	/**
	 * copy lists every field by hand, so a field added to the class but not here comes back as ""
	 * in the copy instead of the source's value.
	 */
	public RiderBean copy() {
		RiderBean b = new RiderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderStatus = riderStatus;
		b.riderStatusDate = riderStatusDate;
		b.effectiveDate = effectiveDate;
		b.nextPDriderPremium = nextPDriderPremium;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument as given, with no trimming or null check; a null passed in is returned
	 * by getPolicyNo and carried over by copy.
	 */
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

	public String getNextPDriderPremium() {
		return nextPDriderPremium;
	}

	public void setNextPDriderPremium(String nextPDriderPremium) {
		this.nextPDriderPremium = nextPDriderPremium;
	}
}
