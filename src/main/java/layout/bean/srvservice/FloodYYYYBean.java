/*
 * Holds the two fields of one floodYYYY@srvservice row, policyType and policyNo, as Strings that
 * start empty. FloodYYYYRecord converts the bean to and from a Record, and copy returns an
 * independent duplicate of both fields.
 */
package layout.bean.srvservice;

// Bean of one floodYYYY@srvservice row: one String per layout field.
public class FloodYYYYBean {
	private String policyType = "";
	private String policyNo = "";

	public static FloodYYYYBean newInstance() {
		return new FloodYYYYBean();
	}

	public FloodYYYYBean copy() {
		FloodYYYYBean b = new FloodYYYYBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
