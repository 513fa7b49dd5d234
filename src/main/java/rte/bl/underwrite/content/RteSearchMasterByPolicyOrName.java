package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchMasterByPolicyOrName implements TaskUsr
{

/**
 * Holds result rows across calls and is never cleared, so reusing one instance also returns
 * earlier rows.
 */
Vector vec = new Vector();
UserInfo user;
public RteSearchMasterByPolicyOrName()
	{}
public Result execute(UserInfo ui, Object obj)
	{
	try
		{
		this.user = ui;
		if (obj instanceof String)
			{
			String p = (String)obj;
			getByPolicy(p);
			}
		else if (obj instanceof String[])
			{
			String[] nn = (String[]) obj;
			getByName(nn[0], nn[1]);
			}
		else
			{
			return new Result(M.stou("Parameter must be  String or String [] "), -1);
			}
		}
	catch (Exception e)
		{
		// Errors return the message with status 1, while a wrong parameter type returns -1.
		return new Result(e.getMessage(), 1);
		}
	return new Result(vec, 0);
	}
public void getByPolicy(String policy)
		throws Exception
	{
	HeadMaster head = new HeadMaster(user);
	String nametype = head.typeOfMaster(policy);
	Record dfile = head.searchByPolicy(policy,nametype);
	// No name record means no row, and execute then returns status 0 with an empty vector.
	if (dfile == null)
		return;

	PolicyData xdata = new PolicyData();
	XTempList hpol =null;
	switch (nametype.charAt(0)) 
		{
		case 'W' :
			hpol = xdata.selectWhlmastByNameID(dfile.get("nameID"));
			break;
		case 'O' :
			hpol = xdata.selectOrdmastByNameID(dfile.get("nameID"));
			break;
		case 'I' :
			hpol= xdata.selectIndmastByNameID(dfile.get("nameID"));
			break;
		default :
			break;
		}
	
	
	String pPolicy = "";
	if (hpol != null)
		{
		boolean st; 
		for (st = hpol.first(); st; st = hpol.next())
			{
			System.out.println("Search Name = " + hpol.get("policyNo"));	
			// The policy number is kept only when it exactly matches the one searched for;
			// otherwise the row carries an empty policy.
			if (hpol.get("policyNo").compareTo(policy) == 0)	
				{
				pPolicy = hpol.get("policyNo");
				break;
				}
			
			}
		}	

	String[] ss = new String[5];
	ss[0] = nametype;
	ss[1] = pPolicy;
	ss[2] = dfile.get("preName");
	ss[3] = dfile.get("firstName");
	ss[4] = dfile.get("lastName");
	vec.addElement(ss);
	}
public void getByName(String fName, String lName)
		throws Exception
	{
	HeadMaster head = new HeadMaster(user);
	// Every name match is treated as type I.
	Vector v = head.searchByName(fName, lName, "");
	addToVector(v, "I");
	}
public void addToVector(Vector v, String nametype)
		throws Exception
	{
	Record obj = null;
	PolicyData xdata = new PolicyData();
	XTempList hpol =null;
	for (int i=0; i < v.size(); i++)
		{
		String pPolicy = "";
		Record dfile = (Record)v.elementAt(i);
		// Only the first policy listed for each name ID is reported.
		switch (nametype.charAt(0)) 
			{
      		case 'W' :
    			hpol = xdata.selectWhlmastByNameID(dfile.get("nameID"));
   				break;
    		case 'O' :
       			hpol = xdata.selectOrdmastByNameID(dfile.get("nameID"));
       			break;
    		case 'I' :
       			hpol = xdata.selectIndmastByNameID(dfile.get("nameID"));
       			break;
    		default :
       			break;
			}
		
		if (hpol.first())
			pPolicy = hpol.get("policyNo");

		String[] ss = new String[5];
		ss[0] = nametype;
		ss[1] = pPolicy;
		ss[2] = dfile.get("preName");
		ss[3] = dfile.get("firstName");
		ss[4] = dfile.get("lastName");
		vec.addElement(ss);
		}
	}
/**
 * Copies each default field of df's current row into obj and returns obj.
 */
Record getRecord(Record obj, XTempList df)
	{
	ArrayList dfield = df.getDefaultFields();
	for(String f : (ArrayList<String>) dfield)
        {
		obj.set(f, df.get(f));
        }
	return obj;
	}
public static void main(String args[])
	{
	try
		{
		System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		System.out.println("--------- Test RteSearchMasterByPolicyOrName ---------");

		UserInfo ui = UserInfo.getInstance();
		RteSearchMasterByPolicyOrName rsmbp = new RteSearchMasterByPolicyOrName();
		// Searches by first and last name, then prints each field of every row.
		Result r = rsmbp.execute(ui, new String[] { "สมชาย", "ใจดี"});
		if (r.status() == 0)
			{
			Vector v = (Vector)r.value();
			System.out.println("****v size : " + v.size());
			for (int i=0; i < v.size(); i++)
				{
				String[] s = (String[]) v.get(i);
				System.out.println("s len " + s.length);
				for (int j=0; j < s.length; j++)
					System.out.println("j " + j + " = " + s[j]);
				}
			}
		System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		}
	catch (Exception e)
		{
		System.out.println("e = " + e.getMessage());
		}
	}

}
