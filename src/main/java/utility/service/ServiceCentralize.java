package utility.service;

import manit.rte.Result;

import utility.rteutility.PublicRte;

/**
 * Calls to the service system's tasks: callSearchRte runs a search task (class name) on its
 * service, the task itself reading through the named search service.
 */
public class ServiceCentralize {

	public static Result callSearchRte(String service, String className, String searchService, String[] param, boolean remote)
	{
		// remote, service, className and param go to PublicRte as given.
		return PublicRte.getResult(remote, service, className, param);
	}
}
