/*
 * Rewrites the agent of every dmmaster record as its characters 1–3, then "00", then characters
 * 4–6, e.g. "A123456" becomes "12300456".
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

public class UpdateAgentDMApp {
   public static void main(String[] args) {
     new UpdateAgentDMApp();	
   }
   
	UpdateAgentDMApp (){
		Mrecord mt  = Masic.opens("dmmaster@cunderwrite");
              
		for(boolean i = mt.first();i;i=mt.next()){
			System.out.println(mt.get("policyNo"));
			mt.set("agent",mt.get("agent").substring(1,4)+"00"+mt.get("agent").substring(4,7));
			mt.update();	
		}
	}

}
