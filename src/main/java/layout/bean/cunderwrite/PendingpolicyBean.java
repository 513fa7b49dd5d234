/*
 * Holds the three String fields of one pendingpolicy row, empty until set, with a copy() that
 * duplicates all three into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one pendingpolicy@cunderwrite row: one String per layout field.
public class PendingpolicyBean {
	private String applicationNo = "";
	private String yymm = "";
	private String printStatus = "";

	public static PendingpolicyBean newInstance() {
		return new PendingpolicyBean();
	}

	/**
	 * New bean holding the same three values; later setter calls on it leave this bean unchanged.
	 */
	public PendingpolicyBean copy() {
		PendingpolicyBean b = new PendingpolicyBean();
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.printStatus = printStatus;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	/**
	 * Accepts any String, null included; no list of allowed print statuses is checked here.
	 */
	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}
}
