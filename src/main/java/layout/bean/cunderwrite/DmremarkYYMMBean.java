/*
 * Mutable holder for three text fields; copy() yields an independent instance, so edits to one
 * never show in the other.
 */
package layout.bean.cunderwrite;

// Bean of one dmremarkYYMM@cunderwrite row: one String per layout field.
public class DmremarkYYMMBean {
	/**
	 * Defaults are empty strings, and sequence is held as text, so numeric use needs parsing by
	 * the caller.
	 */
	private String applicationNo = "";
	private String sequence = "";
	private String message = "";

	public static DmremarkYYMMBean newInstance() {
		return new DmremarkYYMMBean();
	}

	public DmremarkYYMMBean copy() {
		DmremarkYYMMBean b = new DmremarkYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.message = message;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
