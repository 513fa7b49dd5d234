/*
 * Holds one entry's period, application number and reason as text, each starting empty; copy
 * assigns all three into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one nofreelook@cunderwrite row: one String per layout field.
public class NofreelookBean {
	/**
	 * yymm is stored as given, with no length or digit check, so "2401" and "24/01" are both
	 * accepted.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String reason = "";

	public static NofreelookBean newInstance() {
		return new NofreelookBean();
	}

	public NofreelookBean copy() {
		NofreelookBean b = new NofreelookBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.reason = reason;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
