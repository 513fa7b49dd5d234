/*
 * Holds one paycodeseq@cunderwrite row: a system date, an outsource value and a sequence number,
 * all Strings that start as "". The sequence is text, so any increment must parse it first.
 */
package layout.bean.cunderwrite;

// Bean of one paycodeseq@cunderwrite row: one String per layout field.
public class PaycodeseqBean {
	private String sysDate = "";
	private String outsource = "";
	private String seqNo = "";

	public static PaycodeseqBean newInstance() {
		return new PaycodeseqBean();
	}

	/**
	 * Copies the three fields one by one into a new bean.
	 */
	public PaycodeseqBean copy() {
		PaycodeseqBean b = new PaycodeseqBean();
		b.sysDate = sysDate;
		b.outsource = outsource;
		b.seqNo = seqNo;
		return b;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getOutsource() {
		return outsource;
	}

	public void setOutsource(String outsource) {
		this.outsource = outsource;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
