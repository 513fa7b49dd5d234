/*
 * Holds one premforunw row as fifteen strings that bring together policy identifiers, premium
 * totals, rider text and status codes. All fields start empty and each setter changes one field.
 * copy yields an independent duplicate, and PremforunwRecord turns a bean into a Record and back.
 */
package layout.bean.receipt;

// Bean of one premforunw@receipt row: one String per layout field.
public class PremforunwBean {
	private String policyNo = "";
	private String policyType = "";
	/**
	 * policyType and premType are separate codes, and nothing here checks that their combination
	 * is valid.
	 */
	private String premType = "";
	private String rpNo = "";
	/**
	 * totalPremium and sum are text, so totals must be parsed before comparison; as strings, "100"
	 * sorts before "99".
	 */
	private String totalPremium = "";
	/**
	 * seqNo is text too, so its string order differs from its numeric order once values reach two
	 * digits.
	 */
	private String seqNo = "";
	private String riderText = "";
	private String payPeriod = "";
	private String endorsedNo = "";
	private String effectiveDate = "";
	private String sum = "";
	private String mode = "";
	private String originalStatus = "";
	private String currentStatus = "";
	/**
	 * bookNo is stored as given, with no format check.
	 */
	private String bookNo = "";

	public static PremforunwBean newInstance() {
		return new PremforunwBean();
	}

	/**
	 * Copies all fifteen fields. A new field left out here would read as the empty string on the
	 * copy.
	 */
	public PremforunwBean copy() {
		PremforunwBean b = new PremforunwBean();
		b.policyNo = policyNo;
		b.policyType = policyType;
		b.premType = premType;
		b.rpNo = rpNo;
		b.totalPremium = totalPremium;
		b.seqNo = seqNo;
		b.riderText = riderText;
		b.payPeriod = payPeriod;
		b.endorsedNo = endorsedNo;
		b.effectiveDate = effectiveDate;
		b.sum = sum;
		b.mode = mode;
		b.originalStatus = originalStatus;
		b.currentStatus = currentStatus;
		b.bookNo = bookNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPremType() {
		return premType;
	}

	public void setPremType(String premType) {
		this.premType = premType;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getRiderText() {
		return riderText;
	}

	public void setRiderText(String riderText) {
		this.riderText = riderText;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getEndorsedNo() {
		return endorsedNo;
	}

	/**
	 * Accepts any string without checks, including null, which getEndorsedNo then returns.
	 */
	public void setEndorsedNo(String endorsedNo) {
		this.endorsedNo = endorsedNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
