/*
 * Converts the input Vector with DataFromRMI_CL and, when that yields anything, writes application
 * history from its last element. result expects an Object array of period, application number and
 * Vector.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.InsertHistory;

public class ReviewAndWaitApp_CL extends Mrte {
	public boolean paramOK(Object prm){
		return CheckParam.checkObjectArray(prm,3);
	}
	
	public Object result(Object prm) throws Exception{
		Object[] prms = (Object[])prm;
		reviewAndWaitApp_CL((String) prms[0], (String) prms[1], (Vector) prms[2]);
		return null;
	}
	
	public void reviewAndWaitApp_CL(String yymm, String applicationNo, Vector externalVector) throws Exception {
		System.out.println("after fix case");
		DataFromRMI_CL dfr=new DataFromRMI_CL();
		Vector forDisplay= (Vector) dfr.result(externalVector);	
		System.out.println("forDisplay in Review = "+forDisplay.size());
		System.out.println("forDisplay");
		if(!forDisplay.isEmpty()){
			// Only the last element is passed to history; an empty result writes nothing.
			new InsertHistory().result(new Object[]{yymm,applicationNo,(Vector)forDisplay.lastElement()});
		}
		System.out.println("insert application history");
	}
}
