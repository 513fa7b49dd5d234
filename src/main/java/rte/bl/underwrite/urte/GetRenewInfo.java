/*
 * Returns the insured's name and the renewal record's policyDate. The policy must exist in both
 * the renewal file and the master file; otherwise UnwException is thrown.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetRenewInfo
extends Mrte
{
	public GetRenewInfo()
	{
	}

	public boolean paramOK(Object p)
	{
		return (p instanceof String);
	}

	public Object result(Object p) throws Exception
	{
		return getRenewInfo(p.toString());
	}
	public String[] getRenewInfo(String pno) throws Exception
	{
		System.out.println("- GetRenewInfo : for "+pno);
		System.out.println("- GetRenewInfo : open file");
		Mrecord fr = CFile.opens("unwrenewal","rekpfile");

		// Each early exit closes the files opened so far. fr stays open to the end because
		// policyDate is read from it when the result is built.
		if(!fr.equal(pno))
		{
			fr.close();
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8\u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"));
		}

		Mrecord fm = CFile.opens("thailife","ordmast");
		if(!fm.equal(pno))
		{
			fm.close();
			fr.close();
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00b8. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
		}
		fm.close();

		String[] rec = null;

		// The name comes from the first name file, else the second. When neither has the policy,
		// the first element is a fixed message text, so two elements are still returned.
		Mrecord fo1 = CFile.opens("thailife","name1ord");
		if(fo1.equal(pno))
		{
			rec = new String[]
			{
				fo1.get("preName")+fo1.get("firstName")+" "+fo1.get("lastName"),
				fr.get("policyDate")
			};
		}
		else
		{
			Mrecord fo2 = CFile.opens("thailife","name2ord");
			if(fo2.equal(pno))
			{
				rec = new String[]
				{
				fo2.get("preName")+fo2.get("firstName")+" "+fo2.get("lastName"),
				fr.get("policyDate")
				};
			}
			else
			{
				rec = new String[]
				{
					M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
					fr.get("policyDate")
				};
			}
			fo2.close();
		}
		fo1.close();
		fr.close();

		return rec;
	}
}
