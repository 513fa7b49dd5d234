/*
 * Holds two String fields defaulting to empty, with a factory, a copy and accessors;
 * AreanameRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one areaname@cunderwrite row: one String per layout field.
public class AreanameBean {
	private String areaCode = "";
	private String areaName = "";

	public static AreanameBean newInstance() {
		return new AreanameBean();
	}

	/**
	 * Copies both fields; the beans share no mutable state afterwards.
	 */
	public AreanameBean copy() {
		AreanameBean b = new AreanameBean();
		b.areaCode = areaCode;
		b.areaName = areaName;
		return b;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
