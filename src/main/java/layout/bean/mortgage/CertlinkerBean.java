/*
 * Holds five text fields that link certificate and policy numbers under the HP and CP suffixes
 * plus a plain certNo. It is a mutable value object with a getter, a setter and a field-by-field
 * copy().
 */
package layout.bean.mortgage;

// Bean of one certlinker@mortgage row: one String per layout field.
public class CertlinkerBean {
	/**
	 * The HP pair and the CP pair are declared in different orders, policyNo first for HP but
	 * certNo first for CP; copy() follows this declaration order.
	 */
	private String policyNoHP = "";
	private String certNoHP = "";
	private String certNoCP = "";
	private String policyNoCP = "";
	private String certNo = "";

	public static CertlinkerBean newInstance() {
		return new CertlinkerBean();
	}

	public CertlinkerBean copy() {
		CertlinkerBean b = new CertlinkerBean();
		b.policyNoHP = policyNoHP;
		b.certNoHP = certNoHP;
		b.certNoCP = certNoCP;
		b.policyNoCP = policyNoCP;
		b.certNo = certNo;
		return b;
	}

	public String getPolicyNoHP() {
		return policyNoHP;
	}

	public void setPolicyNoHP(String policyNoHP) {
		this.policyNoHP = policyNoHP;
	}

	public String getCertNoHP() {
		return certNoHP;
	}

	public void setCertNoHP(String certNoHP) {
		this.certNoHP = certNoHP;
	}

	public String getCertNoCP() {
		return certNoCP;
	}

	public void setCertNoCP(String certNoCP) {
		this.certNoCP = certNoCP;
	}

	public String getPolicyNoCP() {
		return policyNoCP;
	}

	public void setPolicyNoCP(String policyNoCP) {
		this.policyNoCP = policyNoCP;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
}
