/*
 * Holds three String values, linkNo, issueDate and expireDate, each starting as the empty string.
 * The dates are text, so nothing checks their format or that expiry falls after issue.
 */
package layout.bean.license;

// Bean of one history@license row: one String per layout field.
public class HistoryBean {
	private String linkNo = "";
	private String issueDate = "";
	private String expireDate = "";

	public static HistoryBean newInstance() {
		return new HistoryBean();
	}

	/**
	 * Copies the three fields into a new bean; immutable Strings keep the two beans independent.
	 */
	public HistoryBean copy() {
		HistoryBean b = new HistoryBean();
		b.linkNo = linkNo;
		b.issueDate = issueDate;
		b.expireDate = expireDate;
		return b;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
}
