package utility.claim;

import manit.rte.Result;

import utility.rteutility.PublicRte;

/** Runs a task of the claim system (package prefix + class name) and gives its value. */
public class CF {

	public static Object getPassageResult(String packagePrefix, String className, String[] param) throws Exception
	{
		Result r = PublicRte.getResult("claim", packagePrefix + className, param);
		// A non-zero status is an error. Its value becomes the exception message.
		if (r.status() != 0)
			throw new Exception(String.valueOf(r.value()));
		return r.value();
	}
}
