/*
 * Builds a per-underwriter backlog table for one month and writes it out as report file rptcunw.
 * makeReport passes the month to startSearch, which makes three passes. The first scans that
 * month's preunderwrite queue. The other two each cover the daily and cancelled-refusal files of
 * one month: the report month, then the month before. Counts build up per employee in the
 * in-memory TempFile tmp. The rows are then copied into the keyed TempMasicFile tmpM, which
 * makeReport writes with RteRpt.recToTemp and marks with status 1.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.NewTransactionClient;

public class RteBacklog implements UnwRpt {
	TempMasicFile tmpM;
	TempFile tmp;
	Mrecord daily,app,pre,job,job2,emp,refuse;
	Vector v;
	/**
	 * s[0] and s[1] are used only for the status record and the output file name, while s[2] is
	 * the yyyymm month for startSearch; startSearch has to run first because it is what creates
	 * tmpM.
	 */
	public void makeReport(String[] s) throws Exception {
	    System.out.println("**======= RteBacklog =======**");
	    System.out.println("args length = "+s.length);
		String appserv = s[0];
		String filename = s[1];
		System.out.println("appserv  = "+appserv);
		System.out.println("filename = "+filename);
		startSearch(s[2]);
		// An empty result is flagged with status 2 and ends the run.
		if (tmpM.fileSize()==0) {
			RteRpt.insertReportStatus(appserv,filename,2);
			return;
		}
		
		System.out.println("size -->"+tmpM.fileSize());
		RteRpt.recToTemp(tmpM,filename);
		System.out.println("write record -------complete--------");
		RteRpt.insertReportStatus(appserv,filename,1);
		System.out.println("write report status --------complete---------");
	}
	
	/**
	 * Column names shared by tmp and tmpM, paired by index with length1. The all, nonover and over
	 * columns with suffix 2 are filled for the report month and those with suffix 3 for the month
	 * before.
	 */
	String[] field1 = { "section","employeeNo","empName","applicationNo",
					   "position","all1","nonover1","over1","case1",
					   "all2","nonover2","over2","case2",
					   "all3","nonover3","over3","case3"
	};
	
	int[] length1 = { 1,7,70,9,
					  2,4,4,4,4,
					  4,4,4,4,
					  4,4,4,4 };
	
	String[] key1={"employeeNo"};
	String[] key2={"applicationNo"};
	String[] key3={"position","employeeNo"};
	
	/**
	 * dt is a yyyymm month and the queue file name drops its first two digits, so 200405 opens
	 * preunderwrt0405.
	 */
	private void startSearch(String dt) throws Exception{
		tmp = new TempFile(field1, length1);
		tmp.setNoOfKey(3);
		tmp.setKey(0,key1);
		tmp.setKey(1,key2);
		tmp.setKey(2,key3);
		int i = 0;
		int cnt = 0;
		String pos = "0";
		String ps = "0";
		String appno = "0";
		String allCase[] = {"0","0","0","0","0","0","0","0","0",
							"0","0","0","0"};
		String appln = "0";
		System.out.println("---------- search ----------");
		System.out.println("input = "+dt);
		pre = Masic.opens("preunderwrt"+dt.substring(2)+"@cunderwrite");
		emp = Masic.opens("employee@cunderwrite");
		refuse = Masic.opens("refuse@cunderwrite");
		refuse.start(1);
		for (boolean b = pre.first(); b; b=pre.next()) {
			// Queue entries whose queue date is all zeros are not counted in any column.
			if (M.cmps(pre.get("queueDate"),"00000000")==0) continue;
			// One row per employee: if none exists yet, a zero-filled row is started and only
			// added at the end of this iteration, otherwise the found row is updated.
			boolean bTmp = tmp.equal(pre.get("employeeID"));
			if (!bTmp) { 
				tmp.newRecord();
				tmp.initRecord('0');
				tmp.set("employeeNo",pre.get("employeeID"));
			}

			emp.equal(pre.get("employeeID"));
			tmp.set("empName",emp.get("firstName")+"  "+emp.get("lastName"));
			tmp.set("position",emp.get("position"));
			String sect = MiscFnc.toUnderwrite(emp.get("section"));
			tmp.set("section",sect);
	
			tmp.set("all1",M.inc(tmp.get("all1")));

			String dd = DateInfo.nextMonth(pre.get("queueDate"),3);

			// dd is the report month moved by -2 months, and only its yyyymm part is compared;
			// queue dates from that month on are checked against the job file, earlier ones go to
			// over1.
			dd = DateInfo.nextMonth(dt,-2);
System.out.println("date="+dd);
			if (M.cmps(pre.get("queueDate").substring(0,6),dd.substring(0,6))>=0) {

				boolean bSend = false;
				// The job file is picked by the entry's inYYMM. Reading starts past the bare
				// application number and stops when the number changes. A process 68 step counts
				// the case in case1, and its absence counts it in nonover1.
				Mrecord jobRec = Masic.opens("job"+pre.get("inYYMM").substring(2,6)+"@cunderwrite");
				boolean bSearch = jobRec.great(pre.get("applicationNo"));
				while (bSearch && M.cmps(jobRec.get("applicationNo"),
										pre.get("applicationNo"))==0) {
					if (M.cmps(jobRec.get("processNo"),"68")==0) {
System.out.println(jobRec.get("applicationNo")+"   sendDate="+jobRec.get("sendDate"));
						bSend = true;
						break;
					}
					bSearch = jobRec.next();
				}
				jobRec.close();
				if (bSend) {
					tmp.set("case1",M.inc(tmp.get("case1")));
				} else {
					tmp.set("nonover1",M.inc(tmp.get("nonover1")));
				}
			} else {
				tmp.set("over1",M.inc(tmp.get("over1")));
System.out.println("over 3 month : "+pre.get("applicationNo")+"  queDate="+pre.get("queueDate")+" & "+dd);
			}
			if (!bTmp) tmp.add(); else tmp.update();
		}
System.out.println("size tmp = "+tmp.fileSize());
		String mm = dt;
		String coPrefix = "all2";
		String coPre = "nonover2";
		String coOver = "over2";
		
		Mrecord cRefuse = Masic.opens("cancelrefuse@cunderwrite");
		cRefuse.start(1);
		// Pass j = 0 fills the suffix 2 columns for dt; pass j = 1 switches the column names and
		// moves mm to the month before.
		for (int j=0;j<2;j++) {
			if (j==1) {
				coPrefix = "all3";
				coPre = "nonover3";
				coOver = "over3";
				mm = previousYYYYMM(mm);
System.out.println("previous yymm = "+mm);
			}
			pre.start(1);

			daily = Masic.opens("daily"+mm+"@cunderwrite");
System.out.println("daily year = "+mm);
			for (boolean b = daily.first(); b; b=daily.next()) {
				if (daily.get("attachment").trim().length()==0) continue;
				String yr = daily.get("yymm");
				job = Masic.opens("job"+yr+"@cunderwrite");
				Mrecord appRec = Masic.opens("appln"+yr+"@cunderwrite");
				// Only applications whose underwriter already has a row from the queue scan are
				// counted; the successful tmp.equal also leaves that row current for the update.
				// The first pass counts into case3 and the second into case2.
				if (cRefuse.equal(daily.get("applicationNo")) &&
					 appRec.equal(daily.get("applicationNo")) &&
					 tmp.equal(appRec.get("underwriter"))) {
System.out.println("cRefuse****************************");
					if (j==1)
						tmp.set("case2",M.inc(tmp.get("case2")));
					else
						tmp.set("case3",M.inc(tmp.get("case3")));
					tmp.update();
				}
				
				// A sent case needs the job record numbered application number plus 02. It always
				// adds to the all column, and adds to nonover or over depending on chkMonth.
				if ((appRec.equal(daily.get("applicationNo"))) &&
					 job.equal(appRec.get("applicationNo")+"02") && 
					 tmp.equal(appRec.get("underwriter"))) {
					if (chkMonth(job.get("psReceiveDate"),mm)) {
						tmp.set(coPre,M.inc(tmp.get(coPre)));
					} else tmp.set(coOver,M.inc(tmp.get(coOver)));
					tmp.set(coPrefix,M.inc(tmp.get(coPrefix)));
					tmp.update();
				}
				appRec.close();job.close();
			}
System.out.println("----------------------------------------------------");	
			refuse.start(2);		
			// Refusals are read on key 2 from mm while the cancel date's yyyymm is not past mm,
			// and only those with flag 1 are used.
			for (boolean b = refuse.equalGreat(mm);b && M.cmps(refuse.get("cancelDate").substring(0,6),mm)<=0;b=refuse.next()) {
				if (!refuse.get("flag").equals("1")) continue;
				job2 = null;
				try {
					// The lookup returns the job file's yymm at index 0 and the application record
					// at index 1.
					v = NewTransactionClient.searchByApplicationNo(refuse.get("referenceNo"));
					if (v.isEmpty()) continue;
System.out.println("v = "+v.size());
					String ss = (String)v.elementAt(0);
					Record rc = (Record)v.elementAt(1);
System.out.println("-------------------yymm = "+ss);
					job2 = Masic.opens("job"+ss+"@cunderwrite");
					// A continue inside the try still runs the finally block, so job2 is closed in
					// that case too.
					if (rc.get("attachment").trim().length()==0) continue;
					if ((job2.equal(rc.get("applicationNo")+"02")) &&
								job2.get("seqNo").equals("02") &&
								tmp.equal(rc.get("underwriter"))) {
						if (chkMonth(job2.get("psReceiveDate"),mm)) {
							tmp.set(coPre,M.inc(tmp.get(coPre)));
						} else tmp.set(coOver,M.inc(tmp.get(coOver)));
						tmp.set(coPrefix,M.inc(tmp.get(coPrefix)));
						tmp.update();
					}
				} catch (Exception e) {
					// a refused case that cannot be looked up is skipped
				} finally {
					if (job2 != null) job2.close();
				}
			}
		}
		System.out.println("-----------------------------------------------------------------------");
		// The final copy keeps every field and uses employeeNo as its key.
		tmpM = new TempMasicFile("rptcunw",field1,length1);
		System.out.println("build tmp file -----------");
		tmpM.keyField(true,true,key1);
		tmpM.buildTemp();
		tmpM.set('0');
		for (boolean b = tmp.first();b ;b=tmp.next()) {
			for (int j=0;j<field1.length;j++) {
				tmpM.set(field1[j],tmp.get(field1[j]));
			}
			tmpM.insert();
		}

	}
    
    /**
     * Steps a yyyymm string back one month by decrementing the month and, when it reaches 00,
     * wrapping to 12 of the year before, so 200401 becomes 200312.
     */
    public String previousYYYYMM(String yyyymm){
        String mm = yyyymm.substring(4);
        String yyyy = yyyymm.substring(0,4);
        mm = M.dec(mm);
        if(mm.compareTo("00")==0)
        {
            mm = "12";
            yyyy = M.dec(yyyy);
        }
System.out.println("previous = "+yyyy+mm);
        return yyyy+mm;
    }
    
	/**
	 * Counts a receive date as within time only if its year matches the report year and the report
	 * yyyymm minus its yyyymm is at most 3. For example, 20040215 against 200405 gives 3 and
	 * passes, while a December date against a January month fails on the year alone.
	 */
	boolean chkMonth(String yymm,String cYymm) {
		boolean b = false;
		if (M.cmps(yymm.substring(0,4),cYymm.substring(0,4))!=0) 
			return false;
		if (M.cmps(M.subnum(cYymm,yymm.substring(0,6)),"3")<=0) 
			b = true;
		return b;
	}

}
