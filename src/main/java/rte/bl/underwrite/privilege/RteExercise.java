package rte.bl.underwrite.privilege;

import rte.MrteUsr;

/**
 * Records the privilege a new case uses. Parameter: {temp policy number, privilege code (null:
 * none)}. Runs Exercise.exerciseRight for the signed-in user (a null code or PV_MAX_NONMED removes
 * the case's row). Result: the temp policy number.
 */
public class RteExercise extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		// Exactly two elements are required. The temp policy number must not be null, but the code
		// may be.
		return param instanceof String[] && ((String[]) param).length == 2 && ((String[]) param)[0] != null;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The code is passed untrimmed, so a null reaches exerciseRight as null.
		new Exercise(user).exerciseRight(p[0].trim(), p[1]);
		return p[0].trim();
	}
}
