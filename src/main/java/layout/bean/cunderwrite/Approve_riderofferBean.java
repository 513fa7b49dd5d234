/*
 * Holds three String fields that default to empty strings, with a static factory, a field-by-field
 * copy and one getter and setter each.
 */
package layout.bean.cunderwrite;

// Bean of one approve_rideroffer@cunderwrite row: one String per layout field.
public class Approve_riderofferBean {
	/**
	 * printDate, like the other fields, is a plain String, so no date parsing or format check
	 * happens here.
	 */
	private String endorseNo = "";
	private String letterNo = "";
	private String printDate = "";

	public static Approve_riderofferBean newInstance() {
		return new Approve_riderofferBean();
	}

	/**
	 * A new field must also be copied here, or the copy keeps its "" default.
	 */
	public Approve_riderofferBean copy() {
		Approve_riderofferBean b = new Approve_riderofferBean();
		b.endorseNo = endorseNo;
		b.letterNo = letterNo;
		b.printDate = printDate;
		return b;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
}
