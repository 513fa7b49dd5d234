/*
 * Copies every record of old_temprppayment@dmapp into a freshly built temprppayment@dmapp,
 * carrying the same payment fields across. The old reserve value moves into payBy and reserve is
 * left blank. sysDate defaults to payDate, but is replaced by the sysDate of the orctrl@receipt
 * record whose key is policyNo + payPeriod + rpNo when such a record exists. Each insert prints OK
 * or Fail with its policy and period. The whole run happens inside the constructor, which main
 * simply calls.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReformatTempRpno {

	ReformatTempRpno(){
		int returnSt = 1;                           
		Mrecord		orctrl=null;
		Mrecord nTemp = null;
		Mrecord oldRec = null;
		boolean st;
		
		
		try{
			// The new file is built before it is opened, so the loop below inserts into it from
			// the start.
			CFile.build("temprppayment@dmapp");
			nTemp = CFile.opens("temprppayment@dmapp");
			
			orctrl		= Masic.opens("orctrl@receipt");  
			orctrl.start(1);

		
			
			
			// Each old record yields exactly one insert attempt, in the order first()/next()
			// returns them.
			oldRec = Masic.opens("old_temprppayment@dmapp");
			for (st = oldRec.first(); st; st = oldRec.next()) {
				nTemp.set("policyNo",oldRec.get("policyNo"));
				nTemp.set("payPeriod",oldRec.get("payPeriod"));
				nTemp.set("rpNo", oldRec.get("rpNo"));
				nTemp.set("effectiveDate",oldRec.get("effectiveDate"));
				nTemp.set("dueDate",oldRec.get("dueDate"));
				nTemp.set("mode", oldRec.get("mode"));
				nTemp.set("premium", oldRec.get("premium"));
				nTemp.set("payDate", oldRec.get("payDate"));
				nTemp.set("addrType", oldRec.get("addrType"));
				// The old reserve value lands in payBy, and reserve itself is blanked further
				// down, so the copy relocates that field.
				nTemp.set("payBy",oldRec.get("reserve"));
				// payDate is the fallback sysDate, kept when orctrl has no matching record.
				nTemp.set("sysDate",oldRec.get("payDate")); 
				// The lookup key is the three fields joined with no separator, e.g. policyNo
				// "12345678", payPeriod "0102" and rpNo "001" give "123456780102001"; only an
				// exact match overrides sysDate.
				if((orctrl.equal(nTemp.get("policyNo")+
						oldRec.get("payPeriod")+nTemp.get("rpNo")))) {
					nTemp.set("sysDate", orctrl.get("sysDate"));
				} 
				nTemp.set("reserve", "");
	         	
				// A failed insert is only printed; the loop carries on with the next old record.
				if(!nTemp.insert()){
	        		System.out.println("---------insert Fail--:"+
	        				nTemp.get("policyNo")+" "+nTemp.get("payPeriod"));
	        	} else {
	        		System.out.println("---------insert OK--:"+
	        				nTemp.get("policyNo")+" "+nTemp.get("payPeriod"));
	        	}
			}//end for
 
		}catch(Exception e){
			// Any exception ends the copy at that record; rows inserted before it stay in the new
			// file.
			System.out.println("Market:--"+e.getMessage());
		}
	} 
	
	public static void main(String[] args) {    
		new ReformatTempRpno();
	}
 
}
