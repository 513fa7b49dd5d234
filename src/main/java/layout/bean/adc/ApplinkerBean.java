/*
 * Holds the two temporary policy numbers of one applinker@adc row, tempPolicyNoHP and
 * tempPolicyNoCP, as text that starts empty. copy carries both into a new bean, and the setters
 * store whatever is passed.
 */
package layout.bean.adc;

// Bean of one applinker@adc row: one String per layout field.
public class ApplinkerBean {
	private String tempPolicyNoHP = "";
	private String tempPolicyNoCP = "";

	public static ApplinkerBean newInstance() {
		return new ApplinkerBean();
	}

	public ApplinkerBean copy() {
		ApplinkerBean b = new ApplinkerBean();
		b.tempPolicyNoHP = tempPolicyNoHP;
		b.tempPolicyNoCP = tempPolicyNoCP;
		return b;
	}

	public String getTempPolicyNoHP() {
		return tempPolicyNoHP;
	}

	public void setTempPolicyNoHP(String tempPolicyNoHP) {
		this.tempPolicyNoHP = tempPolicyNoHP;
	}

	public String getTempPolicyNoCP() {
		return tempPolicyNoCP;
	}

	public void setTempPolicyNoCP(String tempPolicyNoCP) {
		this.tempPolicyNoCP = tempPolicyNoCP;
	}
}
