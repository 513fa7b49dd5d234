/*
 * Holds applicationNo, errorCode and errorData as Strings starting at "", with direct getters and
 * setters.
 */
package layout.bean.cunderwrite;

// Bean of one errorloadYYMM@cunderwrite row: one String per layout field.
public class ErrorloadYYMMBean {
	private String applicationNo = "";
	private String errorCode = "";
	private String errorData = "";

	public static ErrorloadYYMMBean newInstance() {
		return new ErrorloadYYMMBean();
	}

	/**
	 * Copies all three fields into a new bean, so a setter on the copy leaves this bean unchanged;
	 * a new field needs its own line here.
	 */
	public ErrorloadYYMMBean copy() {
		ErrorloadYYMMBean b = new ErrorloadYYMMBean();
		b.applicationNo = applicationNo;
		b.errorCode = errorCode;
		b.errorData = errorData;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorData() {
		return errorData;
	}

	public void setErrorData(String errorData) {
		this.errorData = errorData;
	}
}
