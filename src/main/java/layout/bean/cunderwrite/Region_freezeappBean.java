/*
 * Keeps a policyNo, a yymm and an applicationNo as Strings that begin empty, so a bean from
 * newInstance returns "" from each getter until a setter runs. No value is validated, and copy
 * returns a separate bean with the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one region_freezeapp@cunderwrite row: one String per layout field.
public class Region_freezeappBean {
	private String policyNo = "";
	private String yymm = "";
	private String applicationNo = "";

	public static Region_freezeappBean newInstance() {
		return new Region_freezeappBean();
	}

	public Region_freezeappBean copy() {
		Region_freezeappBean b = new Region_freezeappBean();
		b.policyNo = policyNo;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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
