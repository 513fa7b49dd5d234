/*
 * Builds, for one date string, a list of five-string rows: branch, application number, applicant
 * name, employee name, and remark. result first collects consult records dated that day whose
 * reference is a nine-character "PHO" number and that have a pre-underwriting record. It then
 * calls getFromJob to add applications from the current and previous month's files whose queue
 * date and job receive date match the same date. The fields date and results are set by result and
 * read by getFromJob, so getFromJob only works after result has started. getBranch searches back
 * month by month for the application's branch, and getRecord copies the current list entry's
 * fields into a record.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.AppnoRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.TransfercaseBean;
import layout.bean.cunderwrite.TransfercaseRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectTransfercaseCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.Client;

public class RteSearchPEHO extends MrteUsr {
	/**
	 * Set by result; getFromJob compares queue and job receive dates against it.
	 */
	String date;
	/**
	 * Output rows; recreated on each result call and appended to by getFromJob, which also scans
	 * it for duplicates.
	 */
	Vector results;
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	/**
	 * Holds the consult record last read by result; getInsuredName reads its reference number.
	 */
	ConsultBean csBean;
public boolean paramOK(Object obj) {
		if (obj instanceof String) return true ;
		else return false ;
}

public Object result(Object param) throws Exception{
	date = (String)param;
	results = new Vector();
	System.out.println(date);
	CunderwriteCenter centre = new CunderwriteCenter();
	SelectConsultCunderwrite selectConsultCunderwrite = new SelectConsultCunderwrite();
	SelectPreunderwrtCunderwrite selectPreunderwrtCunderwrite = new SelectPreunderwrtCunderwrite();
	XTempList tempListConsult = selectConsultCunderwrite.selectByFromConsultant(date);
	if(tempListConsult!=null && tempListConsult.recordSize()!=0){
		boolean con = tempListConsult.first();
		while(con){
			Record record;
			String s[] = new String[5];
			csBean = ConsultRecord.getConsultBean(getRecord(ConsultRecord.getRecord(ConsultBean.newInstance()), tempListConsult));
			// Only references exactly nine characters long that start with "PHO" are considered,
			// e.g. "PHO123456".
			if(csBean.getReferenceNo().length()==9 && M.cmps(csBean.getReferenceNo().substring(0,3),"PHO")==0){
				XTempList tempListPre = selectPreunderwrtCunderwrite.selectByApplicationNo(csBean.getReferenceNo());
				// Consult rows without a pre-underwriting record add no row.
				if(tempListPre.first()){
					PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean(getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()),tempListPre));
					s[0] = getBranch(csBean.getReferenceNo());
					s[1] = csBean.getReferenceNo();
					s[2] = Prename.getFull(csBean.getPreName())+csBean.getFirstName()+" "+csBean.getLastName();

					System.out.println("employeeID = "+preBean.getEmployeeID());
					record = centre.getEmployeeRecordByEmployeeNo(user,preBean.getEmployeeID());
					// Without an employee record s[3] stays null.
					if (record != null ) {
			            EmployeeBean bean = EmployeeRecord.getEmployeeBean(record);
			            s[3] = Prename.getFull(bean.getPreName())+ bean.getFirstName()+" "+ bean.getLastName() ;
					}
					s[4] = csBean.getRemark().trim();
					results.addElement(s);
				}
			}    	
            con = tempListConsult.next();
		}
	}
	getFromJob();
	return results;
}
/**
 * Returns true when employee s1 exists, unless their reserve field starts with 'R' and the
 * application has transfer records. In that case the answer depends on whether the receiving
 * employee of the first transfer record exists.
 */
