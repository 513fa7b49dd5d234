/*
 * Five String fields with accessors, a factory and a copy; seqNo, lineNo and processNo are text,
 * not numbers.
 */
package layout.bean.cunderwrite;

// Bean of one commentYYMM@cunderwrite row: one String per layout field.
public class CommentYYMMBean {
	private String applicationNo = "";
	private String seqNo = "";
	/**
	 * Because lineNo is a String, sorting by it is textual unless callers parse it, so "10" sorts
	 * before "9".
	 */
	private String lineNo = "";
	private String processNo = "";
	private String detail = "";

	public static CommentYYMMBean newInstance() {
		return new CommentYYMMBean();
	}

	/**
	 * Copies all five fields into a new bean; shared String references keep the two independent.
	 */
	public CommentYYMMBean copy() {
		CommentYYMMBean b = new CommentYYMMBean();
		b.applicationNo = applicationNo;
		b.seqNo = seqNo;
		b.lineNo = lineNo;
		b.processNo = processNo;
		b.detail = detail;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
