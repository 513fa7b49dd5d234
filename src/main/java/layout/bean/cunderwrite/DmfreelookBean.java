/*
 * Holds ten text fields, each initialised to "", with accessors that keep whatever they receive.
 * The class holds no other state, and copy yields an independent instance with equal values.
 */
package layout.bean.cunderwrite;

// Bean of one dmfreelook@cunderwrite row: one String per layout field.
public class DmfreelookBean {
	/**
	 * sendDate, freelookDate, sysDate and receiveDate are all Strings. This class never fills
	 * sysDate from a clock or compares any of these dates, so every value comes from the caller.
	 */
	private String sendDate = "";
	private String policyNo = "";
	private String paymentMode = "";
	private String freelookDate = "";
	private String status = "";
	private String sysDate = "";
	private String receiveDate = "";
	private String remark = "";
	private String channelCode = "";
	private String userID = "";

	public static DmfreelookBean newInstance() {
		return new DmfreelookBean();
	}

	/**
	 * Copies the ten fields one by one into a new bean. Because setters only rebind references to
	 * immutable Strings, editing the copy leaves the source intact. A field missing here would
	 * appear as "" in copies.
	 */
	public DmfreelookBean copy() {
		DmfreelookBean b = new DmfreelookBean();
		b.sendDate = sendDate;
		b.policyNo = policyNo;
		b.paymentMode = paymentMode;
		b.freelookDate = freelookDate;
		b.status = status;
		b.sysDate = sysDate;
		b.receiveDate = receiveDate;
		b.remark = remark;
		b.channelCode = channelCode;
		b.userID = userID;
		return b;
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

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getFreelookDate() {
		return freelookDate;
	}

	public void setFreelookDate(String freelookDate) {
		this.freelookDate = freelookDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
