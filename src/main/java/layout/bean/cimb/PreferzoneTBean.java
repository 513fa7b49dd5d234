package layout.bean.cimb;

// Bean of one preferzoneT@cimb row: one String per layout field.
public class PreferzoneTBean {
	/**
	 * Starts as "", so getZoneCode on a new bean returns "" rather than null.
	 */
	private String zoneCode = "";

	public static PreferzoneTBean newInstance() {
		return new PreferzoneTBean();
	}

	public PreferzoneTBean copy() {
		PreferzoneTBean b = new PreferzoneTBean();
		b.zoneCode = zoneCode;
		return b;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}
}
