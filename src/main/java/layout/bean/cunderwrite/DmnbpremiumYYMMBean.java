/*
 * Carries thirteen text values for one premium row, among them owner name, premiums, plan details
 * and two dates, all stored as String with no validation. A bean is made by newInstance and filled
 * through setters. It may be duplicated with copy, so the clone can be changed without touching
 * the original.
 */
package layout.bean.cunderwrite;

// Bean of one dmnbpremiumYYMM@cunderwrite row: one String per layout field.
public class DmnbpremiumYYMMBean {
	/**
	 * All fields default to empty strings, so getters on an untouched bean return empty text
	 * rather than null.
	 */
	private String channelCode = "";
	private String appRefNo = "";
	private String creditNo = "";
	private String ownerName = "";
	/**
	 * Total premium and premium are separate text fields; nothing here keeps them consistent or
	 * checks that either is numeric.
	 */
	private String totalPremium = "";
	private String premium = "";
	private String planCode = "";
	private String planType = "";
	private String mode = "";
	private String status = "";
	private String appType = "";
	/**
	 * Both dates are plain text, so their format comes from the code that sets them.
	 */
	private String applicationDate = "";
	private String approveDate = "";

	public static DmnbpremiumYYMMBean newInstance() {
		return new DmnbpremiumYYMMBean();
	}

	/**
	 * Returns a new bean sharing the same immutable String values; each of the thirteen fields is
	 * assigned explicitly, so a new field needs a line here too.
	 */
	public DmnbpremiumYYMMBean copy() {
		DmnbpremiumYYMMBean b = new DmnbpremiumYYMMBean();
		b.channelCode = channelCode;
		b.appRefNo = appRefNo;
		b.creditNo = creditNo;
		b.ownerName = ownerName;
		b.totalPremium = totalPremium;
		b.premium = premium;
		b.planCode = planCode;
		b.planType = planType;
		b.mode = mode;
		b.status = status;
		b.appType = appType;
		b.applicationDate = applicationDate;
		b.approveDate = approveDate;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAppRefNo() {
		return appRefNo;
	}

	public void setAppRefNo(String appRefNo) {
		this.appRefNo = appRefNo;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}
}
