/*
 * Holds one ordpolicymain@cunderwrite row as three Strings, sequenceNo, useFlag and running, all
 * starting as "". Values are kept exactly as set, and no rule between the three is enforced here.
 */
package layout.bean.cunderwrite;

// Bean of one ordpolicymain@cunderwrite row: one String per layout field.
public class OrdpolicymainBean {
	private String sequenceNo = "";
	private String useFlag = "";
	private String running = "";

	public static OrdpolicymainBean newInstance() {
		return new OrdpolicymainBean();
	}

	/**
	 * Copies the three fields one by one into a new bean.
	 */
	public OrdpolicymainBean copy() {
		OrdpolicymainBean b = new OrdpolicymainBean();
		b.sequenceNo = sequenceNo;
		b.useFlag = useFlag;
		b.running = running;
		return b;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
