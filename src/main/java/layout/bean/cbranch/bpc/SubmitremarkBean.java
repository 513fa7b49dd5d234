/*
 * Keeps submitNo, sysDate and seqNo of one submitremark row as strings that start as "", with get
 * and set pairs and a direct-assignment copy.
 */
package layout.bean.cbranch.bpc;

// Bean of one submitremark@cbranch row: one String per layout field.
public class SubmitremarkBean {
	private String submitNo = "";
	private String sysDate = "";
	/**
	 * The sequence number is text. No increment or numeric check is made here, so ordering by it
	 * is string ordering unless a caller parses it.
	 */
	private String seqNo = "";

	public static SubmitremarkBean newInstance() {
		return new SubmitremarkBean();
	}

	public SubmitremarkBean copy() {
		SubmitremarkBean b = new SubmitremarkBean();
		b.submitNo = submitNo;
		b.sysDate = sysDate;
		b.seqNo = seqNo;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
