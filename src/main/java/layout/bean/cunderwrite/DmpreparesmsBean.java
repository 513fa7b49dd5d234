/*
 * Holds one prepared SMS row for a policy payment: the SMS type, the policy, period, date and
 * premium type it refers to, the message text, a receive value and a status. All eight are Strings
 * that start as "", and copy() makes an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one dmpreparesms@cunderwrite row: one String per layout field.
public class DmpreparesmsBean {
	private String smsType = "";
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String premiumType = "";
	/**
	 * The message is stored as given; no length or character check is made here.
	 */
	private String message = "";
	private String receive = "";
	private String status = "";

	public static DmpreparesmsBean newInstance() {
		return new DmpreparesmsBean();
	}

	/**
	 * Eight assignments matching the eight fields; a field added later must be copied here too.
	 */
	public DmpreparesmsBean copy() {
		DmpreparesmsBean b = new DmpreparesmsBean();
		b.smsType = smsType;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.premiumType = premiumType;
		b.message = message;
		b.receive = receive;
		b.status = status;
		return b;
	}

	public String getSmsType() {
		return smsType;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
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

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPremiumType() {
		return premiumType;
	}

	public void setPremiumType(String premiumType) {
		this.premiumType = premiumType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getReceive() {
		return receive;
	}

	public void setReceive(String receive) {
		this.receive = receive;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
