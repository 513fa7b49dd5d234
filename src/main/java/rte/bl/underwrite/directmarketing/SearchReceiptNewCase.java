/*
 * Declares a TaskUsr with range, temp, status, info and user fields. Every body here, the
 * constructor included, throws java.lang.Error as soon as it runs, so creating the object fails
 * and execute, main, searchData and insertVector never do any work.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

public class SearchReceiptNewCase implements TaskUsr {

	Mrecord range;
	TempFile temp;
	String status;
	Vector info;
	private UserInfo user;

	public SearchReceiptNewCase()
	{
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.underwrite.datarequest.internal.SelectPfrange cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectTfrange cannot be resolved\n\tSelectPfrange cannot be resolved\n\tSelectTfrange cannot be resolved\n");
	}

	public Result execute(UserInfo info, Object o)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String str[]) throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	private void searchData() throws Exception
	{
		throw new Error("Unresolved compilation problems: \n\tSelectPfrange cannot be resolved\n\tSelectTfrange cannot be resolved\n");
	}

	private void insertVector(XTempList rs)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

}
