/*
 * Holds five string values of one row, empty by default, with direct accessors and a copy method
 * that returns an independent bean.
 */
package layout.bean.amlo;

// Bean of one fatcadocument@amlo row: one String per layout field.
public class FatcadocumentBean {
	private String referenceNo = "";
	/**
	 * seq is a string, so ordering by it compares text: under String.compareTo "10" comes before
	 * "2".
	 */
	private String seq = "";
	private String documentType = "";
	private String useDate = "";
	private String evidence = "";

	public static FatcadocumentBean newInstance() {
		return new FatcadocumentBean();
	}

	/**
	 * All five fields are assigned to the new bean; a field added later must be added here, or its
	 * copies stay empty.
	 */
	public FatcadocumentBean copy() {
		FatcadocumentBean b = new FatcadocumentBean();
		b.referenceNo = referenceNo;
		b.seq = seq;
		b.documentType = documentType;
		b.useDate = useDate;
		b.evidence = evidence;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getEvidence() {
		return evidence;
	}

	public void setEvidence(String evidence) {
		this.evidence = evidence;
	}
}
