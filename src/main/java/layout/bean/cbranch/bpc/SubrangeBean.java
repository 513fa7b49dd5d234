/*
 * Holds branch, running and currentNo of one subrange row as strings that start as "", with get
 * and set pairs and a copy that assigns each field.
 */
package layout.bean.cbranch.bpc;

// Bean of one subrange@cbranch row: one String per layout field.
public class SubrangeBean {
	private String branch = "";
	private String running = "";
	/**
	 * Stored as text with no method that advances it. Only setCurrentNo changes the value, and the
	 * bean accepts whatever string it is given.
	 */
	private String currentNo = "";

	public static SubrangeBean newInstance() {
		return new SubrangeBean();
	}

	public SubrangeBean copy() {
		SubrangeBean b = new SubrangeBean();
		b.branch = branch;
		b.running = running;
		b.currentNo = currentNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}

	public String getCurrentNo() {
		return currentNo;
	}

	public void setCurrentNo(String currentNo) {
		this.currentNo = currentNo;
	}
}
