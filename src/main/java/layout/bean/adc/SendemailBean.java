/*
 * Holds three string values of one row; the fields start empty and the setters accept any string,
 * null included.
 */
package layout.bean.adc;

// Bean of one sendemail@adc row: one String per layout field.
public class SendemailBean {
	private String sysMode = "";
	private String bankCode = "";
	private String subject = "";

	public static SendemailBean newInstance() {
		return new SendemailBean();
	}

	/**
	 * Builds a fresh bean and assigns sysMode, bankCode and subject in turn; the original is not
	 * changed.
	 */
	public SendemailBean copy() {
		SendemailBean b = new SendemailBean();
		b.sysMode = sysMode;
		b.bankCode = bankCode;
		b.subject = subject;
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
}
