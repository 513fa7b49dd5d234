package layout.bean.cumis;

// Bean of one splitcase@cumis row: one String per layout field.
public class SplitcaseBean {
	/**
	 * applicationNo starts as "". setApplicationNo stores whatever it is given, null included.
	 */
	private String applicationNo = "";

	public static SplitcaseBean newInstance() {
		return new SplitcaseBean();
	}

	public SplitcaseBean copy() {
		SplitcaseBean b = new SplitcaseBean();
		b.applicationNo = applicationNo;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
