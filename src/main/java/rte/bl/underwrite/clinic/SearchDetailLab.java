/*
 * Returns a Vector of "list,labDate" strings, one for each detail line of the lab number that
 * clinic_labfile holds for the reference. Only the parameter's first seven characters are used, so
 * a shorter String makes substring throw. An unknown reference gives an empty Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDetailLab extends Mrte
{	public boolean paramOK(Object param) { return param instanceof String; }
	
	Mrecord dl;
	Mrecord lf;
	
	public Object result(Object param) throws Exception
	{
		System.out.println("============  SearchDetailLab  =============");
		String str="";
		String refno =( (String)param).substring(0,7)  ;
		
		dl = Masic.opens("clinic_detaillab@cunderwrite");
		lf = Masic.opens("clinic_labfile@cunderwrite");
		lf.start(1);
		Vector ret = new Vector();
		boolean flag;
		System.out.println("refNo = "+refno);
		if(lf.equal(refno))
		{
			String labno  = lf.get("labNo");
			System.out.println("labNo = "+labno);
			flag = dl.equalGreat(labno);
			while(flag && dl.get("labNo").equals(labno))
			{			
				if( dl.get("labNo").equals(labno))
				{
					str = dl.get("list")+","+dl.get("labDate") ;
					ret.addElement(str);
				}
				flag = dl.next();
			}
		}		
		return ret;
	}
}
