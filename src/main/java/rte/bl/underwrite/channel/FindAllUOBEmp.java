/*
 * Returns the employee ID and display name of every distributor whose parentStrID equals one key
 * built from the fixed "B035" prefix, the branch code padded to five characters, and "V". Each
 * Vector entry is a two-element String array; the list is empty when no row matches.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class FindAllUOBEmp 
extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}
	public Object result(Object param) 
	throws Exception
	{
		String branch = (String)param;
		return this.findAllUOBEmp(branch);
	}

	public Vector findAllUOBEmp(String branchcode)
	throws Exception
	{
		Vector vector = 
			new Vector();
		
		Mrecord distributor = 
			CFile.opens("distributor@cunderwrite");
		distributor.start(4);
		
		// M.setlen pads or cuts the branch code to five characters so the key lines up with
		// parentStrID.
		String start = 
			"B035"
			+
			M.setlen(branchcode,5)
			+
			"V";
		
		boolean sw = 
			distributor.equal(start);
		
		// The loop needs exact equality, so rows that merely share the prefix end the scan.
		while (sw && 
			   (distributor.get("parentStrID").compareTo(start) == 0)
			  )
		{
			vector.add
				(new String [] 
					{
						distributor.get("employeeID"),
						distributor.get("preName").trim() +
						distributor.get("firstName").trim() +
						" " +
						distributor.get("lastName")
					}
				);
			sw = distributor.next();
		}
		
		return vector;
	}
}
