/*
 * Holds three text fields, each starting as the empty string, with getters and setters that store
 * values unchanged. copy() returns an independent duplicate, since every field is an immutable
 * String.
 */
package layout.bean.cunderwrite;

// Bean of one contentrun@cunderwrite row: one String per layout field.
public class ContentrunBean {
	private String type = "";
	private String running = "";
	private String reserve = "";

	public static ContentrunBean newInstance() {
		return new ContentrunBean();
	}

	/**
	 * All three fields are copied, so changing the copy through its setters never affects this
	 * bean.
	 */
	public ContentrunBean copy() {
		ContentrunBean b = new ContentrunBean();
		b.type = type;
		b.running = running;
		b.reserve = reserve;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
