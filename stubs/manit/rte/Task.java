// Stand-in for the framework's RTE task interface (manit.rte.Task): a server-side handler the host runs by class name.
package manit.rte;

public interface Task
{
	public Result execute(Object param);
}
