/*
 * Holds an activity's code, name, type and status as four Strings, each starting empty. It has
 * getters and setters, newInstance for a blank bean and copy for an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one dmactivity@cunderwrite row: one String per layout field.
public class DmactivityBean {
	private String activityCode = "";
	private String activityName = "";
	private String activityType = "";
	/**
	 * status accepts any String. The bean keeps no list of allowed values and does not check the
	 * one it is given.
	 */
	private String status = "";

	public static DmactivityBean newInstance() {
		return new DmactivityBean();
	}

	public DmactivityBean copy() {
		DmactivityBean b = new DmactivityBean();
		b.activityCode = activityCode;
		b.activityName = activityName;
		b.activityType = activityType;
		b.status = status;
		return b;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
