package layout.bean.unitlink;

// Bean of one suitability_test@unitlink row: one String per layout field.
public class Suitability_testBean {
	private String testID = "";

	public static Suitability_testBean newInstance() {
		return new Suitability_testBean();
	}

	/**
	 * The copy holds the same testID; Strings are immutable, so it stays independent.
	 */
	public Suitability_testBean copy() {
		Suitability_testBean b = new Suitability_testBean();
		b.testID = testID;
		return b;
	}

	public String getTestID() {
		return testID;
	}

	public void setTestID(String testID) {
		this.testID = testID;
	}
}
