/*
 * Holds three text fields that default to "", with plain accessors. newInstance and copy both
 * return new, separate instances.
 */
package layout.bean.cunderwrite;

// Bean of one dmdocrun@cunderwrite row: one String per layout field.
public class DmdocrunBean {
	private String printDate = "";
	private String type = "";
	private String seq = "";

	public static DmdocrunBean newInstance() {
		return new DmdocrunBean();
	}

	/**
	 * Copies printDate, type and seq into a new bean. A field added later must be listed here too.
	 */
	public DmdocrunBean copy() {
		DmdocrunBean b = new DmdocrunBean();
		b.printDate = printDate;
		b.type = type;
		b.seq = seq;
		return b;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
