package layout.bean.universal;

// Bean of one ulsummaryvoucher@universal row: one String per layout field.
public class UlsummaryvoucherBean {
	private String submitNo = "";

	public static UlsummaryvoucherBean newInstance() {
		return new UlsummaryvoucherBean();
	}

	public UlsummaryvoucherBean copy() {
		UlsummaryvoucherBean b = new UlsummaryvoucherBean();
		b.submitNo = submitNo;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}
}
