/*
 * Command-line job that scans the daily file named from args[0] for region 898. For each M-type
 * policy with a TLP plan, it deletes the bankunderwrt record keyed by that policy's application
 * number and prints the result of the delete.
 */
package rte.bl.underwrite.urte;

import manit.Masic;
import manit.Mrecord;

import utility.underwrite.BankAssure;

class ClearTCRB {
    public static void main(String[] args) {
		try{
			Mrecord file = Masic.opens("daily"+args[0]+"@cunderwrite"); 
			Mrecord bankFile = Masic.opens("bankunderwrt@adc");
			bankFile.start(1);
			boolean r = file.great("898");

			while(r && file.get("regionCode").compareTo("898")==0 ){
				if((file.get("policyType").charAt(0)=='M')&&BankAssure.isTLPProduct(file.get("planCode"))){
					if(bankFile.equal(file.get("applicationNo"))){
						boolean bl =bankFile.delete();
						
						System.out.println("Delete : "+file.get("yymm")+":"+file.get("applicationNo")+":"+file.get("policyNo")+":"+bl);
					}
				}
				
				
				r = file.next();
			}
			file.close();
			
		}catch (Exception e){
				// Any failure stops the scan, and only the exception message is printed.
				System.out.println("Er = "+e.getMessage());
		}
		
	}


}
