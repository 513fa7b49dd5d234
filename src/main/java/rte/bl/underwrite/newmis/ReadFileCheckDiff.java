/*
 * Scans one month's daily table from the start day. For each policy whose policyDate is not after
 * the finish day, it looks up the branch application by policy number and walks that application's
 * nbrider rows by temporary policy number. When a rider passes RiderType.isSP2 and the daily
 * difPrem passes M.itis with '0', it fetches the sales structure from GetSaleStruct. It then
 * deletes the diffapprove record keyed by full policy date, codeL and policy number. Only the
 * finish date's day part is used, and only a header line is written to diff<yyyymm>.txt.
 */
package rte.bl.underwrite.newmis;

import insure.RiderType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.TempFile;

public class ReadFileCheckDiff {

	TempFile temp1;
	TempFile temp2;
	
	public static void main(String argv[])
	{
		ReadFileCheckDiff rf = new ReadFileCheckDiff(argv[0],argv[1]);
	}
	
	ReadFileCheckDiff(String st,String ft){
		readDate(st,ft);
	}
	
	Vector v = new Vector();
	
	public void readDate(String st,String ft){
		try{
			System.out.println(" --------- readDate ---------"+st+" : "+ft);
			
			String dd = st.substring(6);
			String yyyymm = st.substring(0,6);
			
			
			FileOutputStream file = new FileOutputStream("diff"+yyyymm+".txt");
			file.write(M.utos("policyNo:policyDate:DailydifPrem:diffPrem:diffComm"));
			// A CR and LF byte pair ends the header line.
			file.write(13);
			file.write(10);
			
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			daily.start(2);
			
			Mrecord nb = Masic.opens("nbapplication@cbranch");
			nb.start(3);
			
			Mrecord nbr = Masic.opens("nbrider@cbranch");
			
			Mrecord m = Masic.opens("diffapprove@cunderwrite");
			
			String policyNo = "";
			String tempNo = "";
			String key = "";
			
			
			boolean chk = daily.equalGreat(dd);
			
			while(chk){
				// Records after the finish day are skipped rather than ending the loop, so the
				// scan runs to the table's end.
				if(M.cmps(daily.get("policyDate"), ft.substring(6))<=0){
					policyNo = daily.get("policyNo");
					
					if(nb.equal(policyNo)){
						tempNo = nb.get("tempPolicyNo");
						System.out.println("policyNo ---- "+policyNo+" "+daily.get("policyDate"));
						// nbrider rows are found by tempPolicyNo, not policyNo, which is why the
						// application record is read first.
						boolean chkRider = nbr.equalGreat(tempNo);
						while(chkRider && nbr.get("tempPolicyNo").compareTo(tempNo)==0){
							
							if(RiderType.isSP2(nbr.get("contract"))){							
								if(M.itis(daily.get("difPrem"), '0')){
									
									// For a payDate "abcdefgh", substring(2,6) passes "cdef".
									String[][] sales = new GetSaleStruct().getSales(nb.get("payDate").substring(2, 6),nb.get("caseOwnerBranch"), nb.get("salesID"));
									
									// This prints the length of sales[5][0] only when the
									// lookup returned a value for it.
									if(sales!=null&&sales[5][0]!=null) System.out.println("codeL : "+sales[5][0].length());
									
									if(sales!=null&&sales[5][0]!=null&&sales[5][0].length()!=0)
									{
										// Characters 1 to 3 of the entry form codeL; an entry
										// shorter than four characters throws here, and the catch
										// ends the run.
										String codeL = sales[5][0].substring(1,4);
										String year = yyyymm+daily.get("policyDate");
										
										// With yyyymm "ABCDEF", policyDate "GH", codeL "XYZ" and
										// policyNo "P1" the key is "ABCDEFGHXYZP1".
										key = year+codeL+policyNo;
										
										System.out.println("KEY === "+key);
										
										if(m.equal(key)){
											System.out.println("DD -------- "+daily.get("policyNo")+" "+daily.get("policyDate"));
											m.delete();
										}
									}
								}
							}
							
							chkRider = nbr.next();
						}
						
					}
				}
				
				chk = daily.next();
			}
			
			
			
		}catch(Exception e){
			System.out.println("ERROR + "+e.getMessage());
		}
	}
}
