/*
 * Holds one zpremmissingrider@cunderwrite row: a policyNo and a riderType, both starting as "" and
 * stored unchecked by their setters. copy() duplicates both fields into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one zpremmissingrider@cunderwrite row: one String per layout field.
public class ZpremmissingriderBean {
	private String policyNo = "";
	private String riderType = "";

	public static ZpremmissingriderBean newInstance() {
		return new ZpremmissingriderBean();
	}

	public ZpremmissingriderBean copy() {
		ZpremmissingriderBean b = new ZpremmissingriderBean();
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
