package layout.bean.cunderwrite;

// Bean of one workname@cunderwrite row: one String per layout field.
public class WorknameBean {
	private String code = "";

	public static WorknameBean newInstance() {
		return new WorknameBean();
	}

	public WorknameBean copy() {
		WorknameBean b = new WorknameBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
