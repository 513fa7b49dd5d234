/*
 * Holds seven text values of one row, each starting as an empty string, so a fresh bean yields ""
 * from every getter. The setters store their argument unchanged, null included.
 */
package layout.bean.cunderwrite;

// Bean of one informhealthYYYY@cunderwrite row: one String per layout field.
public class InformhealthYYYYBean {
	private String bookNo = "";
	private String sequence = "";
	private String medicalCode = "";
	/**
	 * sequence and medSequence are independent text fields; nothing here links or validates them.
	 */
	private String medSequence = "";
	private String detail = "";
	private String status = "";
	private String documentNo = "";

	public static InformhealthYYYYBean newInstance() {
		return new InformhealthYYYYBean();
	}

	/**
	 * Builds a new bean and assigns all seven fields. Since strings are immutable, the copy can be
	 * changed through its setters without touching this one. A field added later needs a line
	 * here.
	 */
	public InformhealthYYYYBean copy() {
		InformhealthYYYYBean b = new InformhealthYYYYBean();
		b.bookNo = bookNo;
		b.sequence = sequence;
		b.medicalCode = medicalCode;
		b.medSequence = medSequence;
		b.detail = detail;
		b.status = status;
		b.documentNo = documentNo;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getMedSequence() {
		return medSequence;
	}

	public void setMedSequence(String medSequence) {
		this.medSequence = medSequence;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}
}
