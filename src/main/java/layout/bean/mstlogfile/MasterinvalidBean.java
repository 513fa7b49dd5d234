/*
 * Holds one masterinvalid row as six String fields defaulting to "", with a static factory, a copy
 * that duplicates each field, and unchecked accessors. Error code, detail and status are plain
 * text, and this class attaches no meaning or validation to them.
 */
package layout.bean.mstlogfile;

// Bean of one masterinvalid@mstlogfile row: one String per layout field.
public class MasterinvalidBean {
	private String typeOfPolicy = "";
	private String policyNo = "";
	private String errorCode = "";
	private String detail = "";
	private String okStatus = "";
	private String maker = "";

	public static MasterinvalidBean newInstance() {
		return new MasterinvalidBean();
	}

	/**
	 * Copies field by field; any new field must be added here or copies will carry "" for it.
	 */
	public MasterinvalidBean copy() {
		MasterinvalidBean b = new MasterinvalidBean();
		b.typeOfPolicy = typeOfPolicy;
		b.policyNo = policyNo;
		b.errorCode = errorCode;
		b.detail = detail;
		b.okStatus = okStatus;
		b.maker = maker;
		return b;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getOkStatus() {
		return okStatus;
	}

	/**
	 * Accepts any string, including null, which the getter then returns.
	 */
	public void setOkStatus(String okStatus) {
		this.okStatus = okStatus;
	}

	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}
}
