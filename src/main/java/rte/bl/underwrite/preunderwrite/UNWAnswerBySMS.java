/*
 * Answers an SMS inquiry about an application: given an application number and a phone, it returns
 * a reply text chosen from the application's status. The number is looked up in nbapplication,
 * then its insured, its sales agent, the region branch of the case owner and the underwriter
 * assigned in the month's appln file, and these pieces form a header and a contact suffix. The
 * status character then selects the message body. Early returns give error texts for a bad number
 * length, an unknown application or an unknown agent; an unknown insured or unhandled status
 * yields an empty string.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * Builds the status answer for an application inquiry sent by SMS.
 */
public class UNWAnswerBySMS extends Mrte {

	/**
	 * {tempRp , phone}
	 */
	public boolean paramOK(Object entry) {
		return CheckParam.checkStringArray(entry, 2);
	}

	/**
	 * Takes the application number and phone from the first two command-line arguments; with fewer
	 * arguments the index exception is caught and only its message is printed.
	 */
	public static void main(String[] args) {
		try {
			Object result = new UNWAnswerBySMS().result(new String[] {args[0], args[1]});
			System.out.println((String)result);
		}catch(Exception err) {
			System.out.println(err.getMessage());
		}
	}

	/**
	 * return ans
	 */
	public Object result(Object entry) throws Exception {
		String[] sent = (String[])entry;
		String tempRp = sent[0];
		String phone = sent[1];
		// Each Mrecord is opened once per call; application and refuse are switched with start(1)
		// before any lookup, so their equal() calls depend on that index being active.
		Mrecord application = Masic.opens("nbapplication@cbranch");
		application.start(1);
		Mrecord insureds = Masic.opens("nbinsured@cbranch");
		Mrecord refuse = Masic.opens("refuse@cunderwrite");
		refuse.start(1);
		Mrecord sales = Masic.opens("person@sales");
		Mrecord branch = Masic.opens("brafile@commontable");
		Mrecord portbook = Masic.opens("portbook@cunderwrite");
		Mrecord employee = Masic.opens("employee@cunderwrite");
		String ans = "";
		String sendPre = M.stou("\u00cb\u00d2\u00a1\u00b7\u00e8\u00d2\u00b9\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3");
		// The trimmed number must be exactly 10 characters; for example "12345" returns the error
		// text with the raw input echoed inside it.
		if(tempRp.trim().length() != 10) {
			return M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7")+tempRp+M.stou(" \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 \u00a1\u00c3\u00d8\u00b3\u00d2\u00bb\u00e9\u00cd\u00b9\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 10 \u00cb\u00c5\u00d1\u00a1");
		}
		System.out.println("tempRp = "+tempRp);
		// The lookup key is the trimmed number set to length 12 by M.setlen, so a 10-character
		// entry is matched against the 12-wide key.
		String tempRp1 = M.setlen(tempRp.trim(), 12);
		System.out.println("tempRp1 = "+tempRp1);
		boolean pass = application.equal(tempRp1);
		if(!pass) {
			return M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+tempRp1+M.stou(" \u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8");
		}
		if(pass) {
			// When the insured is not found, every later step is skipped and the empty ans is
			// returned.
			pass = insureds.equal(application.get("tempPolicyNo"));
			if(pass) {
				System.out.println("Starting ...");
				if(!sales.equal(application.get("salesID"))) {
					return M.stou("\u00ca\u00b6\u00d2\u00b9\u00c0\u00d2\u00be\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c3\u00d1\u00ba\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00e4\u00b4\u00e9 \u00e2\u00bb\u00c3\u00b4\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00b5\u00e9\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00cb\u00c3\u00d7\u00cd\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 0-2000-0000 \u00b5\u00e8\u00cd 1000, 1001 (EMC)");
				}
				System.out.println("phone = "+sales.get("mobilePhone")+" "+phone);
				// The header uses the insured's trimmed first and last names joined by one space.
				String insured = insureds.get("firstName").trim()+" "+insureds.get("lastName").trim();
				String brName = "";
				// brName stays empty unless the case owner branch exists in both the branch file
				// and portbook.
				if(branch.equal(application.get("caseOwnerBranch")) && portbook.equal(application.get("caseOwnerBranch"))) {
					portbook.start(1);
					String zone = portbook.get("regionCode");
					// look for the region's main branch within the same region
					for(pass = portbook.equal(portbook.get("regionCode")); pass && zone.compareTo(portbook.get("regionCode")) == 0;) {
						if(portbook.get("isRegionBranch").charAt(0) == 'Y' && branch.equal(portbook.get("branch"))) {
							brName = branch.get("branchName");
							break;
						}
						pass = portbook.next();
					}
					portbook.start(0);
				}
				String header = M.stou("\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7\u00a4\u00d8\u00b3")+insured;
				String uwName = "", uwPhone = "";
				// Underwriter contact is looked up only when M.itis does not report yymm as '0',
				// because yymm names the monthly appln file.
				if(!M.itis(application.get("yymm"), '0')) {
					Mrecord appln = Masic.opens("appln"+application.get("yymm")+"@cunderwrite");
					if(appln.equal(application.get("applicationNo"))) {
						// When the assigned underwriter has no employee record, the fallback
						// derives a section code from the appln branch and agent, positions
						// employee on the first key greater than section+"O" and accepts that
						// employee only if its section equals the derived one.
						if(employee.equal(appln.get("underwriter"))) {
							uwName = employee.get("firstName");
							uwPhone = M.stou("0-2000-0000 \u00b5\u00e8\u00cd ")+employee.get("extendedNo");
						}else {
							employee.start(1);
							String section = MiscFnc.toSectionCode(Structure.underwriteBySalesB(appln.get("branch"), appln.get("agent")));
							if(employee.great(section+"O") && employee.get("section").compareTo(section) == 0) {
								uwName = employee.get("firstName");
								uwPhone = M.stou("0-2000-0000 \u00b5\u00e8\u00cd ")+employee.get("extendedNo");
							}
							employee.start(0);
						}
					}
				}
				// U, R, P, M and C produce replies; any other status leaves ans empty. An empty
				// status string throws here.
				switch(application.get("applicationStatus").charAt(0)) {
					case 'U' :
						// In U, an application number that M.itis reports as '0' gets a fixed
						// text, extended when attachment is blank; otherwise the job record keyed
						// by applicationNo+"0202" supplies the sendDate for SearchJob, and the
						// first Integer of its result is turned into text by jobStatus.
						if(M.itis(application.get("applicationNo"), '0')) {
							ans = header+M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
							if(application.get("attachment").trim().length() == 0)
								ans += M.stou("\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2\u00a8\u00d8\u00b4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"+brName);
						}else {
							Mrecord appln = Masic.opens("appln"+application.get("yymm")+"@cunderwrite");
							Mrecord job = Masic.opens("job"+application.get("yymm")+"@cunderwrite");
							if(appln.equal(application.get("applicationNo")) && job.equal(application.get("applicationNo")+"0202")) {
								Vector vd = SearchJob.allProcessAlready(application.get("applicationNo"), job.get("sendDate"), application.get("yymm"));
								System.out.println("vd = "+vd.size());
								if(!vd.isEmpty())
									ans = header+jobStatus(((Integer)vd.elementAt(0)).intValue())+" "+sendPre+" "+uwName+" "+uwPhone;
							}
						}
						break;
					case 'R' :
						// In R, the reply exists only when refuse holds the application number;
						// its status letter is mapped by getApprove.
						if(refuse.equal(application.get("applicationNo")))
							ans = header+getApprove(refuse.get("status"))+" "+sendPre+" "+uwName+" "+uwPhone;
						break;
					case 'P' :
					case 'M' :
						// In P and M, the date shown is DateInfo.nextWorkDay(policyDate, 7, true),
						// formatted with format 1; no reply is built when policyNo is reported as
						// '0'.
						if(!M.itis(application.get("policyNo"), '0')) {
							ans = header+M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00a1\u00b8.")+application.get("policyNo")+" "+M.stou("\u00e2\u00b4\u00c2\u00b7\u00e8\u00d2\u00b9\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8 ")+DateInfo.formatDate(1, DateInfo.nextWorkDay(application.get("policyDate"), 7, true))+M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
						}
						break;
					case 'C' :
						ans = header+M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00c1\u00d2\u00c2\u00d1\u00a7\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8");
						break;
					default :
				}
			}
		}
		System.out.println("ans = "+ans);
		return ans;
	}

	/**
	 * Maps a refuse status letter to a text: A and B share one, C and # share another, Z has its
	 * own, and any other letter returns "". An empty status throws
	 * StringIndexOutOfBoundsException.
	 */
	String getApprove(String status) {
		String approve = "";
		switch(status.charAt(0)) {
			case 'A' :
			case 'B' : approve = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				break;
			case 'C' :
			case '#' : approve = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				break;
			case 'Z' : approve = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		}
		return approve;
	}

	/**
	 * Builds the in-progress message for the given job answer code.
	 */
	String jobStatus(int answer) {
		String ans = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7");
		// Codes 1, 3 and 4 append a specific text; 0, negatives, 2 and any other code return only
		// the common prefix.
		if(answer > 0)
			switch(answer) {
				case 1 : ans += M.stou("\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"); break;
				case 3 : ans += M.stou("\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1");break;
				case 4 : ans += M.stou("\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00bb\u00c3\u00d6\u00a1\u00c9\u00d2\u00bc\u00d9\u00e9\u00c1\u00d5\u00cd\u00d3\u00b9\u00d2\u00a8");
			}
		return ans;
	}

}
