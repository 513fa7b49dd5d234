/*
 * Keeps reinsurerCode, startDate, endDate and retentionLimit of one groupretention row as text.
 * Nothing compares startDate with endDate or parses retentionLimit. An end earlier than the start,
 * or a non-numeric limit, is therefore stored exactly as given.
 */
package layout.bean.groupreinsurance;

// Bean of one groupretention@groupreinsurance row: one String per layout field.
public class GroupretentionBean {
	private String reinsurerCode = "";
	private String startDate = "";
	private String endDate = "";
	private String retentionLimit = "";

	public static GroupretentionBean newInstance() {
		return new GroupretentionBean();
	}

	/**
	 * Copies all four fields into an independent bean, safe to change separately because Strings
	 * are immutable.
	 */
	public GroupretentionBean copy() {
		GroupretentionBean b = new GroupretentionBean();
		b.reinsurerCode = reinsurerCode;
		b.startDate = startDate;
		b.endDate = endDate;
		b.retentionLimit = retentionLimit;
		return b;
	}

	public String getReinsurerCode() {
		return reinsurerCode;
	}

	public void setReinsurerCode(String reinsurerCode) {
		this.reinsurerCode = reinsurerCode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRetentionLimit() {
		return retentionLimit;
	}

	public void setRetentionLimit(String retentionLimit) {
		this.retentionLimit = retentionLimit;
	}
}
