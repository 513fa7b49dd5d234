// Stand-in for the branch system's sign-in record (branch.bucket.Password): the user signed in here,
// taken from manit.rte.UserInfo (settings; checks nothing).
package branch.bucket;

import manit.rte.UserInfo;

public class Password
{
	public String getUserID()
	{
		return UserInfo.getInstance().getUserID();
	}
}
