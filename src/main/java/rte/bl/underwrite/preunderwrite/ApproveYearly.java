/*
 * Stamps the system date into psReceiveDate on an application's job rows for five proposal and
 * confirmation processes, then may delete the first consult row for the reference. result passes
 * yymm and the reference number to updateConsult, which walks the job<yymm> rows of the
 * application twice. The first pass stamps unset rows and sets uok. The second pass sets chk when
 * a listed row already holds a date. The uok and chk flags decide the deletion and the returned
 * message.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class ApproveYearly extends Mrte {
	String yymm ;
	String application ;
	String consultDate ;
	String processNo ;
	String approveType ;
	String seqNo ;
	String employeeID ;
	String empFullName ;
	Vector comment ;
	Mrecord funw ;
	Mrecord con ;

public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2); //2 param
	}

public Object result(Object obj) throws Exception {
		String[] parameter = (String[]) obj;
		
	return updateConsult(parameter[0],parameter[1]) ;
	}
public String updateConsult(String yymm, String referenceNo) throws Exception{
		System.out.println("yymm - "+yymm+" "+referenceNo);	
		con = CFile.opens("consult@cunderwrite") ;
		funw = CFile.opens("job"+yymm+"@cunderwrite") ;
		CFile.opens("employee@cunderwrite");	
		Mrecord inn = CFile.opens("preunderwrt@cunderwrite");
		CFile.opens("approveconsult@cunderwrite");
 		CFile.opens("lastdecision@cunderwrite");
		inn.start(1);
		String message="";

		String receiveDate;
		
		boolean ok;
		      receiveDate=con.get("receiveDate");
			  con.get("processNo");
				String jobNo=con.get("jobNo") ;
				int uok = 0;
			  //have to update information in JOBxxxx@cunderwrite 

				System.out.println("******Update psReceiveDate ***********");
				System.out.println("application ="+referenceNo);
				System.out.println("receiveDate="+receiveDate);
				System.out.println("JobNo="+jobNo);
			       
		       // Only rows whose psReceiveDate passes the M.itis '0' test and whose processNo is
		       // one of the five listed IDs are stamped. Each such row is written with update, and
		       // uok becomes 1.
		       for (ok = funw.great(referenceNo);ok&&M.cmps(funw.get("applicationNo"),referenceNo)==0;ok = funw.next()) {
		    	  
				   if(M.itis(funw.get("psReceiveDate"),'0')){
					 
		    		    if((M.cmps(funw.get("processNo"),ProcessID.PROPOSE_CONCLUDE)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_SUPERVISOR)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_PHYSICIAN)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.CONSULT_PROPOSE_PHYSICIAN)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.CONFIRM_DECISION)==0) )		 

		                 {
							 funw.set("psReceiveDate",DateInfo.sysDate());        
							 funw.update();
							 uok = 1;
						    
				         }
				   } 
		       }
		       int chk = 0;
		       // This loop goes over the application's rows again and sets chk when a row of a
		       // listed process already holds a psReceiveDate.
		       for (ok = funw.great(referenceNo);ok&&M.cmps(funw.get("applicationNo"),referenceNo)==0;ok = funw.next()) {
		    	       
		    		    if((M.cmps(funw.get("processNo"),ProcessID.PROPOSE_CONCLUDE)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_SUPERVISOR)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_PHYSICIAN)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.CONSULT_PROPOSE_PHYSICIAN)==0)
		    				||
		    				(M.cmps(funw.get("processNo"),ProcessID.CONFIRM_DECISION)==0) )		 

		                 {
		    		    	
		    		    	if(!M.itis(funw.get("psReceiveDate"),'0')){
		    		    	  
		    		    		chk = 1;
		    		    		break;
		    		    	  }
						    
				         }
			 }	 
		       
		       // The first consult row for the reference is deleted when a job row was stamped or
		       // when no row of a listed process holds a psReceiveDate.
		       if ((uok == 1)||(chk==0)) {
		    	   
		    	   // Only one consult row is deleted, and only when equalGreat lands on a row
		    	   // whose referenceNo equals the reference.
		    	   if (con.equalGreat(referenceNo)&&con.get("referenceNo").compareTo(referenceNo)==0)
	                   con.delete();  
      			   message = M.stou("ดำเนินการเรียบร้อย");
       			  }
			// The message is empty unless the deletion branch ran. For example, with no listed job
			// rows, uok and chk stay 0, so the consult row is deleted and the message is set. If
			// every listed row was already dated, uok is 0 and chk is 1, so nothing is deleted and
			// "" is returned.
			return message ;

			}
  }
