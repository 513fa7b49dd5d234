/*
 * Seven String columns, including yymm, yyyy and seqNo, are held as raw text with getters and
 * setters, a factory and a copy. DoctrackRecord converts the bean through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one doctrack@cunderwrite row: one String per layout field.
public class DoctrackBean {
	/**
	 * Every field defaults to "", so a new bean yields empty strings, not null.
	 */
	private String yymm = "";
	private String appno = "";
	private String policyNo = "";
	private String seqNo = "";
	private String yyyy = "";
	private String bookNo = "";
	private String docType = "";

	public static DoctrackBean newInstance() {
		return new DoctrackBean();
	}

	/**
	 * Copies each of the seven references. Strings are immutable, so the copy stays independent of
	 * later setter calls on this bean.
	 */
	public DoctrackBean copy() {
		DoctrackBean b = new DoctrackBean();
		b.yymm = yymm;
		b.appno = appno;
		b.policyNo = policyNo;
		b.seqNo = seqNo;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.docType = docType;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getAppno() {
		return appno;
	}

	public void setAppno(String appno) {
		this.appno = appno;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}
}
