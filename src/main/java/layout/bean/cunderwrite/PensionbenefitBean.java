/*
 * Wraps the single tempPolicyNo String of one pensionbenefit row. It starts empty, copy() returns
 * a new bean holding the same value, and the setter stores whatever it is given.
 */
package layout.bean.cunderwrite;

// Bean of one pensionbenefit@cunderwrite row: one String per layout field.
public class PensionbenefitBean {
	private String tempPolicyNo = "";

	public static PensionbenefitBean newInstance() {
		return new PensionbenefitBean();
	}

	public PensionbenefitBean copy() {
		PensionbenefitBean b = new PensionbenefitBean();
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
