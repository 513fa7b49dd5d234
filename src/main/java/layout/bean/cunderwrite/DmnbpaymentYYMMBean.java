/*
 * Carries eleven text values for one payment row, all kept as String, including the amount and pay
 * date, with no parsing or checks. Callers create it with newInstance or the implicit constructor,
 * set fields one by one and read them back. They use copy when they need a second, independent
 * bean with the same values.
 */
package layout.bean.cunderwrite;

// Bean of one dmnbpaymentYYMM@cunderwrite row: one String per layout field.
public class DmnbpaymentYYMMBean {
	/**
	 * Each field starts as an empty string, so a fresh bean never returns null from a getter
	 * unless a setter was given null.
	 */
	private String channelCode = "";
	private String appRefNo = "";
	private String applicationNo = "";
	private String payDate = "";
	private String loadApp = "";
	private String paymentType = "";
	private String referenceNo = "";
	/**
	 * The amount is held as text; any numeric format or rounding is up to whoever sets and reads
	 * it.
	 */
	private String amount = "";
	private String status = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";

	public static DmnbpaymentYYMMBean newInstance() {
		return new DmnbpaymentYYMMBean();
	}

	/**
	 * Copies field by field: a field added to this class must also be copied here, or the copy
	 * keeps its empty default.
	 */
	public DmnbpaymentYYMMBean copy() {
		DmnbpaymentYYMMBean b = new DmnbpaymentYYMMBean();
		b.channelCode = channelCode;
		b.appRefNo = appRefNo;
		b.applicationNo = applicationNo;
		b.payDate = payDate;
		b.loadApp = loadApp;
		b.paymentType = paymentType;
		b.referenceNo = referenceNo;
		b.amount = amount;
		b.status = status;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAppRefNo() {
		return appRefNo;
	}

	public void setAppRefNo(String appRefNo) {
		this.appRefNo = appRefNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getLoadApp() {
		return loadApp;
	}

	public void setLoadApp(String loadApp) {
		this.loadApp = loadApp;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
}
