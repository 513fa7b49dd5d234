/*
 * Builds the list of consultation cases for one commander user ID, used as an Mrte task (result,
 * when the parameter is a String) or from main with args[0]. The employee record decides which
 * underwriting file to search: the bank file when Branch.isPSOperation accepts the section,
 * otherwise the pre-underwriting file. Two hard-coded employee numbers also fall back to the bank
 * file. Each consult record for the user that is found there is joined to its application and job
 * records. Each one becomes an Object[] row with a colour and status markers.
 */
import java.awt.Color;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtMsg;

public class TestSearchConsulting extends Mrte {
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	public Object result(Object param) throws Exception{
		return searchConsulting((String)param);
	}
	
	public static void main(String[] args) {
		try{
			new TestSearchConsulting().searchConsulting(args[0]);
		}catch(Exception e){
			System.out.println("ee - "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns rows of {count as text, reference number plus markers, full name, status text,
	 * receiveDate, inYYMM, zero-based Integer index, Color}. Consult is read on index 1 and
	 * positioned by great(userID), so only records whose commanderID equals the user ID are
	 * visited.
	 */
	Vector searchConsulting(String userID) throws Exception{
		UnderwrtMsg msg = new UnderwrtMsg("utility.underwrite.StatusText", "utility.underwrite.StatusID");
		Vector vc = new Vector();
		Mrecord employee = CFile.opens("employee@cunderwrite");
		Mrecord consult = CFile.opens("consult@cunderwrite");
		consult.start(1);

		Mrecord underwrt = null;
		Mrecord bankUnderwrt=null;
		int g=1;
		// When the user ID is not found, underwrt stays null and an empty list is returned.
		if(employee.equal(userID)){
			System.out.println("userID : "+userID+"   section : "+employee.get("section"));
			if(Branch.isPSOperation(employee.get("section"))){
				underwrt = CFile.opens("bankunderwrt@adc"); g=1;
			}else{
				underwrt = CFile.opens("preunderwrt@cunderwrite"); g=1;
				if(employee.get("employeeNo").compareTo("9000289")==0 || employee.get("employeeNo").compareTo("9900720")==0){bankUnderwrt=CFile.opens("bankunderwrt@adc");}
			}
		}
		// Only consult is closed here because employee is not closed on any path and underwrt is
		// null at this point.
		if(underwrt==null){consult.close();return vc;}
		int count=0;
		 // g is set to 1 on every path, so this loop body runs once.
		 for(int k=0;k<g;k++){
         boolean b=true;
         underwrt.start(1);
             b=consult.great(userID);
			 while(b && M.cmps(userID,consult.get("commanderID"))==0){
			 // References whose length is not 9 skip straight to consult.next() at the bottom of
			 // the loop.
			 if(consult.get("referenceNo").length()==9){
				 String name = consult.get("firstName")+" "+consult.get("lastName");
				 String appl = consult.get("referenceNo");
				 Record underx=null;
				boolean a=true;
				int g1=1;
				
				// For these two employee numbers a miss in underwrt is retried in bankUnderwrt,
				// and a miss in both leaves a false for the check below. Other users skip the
				// record as soon as underwrt misses.
				if(employee.get("employeeNo").compareTo("9000289")==0 || employee.get("employeeNo").compareTo("9900720")==0){ 
				 a=underwrt.equal(consult.get("referenceNo"));
				 if(!a){bankUnderwrt.start(1);a=bankUnderwrt.equal(consult.get("referenceNo"));
				  if(!a){System.out.println("Banca jump ApplicationNo="+consult.get("referenceNo"));a=false;}else{underx = bankUnderwrt.copy();}
				 }else{underx = underwrt.copy();}
				}else{
				 a=underwrt.equal(consult.get("referenceNo"));
				  if(!a){System.out.println("Jump ApplicationNo="+consult.get("referenceNo"));
				  b=consult.next();continue;}else{underx = underwrt.copy();}
				  }
					if(!a){b=consult.next();continue;}
                if(underx!=null){
				// count is raised before the application lookup, so the skip below lowers it again
				// to keep count equal to the number of rows added.
				count++;
				// Per-month application and job files are named by dropping the first two
				// characters of inYYMM.
				Mrecord appln = CFile.opens("appln"+underx.get("inYYMM").substring(2)+"@cunderwrite");
				Record applnRec=null;
				Mrecord job2 = CFile.opens("job"+underx.get("inYYMM").substring(2)+"@cunderwrite");
                if(appln.equal(consult.get("referenceNo"))){applnRec = appln.copy();}
				System.out.println("referenceNo="+consult.get("referenceNo")+"   "+applnRec);
			    // If the application record is not found, the consult record is skipped.
			    if(applnRec==null){count--;b=consult.next();continue;}
			    // dayCount runs from the application payDate to the underwriting queueDate. mb is
			    // always set. For example, 17 takes the first colour, 10 or any value up to 15
			    // takes the second, and 25 takes the third.
			    int dayCount = DateInfo.calDay(applnRec.get("payDate"),underx.get("queueDate"),new byte[3], new byte[2]);
				Color mb=null;
				if(dayCount>15 && dayCount<20){mb = new Color(9,0,110); //น้ำเงิน
				}else if(dayCount<20){mb = new Color(208,28,172); //ชมพู
				}else if(dayCount>=20){mb = new Color(216,117,18); //ส้ม
				}
				boolean d=job2.great(underx.get("applicationNo"));
					   // Scans every job record with the same applicationNo, so one reference can
					   // collect several markers.
					   while(d && M.cmps(job2.get("applicationNo"),underx.get("applicationNo"))==0){
							// "*" marks an INFORM job whose psReceiveDate M.itis reports as all
							// '0' and whose sendDate is at least 15 days before queueDate.
							if(M.itis(job2.get("psReceiveDate"),'0') && 
								M.cmps(job2.get("processNo"),ProcessID.INFORM)==0){
									if(DateInfo.calDay(job2.get("sendDate"),underx.get("queueDate"),new byte[3], new byte[2])>=15){
										appl = appl+"*";
									}		
							}else if(M.itis(job2.get("psReceiveDate"),'0') &&
								M.cmps(job2.get("processNo"),ProcessID.RUSH_PROCESS)==0){
									// "!" marks an unanswered RUSH_PROCESS job sent at least 10
									// days before the system date.
									if(DateInfo.calDay(job2.get("sendDate"),DateInfo.sysDate(),new byte[3], new byte[2])>=10){
										appl = appl+"!";
									}
							}//else if
						d = job2.next();
				} //while
                        System.out.println("emp - "+employee.get("employeeNo")+" "+underx.get("applicationNo"));
						System.out.println("count     : "+count);
						System.out.println("jobStatus : "+underx.get("jobStatus"));
						// count-1 turns the 1-based counter into the row's zero-based position.
						// For example, the third row added carries "3" and Integer 2.
						vc.addElement(new Object[]{M.itoc(count), appl, name,msg.getTextByID(underx.get("jobStatus")), 
						          applnRec.get("receiveDate"),underx.get("inYYMM"), new Integer(count-1),mb});      
						System.out.println("forReturn ok");
					  }//if(underx!=null)
					}//if(consult.get("refer"
			 b = consult.next();
			} //while
		    } //for
			underwrt.close();
			consult.close();
		return vc;
	}

}
