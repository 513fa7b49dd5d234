package rte.search.master.checkapp;

import rte.Mrte;
import rte.bl.underwrite.checkapp.CheckFunction;

import utility.underwrite.checkapp.AppForCheck;
import utility.underwrite.checkapp.UTotal;

/**
 * The black-list part of the application check (rte.bl.underwrite.checkapp.Checker): the case's
 * agent (salesblacklist), its branch (branchblacklist) and the insured's two addresses (tambon,
 * amphur or province on provinceblacklist), through CheckFunction. A listed one ends the check with
 * status 9 and a SOME_PROBLEM message naming the list, as Checker ends its own checks; otherwise
 * the result is a UTotal.
 */
public class CheckMaster extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof AppForCheck;
	}

	public Object result(Object param) throws Exception
	{
		AppForCheck app = (AppForCheck) param;
		// The order decides which list is named when several match: agent, then branch, then the
		// first address, then the second. A blank code is not looked up.
		if (given(app.agent) && CheckFunction.salesBlacklist(app.agent.trim()))
			exit("SOME_PROBLEM (sales " + app.agent.trim() + ")", 9);
		if (given(app.branch) && CheckFunction.branchBlacklist(app.branch.trim()))
			exit("SOME_PROBLEM (branch " + app.branch.trim() + ")", 9);
		if (given(app.tambon1) && CheckFunction.provinceBlacklist(app.tambon1.trim()))
			exit("SOME_PROBLEM (address " + app.tambon1.trim() + ")", 9);
		if (given(app.tambon2) && CheckFunction.provinceBlacklist(app.tambon2.trim()))
			exit("SOME_PROBLEM (address " + app.tambon2.trim() + ")", 9);
		// An empty UTotal stands for no black-list problem.
		return new UTotal();
	}

	// a blank code would match the first row of a list
	private static boolean given(String s)
	{
		return s != null && s.trim().length() > 0;
	}
}
