/*
 * Stores the five text fields of one posthealth@cunderwrite row, and PosthealthRecord carries the
 * bean to and from a Record via BeanRecord. All fields start empty. copy gives a separate bean
 * with equal values.
 */
package layout.bean.cunderwrite;

// Bean of one posthealth@cunderwrite row: one String per layout field.
public class PosthealthBean {
	private String concludeDate = "";
	private String concludeType = "";
	private String policyNo = "";
	/**
	 * messageLine1 and messageLine2 are independent fields. Nothing here joins them, wraps text
	 * between them, or limits their length.
	 */
	private String messageLine1 = "";
	private String messageLine2 = "";

	public static PosthealthBean newInstance() {
		return new PosthealthBean();
	}

	/**
	 * Field-by-field copy of all five values. Since Strings are immutable, editing the copy never
	 * changes this bean.
	 */
	public PosthealthBean copy() {
		PosthealthBean b = new PosthealthBean();
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.policyNo = policyNo;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		return b;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}
}
