package layout.bean.mstpolicy;

// Bean of one exclusivepassword@mstpolicy row: one String per layout field.
public class ExclusivepasswordBean {
	/**
	 * This is the single field. It defaults to "", so getCitizenID never returns null on a fresh
	 * bean.
	 */
	private String citizenID = "";

	public static ExclusivepasswordBean newInstance() {
		return new ExclusivepasswordBean();
	}

	public ExclusivepasswordBean copy() {
		ExclusivepasswordBean b = new ExclusivepasswordBean();
		b.citizenID = citizenID;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}
}
