package layout.bean.mstlogfile;

// Bean of one referenceid@mstlogfile row: one String per layout field.
public class ReferenceidBean {
	private String logID = "";

	public static ReferenceidBean newInstance() {
		return new ReferenceidBean();
	}

	/**
	 * Shares the immutable String, so the copy is independent of later setLogID calls.
	 */
	public ReferenceidBean copy() {
		ReferenceidBean b = new ReferenceidBean();
		b.logID = logID;
		return b;
	}

	public String getLogID() {
		return logID;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}
}
