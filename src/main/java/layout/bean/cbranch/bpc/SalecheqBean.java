/*
 * Holds three text fields of one salecheq row, each starting as "", with get and set pairs and a
 * field-by-field copy.
 */
package layout.bean.cbranch.bpc;

// Bean of one salecheq@cbranch row: one String per layout field.
public class SalecheqBean {
	private String citizenID = "";
	/**
	 * The net amount is text, not a number, so "" and "0" are different values and no arithmetic
	 * happens here.
	 */
	private String netAmount = "";
	private String favour = "";

	public static SalecheqBean newInstance() {
		return new SalecheqBean();
	}

	public SalecheqBean copy() {
		SalecheqBean b = new SalecheqBean();
		b.citizenID = citizenID;
		b.netAmount = netAmount;
		b.favour = favour;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(String netAmount) {
		this.netAmount = netAmount;
	}

	public String getFavour() {
		return favour;
	}

	public void setFavour(String favour) {
		this.favour = favour;
	}
}