boolean getUnderwriter(String s1,String applicationNo)throws Exception {
        boolean canUse = false;
        Record record = cunderwrite.getEmployeeRecordByEmployeeNo(user,s1);
        if (record != null) {
            EmployeeBean be = EmployeeRecord.getEmployeeBean(record);
            canUse =true;
            if ((be.getReserve()).charAt(0) == 'R') {
                // This local user shadows the inherited user field, which is why the lookup below
                // uses this.user.
                String user = "0000000" ;
                String max ="00000000";
                SelectTransfercaseCunderwrite sel = new SelectTransfercaseCunderwrite();
                XTempList t = sel.selectByApplicationNo(applicationNo);
                if(t!=null && t.recordSize()!=0){
                	canUse = false;
                	TransfercaseBean b = TransfercaseRecord.getTransfercaseBean(getRecord(TransfercaseRecord.getRecord(TransfercaseBean.newInstance()), t));
                	// With max starting at "00000000", any transfer date that sorts higher
                	// replaces it and supplies the receiver ID.
                	if(M.cmps(max, b.getTransferDate())<0){
                		max = b.getTransferDate();
                		user = b.getReceiveID();
                	}
                	Record recordUser = cunderwrite.getEmployeeRecordByEmployeeNo(this.user,user);
                    if (recordUser != null) {
                        EmployeeBean beUser = EmployeeRecord.getEmployeeBean(recordUser);
                        canUse =true;
                    }
                }                
            }
        }
        return canUse ;
    }
/**
 * Returns the first and last name of an applicant, or two nulls if no pre-underwriting record is
 * found. The pre-underwriting lookup uses csBean's reference number, while appNo is used for the
 * header and fallback lookups.
 */
public String[] getInsuredName(String appNo)throws Exception{
	String[] s = new String[2];
	SelectPreunderwrtCunderwrite preunderwrtCunderwrite = new SelectPreunderwrtCunderwrite();
	XTempList tempListPre = preunderwrtCunderwrite.selectByApplicationNo(csBean.getReferenceNo());
	if(tempListPre.first()){
		PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean(getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()),tempListPre));
		System.out.println("inYYMM "+preBean.getInYYMM().substring(2,6));
		// The four characters from index 2 of inYYMM select the monthly file. A status of 0 means
		// elements 1 and 2 of the returned array hold the names.
		Result r = Client.getBL("application.GetAppHeader",new String[]{preBean.getInYYMM().substring(2,6),appNo});
		System.out.println("result++"+r.status());
		System.out.println("result+"+r.value());
		if(r.status()==0){
			String[] rs = (String[])r.value();
			s[0] = rs[1];
			s[1] = rs[2];
		}else{
			System.out.println("inYYMM "+preBean.getInYYMM().substring(2,6));
			Record recordAppln = cunderwrite.getApplnYYMMRecordByApplicationNo(this.user,preBean.getInYYMM().substring(2,6),appNo);
			if(recordAppln != null){
				ApplnYYMMBean bean = ApplnYYMMRecord.getApplnYYMMBean(recordAppln);
				s[0] = Prename.getFull(bean.getPreName()) + bean.getFirstName().trim();
				s[1] = bean.getLastName().trim();
			}
		}
		System.out.println("endNewTran");
	}
	return s;
}
/**
 * Starts from the yymm on the Appno record for "001"/"H" and checks up to ten months, moving back
 * one month each time. It returns the first branch found, or "" when no month or Appno record
 * matches.
 */
String getBranch(String applicationNo)throws Exception{
	System.out.println("applicationNo = "+applicationNo);
	String branch = "";
	Record  record = cunderwrite.getAppnoRecordByPolicyType(user,"001","H");
	if(record!=null){
		String YYMM = AppnoRecord.getAppnoBean(record).getYymm();
		for(int i=0;i<10;i++){
			System.out.println("yymm "+YYMM );
			Record  recApp = cunderwrite.getApplnYYMMRecordByApplicationNo(user,YYMM,applicationNo);
    		if(recApp!=null){
    			ApplnYYMMBean a = ApplnYYMMRecord.getApplnYYMMBean(recApp);
        		branch = a.getBranch();
        		System.out.println("appNo = "+applicationNo+"  branch  = "+branch);
        		break;
        	}
			YYMM = DateInfo.previousYYMM(YYMM);
		}
	}
	return branch;
}

/**
 * Adds rows for applications not already in results whose pre-underwriting queue date equals date.
 * Such an application adds one row for each of its job entries with process "17" and a receive
 * date equal to date.
 */
