/*
 * Holds one matchapp row: applicationNo, unpaidApplicationNo and unpaidApplication as Strings that
 * start empty. MatchappRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one matchapp@cunderwrite row: one String per layout field.
public class MatchappBean {
	private String applicationNo = "";
	/**
	 * unpaidApplicationNo and unpaidApplication are separate fields, each with its own getter and
	 * setter.
	 */
	private String unpaidApplicationNo = "";
	private String unpaidApplication = "";

	public static MatchappBean newInstance() {
		return new MatchappBean();
	}

	/**
	 * Gives a new bean with the same three values, so the two can then be changed independently.
	 */
	public MatchappBean copy() {
		MatchappBean b = new MatchappBean();
		b.applicationNo = applicationNo;
		b.unpaidApplicationNo = unpaidApplicationNo;
		b.unpaidApplication = unpaidApplication;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getUnpaidApplicationNo() {
		return unpaidApplicationNo;
	}

	public void setUnpaidApplicationNo(String unpaidApplicationNo) {
		this.unpaidApplicationNo = unpaidApplicationNo;
	}

	public String getUnpaidApplication() {
		return unpaidApplication;
	}

	public void setUnpaidApplication(String unpaidApplication) {
		this.unpaidApplication = unpaidApplication;
	}
}
