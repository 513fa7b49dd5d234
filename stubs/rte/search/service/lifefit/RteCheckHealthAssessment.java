// Stand-in for the service system's task rte.search.service.lifefit.RteCheckHealthAssessment (run on
// "searchservice"): that system is not here, so no health assessment is found. Parameter:
// {String[]{tranid, compcode, health_assc}}. Result: an empty ArrayList, status 0.
package rte.search.service.lifefit;

import java.util.ArrayList;

import rte.Mrte;

public class RteCheckHealthAssessment extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 1
			&& ((Object[]) param)[0] instanceof String[];
	}

	public Object result(Object param) throws Exception
	{
		return new ArrayList();
	}
}
