/*
 * Holds four strings for a replacerider row, each starting empty so getters return "" rather than
 * null until a setter stores something; ReplaceriderRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one replacerider@cunderwrite row: one String per layout field.
public class ReplaceriderBean {
	private String replaceDate = "";
	private String yymm = "";
	private String applicationNo = "";
	private String policyNo = "";

	public static ReplaceriderBean newInstance() {
		return new ReplaceriderBean();
	}

	/**
	 * Builds a new bean and assigns all four fields; a field added to the class must be added here
	 * as well.
	 */
	public ReplaceriderBean copy() {
		ReplaceriderBean b = new ReplaceriderBean();
		b.replaceDate = replaceDate;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.policyNo = policyNo;
		return b;
	}

	public String getReplaceDate() {
		return replaceDate;
	}

	public void setReplaceDate(String replaceDate) {
		this.replaceDate = replaceDate;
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

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
