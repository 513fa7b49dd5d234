/*
 * Holds a policy number, insert type, rcNo and send date as Strings starting empty; copy() builds
 * a new bean with all four.
 */
package layout.bean.adc;

// Bean of one policydelivery@adc row: one String per layout field.
public class PolicydeliveryBean {
	private String policyNo = "";
	private String insertType = "";
	private String rcNo = "";
	/**
	 * Text only; no date parsing or validation occurs in this bean.
	 */
	private String sendDate = "";

	public static PolicydeliveryBean newInstance() {
		return new PolicydeliveryBean();
	}

	/**
	 * The copy stands apart: setSendDate on it leaves this bean's sendDate unchanged.
	 */
	public PolicydeliveryBean copy() {
		PolicydeliveryBean b = new PolicydeliveryBean();
		b.policyNo = policyNo;
		b.insertType = insertType;
		b.rcNo = rcNo;
		b.sendDate = sendDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInsertType() {
		return insertType;
	}

	public void setInsertType(String insertType) {
		this.insertType = insertType;
	}

	public String getRcNo() {
		return rcNo;
	}

	public void setRcNo(String rcNo) {
		this.rcNo = rcNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}
}
