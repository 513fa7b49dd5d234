/*
 * Holds one compensateid row pairing a reference ID with a compensate ID, both Strings that start
 * as "". copy duplicates both, and the accessors store values unchecked.
 */
package layout.bean.mstperson;

// Bean of one compensateid@mstperson row: one String per layout field.
public class CompensateidBean {
	private String referenceID = "";
	private String compensateID = "";

	public static CompensateidBean newInstance() {
		return new CompensateidBean();
	}

	/**
	 * Copies both fields; any new field must be added here too.
	 */
	public CompensateidBean copy() {
		CompensateidBean b = new CompensateidBean();
		b.referenceID = referenceID;
		b.compensateID = compensateID;
		return b;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getCompensateID() {
		return compensateID;
	}

	public void setCompensateID(String compensateID) {
		this.compensateID = compensateID;
	}
}
