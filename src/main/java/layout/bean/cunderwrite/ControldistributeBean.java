/*
 * Holds three text fields that start empty, with plain accessors. copy() duplicates them into a
 * new, independent bean.
 */
package layout.bean.cunderwrite;

// Bean of one controldistribute@cunderwrite row: one String per layout field.
public class ControldistributeBean {
	private String underwrt = "";
	/**
	 * disDate and time are separate strings. Setting one does not change the other, and neither is
	 * parsed or checked for format.
	 */
	private String disDate = "";
	private String time = "";

	public static ControldistributeBean newInstance() {
		return new ControldistributeBean();
	}

	public ControldistributeBean copy() {
		ControldistributeBean b = new ControldistributeBean();
		b.underwrt = underwrt;
		b.disDate = disDate;
		b.time = time;
		return b;
	}

	public String getUnderwrt() {
		return underwrt;
	}

	public void setUnderwrt(String underwrt) {
		this.underwrt = underwrt;
	}

	public String getDisDate() {
		return disDate;
	}

	public void setDisDate(String disDate) {
		this.disDate = disDate;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
