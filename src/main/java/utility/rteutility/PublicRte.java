package utility.rteutility;

import manit.rte.Result;
import manit.rte.RteHost;

/**
 * Calls another RTE task by class name on a named service (blcunderwrite, searchmaster, ...).
 * Every service is this process here, so the task runs in this JVM through the host
 * (manit.rte.RteHost.run). The remote flag only records what the caller asked for.
 */
public class PublicRte
{
	private static boolean remote = true;

	public static Result getResult(String service, String className, Object param)
	{
		// service is not used; each getResult form runs the task the same way.
		return RteHost.run(className, param);
	}

	// with the remote flag for this call
	public static Result getResult(boolean remote, String service, String className, Object param)
	{
		// This remote argument is not stored; only setRemote changes the flag.
		return RteHost.run(className, param);
	}

	// the same call made from the client side
	public static Result getClientResult(String service, String className, Object param)
	{
		return RteHost.run(className, param);
	}

	public static void setRemote(boolean flag)
	{
		// Only read back through getRemote and isRemote.
		remote = flag;
	}

	public static boolean getRemote()
	{
		return remote;
	}

	public static boolean isRemote()
	{
		return remote;
	}
}
