/*
 * Holds the six strings of a replacebenefit row, each empty until set; setters store values
 * without checks, so a null or malformed value comes back unchanged from the matching getter.
 */
package layout.bean.cunderwrite;

// Bean of one replacebenefit@cunderwrite row: one String per layout field.
public class ReplacebenefitBean {
	private String refuseID = "";
	private String yymm = "";
	private String applicationNo = "";
	private String replaceDate = "";
	/**
	 * To this bean, status is free text, and no set of allowed values is checked.
	 */
	private String status = "";
	private String reserve = "";

	public static ReplacebenefitBean newInstance() {
		return new ReplacebenefitBean();
	}

	/**
	 * All six fields are copied; because Strings are immutable, later setter calls on the copy
	 * leave the original untouched.
	 */
	public ReplacebenefitBean copy() {
		ReplacebenefitBean b = new ReplacebenefitBean();
		b.refuseID = refuseID;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.replaceDate = replaceDate;
		b.status = status;
		b.reserve = reserve;
		return b;
	}

	public String getRefuseID() {
		return refuseID;
	}

	public void setRefuseID(String refuseID) {
		this.refuseID = refuseID;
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

	public String getReplaceDate() {
		return replaceDate;
	}

	public void setReplaceDate(String replaceDate) {
		this.replaceDate = replaceDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
