/*
 * Holds a single string value of one row, empty until set.
 */
package layout.bean.adc;

// Bean of one yeshealthquestion@adc row: one String per layout field.
public class YeshealthquestionBean {
	private String tempPolicyNo = "";

	public static YeshealthquestionBean newInstance() {
		return new YeshealthquestionBean();
	}

	/**
	 * A one-field copy; the new bean's tempPolicyNo can be changed without touching this one.
	 */
	public YeshealthquestionBean copy() {
		YeshealthquestionBean b = new YeshealthquestionBean();
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
