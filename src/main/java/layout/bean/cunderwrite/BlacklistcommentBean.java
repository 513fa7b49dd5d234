/*
 * Carries one blacklistcomment@cunderwrite row as eight String fields behind getters and setters;
 * sequence, yymm and the two dates are stored as text with no parsing, padding or validation.
 */
package layout.bean.cunderwrite;

// Bean of one blacklistcomment@cunderwrite row: one String per layout field.
public class BlacklistcommentBean {
	/**
	 * Fields default to "" so getters on a fresh bean never yield null; a setter stores whatever
	 * it is given, null included.
	 */
	private String saleCode = "";
	private String sequence = "";
	private String applicationNo = "";
	private String yymm = "";
	private String releaseDate = "";
	private String comment = "";
	private String recordDate = "";
	private String recordName = "";

	/**
	 * Static factory equal to the no-argument constructor; it applies no defaults beyond the field
	 * initialisers.
	 */
	public static BlacklistcommentBean newInstance() {
		return new BlacklistcommentBean();
	}

	public BlacklistcommentBean copy() {
		// Builds a new bean and assigns every field; Strings are immutable, so sharing the
		// references still leaves the copy independent of later setter calls on the original.
		BlacklistcommentBean b = new BlacklistcommentBean();
		b.saleCode = saleCode;
		b.sequence = sequence;
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.releaseDate = releaseDate;
		b.comment = comment;
		b.recordDate = recordDate;
		b.recordName = recordName;
		return b;
	}

	public String getSaleCode() {
		return saleCode;
	}

	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}
}
