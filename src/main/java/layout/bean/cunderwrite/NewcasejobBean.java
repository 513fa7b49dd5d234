/*
 * Holds one row of seven text values: a month plus a count, sum and premium under the ind prefix
 * and again under the ord prefix; all start empty and setters store references unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one newcasejob@cunderwrite row: one String per layout field.
public class NewcasejobBean {
	private String month = "";
	/**
	 * Counts, sums and premiums are Strings, so no totals are computed here; adding two beans'
	 * indCount needs a parse first, and the "" of an untouched bean makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private String indCount = "";
	private String indSum = "";
	private String indPrem = "";
	private String ordCount = "";
	private String ordSum = "";
	private String ordPrem = "";

	public static NewcasejobBean newInstance() {
		return new NewcasejobBean();
	}

	/**
	 * Copies all seven fields into a new bean; Strings are immutable, so the two beans stay
	 * independent.
	 */
	public NewcasejobBean copy() {
		NewcasejobBean b = new NewcasejobBean();
		b.month = month;
		b.indCount = indCount;
		b.indSum = indSum;
		b.indPrem = indPrem;
		b.ordCount = ordCount;
		b.ordSum = ordSum;
		b.ordPrem = ordPrem;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getIndCount() {
		return indCount;
	}

	public void setIndCount(String indCount) {
		this.indCount = indCount;
	}

	public String getIndSum() {
		return indSum;
	}

	public void setIndSum(String indSum) {
		this.indSum = indSum;
	}

	public String getIndPrem() {
		return indPrem;
	}

	public void setIndPrem(String indPrem) {
		this.indPrem = indPrem;
	}

	public String getOrdCount() {
		return ordCount;
	}

	public void setOrdCount(String ordCount) {
		this.ordCount = ordCount;
	}

	public String getOrdSum() {
		return ordSum;
	}

	public void setOrdSum(String ordSum) {
		this.ordSum = ordSum;
	}

	public String getOrdPrem() {
		return ordPrem;
	}

	public void setOrdPrem(String ordPrem) {
		this.ordPrem = ordPrem;
	}
}
