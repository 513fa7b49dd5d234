/*
 * Takes the data gathered by DataFromRMI, queues the application for processing unless it is a
 * smart-app or TL Pro Plus ULIP case, and records history. result expects an Object array of
 * period, application number and an input Vector.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.application.InsertHistory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.queue.InsertQueueProcess;

import utility.underwrite.SMC;
import utility.underwrite.UNW;

public class ReviewAndWaitApp extends MrteUsr {
	public boolean paramOK(Object prm){
		return CheckParam.checkObjectArray(prm,3);
	}
	
	@Override
	public Object result(Object prm) throws Exception{
		Object[] prms = (Object[])prm;
		reviewAndWaitApp((String) prms[0], (String) prms[1], (Vector) prms[2]);
		return null;
	}
	
	public void reviewAndWaitApp(String yymm, String applicationNo, Vector externalVector) throws Exception {
		System.out.println("after fix case");
		DataFromRMI dfr=new DataFromRMI();
		Vector result= (Vector) dfr.result(externalVector);
		System.out.println("__ DataRMI Result : "+result.size());
		for(int i=0;i<result.size();i++){
			Object o = result.get(i);
			if(o==null){
				System.out.println("_____"+i+" null");
			}else{
				System.out.println("_____"+i+" "+o.getClass().getName());
			}
		}
		boolean isSmartApp = SMC.isSmartApp(applicationNo);
		System.out.println("ReviewAndWaitApp - "+isSmartApp);
		System.out.println("ReviewAndWaitApp -- "+yymm+"  "+applicationNo);
		
		boolean isTL = UNW.isTLProPlusULIPByApplicationNo(yymm, applicationNo);	   
	    System.out.println("ReviewAndWaitApp --- "+isTL);
		// For queued cases, an empty Vector is appended to the data when the application already
		// has a record in the underwrite center. The data is then handed to InsertQueueProcess
		// under an update-by code of six '0' characters.
		if(!isSmartApp&&!isTL){
			String updateBy=M.clears('0', 6);
			InsertQueueProcess iqp=new InsertQueueProcess();
			Object record = new CunderwriteCenter().getApplnYYMMRecordByApplicationNo(user,yymm,applicationNo);
			if(record!=null) result.add(new Vector());
			iqp.result(new Object[]{yymm,applicationNo,updateBy,result});
		}
		if(!result.isEmpty()) {
			// History needs element 9 of the data, so a non-empty result must hold at least ten
			// elements.
			Vector deliverVec=(Vector) result.get(9);
			new InsertHistory().result(new Object[]{yymm,applicationNo,deliverVec});
		} 
	}
}
