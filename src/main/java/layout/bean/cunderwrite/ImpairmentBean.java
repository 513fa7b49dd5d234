/*
 * Holds the eight text values of an impairment@cunderwrite row. Each value starts as an empty
 * string, so an untouched bean reads as a blank row. ImpairmentRecord moves it to and from a
 * Record, and copy() produces an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one impairment@cunderwrite row: one String per layout field.
public class ImpairmentBean {
	/**
	 * Every field is text. effectiveDate and riderSequence are neither parsed nor range-checked
	 * here.
	 */
	private String referenceNo = "";
	private String riderSequence = "";
	private String effectiveDate = "";
	/**
	 * The three message lines are separate fields with no length limit enforced in this class.
	 * Lines a caller does not set remain empty.
	 */
	private String messageLine1 = "";
	private String messageLine2 = "";
	private String messageLine3 = "";
	private String status = "";
	private String reserve = "";

	public static ImpairmentBean newInstance() {
		return new ImpairmentBean();
	}

	/**
	 * Copies all eight fields. Because String is immutable, the two beans share values yet can be
	 * changed separately afterwards.
	 */
	public ImpairmentBean copy() {
		ImpairmentBean b = new ImpairmentBean();
		b.referenceNo = referenceNo;
		b.riderSequence = riderSequence;
		b.effectiveDate = effectiveDate;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		b.messageLine3 = messageLine3;
		b.status = status;
		b.reserve = reserve;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getRiderSequence() {
		return riderSequence;
	}

	public void setRiderSequence(String riderSequence) {
		this.riderSequence = riderSequence;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}

	public String getMessageLine3() {
		return messageLine3;
	}

	public void setMessageLine3(String messageLine3) {
		this.messageLine3 = messageLine3;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
