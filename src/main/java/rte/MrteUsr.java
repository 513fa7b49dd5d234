package rte;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

/**
 * Base of the RTE tasks that work for the signed-in user: like Mrte, with the user the host
 * passes kept in the field user before paramOK and result run.
 */
public abstract class MrteUsr extends Mrte implements TaskUsr
{
	protected UserInfo user;

	public Result execute(UserInfo user, Object param)
	{
		// Set before run so that paramOK and result see the caller's user.
		this.user = user;
		return run(this, param);
	}

	public Result execute(Object param)
	{
		// Called without a user, the task falls back to UserInfo.getInstance(). A user set earlier
		// is kept.
		if (user == null)
			user = UserInfo.getInstance();
		return run(this, param);
	}
}
