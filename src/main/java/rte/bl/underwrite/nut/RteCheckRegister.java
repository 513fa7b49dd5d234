/*
 * Collects premium-difference rows for a 12-month span: the constructor calls readData for the
 * argument month and then for each of the 11 months before it, stepping back with
 * DateInfo.previousMonth. readData reads premium changes and refusals for one month, looks up what
 * the accounting tables hold, and appends eight-column rows to the shared rows vector, which is
 * never cleared, so it accumulates all twelve months. The table handles are fields reopened on
 * each call.
 */
package rte.bl.underwrite.nut;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.Branch;
import utility.support.DateInfo;

public class RteCheckRegister
{
	public static void main (String[] args)
	{
		new RteCheckRegister(args[0]);
	}//end main

    RteCheckRegister(String yyyymm)
    {
		System.out.println("args : "+yyyymm);
		for (int i = 0; i < 12; i ++)
        {				
			readData(yyyymm);
            yyyymm = DateInfo.previousMonth(yyyymm);
			System.out.println("yyyymm : "+yyyymm);
        }//end for
    }
	Vector rows = new Vector();
	Vector dailyRows = new Vector();
	Vector refuseRows = new Vector();
	Mrecord refuse;
	Mrecord daily;
	Mrecord nb;
	Mrecord unwAcc;
	Mrecord unwPay;
	 
	public void readData(String yyyymm)
	{
		try
		{
			int count = 0;
			// The first six characters pick the daily table and the rest is the policyDate key:
			// "25540815" gives table daily255408 and key "15".
			String 
			yymm = yyyymm.substring(0,6),
			daily1 = "";
				   
			daily1 = yyyymm.substring(6);
					  
			// Each table is switched to the index numbered in start() before any lookup, and the
			// equal() and equalGreat() calls below search on that index.
			daily	= Masic.opens("daily"+yymm+"@cunderwrite"); 				daily.start(2);
			refuse	= Masic.opens("refuse@cunderwrite");		 				refuse.start(2);
			nb		= Masic.opens("nbapplication@cbranch"); 					nb.start(3);
			unwPay	= Masic.opens("unwtopay@accountbranch"); 					unwPay.start(1);
			unwAcc	= Masic.opens("unwtoacc@accountbranch"); 					unwAcc.start(1);

			System.out.println("==================== "+yymm+"====================");
			System.out.println("==================== "+daily1+"====================");
			
			// equal() positions on the first record for the key and the loop runs while policyDate
			// still equals it, so only that date's block is read.
			for (boolean bool = daily.equal(daily1); bool && (daily.get("policyDate")).compareTo(daily1)==0; bool = daily.next())
			{
				String overPrem = "0";
					   
				System.out.println(" ========== daily ========== ");
				System.out.println(" > > > > > "+count);
				count = count + 1;
				
					// only non-ADC branches whose premium changed up or down
					if (!Branch.isADC(daily.get("branch")) && 
						(daily.get("difPrem").charAt(0)=='+' ||
						 daily.get("difPrem").charAt(0)=='-'))
					{
						// Columns: branch, date, policyNo, empty reference, insured name, premium
						// change without its sign, accounted over-premium, and the difference; 5
						// to 7 stay null when the policy has no nbapplication record.
						String[] dailyRow = new String[8];
						String policyNo = daily.get("policyNo");
						dailyRow[0] = daily.get("branch");
						dailyRow[1] = daily.get("policyDate");
						dailyRow[2] = policyNo;
						dailyRow[3] = "";
						dailyRow[4] = daily.get("insuredName");
						
						System.out.println("policyNo : "+daily.get("policyNo"));
						
						String difPrem = daily.get("difPrem");
						
						System.out.println("difPrem : "+daily.get("difPrem"));

						if (nb.equal(policyNo))
						{
							String tempPolicyNo = nb.get("tempPolicyNo");
							
							// Sums overPremium over the unwtopay records for the temporary policy
							// number whose accountFlag is "Y", starting at the first key not below
							// it and stopping at the first different one; flagged values "100" and
							// "50" give "150".
							for (boolean bool2 = unwPay.equalGreat(tempPolicyNo);bool2 && (unwPay.get("tempPolicy")).compareTo(tempPolicyNo)==0;bool2 = unwPay.next())
							{
								if ((unwPay.get("accountFlag")).compareTo("Y")==0)
								{
									overPrem = M.addnum(overPrem, unwPay.get("overPremium"));
									System.out.println("overPrem >>>>> "+overPrem);
								}//end if
							}//end for
							dailyRow[5] = difPrem.substring(1);
							dailyRow[6] = overPrem;
							dailyRow[7] = calPremium(difPrem.substring(1),overPrem);
						}//end if
				
					
				rows.add(dailyRow);
			}//end if
			System.out.println("-------------------------------------------------------------");
		}// end for
		// Refusals are matched on cancelDate against the whole argument string, not its split
		// parts, and the shared count keeps running from the daily loop.
		for (boolean bool = refuse.equal(yyyymm);bool && (refuse.get("cancelDate")).compareTo(yyyymm)==0;bool = refuse.next())
		{
			System.out.println(" ========= refuse ========= ");
			System.out.println(" > > > > > "+count);
			count = count + 1;
			// Refusal rows put the reference number at index 3 and leave the name empty; each is
			// added even when unwtoacc has no record, leaving 5 to 7 null.
			String [] refuseRow = new String[8];
					  refuseRow[0] = refuse.get("branchCode");
					  refuseRow[1] = refuse.get("cancelDate");
					  refuseRow[2] = refuse.get("tempPolicyNo");
					  refuseRow[3] = refuse.get("referenceNo");
					  refuseRow[4] = "";
					  
			String totalPrem = refuse.get("totalPremium");
			String tempPolicyNo = refuse.get("tempPolicyNo");
			
			System.out.println("tempPo : "+refuse.get("tempPolicyNo"));
			if (unwAcc.equal(tempPolicyNo))
			{
				String ttPrem = unwAcc.get("totalPremium");
				
				System.out.println("totalPrem : "+refuse.get("totalPremium"));
				System.out.println("ttPrem : "+unwAcc.get("totalPremium"));
				
				refuseRow[5] = totalPrem;
				refuseRow[6] = ttPrem;
				refuseRow[7] = calPremium(totalPrem,ttPrem);
			}//end if
			System.out.println("-------------------------------------------------------------");
			rows.add(refuseRow);									 
		}//end for
		}catch (Exception e)
		{
			System.out.println("Error : "+e.getMessage());        
		}
	}
	/**
	 * Returns M.subnum with the account figure first and the file figure second, after printing
	 * both; the initial "0" is always replaced.
	 */
	public String calPremium(String file,String account)
	{	
		System.out.println(" ========== calPremium ==========");
		String result = "0";
		System.out.println("File : : : "+file);
		System.out.println("Account : : : "+account);
			result = M.subnum(account,file);
			
			System.out.println("diffirent : "+result);
		return result;
	}
}
