/*
 * Concludes an application's pre-underwriting when the record exists and its employee has a
 * whowork row. A zero score is raised to 01 and a CONFIRM_DECISION job is inserted. The score
 * change is then subtracted from the quota, today is stamped as psReceiveDate on the REFUSE_PRE
 * jobs in the period job file, and the record is deleted. One of three messages is returned,
 * depending on whether the record existed and whether the quota update and delete succeeded.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class ConcludePreviousDecision extends Mrte{
	public boolean paramOK(Object param){	
		return param instanceof String;
	}
	public Object result(Object param) throws Exception{
		return concludePreviousDecision((String)param);
	}	
	String concludePreviousDecision(String applicationNo)throws Exception{
		String msg = ""; 
			Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
			preunderwrt.start(1);
			
			Mrecord whowork = CFile.opens("whowork@cunderwrite");

			if(preunderwrt.equal(applicationNo)){		
				boolean completed = true;				
				// deduct stays 0 unless the score is raised, so an application that already has a
				// score leaves the quota unchanged. For example, score 00 becomes 01 and one point
				// comes off the quota.
				String deduct = "0";
				// Without a whowork row nothing changes and the empty message is returned.
				if(whowork.equal("01"+preunderwrt.get("employeeID"))){										
					Mrecord appln = CFile.opens("appln"+preunderwrt.get("inYYMM").substring(2)+"@cunderwrite");
					if(appln.equal(applicationNo)){
						if(M.ctoi(appln.get("score"))==0){						
							appln.set("score","01");
							deduct="01";
							appln.update();
						}
					}
					appln.close();					
						
						//Insert confirm decision job
						new InsertJob().result(
						new String[]{
							preunderwrt.get("inYYMM").substring(2),
							preunderwrt.get("applicationNo"),
							ProcessID.CONFIRM_DECISION,
							DateInfo.sysDate(),
							M.clears('0',8),
							M.clears('0',8),""
						}
						);
						
						System.out.println("before confirm deduct ="+whowork.get("quota"));
					
						whowork.set("quota",M.setlen(M.subnum(whowork.get("quota"),deduct),3));
						completed = completed&&whowork.update();
					
						System.out.println("after confirm deduct ="+whowork.get("quota"));
				
					// Stamp PS receive date on the refuse-pre jobs of this application
					Mrecord job = CFile.opens("job"+preunderwrt.get("inYYMM").substring(2)+"@cunderwrite");
					// Jobs are walked from the first key after the application number while
					// applicationNo still matches, and other process types are left as they are.
					boolean goon = job.great(applicationNo);
					while(goon&&M.cmps(job.get("applicationNo"),applicationNo)==0){
					
						if(job.get("processNo").compareTo(ProcessID.REFUSE_PRE)==0){
							job.set("psReceiveDate",DateInfo.sysDate());
							job.update();

						}				
						goon = job.next();
					}//while
					job.close();
					
					
					// The delete runs only if the quota update succeeded.
					completed = completed && preunderwrt.delete();
					
					if(completed){
							msg = M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00bc\u00c5\u00e0\u00b4\u00d4\u00c1\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
					}else{
							msg = M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00bc\u00c5\u00e0\u00b4\u00d4\u00c1\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
					}
				}
				
			}else{
				msg = M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00bc\u00c5\u00b4\u00e9\u00c7\u00c2");
			}
			
			whowork.close();
			preunderwrt.close();
			return msg;
				
	}

}
