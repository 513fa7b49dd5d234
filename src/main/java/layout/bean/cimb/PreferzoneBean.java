package layout.bean.cimb;

// Bean of one preferzone@cimb row: one String per layout field.
public class PreferzoneBean {
	private String zoneCode = "";

	public static PreferzoneBean newInstance() {
		return new PreferzoneBean();
	}

	/**
	 * The copy shares the immutable zoneCode String, so it is independent.
	 */
	public PreferzoneBean copy() {
		PreferzoneBean b = new PreferzoneBean();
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
