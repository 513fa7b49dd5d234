/*
 * Holds the four String fields of a warndetail@cunderwrite row, each starting as empty text, with
 * plain accessors and a copy. messageType and messageCode are stored as text without checks.
 */
package layout.bean.cunderwrite;

// Bean of one warndetail@cunderwrite row: one String per layout field.
public class WarndetailBean {
	private String warnDate = "";
	private String warnNo = "";
	private String messageType = "";
	private String messageCode = "";

	public static WarndetailBean newInstance() {
		return new WarndetailBean();
	}

	/**
	 * All four fields go into the new bean. Strings are immutable, so the two beans stay
	 * independent after either one is changed.
	 */
	public WarndetailBean copy() {
		WarndetailBean b = new WarndetailBean();
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.messageType = messageType;
		b.messageCode = messageCode;
		return b;
	}

	public String getWarnDate() {
		return warnDate;
	}

	public void setWarnDate(String warnDate) {
		this.warnDate = warnDate;
	}

	public String getWarnNo() {
		return warnNo;
	}

	public void setWarnNo(String warnNo) {
		this.warnNo = warnNo;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}
}
