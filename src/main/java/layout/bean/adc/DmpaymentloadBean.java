/*
 * Mutable three-field holder filled through setters; newInstance and the public constructor give
 * the same empty bean.
 */
package layout.bean.adc;

// Bean of one dmpaymentload@adc row: one String per layout field.
public class DmpaymentloadBean {
	private String lotID = "";
	private String applicationNo = "";
	/**
	 * payDate is plain text with no date parsing, so its format is whatever the caller stored.
	 */
	private String payDate = "";

	public static DmpaymentloadBean newInstance() {
		return new DmpaymentloadBean();
	}

	/**
	 * Copies all three fields into a fresh bean, and the result shares no mutable state with this
	 * one.
	 */
	public DmpaymentloadBean copy() {
		DmpaymentloadBean b = new DmpaymentloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.payDate = payDate;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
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
}
