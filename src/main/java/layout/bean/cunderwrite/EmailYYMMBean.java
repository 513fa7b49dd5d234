/*
 * Five String columns with getters and setters, a factory and a copy. The email value is stored as
 * given, with no format check.
 */
package layout.bean.cunderwrite;

// Bean of one emailYYMM@cunderwrite row: one String per layout field.
public class EmailYYMMBean {
	/**
	 * Defaults of "" keep every getter non-null until a setter is passed null.
	 */
	private String applicationNo = "";
	private String addressType = "";
	private String sequence = "";
	private String emailSeq = "";
	private String email = "";

	public static EmailYYMMBean newInstance() {
		return new EmailYYMMBean();
	}

	/**
	 * Copies all five references. Strings are immutable, so the copy is independent of the
	 * original.
	 */
	public EmailYYMMBean copy() {
		EmailYYMMBean b = new EmailYYMMBean();
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.sequence = sequence;
		b.emailSeq = emailSeq;
		b.email = email;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getEmailSeq() {
		return emailSeq;
	}

	public void setEmailSeq(String emailSeq) {
		this.emailSeq = emailSeq;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
