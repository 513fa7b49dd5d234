/*
 * Holds the four text fields of one row in memory, each starting as an empty string, so the
 * getters on a new bean return "" rather than null.
 */
package layout.bean.cunderwrite;

// Bean of one printordextra@cunderwrite row: one String per layout field.
public class PrintordextraBean {
	private String policyNo = "";
	private String riderType = "";
	private String EUExtra = "";
	private String EUYear = "";

	public static PrintordextraBean newInstance() {
		return new PrintordextraBean();
	}

	/**
	 * Copies each field into the new bean. Both beans then point at the same String objects, which
	 * is harmless because Strings are immutable, and a later setter call on either bean leaves the
	 * other unchanged.
	 */
	public PrintordextraBean copy() {
		PrintordextraBean b = new PrintordextraBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.EUExtra = EUExtra;
		b.EUYear = EUYear;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getEUExtra() {
		return EUExtra;
	}

	public void setEUExtra(String EUExtra) {
		this.EUExtra = EUExtra;
	}

	public String getEUYear() {
		return EUYear;
	}

	public void setEUYear(String EUYear) {
		this.EUYear = EUYear;
	}
}
