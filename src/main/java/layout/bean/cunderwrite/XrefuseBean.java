package layout.bean.cunderwrite;

// Bean of one xrefuse@cunderwrite row: one String per layout field.
public class XrefuseBean {
	private String referenceNo = "";

	public static XrefuseBean newInstance() {
		return new XrefuseBean();
	}

	public XrefuseBean copy() {
		XrefuseBean b = new XrefuseBean();
		b.referenceNo = referenceNo;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
}
