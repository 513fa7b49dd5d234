/*
 * Holds three String fields, each starting as the empty string, with one getter and one setter per
 * field, a static factory for a blank bean and a copy of all three.
 */
package layout.bean.cunderwrite;

// Bean of one dmhealthYYMM@cunderwrite row: one String per layout field.
public class DmhealthYYMMBean {
	private String applicationNo = "";
	private String line = "";
	private String message = "";

	public static DmhealthYYMMBean newInstance() {
		return new DmhealthYYMMBean();
	}

	/**
	 * Strings are immutable, so this field-by-field copy gives an independent bean, and later
	 * setter calls on either bean leave the other unchanged.
	 */
	public DmhealthYYMMBean copy() {
		DmhealthYYMMBean b = new DmhealthYYMMBean();
		b.applicationNo = applicationNo;
		b.line = line;
		b.message = message;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
