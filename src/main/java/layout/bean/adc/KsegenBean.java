package layout.bean.adc;

// Bean of one ksegen@adc row: one String per layout field.
public class KsegenBean {
	/**
	 * Starts empty, not null.
	 */
	private String code = "";

	public static KsegenBean newInstance() {
		return new KsegenBean();
	}

	/**
	 * The copy shares no mutable state with this bean.
	 */
	public KsegenBean copy() {
		KsegenBean b = new KsegenBean();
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
