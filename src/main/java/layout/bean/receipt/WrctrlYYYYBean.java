/*
 * Holds one wrctrlYYYY@receipt row as nine String fields that start empty. It carries a subset of
 * the fields WrctrlBean has, but the two classes share no type and nothing here converts one into
 * the other. newInstance and copy work as in the other beans.
 */
package layout.bean.receipt;

// Bean of one wrctrlYYYY@receipt row: one String per layout field.
public class WrctrlYYYYBean {
	private String rpNo = "";
	private String policyNo = "";
	private String payDate = "";
	private String payPeriod = "";
	private String premium = "";
	private String effectiveDate = "";
	private String mode = "";
	private String currentStatus = "";
	private String originalStatus = "";

	public static WrctrlYYYYBean newInstance() {
		return new WrctrlYYYYBean();
	}

	/**
	 * Builds a new bean and assigns all nine fields. A field set to null on this bean is carried
	 * into the copy as null, because copy passes the references on without checking them.
	 */
	public WrctrlYYYYBean copy() {
		WrctrlYYYYBean b = new WrctrlYYYYBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	/**
	 * Stores the date as given. The bean does no parsing, so any text is accepted, including "".
	 */
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}
}
