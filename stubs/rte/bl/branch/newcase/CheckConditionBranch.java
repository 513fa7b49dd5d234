// Stand-in for the branch back office task rte.bl.branch.newcase.CheckConditionBranch: that system
// is not here, so no branch condition is reported. Any parameter. Result: an empty Vector, status 0.
package rte.bl.branch.newcase;

import java.util.Vector;

import rte.Mrte;

public class CheckConditionBranch extends Mrte
{
	public Object result(Object param) throws Exception
	{
		return new Vector();
	}
}
