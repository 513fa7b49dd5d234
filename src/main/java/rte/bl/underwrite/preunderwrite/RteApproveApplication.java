/*
 * Approves an application that is waiting in the BD or DM underwrite file. For status "S" it marks
 * the application substandard and stores an extra-rating record; otherwise it marks the DM consult
 * entry when branch 801 applies. Every approval found in the file is logged as a job and its job
 * status is set to processed. Input is six strings: period, application number, status, EM, EPU
 * and year.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;
import utility.underwrite.StatusID;

public class RteApproveApplication extends Mrte
{
	public boolean paramOK(Object prm)
	{
		return CheckParam.checkStringArray(prm, 6);
	}
	
	public Object result(Object prm) throws Exception
	{
		String []inputs = (String[]) prm;	
		String yymm = inputs[0];
		String applicationNo = inputs[1];
		String status = inputs[2];
		String em = inputs[3];
		String epu = inputs[4];
		String year = inputs[5];
		
		System.out.println("RteApproveApplication : "+yymm +"  "+ applicationNo+"  "+status+"  "+em+"  "+epu+"  "+year);
		Mrecord appln=CFile.opens("appln"+yymm+"@cunderwrite");
	  	if(appln.equal(applicationNo)){
	  		
	  		Mrecord underwrite;
	  		// Plan M002 goes to the BD file and branch 801 to the DM file; any other application
	  		// returns FALSE without changes. TRUE is also returned when the application or its
	  		// underwrite entry is missing.
	  		if(appln.get("planCode").equals("M002")){//For BD
	  			underwrite = CFile.opens("bdunderwrite@cunderwrite");
	  		}else{
	  			if(appln.get("branch").equals("801")){//For DM
					underwrite = CFile.opens("dmunderwrite@cunderwrite");
				}else{
					return Boolean.FALSE;
				}	
	  		}
	  		
	  		underwrite.start(1);
	  		if(underwrite.equal(applicationNo)){
		  		// Substandard approval sets class "S" on the application and inserts an extra
		  		// record carrying the EM rate, EPU and year given as input.
		  		if(status.equals("S")){//SUB STANDARD
		  			//UPDATE APPLN
		  			appln.set("class","S");
		  			if(!appln.update())
		  				throw new Exception("Error update appln"+yymm+"@cunderwrite");
		  			//SAVE EXTRA
		  			Mrecord residentIdDataFile = CFile.opens("extra"+yymm+"@cunderwrite");
					residentIdDataFile.set('0');
					residentIdDataFile.set("applicationNo",applicationNo);
					residentIdDataFile.set("riderType",M.stou("\u00aa\u00c7"));
					residentIdDataFile.set("EmRate",em);
					residentIdDataFile.set("EpUnderwrt",epu);
					residentIdDataFile.set("year",year);
					residentIdDataFile.insert();
					
		  		} else if(appln.get("branch").equals("801")){
					Mrecord dmconsultfile = CFile.opens("dmconsultfile@cunderwrite");
					if (dmconsultfile.equal(applicationNo) ) {
						dmconsultfile.set("status", "Y"); 
						dmconsultfile.update();
					 }
				}
		  		
		  		// BD job text states Standard or Substandard with EM, EPU and year. DM job text
		  		// always says Standard.
		  		if(appln.get("planCode").equals("M002")){//Approve for BD
					System.out.println("IF "+ProcessID.APPROVE_BD+"  "+ProcessText.APPROVE_BD);
					String processText = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00e1\u00ba\u00ba ");
					if(status.equals("S")){
						processText += "Sub Standard (EM "+em+" EPU "+epu+" "+year+M.stou("\u00bb\u00d5");
					}else{
						processText += "Standard";
					}
					InsertJob.insertJob(yymm, applicationNo, ProcessID.APPROVE_BD, DateInfo.sysDate(), DateInfo.sysDate(), "00000000", 
							processText);
		  		}else{//Approve for DM
					System.out.println("ELSE "+ProcessID.APPROVE_DM+"  "+ProcessText.APPROVE_DM);
					InsertJob.insertJob(yymm,applicationNo,ProcessID.APPROVE_DM,DateInfo.sysDate(),
							DateInfo.sysDate(),"00000000", M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00e1\u00ba\u00ba ")+"Standard");
		  		}
				
				// A failed update throws, even though the job and any extra record are already
				// written.
				underwrite.set("jobStatus",StatusID.PROCESS_ALREADY);
				if(!underwrite.update()){
					throw new Exception("Error Update RteApproveApplication");
				}
	  		}
	  	}
	  	return Boolean.TRUE;
	}
	
	public static void main(String []args) throws Exception
	{
		Object data=new RteApproveApplication().result(new String[]{args[0],args[1],args[2],args[3],args[4],args[5]});
		boolean check = ((Boolean)data).booleanValue();
		System.out.println("CHECK : "+check);
	}
}
