/*
 * Carries the eleven fields of one row as plain Strings, with getters, setters, a newInstance
 * factory and a field-by-field copy. Nothing here parses, trims or checks a value, so dates, times
 * and counts are kept exactly as text.
 */
package layout.bean.cunderwrite;

// Bean of one definemovie@cunderwrite row: one String per layout field.
public class DefinemovieBean {
	/**
	 * Every field starts as the empty string, so a bean from newInstance returns "" rather than
	 * null from each getter until a setter is called.
	 */
	private String movieNo = "";
	private String theaterDate = "";
	private String numChair = "";
	private String theaterID = "";
	private String theaterNo = "";
	private String seqNo = "";
	private String branch = "";
	private String story = "";
	private String time = "";
	private String sysDate = "";
	private String reserve = "";

	public static DefinemovieBean newInstance() {
		return new DefinemovieBean();
	}

	/**
	 * Copies all eleven fields one by one. A field added to the class must also be added here, or
	 * the copy keeps it at "".
	 */
	public DefinemovieBean copy() {
		DefinemovieBean b = new DefinemovieBean();
		b.movieNo = movieNo;
		b.theaterDate = theaterDate;
		b.numChair = numChair;
		b.theaterID = theaterID;
		b.theaterNo = theaterNo;
		b.seqNo = seqNo;
		b.branch = branch;
		b.story = story;
		b.time = time;
		b.sysDate = sysDate;
		b.reserve = reserve;
		return b;
	}

	public String getMovieNo() {
		return movieNo;
	}

	public void setMovieNo(String movieNo) {
		this.movieNo = movieNo;
	}

	public String getTheaterDate() {
		return theaterDate;
	}

	public void setTheaterDate(String theaterDate) {
		this.theaterDate = theaterDate;
	}

	public String getNumChair() {
		return numChair;
	}

	/**
	 * The seat count is stored as text, so a value like "120" is kept as given and no number check
	 * is made.
	 */
	public void setNumChair(String numChair) {
		this.numChair = numChair;
	}

	public String getTheaterID() {
		return theaterID;
	}

	public void setTheaterID(String theaterID) {
		this.theaterID = theaterID;
	}

	public String getTheaterNo() {
		return theaterNo;
	}

	public void setTheaterNo(String theaterNo) {
		this.theaterNo = theaterNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getStory() {
		return story;
	}

	public void setStory(String story) {
		this.story = story;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
