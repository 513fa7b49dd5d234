/*
 * Carries one rider@mstpolicy row as strings with no parsing or checks: sums, premiums, dates,
 * sequence and flags all stay text. newInstance gives a blank bean with every field "". copy
 * duplicates every field into a new bean, and each getter and setter pair reads or replaces one
 * field. Nothing is derived, so fields can be set in any order.
 */
package layout.bean.mstpolicy;

// Bean of one rider@mstpolicy row: one String per layout field.
public class RiderBean {
	/**
	 * Fields default to "", so an untouched bean never returns null unless a setter stored null.
	 */
	private String policyNo = "";
	private String riderType = "";
	private String riderStatus = "";
	/**
	 * riderSum, riderPremium and narSum are text, so callers must parse before adding; "100" plus
	 * "50" as strings gives "10050".
	 */
	private String riderSum = "";
	private String riderPremium = "";
	private String riderStatusDate = "";
	private String effectiveDate = "";
	/**
	 * riderStauts and riderStatus are two separate fields with their own accessors, so a value set
	 * through one is not seen through the other.
	 */
	private String riderStauts = "";
	private String statusDate = "";
	private String marker = "";
	private String narSum = "";
	private String idNo = "";
	/**
	 * seqNo is text, so "10" sorts before "9" unless values are padded.
	 */
	private String seqNo = "";
	private String nonProtectMed = "";

	public static RiderBean newInstance() {
		return new RiderBean();
	}

	/**
	 * Assigns all fields in declaration order. After copying a rider whose riderSum is "500",
	 * setting the copy's riderSum to "0" leaves the original at "500".
	 */
	public RiderBean copy() {
		RiderBean b = new RiderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderStatus = riderStatus;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderStatusDate = riderStatusDate;
		b.effectiveDate = effectiveDate;
		b.riderStauts = riderStauts;
		b.statusDate = statusDate;
		b.marker = marker;
		b.narSum = narSum;
		b.idNo = idNo;
		b.seqNo = seqNo;
		b.nonProtectMed = nonProtectMed;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the value unchanged, null included, with no trimming or length check.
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

	public String getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(String riderStatus) {
		this.riderStatus = riderStatus;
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

	public String getRiderStauts() {
		return riderStauts;
	}

	public void setRiderStauts(String riderStauts) {
		this.riderStauts = riderStauts;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getMarker() {
		return marker;
	}

	public void setMarker(String marker) {
		this.marker = marker;
	}

	public String getNarSum() {
		return narSum;
	}

	public void setNarSum(String narSum) {
		this.narSum = narSum;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getNonProtectMed() {
		return nonProtectMed;
	}

	public void setNonProtectMed(String nonProtectMed) {
		this.nonProtectMed = nonProtectMed;
	}
}
