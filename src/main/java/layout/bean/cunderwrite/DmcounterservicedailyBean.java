/*
 * Carries one dmcounterservicedaily row as eleven String fields starting as "", with getters,
 * setters that store values without checks, and a copy method that duplicates the row.
 * DmcounterservicedailyRecord converts instances to and from Records through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one dmcounterservicedaily@cunderwrite row: one String per layout field.
public class DmcounterservicedailyBean {
	private String payDate = "";
	private String channelCode = "";
	private String payCode = "";
	private String status = "";
	/**
	 * balance and amountPay are text, so any arithmetic on them needs parsing first, and unset
	 * values read as "" rather than zero.
	 */
	private String balance = "";
	/**
	 * approveDate, receiveDate and payDate are unvalidated strings; nothing here orders or
	 * compares them.
	 */
	private String approveDate = "";
	private String receiveDate = "";
	private String amountPay = "";
	private String branch = "";
	private String zone = "";
	/**
	 * seq is a String too, so ordering beans by it compares text: "10" sorts before "9".
	 */
	private String seq = "";

	public static DmcounterservicedailyBean newInstance() {
		return new DmcounterservicedailyBean();
	}

	/**
	 * Copies all eleven fields by reference. Strings are immutable, so the two beans change
	 * independently, and a field missing here would stay "" in the copy.
	 */
	public DmcounterservicedailyBean copy() {
		DmcounterservicedailyBean b = new DmcounterservicedailyBean();
		b.payDate = payDate;
		b.channelCode = channelCode;
		b.payCode = payCode;
		b.status = status;
		b.balance = balance;
		b.approveDate = approveDate;
		b.receiveDate = receiveDate;
		b.amountPay = amountPay;
		b.branch = branch;
		b.zone = zone;
		b.seq = seq;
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

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAmountPay() {
		return amountPay;
	}

	public void setAmountPay(String amountPay) {
		this.amountPay = amountPay;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
