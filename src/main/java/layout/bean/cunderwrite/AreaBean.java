/*
 * Holds four String fields defaulting to empty, with a factory, a copy and plain accessors;
 * AreaRecord converts it to and from a Record under the area layout name.
 */
package layout.bean.cunderwrite;

// Bean of one area@cunderwrite row: one String per layout field.
public class AreaBean {
	/**
	 * provinceCode is a String, so leading zeros survive; setters accept null or any text without
	 * checks.
	 */
	private String provinceCode = "";
	private String provinceName = "";
	private String areaGroup = "";
	private String invAreaGroup = "";

	public static AreaBean newInstance() {
		return new AreaBean();
	}

	/**
	 * Duplicates all four fields; because Strings are immutable, changing areaGroup or
	 * invAreaGroup on the copy leaves the original as it was.
	 */
	public AreaBean copy() {
		AreaBean b = new AreaBean();
		b.provinceCode = provinceCode;
		b.provinceName = provinceName;
		b.areaGroup = areaGroup;
		b.invAreaGroup = invAreaGroup;
		return b;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getAreaGroup() {
		return areaGroup;
	}

	public void setAreaGroup(String areaGroup) {
		this.areaGroup = areaGroup;
	}

	public String getInvAreaGroup() {
		return invAreaGroup;
	}

	public void setInvAreaGroup(String invAreaGroup) {
		this.invAreaGroup = invAreaGroup;
	}
}
