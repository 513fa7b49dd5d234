/*
 * Walks ordmast on index 2 for branch "994" and recomputes each due date with Insure.nextDueDate
 * from mode, effectiveDate and payPeriod. A record is updated and printed only when the new date
 * differs from the stored dueDate.
 */
import insure.Insure;

import manit.Masic;
import manit.Mrecord;

class UpdDuedate{
	public static void main(String[] args) {
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		ordmast.start(2);
		for(boolean b=ordmast.great("994");b&&ordmast.get("branch").compareTo("994")==0;b=ordmast.next()){
			String due = Insure.nextDueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),ordmast.get("payPeriod"));
			if(due.compareTo(ordmast.get("dueDate"))!=0){
				ordmast.set("dueDate",due);	
				ordmast.update();
				System.out.println("pol = "+ordmast.get("policyNo")+" "+ordmast.get("payPeriod")+" "
				  +ordmast.get("payDate")+" "+ordmast.get("dueDate")+" "+due);			
			}
		}
	}
	
}
