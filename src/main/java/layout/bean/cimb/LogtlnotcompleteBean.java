package layout.bean.cimb;

// Bean of one logtlnotcomplete@cimb row: one String per layout field.
public class LogtlnotcompleteBean {
	private String code = "";

	public static LogtlnotcompleteBean newInstance() {
		return new LogtlnotcompleteBean();
	}

	/**
	 * Copies code into a new bean; later setCode calls affect only the bean they are called on.
	 */
	public LogtlnotcompleteBean copy() {
		LogtlnotcompleteBean b = new LogtlnotcompleteBean();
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
