/*
 * Adds comment lines to postcomment for a post-underwriting job. result unpacks a Vector whose
 * element 0 is a String array of empID, policyNo, receiveDate and jobID, and whose element 1 is a
 * Vector of detail strings. It passes these to insertJobProcess. That method checks the
 * postunderwrt, appln0000 and employee records, works out the next postcomment sequence number for
 * the policy, and inserts one record per detail line. main runs the same method from the command
 * line.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteInsertJobProcess extends Mrte {
	
	public boolean paramOK(Object param) {
		return param instanceof Vector;
	}
	public Object result(Object param) throws Exception {
		Vector data = ((Vector)param);
		String[] data1 = (String[])(data.elementAt(0));
		Vector detail = ((Vector)(data.elementAt(1)));
		insertJobProcess(data1[0],data1[1],data1[2],data1[3],detail);
		return null;
	}
	void insertJobProcess(String empID, String policyNo, String receiveDate, String jobID, Vector detail)
		throws Exception {
		//////////////////////////////////////////////////
		//  Insert detail lines into postcomment        //
		//  detail is vector
		//////////////////////////////////////////////////
		
		String				recordDate		= DateInfo.sysDate();
		Mrecord file_app				= null;
		Mrecord file_unw				= null;
		Mrecord file_emp				= null;
		Mrecord file_unwjob			= null;
		Mrecord file_post				= null;
		
		file_unw = CFile.opens("postunderwrt@unwpostunderwrite");
		file_app = CFile.opens("appln0000@cunderwrite");
		file_emp = CFile.opens("employee@cunderwrite");
		file_unwjob = CFile.opens("unwjobprocess@unwjobprocess");
		file_post = CFile.opens("postcomment@unwpost");
		
		System.out.println("empID="+empID+"  policyNo="+policyNo+"  receiveDate="
			+receiveDate+"  jobID="+jobID);
		// If any of these three lookups fails, the method throws before anything is written.
		if(! file_unw.equal(empID+policyNo+receiveDate+jobID)){
            throw new Exception("Get Fail Postunderwrt");
		}
		if(! file_app.equal("S"+policyNo)) {
            throw new Exception("Get Fail Appln");
 		}
		if(! file_emp.equal(empID)){
            throw new Exception("Get Fail EmployeeID");
		}
		// get old seqNo
    	String oldSeqNo = "00";
    	String refofDB = file_unw.get("policyNo")+" "+file_unw.get("receiveDate")+file_unw.get("jobNo");
    	if(file_unwjob.great(refofDB) && (M.cmps(file_unwjob.get("referenceNo"),file_unw.get("policyNo")) == 0) &&
    			(file_unwjob.get("receiveDate").equals(file_unw.get("receiveDate"))) &&
    			(file_unwjob.get("jobNo").equals(file_unw.get("jobNo")))){
    		do{
    			oldSeqNo = file_unwjob.get("seqNo");
			} while((file_unwjob.next()) && (M.cmps(file_unwjob.get("referenceNo"),file_unw.get("policyNo")) == 0) &&
					(file_unwjob.get("receiveDate").equals(file_unw.get("receiveDate"))) &&
					(file_unwjob.get("jobNo").equals(file_unw.get("jobNo"))));
    	}

		// begin select for get old postNo
		String oldPost = "0000";
		String oldDate = recordDate;
		// great starts at the first record at or after policyNo. The loop keeps the recordDate and
		// sequenceNo of the last record for this policy.
		if(file_post.great(policyNo)){
			if(file_post.get("policyNo").equals(policyNo)){
				do {
					oldDate = file_post.get("recordDate");
					oldPost = file_post.get("sequenceNo");
				} while((file_post.next()) && (file_post.get("policyNo").equals(policyNo)));			
			}
		}
		// end select for get old postNo

        String newPost;
		// Numbering continues from the last sequenceNo only when that record was written today,
		// and a record from an earlier day restarts at "0001". A policy with no records keeps
		// oldDate equal to today, so it continues from "0000".
		if(oldDate.equals(recordDate))
			newPost = M.inc(oldPost);
		else
			newPost = "0001"; // New
		
		// insert into postcomment
    file_post.set(' ');
    // These fields are set once and shared by every inserted line; the loop changes only
    // sequenceNo and detail.
    file_post.set("policyNo", policyNo);
    file_post.set("recordDate", recordDate);
    file_post.set("sequenceNo", newPost);
    file_post.set("receiveDate", receiveDate);
    file_post.set("jobNo", jobID);
    file_post.set("processID", ProcessID.PRINT_FACESHEET_POLICY);
    file_post.set("writeBy", empID);
	for(int i=0; i<detail.size(); i++){
		String element = (String)detail.elementAt(i);
		// newPost is incremented before each insert, so the first line gets the number after the
		// one computed above. An empty detail Vector inserts nothing.
		newPost = M.inc(newPost);
        file_post.set("sequenceNo", newPost);
        file_post.set("detail", element);
        if(! file_post.insert()){
            throw new Exception("Insert Fail Filename postcomment Error No. : "
                        + file_post.lastError());
		}
	}
	}

	/**
	 * Runs insertJobProcess with the four command-line arguments and two fixed detail lines
	 * converted by M.stou. Any exception, including one from too few arguments, is printed rather
	 * than thrown.
	 */
	public static void main(String args[]){
		try {
			RteInsertJobProcess rte = new RteInsertJobProcess();
			Vector detail = new Vector();
			String detail1 = M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00aa\u00d7\u00e8\u00cd  \u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00c5\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec (\u00ba\u00d4\u00b4\u00d2) \u00a8\u00d2\u00a1\u00b9\u00d2\u00c2\u00c1\u00b3\u00e0\u00b7\u00d5\u00c2\u00c3");
			String detail2 = M.stou("                             \u00e0\u00bb\u00e7\u00b9  \u00a8\u00d2\u00a1\u00b9\u00d2\u00c2\u00c1\u00b3\u00e0\u00b1\u00d5\u00c2\u00c3");
			detail.addElement(detail1);
			detail.addElement(detail2);
			rte.insertJobProcess(args[0],args[1],args[2],args[3],detail);
		} catch(Exception ex){
			System.out.println(ex.getMessage());
		}
	}
}
