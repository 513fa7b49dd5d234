/*
 * Collects a warning for each policy linked to an application that had a qualifying reinstatement
 * recently. It reads the history list for the application, keeps rows whose `infoType` starts with
 * 'O' and whose index does not end in 'N', and uses the first eight index characters as the policy
 * number. For each such policy it scans the post-underwriting jobs for job "16" whose
 * `receiveDate` is later than six months before the application's `sysDate` and whose `postStatus`
 * is "15", "25" or "05". Each qualifying policy contributes one message string to the returned
 * Vector.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class FindPostReinstate extends MrteUsr {

	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj,2);
	}

	@Override
	public Object result(Object obj) throws Exception{
		// Both `param[0]` and `param[1]` go straight to `selectByApplicationNo`, and `param[0]`
		// also selects the appln record below.
		String[] param = (String []) obj;
		Vector policy = new Vector ();

		SelectPostunderwrtCunderwrite underwrt = new SelectPostunderwrtCunderwrite();

		CunderwriteCenter cunderwrite = new CunderwriteCenter();

		SelectHisYYMMCunderwrite hisYYMM = new SelectHisYYMMCunderwrite();
		XTempList list = hisYYMM.selectByApplicationNo(param[0],param[1]);

		for(boolean fin = list.first();fin;fin = list.next()){
			if(list.get("infoType").charAt(0) == 'O'){
				if(!list.get("index").endsWith("N")){
					String policyNo = list.get("index").substring(0,8);
					XTempList utlist = underwrt.selectByPolicyNo(policyNo);
					for(boolean fun = utlist.first();fun;fun = utlist.next())
						if(utlist.get("jobNo").compareTo("16")==0) // reinstate job
						{
							String fdate;
							// The appln record is fetched by the history row's `applicationNo`,
							// not by `param[1]`; when it is null the job row is skipped.
							Record rec = cunderwrite.getApplnYYMMRecordByApplicationNo(user,param[0],list.get("applicationNo"));
							if(rec!=null){
								// `nextMonth` with -6 gives the cut-off six months before the
								// application's `sysDate`.
								fdate = DateInfo.nextMonth(rec.get("sysDate"),-6);

								System.out.println("in post -> "+rec.get("applicationNo")+" "+fdate+" "+rec.get("sysDate")+" "+utlist.get("postStatus")+" "+utlist.get("policyNo"));
								// `M.cmps > 0` keeps only receive dates strictly after the
								// cut-off, so a job received exactly on the cut-off is excluded.
								if(	M.cmps(utlist.get("receiveDate"),fdate) > 0){

									if(	(utlist.get("postStatus").compareTo("15")==0) || 
											(utlist.get("postStatus").compareTo("25")==0) ||
											(utlist.get("postStatus").compareTo("05")==0) ){
										String entry = M.stou("\u0e01\u0e18.")+policyNo+M.stou(" \u0e21\u0e35\u0e01\u0e32\u0e23\u0e15\u0e48\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e20\u0e32\u0e22\u0e43\u0e19 6 \u0e40\u0e14\u0e37\u0e2d\u0e19");
										// The `contains` check keeps one message per policy even
										// when several job-16 rows of that policy qualify.
										if (!policy.contains(entry)){
											policy.add(entry);
										}
									}
								}
							}
						}
				}		
			}		
		}

		for (int i = 0 ; i < policy.size();i++)
			System.out.println((String)policy.elementAt(i));
		
		return policy;
	}
	
	/**
	 * Runs `result` once with fixed arguments and prints only the exception message on failure.
	 */
	public static void main(String args[]){
		try{
			new FindPostReinstate().result(
			new String[]{"6010","WAP057904"});
		}catch(Exception ex){
			System.out.println("Error - "+ex.getMessage());
		}
		
	}
}
