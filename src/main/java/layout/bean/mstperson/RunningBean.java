/*
 * Holds the two text fields of one running row; both start as empty strings, and copy() builds a
 * separate bean, so later setter calls on either bean do not affect the other.
 */
package layout.bean.mstperson;

// Bean of one running@mstperson row: one String per layout field.
public class RunningBean {
	private String running = "";
	private String type = "";

	public static RunningBean newInstance() {
		return new RunningBean();
	}

	public RunningBean copy() {
		RunningBean b = new RunningBean();
		b.running = running;
		b.type = type;
		return b;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
