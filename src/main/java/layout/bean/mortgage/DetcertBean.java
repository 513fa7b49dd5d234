/*
 * Mutable value object with three "" defaulted text fields, plain accessors and a full copy().
 */
package layout.bean.mortgage;

// Bean of one detcert@mortgage row: one String per layout field.
public class DetcertBean {
	private String policyNo = "";
	private String certNo = "";
	/**
	 * Keeping the number as a string preserves leading zeros that a numeric type would drop.
	 */
	private String telephoneNo = "";

	public static DetcertBean newInstance() {
		return new DetcertBean();
	}

	public DetcertBean copy() {
		DetcertBean b = new DetcertBean();
		b.policyNo = policyNo;
		b.certNo = certNo;
		b.telephoneNo = telephoneNo;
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

	public String getTelephoneNo() {
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}
}
