/*
 * Builds a worksite sales report for the 36 months ending at the given month. Each worksite
 * application whose policy took effect in that window is credited to the nearest structure leader
 * registered for the same worksite. Counts and renewal premiums are totalled per leader, worksite
 * and structure node. result drives the scan, getSales resolves the leader, and setField adds to
 * the temp record that result has just found or created, so setField must run only after that
 * record is current. Totals go to a colon-separated text file and to a new worksite file under
 * cumis.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.receipt.LastPremium;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.StatusPolicy;
import utility.support.TextUtility;

public class RunWorksiteMonthlyReport extends Mrte {
	/**
	 * smonth is the requested month and the later bound of the window; emonth is 35 months earlier
	 * and is the earlier bound, despite the names.
	 */
	String smonth, emonth, wsCode;
	Mrecord fsale,fperson,ord,ind,orpt,irpt,mst,rpt;
	FileOutputStream fout;
	TempFile tmp;
	
	public boolean paramOK(Object o) { return CheckParam.checkStringArray(o,1);  }

	/**
	 * field and length are parallel. The final loop copies fields in this order into each text
	 * line and into the cumis file, so that file needs fields with these names.
	 */
	String[] field = { // 9
		 "salesID",  "personID",  "strid", "factory",
		 "inforce", "newPolicy", "newPremium", "renewPremium", "remark" };
	int[] length = { 10,    8,  10,  3,
					 10,   10,  10,  10,  1};
	/**
	 * Single key of salesID, factory and strid; the lookup string in result joins the parts in
	 * this same order.
	 */
	String[] key = { "salesID", "factory", "strid" };

	public Object result(Object p) throws Exception {
		smonth = ((String[])p)[0];
		// Example: smonth 201512 gives emonth 201301, which is 36 months counted inclusively.
		emonth = DateInfo.nextMonth(smonth, -35);
		emonth = emonth.substring(0,6);
		fout = new FileOutputStream("worksite_"+emonth+"_"+smonth+".txt");
		System.out.println("start : "+smonth+"  end : "+emonth);

		// create temp file for monthly underwrite
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		Mrecord fworksite = CFile.opens("nbworksite@cbranch");
		Mrecord fined = CFile.opens("nbapplication@cbranch");
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		orpt = CFile.opens("orctrl@receipt");
		irpt = CFile.opens("irctrl@receipt");

		fsale = CFile.opens("saleforws@cbranch");
		fperson = CFile.opens("person@sales");

		// Selects index 1 on the worksite-sales file, which getSales probes by worksite code plus
		// personID.
		fsale.start(1);

		int i = 0;
		for ( boolean tag = fworksite.first() ; tag ; tag = fworksite.next() ) {
			if ( !fined.equal(fworksite.get("tempPolicyNo")) )
				continue;
			// Keeps only applications where M.itis(policyNo,'0') is false and whose effective
			// month lies between emonth and smonth inclusive.
			if ( !M.itis(fined.get("policyNo"),'0') &&
				 M.cmps(fined.get("effectiveDate").substring(0,6),smonth) <= 0 &&
				 M.cmps(fined.get("effectiveDate").substring(0,6),emonth) >= 0	) {
			} else 
				continue;
			
			String salesID = fined.get("salesID");
			String payDate = fined.get("payDate");
			String code = fworksite.get("worksiteCode");
			String ss = fined.get("policyNo");
										
			String[] buf = getSales(salesID,payDate,code);
			// An empty salesID means getSales found no qualifying leader, so the application is
			// dropped.
			if ( buf[0].trim().length() == 0 )
				continue;
			System.out.print("salesID : "+buf[1]+"    policyNo : "+fined.get("policyNo"));
			// strid is padded to its 10-character field length so the probe finds a record stored
			// earlier for the same leader, worksite and node.
			boolean tag1 = tmp.equal(buf[0]+code+TextUtility.fillString(buf[2],10,false));
			if (! tag1 ) {
				tmp.newRecord();
				// Filling with '0' makes the numeric counters start at zero for M.addnum in
				// setField.
				tmp.initRecord('0');
				tmp.set("salesID",buf[0]);
				tmp.set("personID",buf[1]);
				tmp.set("strid",buf[2]);
				tmp.set("factory",code);
				tmp.set("remark","");
			}
			// setField adds to whichever record is current, new or found, before it is written
			// back with add or update.
			setField(ss);
			if ( !tag1 )
				tmp.add();
			else
				tmp.update();
		}

		System.out.println("-------------------------------------------------------------------");
		System.out.println("salesID:strid:factory:inforce:newPolicy:newPremium:renewPremium");
		CFile.build("cumis","worksite"+smonth);
		
		Mrecord fwork = CFile.opens("worksite"+smonth+"@cumis");
		System.out.println("open worksite"+smonth+"@cumis");
		for ( boolean tag = tmp.first(); tag; tag = tmp.next() ) {
			String str = "";
			for ( int j = 0 ; j < field.length ; j++ ) {
				// Every field, the last included, is followed by a colon in the text line.
				str += tmp.get(field[j])+":";
				System.out.print(tmp.get(field[j])+":");
				fwork.set(field[j], tmp.get(field[j]));
			}
			System.out.println();
			writeText(str);
			fwork.insert();
		}
		return tmp;
	}
	// count new and inforce policies and sum the renewal premium of the last four years
	void setField(String policyNo) throws Exception {
		// Index 0 is ordinary and index 1 is industrial; typeName, mastArr and rptArr are
		// parallel, so a policy found in both masters is counted in each.
		String[] typeName = {"O","I"};
		Mrecord[] mastArr = { ord, ind };
		Mrecord[] rptArr = { orpt, irpt };
		Vector prem = new Vector();
		
		// year starts at the report month's year and drops by one after each of the four passes.
		String year = smonth.substring(0,4);
		for ( int i = 0 ; i < mastArr.length ; i++ ) {
			if ( !mastArr[i].equal(policyNo) )
				continue;
			System.out.println("    policyStatus : "+mastArr[i].get("policyStatus1")
				+"   policyType : "+typeName[i]);
				
			tmp.set("newPolicy",M.addnum(tmp.get("newPolicy"),"1"));
			// A policy counts as inforce only when StatusPolicy says protection has not ended and
			// the first status does not start with 'L'.
			if ( !
				StatusPolicy.endOfProtect(
					mastArr[i].get("policyStatus1"),
					mastArr[i].get("policyStatus2")) &&
				mastArr[i].get("policyStatus1").charAt(0) != 'L'
			)
				tmp.set("inforce",M.addnum(tmp.get("inforce"),"1"));

			mst = mastArr[i];
			rpt = rptArr[i];

			int yy;
			for ( yy = 0 ; yy < 4 ; yy++ ) {
				System.out.print("year="+year+"  ");
				// The first pass reads the current receipt control file and later passes open
				// yearly files, so for smonth 201512 the passes read the current file, then 2014,
				// 2013 and 2012.
				if ( yy > 0 ) {
					if ( i == 0 )
						rpt = CFile.opens("orctrl"+year+"@receipt");
					else if ( i == 1 )
						rpt = CFile.opens("irctrl"+year+"@receipt");
				}
				// Index 1 is positioned at the policy number, and the loop stops at the first
				// receipt of another policy.
				rpt.start(1);
				String sum = "0";
				for ( boolean tag = rpt.equalGreat(mst.get("policyNo"));
					tag && rpt.get("policyNo").equals(mst.get("policyNo")) ;
					tag = rpt.next() ) {
					// Only receipts whose status starts with B, E or P are considered, and periods
					// whose first two characters are 01 are skipped.
					if ( "BEP".indexOf(rpt.get("currentStatus").charAt(0)) < 0 )
						continue;
					System.out.print("   period="+rpt.get("payPeriod")+"("+rpt.get("currentStatus")+")  "+M.edits(rpt.get("premium")));
					if ( rpt.get("payPeriod").substring(0,2).equals("01") )
						continue;
					// Industrial receipts are added here when the first four characters of
					// payPeriod are one above those of effectiveDate, independently of the 02 test
					// that follows for both types.
					if ( i == 1 ) {   // IL
						if ( M.subnum(rpt.get("payPeriod").substring(0,4),rpt.get("effectiveDate").substring(0,4)).equals("1") )
							sum = M.addnum(sum,rpt.get("premium"));
					}
					if ( rpt.get("payPeriod").substring(0,2).equals("02") )
						sum = M.addnum(sum,rpt.get("premium"));
				}
				// Each year's sum is added to the running renewPremium of the current record.
				tmp.set("renewPremium",M.addnum(tmp.get("renewPremium"),sum));
				System.out.println();
				year = M.dec(year);
			}
		}
	}
	
	String getPremium(int index,String polNo,String eftday,String factory,String salesID) {
		String premium = "0";
		String pt;
		if (index == 0)
			pt = "O";
		else if ( index == 1 )
			pt = "I";
		else
			pt = "W";
		return (String)new LastPremium().getLastPremium(pt,polNo,eftday,factory,salesID).value();
	}

	/**
	 * Returns salesID, personID and strid of the leader, or three empty strings when none
	 * qualifies.
	 */
	String[] getSales(String salesID,String date,String factory) throws Exception {
		// The structure snapshot is chosen by characters 2 to 5 of the pay date, so 20150312
		// selects str1503@sales when that file exists.
		Mrecord fed = getStruct(date.substring(2,6));
		String[] ret = {"","",""};
		fed.start(1);
		fperson.start(0);
		// Using index 1 by salesID, the agent's records are skipped until one whose strid starts
		// with B or A is reached; the upward walk starts from that node.
		boolean tag = fed.equal(salesID);
		while ( tag && M.cmps(salesID,fed.get("salesID")) == 0 && fed.get("strid").charAt(0) != 'B' && fed.get("strid").charAt(0) != 'A' )
			tag = fed.next();
		if ( !tag || M.cmps(salesID,fed.get("salesID")) != 0 ) return ret;
		String str = fed.get("strid");
		// Switches to index 0 so parent strids can be looked up directly.
		fed.start(0);
		tag = fed.equal(str);
		// walk up the structure until a leader registered for this worksite is found
		while ( tag ) {
			// Only G, H and L nodes whose salesID is in the person file are candidates.
			if( (fed.get("strid").charAt(0) == 'L' || fed.get("strid").charAt(0) == 'H' || fed.get("strid").charAt(0) == 'G')
				&& fperson.equal(fed.get("salesID")) ) {
				String pid = fperson.get("personID");
				// great positions fsale relative to the worksite code plus personID. The record is
				// accepted only when both fields equal the probe; otherwise the walk continues.
				if ( fsale.great(factory+fperson.get("personID")) ) {
					if ( fsale.get("worksiteCode").equals(factory) &&
						 fsale.get("personID").equals(fperson.get("personID")) ) {
						ret[0] = fperson.get("salesID");
						ret[1] = pid;
						ret[2] = fed.get("strid");
						return ret;
					}	
				}
			}
			// The walk ends when a parent strid is not found.
			tag = fed.equal(fed.get("parentStrid"));
		}
		return ret;
	}
	
	/**
	 * Lines end with CR LF; M.utos supplies the bytes written for the string.
	 */
	void writeText(String str) throws Exception {
		fout.write(M.utos(str));
		fout.write(13);
		fout.write(10);
	}
	
	private Mrecord getStruct(String pref) throws Exception {
		Mrecord fed;
		// Falls back to struct@sales when no snapshot exists for that prefix.
		if ( CFile.isFileExist("str"+pref+"@sales") )
			fed = CFile.opens("sales","str"+pref);
		else
			fed = CFile.opens("struct@sales");
		return fed;
	}

	public static void main(String[] args) {
		try {
			RunWorksiteMonthlyReport ru = new RunWorksiteMonthlyReport();
			ru.result(new String[] { args[0] });
			// The exit code is 0 on success and 2 on any exception.
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
			System.exit(2);
			e.printStackTrace();
		}
	}
}
