package rte;

/**
 * A report task: the report host calls makeReport with its parameters (the task itself records
 * the report's status through RteRpt).
 */
public interface InterfaceRpt
{
	/**
	 * Failures go to the report host as thrown. Recording the status is the task's own job.
	 */
	public void makeReport(String[] param) throws Exception;
}
