/*
 * Mutable four-field holder; sysMode, bankCode, subject and seq are plain text stored as given,
 * with no trimming or checks.
 */
package layout.bean.adc;

// Bean of one emailto@adc row: one String per layout field.
public class EmailtoBean {
	/**
	 * Empty-string defaults keep a new bean's getters from returning null.
	 */
	private String sysMode = "";
	private String bankCode = "";
	private String subject = "";
	private String seq = "";

	public static EmailtoBean newInstance() {
		return new EmailtoBean();
	}

	/**
	 * Copies all four fields into a new, independent bean.
	 */
	public EmailtoBean copy() {
		EmailtoBean b = new EmailtoBean();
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

	/**
	 * Accepts any text, including null, which the getter then returns.
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}
}
