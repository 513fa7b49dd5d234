/*
 * Holds three String fields defaulting to empty, with a factory, a copy and accessors;
 * BankpersonRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one bankperson@cunderwrite row: one String per layout field.
public class BankpersonBean {
	private String class_ = "";
	private String lastperson = "";
	private String jclass = "";

	public static BankpersonBean newInstance() {
		return new BankpersonBean();
	}

	/**
	 * Copies all three declared fields, so a copy holds the same values as its source.
	 */
	public BankpersonBean copy() {
		BankpersonBean b = new BankpersonBean();
		b.class_ = class_;
		b.lastperson = lastperson;
		b.jclass = jclass;
		return b;
	}

	public String getLastperson() {
		return lastperson;
	}

	public void setLastperson(String lastperson) {
		this.lastperson = lastperson;
	}

	public String getJclass() {
		return jclass;
	}

	public void setJclass(String jclass) {
		this.jclass = jclass;
	}
}
