/*
 * For the month passed as yyyymm, lists smart cases that were submitted and concluded on the same
 * day with status D and whose calTime result compares above "3600". It first collects branches
 * that portbook marks as region branches, then walks that month's daily policy file for each
 * branch. Each policy is linked to its application's temporary number and then to its smart case,
 * and every match is stored in a temp file keyed by branch and policy number. A second pass adds
 * policy, application and smart-case counts for the same branch and submit date. A third pass
 * copies each record into the returned Vector as 13-element string arrays in fieldname order.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.SMC;

public class RteSmartCaseOutline extends Mrte {
	/**
	 * Created by result; initTemp writes to it, so it needs result to have built it first.
	 */
	TempFile temp;

	public static void main(String[] args) {
		try {
			// args[0] is the yyyymm month; any exception, including a missing argument, is only
			// printed.
			new RteSmartCaseOutline().result(args[0]);
		}
		catch (Exception e) {
			System.out.println("Exception : "+e.getMessage());
		}
	}

	public boolean paramOK(Object args) {
		return args instanceof String;
	}

	public Object result(Object args) throws Exception {
		Vector vresult = new Vector();
		Vector vbranch =  new Vector();
		String yyyymm = args.toString();
		System.out.println("yyyymm="+yyyymm);
		Mrecord smartcase = CFile.opens("smartcase","smartcase");
		Mrecord portbook = CFile.opens("cunderwrite","portbook");
		// The policy file name carries the month, so each run reads only that month's daily file.
		Mrecord pol = CFile.opens("cunderwrite","daily"+yyyymm);
		Mrecord bra = CFile.opens("commontable","brafile");
		Mrecord nbapp = CFile.opens("cbranch","nbapplication");
		// A second handle on nbapplication lets nbapp1 sit on index 3 (policy number lookup) while
		// nbapp uses index 4.
		Mrecord nbapp1 = CFile.opens("cbranch","nbapplication");
		String[] fieldname = new String[] {
			"rcode","bcode","name","policyNo","submitDate",
			"appCount","policyCount","smCount",
			"submitTime","concludeTime","time",
			"sales","unw"};
		// Lengths pair with fieldname by position, 13 entries each.
		int[] fieldlen = new int[] {
			3,3,60,8,8,
			4,4,4,8,8,8,
			1,1
		};
		temp = new TempFile(fieldname,fieldlen);
		temp.setNoOfKey(1);
		// The single key is bcode then policyNo, so temp.first/next visit records grouped by
		// branch.
		temp.setKey(0,new String[] {"bcode","policyNo"});
		nbapp.start(4);
		nbapp1.start(3);
		smartcase.start(1);
		String rcode="";
		String bcode;
		boolean res = bra.first();
		while (res) {
			bcode = bra.get("branch");
			// A branch is kept only when portbook has its record and isRegionBranch is exactly
			// "Y".
			if (portbook.equal(bcode) && portbook.get("isRegionBranch").compareTo("Y") == 0) {
				vbranch.addElement(new String[] {
					bcode,
					portbook.get("regionCode"),
					bra.get("branchName")});
			}
			res = bra.next();
		}
		System.out.println("vbranch = "+vbranch.size());
		for (int i=0;i<vbranch.size();i++) {
			String[] res1 = (String[]) vbranch.elementAt(i);
			bcode = res1[0];
			rcode = res1[1];
			String name = res1[2];
			String policyCount = "0";
			Vector vpolicy = new Vector();
			Vector vdate = new Vector();
			// The loop reads policies while regionCode plus policyType still equals branch code
			// plus "O".
			String key = bcode+"O";
			boolean res1p = pol.great(key);
			while (res1p && 
				(pol.get("regionCode")+pol.get("policyType")).compareTo(key) == 0) {
				// Index 3 finds the application by policy number; its tempPolicyNo is then the key
				// for smartcase on index 1.
				if (nbapp1.equal(pol.get("policyNo"))) {
					String tempno = nbapp1.get("tempPolicyNo");
					System.out.println("tempno="+tempno);
					if (SMC.isSmartBranch(bcode)) {
					 if (smartcase.equal(tempno) && smartcase.get("status").compareTo("D") == 0
						&& smartcase.get("submitDate").compareTo(smartcase.get("concludeDate")) == 0) {
						// Only submit dates that M.cmps places after the fixed value "25540304"
						// are kept.
						if (M.cmps(smartcase.get("submitDate"),"25540304") > 0) {
							String tt = calTime(smartcase.get("submitTime"),smartcase.get("concludeTime"));
							System.out.println("time="+tt);
							// only cases that took longer than one hour
							if (M.cmps(tt,"3600") > 0) {
								temp.newRecord();
								// Filling with '0' gives the three count fields a starting value
								// for the second pass to add to.
								temp.initRecord('0');
								temp.set("bcode",bcode);
								temp.set("rcode",rcode);
								temp.set("name",name);
								temp.set("policyNo",pol.get("policyNo"));
								temp.set("submitDate",smartcase.get("submitDate"));
								temp.set("submitTime",smartcase.get("submitTime"));
								temp.set("concludeTime",smartcase.get("concludeTime"));
								temp.set("time",M.divide(tt,"60",0));
								// A smartReference starting with "BRA" sets unw, any other sets
								// sales; the unset flag keeps its filled value.
								String type = smartcase.get("smartReference");
								if (type.startsWith("BRA"))
									temp.set("unw","Y");
								else
									temp.set("sales","Y");
								temp.add();
							}
						}
					 }
					}
				}
				res1p = pol.next();
			}
		}
		// The files change index here, so the second pass looks up policies by date and smart
		// cases by branch plus date.
		pol.start(2);
		smartcase.start(2);
		nbapp.start(4);
		res = temp.first();
		while (res) {
			System.out.println("branch="+temp.get("bcode")+"   submitDate="
						+temp.get("submitDate").substring(6,8));
			// Characters 6 to 8 of the eight-character submitDate are the key, and the loop runs
			// while policyDate compares equal to it.
			String key = temp.get("submitDate").substring(6,8);
			boolean respol = pol.equal(key);
			while (respol && M.cmps(pol.get("policyDate"),key) == 0) {
				if (M.cmps(pol.get("branch"),temp.get("bcode"))==0) {
					// Each change is written back by update at once, so later lookups for this
					// record see the new count.
					temp.set("policyCount",M.addnum(temp.get("policyCount"),"1"));
					temp.update();
				}
				respol = pol.next();
			}
			key = temp.get("bcode")+temp.get("submitDate");
			boolean resnb = nbapp.equalGreat(key);
			// Reading stops at the first application of another caseOwnerBranch; only those whose
			// payDate equals submitDate are counted.
			while (resnb && M.cmps(nbapp.get("caseOwnerBranch"),temp.get("bcode")) == 0) {
				if (M.cmps(nbapp.get("payDate"),temp.get("submitDate"))==0) {
					temp.set("appCount",M.addnum(temp.get("appCount"),"1"));
					temp.update();
				}
				resnb = nbapp.next();
			}
			key = temp.get("bcode")+temp.get("submitDate");
			boolean ressm = smartcase.equalGreat(key);
			// Reading stops when either branch or submit date changes; records whose status starts
			// with 'D' add to smCount.
			while(ressm && M.cmps(smartcase.get("branch"),temp.get("bcode")) == 0
				&& M.cmps(smartcase.get("submitDate"),temp.get("submitDate"))==0) {
				if (smartcase.get("status").charAt(0) == 'D') {
					temp.set("smCount",M.addnum(temp.get("smCount"),"1"));
					temp.update();
				}
				ressm = smartcase.next();
			}
			res = temp.next();
		}
		res = temp.first();
		while (res) {
			System.out.println("bcode="+temp.get("bcode")
					+"  policyNo="+temp.get("policyNo")
					+"  submitDate="+temp.get("submitDate")
					+"  submitTime="+temp.get("submitTime")
					+"  concludeTime="+temp.get("concludeTime")
					+"  time="+temp.get("time")
					+"  appCount="+temp.get("appCount")
					+"  policy="+temp.get("policyCount"));
			// Element order matches fieldname, so callers can index each array by that layout.
			vresult.addElement(new String[] {
				temp.get("rcode"),
				temp.get("bcode"),
				temp.get("name"),
				temp.get("policyNo"),
				temp.get("submitDate"),
				temp.get("appCount"),
				temp.get("policyCount"),
				temp.get("smCount"),
				temp.get("submitTime"),
				temp.get("concludeTime"),
				temp.get("time"),
				temp.get("sales"),
				temp.get("unw")});
			res = temp.next();
		}
		return vresult;
	}

	// elapsed seconds between two HHMMSS times
	private String calTime(String startTime,String endTime) {
		// Each time is split by position into two-character hour, minute and second parts, so both
		// inputs must have at least six characters.
		String sHH = startTime.substring(0,2);
		String sMM = startTime.substring(2,4);
		String sSS = startTime.substring(4,6);
		String eHH = endTime.substring(0,2);
		String eMM = endTime.substring(2,4);
		String eSS = endTime.substring(4,6);
		if (M.cmps(eSS,sSS) < 0) {
			eSS = M.addnum(eSS,"60");
			eMM = M.dec(eMM);
		}
		if (M.cmps(eMM,sMM) < 0) {
			eMM = M.addnum(eMM,"60");
			eHH = M.dec(eHH);
		}
		String HH = M.subnum(eHH,sHH);
		String MM = M.subnum(eMM,sMM);
		String SS = M.subnum(eSS,sSS);
		return M.addnum(M.addnum(M.multiply(HH,"3600",0),M.multiply(MM,"60",0)),SS);
	}

	/**
	 * Appends a record holding only branch identity over the '0' fill, and relies on temp built by
	 * result.
	 */
	private void initTemp(String bcode,String rcode,String name) {
		temp.newRecord();
		temp.initRecord('0');
		temp.set("bcode",bcode);
		temp.set("rcode",rcode);
		temp.set("name",name);
		temp.add();
	}
}
