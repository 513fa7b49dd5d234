package layout.bean.cunderwrite;

// Bean of one valueplus@cunderwrite row: one String per layout field.
public class ValueplusBean {
	private String idNo = "";

	public static ValueplusBean newInstance() {
		return new ValueplusBean();
	}

	/**
	 * Copies the single idNo reference; String immutability keeps the copy independent.
	 */
	public ValueplusBean copy() {
		ValueplusBean b = new ValueplusBean();
		b.idNo = idNo;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
}