void getFromJob()throws Exception{
	System.out.println("----- get case from @appln -----");
	Record record = cunderwrite.getAppnoRecordByPolicyType(user,"001","H");
	if(record!=null){
		String YYMM = AppnoRecord.getAppnoBean(record).getYymm();
		SelectApplnYYMMCunderwrite applnSele = new SelectApplnYYMMCunderwrite();
		SelectPreunderwrtCunderwrite preSele = new SelectPreunderwrtCunderwrite();
		SelectJobYYMMCunderwrite jobSele = new SelectJobYYMMCunderwrite();
		// Two passes: the Appno record's yymm, then the month before it.
		for(int i=0;i<2;i++){
			System.out.println("yymm = "+YYMM);
			XTempList applList = applnSele.selectAllApplicationNoPHO(YYMM);
			if(applList!=null && applList.recordSize()!=0){
				boolean  c = applList.first();
				while(c){
					ApplnYYMMBean appBean = ApplnYYMMRecord.getApplnYYMMBean(getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance()),applList));
					XTempList preList = preSele.selectByApplicationNo(appBean.getApplicationNo());
					if(preList.first()){
						PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean(getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()), preList));
						if(M.cmps(preBean.getQueueDate(),date)==0){
							boolean found = false;
							// Duplicate check against column 1 of rows already collected. It runs
							// before the job loop, so one application with several matching job
							// entries adds several rows.
							for(int k=0;k<results.size();k++) {
								String[] ss = (String[])results.elementAt(k);
								if(M.cmps(ss[1], appBean.getApplicationNo()) == 0) {found = true;break;}
							}
							if(!found){
								XTempList jobList = jobSele.selectByApplicationNo(YYMM,appBean.getApplicationNo());
								if(jobList!=null && jobList.recordSize()!=0){
									boolean cond = jobList.first();
									while(cond){
										JobYYMMBean jbean = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()), jobList));
										if(M.cmps(jbean.getProcessNo(), "17")==0 && M.cmps(jbean.getPsReceiveDate(),date)==0){
											String name = "";
											Record recordPH = cunderwrite.getEmployeeRecordByEmployeeNo(user,preBean.getEmployeeID());
											// If no employee is found, the name column is "" here,
											// unlike the null left by result.
											if (recordPH != null ) {
									            EmployeeBean bean = EmployeeRecord.getEmployeeBean(recordPH);
									            name = Prename.getFull(bean.getPreName())+ bean.getFirstName()+" "+ bean.getLastName() ;
											}
											System.out.println("appNo = "+appBean.getApplicationNo());
											String s[] = {getBranch(appBean.getApplicationNo()),appBean.getApplicationNo(),Prename.getFull(appBean.getPreName())+appBean.getFirstName()+" "+appBean.getLastName(),name,jbean.getRemark().trim()};
											results.addElement(s);
										}
										cond = jobList.next();
									}												
								}
							}
						}
					}
					c = applList.next();
				}
			}
			YYMM = DateInfo.previousYYMM(YYMM);
		}
	}
}
/**
 * Copies every default field of the list's current entry into r by key and returns the same r. The
 * caller must have positioned the list with first or next.
 */
Record getRecord(Record r,XTempList t){
	ArrayList tt = t.getDefaultFields();
	for(java.util.Iterator it = tt.iterator();it.hasNext();){
		String key = (String)it.next();
		r.set(key,t.get(key));
		System.out.println("-- key : "+key+" -->> value : "+t.get(key));
	}
	return r;
}

public static void main(String[] args) {
	try{
    	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    	System.out.println("---------"+" Test RteSearchPEHO "+"---------");
    	RteSearchPEHO r = new RteSearchPEHO();
        Vector s = (Vector)r.result("25580107");
        System.out.println("****v size : "+s.size());
        for(int k=0;k<s.size();k++) {
        	String[] ss = (String[])s.get(k);
        	System.out.println("s len "+ss.length);
        	for(int i=0;i<ss.length;i++) System.out.println("j "+i+" = "+ss[i]);
        }
        System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	}catch(Exception e){
		System.out.println("e = "+e.getMessage());
	}
}

}
