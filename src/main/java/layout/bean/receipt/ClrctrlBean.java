package layout.bean.receipt;

// Bean of one clrctrl@receipt row: one String per layout field.
public class ClrctrlBean {
	private String code = "";

	public static ClrctrlBean newInstance() {
		return new ClrctrlBean();
	}

	/**
	 * Copies every field; a field added to this class must also be added here.
	 */
	public ClrctrlBean copy() {
		ClrctrlBean b = new ClrctrlBean();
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
