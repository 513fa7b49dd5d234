/*
 * Holds four String fields that default to empty, with a factory, a copy and plain accessors;
 * AppnoRecord converts it to and from a Record under the appno layout name.
 */
package layout.bean.cunderwrite;

// Bean of one appno@cunderwrite row: one String per layout field.
public class AppnoBean {
	/**
	 * Every field, yymm and sequence included, is a String, so leading zeros are kept and no range
	 * check is made.
	 */
	private String regionCode = "";
	private String policyType = "";
	private String yymm = "";
	private String sequence = "";

	public static AppnoBean newInstance() {
		return new AppnoBean();
	}

	/**
	 * New bean with each field reference copied; both beans stay independent because Strings
	 * cannot change.
	 */
	public AppnoBean copy() {
		AppnoBean b = new AppnoBean();
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.yymm = yymm;
		b.sequence = sequence;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
