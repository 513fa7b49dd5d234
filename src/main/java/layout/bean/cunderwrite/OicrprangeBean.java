package layout.bean.cunderwrite;

// Bean of one oicrprange@cunderwrite row: one String per layout field.
public class OicrprangeBean {
	/**
	 * Held as text like the other fields, so nothing here parses, checks or increments it.
	 */
	private String nextSequence = "";

	public static OicrprangeBean newInstance() {
		return new OicrprangeBean();
	}

	public OicrprangeBean copy() {
		OicrprangeBean b = new OicrprangeBean();
		b.nextSequence = nextSequence;
		return b;
	}

	public String getNextSequence() {
		return nextSequence;
	}

	public void setNextSequence(String nextSequence) {
		this.nextSequence = nextSequence;
	}
}
