/*
 * Links a bookReference to a tempPolicyNo with a free-text remark for a newcasebookdetail@cbranch
 * row. The three Strings start as "" and are stored unchecked. copy gives an independent bean with
 * the same values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one newcasebookdetail@cbranch row: one String per layout field.
public class NewcasebookdetailBean {
	private String bookReference = "";
	private String tempPolicyNo = "";
	private String remark = "";

	public static NewcasebookdetailBean newInstance() {
		return new NewcasebookdetailBean();
	}

	/**
	 * A field not assigned here would keep "" in the copy, so all three are set.
	 */
	public NewcasebookdetailBean copy() {
		NewcasebookdetailBean b = new NewcasebookdetailBean();
		b.bookReference = bookReference;
		b.tempPolicyNo = tempPolicyNo;
		b.remark = remark;
		return b;
	}

	public String getBookReference() {
		return bookReference;
	}

	public void setBookReference(String bookReference) {
		this.bookReference = bookReference;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
