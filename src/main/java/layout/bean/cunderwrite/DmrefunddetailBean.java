package layout.bean.cunderwrite;

// Bean of one dmrefunddetail@cunderwrite row: one String per layout field.
public class DmrefunddetailBean {
	private String code = "";

	public static DmrefunddetailBean newInstance() {
		return new DmrefunddetailBean();
	}

	/**
	 * Copies the single code field; add any new field here as well.
	 */
	public DmrefunddetailBean copy() {
		DmrefunddetailBean b = new DmrefunddetailBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
