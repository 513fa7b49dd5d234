package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

/**
 * The text of a book for display. Parameter: {yymm, applicationNo, yyyy, bookNo}. Result: the
 * book's message codes and text lines, one a line.
 */
public class ForBookDisplay implements TaskUsr
{
	public Result execute(UserInfo user, Object param)
	{
		if (!(param instanceof String[]) || ((String[]) param).length < 4)
			return new Result("ForBookDisplay: parameter is {yymm, applicationNo, yyyy, bookNo}", -1);
		return execute(user, (String[]) param);
	}

	public Result execute(UserInfo user, String[] p)
	{
		Vector[] d = new InformBook(p[0], p[1], p[2], p[3]).getDetail();
		StringBuffer b = new StringBuffer();
		for (int k = 0; k < d.length; k++)
			for (int i = 0; i < d[k].size(); i++) {
				if (b.length() > 0)
					b.append('\n');
				b.append(d[k].elementAt(i));
			}
		return new Result(b.toString(), 0);
	}
}
