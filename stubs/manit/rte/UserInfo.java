// Stand-in for the framework's signed-in user (manit.rte.UserInfo). A sign-in stand-in: it checks
// nothing; the user is the setting rte.user (default: the operating system user).
package manit.rte;

public class UserInfo implements java.io.Serializable
{
	private static UserInfo instance;

	private String userID;

	public UserInfo(String userID)
	{
		this.userID = userID;
	}

	public static synchronized UserInfo getInstance()
	{
		if (instance == null)
			instance = new UserInfo(System.getProperty("rte.user", System.getProperty("user.name", "user")));
		return instance;
	}

	public String getUserID()
	{
		return userID;
	}

	/** The sign-in name (the stand-in signs in by user ID alone). */
	public String getUserName()
	{
		return userID;
	}

	public String toString()
	{
		return userID;
	}
}
