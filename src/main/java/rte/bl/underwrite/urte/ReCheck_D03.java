/*
 * Batch job that scans the daily table named by args[0]. For each non-R policy whose plan code
 * contains "WX" and which has a rider row keyed by its policy number plus "D03", it runs
 * ToReinsurance for the row's yymm and applicationNo and then moves the policy's row from the
 * monthly nbtrans table into nbtrans201412. The process exits with 0 on success or 2 on any
 * exception.
 */
package rte.bl.underwrite.urte;

import insure.Insure;

import manit.Masic;
import manit.Mrecord;

class ReCheck_D03 {
	public static void main(String[] args){
		try{
			Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
			
			Mrecord rider = Masic.opens("rider@mstpolicy");
			
			// The table suffix is characters 4 and 5 of args[0], so "123456" opens nbtrans201456;
			// an argument shorter than six characters throws and exits with 2.
			Mrecord nbTrans = Masic.opens("nbtrans2014"+args[0].substring(4,6)+"@cunderwrite");
			nbTrans.start(1);		
			
			Mrecord nbTrans201412 = Masic.opens("nbtrans201412@cunderwrite");			
			
			for(boolean x = daily.first(); x;x=daily.next()){
				
				if(daily.get("policyType").charAt(0) != 'R'){
					if(daily.get("planCode").indexOf("WX") >= 0){
						if(daily.get("policyNo").compareTo("22523389")!=0){			
							if(rider.equal(daily.get("policyNo")+"D03")){
								System.out.println("A - "+daily.get("policyNo")+" "+daily.get("planCode")+" "+ daily.get("otherPremium"));
								if(Insure.canReinsure(daily.get("planCode"))){
									new ToReinsurance().result(new String[]{daily.get("yymm"),daily.get("applicationNo")});
									if(nbTrans.equal(daily.get("policyNo"))){
										// When args[0] equals "255712", the move is skipped;
										// otherwise the copy is inserted before the delete, so a
										// failed insert leaves the row in place.
										if(args[0].compareTo("255712")!=0){
											nbTrans201412.insert(nbTrans.copy());
											nbTrans.delete();
										}
									}
								}
							}
						}
					}
				}
					
			}
			daily.close();
			System.exit(0);
		}catch(Exception ex){
			System.out.println("Error --> "+ex.getMessage());
			System.exit(2);
		}
	}
}
