package layout.bean.cunderwrite;

// Bean of one postconcludeconfirm@cunderwrite row: one String per layout field.
public class PostconcludeconfirmBean {
	private String concludeDate = "";
	private String concludeType = "";
	private String branch = "";
	private String encloseType = "";
	private String oldStory = "";

	public static PostconcludeconfirmBean newInstance() {
		return new PostconcludeconfirmBean();
	}

	public PostconcludeconfirmBean copy() {
		PostconcludeconfirmBean b = new PostconcludeconfirmBean();
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.branch = branch;
		b.encloseType = encloseType;
		b.oldStory = oldStory;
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

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getEncloseType() {
		return encloseType;
	}

	public void setEncloseType(String encloseType) {
		this.encloseType = encloseType;
	}

	public String getOldStory() {
		return oldStory;
	}

	public void setOldStory(String oldStory) {
		this.oldStory = oldStory;
	}
}
