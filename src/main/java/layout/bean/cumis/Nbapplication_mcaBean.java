/*
 * Holds one nbapplication_mca@cumis row, tempPolicyNo and tempRpNo, both Strings that start as "".
 */
package layout.bean.cumis;

// Bean of one nbapplication_mca@cumis row: one String per layout field.
public class Nbapplication_mcaBean {
	private String tempPolicyNo = "";
	private String tempRpNo = "";

	public static Nbapplication_mcaBean newInstance() {
		return new Nbapplication_mcaBean();
	}

	/**
	 * Copies both fields into a new bean that can be edited without affecting this one.
	 */
	public Nbapplication_mcaBean copy() {
		Nbapplication_mcaBean b = new Nbapplication_mcaBean();
		b.tempPolicyNo = tempPolicyNo;
		b.tempRpNo = tempRpNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}
}
