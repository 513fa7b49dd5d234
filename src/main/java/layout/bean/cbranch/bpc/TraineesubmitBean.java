package layout.bean.cbranch.bpc;

// Bean of one traineesubmit@cbranch row: one String per layout field.
public class TraineesubmitBean {
	private String code = "";

	public static TraineesubmitBean newInstance() {
		return new TraineesubmitBean();
	}

	/**
	 * Sharing the String reference is a full copy, because Strings are immutable and later setter
	 * calls on either bean leave the other unchanged.
	 */
	public TraineesubmitBean copy() {
		TraineesubmitBean b = new TraineesubmitBean();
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
