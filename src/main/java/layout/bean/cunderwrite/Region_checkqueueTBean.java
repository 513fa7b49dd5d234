/*
 * Holds regionCode, applicationNo and yymm as Strings, each "" until set. yymm is plain text with
 * no check on its length or digits, so it is stored exactly as given. copy returns a separate bean
 * with the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one region_checkqueueT@cunderwrite row: one String per layout field.
public class Region_checkqueueTBean {
	private String regionCode = "";
	private String applicationNo = "";
	private String yymm = "";

	public static Region_checkqueueTBean newInstance() {
		return new Region_checkqueueTBean();
	}

	public Region_checkqueueTBean copy() {
		Region_checkqueueTBean b = new Region_checkqueueTBean();
		b.regionCode = regionCode;
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}
}
