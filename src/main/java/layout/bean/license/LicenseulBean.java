package layout.bean.license;

// Bean of one licenseul@license row: one String per layout field.
public class LicenseulBean {
	private String citizenID = "";

	public static LicenseulBean newInstance() {
		return new LicenseulBean();
	}

	/**
	 * copy() still returns a separate object, so setting citizenID on it leaves the source
	 * unchanged.
	 */
	public LicenseulBean copy() {
		LicenseulBean b = new LicenseulBean();
		b.citizenID = citizenID;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}
}
