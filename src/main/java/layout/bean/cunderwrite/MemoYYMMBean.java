/*
 * Holds the two text values of one memo row; both start as the empty string, so a fresh bean from
 * newInstance or the constructor returns "" from each getter until a setter replaces it.
 */
package layout.bean.cunderwrite;

// Bean of one memoYYMM@cunderwrite row: one String per layout field.
public class MemoYYMMBean {
	private String applicationNo = "";
	private String sequence = "";

	public static MemoYYMMBean newInstance() {
		return new MemoYYMMBean();
	}

	public MemoYYMMBean copy() {
		MemoYYMMBean b = new MemoYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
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
}
