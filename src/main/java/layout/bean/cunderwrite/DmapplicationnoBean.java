/*
 * Holds two text fields, code and running, both defaulting to "", and stores running as text
 * without parsing it.
 */
package layout.bean.cunderwrite;

// Bean of one dmapplicationno@cunderwrite row: one String per layout field.
public class DmapplicationnoBean {
	private String code = "";
	private String running = "";

	public static DmapplicationnoBean newInstance() {
		return new DmapplicationnoBean();
	}

	/**
	 * Both fields are assigned by name, so the copy can be changed without affecting this bean.
	 */
	public DmapplicationnoBean copy() {
		DmapplicationnoBean b = new DmapplicationnoBean();
		b.code = code;
		b.running = running;
		return b;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
