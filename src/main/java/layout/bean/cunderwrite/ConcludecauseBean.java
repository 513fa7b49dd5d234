/*
 * Holds four text values of one row, each starting as the empty string, so a fresh bean yields no
 * null until a setter is given null.
 */
package layout.bean.cunderwrite;

// Bean of one concludecause@cunderwrite row: one String per layout field.
public class ConcludecauseBean {
	private String policyNo = "";
	private String causeNo = "";
	private String causeSeq = "";
	private String detail = "";

	public static ConcludecauseBean newInstance() {
		return new ConcludecauseBean();
	}

	/**
	 * Copies field by field; String is immutable, so later sets on either bean leave the other
	 * unchanged.
	 */
	public ConcludecauseBean copy() {
		ConcludecauseBean b = new ConcludecauseBean();
		b.policyNo = policyNo;
		b.causeNo = causeNo;
		b.causeSeq = causeSeq;
		b.detail = detail;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCauseNo() {
		return causeNo;
	}

	public void setCauseNo(String causeNo) {
		this.causeNo = causeNo;
	}

	public String getCauseSeq() {
		return causeSeq;
	}

	public void setCauseSeq(String causeSeq) {
		this.causeSeq = causeSeq;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
