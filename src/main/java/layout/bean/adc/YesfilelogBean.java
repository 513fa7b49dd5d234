/*
 * Holds two string values of one row, empty by default, with direct accessors.
 */
package layout.bean.adc;

// Bean of one yesfilelog@adc row: one String per layout field.
public class YesfilelogBean {
	private String lotID = "";
	private String sysDate = "";

	public static YesfilelogBean newInstance() {
		return new YesfilelogBean();
	}

	/**
	 * Returns a new bean with lotID and sysDate copied; changing either afterwards does not affect
	 * this one.
	 */
	public YesfilelogBean copy() {
		YesfilelogBean b = new YesfilelogBean();
		b.lotID = lotID;
		b.sysDate = sysDate;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}
}
