/*
 * Mutable pair of text fields, teamCode and teamManagerID, set through setters without checks.
 */
package layout.bean.adc;

// Bean of one kseteam@adc row: one String per layout field.
public class KseteamBean {
	/**
	 * Both fields default to an empty string rather than null.
	 */
	private String teamCode = "";
	private String teamManagerID = "";

	public static KseteamBean newInstance() {
		return new KseteamBean();
	}

	/**
	 * Returns an independent bean with the same two values.
	 */
	public KseteamBean copy() {
		KseteamBean b = new KseteamBean();
		b.teamCode = teamCode;
		b.teamManagerID = teamManagerID;
		return b;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getTeamManagerID() {
		return teamManagerID;
	}

	public void setTeamManagerID(String teamManagerID) {
		this.teamManagerID = teamManagerID;
	}
}
