/*
 * Keeps three code Strings, each defaulting to empty, reached through matching getters and setters
 * and duplicated together by copy().
 */
package layout.bean.adc;

// Bean of one mapsme@adc row: one String per layout field.
public class MapsmeBean {
	/**
	 * smeCode and smecode are separate fields; Java names are case-sensitive, so writing one never
	 * changes the other.
	 */
	private String smeCode = "";
	private String smecode = "";
	private String mapsmeCode = "";

	public static MapsmeBean newInstance() {
		return new MapsmeBean();
	}

	/**
	 * Each of the three fields is copied on its own line, so a new field must be added here too or
	 * the copy will hold "" for it.
	 */
	public MapsmeBean copy() {
		MapsmeBean b = new MapsmeBean();
		b.smeCode = smeCode;
		b.smecode = smecode;
		b.mapsmeCode = mapsmeCode;
		return b;
	}

	public String getSmeCode() {
		return smeCode;
	}

	public void setSmeCode(String smeCode) {
		this.smeCode = smeCode;
	}

	public String getSmecode() {
		return smecode;
	}

	public void setSmecode(String smecode) {
		this.smecode = smecode;
	}

	public String getMapsmeCode() {
		return mapsmeCode;
	}

	public void setMapsmeCode(String mapsmeCode) {
		this.mapsmeCode = mapsmeCode;
	}
}
