/*
 * Builds a list of service descriptions for a registration number and returns it as a Vector with
 * status 0, or with status 2 when the list is empty. Entries come first from the service-document
 * file, where each numeric typeOfService code from 1 to 11 maps to a fixed text. Entries then come
 * from the service-message file, where types "12" and "13" contribute stored free-text messages.
 * Both files are opened in execute and held in fields that getServiceMessage reads, so it must run
 * after execute has opened them.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetServiceMessage implements Task{

	Mrecord dpservdoc;
	Mrecord dpsvmsg;
	/**
	 * Each call replaces this field with a fresh Vector, so entries from an earlier call are not
	 * carried over.
	 */
	Vector info = new Vector();
	public Result execute(Object obj) {
		System.out.println(" =======  RteGetServiceMessage  ========");
		// The parameter must be a single String holding the register number; anything else returns
		// status -1.
		if(!(obj instanceof String)){
			return new Result(M.stou("Parameter must be Array of String "),-1);
		}
		String parm = (String)obj;
		try{
			dpservdoc = CFile.opens("duppolicyservicedoc@unwduplicatedpolicy");
			dpsvmsg = CFile.opens("duppolicysvmessage@unwduplicatedpolicy");
			info =  getServiceMessage(parm);  
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		if(info.size() != 0){return new Result(info ,0);} 
		else{return new Result("not found " ,2);}
	}
	
	public Vector getServiceMessage(String regno) throws Exception {
		Vector inf = new Vector();
		// great positions the cursor at the first key at or beyond regno, and the loop stops once
		// registerNo differs, so only this registration's rows are read, in key order.
		boolean found = dpservdoc.great(regno);
		while(found && regno.compareTo(dpservdoc.get("registerNo"))==0){
			// M.ctoi turns the code text into an int; codes outside 1 to 11 add nothing.
			switch(M.ctoi(dpservdoc.get("typeOfService"))){
				case 1 :
					inf.addElement(M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00aa\u00d7\u00e8\u00cd-\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb."));
					break;
				case 2 :
					inf.addElement(M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00c7\u00d4\u00b8\u00d5\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
					break;
				case 3 :
					inf.addElement(M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00c5\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec"));
					break;
				case 4 :
					inf.addElement(M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e3\u00aa\u00e9\u00e0\u00a7\u00d4\u00b9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
					break;
				case 5 :
					inf.addElement(M.stou("\u00bb\u00d4\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5\u00a2\u00c2\u00d2\u00c2\u00e0\u00c7\u00c5\u00d2"));
					break;
				case 6 :
					inf.addElement(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00cd\u00d2\u00c2\u00d8"));
					break;
				case 7 :
					inf.addElement(M.stou("\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8\u00ca\u00d1\u00ad\u00ad\u00d2\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1"));
					break;
				case 8 :
					inf.addElement(M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00c5\u00d2\u00c2\u00c1\u00d7\u00cd\u00aa\u00d7\u00e8\u00cd"));
					break;
				case 9 :
					inf.addElement(M.stou("\u00e0\u00a7\u00d4\u00b9\u00a1\u00d9\u00e9"));
					break;
				case 10:
					inf.addElement(M.stou("\u00a2\u00cd\u00e1\u00a1\u00e9\u00e4\u00a2\u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00e3\u00cb\u00c1\u00e8"));
					break;
				case 11:
					inf.addElement(M.stou("\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8\u00ca\u00d1\u00ad\u00ad\u00d2"));
					break;
			} 
			
			found = dpservdoc.next();
		}

		// Messages are appended after all service-document entries, so the fixed texts come before
		// the free-text messages in the result.
		found = dpsvmsg.great(regno);
		while(found && regno.compareTo(dpsvmsg.get("registerNo"))==0){
			if("12".compareTo(dpsvmsg.get("typeOfService"))==0){
				// Type "12" messages get a fixed prefix, type "13" messages are added as stored,
				// and all other types are skipped.
				inf.addElement(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1") + dpsvmsg.get("message"));
			}else if("13".compareTo(dpsvmsg.get("typeOfService"))==0){
				inf.addElement(dpsvmsg.get("message"));
			}
			found = dpsvmsg.next();
		}
		return  inf ;
	}
}
