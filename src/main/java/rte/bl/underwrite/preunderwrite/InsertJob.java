/*
 * Appends a job row for an application to the monthly job table and returns the sequence number it
 * used. The RTE entry unpacks seven strings and calls the full static insertJob; the shorter
 * overloads fill in the current UserInfo and zero PS receive and return dates. The sequence starts
 * from a value chosen by application prefix and process code. For ULIP plans it may be moved past
 * the jobs of a matched unpaid application, and it is then raised above every existing job of this
 * application. While scanning those jobs, some UCC jobs get today's date as PS receive date
 * through CunderwriteCenter.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.MatchappBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertJob extends MrteUsr {
	public boolean paramOK(Object params) {
		return CheckParam.checkStringArray(params, 7);
	}

        @Override
        public Object result(Object inObj) throws Exception {
            String params[] = (String[]) inObj;
            String yymm = params[0];
            String applicationNo = params[1];
            String processCode = params[2];
            String sendDate = params[3];
            String psRecDate = params[4];
            String recDate = params[5];
            String remark = params[6];
            // The seven strings arrive in the order yymm, application number, process code, send
            // date, PS receive date, return date, remark.
            return insertJob(user, yymm, applicationNo, processCode, sendDate,psRecDate, recDate, remark);
        }

        public static String insertJob(String yymm, String applicationNo, String processCode, String sendDate, 
                                       String remark) throws Exception {
            return insertJob(UserInfo.getInstance(), yymm, applicationNo, processCode, sendDate, "00000000", 
                                      "00000000", remark);
        }

        public static String insertJob(UserInfo user, String yymm, String applicationNo, 
                                       String processCode, String sendDate, String remark) throws Exception {
            return insertJob(user, yymm, applicationNo, processCode, sendDate, "00000000", 
                                      "00000000", remark);
        }

        public static String insertJob(String yymm, String applicationNo, String processCode, String sendDate, 
                                       String psRecDate, String recDate, String remark) throws Exception {
            return insertJob(UserInfo.getInstance(), yymm, applicationNo, processCode, sendDate, psRecDate, 
                             recDate, remark);
        }

        public static String insertJob(UserInfo user, String yymm, String applicationNo, 
                                       String processCode, String sendDate, String psRecDate, String recDate, 
                                       String remark) throws Exception {
            // starting sequence number depends on the application prefix and the process
            String mySeq = (applicationNo.startsWith("PHO") || 
			   applicationNo.startsWith("WAP")) ? "02" : "03";
            
            // GET_PREMIUM always starts at 01. GOT_DOCUMENT starts at 01 for PHO/WAP and 02
            // otherwise. Any other process starts at 02 for PHO/WAP and 03 otherwise. For example,
            // WAP123 with GOT_DOCUMENT starts at 01.
            if(processCode.compareTo(ProcessID.GET_PREMIUM)==0)
		mySeq = "01";
            else if(processCode.compareTo(ProcessID.GOT_DOCUMENT)==0){
		mySeq = (applicationNo.startsWith("PHO") || 
			   applicationNo.startsWith("WAP")) ? "01" : "02";
            }
            CunderwriteCenter center = new CunderwriteCenter();
            String planCode;
            ApplnYYMMBean applnBean = center.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
            // With no application row the start value is returned and no job row is written.
            if(applnBean == null)
                return mySeq;
            Record appln = ApplnYYMMRecord.getRecord(applnBean);
            planCode = appln.get("planCode");
            if(PlanType.isULIP(planCode)){
		MatchappBean matchappBean = null;
		matchappBean = center.getMatchappByApplicationNo(user, appln.get("applicationNo"));
		if(matchappBean !=null){
		    // continue after the last sequence of the matched unpaid application
		    SelectJobYYMMCunderwrite job = 
			    new SelectJobYYMMCunderwrite ();
		    XTempList tlist =job.selectByApplicationNo(
					yymm,matchappBean.getUnpaidApplicationNo());
		    // The loop keeps the seqNo of the last row the list returns, and M.inc then steps past
		    // it; with an empty list mySeq keeps its start value and is still passed through
		    // M.inc.
		    if ( tlist.first() ) {
			do{
			    mySeq=tlist.get("seqNo");
			}while(tlist.next());
		    }
		    mySeq = M.inc(mySeq);
		}
            }
            String seqNo = "00";
            SelectJobYYMMCunderwrite job = new SelectJobYYMMCunderwrite();
            XTempList list=job.selectByApplicationNo(yymm,applicationNo);
            if(list.first()){
                do
                   {
	            // Each existing job whose seqNo is at or above mySeq moves mySeq to M.inc of that
	            // seqNo, so after the loop mySeq is above every listed seqNo. For example, start
	            // 03 with jobs 01, 03, 04 ends at M.inc of 04.
	            if(M.cmps(list.get("seqNo"), mySeq)>=0)
			mySeq = M.inc(list.get("seqNo"));
		    // For approval, refusal, cancel and postpone, any UCC inform, execute or contact job
		    // on this application gets today's PS receive date. For any other process except
		    // OTHER, only UCC execute jobs do.
		    if(processCode.compareTo(ProcessID.APPROVED_POLICY)==0 || 
		            processCode.compareTo(ProcessID.REFUSE_PRE)==0 || 
		            processCode.compareTo(ProcessID.CANCEL_PRE)==0 || 
		            processCode.compareTo(ProcessID.POSTPONE_PRE)==0
			) {

			    if(list.get("processNo").compareTo(ProcessID.UCC_INFORM)==0 ||
			       list.get("processNo").compareTo(ProcessID.UCC_EXECUTE)==0 || 
				   list.get("processNo").compareTo(ProcessID.UCC_CONTACT)==0){
				// The first bean is built before list.set, so it holds the row as it was; the
				// second is built after and holds today's date, and updateJobYYMM receives both.
				JobYYMMBean jobYYMMBean = 
					 JobYYMMRecord.getJobYYMMBean (
						list.getRecord(
						JobYYMMRecord.getRecord(
						JobYYMMBean.newInstance())));
						list.set("psReceiveDate", DateInfo.sysDate());
						center.updateJobYYMM(user, yymm, jobYYMMBean, 
							JobYYMMRecord.getJobYYMMBean(
							list.getRecord(
							JobYYMMRecord.getRecord(
							JobYYMMBean.newInstance()))));
			    }
		        }else if(processCode.compareTo(ProcessID.OTHER)!=0 && 
				 list.get("processNo").compareTo(
					      ProcessID.UCC_EXECUTE)==0) {
			    JobYYMMBean jobYYMMBean = 
				 JobYYMMRecord.getJobYYMMBean (
					list.getRecord(
					JobYYMMRecord.getRecord(
					JobYYMMBean.newInstance())));
			    list.set("psReceiveDate", DateInfo.sysDate());
			    center.updateJobYYMM(user, yymm, jobYYMMBean, 
				JobYYMMRecord.getJobYYMMBean(
				list.getRecord(
				JobYYMMRecord.getRecord(
				JobYYMMBean.newInstance()))));
                        }
                   }while (list.next());
            }
       Record newJob = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
            newJob.set(' ');
            newJob.set("applicationNo",applicationNo);
            newJob.set("seqNo",mySeq);
            newJob.set("processNo",processCode);
            newJob.set("sendDate",sendDate);
            newJob.set("psReceiveDate",psRecDate);
            newJob.set("returnDate",recDate);
            newJob.set("remark",remark);
            // The new row carries mySeq, the same value returned, so callers such as
            // InsertInformBook can tie their own rows to this job.
            center.insertJobYYMM(user, yymm,JobYYMMRecord.getJobYYMMBean(newJob));
        return mySeq;
        }
}
