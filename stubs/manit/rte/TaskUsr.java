// Stand-in for the framework's RTE task interface for tasks that take the signed-in user (manit.rte.TaskUsr).
package manit.rte;

public interface TaskUsr
{
	public Result execute(UserInfo user, Object param);
}
