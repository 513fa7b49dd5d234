// Stand-in for the group life system's task rte.bl.grouplife.mortgage.RteOptionMRTA (mortgage cover
// options of an application): that system is not here, so no option is offered. Parameter:
// {appNo, branch}. Result: the option groups the caller reads (0 sum options, 1 and 2 period
// options), each an empty Vector; status 0.
package rte.bl.grouplife.mortgage;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;

public class RteOptionMRTA extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		return new Vector[] { new Vector(), new Vector(), new Vector() };
	}
}
