package layout.bean.cbranch;

// Bean of one summaryvoucherYY@cbranch row: one String per layout field.
public class SummaryvoucherYYBean {
	private String submitNo = "";

	public static SummaryvoucherYYBean newInstance() {
		return new SummaryvoucherYYBean();
	}

	/**
	 * Copies the single submitNo field. String is immutable, so the copy stays independent.
	 */
	public SummaryvoucherYYBean copy() {
		SummaryvoucherYYBean b = new SummaryvoucherYYBean();
		b.submitNo = submitNo;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}
}
