/*
 * Writes a colon-separated report to "mis<yymm>_<section>.txt", one CR LF line per application. It
 * reads the month's stat table first and then its newunpaid table. A row is kept only when its
 * employee is found, the employee's section starts with '1', and that section equals the chosen
 * one or the choice is "ALL". For each kept row, the helpers check, getName, getMsg, findStruct
 * and personId add score, review, investigation, medical, document, branch, status and
 * sales-structure fields. They read the Mrecord handles opened in the constructor, so each lookup
 * moves a shared current position and index.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.ClientApp;

public class SearchMisPreStat {
	/**
	 * Shared lookup handles opened once by the constructor; helpers change their current record
	 * and selected index, so a call's result can depend on which helper ran before it.
	 */
	Mrecord nb, bf, inv, med, document, strc, sname, oname, person, oldper;
	FileOutputStream fout = null;
	/**
	 * All work happens in the constructor. section is a 1-based position in sectname: "2" selects
	 * "1112" and "9" selects "ALL", while "0" or any value above 9 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	SearchMisPreStat(String yymm, String section) throws Exception {
		int sec =M.ctoi(section);
		String sectname[] = { "1111", "1112", "1113", "1114", "1121",
				"1122", "1810", "1820", "ALL" };
		String sect = sectname[sec - 1];
		
		fout = new FileOutputStream("mis" + yymm + "_" + sect + ".txt");
		Mrecord stat = CFile.opens("mispre_stat" + yymm + "@cunderwrite");
		Mrecord newunpaid = CFile.opens("mispre_newunpaid" + yymm
				+ "@cunderwrite");
		Mrecord review = CFile.opens("mispre_review" + yymm + "@cunderwrite");
		Mrecord emp = CFile.opens("employee@cunderwrite");
		inv = CFile.opens("investigation@cunderwrite");
		med = CFile.opens("medicalhistory@cunderwrite");
		document = CFile.opens("document@cunderwrite");
		bf = CFile.opens("brafile@commontable");
		nb = CFile.opens("nbapplication@cbranch");
		strc = CFile.opens("struct@sales");
		sname = CFile.opens("name@sales");
		oname = CFile.opens("oldname@sales");
		person = CFile.opens("person@sales");
		// A second handle on the same table as person; personId uses it as a fallback with its own
		// index, which findStruct does not reset.
		oldper = CFile.opens("person@sales");

		// Index choices the helpers rely on: check looks up med and document with equal(app), and
		// findStruct looks up sname and oname by salesID.
		med.start(1);
		sname.start(1);
		oname.start(1);
		
		document.start(4);

		boolean b = stat.first();
		while (b) {
			// Rows are filtered in order: the employee must exist, the section must start with '1'
			// and match sect, and the row's yymm must be present and not rejected by M.itis with
			// '0'.
			if (emp.equal(stat.get("employeeID"))) {
				if (emp.get("section").charAt(0) == '1') {
					if (sect.equals("ALL")||M.cmps(emp.get("section"),sect) == 0 ){
						if (stat.get("yymm") != null) {
							if (!M.itis(stat.get("yymm"), '0')) {
								// The score table is opened per row for the month stored in the
								// row, not for the yymm argument.
								Mrecord score = CFile.opens("mispre_score"
										+ stat.get("yymm") + "@cunderwrite");

								// These defaults are written when no score row exists for the
								// application.
								String yellowcard = "N";
								String claim = "N";
								String insumsum = "000000000";
								boolean calimis = score.equal(stat
										.get("applicationNo"));

								if (calimis) {
									
									yellowcard = score.get("yellowCard");
									claim = score.get("claim");
									insumsum = score.get("insuredSum");
								}
								String med = stat.get("medical");
								String medinfo = "";
								// Builds the medical code: "N" when medical is "N", otherwise "M".
								// An aps of "Y" then turns "N" into "A" and "M" into "B", so
								// medical "Y" with aps "Y" gives "B".
								medinfo = (med.compareTo("N") == 0) ? "N"
										: "M";
								String aps = stat.get("aps");
								medinfo = (aps.compareTo("Y") == 0) ? ((medinfo
										.compareTo("N") == 0) ? "A" : "B")
										: medinfo;

								String medreview = "N";

								if (review.equal(stat.get("applicationNo"))) {
									medreview = "Y";
								}

								// info[0..2] are the investigation, medical-history and document
								// flags, and info[3] is the branch code from investigation. The
								// appln branch below replaces that branch code when an appln row
								// exists.
								String[] info = check(stat
										.get("applicationNo"));

								String idcard = info[3];
								Mrecord appln = CFile.opens("appln"
										+ stat.get("yymm") + "@cunderwrite");
								String status = "";
								String salefield = "";
								if (appln.equal(stat.get("applicationNo"))) {
									idcard = appln.get("branch");
									status = getMsg(appln.get("status"));
									// The sales chain is filled only when the application's
									// temporary policy number is found in nbapplication; its
									// salesID and payDate drive findStruct.
									if (nb.equal(appln.get("tempPolicyNo"))) {
										salefield = findStruct(nb
												.get("salesID"), nb
												.get("payDate"));

									}

								}
								String deferstr = stat.get("score");
								String defer = stat.get("score");

								// With aps "Y" the score gets 2 added by M.addnum, so a score of 3
								// is written as 5.
								if (stat.get("aps").compareTo("Y") == 0) {
									defer = M.addnum(deferstr, "2");
								}

								// Nineteen fields in fixed order. salefield is last, and when it
								// is not empty it holds its own "id:name:" pairs, so the number of
								// colons varies by line.
								String str = stat.get("applicationNo") + ":"
										+ medinfo + ":"
										+ stat.get("serviceTime1") + ":"
										+ stat.get("serviceTime2") + ":"
										+ defer + ":" + stat.get("inform")
										+ ":" + insumsum + ":" + yellowcard
										+ ":" + claim + ":"
										+ stat.get("employeeID") + ":"
										+ medreview + ":" + info[0] + ":"
										+ info[1] + ":" + info[2] + ":"
										+ idcard + ":" + getName(idcard)
										+ ":" + status + ":"
										+ stat.get("policyNo") + ":"
										+ salefield;

								// Each line is converted with M.utos and ended with CR (13) and LF
								// (10).
								fout.write(M.utos(str));
								fout.write(13);
								fout.write(10);
							}

						}
					}

				}

			}
			b = stat.next();

		}

		// Second pass over the month's unpaid applications with the same employee and section
		// filter. Here the month comes from the application number via ClientApp.getYYMM, inform
		// is always written as "N", and aps is not applied.
		boolean b1 = newunpaid.first();
		while (b1) {

			if (emp.equal(newunpaid.get("employeeID"))) {
				if (emp.get("section").charAt(0) == '1') {
					if (sect.equals("ALL")||M.cmps(emp.get("section"),sect) == 0 ){

					String appYymm = ClientApp.getYYMM(newunpaid
							.get("applicationNo"));
					String insumsum = "000000000";
					String claim = "N";
					String yellowcard = "N";
					if (appYymm != null) {
						if (!M.itis(appYymm, '0')) {

							Mrecord score = CFile.opens("mispre_score" + appYymm
									+ "@cunderwrite");
							boolean b2 = score.equal(newunpaid
									.get("applicationNo"));
							if (b2) {
								Mrecord job = CFile.opens("job" + appYymm
										+ "@cunderwrite");
								job.start(1);
								String appchk = "N";
								String chk[] = { "10", "11" };
								for (int i = 0; i < chk.length; i++) {
									boolean great = job.great("10");
									while (great
											&& M.cmps(job.get("processNo"),
													chk[i]) == 0) {
										if (M.cmps(job.get("applicationNo"),
												newunpaid.get("applicationNo")) == 0) {
											appchk = "Y";
											break;
										}
										great = job.next();
									}

								}

								// Score values are copied only when the score row exists;
								// otherwise the "N", "N" and zero-filled defaults stay.
								insumsum = score.get("insuredSum");
								claim = score.get("claim");
								yellowcard = score.get("yellowCard");

							}
							String medreview = "N";
							if (review.equal(newunpaid.get("applicationNo"))) {
								medreview = "Y";
							}

							String[] info = check(newunpaid
									.get("applicationNo"));
							String idcard = info[3];
							Mrecord appln = CFile.opens("appln"
									+ appYymm + "@cunderwrite");
							String status="";
							String policyNo="";
							String salefield="";
							if (appln.equal(newunpaid.get("applicationNo"))) {
								idcard = appln.get("branch");
							    status = getMsg(appln.get("status"));
							    // Unlike the stat pass, the policy number comes from appln and
							    // stays empty when no appln row is found.
							    policyNo = appln.get("policyNo");
							    	// Without a temporary policy number the agent is looked up in
							    	// person; the pay date comes from the application itself.
							    	if(appln.get("tempPolicyNo").trim().length() ==0 ){
										// Index 1 is selected again here because findStruct leaves
										// person on index 0.
										person.start(1);		   
										if(person.equal(appln.get("agent"))){
										   salefield = findStruct(person.get("salesID"), appln
										   .get("payDate"));
										   
									    }
									}else{
										 if (nb.equal(appln.get("tempPolicyNo"))) {
												salefield = findStruct(nb
														.get("salesID"), nb
														.get("payDate"));

											}
									}
									

							}
							
							String medinfo = "";
							String med = newunpaid.get("medical");
							medinfo = (med.compareTo("N") == 0) ? "N"
									: "M";

							String str = newunpaid.get("applicationNo") + ":"
									+ medinfo + ":"
									+ newunpaid.get("serviceTime1") + ":"
									+ newunpaid.get("serviceTime2") + ":"
									+ newunpaid.get("score") + ":" + "N" + ":"
									+ insumsum + ":" + yellowcard + ":" + claim
									+ ":" + newunpaid.get("employeeID") + ":"
									+ medreview + ":" + info[0] + ":" + info[1]
									+ ":" + info[2] + ":" + idcard + ":"
									+ getName(idcard) + ":" + status + ":"
									+policyNo + ":"
									+salefield;

							fout.write(M.utos(str));
							fout.write(13);
							fout.write(10);

						}
					}
					}
				}
			}
			b1 = newunpaid.next();
		}
		System.out.println("-------- end -------");

	}

	/**
	 * Returns four values: investigation found, medical history found, document found, and the
	 * investigation branch code. Each defaults to "N" or "".
	 */
	String[] check(String app) {

		String[] str = { "N", "N", "N", "" };
		 String idx = "";
		// Starts at the first investigation key at or after "P"+app and reads rows while caseType
		// starts with 'P' and referenceNo equals app. Each match overwrites str[3], so with two
		// matching rows the branch code of the later one is returned.
		boolean doc = inv.great("P" + app);

		while (doc && inv.get("caseType").charAt(0) == 'P'
				&& M.cmps(app, inv.get("referenceNo")) == 0) {
			str[0] = "Y";
			str[3] = inv.get("branchCode");
			 doc = inv.next();		
			
		}
		
		

		if (med.equal(app))
			str[1] = "Y";
		if (document.equal(app)) {
			    str[2] = "Y";
		}
		return str;

	}

	/**
	 * Returns the branch name for a branch code, or "" when brafile has no such row.
	 */
	String getName(String idcard) {
		String bf_name = "";
		if (bf.equal(idcard)) {
			bf_name = bf.get("branchName");
		}
		return bf_name;
	}

	/**
	 * Maps the first character of status to a display text through M.stou; 'P' and 'M' give the
	 * same text. An unknown letter returns status unchanged, and an empty status throws
	 * StringIndexOutOfBoundsException.
	 */
	String getMsg(String status) {
		String msg = "";
		if (status.charAt(0) == 'P') {
			msg = M.stou("อนุมัติ");
		} else if (status.charAt(0) == 'C') {
			msg = M.stou("ยกเลิกการรับประกัน");
		} else if((status.charAt(0)=='A')||(status.charAt(0) == 'B')) {
			msg = M.stou("ปฏิเสธการรับประกัน");
		} else if (status.charAt(0) == 'Z') {
			msg = M.stou("เลื่อนการรับประกัน");
		} else if (status.charAt(0) == 'W') {
			msg = M.stou("อนุมัติ(เบียขาด)");
		} else if (status.charAt(0) == 'O') {
			msg = M.stou("รอเบี้ย");
		} else if (status.charAt(0) == 'M') {
			msg = M.stou("อนุมัติ");
		} else {
			msg = status;
		}
		return msg;
	}

	/**
	 * Builds "personID:full name:" pairs from the first B or A structure row of the sale, up the
	 * parent chain, keeping N and L levels and stopping after the first N; a sale with no B or A
	 * row gives "".
	 */
	String findStruct(String sale, String paydate) throws Exception {
		// struct index 1 is searched by salesID and index 0 by strid; person index 0 is the one
		// personId reads.
		strc.start(1);
		person.start(0);
		String a1 = "00000";
		String sal = sale;
		String struc = "";
		boolean found = strc.equal(sal);
		if (found) {
			found = strc.equal(sal);
				// skip the sales rows until the first structure that is B or A
				while (found && M.cmps(sal, strc.get("salesID")) == 0&&
						   strc.get("strid").charAt(0)!='B' && strc.get("strid").charAt(0)!='A') {
				found = strc.next();
			}
				if (!found || M.cmps(sal, strc.get("salesID")) != 0) {
					return "";
				}
				String findstr1 = strc.get("strid");
				// From here equal() looks up by strid; each pass reads the node's parentStrid and
				// stops when that lookup fails or after an N level.
				strc.start(0);
				found = strc.equal(findstr1);

				// walk up the parent chain, collecting N and L levels
				while (found) {  
					
						if ((strc.get("strid").charAt(0) == 'N')
								|| (strc.get("strid").charAt(0) == 'L')) {
							findstr1 = strc.get("strid");
							// The display name is taken from sname, then oname; if the salesID is
							// in neither, that level adds nothing.
							if (sname.equal(strc.get("salesID"))) {
                               struc.trim();
								struc = struc + personId(strc.get("salesID"))
										+ ":" + Prename.getFull(sname.get("preName"))
										+ sname.get("firstName") + " "
										+ sname.get("lastName") + ":";

							} else if (oname.equal(strc.get("salesID"))) {

								struc = struc + personId(strc.get("salesID"))
								+ ":" + Prename.getFull(oname.get("preName"))
								+ oname.get("firstName")
								+ " " + oname.get("lastName") + ":";

							}
							if (strc.get("strid").charAt(0) == 'N') {
								break;
							}
						}

						found = strc.equal(strc.get("parentStrid"));

				}
			

		} else {
			// When the sale is not in the current structure table, the monthly table named from
			// characters 2 to 5 of payDate is used instead; a missing table gives "", and a
			// payDate shorter than 6 characters throws.
			if (!CFile.isFileExist("str" + paydate.substring(2, 6)
					+ "@sales")) {
				return "";
			}
			Mrecord str = CFile.opens("str" + paydate.substring(2, 6)
					+ "@sales");
			str.start(1);
			found = str.equal(sal);
			String a2 = "00000";
			String salefield = "";
			if (found) {
				found = str.equal(sal);
					while (found && M.cmps(sal, str.get("salesID")) == 0&&
						       str.get("strid").charAt(0)!='B' && str.get("strid").charAt(0)!='A') {
					found = str.next();
				}
					if (!found || M.cmps(sal, str.get("salesID")) != 0) {
						return "";
					}
					String findstr1 = str.get("strid");
					str.start(0);
					found = str.equal(findstr1);

					// Same walk as above, but on the monthly table.
					while (found ) {
						
							if ((str.get("strid").charAt(0) == 'N')
									|| (str.get("strid").charAt(0) == 'L')) {
								findstr1 = str.get("strid");
								if (sname.equal(str.get("salesID"))) {
                                    salefield.trim();
									salefield = salefield + personId(str.get("salesID"))
											+ ":" + Prename.getFull(sname.get("preName"))
											+ sname.get("firstName") + " "
											+ sname.get("lastName") + ":";

								} else if (oname.equal(str.get("salesID"))) {

									salefield = salefield + personId(str.get("salesID"))
									+ ":" + Prename.getFull(oname.get("preName"))
									+ oname.get("firstName")
									+ " " + oname.get("lastName") + ":";

								}
								if (str.get("strid").charAt(0) == 'N') {
									break;
								}
							}
							found = str.equal(str.get("parentStrid"));
					}
				

			}
			struc = salefield;

		}

		return struc;

	}

	/**
	 * Tries person on its current index, then the oldper handle, and returns "" when both miss.
	 */
	String personId(String salesid) {

		if (person.equal(salesid)) {
			return person.get("personID");
		} else if (oldper.equal(salesid)) {
			return oldper.get("personID");
		} else {
			return "";
		}

	}

	public static void main(String[] args) {
		try {
			// Needs yymm and section as arguments; a missing argument ends up in the printed error
			// message.
			new SearchMisPreStat(args[0], args[1]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
