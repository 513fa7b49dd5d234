/*
 * Builds month-by-month backlog counts for one underwriting section, each month set beside the
 * same month a year earlier. result walks from the start month toward the current month, filling a
 * TempFile keyed by year, month and policy type. It takes bring from the month before's queue,
 * send from the month's queue, and consider from daily attachments plus refusals. addVector turns
 * the rows into String arrays. The shared fields tmp, mm, sec and v carry state between result and
 * the search methods.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;

public class RteBacklogReport extends Mrte {
	TempFile tmp;
	String mm;
	String sec;
	
	/**
	 * The key is the concatenation year + month + type, so lookups pass a 4 + 2 + 1 character
	 * string.
	 */
	String field[] = { "year","month","type","bring","consider","send" };
	int length[]   = {  4, 2, 1, 4,6,4};
	String key[]   = { "year","month","type"};
	Vector v = new Vector();
	
	
	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		// s[0] is the start yyyymm and s[1] the section; a section starting with 6 makes both
		// section checks accept everything.
		String s[] = (String[])param;
		String newYYYYMM = s[0];
		sec = s[1];
System.out.println("section = "+sec);
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);

		String start =  newYYYYMM;
		String end   =  DateInfo.sysDate().substring(0,6);
System.out.println("start = "+start);
System.out.println("end = "+end);
		// to is taken as end minus start as numbers. For example, 200412 minus 200405 gives 7
		// months, May to November; across a year it is much larger, but the month 13 stop ends the
		// loop first.
		String to = M.subnum(end,start);
