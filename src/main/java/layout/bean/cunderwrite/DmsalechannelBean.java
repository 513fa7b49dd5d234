/*
 * Mutable holder for five text fields, created empty by newInstance, filled through setters and
 * duplicated by copy().
 */
package layout.bean.cunderwrite;

// Bean of one dmsalechannel@cunderwrite row: one String per layout field.
public class DmsalechannelBean {
	/**
	 * Fields default to the empty string, so unset values read back as "" rather than null.
	 */
	private String channelCode = "";
	private String channelName = "";
	private String remark1 = "";
	private String remark2 = "";
	private String status = "";

	public static DmsalechannelBean newInstance() {
		return new DmsalechannelBean();
	}

	public DmsalechannelBean copy() {
		// Copies all five references; Strings are immutable, so the copy is independent.
		DmsalechannelBean b = new DmsalechannelBean();
		b.channelCode = channelCode;
		b.channelName = channelName;
		b.remark1 = remark1;
		b.remark2 = remark2;
		b.status = status;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Stores the argument as given, null included, with no checks.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
