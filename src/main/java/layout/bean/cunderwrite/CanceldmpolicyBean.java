/*
 * Holds one canceldmpolicy@cunderwrite row as twelve String fields, converted to and from a Record
 * by CanceldmpolicyRecord through BeanRecord. Storage only: the dates, codes, status and payment
 * mode are text, so any parsing, any comparison of cancelDate with issuedDate and any code lookup
 * belong to callers.
 */
package layout.bean.cunderwrite;

// Bean of one canceldmpolicy@cunderwrite row: one String per layout field.
public class CanceldmpolicyBean {
	/**
	 * Each field starts as "", so getters on a new bean return empty text, never null, until a
	 * setter stores null.
	 */
	private String policyNo = "";
	private String cancelDate = "";
	private String planCode = "";
	private String channelCode = "";
	private String issuedDate = "";
	private String remark = "";
	private String reserve = "";
	private String insName = "";
	private String planType = "";
	/**
	 * cancelStatus and planType are free text here; no set of allowed values is enforced.
	 */
	private String cancelStatus = "";
	private String paymentMode = "";
	/**
	 * transDate is separate from cancelDate; the class does not derive one from the other.
	 */
	private String transDate = "";

	public static CanceldmpolicyBean newInstance() {
		return new CanceldmpolicyBean();
	}

	public CanceldmpolicyBean copy() {
		// Copies every field by assignment; this list must match the twelve declarations or a
		// dropped field comes back as "" in the copy.
		CanceldmpolicyBean b = new CanceldmpolicyBean();
		b.policyNo = policyNo;
		b.cancelDate = cancelDate;
		b.planCode = planCode;
		b.channelCode = channelCode;
		b.issuedDate = issuedDate;
		b.remark = remark;
		b.reserve = reserve;
		b.insName = insName;
		b.planType = planType;
		b.cancelStatus = cancelStatus;
		b.paymentMode = paymentMode;
		b.transDate = transDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getIssuedDate() {
		return issuedDate;
	}

	public void setIssuedDate(String issuedDate) {
		this.issuedDate = issuedDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getInsName() {
		return insName;
	}

	public void setInsName(String insName) {
		this.insName = insName;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(String cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}
}
