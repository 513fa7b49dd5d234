/*
 * Keeps three strings for a region_signer row, each starting empty rather than null;
 * Region_signerRecord turns it into a Record and back.
 */
package layout.bean.cunderwrite;

// Bean of one region_signer@cunderwrite row: one String per layout field.
public class Region_signerBean {
	private String regionCode = "";
	private String docType = "";
	private String userID = "";

	public static Region_signerBean newInstance() {
		return new Region_signerBean();
	}

	/**
	 * Strings are immutable, so sharing the references still gives a copy that later setter calls
	 * on either bean leave untouched.
	 */
	public Region_signerBean copy() {
		Region_signerBean b = new Region_signerBean();
		b.regionCode = regionCode;
		b.docType = docType;
		b.userID = userID;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
