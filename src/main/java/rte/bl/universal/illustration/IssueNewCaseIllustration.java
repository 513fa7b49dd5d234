package rte.bl.universal.illustration;

import rte.Mrte;

/**
 * Issues the illustration of a new universal life case. Parameter: {yymm, application number,
 * agent, policy or temp policy number}. The illustration is kept as in CreateFromAppln with that
 * policy number. Result: "25" + the illustration ID (the callers keep it without the "25").
 */
public class IssueNewCaseIllustration extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only the length is checked. p[2], the agent, is not read.
		return param instanceof String[] && ((String[]) param).length >= 4;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A blank p[3] falls back to the application's policy number.
		return "25" + Illustrations.fromAppln(p[0], p[1], p[3]);
	}
}
