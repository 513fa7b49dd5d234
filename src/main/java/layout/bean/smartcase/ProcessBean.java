/*
 * Holds five String fields, each "" until set; seqNo, processDate and processTime are text too, so
 * ordering or arithmetic on them needs parsing by the caller, since as text "10" sorts before "9"
 * and "" sorts before any non-empty value.
 */
package layout.bean.smartcase;

// Bean of one process@smartcase row: one String per layout field.
public class ProcessBean {
	private String smartReference = "";
	private String seqNo = "";
	private String processNo = "";
	private String processDate = "";
	private String processTime = "";

	public static ProcessBean newInstance() {
		return new ProcessBean();
	}

	/**
	 * Copies all five fields; later setter calls on either bean do not reach the other since
	 * Strings are immutable.
	 */
	public ProcessBean copy() {
		ProcessBean b = new ProcessBean();
		b.smartReference = smartReference;
		b.seqNo = seqNo;
		b.processNo = processNo;
		b.processDate = processDate;
		b.processTime = processTime;
		return b;
	}

	public String getSmartReference() {
		return smartReference;
	}

	public void setSmartReference(String smartReference) {
		this.smartReference = smartReference;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getProcessDate() {
		return processDate;
	}

	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	public String getProcessTime() {
		return processTime;
	}

	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
}
