/*
 * Mutable holder for one operation row's five text values. Each field starts as "", so a getter
 * gives null only after a setter has been passed null. copy() returns a second bean holding the
 * same values.
 */
package layout.bean.cunderwrite;

// Bean of one dmoperation@cunderwrite row: one String per layout field.
public class DmoperationBean {
	private String channelCode = "";
	private String opCode = "";
	private String opName = "";
	private String remark = "";
	private String status = "";

	public static DmoperationBean newInstance() {
		return new DmoperationBean();
	}

	/**
	 * Copies field by field, so both beans share the same String objects. String is immutable, so
	 * a later setter call on either bean leaves the other unchanged. A field added to the class
	 * must also be added here, or every copy keeps "" for it.
	 */
	public DmoperationBean copy() {
		DmoperationBean b = new DmoperationBean();
		b.channelCode = channelCode;
		b.opCode = opCode;
		b.opName = opName;
		b.remark = remark;
		b.status = status;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
