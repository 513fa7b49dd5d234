/*
 * Has the same four fields as EmailccBean and EmailtoBean but is its own type, so a value moves
 * between them only field by field.
 */
package layout.bean.adc;

// Bean of one emailconts@adc row: one String per layout field.
public class EmailcontsBean {
	/**
	 * Fields default to empty strings rather than null.
	 */
	private String sysMode = "";
	private String bankCode = "";
	private String subject = "";
	private String seq = "";

	public static EmailcontsBean newInstance() {
		return new EmailcontsBean();
	}

	/**
	 * Builds a fresh bean and assigns all four fields; the copy is unaffected by later setter
	 * calls on this one.
	 */
	public EmailcontsBean copy() {
		EmailcontsBean b = new EmailcontsBean();
		b.sysMode = sysMode;
		b.bankCode = bankCode;
		b.subject = subject;
		b.seq = seq;
		return b;
	}

	public String getSysMode() {
		return sysMode;
	}

	public void setSysMode(String sysMode) {
		this.sysMode = sysMode;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
