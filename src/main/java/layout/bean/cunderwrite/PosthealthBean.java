package layout.bean.cunderwrite;

// Bean of one posthealth@cunderwrite row: one String per layout field.
public class PosthealthBean {
	private String concludeDate = "";
	private String concludeType = "";

	public static PosthealthBean newInstance() {
		return new PosthealthBean();
	}

	public PosthealthBean copy() {
		PosthealthBean b = new PosthealthBean();
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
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
}
