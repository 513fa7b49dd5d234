/*
 * Holds three text values for one row (type, data and score), each starting as an empty string.
 * Score is kept as text, so any numeric use needs parsing by the caller. copy() duplicates all
 * three into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one scoring@cunderwrite row: one String per layout field.
public class ScoringBean {
	private String type = "";
	private String data = "";
	private String score = "";

	public static ScoringBean newInstance() {
		return new ScoringBean();
	}

	public ScoringBean copy() {
		ScoringBean b = new ScoringBean();
		b.type = type;
		b.data = data;
		b.score = score;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
