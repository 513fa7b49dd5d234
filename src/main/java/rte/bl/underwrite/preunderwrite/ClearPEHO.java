/*
 * Takes an application number and a deduct amount and subtracts the deduct from the quota of the
 * whowork row keyed 01 plus the pre-underwriting employeeID. It then deletes the application's
 * pre-underwriting record. When the quota update and the delete succeed, it inserts a CLEAR_PHO
 * job and returns one message, and otherwise it returns another. Both files are closed in the
 * finally block.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class ClearPEHO extends Mrte{
	public boolean paramOK(Object param){	
		return CheckParam.checkStringArray(param,2);
	}
	public Object result(Object param) throws Exception{
		String parameter[] = (String[])param;
		return clearPEHO(parameter[0],parameter[1]);
	}	
	String clearPEHO(String applicationNo,String deduct)throws Exception{
		String msg = ""; 
			Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
			Mrecord whowork = null;
			try{
			whowork = CFile.opens("whowork@cunderwrite");
			preunderwrt.start(1);
			if(preunderwrt.equal(applicationNo)){		
				boolean completed = true;				
				
				if(whowork.equal("01"+preunderwrt.get("employeeID"))){									
					System.out.println("before Ind deduct ="+whowork.get("quota"));
					
					whowork.set("quota",M.setlen(M.subnum(whowork.get("quota"),deduct),3));
					// If the quota update fails, completed turns false and the short-circuit skips
					// the delete.
					completed = completed&&whowork.update();

					System.out.println("after Ind deduct ="+whowork.get("quota"));
				}
				
				completed = completed&&preunderwrt.delete();
				
				if(completed){
					//Insert Job
					String params[] = {
						preunderwrt.get("inYYMM").substring(2),
						applicationNo,
						ProcessID.CLEAR_PHO,
						DateInfo.sysDate(),
						M.clears('0',8),
						M.clears('0',8)," "
					};
					// The job row gets today's date, two eight-zero date fields and a single space
					// as the last field.
					new InsertJob().result(params);
					msg = M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
				}else{
					msg = M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
				}
				
				
			}else{
				msg = M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00e4\u00b4\u00e9");
			}
			return msg;
			}finally{
				if(whowork != null)
					whowork.close();
				preunderwrt.close();
			}
	}

}
