/*
 * Holds three text values, type, runningID and running, each starting as "" so a new instance
 * never returns null, and RunningRecord maps the bean to and from running@cumis records.
 */
package layout.bean.cumis;

// Bean of one running@cumis row: one String per layout field.
public class RunningBean {
	private String type = "";
	private String runningID = "";
	private String running = "";

	public static RunningBean newInstance() {
		return new RunningBean();
	}

	/**
	 * Shares the String references, so a later set on either object leaves the other unchanged.
	 */
	public RunningBean copy() {
		RunningBean b = new RunningBean();
		b.type = type;
		b.runningID = runningID;
		b.running = running;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRunningID() {
		return runningID;
	}

	public void setRunningID(String runningID) {
		this.runningID = runningID;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
