/*
 * Holds two text fields, partnerCode and current, both starting as empty strings, with plain
 * accessors. copy() returns a new bean carrying the same two values, independent of this one.
 */
package layout.bean.cunderwrite;

// Bean of one creditliferpng@cunderwrite row: one String per layout field.
public class CreditliferpngBean {
	private String partnerCode = "";
	private String current = "";

	public static CreditliferpngBean newInstance() {
		return new CreditliferpngBean();
	}

	public CreditliferpngBean copy() {
		CreditliferpngBean b = new CreditliferpngBean();
		b.partnerCode = partnerCode;
		b.current = current;
		return b;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}
}
