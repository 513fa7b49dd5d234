/*
 * Does the same walk on the sick-lab files. The parameter's first seven characters select a
 * clinic_sicklabfile record, and its labNo is followed through clinic_sickdetaillab. Each line
 * becomes a "list,labDate" string in the returned Vector, which is empty when the reference is
 * unknown.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDetailLabSick extends Mrte
{	public boolean paramOK(Object param) { return param instanceof String; }
	
	Mrecord dl;
	Mrecord lf;
	
	public Object result(Object param) throws Exception
	{
		System.out.println("============  SearchSickDetailLab  =============");
		String str="";
		String refno =( (String)param).substring(0,7)  ;
		
		dl = Masic.opens("clinic_sickdetaillab@cunderwrite");
		lf = Masic.opens("clinic_sicklabfile@cunderwrite");
		lf.start(1);
		Vector ret = new Vector();
		boolean flag;
		System.out.println("refNo = "+refno);
		if(lf.equal(refno))
		{
			String labno  = lf.get("labNo");
			System.out.println("labNo = "+labno);
			flag = dl.equalGreat(labno);
			// The walk ends at the first detail row whose labNo differs.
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
