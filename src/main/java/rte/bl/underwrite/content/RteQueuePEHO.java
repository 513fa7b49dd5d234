/*
 * Queues a pre-underwriting job for one application. The search starts from a policy period taken
 * from today's date and goes back month by month through the monthly appln files, at most six
 * times. When the record already names an underwriter, that underwriter's details are returned.
 * Otherwise insertTempPre builds a tmppreunderwrt record and hands it to JobDistributor. appBean
 * and user are set by execute and read by insertTempPre, so insertTempPre needs a prior successful
 * lookup.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.contentreport.EmployeePosition;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.queue.JobDistributor;

import utility.support.DateInfo;

public class RteQueuePEHO implements TaskUsr {
    ApplnYYMMBean appBean;

    UserInfo user;

    public Result execute(UserInfo user, Object param) {
	this.user = user;
	System.out.println("in RteQueuePEHO.............................................");
	if (!(param instanceof String[]))
	    return new Result("Paramenter must be String []", -1);
	// in[0] is the application number; only that element is read.
	String[] in = (String[])(String [])param;
	String sysDate = DateInfo.sysDate();
	String polPeriod;
	// Compares the last two characters of sysDate, the day: day 11 or later keeps the current
	// month, days 01 to 10 start from the previous one, e.g. day 15 keeps it and day 05 steps
	// back.
	if("11".compareTo(sysDate.substring(6)) <= 0)
	    polPeriod=sysDate.substring(0,6);
	else
	    polPeriod = prevMonth(sysDate.substring(0,6));

	try {
	    // Created only so that a failure in its constructor ends the call with status 3 before any
	    // search.
	    EmployeePosition employeePosition =  new EmployeePosition();
	} catch (Exception e1) {
	    return new Result(e1.getMessage(),3);
	}
	    
	System.out.println("polperiod == "+polPeriod);
	for(int i=0; i<6 ; i++){	    
	try {

	    // File name uses characters 2 to 5 of the period, e.g. "200503" gives appln0503. A missing
	    // monthly file ends the search with status 3 rather than stepping back.
	    if (!DBFactory.isExist("appln" + polPeriod.substring(2,6),"cunderwrite"))
		throw new Exception(M.stou("Can not opne File appln")+polPeriod.substring(2,6));
	    else
		System.out.println("open file appln"+polPeriod.substring(2,6)+" ........... success");
	    CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
	   
	    Record rec = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, polPeriod.substring(2,6), in[0]);
	    if(rec == null){
		polPeriod = prevMonth(polPeriod);
		continue;
	    }
	    appBean = (ApplnYYMMBean) ApplnYYMMRecord.getApplnYYMMBean(rec);

	    // "0000000" means no underwriter is assigned yet, which sends the application to queueing;
	    // a queueing failure returns status 2.
	    if(appBean.getUnderwriter().compareTo("0000000") != 0)
		return new Result(EmployeePosition.getUnderwrt(appBean.getUnderwriter(),true),1);		
	    else{
		try {
		    return insertTempPre(polPeriod,in[0]);
		} catch (Exception e) {
		    return new Result(e.getMessage(), 2);
		}
	    }
	} catch (Exception e) {
	    return new Result(e.getMessage(),3);
	}
	}
	// Reached only after six months without a record.
	return new Result(M.stou("ไม่พบข้อมูล peho ระบุ"),1);
    }

    /**
     * Needs appBean from execute for sum and score; processNo "03" and reserve "2" are fixed.
     */
    Result insertTempPre(String polPeriod,String applicationNo) throws Exception{
	System.out.println("in queueing ref ======================"+applicationNo);
	 if (!DBFactory.isExist("tmppreunderwrt", "cunderwrite")) 
	     throw new Exception("Can not open File tmppreunderwrt@unwqueueing");

	 TmppreunderwrtBean tmpBean = TmppreunderwrtBean.newInstance(); 
	 tmpBean.setApplicationNo(applicationNo);
	 tmpBean.setReceiveDate(DateInfo.sysDate());
	 tmpBean.setProcessNo("03");
	 tmpBean.setInYYMM(polPeriod.substring(0,6));
	 tmpBean.setSum(appBean.getTotalSum());
	 tmpBean.setQuota(appBean.getScore());
	 tmpBean.setReserve("2");
	 
	 JobDistributor jobDist = new JobDistributor(user);

	 System.out.println("start queueing................");
	 String polMsg = jobDist.distributePre(TmppreunderwrtRecord.getRecord(tmpBean));

	 return new Result(polMsg,1);
    }

    /**
     * Steps back one month on a six-character period, e.g. "200501" gives month "00", which rolls
     * to "12" and year "2004", giving "200412".
     */
    private String prevMonth(String polPeriod) {
	String month = polPeriod.substring(4);
	String y = polPeriod.substring(0,4);
	String m =  M.dec(month);
	if( m.compareTo("00") == 0){
	    m = "12";
	    y = M.dec(y);
	}
	return y+m;
    }
    /**
     * Runs execute once with a fixed application number and prints the value whenever the status
     * is non-zero.
     */
    public static void main(String[] args) {
	try {
	    System.out.println("====>>start date "+DateInfo.sysDate()+ " time "+DateInfo.sysTime(6));
	    System.out.println("--------- Test RteQueuePEHO ---------");
	 UserInfo   user = UserInfo.getInstance();
	   Result res  = new RteQueuePEHO().execute(user, new String[]{"007198449"});
	   System.out.println("chk status " + res.status());
	   if(res.status() !=0){
	       System.out.println("****emp " + (String)res.value());
	   }
	    System.out.println("====>>end date "+DateInfo.sysDate()+ " time "+DateInfo.sysTime(6));
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

}
