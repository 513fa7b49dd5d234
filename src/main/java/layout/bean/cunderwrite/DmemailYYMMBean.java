/*
 * Holds three text fields defaulting to "", with accessors that store values as given, without any
 * check on the email format.
 */
package layout.bean.cunderwrite;

// Bean of one dmemailYYMM@cunderwrite row: one String per layout field.
public class DmemailYYMMBean {
	private String applicationNo = "";
	private String sequence = "";
	private String email = "";

	public static DmemailYYMMBean newInstance() {
		return new DmemailYYMMBean();
	}

	/**
	 * Copies applicationNo, sequence and email into a new bean. Any added field also needs a line
	 * here.
	 */
	public DmemailYYMMBean copy() {
		DmemailYYMMBean b = new DmemailYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.email = email;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
