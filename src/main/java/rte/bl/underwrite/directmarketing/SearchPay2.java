/*
 * Extends the SearchPay count to all four due-day bands at once, each with its own cut-off and
 * three tallies. Rows of the year-month list within the policy prefix range are joined to dmmaster
 * and kept when channel and paymentType match. When para[3] is "01" the payPeriod prefix must also
 * be "01"; otherwise payPeriod is not checked. A band is active only when its cut-off is above
 * zero. Within a band, every row adds to count, status N rows add to no, and other rows paid after
 * the cut-off add to both no and yes.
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

public class SearchPay2 extends MrteUsr
{
	
	public boolean paramOK(Object obj)
	{
		// result reads para[0] through para[9]: year, month, policy prefix, pay period, channel,
		// the day cut-offs for bands 1 to 3, the month-day cut-off for band 4 and the payment
		// type.
		return CheckParam.checkStringArray(obj,10);
	}

	public Object result(Object obj) throws Exception
	{
		String[] para = (String[]) obj;
		System.out.println("Parametr 0 yy = "+para[0]);
		System.out.println("Parametr 1 mm = "+para[1]);
		System.out.println("Parametr 2 policyNo = "+para[2]);
		System.out.println("Parametr 3 pay = "+para[3]);
		System.out.println("Parametr 4 cha = "+para[4]);
		System.out.println("Parametr 5 paydate (date 1-9) = "+para[5]);
		System.out.println("Parametr 6 paydate (date 10-16) = "+para[6]);
		System.out.println("Parametr 7 paydate  = "+para[7]);
		System.out.println("Parametr 8 paydate  = "+para[8]);
		System.out.println("Parametr 9 paymentType  = "+para[9]);
		
		Vector v = new Vector();
		SelectDmrpnoYYMMCunderwrite selRP = new SelectDmrpnoYYMMCunderwrite();
		CunderwriteCenter unw = new CunderwriteCenter();
		
		int count1 = 0;
		int count2 = 0;
		int count3 = 0;
		int count4 = 0;
		int no1 = 0;
		int no2 = 0;
		int no3 = 0;
		int no4 = 0;
		int yes1 = 0;
		int yes2 = 0;
		int yes3 = 0;
		int yes4 = 0;
		
		
		// Uses the same list choice and policy range as SearchPay: para[0]+para[1] picks the list
		// and para[2] is the prefix of the range.
		XTempList xdmr = selRP.selectBetweenPolicyNo(para[0]+para[1],para[2]+"000000",para[2]+"999999");
		
		
		for (boolean ok = xdmr.first();ok;ok = xdmr.next())
		{
			System.out.println("Loop dmr");
			Record dmm = unw.getDmmasterRecordByPolicyNo(user, xdmr.get("policyNo"));
			if (dmm != null)
			{
				System.out.println("Loop policyNo = "+xdmr.get("policyNo"));
				if(dmm.get("channelCode").equals(para[4]))
				{
					System.out.println("Loop channelCode = "+dmm.get("channelCode"));
					// Only pay period "01" checks payPeriod. Because the test compares it with
					// para[3] itself, it comes down to the first two characters being "01".
					if(M.cmps(para[3],"01")==0)
					{
						if(dmm.get("paymentType").equals(para[9]))
						{
							if(xdmr.get("payPeriod").substring(0,2).equals(para[3]))
							{
								System.out.println("TEST payperiod");
			
									
								// Band 1 takes due days whose tens digit is 0 and is switched off
								// when para[5] is "00" or lower.
								if((xdmr.get("dueDate").substring(6,7).equals("0"))&&(M.cmps(para[5],"00")>0))
									{
										count1++;
										// Status N is tallied as no without looking at payDate;
										// only other statuses are tested against the cut-off.
										if (xdmr.get("status").equals("N"))
										{
											no1++;
										}
										else
										{
											if(M.cmps(xdmr.get("payDate").substring(6,8),para[5])>0)
											{
												System.out.println("dueDate 1-9 =============="+para[5]);
												System.out.println("para[5] ==== "+para[5]);
												System.out.println("payDate = "+xdmr.get("payDate"));
												no1++;
												yes1++;
												// The bands cannot overlap on one due day, so
												// continue only ends this row early. A row that was
												// not paid late falls through the remaining band
												// tests, which it cannot pass.
												continue;
											}
										}
									
									}
									
									int chk1 = M.cmps(xdmr.get("dueDate").substring(6,8),"09");
									int chk2 = M.cmps(xdmr.get("dueDate").substring(6,8),"17");
									// Band 2 covers due days above "09" and below "17", that is
									// 10-16, with para[6] as the day cut-off.
									if(chk1 > 0 && chk2 < 0 && M.cmps(para[6],"00")>0)
									{
										count2++;
										if (xdmr.get("status").equals("N"))
										{
											no2++;
										}
										else
										{
											if(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0)
											{
												System.out.println("dueDate 10-16 =================");
												System.out.println("para[6] ==== "+para[6]);
												System.out.println("payDate = "+xdmr.get("payDate"));
												no2++;			
												yes2++;
												continue;
											}
										}
									}
									int chk3 = M.cmps(xdmr.get("dueDate").substring(6,8),"16");
									int chk4 = M.cmps(xdmr.get("dueDate").substring(6,8),"24");
									// Band 3 covers due days 17-23, with para[7] as the cut-off.
									if(chk3 > 0 && chk4 < 0 && M.cmps(para[7],"00")>0)
									{
										count3++;
										if (xdmr.get("status").equals("N"))
										{
											no3++;
										}
										else
										{
									
											if(M.cmps(xdmr.get("payDate").substring(6,8),para[7])>0)
											{
												System.out.println("dueDate 17-23 ==================");
												System.out.println("para[7] ==== "+para[7]);
												System.out.println("payDate = "+xdmr.get("payDate"));
												no3++;
												yes3++;
												continue;
											}
										}
									}
									int chk5 = M.cmps(xdmr.get("dueDate").substring(6,8),"23");
									int chk6 = M.cmps(xdmr.get("dueDate").substring(6,8),"32");
									// Band 4 covers due days 24-31. Its cut-off para[8] is a
									// four-character month-day, so it is compared with "0000" to
									// decide whether the band is active.
									if(chk5 > 0 && chk6 < 0 && M.cmps(para[8],"0000")>0)
									{
										count4++;
										if (xdmr.get("status").equals("N"))
										{
											no4++;
										}
										else
										{
									
											// For band 4 the cut-off may fall in a later month or
											// year, so the full pay date is compared through
											// paidAfterCutoff instead of the day alone.
											if(paidAfterCutoff(xdmr.get("payDate"),xdmr.get("dueDate"),para[8]))
											{
												System.out.println("dueDate 24-30 ==============");
												System.out.println("para[8] ==== "+para[8]);
												System.out.println("payDate = "+xdmr.get("payDate"));		
												no4++;
												yes4++;		
											}
										}	
								}
							}
						}
					}
					else
					{
						// Any other pay period runs the same four band tests without a payPeriod
						// check, still requiring paymentType to equal para[9].
						System.out.println("TEST payperiod XX");
						if(dmm.get("paymentType").equals(para[9]))
						{
								if((xdmr.get("dueDate").substring(6,7).equals("0"))&&(M.cmps(para[5],"00")>0))
								{
									count1++;
									if (xdmr.get("status").equals("N"))
									{
										no1++;
									}
									else
									{
										if(M.cmps(xdmr.get("payDate").substring(6,8),para[5])>0)
										{
											System.out.println("dueDate 1-9 =============="+para[5]);
											System.out.println("para[5] ==== "+para[5]);
											System.out.println("payDate = "+xdmr.get("payDate"));
											no1++;
											yes1++;
											continue;
										}
									}
								
								}
								
								int chk1 = M.cmps(xdmr.get("dueDate").substring(6,8),"09");
								int chk2 = M.cmps(xdmr.get("dueDate").substring(6,8),"17");
								if(chk1 > 0 && chk2 < 0 && M.cmps(para[6],"00")>0)
								{
									count2++;
									if (xdmr.get("status").equals("N"))
									{
										no2++;
									}
									else
									{
										if(M.cmps(xdmr.get("payDate").substring(6,8),para[6])>0)
										{
											System.out.println("dueDate 10-16 =================");
											System.out.println("para[6] ==== "+para[6]);
											System.out.println("payDate = "+xdmr.get("payDate"));
											no2++;			
											yes2++;
											continue;
										}
									}
								}
								int chk3 = M.cmps(xdmr.get("dueDate").substring(6,8),"16");
								int chk4 = M.cmps(xdmr.get("dueDate").substring(6,8),"24");
								if(chk3 > 0 && chk4 < 0 && M.cmps(para[7],"00")>0)
								{
									count3++;
									if (xdmr.get("status").equals("N"))
									{
										no3++;
									}
									else
									{
										if(M.cmps(xdmr.get("payDate").substring(6,8),para[7])>0)
										{
											System.out.println("dueDate 17-23 ==================");
											System.out.println("para[7] ==== "+para[7]);
											System.out.println("payDate = "+xdmr.get("payDate"));
											no3++;
											yes3++;
											continue;
										}
									}
								}
								int chk5 = M.cmps(xdmr.get("dueDate").substring(6,8),"23");
								int chk6 = M.cmps(xdmr.get("dueDate").substring(6,8),"32");
								if(chk5 > 0 && chk6 < 0 && M.cmps(para[8],"0000")>0)
								{
									count4++;
									if (xdmr.get("status").equals("N"))
									{
										no4++;
									}
									else
									{
										if(paidAfterCutoff(xdmr.get("payDate"),xdmr.get("dueDate"),para[8]))
										{
											System.out.println("dueDate 24-30 ==============");
											System.out.println("para[8] ==== "+para[8]);
											System.out.println("payDate = "+xdmr.get("payDate"));		
											no4++;
											yes4++;		
										}
									}
								}	
						}
					}
				}
			}
		}
		
		// counts per due-date period 1-4: matched, no, yes
		String[] str = new String[12];

		str[0] = M.itoc(count1);
		str[1] = M.itoc(count2);
		str[2] = M.itoc(count3);
		str[3] = M.itoc(count4);
		str[4] = M.itoc(no1);
		str[5] = M.itoc(no2);
		str[6] = M.itoc(no3);
		str[7] = M.itoc(no4);
		str[8] = M.itoc(yes1);
		str[9] = M.itoc(yes2);
		str[10] = M.itoc(yes3);
		str[11] = M.itoc(yes4);
		
		// The twelve counts go back as a single String[] element of the Vector.
		v.addElement(str);
		
		System.out.println("=======END dmr=======");
		
		return v;
	}

	// Compares the full pay date with the month-day cut-off placed in the due year,
	// or in the following year when the cut-off month-day is before the due month-day.
	private static boolean paidAfterCutoff(String payDate, String dueDate, String cut)
	{
		// dueDate holds the year in characters 0-3 and the month-day in 4-7; parseInt throws on a
		// non-numeric year.
		String year = dueDate.substring(0,4);
		// Example: due month-day 1228 with cut 0105 puts the cut below the due month-day, so the
		// cut-off moves to the next year. Cut 1231 stays in the due year.
		if (M.cmps(cut, dueDate.substring(4,8)) < 0)
			year = String.valueOf(Integer.parseInt(year) + 1);
		// The comparison is strict, so a payment on the cut-off day itself is not counted.
		return M.cmps(payDate.substring(0,8), year + cut) > 0;
	}

}
