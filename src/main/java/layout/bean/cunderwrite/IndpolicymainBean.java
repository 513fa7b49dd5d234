/*
 * Holds the three text values of one row. Each starts as "", so a fresh bean's getters return
 * empty strings, not null.
 */
package layout.bean.cunderwrite;

// Bean of one indpolicymain@cunderwrite row: one String per layout field.
public class IndpolicymainBean {
	private String sequenceNo = "";
	private String useFlag = "";
	private String running = "";

	public static IndpolicymainBean newInstance() {
		return new IndpolicymainBean();
	}

	/**
	 * Sharing String references is enough because strings are immutable. A field added to the
	 * class must also be added here, or the copy keeps its empty default.
	 */
	public IndpolicymainBean copy() {
		IndpolicymainBean b = new IndpolicymainBean();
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
