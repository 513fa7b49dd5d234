/*
 * Holds four string values of one row, each starting empty, with direct accessors and a copy
 * method. No value is parsed or checked, so sendDate and sendTime keep whatever text a caller
 * sets.
 */
package layout.bean.adc;

// Bean of one sendbilling@adc row: one String per layout field.
public class SendbillingBean {
	private String tempPolicyNo = "";
	private String sendDate = "";
	private String sendTime = "";
	private String round = "";

	public static SendbillingBean newInstance() {
		return new SendbillingBean();
	}

	/**
	 * Returns a new bean sharing the four immutable strings, so later setters on either side do
	 * not affect the other.
	 */
	public SendbillingBean copy() {
		SendbillingBean b = new SendbillingBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sendDate = sendDate;
		b.sendTime = sendTime;
		b.round = round;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getRound() {
		return round;
	}

	public void setRound(String round) {
		this.round = round;
	}
}
