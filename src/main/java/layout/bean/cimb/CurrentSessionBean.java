package layout.bean.cimb;

// Bean of one currentSession@cimb row: one String per layout field.
public class CurrentSessionBean {
	/**
	 * Starts empty. setUserName stores its argument as given, null included, with no trimming or
	 * checks.
	 */
	private String userName = "";

	public static CurrentSessionBean newInstance() {
		return new CurrentSessionBean();
	}

	public CurrentSessionBean copy() {
		CurrentSessionBean b = new CurrentSessionBean();
		b.userName = userName;
		return b;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
