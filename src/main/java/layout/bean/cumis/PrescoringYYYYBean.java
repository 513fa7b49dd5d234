/*
 * Holds one prescoringYYYY@cumis row as six Strings that start as "", converted by
 * PrescoringYYYYRecord to and from a Record of that layout.
 */
package layout.bean.cumis;

// Bean of one prescoringYYYY@cumis row: one String per layout field.
public class PrescoringYYYYBean {
	private String month = "";
	private String conclude = "";
	private String reserve = "";
	/**
	 * score is kept as text, so comparing two scores as Strings orders them by characters: "100"
	 * sorts before "99".
	 */
	private String score = "";
	private String yymm = "";
	private String applicationNo = "";

	public static PrescoringYYYYBean newInstance() {
		return new PrescoringYYYYBean();
	}

	/**
	 * Copies all six fields in declaration order; new fields must be added here too, or the copy
	 * keeps "" for them.
	 */
	public PrescoringYYYYBean copy() {
		PrescoringYYYYBean b = new PrescoringYYYYBean();
		b.month = month;
		b.conclude = conclude;
		b.reserve = reserve;
		b.score = score;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getConclude() {
		return conclude;
	}

	public void setConclude(String conclude) {
		this.conclude = conclude;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
