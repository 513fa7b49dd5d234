package layout.bean.cimb;

// Bean of one region@cimb row: one String per layout field.
public class RegionBean {
	/**
	 * Starts as "", so a fresh bean returns "" for regionCode, not null.
	 */
	private String regionCode = "";

	public static RegionBean newInstance() {
		return new RegionBean();
	}

	public RegionBean copy() {
		RegionBean b = new RegionBean();
		b.regionCode = regionCode;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
}
