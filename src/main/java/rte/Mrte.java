package rte;

import manit.rte.Result;
import manit.rte.Task;

/**
 * Base of the RTE tasks: the host asks paramOK(param) first, then calls result(param); execute
 * adapts the two to a Task. A refused parameter gives status -1; an RteException, or a failure with
 * a getStatus(), gives its own status and message; any other failure gives status -1 and the
 * failure's text. A task (or code it calls) may also stop at once with exit(message[, status]);
 * without a status it is -1.
 */
public abstract class Mrte implements Task
{
	// a task that does not check its parameter accepts any
	public boolean paramOK(Object param)
	{
		return true;
	}

	public abstract Object result(Object param) throws Exception;

	public Result execute(Object param)
	{
		return run(this, param);
	}

	// ends the running task now: the host returns the message with the status
	public static void exit(String message, int status)
	{
		throw new Exit(message, status);
	}

	static Result run(Mrte task, Object param)
	{
		// paramOK runs first, so result may cast its parameter without checking it again.
		try {
			if (!task.paramOK(param))
				return new Result("Invalid parameter for " + task.getClass().getName(), -1);
			Object value = task.result(param);
			// A task that returns a Result chooses its own status. Any other value goes back with
			// status 0.
			if (value instanceof Result)
				return (Result) value;
			return new Result(value, 0);
		}
		catch (Exit e) {
			return new Result(e.getMessage(), e.status);
		}
		catch (RteException e) {
			return new Result(e.getMessage(), e.status());
		}
		catch (Throwable e) {
			// a failure that carries its own status (getStatus(), as the tasks' UnwException)
			try {
				// The method is found by reflection. A failure with no getStatus, or one that
				// gives no Integer, falls through to status -1 with the stack trace printed.
				Object st = e.getClass().getMethod("getStatus").invoke(e);
				if (st instanceof Integer)
					return new Result(e.getMessage(), ((Integer) st).intValue());
			}
			catch (Exception x) {
			}
			e.printStackTrace();
			return new Result(e.toString(), -1);
		}
	}

	public static void exit(String message)
	{
		exit(message, -1);
	}

	// carries exit(message, status) up to the host
	public static class Exit extends RteException
	{
		int status;

		Exit(String message, int status)
		{
			super(message, status);
			this.status = status;
		}

		public int status()
		{
			return status;
		}
	}
}
