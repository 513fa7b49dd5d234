/*
 * Holds the fourteen text values of an impYYMM@cunderwrite row, each defaulting to an empty
 * string. The fields combine rider details, three message lines and payment values. copy()
 * duplicates a bean field by field, so a caller can change the result without touching the source.
 */
package layout.bean.cunderwrite;

// Bean of one impYYMM@cunderwrite row: one String per layout field.
public class ImpYYMMBean {
	/**
	 * No field is parsed or validated. riderSequence, riderSum and payDate are kept as the exact
	 * text given to their setters.
	 */
	private String applicationNo = "";
	private String riderSequence = "";
	/**
	 * The message is split across three fixed fields rather than a list. Text longer than one line
	 * must be divided by the caller, and unused lines stay empty.
	 */
	private String messageLine1 = "";
	private String messageLine2 = "";
	private String messageLine3 = "";
	private String policyNo = "";
	private String riderType = "";
	/**
	 * riderSum and riderPremium sit alongside premium and extraPrem. Nothing here adds them
	 * together or keeps them consistent.
	 */
	private String riderSum = "";
	private String riderPremium = "";
	private String rpNo = "";
	/**
	 * originalStatus is a single stored value. Nothing here tracks changes to it or keeps earlier
	 * values.
	 */
	private String originalStatus = "";
	private String payDate = "";
	private String premium = "";
	private String extraPrem = "";

	public static ImpYYMMBean newInstance() {
		return new ImpYYMMBean();
	}

	/**
	 * Copies all fourteen fields. A field added to the class must be listed here too, or the copy
	 * will hold an empty string for it.
	 */
	public ImpYYMMBean copy() {
		ImpYYMMBean b = new ImpYYMMBean();
		b.applicationNo = applicationNo;
		b.riderSequence = riderSequence;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		b.messageLine3 = messageLine3;
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.rpNo = rpNo;
		b.originalStatus = originalStatus;
		b.payDate = payDate;
		b.premium = premium;
		b.extraPrem = extraPrem;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRiderSequence() {
		return riderSequence;
	}

	public void setRiderSequence(String riderSequence) {
		this.riderSequence = riderSequence;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}

	public String getMessageLine3() {
		return messageLine3;
	}

	public void setMessageLine3(String messageLine3) {
		this.messageLine3 = messageLine3;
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

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	/**
	 * Stores the argument unchanged, so null is accepted and replaces the empty default.
	 */
	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}
}
