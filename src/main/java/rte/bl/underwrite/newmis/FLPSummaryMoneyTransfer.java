/*
 * Collects, for one cancellation date, the refused unit-linked policies together with their refund
 * and bank account details. Call openFile before searchData and closeFile afterwards, because
 * openFile opens the four record files that the search shares. searchData scans refuse records for
 * the date. For each one it follows the policy number into postconcludefreelook, then
 * policy_account, then customer_account, filling more of an eight-column row at each step.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.ArrayList;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class FLPSummaryMoneyTransfer{
	Mrecord ref, pcc, pol, cus;
	
	public void openFile()throws Exception{
		ref=CFile.opens("refuse@cunderwrite");
		pcc=CFile.opens("postconcludefreelook@cunderwrite");
		pol=CFile.opens("policy_account@unitlink");
		cus=CFile.opens("customer_account@unitlink");
	}
	
	public void closeFile()throws Exception{
		ref.close();
		pcc.close();
		pol.close();
		cus.close();
	}
	
	public ArrayList<String[]> searchData(String date)throws Exception{
		ArrayList<String[]> list=new ArrayList<String[]>();
		ref.start(2);
		// The scan begins at the first key at or after date and stops at the first record whose
		// cancelDate differs. The inner loops reuse more, which ref.next() reassigns before the
		// outer test.
		for(boolean more=ref.equalGreat(date); more && ref.get("cancelDate").equals(date); more=ref.next()){
			if(PlanType.isULIP(ref.get("planCode"))){
				String[] data={"-","-","-","-","-","-","-","-"};
				// Only records with status # produce a row, and each produces exactly one, with -
				// in every column not yet found.
				if(ref.get("status").equals("#")){
					String policyNO=ref.get("referenceNo").trim();
					data=new String[]{ref.get("branchCode"), policyNO, DMUtility.preNameFormat(ref.get("preName"))+ref.get("firstName").trim()+" "+ref.get("lastName").trim(), "-", "-", "-", "-", "-"};
					// Each deeper match rebuilds the row with one more source filled in; when
					// several postconcludefreelook or customer_account records match, the last one
					// read wins.
					for(more=pcc.equalGreat(policyNO); more && pcc.get("policyNo").equals(policyNO); more=pcc.next()){
						data=new String[]{ref.get("branchCode"), policyNO, DMUtility.preNameFormat(ref.get("preName"))+ref.get("firstName").trim()+" "+ref.get("lastName").trim(), pcc.get("returnAmount"),"-", "-", "-", "-"};
						// The policy_account key is the policy number with 01 appended; for
						// example, 1234567 looks up 123456701.
						if(pol.equal(pcc.get("policyNo")+"01")){
							data=new String[]{ref.get("branchCode"), policyNO, DMUtility.preNameFormat(ref.get("preName"))+ref.get("firstName").trim()+" "+ref.get("lastName").trim(), pcc.get("returnAmount"),pol.get("accountID"), "-", "-", "-"};
							for(more=cus.equalGreat(pol.get("accountID")); more && cus.get("accountID").equals(pol.get("accountID")) ; more=cus.next()){
								data=new String[]{ref.get("branchCode"), policyNO, DMUtility.preNameFormat(ref.get("preName"))+ref.get("firstName").trim()+" "+ref.get("lastName").trim(), pcc.get("returnAmount"),pol.get("accountID"), cus.get("accountName"),cus.get("bankCode"),cus.get("bankBranchName")};						
							}
						}
					}
					list.add(data);
				}
			}
		}
		return list;
	}
}
