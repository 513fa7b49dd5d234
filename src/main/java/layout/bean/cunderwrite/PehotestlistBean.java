/*
 * Holds the three String fields of one pehotestlist row, each starting empty, with copy()
 * returning a new bean that carries the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one pehotestlist@cunderwrite row: one String per layout field.
public class PehotestlistBean {
	private String pehoNo = "";
	/**
	 * yymm stays text, so a value like "0412" keeps its leading zero.
	 */
	private String yymm = "";
	private String testCode = "";

	public static PehotestlistBean newInstance() {
		return new PehotestlistBean();
	}

	public PehotestlistBean copy() {
		PehotestlistBean b = new PehotestlistBean();
		b.pehoNo = pehoNo;
		b.yymm = yymm;
		b.testCode = testCode;
		return b;
	}

	public String getPehoNo() {
		return pehoNo;
	}

	public void setPehoNo(String pehoNo) {
		this.pehoNo = pehoNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getTestCode() {
		return testCode;
	}

	public void setTestCode(String testCode) {
		this.testCode = testCode;
	}
}
