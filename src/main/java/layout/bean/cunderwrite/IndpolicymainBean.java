package layout.bean.cunderwrite;

// Bean of one indpolicymain@cunderwrite row: one String per layout field.
public class IndpolicymainBean {
	private String sequenceNo = "";
	private String useFlag = "";

	public static IndpolicymainBean newInstance() {
		return new IndpolicymainBean();
	}

	public IndpolicymainBean copy() {
		IndpolicymainBean b = new IndpolicymainBean();
		b.sequenceNo = sequenceNo;
		b.useFlag = useFlag;
		return b;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
}
