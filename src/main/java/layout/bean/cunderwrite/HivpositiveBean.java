/*
 * Holds the three text values of a hivpositive@cunderwrite row. Each value starts as an empty
 * string, so a new bean never returns null. HivpositiveRecord turns the bean into a Record and
 * back, and copy() gives an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one hivpositive@cunderwrite row: one String per layout field.
public class HivpositiveBean {
	private String idNo = "";
	private String yymm = "";
	private String applicationNo = "";

	public static HivpositiveBean newInstance() {
		return new HivpositiveBean();
	}

	/**
	 * Copies each field by reference. Because String is immutable, a later setter call on either
	 * bean does not affect the other.
	 */
	public HivpositiveBean copy() {
		HivpositiveBean b = new HivpositiveBean();
		b.idNo = idNo;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
