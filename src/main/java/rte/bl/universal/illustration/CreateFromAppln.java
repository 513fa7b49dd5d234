package rte.bl.universal.illustration;

import rte.CheckParam;
import rte.Mrte;
import utility.ul.Illustration;

/**
 * Makes the sales illustration of a universal life application. Parameter: {yymm, application
 * number}. The application's plan, age, mode, sex, sum and premium are kept as illustration
 * yymm + application number (Illustrations.fromAppln). Result: the Illustration.
 */
public class CreateFromAppln extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The policy number is passed blank, so the illustration takes the application's own
		// policyNo.
		Illustrations.fromAppln(p[0], p[1], "");
		return new Illustration();
	}
}
