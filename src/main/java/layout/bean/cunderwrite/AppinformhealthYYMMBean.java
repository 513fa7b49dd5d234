/*
 * Holds six text values for one health row, keyed by bookNo with both sequence and medSequence;
 * all start as "", setters store values unchecked, and AppinformhealthYYMMRecord converts the bean
 * to and from appinformhealthYYMM@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one appinformhealthYYMM@cunderwrite row: one String per layout field.
public class AppinformhealthYYMMBean {
	private String bookNo = "";
	private String sequence = "";
	/**
	 * Separate from sequence, so the two counters are set independently; as text, "10" sorts
	 * before "9" unless padded.
	 */
	private String medSequence = "";
	private String medicalCode = "";
	private String detail = "";
	private String status = "";

	public static AppinformhealthYYMMBean newInstance() {
		return new AppinformhealthYYMMBean();
	}

	/**
	 * Copies all six references; the copy and the original can be changed apart because String is
	 * immutable.
	 */
	public AppinformhealthYYMMBean copy() {
		AppinformhealthYYMMBean b = new AppinformhealthYYMMBean();
		b.bookNo = bookNo;
		b.sequence = sequence;
		b.medSequence = medSequence;
		b.medicalCode = medicalCode;
		b.detail = detail;
		b.status = status;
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

	public String getMedSequence() {
		return medSequence;
	}

	public void setMedSequence(String medSequence) {
		this.medSequence = medSequence;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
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
}
