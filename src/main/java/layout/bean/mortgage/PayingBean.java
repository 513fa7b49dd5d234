/*
 * Mutable pair of policyNo and certNo text fields, both defaulting to "", with unchecked setters
 * and a copy() that duplicates both values.
 */
package layout.bean.mortgage;

// Bean of one paying@mortgage row: one String per layout field.
public class PayingBean {
	private String policyNo = "";
	private String certNo = "";

	public static PayingBean newInstance() {
		return new PayingBean();
	}

	public PayingBean copy() {
		PayingBean b = new PayingBean();
		b.policyNo = policyNo;
		b.certNo = certNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
}
