/*
 * Two-field bean for one postprovince@cunderwrite row, with id and region both starting as empty
 * text. copy duplicates both fields into a separate bean.
 */
package layout.bean.cunderwrite;

// Bean of one postprovince@cunderwrite row: one String per layout field.
public class PostprovinceBean {
	private String id = "";
	private String region = "";

	public static PostprovinceBean newInstance() {
		return new PostprovinceBean();
	}

	/**
	 * Copying the two String references is enough, since neither value can change in place.
	 */
	public PostprovinceBean copy() {
		PostprovinceBean b = new PostprovinceBean();
		b.id = id;
		b.region = region;
		return b;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
}
