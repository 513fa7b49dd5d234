/*
 * Holds one postconcludecause row as six Strings with plain accessors and a copy(). causeNo and
 * causeSeq are text, so ordering them as Strings is lexicographic, with "10" before "9". A fresh
 * bean holds "" in every field until a setter runs.
 */
package layout.bean.cunderwrite;

// Bean of one postconcludecause@cunderwrite row: one String per layout field.
public class PostconcludecauseBean {
	private String policyNo = "";
	private String concludeDate = "";
	private String concludeType = "";
	private String causeNo = "";
	private String detail = "";
	private String causeSeq = "";

	public static PostconcludecauseBean newInstance() {
		return new PostconcludecauseBean();
	}

	/**
	 * Copies all six fields into a new bean; immutable Strings keep it independent. A field added
	 * later must be copied here too.
	 */
	public PostconcludecauseBean copy() {
		PostconcludecauseBean b = new PostconcludecauseBean();
		b.policyNo = policyNo;
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.causeNo = causeNo;
		b.detail = detail;
		b.causeSeq = causeSeq;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getCauseNo() {
		return causeNo;
	}

	public void setCauseNo(String causeNo) {
		this.causeNo = causeNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCauseSeq() {
		return causeSeq;
	}

	public void setCauseSeq(String causeSeq) {
		this.causeSeq = causeSeq;
	}
}
