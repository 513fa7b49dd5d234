/*
 * Mutable pair of policyNo and certNo text fields, both defaulting to "", with plain accessors and
 * a copy() that duplicates both.
 */
package layout.bean.mortgage;

// Bean of one certmapping@mortgage row: one String per layout field.
public class CertmappingBean {
	private String policyNo = "";
	private String certNo = "";

	public static CertmappingBean newInstance() {
		return new CertmappingBean();
	}

	public CertmappingBean copy() {
		CertmappingBean b = new CertmappingBean();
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
