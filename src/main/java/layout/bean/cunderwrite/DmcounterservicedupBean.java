/*
 * Stores one dmcounterservicedup row in seven String fields that start as "", with getters and
 * setters that do no checks and a copy method. DmcounterservicedupRecord converts instances
 * through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one dmcounterservicedup@cunderwrite row: one String per layout field.
public class DmcounterservicedupBean {
	private String payDate = "";
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String payCodePay = "";
	/**
	 * amount is text, so it must be parsed before arithmetic, and an unset amount reads as ""
	 * rather than zero.
	 */
	private String amount = "";
	private String userID = "";

	public static DmcounterservicedupBean newInstance() {
		return new DmcounterservicedupBean();
	}

	/**
	 * Copies all seven fields by reference. Strings are immutable, so setting a field on the copy
	 * leaves this bean unchanged.
	 */
	public DmcounterservicedupBean copy() {
		DmcounterservicedupBean b = new DmcounterservicedupBean();
		b.payDate = payDate;
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.payCodePay = payCodePay;
		b.amount = amount;
		b.userID = userID;
		return b;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getPayCodePay() {
		return payCodePay;
	}

	public void setPayCodePay(String payCodePay) {
		this.payCodePay = payCodePay;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * Stores the value as given, null included, after which getUserID returns null.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
