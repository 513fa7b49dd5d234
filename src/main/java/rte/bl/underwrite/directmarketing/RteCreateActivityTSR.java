/*
 * Adds or edits a dmactivity record from a Vector whose first item is the action: "1" inserts
 * code, name, type and status, and "2" updates the name and status of an existing record. result
 * returns a Vector holding "1" on success, or an empty Vector on failure or any other action.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteCreateActivityTSR extends Mrte
{
	public boolean paramOK(Object o)
	{
		System.out.println("CHK ParamOK");
		if(o instanceof Vector)
			return true;
		else
			return false;
	}
	
	public Object result(Object o) throws Exception
	{
		Mrecord act = Masic.opens("dmactivity@cunderwrite");

		Vector vdata = (Vector)o;
		Vector vfile = new Vector();
		String actCode,actName,actType,status,type;
		actCode = "";actName = "";actType = "";
		status = "";type = "";

		type = (String)vdata.get(0);
		System.out.println("type : "+type);
		if(type.equals("1"))
		{
			actCode = (String)vdata.get(1);
			actName = (String)vdata.get(2);
			actType = (String)vdata.get(3);
			status = (String)vdata.get(4);

			act.set("activityCode",actCode);
			act.set("activityName",actName);
			act.set("activityType",actType);
			act.set("status",status);
			if(act.insert())
				vfile.add("1");
		}
		else if(type.equals("2"))
		{
			actCode = (String)vdata.get(1);
			actName = (String)vdata.get(2);
			actType = (String)vdata.get(3);
			status = (String)vdata.get(4);
			System.out.println("Code : "+actCode+"  Type : "+actType);
			// The lookup key is the code and the type joined; when no record matches, nothing
			// changes and the Vector stays empty.
			if(act.equal(actCode+actType))
			{
				act.set("activityName",actName);
				act.set("status",status);
				act.update();
				// "1" is added after update whatever update returns.
				vfile.add("1");
			}	
		}
		return vfile;			
	}
}
