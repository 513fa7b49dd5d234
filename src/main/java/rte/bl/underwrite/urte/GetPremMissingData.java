/*
 * Reads one policy's missing-premium rider lines into a 14-slot Vector, then moves the policy's
 * header and rider records from the premmissing files into the z archive files. The read has to
 * come first, because the rider rows are deleted from premmissingrider afterwards.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class GetPremMissingData extends Mrte
{
	public GetPremMissingData()
	{
	}

	public boolean paramOK(Object p)
	{
		return (p instanceof String);
	}
	
	public Object result(Object p) throws Exception
	{
		return getPremMissingData(p.toString());
	}
	public Vector getPremMissingData(String pno) throws Exception
	{
		System.out.println("- GetPremMissingData : for "+pno);
		Mrecord fp = CFile.opens("unwpost","premmissing");
		Mrecord fpr = CFile.opens("unwpost","premmissingrider");
		Mrecord	fzp = CFile.opens("unwpost","zpremmissing");
		Mrecord fzpr = CFile.opens("unwpost","zpremmissingrider");
		
		if(!fp.equal(pno))
		{
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),2);
		}

		// Pre-filling with null lets setElementAt place each rider at MiscFnc.riderIndex. An index
		// outside 0 to 13 throws, and a repeated index keeps only the later rider.
		Vector v = new Vector();
		while(v.size()<14) v.addElement(null);
		
		System.out.println("get missing 1");

		boolean t = fpr.equalGreat(pno);
		while(t&&fpr.get("policyNo").compareTo(pno)==0)
		{
			v.setElementAt
			(new String[]
			{
				fpr.get("riderType"),
				fpr.get("premPolicy"),
				fpr.get("premSubmit"),
				fpr.get("premDifferent"),
				fpr.get("premSub")
			},
			MiscFnc.riderIndex(fpr.get("riderType")));
			t = fpr.next();
		}
		System.out.println("get missing 2");
		if(fzp.equal(pno)) fzp.delete();
		if(fzp.insert(fp.copy())) fp.delete();

		while(t = fzpr.equalGreat(pno)&&fzpr.get("policyNo").compareTo(pno)==0)
		{
			fzpr.delete();
		}
		
		System.out.println("get missing 3");
		
		// copy rider
		
		t = fpr.equalGreat(pno);
		while(t = fpr.equalGreat(pno)&&fpr.get("policyNo").compareTo(pno)==0)
		{
			if(fzpr.insert(fpr.copy()))
			{
				fpr.delete();
			}
		}

		return v;
	}
}
