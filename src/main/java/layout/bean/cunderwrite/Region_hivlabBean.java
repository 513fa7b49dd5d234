/*
 * Pairs a province with a labName, both Strings that default to "". Setters store any argument,
 * and copy yields a new bean holding the same two values.
 */
package layout.bean.cunderwrite;

// Bean of one region_hivlab@cunderwrite row: one String per layout field.
public class Region_hivlabBean {
	private String province = "";
	private String labName = "";

	public static Region_hivlabBean newInstance() {
		return new Region_hivlabBean();
	}

	public Region_hivlabBean copy() {
		Region_hivlabBean b = new Region_hivlabBean();
		b.province = province;
		b.labName = labName;
		return b;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getLabName() {
		return labName;
	}

	public void setLabName(String labName) {
		this.labName = labName;
	}
}
