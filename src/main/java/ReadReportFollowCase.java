/*
 * Builds flat-file reports from Masic tables for a run date given as yyyymmdd in the first
 * command-line argument. The constructor runs searchDsub, which walks each branch's dsubmit
 * records backwards over a pay-date window and writes one colon-separated line per qualifying
 * pending step to follow<date>.txt. searchData walks casemovement records backwards from the run
 * date and joins each case to the application, insured, branch, book or region-forwarding and
 * underwriting tables. It writes one line per case to createTR<date>.txt and one line per job step
 * to trans<date>.txt. Each method assigns the shared Mrecord fields it reads before using them,
 * and every output line ends with CR LF.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

public class ReadReportFollowCase {

	/**
	 * Table handles shared by both methods; book, appln and job are reopened per record because
	 * their table names carry a year or yymm taken from the current record.
	 */
	Mrecord nbapp,nbinsured,cases,nbins,dsub,brafile,book,job,refuse,ncd,ncb,appln,rfa,rfb,pend;
	
	public static void main(String args[]) {
		new ReadReportFollowCase(args[0]);
	}
	
	/**
	 * Only searchDsub runs here; searchData is reached only by a direct call.
	 */
	ReadReportFollowCase(String yyyymmdd) {
		searchDsub(yyyymmdd);
	}
	
	public void searchDsub(String yyyymmdd) {
		try {
			brafile = Masic.opens("brafile@commontable");
			// dsub is switched to index 3 before use, so the equalLess key built below is a branch
			// code followed by a date.
			dsub = Masic.opens("dsubmit@cbranch"); dsub.start(3);
			nbapp = Masic.opens("nbapplication@cbranch");
			nbinsured = Masic.opens("nbinsured@cbranch");
			refuse = Masic.opens("refuse@cunderwrite"); refuse.start(1);
			pend = Masic.opens("pendingapp@cunderwrite");
			cases = Masic.opens("casemovement@cumis");
			String tempPolicyNo,payDate,branch,name,rpSent,applicationNo;
			
			FileOutputStream fout = new FileOutputStream("follow"+yyyymmdd+".txt");
			fout.write(M.utos("branch:tempPolicyNo:payDate")); fout.write(13); fout.write(10);
			
			String sysdate = yyyymmdd;
			// The window runs from five days before the run date back to one month before it; the
			// inner loop starts at the latest dsub key at or below branch+yymmddFrom and steps to
			// earlier records.
			String yymmddFrom = DateInfo.nextDay(sysdate,-5);
			// Example: for run date D, records with payDate between D minus one month and D minus
			// five days are visited, and the walk stops at the first record below D minus one
			// month or at the first one from another branch.
			String yymmddTo = DateInfo.nextMonth(sysdate,-1);
			
			for (boolean b = brafile.first() ; b ; b = brafile.next()) {
				System.out.println("BRANCH > > >"+brafile.get("branch"));
				// The inner loop reuses b, but the outer update still calls brafile.next(), so
				// every branch is scanned whatever the inner loop left in b.
				for (b = dsub.equalLess(brafile.get("branch")+yymmddFrom) ;
						  b && brafile.get("branch").compareTo(dsub.get("forBranch"))==0
						    && M.cmps(dsub.get("payDate"),yymmddTo) >= 0 ; 
								  b = dsub.previous()) {
					String temp = "";
					tempPolicyNo = dsub.get("tempPolicyNo");
					payDate = dsub.get("payDate");
					branch = dsub.get("forBranch");
					name = "";
					rpSent = "";
					String type = "";
					
					// Every dsub record is matched to its application by tempPolicyNo; records
					// without an nbapplication entry produce no output.
					if (nbapp.equal(tempPolicyNo)) {
						applicationNo = nbapp.get("applicationNo");
						if (M.itis(nbapp.get("policyNo"),'0')) {	/* policyNo == 000000000 */
							// A refused application skips to dsub.previous(), so no name lookup or
							// output happens for it.
							if (refuse.equal(applicationNo)) continue;
							if (nbinsured.equal(tempPolicyNo)) 
								name = Prename.getFull(nbinsured.get("preName"))+" "+nbinsured.get("firstName")+" "+nbinsured.get("lastName");
							if (cases.equal(tempPolicyNo)) rpSent = temp = cases.get("trDate");
							// B is used when the application's applicationNo passes the all-zero
							// test, R otherwise.
							type = (M.itis(nbapp.get("applicationNo"),'0')?"B":"R");
							// one line per pending step other than B05 / R03
							for (boolean boo = pend.equalGreat(tempPolicyNo); boo &&
								 pend.get("tempPolicyNo").compareTo(tempPolicyNo)==0 ; 
											 boo = pend.next()) {
								if (pend.get("processNo").compareTo("B05")!=0 && 
									pend.get("processNo").compareTo("R03")!=0) {
									System.out.println("DATA = "+branch+" "+tempPolicyNo+" "+name+" "+type);
									// Each data line holds branch, tempPolicyNo, insured name
									// (empty when no nbinsured record exists), payDate formatted
									// by DateInfo.formatDate(1, ...) and the B/R type.
									fout.write(M.utos(branch+":"+tempPolicyNo+":"+name+":"+DateInfo.formatDate(1,payDate)+":"+type));
									fout.write(13); fout.write(10);
								}
							}
						}	/* policyNo == 000000000 */
					}
				}
			}
		} catch (Exception e) {System.out.println("ERROR ::: "+e.getMessage()); }
	}
	
	/**
	 * Each record gets its own output line, with fields that are not found left at their empty or
	 * 00000000 defaults.
	 */
	public void searchData(String yyyymmdd) {
		try {
			System.out.println("----- searchDataTR -----"+yyyymmdd);
			FileOutputStream fout = new FileOutputStream("createTR"+yyyymmdd+".txt");
			String strHead = "tempPolicyNo:applicationNo:status:name:rpNo:TRDate:appSignDate:chequeDate:payDate:branchCode:branchName:bookNo:receiveDate:sendDate:phoneNo:underwriter";
			FileOutputStream fout1 = new FileOutputStream("trans"+yyyymmdd+".txt");
			// The trans file gets no header line; only job lines are written to fout1.
			String transHead = "appNo:processNo:sendDate:psReceiveDate";
			fout.write(M.utos(strHead)); fout.write(13); fout.write(10);
			nbapp = Masic.opens("nbapplication@cbranch");
			cases = Masic.opens("casemovement@cumis"); cases.start(2);
			nbinsured = Masic.opens("nbinsured@cbranch");
			dsub = Masic.opens("dsubmit@cbranch"); dsub.start(1);
			brafile = Masic.opens("brafile@commontable");
			refuse = Masic.opens("refuse@cunderwrite"); refuse.start(1);
			ncd = Masic.opens("newcasebookdetail@cbranch"); ncd.start(1);
			ncb = Masic.opens("newcasebook@cbranch"); ncb.start(1);
			rfa = Masic.opens("region_forwardapp@cunderwrite"); rfa.start(1);
			rfb = Masic.opens("region_forwardbook@cunderwrite");

			// The walk has no date bound in the loop itself and runs back to the first record of
			// cases index 2; the trDate test below decides which records are used.
			for (boolean b = cases.equalLess(yyyymmdd) ; b ; b = cases.previous()) {
				String name = "";
				String rpNo = "";
				String tempPolicyNo = "000000000";
				String applicationNo = "";
				String status = "";
				String payDate = "00000000";
				String chequeDate = "00000000";
				String TRDate = "00000000";
				String signDate = "00000000";
				String branchCode = "";
				String branchName = "";
				String processNo = "";
				String phoneNo = "";
				String receiveDate = "00000000";
				String sendDate = "00000000";
				String underwriter = "00000000";
				String yymm = "";
				String bookNo = "";
				String planCode = "";
				
				// Example: for run date D, lastDate is D minus five days, so a case with trDate
				// D-6 is processed while D-5 or later is skipped.
				String lastDate = DateInfo.nextDay(yyyymmdd,-5);
				String appnoTemp = cases.get("tempPolicyNo");
				rpNo = cases.get("tempRpNo");
				System.out.println("yyyymmdd "+yyyymmdd+" "+cases.get("tempPolicyNo")+" "+lastDate);
				if (M.cmps(cases.get("trDate"),lastDate) < 0 ) {
				if (nbapp.equal(appnoTemp)) {
					if (M.itis(nbapp.get("policyNo"),'0')) {
						System.out.println("CASES === "+appnoTemp+" "+cases.get("trDate")+" "+lastDate+" "+tempPolicyNo);
			    		if (!refuse.equal(nbapp.get("applicationNo"))) {
			    			if (nbinsured.equal(appnoTemp)) {
			    				name = Prename.getFull(nbinsured.get("preName"))+" "+nbinsured.get("firstName")+" "+nbinsured.get("lastName");
			    			}
			    			applicationNo = nbapp.get("applicationNo");
			    			branchCode = nbapp.get("caseOwnerBranch");
			    			yymm = nbapp.get("yymm");
			    			planCode = nbapp.get("planCode");
			    			// Industrial and PA plans are dropped before any branch, book or
			    			// underwriting lookup, and continue moves straight to
			    			// cases.previous().
			    			if (PlanType.isIndustrialPlan(planCode) || PlanType.isPAPlan(planCode)) continue;
			    			// get payDate
			    			if (dsub.equal(appnoTemp)) payDate = dsub.get("payDate");
				    		// get branch
				    		if (brafile.equal(branchCode)) {
				    			branchName = brafile.get("branchName");
				    			phoneNo = brafile.get("phoneNo");
				    		}
				    		// get nbcase
				    		if (ncd.equal(appnoTemp)) {
				    			System.out.println("----------- NEWCASE ----------");
				    			String refKey = ncd.get("bookReference");
				    			if (ncb.equal(refKey)) {
				    				// The book table is chosen by the yyyy stored on the
				    				// newcasebook record, so each matched case opens its year's
				    				// table.
				    				book = Masic.opens("book"+ncb.get("yyyy")+"@cbranch");
				    				String bookKey = "";
				    				bookNo = ncb.get("bookNo");
				    				// The lookup key is fromSection filled to four characters,
				    				// then the trimmed bookType, a space and the trimmed bookNo.
				    				bookKey = TextUtility.fillString(ncb.get("fromSection"),4,false)+ncb.get("bookType").trim()+" "+
											  ncb.get("bookNo").trim();
				    				System.out.println("KEY ::: "+TextUtility.fillString(ncb.get("fromSection"),4,false)+ncb.get("bookType").trim()+" "+
											  ncb.get("bookNo").trim());
				    				if (book.equal(bookKey)) {
				    					System.out.println(" ----- BOOK -----");
				    					receiveDate = book.get("receiveDate");
				    					sendDate = book.get("sendDate");
				    				}
				    				
				    			}
				    		} else {
				    			// Cases without a new-case book detail fall back to the region
				    			// forwarding record keyed by branch code plus tempPolicyNo.
				    			if (rfa.equal(branchCode+appnoTemp)) {
				    				System.out.println("----------- REGION ----------");
				    				String regionKey = rfa.get("regionCode")+rfa.get("yyyy")+rfa.get("bookNo");
				    				bookNo = rfa.get("bookNo");
				    				// The region path has no receive date, so that field stays
				    				// 00000000 and only sendDate comes from region_forwardbook.
				    				receiveDate = "00000000";
				    				if (rfb.equal(regionKey)) {
				    					sendDate = rfb.get("sendDate");
				    				}
				    			}
				    		}
				    		// check nbcase
				    		System.out.println("------------- > "+appnoTemp+":"+yymm+" : "+applicationNo);
				    		// With yymm or applicationNo all zeros no appln table is opened, so
				    		// status stays empty and underwriter stays 00000000.
				    		if (M.itis(yymm,'0') || M.itis(applicationNo,'0')) {
				    			System.out.println("2222 -=-=-=-=-=-=-=-=-=-=-=-=-=- > "+appnoTemp+":"+yymm+" : "+applicationNo);
				    			underwriter = "00000000";
				    		} else {
				    			System.out.println("1111 =-=-=-=-=-=-=-=-=-=-=-=-=- > "+appnoTemp+":"+yymm+" : "+applicationNo);
					    		// get status
					    		appln = Masic.opens("appln"+yymm+"@cunderwrite");
					    		if (appln.equal(applicationNo)) {
					    			status = appln.get("status");
					    			underwriter = appln.get("underwriter");
					    		}
				    		}
			        			// create file txt
				    			System.out.println("1 +++"+appnoTemp);
				    			System.out.println("2 +++"+applicationNo);
				    			System.out.println("3 +++"+status);
				    			System.out.println("4 +++"+name);
				    			System.out.println("5 +++"+rpNo);
				    			System.out.println("6 +++"+DateInfo.formatDate(1,cases.get("trDate")));
				    			System.out.println("7 +++"+DateInfo.formatDate(1,cases.get("appsignDate")));
				    			System.out.println("8 +++"+DateInfo.formatDate(1,cases.get("chequeDate")));
				    			System.out.println("9 +++"+DateInfo.formatDate(1,payDate));
				    			System.out.println("10 +++"+branchCode);
				    			System.out.println("11 +++"+branchName);
				    			System.out.println("12 +++"+bookNo);
				    			System.out.println("13 +++"+DateInfo.formatDate(1,receiveDate));
				    			System.out.println("14 +++"+DateInfo.formatDate(1,sendDate));
				    			System.out.println("15 +++"+phoneNo);
				    			System.out.println("16 +++"+underwriter);
								// Sixteen fields in the same order as strHead; trDate, appsignDate
								// and chequeDate come straight from the casemovement record, the
								// rest from the lookups above.
								fout.write(M.utos(appnoTemp+":"+applicationNo+":"+status+":"+name+":"+rpNo+":"+DateInfo.formatDate(1,cases.get("trDate"))+
															   ":"+DateInfo.formatDate(1,cases.get("appsignDate"))+
															   ":"+DateInfo.formatDate(1,cases.get("chequeDate"))+
															   ":"+DateInfo.formatDate(1,payDate)+":"+
															   branchCode+":"+branchName+":"+bookNo+":"+
															   DateInfo.formatDate(1,receiveDate)+":"+
															   DateInfo.formatDate(1,sendDate)+":"+phoneNo+
															   ":"+underwriter));
					    		fout.write(13); fout.write(10);
				    		System.out.println("------ appNo ------ "+applicationNo+" "+yymm);
				    			// One trans line is written for each job record of the
				    			// application; with no yymm or no applicationNo there is no job
				    			// table to read.
				    			String appNo = applicationNo;
				    			if (!(M.itis(yymm,'0') || M.itis(applicationNo,'0'))) {
				    			// The job table is chosen by the application's yymm, the same
				    			// month used for appln above.
				    			job = CFile.opens("job"+yymm+"@cunderwrite");
				    			for (boolean bfound = job.great(appNo) ; bfound && job.get("applicationNo").equals(appNo) ; bfound = job.next()) {
				    				System.out.println("TEST JOB === "+appNo+" "+UNW.processDesc(job.get("processNo")));
				    				// Each trans line holds applicationNo, the process description
				    				// from UNW.processDesc, and the formatted sendDate and
				    				// psReceiveDate of that job step.
				    				fout1.write(M.utos(appNo+":"+
				                   			UNW.processDesc(job.get("processNo"))+":"+
				                   			DateInfo.formatDate(1,job.get("sendDate"))+":"+
				                   			DateInfo.formatDate(1,job.get("psReceiveDate"))));
				    				fout1.write(13); fout1.write(10);
				    			}
				    			}
				    		
			    		}
					}
				}}
			}
		} catch (Exception e) {System.out.println("ERROR : "+e.getMessage()); }
	}
}
