/*
 * Lists the policies issued on one day. The argument's first six characters pick the month's daily
 * table, and the rest is the day, which is looked up in policyDate. Each policy on that day goes
 * to daycase1_<day>.txt when PlanType marks its plan as day case. Each of its rider rows whose
 * riderType is one of two fixed codes goes to daycase2_<day>.txt.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckDayCase {
	
	public static void main(String argv[])
	{
		ReadCheckDayCase rc = new ReadCheckDayCase(argv[0]);
	}
	
	String st = "";
	String ft = "";
	
	ReadCheckDayCase(String st){
		this.st = st;
		readData(this.st);
	}
	
	public void readData(String st)
	{
		
		try{
			System.out.println("st : "+st);
			String	yyyymm = st.substring(0,6);
			
			// With an eight-character argument this is the last two characters, which must equal
			// the stored policyDate exactly for the outer loop to run at all.
			String dd = st.substring(6);
			
			Mrecord rider = Masic.opens("rider@mstpolicy");
			Mrecord data = Masic.opens("daily"+yyyymm+"@cunderwrite");
			data.start(2);
			
			System.out.println("yyyymm : "+yyyymm);
			String policyNo = "";
			int i = 0;
			String sum = "0";
			String premium = "0";
			String totalPremium = "0";
			
			FileOutputStream file1 = new FileOutputStream("daycase1_"+dd+".txt");
			
			FileOutputStream file2 = new FileOutputStream("daycase2_"+dd+".txt");
			
			boolean chk = data.equalGreat(dd);
			while(chk && data.get("policyDate").compareTo(dd)==0){
				policyNo = data.get("policyNo");
				
				if(PlanType.isPlanDayCase(data.get("planCode"))){
					System.out.println("----------"+i +" "+dd+" "+data.get("planCode")+" "+data.get("policyNo"));
					file1.write(M.utos(policyNo+"\n"));
				}
				
				// chk is reused for the rider scan and then reset from data.next(), so the outer
				// loop does not depend on where the rider scan stopped.
				chk  = rider.equalGreat(policyNo);
				
				while(chk && rider.get("policyNo").compareTo(policyNo)==0){
					System.out.println(data.get("policyNo"));
					if(rider.get("riderType").trim().equals(M.stou("\u00c3\u00be"))||rider.get("riderType").trim().equals(M.stou("\u00ca\u00c31"))){
						
						System.out.println("++++++++++"+rider.get("policyNo")+" "+rider.get("riderType"));
						file2.write(M.utos(rider.get("policyNo")+"\n"));
					}
					chk = rider.next();
				}
				
				i++;
				chk = data.next();
			}
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
}
