/*
 * Updates detail-lab records of one lab number, passed as an Object[] of that number and a Vector
 * of String[] rows holding list code, labDate and seven result fields.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.TextUtility;

public class UpdateDetailLab2 extends Mrte {
	
	Mrecord dLab; 
	
	public UpdateDetailLab2() {
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}
	
	public Object result(Object param) throws Exception {
					
		boolean res1 = false;
		
		Object[] p = (Object[])param;
		String key = (String) p[0];
		Vector v = (Vector) p[1];
		
			dLab = Masic.opens("clinic_detaillab@cunderwrite");
						
				for(int a=0;a<v.size();a++){
					String[] str = (String[])v.elementAt(a);
					System.out.println("labDate="+str[1]);
					// The exact key is lab number, then list code filled to 30 characters by
					// TextUtility.fillString, then labDate; rows without such a record are
					// skipped.
					if(dLab.equal(key+TextUtility.fillString(str[0],30,false)+str[1])) {
						dLab.set("result",str[2]);
						dLab.set("labPlus",str[3]);
						dLab.set("KSC",str[4]);
						dLab.set("MERIE",str[5]);
						dLab.set("BRIA",str[6]);
						dLab.set("cancel", str[7]);
						dLab.set("diagnosis",str[8]);
						res1 = dLab.update();
						System.out.println("update ok");
						
					}
				}	
					
					// res1 holds the last matched update's result, so an empty Vector or no
					// matches returns FALSE.
					if(res1) {
						return new Boolean(true);
					}else{
						return new Boolean(false);
					}
	}
			
}
