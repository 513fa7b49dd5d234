/*
 * Holds the two text fields of a prefer branch row, both starting as "". copy returns a separate
 * bean holding the same values.
 */
package layout.bean.cimb;

// Bean of one preferbranch@cimb row: one String per layout field.
public class PreferbranchBean {
	private String branchCode = "";
	private String zoneCode = "";

	public static PreferbranchBean newInstance() {
		return new PreferbranchBean();
	}

	/**
	 * Copies branchCode and zoneCode. Changing the copy afterwards leaves this bean unchanged.
	 */
	public PreferbranchBean copy() {
		PreferbranchBean b = new PreferbranchBean();
		b.branchCode = branchCode;
		b.zoneCode = zoneCode;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	/**
	 * Stores the zone code as passed, with no check that it matches any existing zone.
	 */
	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}
}
