package layout.bean.cunderwrite;

// Bean of one dmapplicationno@cunderwrite row: one String per layout field.
public class DmapplicationnoBean {
	private String code = "";

	public static DmapplicationnoBean newInstance() {
		return new DmapplicationnoBean();
	}

	public DmapplicationnoBean copy() {
		DmapplicationnoBean b = new DmapplicationnoBean();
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
