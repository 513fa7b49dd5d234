package layout.bean.cunderwrite;

// Bean of one outletter@cunderwrite row: one String per layout field.
public class OutletterBean {
	private String oLetterNo = "";
	private String sendDate = "";
	private String policyNo = "";

	public static OutletterBean newInstance() {
		return new OutletterBean();
	}

	public OutletterBean copy() {
		OutletterBean b = new OutletterBean();
		b.oLetterNo = oLetterNo;
		b.sendDate = sendDate;
		b.policyNo = policyNo;
		return b;
	}

	public String getOLetterNo() {
		return oLetterNo;
	}

	public void setOLetterNo(String oLetterNo) {
		this.oLetterNo = oLetterNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
