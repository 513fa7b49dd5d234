/*
 * Six String fields with getters and setters, a static factory and a copy; it holds values and
 * checks none.
 */
package layout.bean.cunderwrite;

// Bean of one commentconsult@cunderwrite row: one String per layout field.
public class CommentconsultBean {
	/**
	 * Empty-string defaults mean a new bean returns "" from every getter.
	 */
	private String policyNo = "";
	private String consultNo = "";
	private String recordDate = "";
	private String writeBy = "";
	/**
	 * lineNo is text like the rest, so numeric order needs parsing by callers.
	 */
	private String lineNo = "";
	private String detail = "";

	public static CommentconsultBean newInstance() {
		return new CommentconsultBean();
	}

	/**
	 * Copies all six fields; later setter calls on either bean do not affect the other, as Strings
	 * are immutable.
	 */
	public CommentconsultBean copy() {
		CommentconsultBean b = new CommentconsultBean();
		b.policyNo = policyNo;
		b.consultNo = consultNo;
		b.recordDate = recordDate;
		b.writeBy = writeBy;
		b.lineNo = lineNo;
		b.detail = detail;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConsultNo() {
		return consultNo;
	}

	public void setConsultNo(String consultNo) {
		this.consultNo = consultNo;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getWriteBy() {
		return writeBy;
	}

	public void setWriteBy(String writeBy) {
		this.writeBy = writeBy;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
