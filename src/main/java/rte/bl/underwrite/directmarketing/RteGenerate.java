/*
 * Looks up a channel record by the given ID and returns its channelID joined with its referenceNo,
 * or an empty string when no record is found. main runs this with the first command-line argument
 * and prints the status.
 */
package rte.bl.underwrite.directmarketing;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteGenerate extends MrteUsr {
	/**
	 * Only a String passes, which is the type result casts the parameter to.
	 */
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public static void main(String[] args) {
		RteGenerate rte = new RteGenerate();
		Result res = rte.execute(UserInfo.getInstance(), args[0]);
		System.out.println("-- status = " + res.status());
	}

	public Object result(Object param) throws Exception {
		String channel = (String) param;
		System.out.println("channel="+channel);
		
		String gen = "";
		
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		Record cf= cunCenter.getMovie_channelRecordByChannelID(user, channel);
	    
	    if(cf!=null){
	   	  gen= cf.get("channelID")+cf.get("referenceNo");
	   	  System.out.println("gen="+gen);
	   	  
	    }
		System.out.println("-- gen = " + gen);
		return gen;
	}

}
