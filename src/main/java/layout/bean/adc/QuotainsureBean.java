/*
 * Holds a temporary policy number, plan code, pay date and approved premium as Strings defaulting
 * to empty; copy() returns a separate bean with all four.
 */
package layout.bean.adc;

// Bean of one quotainsure@adc row: one String per layout field.
public class QuotainsureBean {
	private String tempPolicyNo = "";
	private String planCode = "";
	private String payDate = "";
	/**
	 * The premium is kept as text: callers parse it for arithmetic, and "" is what an unset
	 * premium reads as.
	 */
	private String approvePremium = "";

	public static QuotainsureBean newInstance() {
		return new QuotainsureBean();
	}

	/**
	 * Four explicit copies; a field added above must also be added here or the copy will read ""
	 * for it.
	 */
	public QuotainsureBean copy() {
		QuotainsureBean b = new QuotainsureBean();
		b.tempPolicyNo = tempPolicyNo;
		b.planCode = planCode;
		b.payDate = payDate;
		b.approvePremium = approvePremium;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getApprovePremium() {
		return approvePremium;
	}

	public void setApprovePremium(String approvePremium) {
		this.approvePremium = approvePremium;
	}
}
