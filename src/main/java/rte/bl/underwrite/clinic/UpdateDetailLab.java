/*
 * Applies comma-separated lab results to the detail-lab records of one lab number and always
 * returns TRUE. The parameter is a String[] of the lab number and an apostrophe-separated list of
 * entries. Each record with that labNo is paired by position with an entry: record a with entry a.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class UpdateDetailLab extends Mrte {
	
		Mrecord dLab;	
		public UpdateDetailLab() {
		}
		public boolean paramOK(Object param) {
			return CheckParam.checkStringArray(param,2);
		}
		public Object result(Object param) throws Exception {
	
			System.out.println("========================  UPDATE DETAIL LAB =====================");
			int a = 0;
			String[] str = (String[])param;
					
			dLab = Masic.opens("clinic_detaillab@cunderwrite");
			
			System.out.println("str[0] = "+str[0]);
			System.out.println("str[1] = "+str[1]);
			if(dLab.equalGreat(str[0])) {
				
				String[] lab = str[1].split("'");
				System.out.println("-------------------START--------------------");
				boolean res = dLab.equalGreat(str[0]);
				// There must be at least as many entries as records for the lab number, and each
				// entry needs nine fields, from list code and labDate to diagnosis.
				while(res && dLab.get("labNo").equals(str[0])) {
					System.out.println("lab["+a+"] = "+lab[a]);
					String[] detail = lab[a].split(",");
					System.out.println("detail["+a+"] = "+java.util.Arrays.toString(detail));
					// A record is rewritten when either its date or its list code matches the
					// paired entry.
					if(dLab.get("labDate").equals(detail[1]) || dLab.get("list").trim().equals(detail[0])){
						dLab.set("result",detail[2]);
						dLab.set("labPlus",detail[3]);
						dLab.set("KSC",detail[4]);
						dLab.set("MERIE",detail[5]);
						dLab.set("BRIA",detail[6]);
						dLab.set("cancel", detail[7]);
						dLab.set("diagnosis",detail[8]);
						
						dLab.update();
								
					}
					
					System.out.println(	"---------------------------------------");
					
					a++;	
					res = dLab.next();
				}	
			}
			
				return new Boolean(true);
		}
}
