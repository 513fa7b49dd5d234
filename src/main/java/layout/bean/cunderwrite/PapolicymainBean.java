/*
 * Holds one papolicymain@cunderwrite row as three Strings, sequenceNo, useFlag and running, each
 * starting as "". Values are kept as set, and no link between the fields is checked.
 */
package layout.bean.cunderwrite;

// Bean of one papolicymain@cunderwrite row: one String per layout field.
public class PapolicymainBean {
	private String sequenceNo = "";
	private String useFlag = "";
	private String running = "";

	public static PapolicymainBean newInstance() {
		return new PapolicymainBean();
	}

	/**
	 * Copies the three fields one by one into a new bean.
	 */
	public PapolicymainBean copy() {
		PapolicymainBean b = new PapolicymainBean();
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
