package layout.bean.receipt;

// Bean of one wrctrlYYYY@receipt row: one String per layout field.
public class WrctrlYYYYBean {
	private String rpNo = "";
	private String policyNo = "";
	private String payDate = "";
	private String payPeriod = "";
	private String premium = "";

	public static WrctrlYYYYBean newInstance() {
		return new WrctrlYYYYBean();
	}

	public WrctrlYYYYBean copy() {
		WrctrlYYYYBean b = new WrctrlYYYYBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.premium = premium;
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
}
