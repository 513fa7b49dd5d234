/*
 * Holds six text fields of one benefit address, each defaulting to "", with setters that store
 * values verbatim. Nothing here checks that email or zipCode is well formed.
 */
package layout.bean.cunderwrite;

// Bean of one dmbenefitaddressYYMM@cunderwrite row: one String per layout field.
public class DmbenefitaddressYYMMBean {
	private String applicationNo = "";
	private String seq = "";
	private String address = "";
	private String tumbon = "";
	private String zipCode = "";
	private String email = "";

	public static DmbenefitaddressYYMMBean newInstance() {
		return new DmbenefitaddressYYMMBean();
	}

	/**
	 * Assigns each field by name, so fields added later need a line here or copies hold "". The
	 * copy and this bean can then be changed independently.
	 */
	public DmbenefitaddressYYMMBean copy() {
		DmbenefitaddressYYMMBean b = new DmbenefitaddressYYMMBean();
		b.applicationNo = applicationNo;
		b.seq = seq;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		b.email = email;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
