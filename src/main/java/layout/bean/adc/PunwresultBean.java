/*
 * Holds a case number and a sequence number as Strings that start empty; copy() returns a bean
 * with the same pair.
 */
package layout.bean.adc;

// Bean of one punwresult@adc row: one String per layout field.
public class PunwresultBean {
	private String caseNo = "";
	/**
	 * Stored as text, so "2" and "02" are different values here.
	 */
	private String seqNo = "";

	public static PunwresultBean newInstance() {
		return new PunwresultBean();
	}

	public PunwresultBean copy() {
		PunwresultBean b = new PunwresultBean();
		b.caseNo = caseNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
