/*
 * Holds one row of bank code, region code, region name and rmID as mutable Strings that start
 * empty. newInstance gives a blank bean, and copy gives an independent one with the same four
 * values.
 */
package layout.bean.adc;

// Bean of one bankregion@adc row: one String per layout field.
public class BankregionBean {
	private String bankCode = "";
	private String regionCode = "";
	private String regionName = "";
	private String rmID = "";

	public static BankregionBean newInstance() {
		return new BankregionBean();
	}

	/**
	 * Copies all four fields into a new bean. Sharing the String references is safe because
	 * Strings cannot be changed.
	 */
	public BankregionBean copy() {
		BankregionBean b = new BankregionBean();
		b.bankCode = bankCode;
		b.regionCode = regionCode;
		b.regionName = regionName;
		b.rmID = rmID;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRmID() {
		return rmID;
	}

	public void setRmID(String rmID) {
		this.rmID = rmID;
	}
}
