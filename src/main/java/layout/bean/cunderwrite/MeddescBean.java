/*
 * Holds one meddesc row: a testNo and a message, both Strings that start empty, and copy
 * duplicates the pair into an independent bean.
 */
package layout.bean.cunderwrite;

// Bean of one meddesc@cunderwrite row: one String per layout field.
public class MeddescBean {
	private String testNo = "";
	private String message = "";

	public static MeddescBean newInstance() {
		return new MeddescBean();
	}

	public MeddescBean copy() {
		MeddescBean b = new MeddescBean();
		b.testNo = testNo;
		b.message = message;
		return b;
	}

	public String getTestNo() {
		return testNo;
	}

	public void setTestNo(String testNo) {
		this.testNo = testNo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
