package rte;

import manit.rte.Result;
import manit.rte.Task;

import utility.rteutility.PublicRte;

/**
 * Passes a request on to a task of another service: the parameter is
 * {service, task class name, the task's parameter}; the result is that task's result.
 */
public class ForwardRequest implements Task
{
	public Result execute(Object param)
	{
		// A missing or short parameter answers status -1 without calling the other service.
		if (!(param instanceof Object[]) || ((Object[]) param).length < 3)
			return new Result("ForwardRequest: parameter is {service, task, parameter}", -1);
		Object[] p = (Object[]) param;
		// p[0] and p[1] must be Strings, or the cast throws.
		return PublicRte.getResult((String) p[0], (String) p[1], p[2]);
	}
}
