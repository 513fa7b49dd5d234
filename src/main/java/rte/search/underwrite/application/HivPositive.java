package rte.search.underwrite.application;

import java.util.Vector;

import rte.Mrte;
import rte.search.underwrite.checker.CheckHIVPositive;

/**
 * Whether a person has an HIV yellow card in force. Parameter: the ID number. Result: Boolean (as
 * rte.search.underwrite.checker.CheckHIVPositive gives it for that one number).
 */
public class HivPositive extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = new Vector();
		// Wraps the single trimmed ID number in a Vector, the form CheckHIVPositive takes, and
		// returns its Boolean unchanged.
		v.addElement(((String) param).trim());
		return new CheckHIVPositive().result(v);
	}
}
