package layout.bean.cunderwrite;

// Bean of one dmcancelYYMM@cunderwrite row: one String per layout field.
public class DmcancelYYMMBean {
	/**
	 * This is the only field. It starts as "", and copy() must carry it across.
	 */
	private String code = "";

	public static DmcancelYYMMBean newInstance() {
		return new DmcancelYYMMBean();
	}

	public DmcancelYYMMBean copy() {
		DmcancelYYMMBean b = new DmcancelYYMMBean();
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
