/*
 * Ten String fields with getters and setters, a static factory and a field-by-field copy; it
 * calculates nothing from its values.
 */
package layout.bean.cunderwrite;

// Bean of one concludeaddprem@cunderwrite row: one String per layout field.
public class ConcludeaddpremBean {
	private String policyNo = "";
	private String riderType = "";
	private String addStatus = "";
	/**
	 * em, ep_p and ep_u are used as they stand; the underscore stays in getEp_p, setEp_p, getEp_u
	 * and setEp_u.
	 */
	private String em = "";
	private String ep_p = "";
	private String ep_u = "";
	private String years = "";
	/**
	 * addPremAmount is a String like years, so no premium is derived here; callers must parse
	 * both, and an unset one reads as "".
	 */
	private String addPremAmount = "";
	private String nonProtectMed = "";
	private String reserve = "";

	public static ConcludeaddpremBean newInstance() {
		return new ConcludeaddpremBean();
	}

	/**
	 * Copies all ten fields; later setter calls on the copy leave this bean unchanged because
	 * Strings are immutable.
	 */
	public ConcludeaddpremBean copy() {
		ConcludeaddpremBean b = new ConcludeaddpremBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.addStatus = addStatus;
		b.em = em;
		b.ep_p = ep_p;
		b.ep_u = ep_u;
		b.years = years;
		b.addPremAmount = addPremAmount;
		b.nonProtectMed = nonProtectMed;
		b.reserve = reserve;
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

	public String getAddStatus() {
		return addStatus;
	}

	public void setAddStatus(String addStatus) {
		this.addStatus = addStatus;
	}

	public String getEm() {
		return em;
	}

	public void setEm(String em) {
		this.em = em;
	}

	public String getEp_p() {
		return ep_p;
	}

	public void setEp_p(String ep_p) {
		this.ep_p = ep_p;
	}

	public String getEp_u() {
		return ep_u;
	}

	public void setEp_u(String ep_u) {
		this.ep_u = ep_u;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getAddPremAmount() {
		return addPremAmount;
	}

	public void setAddPremAmount(String addPremAmount) {
		this.addPremAmount = addPremAmount;
	}

	public String getNonProtectMed() {
		return nonProtectMed;
	}

	/**
	 * Stores the argument unchecked, null included.
	 */
	public void setNonProtectMed(String nonProtectMed) {
		this.nonProtectMed = nonProtectMed;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
