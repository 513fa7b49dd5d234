/*
 * Lists the post-trainer assignments for one ID as a Vector of String arrays. Type 1 selects rows
 * by employee ID, type 2 by trainer ID, and any other type returns an empty Vector. Type 1 gives
 * policy, customer name and status, and withholds finished rows once their process "47" history is
 * more than a day old. Type 2 lists unfinished assignments in the nine-field layout
 * SearchPostDetail returns for flag 1, and takes the period from the post-underwriting job master.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.PosttrainerBean;
import layout.bean.cunderwrite.PosttrainerRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPosttrainerCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchTrainerDetail extends MrteUsr {
 	
    public boolean paramOK(Object param) {
        // result reads inp[0] as the ID and inp[1] as the type.
        return CheckParam.checkStringArray(param, 2);
    }

    public Object result(Object minp) throws Exception {
        
        String[] inp = (String[]) minp; //id and flag
        String pass = inp[0].trim();
        String type = inp[1].trim();
        String date = DateInfo.sysDate();
        Vector vData = new Vector();
        CunderwriteCenter cunderwrite = new CunderwriteCenter();
        SelectPosttrainerCunderwrite selPtn = new SelectPosttrainerCunderwrite();
		SelectUnwjobprocessCunderwrite selUnw = new SelectUnwjobprocessCunderwrite(); 
        SelectPostunderwrtCunderwrite selPunw = new SelectPostunderwrtCunderwrite();
            
        if (type.equals("1")) { //call by Trainer
            XTempList xptn = selPtn.selectByEmployeeID(pass.trim());
            // The loop stops at the first row whose employeeID differs from the ID, so it relies
            // on the selection returning the matching rows first.
            for (boolean x = xptn.first(); x && pass.trim().equals(xptn.get("employeeID")); x=xptn.next()) {
            	Record ptnRec = xptn.getRecord(PosttrainerRecord.getRecord(PosttrainerBean.newInstance()));
            	PosttrainerBean ptnBean = PosttrainerRecord.getPosttrainerBean(ptnRec);
            	String policyNo = ptnBean.getPolicyNo().trim();
            	// numCheck stays 0 for unfinished rows, and for finished rows without a matching
            	// "47" history row, so those rows are always listed.
            	int numCheck = 0;
            	if (ptnBean.getStatus().equals("1")) {
	            	XTempList xunw = selUnw.selectByReferenceNo(policyNo);
	            	for (boolean z = xunw.first(); z && policyNo.equals(xunw.get("referenceNo").trim()); z=xunw.next()) {
	            		Record unwRec = xunw.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()));
	            		UnwjobprocessBean unwBean = UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
	            		// Only history with the same receive date counts. If several "47" rows
	            		// match, the last one in list order sets numCheck, the day count
	            		// DateInfo.calDay gives from its sendDate to today. A count of 2 drops the
	            		// row, while 0 or 1 keeps it.
	            		if (ptnBean.getReceiveDate().equals(unwBean.getReceiveDate())) {
	            			if (unwBean.getProcessNo().equals("47"))
	            				numCheck = DateInfo.calDay(unwBean.getSendDate(), date);
	            		}
	            	}
            	}
            	//Trainer can not download data when in process over 1 day
            	if (numCheck <= 1) {		            		
	            	String cusName = (ptnBean.getPreName().trim()) + " " + (ptnBean.getFirstName().trim()) + "  " + (ptnBean.getLastName().trim());
	            	vData.add(new String[] { ptnBean.getPolicyNo(), cusName, ptnBean.getStatus()});
            	}
            }
        } else if (type.equals("2")) {//call by Underwriter
        	XTempList xptn = selPtn.selectByTrainerID(pass.trim());
            // As in type 1, the scan ends at the first row with a different trainerID.
            for (boolean x = xptn.first(); x && pass.trim().equals(xptn.get("trainerID")); x=xptn.next()) {
            	Record ptnRec = xptn.getRecord(PosttrainerRecord.getRecord(PosttrainerBean.newInstance()));
            	PosttrainerBean ptnBean = PosttrainerRecord.getPosttrainerBean(ptnRec);
            	// Finished assignments, those with status "1", are left out of this list.
            	if (!ptnBean.getStatus().equals("1")) {
            		String productFull = "";
	            	String policyName = (ptnBean.getPreName().trim()) + " " + (ptnBean.getFirstName().trim()) + "  " + (ptnBean.getLastName().trim());
				    EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user, ptnBean.getEmployeeID());
				    if (empBean != null) productFull = (empBean.getPreName().trim()) + " " + (empBean.getFirstName().trim()) + "  " + (empBean.getLastName().trim());
				    // x4710 keeps "4710" unless a job-master row for this policy has a job
				    // starting "11" and the same receive date. The last such row wins and supplies
				    // characters 2 to 5 of its policyPeriod; for example "12345678" gives "3456".
				    String x4710 = "4710";
				    //Find job and prod no from job master
				    XTempList xpunw = selPunw.selectByPolicyNo(ptnBean.getPolicyNo());
				    for (boolean z = xpunw.first(); z && ptnBean.getPolicyNo().trim().equals(xpunw.get("policyNo").trim()); z=xpunw.next()) {
				    	Record punwRec = xpunw.getRecord(PostunderwrtRecord.getRecord(PostunderwrtBean.newInstance()));
				    	PostunderwrtBean punwBean = PostunderwrtRecord.getPostunderwrtBean(punwRec);
				    	if (punwBean.getJobNo().startsWith("11") && punwBean.getReceiveDate().equals(ptnBean.getReceiveDate())) {
				    		x4710 = (punwBean.getPolicyPeriod()).substring(2,6);
				    	}
				    }
				    // The job number is always "11" here; position and section are blank when empBean
				    // is null.
				    vData.add(new String[] { ptnBean.getPolicyNo(), policyName, productFull, ptnBean.getReceiveDate(), //4
        					"11", ptnBean.getEmployeeID(), //6
        					(empBean != null ? empBean.getPosition() : "") , (empBean != null ? empBean.getSection() : ""), x4710}); //9  		
            	}
            }
        }        
        return vData;
    }
    
}
