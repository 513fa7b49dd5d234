/*
 * Carries the twelve values of one groupreinscontract row as text that starts blank and changes
 * only through the setters. No field is parsed or checked, so quotaShare, fclLimit, refundRate,
 * refundMaxClaimRate and the four date fields hold exactly what was set. Any numeric or date
 * format is therefore left to whatever fills or reads them. copy gives an independent bean with
 * the same twelve values.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinscontract@groupreinsurance row: one String per layout field.
public class GroupreinscontractBean {
	/**
	 * Each field defaults to "", so getters on a new bean return empty text until a setter runs.
	 */
	private String polno = "";
	private String startPolYear = "";
	private String reinsurerCode = "";
	private String accountCode = "";
	private String quotaShare = "";
	private String fclLimit = "";
	private String refundRate = "";
	private String refundMaxClaimRate = "";
	private String startDate = "";
	private String endDate = "";
	private String cancelDate = "";
	private String effectiveDate = "";

	public static GroupreinscontractBean newInstance() {
		return new GroupreinscontractBean();
	}

	/**
	 * Builds a new bean and copies every one of the twelve fields. Because the values are
	 * immutable Strings, later changes on either bean do not reach the other. A new field needs
	 * its own line here too, or copies keep the "" default for it.
	 */
	public GroupreinscontractBean copy() {
		GroupreinscontractBean b = new GroupreinscontractBean();
		b.polno = polno;
		b.startPolYear = startPolYear;
		b.reinsurerCode = reinsurerCode;
		b.accountCode = accountCode;
		b.quotaShare = quotaShare;
		b.fclLimit = fclLimit;
		b.refundRate = refundRate;
		b.refundMaxClaimRate = refundMaxClaimRate;
		b.startDate = startDate;
		b.endDate = endDate;
		b.cancelDate = cancelDate;
		b.effectiveDate = effectiveDate;
		return b;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getStartPolYear() {
		return startPolYear;
	}

	public void setStartPolYear(String startPolYear) {
		this.startPolYear = startPolYear;
	}

	public String getReinsurerCode() {
		return reinsurerCode;
	}

	public void setReinsurerCode(String reinsurerCode) {
		this.reinsurerCode = reinsurerCode;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getQuotaShare() {
		return quotaShare;
	}

	/**
	 * Stores whatever text is passed, with no check that it is numeric or within any range. A null
	 * passed here is what getQuotaShare then returns.
	 */
	public void setQuotaShare(String quotaShare) {
		this.quotaShare = quotaShare;
	}

	public String getFclLimit() {
		return fclLimit;
	}

	public void setFclLimit(String fclLimit) {
		this.fclLimit = fclLimit;
	}

	public String getRefundRate() {
		return refundRate;
	}

	public void setRefundRate(String refundRate) {
		this.refundRate = refundRate;
	}

	public String getRefundMaxClaimRate() {
		return refundMaxClaimRate;
	}

	public void setRefundMaxClaimRate(String refundMaxClaimRate) {
		this.refundMaxClaimRate = refundMaxClaimRate;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * startDate and endDate are set separately, and nothing compares them, so an endDate earlier
	 * than startDate is stored as given.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
