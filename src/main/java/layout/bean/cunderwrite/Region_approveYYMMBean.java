/*
 * Keeps an applicationNo and a comment, both Strings that default to "". Setters store their
 * argument unchanged, null included, and copy produces a separate bean that holds the same two
 * values.
 */
package layout.bean.cunderwrite;

// Bean of one region_approveYYMM@cunderwrite row: one String per layout field.
public class Region_approveYYMMBean {
	private String applicationNo = "";
	private String comment = "";

	public static Region_approveYYMMBean newInstance() {
		return new Region_approveYYMMBean();
	}

	public Region_approveYYMMBean copy() {
		Region_approveYYMMBean b = new Region_approveYYMMBean();
		b.applicationNo = applicationNo;
		b.comment = comment;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
