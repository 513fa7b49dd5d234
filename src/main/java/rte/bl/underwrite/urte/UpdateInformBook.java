package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class UpdateInformBook implements Task
{

	public Result execute(Object param)
	{
		System.out.println("** UpdateInformBook **");
		Result result = null;
		try
		{
			if (!MiscFnc.checkObjectArray(param, 6))
				throw new UnwException(
					UT.INVALID_PARAMETER + " <See source code>",
					1);
			Object[] med = (Object[]) param;
			for (int i = 0; i < 3; i++)
				if (med[i] instanceof String)
				{
				}
				else
					throw new UnwException(
						"Var at " + i + " must be String",
						1);
			for (int i = 3; i < 6; i++)
				if (med[i] instanceof Vector)
				{
				}
				else
					throw new UnwException(
						"Var at " + i + " must be Vector",
						1);
			updateInformBook(
				med[0].toString(),
				med[1].toString(),
				med[2].toString(),
				(Vector) med[3],
				(Vector) med[4],
				(Vector) med[5]);
			result = new Result(null, 0);
		}
		catch (UnwException ue)
		{
			System.out.println(
				"U UpdateInformBook : ue = " + ue.getMessage());
			result = new Result(ue.getMessage(), ue.getStatus());
		}
		catch (Exception ex)
		{
			System.out.println(
				"X UpdateInformBook : ex = " + ex.getMessage());
			result = new Result(ex.getMessage(), -1);
		}
		System.out.println("== UpdateInformBook --> " + result.status() + " ==");
		return result;
	}

	void updateInformBook(
		String regionCode,
		String yymm,
		String bookNo,
		Vector C,
		Vector I,
		Vector D)
		throws Exception
	{
		System.out.println("Search for " + regionCode + yymm + bookNo);
		Mrecord rcu =
			CFile.opens(
				"cunderwrite",
				"region_informbook");
		// A missing book header gives status 2 before any detail row is deleted.
		if (!rcu.equal(regionCode + yymm + bookNo))
			throw new UnwException(UT.DATA_NOT_FOUND, 2);
		String tempPolicyNo = rcu.get("tempPolicyNo");
		Mrecord rcu_det =
			CFile.opens(
				"cunderwrite",
				"region_informdetail");
		for (boolean has = rcu_det.equalGreat(tempPolicyNo + bookNo);
			has
				&& rcu_det.get("tempPolicyNo").compareTo(tempPolicyNo) == 0
				&& rcu_det.get("bookNo").compareTo(bookNo) == 0;
			has = rcu_det.next())
			CFile.delete(rcu_det);
		String[] chr = { "C", "I", "D" };
		Vector[] major = { C, I, D };
		String[] detLines;
		String detail;
		String line;
		for (int h = 0; h < major.length; h++)
			for (int i = 0; i < major[h].size(); i++)
			{
				detail = M.setlen(M.itoc(i + 1),2);
				// '$' separates the lines of one detail
				detLines = major[h].elementAt(i).toString().replace('$','\n').split("\n");
				// Each part becomes one row with lineNo counting from 1; an entry "a$b" yields
				// lineNo 1 "a" and lineNo 2 "b". split drops trailing empty parts, but an empty
				// middle part still gives a blank row.
				for (int j = 0; j < detLines.length; j++)
				{
					line = detLines[j].trim();
					rcu_det.set("tempPolicyNo", tempPolicyNo);
					rcu_det.set("bookNo", bookNo);
					rcu_det.set("type", chr[h]);
					rcu_det.set("sequence", detail);
					rcu_det.set("lineNo", M.itoc(j + 1));
					rcu_det.set("text", line);
					CFile.insert(rcu_det);
				}
			}
	}
}
