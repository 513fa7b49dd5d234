/*
 * Holds the seven String fields of a warntext@cunderwrite row with accessors and a copy. The
 * message text, sequence and codes are kept as raw strings without checks.
 */
package layout.bean.cunderwrite;

// Bean of one warntext@cunderwrite row: one String per layout field.
public class WarntextBean {
	/**
	 * Every field starts as "", so unset fields read as empty text.
	 */
	private String warnDate = "";
	private String warnNo = "";
	private String messageType = "";
	private String messageCode = "";
	private String sequence = "";
	private String message = "";
	private String reserve = "";

	public static WarntextBean newInstance() {
		return new WarntextBean();
	}

	/**
	 * Assigns all seven fields to a new bean, and immutable Strings keep the copy independent. A
	 * field missing from this list would read "" in the copy.
	 */
	public WarntextBean copy() {
		WarntextBean b = new WarntextBean();
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.messageType = messageType;
		b.messageCode = messageCode;
		b.sequence = sequence;
		b.message = message;
		b.reserve = reserve;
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

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The message is stored as given, with no length limit or trimming applied here.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
