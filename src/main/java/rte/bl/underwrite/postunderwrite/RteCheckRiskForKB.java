/*
 * Gathers the people tied to a key as five-element arrays holding type, ID number, birth date,
 * first name and last name. A guardian entry tagged "K" comes first, followed by the application's
 * "P" persons from the monthly person file named by the application's yymm.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckRiskForKB extends Mrte
{
	public boolean paramOK(Object obj) 
	{
		return obj instanceof String;
	}

  public Object result(Object obj) throws Exception
	{
		String key=(String)obj;
		String[] person;
		Vector vector=new Vector();
		Mrecord guardian=CFile.opens("guardian@mstpolicy");
		if(guardian.equal(key))
		{
			 person=new String[] { "K", guardian.get("parentIdNo"), guardian.get("birthDate"), guardian.get("firstName"), guardian.get("lastName")};
			vector.addElement(person);
		}
		Mrecord nbapp=CFile.opens("nbapplication@cbranch");
		nbapp.start(3);
		// If the application is not found the result is null, even when a guardian entry was
		// already collected.
		if(!nbapp.equal(key))
			return null;
		Mrecord person_=CFile.opens("person"+nbapp.get("yymm")+"@cunderwrite");
		// The scan starts at great(applicationNo+"P") and stops at the first record whose
		// applicationNo differs or whose type is not "P".
		boolean found=person_.great(nbapp.get("applicationNo")+"P");
		while(found)
		{
			if(!person_.get("applicationNo").equals(nbapp.get("applicationNo")))
			{
				break;
			}
			if(!person_.get("type").equals("P"))
			{
				break;
			}
			person=new String[] { "P", person_.get("idNo"), person_.get("birthDate"), person_.get("firstName"), person_.get("lastName")};
			vector.addElement(person);
			found=person_.next();
		}
		return vector;
	}
	public static void main(String[] args)
	{
		try
		{
			Object obj=new RteCheckRiskForKB().result(args[0]);
			if(obj==null)
					System.out.println("not found !!!");
			else
			{
				Vector v=(Vector)obj;
				for(int i=0;i<v.size();i++)
				{
					String[] str=(String[])v.elementAt(i);
					System.out.println(str[0]+":"+str[1]+":"+str[2]+":"+str[3]+":"+str[4]);
				}
		 	}	
		}
		catch(Exception ex)
	 	{
	 		System.out.println("Error RteCheckRiskForKB");
	 	}
	}
}
