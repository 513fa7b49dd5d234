/*
 * Collects a reference number's x-ray, lab and EKG history into a five-element array. ret[0] joins
 * each x-ray's date and organ, ret[1] joins each detail line of the lab number found for the
 * reference, and ret[2] holds the EKG date. Inside ret[0] and ret[1], entries are separated by an
 * apostrophe and fields by a comma. Elements with no data, as well as ret[3] and ret[4], stay
 * null.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchAllLab extends Mrte
{	public boolean paramOK(Object param) { 
		System.out.println("Check param");
			return param instanceof String; }
	
	
	public Object result(Object param) throws Exception
	{
		System.out.println("=================== Search All Lab  =====================");
		String refno =(String) param ;
		System.out.println("referenceNo = "+refno);
		String ret[] = new String[5];
		String tmp ="";
		Mrecord fx = Masic.opens("clinic_xrayfile@cunderwrite");
		fx.start(1);
		Mrecord fl = Masic.opens("clinic_labfile@cunderwrite");
		fl.start(1);
		Mrecord fd = Masic.opens("clinic_detaillab@cunderwrite");		
		Mrecord fe = Masic.opens("clinic_ekgfile@cunderwrite");
		fe.start(1);
		String lab = "";
		boolean flag;
		flag = fx.equalGreat(refno);
		while(flag && fx.get("referenceNo").equals(refno))
		{
			tmp = fx.get("xrayDate")+","+fx.get("organ");
			if(ret[0]==null)
				ret[0] = tmp ;
			else
			{
				tmp = ret[0]+"'"+tmp;
				ret[0] = tmp;
			}				
			flag = fx.next();			
		}
		
		if(fl.equal(refno))
		{	
			lab  = fl.get("labNo");
			tmp ="";
			String tmp2 = "";
			flag = fd.equalGreat(lab);
			while(flag && fd.get("labNo").equals(lab))
			{
				// A cancelled lab line gets "(C)" appended, for example "labDate,list(C)".
				if(fd.get("cancel").charAt(0)=='Y')
					tmp =fd.get("labDate")+","+fd.get("list")+"(C)";
				else
				  tmp =fd.get("labDate")+","+fd.get("list");
				if(ret[1]==null)
				{
					ret[1] = tmp ;					
				}
				else
				{
					tmp = ret[1]+"'"+tmp;
					ret[1] = tmp;
				
				}			
				flag = fd.next();
			}		
			
		}
		if(fe.equal(refno))
		{
			ret[2]=fe.get("ekgDate");		
		}
		return ret;
	}
}
