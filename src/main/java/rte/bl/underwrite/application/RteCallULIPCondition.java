/*
 * Runs ULIPCondition for one application and returns its auto-underwrite and auto-approve outcomes
 * with their error lists, logging each error along the way.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import rte.CheckParam;
import rte.MrteUsr;

import utility.support.DateInfo;
import utility.underwrite.ULIPCondition;

public class RteCallULIPCondition extends  MrteUsr {
	/**
	 * The parameter is checked by CheckParam.checkObjectArray with a count of 4.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj,4);	
	}

	public Object  result(Object obj) throws Exception {
    	// Expected order: yymm, application number, a Boolean autoChk, and an error message
    	// string.
    	Object[] os = (Object[])obj;
    	String yymm = (String)os[0];
    	String applicationNo = (String)os[1];
    	boolean autoChk = ((Boolean)os[2]).booleanValue();
    	String errMsg = (String)os[3];
    	System.out.println(">>>>call ULIPCondition yymm = "+yymm+", applicationNo = "+applicationNo+", autoChk = "+autoChk+", errMsg = "+errMsg);
    	ULIPCondition condition = new ULIPCondition(yymm,applicationNo,autoChk,errMsg);
    	// sendHQ is read only for the log line and is not returned.
    	boolean autoUnw = condition.autoUnw;
    	boolean autoApp = condition.autoApp;
    	boolean sendHQ = condition.sendHQ;
    	Vector vUnw = condition.vUnw;
    	Vector vApp = condition.vApp;
    	System.out.println("autoUnw = "+autoUnw+", autoApp = "+autoApp+", sendHQ = "+sendHQ+", vUnw = "+vUnw.size()+", vApp = "+vApp.size());
    	for(int i=0;i<vUnw.size();i++){
    		String error = (String)vUnw.elementAt(i);
    		System.out.println("*-*-*-*-Error auto underwrite = "+error);
    	}
    	for(int i=0;i<vApp.size();i++){
    		String error = (String)vApp.elementAt(i);
    		System.out.println("*-*-*-*-Error auto approve = "+error);
    	}
    	// Result order is {autoUnw, vUnw, autoApp, vApp}, which main reads by index.
    	return new Object []{autoUnw,vUnw,autoApp,vApp};		
	}
	
	public static void main(String agrs[]){
		try{
			System.out.println("====>>START "+DateInfo.sysTime(6));
			// Takes yymm and the application number from the first two program arguments, with
			// autoChk true and an empty message. Fewer arguments throw
			// ArrayIndexOutOfBoundsException, which the catch prints.
			Object[] os = (Object[]) new RteCallULIPCondition().result(new Object[]{agrs[0],agrs[1],true,""});

			Vector vUnw = (Vector) os[1];
			Vector vApp = (Vector) os[3];

			System.out.println("========================================");
			System.out.println("*-*-autoUnw = "+((Boolean)os[0]).booleanValue()+", size = "+vUnw.size());
	    	for(int i=0;i<vUnw.size();i++){
	    		String error = (String)vUnw.elementAt(i);
	    		System.out.println("*-*-*-*-Error auto underwrite = "+error);
	    	}
			
	    	System.out.println("========================================");
			System.out.println("*-*-autoApp = "+((Boolean)os[2]).booleanValue()+", size = "+vApp.size());
	    	for(int i=0;i<vApp.size();i++){
	    		String error = (String)vApp.elementAt(i);
	    		System.out.println("*-*-*-*-Error auto approve = "+error);
	    	}
			
	    	System.out.println("====>>END "+DateInfo.sysTime(6));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
