/*
 * Mutable holder of three text values that start as "" and are stored without checks; copy() gives
 * an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one printconsult@cunderwrite row: one String per layout field.
public class PrintconsultBean {
	private String type = "";
	private String printDate = "";
	private String sequence = "";

	public static PrintconsultBean newInstance() {
		return new PrintconsultBean();
	}

	/**
	 * Each String is immutable, so later setter calls on either bean leave the other untouched.
	 */
	public PrintconsultBean copy() {
		PrintconsultBean b = new PrintconsultBean();
		b.type = type;
		b.printDate = printDate;
		b.sequence = sequence;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
