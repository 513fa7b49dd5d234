/*
 * Holds one postcaseno row as six Strings, with plain accessors and a copy(). Dates and case
 * numbers are kept as unparsed text starting at "", so nothing here rejects an empty or malformed
 * value, and a setter given null stores null.
 */
package layout.bean.cunderwrite;

// Bean of one postcaseno@cunderwrite row: one String per layout field.
public class PostcasenoBean {
	private String policyNo = "";
	private String concludeDate = "";
	private String concludeType = "";
	private String caseNo = "";
	private String caseDate = "";
	private String plaintiff = "";

	public static PostcasenoBean newInstance() {
		return new PostcasenoBean();
	}

	/**
	 * Copies all six fields into a new bean. Because Strings are immutable, changing the copy
	 * through its setters never alters the original.
	 */
	public PostcasenoBean copy() {
		PostcasenoBean b = new PostcasenoBean();
		b.policyNo = policyNo;
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.caseNo = caseNo;
		b.caseDate = caseDate;
		b.plaintiff = plaintiff;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getCaseDate() {
		return caseDate;
	}

	public void setCaseDate(String caseDate) {
		this.caseDate = caseDate;
	}

	public String getPlaintiff() {
		return plaintiff;
	}

	public void setPlaintiff(String plaintiff) {
		this.plaintiff = plaintiff;
	}
}
