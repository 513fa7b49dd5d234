/*
 * Holds one yellowinfo@cunderwrite row as eleven String fields defaulting to "". Setters fill them
 * and getters read them back without any conversion. YellowinfoRecord converts the bean to and
 * from a Record through BeanRecord, and copy() gives an independent bean with the same values.
 */
package layout.bean.cunderwrite;

// Bean of one yellowinfo@cunderwrite row: one String per layout field.
public class YellowinfoBean {
	private String yptr = "";
	private String healthCode = "";
	private String whiteCardDate = "";
	private String companyCode = "";
	/**
	 * nextYptr and yptr are both plain strings; the class neither follows nor validates any link
	 * between them.
	 */
	private String nextYptr = "";
	/**
	 * Dates such as whiteCardDate and recordDate are text with no enforced format.
	 */
	private String recordDate = "";
	private String reasonCode = "";
	private String resultCode = "";
	private String claimAuto = "";
	private String claimNo = "";
	private String relationship = "";

	public static YellowinfoBean newInstance() {
		return new YellowinfoBean();
	}

	/**
	 * Copies all eleven fields. Strings are immutable, so the copy and the original can then be
	 * changed separately.
	 */
	public YellowinfoBean copy() {
		YellowinfoBean b = new YellowinfoBean();
		b.yptr = yptr;
		b.healthCode = healthCode;
		b.whiteCardDate = whiteCardDate;
		b.companyCode = companyCode;
		b.nextYptr = nextYptr;
		b.recordDate = recordDate;
		b.reasonCode = reasonCode;
		b.resultCode = resultCode;
		b.claimAuto = claimAuto;
		b.claimNo = claimNo;
		b.relationship = relationship;
		return b;
	}

	public String getYptr() {
		return yptr;
	}

	public void setYptr(String yptr) {
		this.yptr = yptr;
	}

	public String getHealthCode() {
		return healthCode;
	}

	public void setHealthCode(String healthCode) {
		this.healthCode = healthCode;
	}

	public String getWhiteCardDate() {
		return whiteCardDate;
	}

	public void setWhiteCardDate(String whiteCardDate) {
		this.whiteCardDate = whiteCardDate;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getNextYptr() {
		return nextYptr;
	}

	public void setNextYptr(String nextYptr) {
		this.nextYptr = nextYptr;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getClaimAuto() {
		return claimAuto;
	}

	public void setClaimAuto(String claimAuto) {
		this.claimAuto = claimAuto;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
