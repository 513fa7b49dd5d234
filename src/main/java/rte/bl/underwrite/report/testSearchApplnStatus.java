/*
 * Builds a list of application statuses and writes it to two files in the working directory; the
 * constructor does all the work. It scans six monthly application files back from appno's yymm,
 * taking each message from the pending-job file or from getMsg. It then scans nbapplication for
 * each opened branch over the last six months for statuses P, C and D. Both passes insert or
 * update the same temp file keyed by applicationNo, so the second pass overwrites fields set by
 * the first.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CText;
import utility.support.DateInfo;

public class testSearchApplnStatus{
	java.io.FileOutputStream fout = null;
	java.io.FileOutputStream fout2 = null;
	TempFile tmp;
	TempFile tsale;
	/**
	 * field1 and length1 are parallel arrays of eleven names and widths, and field2 and length2
	 * are parallel arrays of four.
	 */
	String field1[] = {"tempRpNo","firstName","lastName",
				"idNo","tempPolicyNo","applicationNo","message", 
				"sales","receiveDate","psReceiveDate", "ownerCase"};
	String field2[] = {"applicationNo","salesID","payDate","ownerCase"};
	int    length1[] = {12,30,30,13,8,9,100,8,8,8,10};
	int    length2[] = {9,8,8,10};
	String key1[] = {"applicationNo"};
	String key2[] = {"applicationNo"};

	testSearchApplnStatus()  throws Exception{
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		tsale = new TempFile(field2,length2);
		tsale.setNoOfKey(1);
		tsale.setKey(0,key2);
		CText jobStat = new CText("utility.underwrite.StatusID","utility.underwrite.StatusText");
		Mrecord preunw = CFile.opens("preunderwrt@cunderwrite"); //for job Pending
		Mrecord appno  = CFile.opens("appno@cunderwrite"); //for latest yymm
		Mrecord nbappl = CFile.opens("nbapplication@cbranch"); //for policyNo and payDate
		appno.equal("001H");  //for test

		preunw.start(1);
		String lastyymm = appno.get("yymm");
                System.out.println(DateInfo.sysTime(4));
		for( int loop = 0 ; loop < 6 ; loop++) {
System.out.println("yymm=" + lastyymm);

		int trial = 0 ;
		Mrecord appln = CFile.opens("appln" + lastyymm + "@cunderwrite"); 
		boolean fnd = appln.first();
		while( fnd ) {
			if( appln.get("status").charAt(0) == 'O' ) {
				fnd = appln.next();
				continue;
			}
			tmp.newRecord(); tmp.initRecord(' ');
			String stat = "";
			// A pending-job entry takes precedence; otherwise getMsg supplies the text, and an
			// empty message skips the application.
			if( preunw.equal(appln.get("applicationNo")) ) { //found data from preunderwrite File. --> status job not over
				stat = jobStat.getDescByID(preunw.get("jobStatus"));
			} else {  // check status from applicationStatus or policyStatus
				stat = getMsg(appln.get("status"),appln.get("policyNo"));
				if( stat.trim().length() == 0 ) {
					fnd = appln.next(); continue;
				}

			}
			// An existing row for this applicationNo is updated; otherwise a fresh blank row is
			// filled and added below.
			boolean fg = tmp.equal(appln.get("applicationNo"));
			if( !fg ) {
				tmp.newRecord(); tmp.initRecord(' ');
				tmp.set("applicationNo",appln.get("applicationNo"));
			}
			tmp.set("tempRpNo",appln.get("tempRpNo"));
			tmp.set("firstName",appln.get("firstName"));
			tmp.set("lastName",appln.get("lastName"));
			tmp.set("idNo",appln.get("idNo"));
			tmp.set("tempPolicyNo",appln.get("tempPolicyNo"));
			tmp.set("message",stat);
			tmp.set("receiveDate",appln.get("payDate"));
//------ processing rcvdate ---------------
			String pdate = "00000000",sdate = M.clears('0',8);
			Mrecord job = CFile.opens("job" + lastyymm + "@cunderwrite");		
			// Reads every job record for this application, and the last one read supplies pdate
			// and sdate; both stay at eight zeros when none exist.
			boolean jobfd = job.great(appln.get("applicationNo"));
			while( jobfd ) {
				if( M.cmps(job.get("applicationNo"),appln.get("applicationNo")) != 0 ) break;
				pdate = job.get("psReceiveDate");
				sdate = job.get("sendDate");
				jobfd = job.next();
			}
			// indexOf matches the whole status as a substring, so a one-letter C, A, Z or F takes
			// sendDate. Otherwise sendDate is used when set while psReceiveDate is all zeros.
			// Failing that, status P with a blank attachment uses policyDate, and anything else
			// uses psReceiveDate.
			if( "CAZF".indexOf(appln.get("status")) >= 0 )  tmp.set("psReceiveDate",sdate);
			else {
				if( !M.itis(sdate,'0') && M.itis(pdate,'0') ) tmp.set("psReceiveDate",sdate);
				else {
					if( appln.get("status").charAt(0) == 'P' && appln.get("attachment").trim().length() == 0 ) tmp.set("psReceiveDate",appln.get("policyDate"));
					else 
					tmp.set("psReceiveDate",pdate); 
				}

			}
//-----------------------------------------
			if( nbappl.equal(appln.get("tempPolicyNo")) ) findSales(nbappl.get("payDate"),nbappl.get("salesID"));
			if( !fg ) tmp.add(); else tmp.update();
			// trial counts rows written, so each month contributes at most 20 rows.
			trial++;
			if( trial == 20 ) break;
			fnd = appln.next();
		}
		lastyymm = DateInfo.previousYYMM(lastyymm);
		} //loop6 month

System.out.println("size appln = " + tmp.fileSize()); 
System.out.println("------------------- searchNB ------------------------");		
//------ loop in nbapplication ----------------
		String mindate = DateInfo.nextMonth(DateInfo.sysDate(),-6);
		Mrecord branch = CFile.opens("brafile@commontable");
		Mrecord insd = CFile.opens("nbinsured@cbranch");
		nbappl.start(4); 
		boolean bfd = branch.first();
		while( bfd ) {
		   if( branch.get("opened").charAt(0) != 'Y' )  { bfd = branch.next(); continue; }
	           boolean fnd = nbappl.equalGreat(branch.get("branch") + mindate);
		   // The loop stops when the scan ends, the branch changes, or payDate falls before
		   // mindate.
		   while( fnd && M.cmps(branch.get("branch"),nbappl.get("caseOwnerBranch")) == 0 && M.cmps(nbappl.get("payDate"),mindate) >= 0 ) {
			// Skips blank or all-zero applicationNo values and keeps only statuses P, C and D.
			if( !M.itis(nbappl.get("applicationNo"),'0') && nbappl.get("applicationNo").trim().length() != 0 ) {
				if( "PCD".indexOf(nbappl.get("applicationStatus")) >= 0 ) {
					boolean found = tmp.equal(nbappl.get("applicationNo"));
					if( !found ) {
						tmp.newRecord(); tmp.initRecord(' ');
						tmp.set("applicationNo",nbappl.get("applicationNo"));
					}
					if( nbappl.get("applicationStatus").charAt(0) == 'P' ) tmp.set("message",M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + nbappl.get("policyNo"));
					else  tmp.set("message",M.stou("\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00e9\u00c7"));
					tmp.set("tempRpNo",nbappl.get("tempRpNo"));
					// Names come from a handle opened per record and idNo from the shared insd
					// handle, both looked up by the same tempPolicyNo.
					Mrecord insdr = CFile.opens("nbinsured@cbranch");
					if( insdr.equal(nbappl.get("tempPolicyNo")) ) {
						tmp.set("firstName",insdr.get("firstName"));
						tmp.set("lastName",insdr.get("lastName"));
					}
					if( insd.equal(nbappl.get("tempPolicyNo")) ) tmp.set("idNo",insd.get("idNo"));
					tmp.set("tempPolicyNo",nbappl.get("tempPolicyNo"));
					tmp.set("receiveDate",nbappl.get("payDate"));
					if( nbappl.get("applicationStatus").charAt(0) == 'P' ) tmp.set("psReceiveDate",nbappl.get("policyDate"));
					else tmp.set("psReceiveDate",nbappl.get("payDate"));
					// findSales writes into the current tmp row, so it has to run before the add
					// or update.
					findSales(nbappl.get("payDate"),nbappl.get("salesID"));
					if( !found ) tmp.add();
					else tmp.update();
				}
			}
			fnd = nbappl.next();
		   }
		   bfd = branch.next();
		}
		showFileoutput();
		System.out.println(DateInfo.sysTime(4));
		System.out.println("-------- end -------");
	}
	/**
	 * Sets sales and ownerCase on the current tmp row from the person record for sale. It uses the
	 * structure file for characters 3 to 6 of pdate if that file exists, otherwise struct@sales. A
	 * highStrid not starting with 'A' gives personID. One starting with 'A' gives that structure's
	 * parentStrid without its first and last trimmed characters, e.g. 'X1234Y' gives '1234'.
	 */
	void findSales(String pdate,String sale) throws Exception {
		Mrecord person = CFile.opens("person@sales");
		Mrecord str = null; 
		if( CFile.isFileExist("str" + pdate.substring(2,6) + "@sales") ) {
		 	str	= CFile.opens("str" + pdate.substring(2,6) + "@sales");
		} else str = CFile.opens("struct@sales");
		if( person.equal(sale) ) {
			if( person.get("highStrid").charAt(0) != 'A' ) {
				tmp.set("sales",person.get("personID"));
			} else {
				if( str.equal(person.get("highStrid")) ) {
					tmp.set("sales",str.get("parentStrid").substring(1,str.get("parentStrid").trim().length()-1));
					tmp.set("ownerCase",person.get("highStrid"));  
				}
			}
		}
	}

	/**
	 * Maps the first status letter to a fixed message, adding policyNo for P and W; A and B share
	 * one message, and any other letter returns an empty string.
	 */
	String getMsg(String stat,String policyNo) {
		String msg = "";
		if( stat.charAt(0) == 'P' )      		//policy	
			msg = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. " + policyNo);
		else if( stat.charAt(0) == 'C' )	//application(cancel)
			msg = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if ( stat.charAt(0) == 'A' || stat.charAt(0) == 'B' )  	//application(accept)
			msg = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if( stat.charAt(0) == 'Z' )	//zero case
			msg = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if( stat.charAt(0) == 'W' )	//witness 
			msg = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + policyNo + M.stou(" (\u00e0\u00ba\u00d5\u00c2\u00a2\u00d2\u00b4)");
		return msg; 
	}
	/**
	 * Writes each tmp row from tempPolicyNo onward as colon-terminated fields ending in CRLF to
	 * test_appstatus, then every tsale row in full to test_sales.
	 */
	void showFileoutput() throws Exception {
		System.out.println("----- showFileoutput -----");
		fout = new FileOutputStream("test_appstatus");
		boolean fnd = tmp.first();
		while( fnd ) {
			String detail = "";
			for( int i = 4 ; i < field1.length ; i++ ) detail += tmp.get(field1[i]) + ":"; 
			fout.write(M.utos(detail));
			fout.write('\r'); 
			fout.write('\n');
			fnd = tmp.next();
		} 
		fout2 = new FileOutputStream("test_sales");
		fnd = tsale.first();
		while( fnd ) {
			String detail = "";
			for( int i = 0 ; i < field2.length ; i++ ) detail += tsale.get(field2[i]) + ":"; 
			fout2.write(M.utos(detail));
			fout2.write('\r'); 
			fout2.write('\n');
			fnd = tsale.next();
		} 
	}
	/**
	 * Runs everything through the constructor and prints only the message of any exception.
	 */
	public static void main(String args[]) {
		try {
			new testSearchApplnStatus();
		} catch(Exception e) {
			System.out.println("Error = " + e.getMessage());
		}	
	}
}
