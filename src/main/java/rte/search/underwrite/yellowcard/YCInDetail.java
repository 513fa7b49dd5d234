package rte.search.underwrite.yellowcard;

import manit.rte.Result;
import manit.rte.Task;
import utility.underwrite.ClientYC;

/**
 * The yellow cards of a person in detail. Parameter: {Boolean (true: all, false: those in force),
 * ID card number, first name, last name, birth date}. Result: Vector of the cards, one Object[]
 * each as ClientYC.getYCInDetail builds them.
 */
public class YCInDetail implements Task
{
	public Result execute(Object param)
	{
		// Status -1 when the parameter is not an array of at least four slots.
		if (!(param instanceof Object[]) || ((Object[]) param).length < 4)
			return new Result("YCInDetail: parameter is {Boolean, idNo, firstName, lastName, birthDate}", -1);
		return execute((Object[]) param);
	}

	public Result execute(Object[] p)
	{
		try {
			// The birth date is optional and is "" when absent; a wrong slot type is caught below
			// as status -1.
			return new Result(ClientYC.getYCInDetail(((Boolean) p[0]).booleanValue(), (String) p[1], (String) p[2], (String) p[3],
				p.length > 4 ? (String) p[4] : ""), 0);
		}
		catch (Exception e) {
			return new Result(e.toString(), -1);
		}
	}
}
