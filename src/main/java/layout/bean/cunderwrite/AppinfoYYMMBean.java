/*
 * Holds applicationNo, weight, height and salePrivilege as text, each starting as "";
 * AppinfoYYMMRecord converts the bean to and from appinfoYYMM@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one appinfoYYMM@cunderwrite row: one String per layout field.
public class AppinfoYYMMBean {
	private String applicationNo = "";
	/**
	 * Weight and height are text with no unit or range check here; a caller must parse them, and
	 * "" fails parsing.
	 */
	private String weight = "";
	private String height = "";
	private String salePrivilege = "";

	public static AppinfoYYMMBean newInstance() {
		return new AppinfoYYMMBean();
	}

	/**
	 * Returns a separate bean; setters on it do not affect this one.
	 */
	public AppinfoYYMMBean copy() {
		AppinfoYYMMBean b = new AppinfoYYMMBean();
		b.applicationNo = applicationNo;
		b.weight = weight;
		b.height = height;
		b.salePrivilege = salePrivilege;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getSalePrivilege() {
		return salePrivilege;
	}

	public void setSalePrivilege(String salePrivilege) {
		this.salePrivilege = salePrivilege;
	}
}
