/*
 * Holds five text values of one row, each starting as an empty string. It has plain getters and
 * setters and a copy method that duplicates every field into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one informdetail@cunderwrite row: one String per layout field.
public class InformdetailBean {
	private String policyNo = "";
	private String bookNo = "";
	/**
	 * sendDate is plain text; no date format is checked or converted here.
	 */
	private String sendDate = "";
	private String seqno = "";
	private String detail = "";

	public static InformdetailBean newInstance() {
		return new InformdetailBean();
	}

	/**
	 * Fields are reassigned rather than shared as mutable state, because String is immutable.
	 * Setter calls on the copy therefore leave this bean unchanged.
	 */
	public InformdetailBean copy() {
		InformdetailBean b = new InformdetailBean();
		b.policyNo = policyNo;
		b.bookNo = bookNo;
		b.sendDate = sendDate;
		b.seqno = seqno;
		b.detail = detail;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSeqno() {
		return seqno;
	}

	public void setSeqno(String seqno) {
		this.seqno = seqno;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