System.out.println("to = "+to);
		mm = start.substring(4,6);
		String m = mm;
		String firstDt = start;
		String nDt = firstDt;
		Vector res = new Vector();
		for (int i=0;i<M.ctoi(to);i++) {
System.out.println("<><><><><>  YYYYMM = "+nDt);
			// All three counts use mm as the key month, so bring from the month before lands on
			// the same row as send and consider of firstDt.
			nDt = DateInfo.previousMonth(nDt);
			searchPreunderwrt(nDt,"1");			
			nDt = firstDt;
			searchPreunderwrt(nDt,"2");
			searchConsider(nDt);
			
			// The same counts for one year earlier, e.g. firstDt 200405 gives bring from 200304
			// and send and consider from 200305.
			nDt = M.dec(nDt.substring(0,4));
			nDt = nDt + firstDt.substring(4,6);
			nDt = DateInfo.previousMonth(nDt);
			searchPreunderwrt(nDt,"1");
			nDt = M.dec(firstDt.substring(0,4));
			nDt = nDt + firstDt.substring(4,6);
			searchPreunderwrt(nDt,"2");
			searchConsider(nDt);
			
			addVector();
			
			nDt = DateInfo.nextMonth(firstDt);
			firstDt = nDt;
			m = M.inc(m);
			mm = m;
			// Stops at month 13, so a run never goes past December of the start year. In that case
			// the last month's vector is added to res before stopping.
			if (M.cmps(m,"13")==0) { res.addElement(v); break; }
			// Each month starts with an empty TempFile; addVector built v from the old one.
			tmp = new TempFile(field,length);
			tmp.setNoOfKey(1);
			tmp.setKey(0,key);

			res.addElement(v);
		}	

		return res;
	}

	void searchConsider(String date) throws Exception {
System.out.println("searchConsider    --->> "+date);
		
		// Daily entries need a non-blank attachment and a branch assigned to the section.
		Mrecord daily = CFile.opens("daily"+date+"@cunderwrite");
		boolean b = daily.first();
		while (b) {
			if (daily.get("attachment").trim().length()==0) {
				b = daily.next();
				continue;
			}
			if (chkSection2(daily.get("branch"))) {		
				boolean bTmp = tmp.equal(date.substring(0,4)+mm+daily.get("policyType"));
				if (!bTmp) { 
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("year",date.substring(0,4));
					tmp.set("month",mm);
					tmp.set("type",daily.get("policyType"));
				}
				tmp.set("consider",M.inc(tmp.get("consider")));
				if (!bTmp) tmp.add(); else tmp.update();
			}
			b = daily.next();
		}
		Mrecord refuse = CFile.opens("refuse@cunderwrite");
		refuse.start(2);
		b = refuse.great(date);
		// Refusals are read on key 2 from date while the cancel date's yyyymm equals date.
		while (b && M.cmps(refuse.get("cancelDate").substring(0,6),date)==0) {
			if (chkSection2(refuse.get("branchCode"))) {		
				String spol = "";
				// Policy type 1 maps to I, 3 to W, anything else to O; addVector keeps only I, O
				// and P rows, so W counts are not returned.
				if (refuse.get("policyType").charAt(0)=='1') {
					spol="I";
				} else if (refuse.get("policyType").charAt(0)=='3') {
					spol="W";
				} else spol="O";
				boolean bTmp = tmp.equal(date.substring(0,4)+mm+spol);
				if (!bTmp) { 
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("year",date.substring(0,4));
					tmp.set("month",mm);
					tmp.set("type",spol);
				}
				tmp.set("consider",M.inc(tmp.get("consider")));
				if (!bTmp) tmp.add(); else tmp.update();
			}
			b = refuse.next();
		}
	}
	
	void searchPreunderwrt(String date,String type) throws Exception {
		System.out.println("searchPreunderwrt --->> "+date);
		Mrecord pRec = CFile.opens("preunderwrt"+date.substring(2,6)+"@cunderwrite");
		boolean b = pRec.first();
		while (b) {
			if (chkSection1(pRec.get("employeeID"))) {
				String s = searchTypePolicy(pRec.get("applicationNo"),					
						              pRec.get("inYYMM").substring(2,6));
				// The key year comes from the scanned date while the month is mm, so for a January
				// start the bring count from the previous December is keyed under the prior year.
				boolean bTmp = tmp.equal(date.substring(0,4)+mm+s);
				if (!bTmp) { 
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("year",date.substring(0,4));
					tmp.set("month",mm);
					tmp.set("type",s);
				}
				// type 1 counts into bring and any other value into send.
				if (type.charAt(0)=='1') {
					tmp.set("bring",M.inc(tmp.get("bring")));
				} else tmp.set("send",M.inc(tmp.get("send")));
				if (!bTmp) tmp.add(); else tmp.update();
				
			}
			b = pRec.next();
		}
		
	}
	
	String searchTypePolicy(String appno,String yymm) throws Exception {
		String s = "";
		Mrecord app = CFile.opens("appln"+yymm+"@cunderwrite");
		if (app.equal(appno)) {
			if (PlanType.isPAPlan(app.get("planCode"))) {
				s = "P";
			} else if (PlanType.isIndustrialPlan(app.get("planCode"))) {
				s = "I";
			} else s = "O";
		}
		return s;
	}
	
	/**
	 * Looks up the employee and compares the section, after MiscFnc.toUnderwrite, with sec; an
	 * unknown employee is rejected.
	 */
	boolean chkSection1(String emp) throws Exception {
		if (sec.charAt(0)=='6') return true;
		Mrecord emps = CFile.opens("employee@cunderwrite");
		if (emps.equal(emp) && 
			   M.cmps(MiscFnc.toUnderwrite(emps.get("section")),sec)==0) 
			return true;
		else return false;
	}
	
	/**
	 * Accepts a branch only if portbook has it and its whichUnderwrt equals sec.
	 */
	boolean chkSection2(String s) throws Exception {
		if (sec.charAt(0)=='6') return true;
		Mrecord cp = CFile.opens("portbook@cunderwrite");
		if ((cp.equal(s))) {
			if (M.cmps(cp.get("whichUnderwrt"),sec)==0) 
				return true;
		} 
		return false;
	}
	

	/**
	 * Assigns a new Vector rather than clearing v, so vectors already added to res keep their
	 * rows.
	 */
	void addVector() {
   		v = new Vector();
   		boolean b = tmp.first();
   		while (b) {
   			if (tmp.get("type").charAt(0)=='I' ||
   					tmp.get("type").charAt(0)=='O' ||
   					tmp.get("type").charAt(0)=='P') {
				String s[] = new String[6];
				s[0] = tmp.get("year");
				s[1] = tmp.get("month");
				s[2] = tmp.get("type");
				s[3] = tmp.get("bring");
				s[4] = tmp.get("consider");
				s[5] = tmp.get("send");
				v.addElement(s);
System.out.println(tmp.get("year")+":"+tmp.get("month")+":"+tmp.get("type")+
		":"+tmp.get("bring")+":"+tmp.get("consider")+":"+tmp.get("send"));   
	   		}
			b = tmp.next();
		}
		
	}

}
