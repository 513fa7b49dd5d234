/*
 * Carries the five String fields of a ucctran@cunderwrite row, each starting empty, with accessors
 * and a copy that duplicates all five.
 */
package layout.bean.cunderwrite;

// Bean of one ucctran@cunderwrite row: one String per layout field.
public class UcctranBean {
	private String underwriter = "";
	private String applicationNo = "";
	private String inYYMM = "";
	private String seqNo = "";
	private String ucc = "";

	public static UcctranBean newInstance() {
		return new UcctranBean();
	}

	/**
	 * Assigning the five Strings is enough for an independent copy. A later setter on either bean
	 * replaces a reference and leaves the other bean's value alone.
	 */
	public UcctranBean copy() {
		UcctranBean b = new UcctranBean();
		b.underwriter = underwriter;
		b.applicationNo = applicationNo;
		b.inYYMM = inYYMM;
		b.seqNo = seqNo;
		b.ucc = ucc;
		return b;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getInYYMM() {
		return inYYMM;
	}

	/**
	 * inYYMM is stored as raw text, with no length or format check.
	 */
	public void setInYYMM(String inYYMM) {
		this.inYYMM = inYYMM;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getUcc() {
		return ucc;
	}

	public void setUcc(String ucc) {
		this.ucc = ucc;
	}
}
