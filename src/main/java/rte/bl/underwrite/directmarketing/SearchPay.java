/*
 * Counts rows of one year-month list whose policy number starts with a given prefix and which pass
 * channel, pay-period, due-day band and late-payment filters. Each row is joined to its dmmaster
 * record by policy number, and rows without one are skipped. The single count is returned as a
 * string inside a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmrpnoYYMMCunderwrite;

import utility.cfile.XTempList;

public class SearchPay extends MrteUsr
{
	
	/**
	 * result reads para[0] through para[6], so the array must hold seven strings.
	 */
	public boolean paramOK(Object obj)
	{
		return CheckParam.checkStringArray(obj,7);
	}

	public Object result(Object obj) throws Exception
	{
		String[] para = (String[]) obj;
		System.out.println("Parametr 0 yy = "+para[0]);
		System.out.println("Parametr 1 mm = "+para[1]);
		System.out.println("Parametr 2 policyNo = "+para[2]);
		System.out.println("Parametr 3 pay = "+para[3]);
		System.out.println("Parametr 4 cha = "+para[4]);
		System.out.println("Parametr 5 due = "+para[5]);
		System.out.println("Parametr 6 paydate  = "+para[6]);
		
		
		Vector v = new Vector();
		int count = 0;
		
		SelectDmrpnoYYMMCunderwrite selRP = new SelectDmrpnoYYMMCunderwrite();
		CunderwriteCenter unw = new CunderwriteCenter();
		// The list is chosen by para[0]+para[1]. The policy range covers para[2] followed by six
		// digits, from 000000 to 999999.
		XTempList xdmr = selRP.selectBetweenPolicyNo(para[0]+para[1],para[2]+"000000",para[2]+"999999");
		
		for (boolean ok = xdmr.first();ok;ok = xdmr.next())
		{
			System.out.println("Loop dmr");
			Record dmm = unw.getDmmasterRecordByPolicyNo(user, xdmr.get("policyNo"));
			if (dmm != null)
			{
				System.out.println("Loop policyNo = "+xdmr.get("policyNo"));
				// Channel must equal para[4] exactly, and the first two characters of payPeriod
				// must equal para[3].
				if(dmm.get("channelCode").equals(para[4]))
				{
					System.out.println("Loop channelCode = "+dmm.get("channelCode"));
					
					if(xdmr.get("payPeriod").substring(0,2).equals(para[3]))
					{
						System.out.println("TEST payperiod");

							
						// para[5] selects a due-day band from characters 6-7 of dueDate: 0 means
						// days whose tens digit is 0, 1 means 10-16, 2 means 17-23 and 3 means
						// 24-31. Any other value counts nothing.
						if(M.cmps(para[5],"0")==0)
							{
							// A row counts only when its pay day, characters 6-7 of payDate, is
							// above para[6]. With para[6] "10", pay day "15" counts and "10" does
							// not.
							if((xdmr.get("dueDate").substring(6,7).equals("0"))&&(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0))
								{
								System.out.println("dueDate 1-9 ==================");
								System.out.println("payDate = "+xdmr.get("payDate"));
								count++;
								}
							}
					   else if(M.cmps(para[5],"1")==0)
					   {
						   	int chk1 = M.cmps(xdmr.get("dueDate").substring(6,8),"09");
							int chk2 = M.cmps(xdmr.get("dueDate").substring(6,8),"17");
							// Both bounds are exclusive: due day "12" is above "09" and below
							// "17", so it falls in band 1, while "17" belongs to band 2.
							if(chk1 > 0 && chk2 < 0)
							{
								if(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0)
								{
									System.out.println("dueDate 10-16 =================");
									System.out.println("payDate = "+xdmr.get("payDate"));
									count++;
								}
							}
					   }
					   else if (M.cmps(para[5],"2")==0)	
					   {
						    	int chk3 = M.cmps(xdmr.get("dueDate").substring(6,8),"16");
								int chk4 = M.cmps(xdmr.get("dueDate").substring(6,8),"24");
							if(chk3 > 0 && chk4 < 0)
							{
								if(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0)
								{
									System.out.println("dueDate 17-23 ==================");
									System.out.println("payDate = "+xdmr.get("payDate"));
									count++;
								}
							}
					   }
					   else if (M.cmps(para[5],"3")==0)	
					   {
							int chk5 = M.cmps(xdmr.get("dueDate").substring(6,8),"23");
							int chk6 = M.cmps(xdmr.get("dueDate").substring(6,8),"32");
							if(chk5 > 0 && chk6 < 0)
							{
								if(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0)
								{
									System.out.println("dueDate 24-30 ==============");
									System.out.println("payDate = "+xdmr.get("payDate"));
									count++;
								}
							}
					   }
						
						
						
					}
				}
			}
		}
		
		// The count goes back as one string element, not an int.
		v.addElement(M.itoc(count));
		System.out.println("=======END dmr=======");
		
		return v;
	}

}
