package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

/**
 * The text of a book for display. Parameter: {yymm, applicationNo, yyyy, bookNo}. Result: a
 * Vector of the book's reasons (element 0) and its text lines (element 1), as
 * GetProcessDesc reads it.
 */
public class ForBookDisplay implements TaskUsr
{
	public Result execute(UserInfo user, Object param)
	{
		// A bad parameter gives status -1 with a message instead of an exception.
		if (!(param instanceof String[]) || ((String[]) param).length < 4)
			return new Result("ForBookDisplay: parameter is {yymm, applicationNo, yyyy, bookNo}", -1);
		return execute(user, (String[]) param);
	}

	public Result execute(UserInfo user, String[] p)
	{
		if (p == null || p.length < 4)
			return new Result("ForBookDisplay: parameter is {yymm, applicationNo, yyyy, bookNo}", -1);
		InformBook b = new InformBook(p[0], p[1], p[2], p[3]);
		Vector v = new Vector();
		// Only the reasons (type 01) of getDetail go out. The inform codes, documents, remarks and
		// medical checks do not.
		v.addElement(b.getDetail()[0]);
		v.addElement(b.letters);
		return new Result(v, 0);
	}
}
