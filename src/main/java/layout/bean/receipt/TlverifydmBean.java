package layout.bean.receipt;

// Bean of one tlverifydm@receipt row: one String per layout field.
public class TlverifydmBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String tranDateTime = "";

	public static TlverifydmBean newInstance() {
		return new TlverifydmBean();
	}

	public TlverifydmBean copy() {
		TlverifydmBean b = new TlverifydmBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.tranDateTime = tranDateTime;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getTranDateTime() {
		return tranDateTime;
	}

	public void setTranDateTime(String tranDateTime) {
		this.tranDateTime = tranDateTime;
	}
}
