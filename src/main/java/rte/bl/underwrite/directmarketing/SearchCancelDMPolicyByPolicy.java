/*
 * Looks up one policy number and reports its direct-marketing cancellation record, or a "nocancel"
 * row when the policy exists without one. The ordinary master is checked first and the individual
 * master only if that check fails. In both cases the cancel file is probed by policy number. The
 * result holds a single Vector of raw record bytes, with code 1 when found and 0 with a message
 * when the policy is in neither master.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rcanceldmpolicy;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class SearchCancelDMPolicyByPolicy implements Task{
	
	/**
	 * All three files are opened in execute and must be open before searchByCancelPolicy runs;
	 * info accumulates across calls on the same instance.
	 */
	Mrecord cancelPol, ordmast ,indmast;
	String channel = "";
	Vector info = new Vector();
	
	public Result execute(Object Obj){
		// Unlike the monthly search, this task takes a single policy number, not an array.
		if(!(Obj instanceof String))
			return new Result(M.stou("Parameter must be String "),-1);		
		
		String data = (String)Obj;
		try{
			System.out.println(" =========== SearchCancelDMPolicyBy ================== ");
			cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
		    ordmast = CFile.opens("ordmast@mstpolicy");
		    indmast = CFile.opens("indmast@mstpolicy");
			System.out.println("can opens File canceldmpolicy");
			
	
			searchByCancelPolicy(data);
			
			System.out.println(" ==================================================== ");
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		if(info.size()==0)
			return new Result(M.stou("ไม่พบข้อมูลที่ยกเลิก !!"),0);
		return new Result(info,1);
	}//--------------------
	
	private void searchByCancelPolicy(String policy)throws Exception{
			Vector canPol = new Vector();
			TempFile canTemp = new TempFile(new Rcanceldmpolicy());
			canTemp.setNoOfKey(1);
			canTemp.setKey(0, new String[] { "cancelDate" });
			
			// Key 0 is the index that the later equal(policy) probes use.
			cancelPol.start(0);
			// Search OD Master
			if(ordmast.equal(policy)){
				if(cancelPol.equal(policy)){
						canTemp.set("policyNo",cancelPol.get("policyNo"));
						canTemp.set("insName",cancelPol.get("insName"));
						canTemp.set("issuedDate",cancelPol.get("issuedDate"));					
						canTemp.set("cancelDate",cancelPol.get("cancelDate"));
						canTemp.set("planCode",cancelPol.get("planCode"));
						canTemp.set("planType",cancelPol.get("planType"));
						canTemp.set("channelCode",cancelPol.get("channelCode"));
						canTemp.set("cancelStatus",cancelPol.get("cancelStatus"));
						canTemp.set("paymentMode",cancelPol.get("paymentMode"));
						canTemp.set("remark",cancelPol.get("remark"));
						canTemp.set("transDate",cancelPol.get("transDate"));
						canTemp.set("reserve",cancelPol.get("reserve"));
						
						Record rr = canTemp.tempRecord();
						byte[] buffer = rr.getBytes();
						canPol.addElement(buffer);
											
				}else{	// search ord
						//get insured name
						String insName="";
						Vector vname = DMUtility.getMasterNameVector(ordmast.get("policyNo"));
						// An empty name vector leaves the name blank.
						if(vname.size() != 0) insName = (String)vname.elementAt(0)+(String)vname.elementAt(1)+" "+(String)vname.elementAt(2);
						
						
						canTemp.set("policyNo",ordmast.get("policyNo"));
						canTemp.set("insName",insName);
						// issuedDate becomes eight '0' characters, since the master gives no issue
						// date here.
						canTemp.set("issuedDate",M.clears('0',8));
						canTemp.set("remark","nocancel");
						Record rr = canTemp.tempRecord();
						byte[] buffer = rr.getBytes();
						canPol.addElement(buffer);
				}
				
			}else if(indmast.equal(policy)){
							if(cancelPol.equal(policy)){
						canTemp.set("policyNo",cancelPol.get("policyNo"));
						canTemp.set("insName",cancelPol.get("insName"));
						canTemp.set("issuedDate",cancelPol.get("issuedDate"));					
						canTemp.set("cancelDate",cancelPol.get("cancelDate"));
						canTemp.set("planCode",cancelPol.get("planCode"));
						canTemp.set("planType",cancelPol.get("planType"));
						canTemp.set("channelCode",cancelPol.get("channelCode"));
						canTemp.set("cancelStatus",cancelPol.get("cancelStatus"));
						canTemp.set("paymentMode",cancelPol.get("paymentMode"));
						canTemp.set("remark",cancelPol.get("remark"));
						canTemp.set("transDate",cancelPol.get("transDate"));
						canTemp.set("reserve",cancelPol.get("reserve"));
						
						Record rr = canTemp.tempRecord();
						byte[] buffer = rr.getBytes();
						canPol.addElement(buffer);
											
				}else{	// search ind
						//get insured name
						String insName="";
						Vector vname = DMUtility.getMasterNameVector(indmast.get("policyNo"));
						if(vname.size() != 0) insName = (String)vname.elementAt(0)+(String)vname.elementAt(1)+" "+(String)vname.elementAt(2);
						
						
						canTemp.set("policyNo",indmast.get("policyNo"));
						canTemp.set("insName",insName);
						canTemp.set("issuedDate",M.clears('0',8));
						canTemp.set("remark","nocancel");
						Record rr = canTemp.tempRecord();
						byte[] buffer = rr.getBytes();
						canPol.addElement(buffer);
				}
			}
			// END SEARCH
			System.out.println("canTemp = "+canPol.size());
			
			// A policy in neither master leaves canPol empty, and execute then returns code 0 with
			// its message.
			if ((canPol.size()!=0)) {
				System.out.println(" befor insert()");			
				info.addElement(canPol);
				System.out.println("info.size() = "+info.size());	
			}			
	}
}
