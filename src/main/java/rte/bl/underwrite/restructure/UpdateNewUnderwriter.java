/*
 * For each preunderwrt record, finds the restructure record keyed by inYYMM from its third
 * character followed by applicationNo. It then sets that record's newUnderwriter to the
 * preunderwrt employeeID and updates it in place.
 */
package rte.bl.underwrite.restructure;

import manit.Masic;
import manit.Mrecord;

public class UpdateNewUnderwriter{

	public static void main(String argv[]){
		try{
			new UpdateNewUnderwriter();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	public UpdateNewUnderwriter()throws Exception{
		Mrecord pre=Masic.opens("preunderwrt@cunderwrite");
		Mrecord restructure=Masic.opens("restructure@cunderwrite");
		if (pre.first()){
			do {
				// For inYYMM "255703" and applicationNo "A001", the key is "5703A001".
				if (restructure.equal(pre.get("inYYMM").substring(2)+pre.get("applicationNo"))){
					restructure.set("newUnderwriter",pre.get("employeeID"));
					restructure.update();
				}
			} while (pre.next());
		}
		pre.close();
	}
	
}
