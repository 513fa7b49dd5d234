package layout.bean.cbranch.bpc;

// Bean of one creditdiff@cbranch row: one String per layout field.
public class CreditdiffBean {
	private String code = "";

	public static CreditdiffBean newInstance() {
		return new CreditdiffBean();
	}

	public CreditdiffBean copy() {
		CreditdiffBean b = new CreditdiffBean();
		// Copies the single field. String is immutable, so the copy is independent of the
		// original.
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
