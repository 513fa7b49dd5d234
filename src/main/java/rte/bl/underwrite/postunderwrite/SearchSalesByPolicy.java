/*
 * Builds an Ragentsms layout with the sales structure of one policy. The policy is found in
 * indmast, ordmast or whlmast, and GetSaleStruct expands its salesID into rows. Each row fills the
 * code and name fields chosen by its code letter. execute wraps this as a Task: it returns the
 * layout bytes with code 0, and an error text with code -1 for a non-String parameter or any
 * exception.
 */
package rte.bl.underwrite.postunderwrite;

import layout.underwrite.Ragentsms;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.urte.GetSaleStruct;

import utility.prename.Prename;

public class SearchSalesByPolicy implements Task
{
	public Result execute(Object parm)
	{
		byte[] res = null;

		try
		{
			if (!(parm instanceof String))
				return new Result("Invalid Parameter", -1);

			res = getSales((String) parm);
			if (res == null)
				return new Result(res, 1);
			else
				return new Result(res, 0);
		} catch (Exception ex) { return new Result(ex.getMessage(), -1);  }
	}

	public static void main(String[] args)
	{
		try
		{
			// This is a manual entry point: it looks up args[0] and discards the bytes.
			new SearchSalesByPolicy().getSales(args[0]);
		} catch (Exception ex) { System.out.println("e = " + ex.getMessage()); }
	}

	byte[] getSales(String polnum) throws Exception
	{
		Ragentsms sales = new Ragentsms();
		try
		{
			Mrecord master = null;
			String[] mastnum = new String[] { "indmast@mstpolicy", "ordmast@mstpolicy", "whlmast@mstpolicy" };
			Record receipt = null;
			// Masters are tried in list order. A policy found with policyStatus1 starting 'P' is
			// passed over and the next master is tried; the first other match is copied and ends
			// the search.
			for (int i = 0; i < mastnum.length; i ++)
			{
				master = Masic.opens(mastnum[i]);
				if (master.equal(polnum))
					if (master.get("policyStatus1").charAt(0) != 'P')
					{
						receipt = master.copy();
						break;
					}
			}
			if (receipt == null)
				throw new Exception("getMaster - Policy Not Found");

			String[][] agentset = new GetSaleStruct().getSales("0000", receipt.get("salesID"));

			String namesp;
			char ch;
			// Each row holds code, first name, last name and prename code. The code's first letter
			// picks the target fields, letters not listed are ignored, and a later row with the
			// same letter overwrites an earlier one.
			for (int i = 0; i < agentset.length; i++)
			{
				sales.set("originBranch", master.get("branch"));
				ch = agentset[i][0].charAt(0);

				namesp = Prename.getAbb(agentset[i][3]);

				switch (ch)
				{
					case 'A': //sale force
						// Codes starting 'A' are cut to seven characters, so a shorter code throws
						// and aborts the whole lookup.
						agentset[i][0] = agentset[i][0].substring(0, 7);

						sales.set("agentCode", agentset[i][0]);
						sales.set("agentName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
					case 'B': //unit
						sales.set("unitCode", agentset[i][0]);
						sales.set("unitName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
					case 'L': //department
						sales.set("departCode", agentset[i][0]);
						sales.set("departName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
					case 'D': //division
						sales.set("divisionCode", agentset[i][0]);
						sales.set("divisionName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
					case 'G': //region
						sales.set("regionCode", agentset[i][0]);
						sales.set("regionName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
					case 'H': //senior
						sales.set("seniorCode", agentset[i][0]);
						sales.set("seniorName", namesp + agentset[i][1] + " " + agentset[i][2]);
						break;
				}

			}
		}
		catch (Exception ex)
		{
			// Only the message is kept, so execute sees a plain Exception whatever the original
			// type was.
			throw new Exception(ex.getMessage());
		}
		return sales.getBytes();
	}
}
