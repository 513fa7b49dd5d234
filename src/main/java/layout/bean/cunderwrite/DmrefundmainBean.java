/*
 * Holds one main refund row. It carries the policy and refund ID, the refund type and reference,
 * customer name and channel, refund date and amount, two pay types, a case value, a user, a status
 * and a remark. Fourteen String fields all start as "", and copy() duplicates them.
 */
package layout.bean.cunderwrite;

// Bean of one dmrefundmain@cunderwrite row: one String per layout field.
public class DmrefundmainBean {
	private String policyNo = "";
	private String refundID = "";
	private String refundType = "";
	private String referenceNo = "";
	private String cusName = "";
	private String channelCode = "";
	private String refundDate = "";
	/**
	 * The refund amount is text; a caller doing arithmetic must parse it and handle "" for an
	 * unset bean.
	 */
	private String refundAmount = "";
	private String payType = "";
	/**
	 * payType2 is a separate field from payType; setting one does not change the other.
	 */
	private String payType2 = "";
	/**
	 * The trailing underscore is there because case is a Java keyword and cannot be a field name.
	 * The accessors drop it and are named getCase/setCase.
	 */
	private String case_ = "";
	private String userID = "";
	private String status = "";
	private String remark = "";

	public static DmrefundmainBean newInstance() {
		return new DmrefundmainBean();
	}

	public DmrefundmainBean copy() {
		DmrefundmainBean b = new DmrefundmainBean();
		b.policyNo = policyNo;
		b.refundID = refundID;
		b.refundType = refundType;
		b.referenceNo = referenceNo;
		b.cusName = cusName;
		b.channelCode = channelCode;
		b.refundDate = refundDate;
		b.refundAmount = refundAmount;
		b.payType = payType;
		b.payType2 = payType2;
		b.case_ = case_;
		b.userID = userID;
		b.status = status;
		b.remark = remark;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getCusName() {
		return cusName;
	}

	public void setCusName(String cusName) {
		this.cusName = cusName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayType2() {
		return payType2;
	}

	public void setPayType2(String payType2) {
		this.payType2 = payType2;
	}

	/**
	 * Under the JavaBeans naming rule, this getter and setCase describe a property called "case",
	 * which differs from the field name case_.
	 */
	public String getCase() {
		return case_;
	}

	public void setCase(String v) {
		this.case_ = v;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
