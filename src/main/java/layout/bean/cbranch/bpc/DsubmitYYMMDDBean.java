package layout.bean.cbranch.bpc;

// Bean of one dsubmitYYMMDD@cbranch row: one String per layout field.
public class DsubmitYYMMDDBean {
	private String code = "";

	public static DsubmitYYMMDDBean newInstance() {
		return new DsubmitYYMMDDBean();
	}

	public DsubmitYYMMDDBean copy() {
		DsubmitYYMMDDBean b = new DsubmitYYMMDDBean();
		// Copies the only field. String is immutable, so the two beans do not affect each other.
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
