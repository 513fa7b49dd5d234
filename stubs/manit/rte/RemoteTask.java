// Stand-in for the framework's remote task call (manit.rte.RemoteTask): runs the named task on "service".
// Every service is this process here: the task runs through the host in this JVM; nothing is sent anywhere.
package manit.rte;

public class RemoteTask
{
	private String service;

	public RemoteTask(String service)
	{
		this.service = service;
	}

	public Result exec(String className, Object param)
	{
		return RteHost.run(className, param);
	}
}
