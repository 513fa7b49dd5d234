/*
 * Stores one dmcounterservicecancelpay row in nine String fields that start as "". Its setters
 * store any value without checks, and its getters return it unchanged. copy duplicates the row,
 * and DmcounterservicecancelpayRecord converts instances through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one dmcounterservicecancelpay@cunderwrite row: one String per layout field.
public class DmcounterservicecancelpayBean {
	private String payDate = "";
	private String payCode = "";
	/**
	 * balance and amountPay are text, so the caller parses them before arithmetic; nothing here
	 * keeps balance in step with amountPay.
	 */
	private String balance = "";
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String amountPay = "";
	private String comment = "";
	private String userID = "";

	public static DmcounterservicecancelpayBean newInstance() {
		return new DmcounterservicecancelpayBean();
	}

	/**
	 * Copies all nine fields by reference. Strings are immutable, so the copy can be changed
	 * without touching this bean. A field added later must be added here too, or the copy leaves
	 * it as "".
	 */
	public DmcounterservicecancelpayBean copy() {
		DmcounterservicecancelpayBean b = new DmcounterservicecancelpayBean();
		b.payDate = payDate;
		b.payCode = payCode;
		b.balance = balance;
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.amountPay = amountPay;
		b.comment = comment;
		b.userID = userID;
		return b;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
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

	public String getAmountPay() {
		return amountPay;
	}

	public void setAmountPay(String amountPay) {
		this.amountPay = amountPay;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
