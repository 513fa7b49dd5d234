/*
 * Two-field bean for one premmissingrider@cunderwrite row, holding policyNo and riderType as text
 * that starts empty. copy gives a separate bean with the same pair of values.
 */
package layout.bean.cunderwrite;

// Bean of one premmissingrider@cunderwrite row: one String per layout field.
public class PremmissingriderBean {
	private String policyNo = "";
	private String riderType = "";

	public static PremmissingriderBean newInstance() {
		return new PremmissingriderBean();
	}

	/**
	 * Copying both String references makes a fully independent bean, since Strings cannot change
	 * in place.
	 */
	public PremmissingriderBean copy() {
		PremmissingriderBean b = new PremmissingriderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
