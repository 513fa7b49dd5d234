/*
 * Builds a temporary report file of direct-marketing policies, with name, plan, sum, premium, card
 * number, channel, sex, age and pay period, and records a report status for an application server.
 * makeReport creates the temp file, then fills it in one of two ways. With RENEW it walks the
 * yearly renewal files through startSearchRenewPA; otherwise it walks the monthly application
 * files for one policy-number prefix through startSearch. Both paths write rows into the shared
 * temp and read master files opened as fields. The rows are then copied to the named report and
 * status 1 is recorded, or status 2 when no row was found.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchTaxRange implements UnwRpt {
	Mrecord dmapp;
	/**
	 * Opened once per instance and shared by both search paths.
	 */
	Mrecord dmmst = CFile.opens("dmmaster@cunderwrite");
	Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	Mrecord indmast = CFile.opens("indmast@mstpolicy");
	TempMasicFile temp;

	public SearchTaxRange() throws Exception {
		// Index 1 is selected here; startSearchRenewPA later switches dmmst to index 0, and
		// nothing switches it back.
		dmmst.start(1);
	}

	@Override
	public void makeReport(String[] args) throws Exception {
		// args holds the app server, the report file name, the start year, month and day, a mode
		// or policy prefix in args[5], and for RENEW an end date in yyyymmdd form in args[6].
		String appserv = args[0];
		String filename = args[1];
		System.out.println("===== RENEW =====");
		// The field widths follow the names in order, for example policyNo 8 and creditNo 20;
		// keyField names policyNo and planCode as the key.
		temp = new TempMasicFile("dmapp", new String[] { "policyNo",
				"firstName", "lastName", "planCode", "lifeSum",
				"lifePremium", "creditNo", "channelCode", "sex", "insureAge",
				"payPeriod" },
				new int[] { 8, 30, 30, 4, 9, 9, 20, 3, 1, 2, 6 });
		temp.keyField(false, false, new String[] { "policyNo", "planCode" });
		temp.buildTemp();
		// RENEW walks the yearly renewal files up to the year of args[6]; any other value goes to
		// startSearch as the two-character policy prefix.
		if (args[5].compareTo("RENEW")==0) {
			System.out.println("args[2]="+args[2]); //yyyy
			String yyyy = args[2];
			System.out.println("args[3]="+args[3]); //mm
			String mm = args[3];
			System.out.println("args[4]="+args[4]); //dd
			String dd = args[4];
			//yyyymmdd ซ้ำ
			String sdate = args[2]+""+args[3]+""+args[4];
			System.out.println("sdate="+sdate);
			String edate = args[6];
			System.out.println("edate="+edate);
			String currentDate = args[2]+""+args[3]+""+args[4];
			String currentYyyy = sdate.substring(0,4);
			// Runs once per year from the start year to the end year. The first year is searched
			// from the start month and day, each later year from its first day.
			while(true){
				if(M.cmps(currentYyyy, edate.substring(0,4)) > 0){
					break;		
				}else{
					System.out.println("YYYY="+yyyy+"  MM="+mm+"  DD="+dd);
					startSearchRenewPA(yyyy, mm,dd,edate);
					// Only the year part advances; mm and dd are reset so that each later year
					// starts at 0101.
					sdate = (M.inc(sdate.substring(0,4))+""+sdate.substring(4,6)+""+sdate.substring(6,8));
					yyyy = sdate.substring(0,4);
					mm = "01";
					dd = "01";
					currentYyyy = sdate.substring(0,4);
				}
			}

		} else { 
			startSearch(args[2], args[3], args[4],args[5]);
		}
		System.out.println("Hello args5");
		// Status 1 is recorded after the rows are copied to filename, and status 2 when the search
		// produced no rows; an exception thrown earlier skips both steps and the close.
		if (temp.fileSize() != 0) {
			RteRpt.recToTemp(temp, filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report -----complete");
		} else {
			RteRpt.insertReportStatus(appserv,filename,2);
		}
		temp.close();
	}

	private void startSearch(String yyyy, String mm, String dd,String code)
			throws Exception {
		System.out.println("Hello startSearch");
		String yymm = "" + yyyy.substring(2, 4) + "" + mm;

		System.out.println("build temp file.........");

		// yymm is recomputed here with DateInfo.nextMonth and -3, so the scan starts at the
		// application file three months before the given date, named by the year's last two digits
		// and the month.
		yymm = DateInfo.nextMonth(yyyy+mm+dd, -3);
		yymm = yymm.substring(2, 4) + yymm.substring(4, 6);
		System.out.print("-----Year ---- " + yymm);
		
		dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
		System.out.println("------dmapplication---------");
		dmapp.start(1);
		System.out.println(code + "code ++++++++++++++++++++++++++++");
		// equalGreat puts the cursor on the first key not below code, and the inner loop reads
		// only while policyNo still starts with code.
		boolean getYear = true, ok = dmapp.equalGreat(code);
		String poli = "", month = "", year = "";
		while (getYear) {
			// ***PolicyNo code ตรงกันมั่ย ถ้าไม่ หยุดทำ
			while (ok && dmapp.get("policyNo").substring(0, 2).equals(code)) {
				System.out.println("-------PolicyNo1---------"
						+ dmapp.get("policyNo"));

				// For prefix 92 the policyDate is tested against yyyy+mm+dd; for other prefixes
				// the effectiveDate is tested. Rows that fail the 8-character M.match are skipped.
				if (M.cmps("92", code) == 0) {
					if (M.match(8, dmapp.get("policyDate"), 0, yyyy+mm+dd, 0)) {
						if (!dmapp.get("policyNo").substring(0, 2).equals(
								code)) {
							ok = dmapp.next();
							continue;
						}
					} else {
						ok = dmapp.next();
						continue;
					}
				} else {
					if (M.match(8, dmapp.get("effectiveDate"), 0, yyyy+mm+dd, 0)) {
						if (!dmapp.get("policyNo").substring(0, 2).equals(
								code)) {
							ok = dmapp.next();
							continue;
						}
					} else {
						ok = dmapp.next();
						continue;
					}
				}

				System.out.println("-------PolicyNo3---------"
						+ dmapp.get("policyNo"));
				String strMode = "0";
				temp.set("policyNo", dmapp.get("policyNo"));
				temp.set("firstName", dmapp.get("firstName"));
				temp.set("lastName", dmapp.get("lastName"));
				temp.set("planCode", dmapp.get("planCode"));
				temp.set("lifeSum", dmapp.get("lifeSum"));

				// strMode is the premium factor: it is 12 only for mode 1 with plan DB, DC or a
				// plan accepted by DMUtility.dmIndPlan, and 1 in every other case.
				switch (M.ctoi(dmapp.get("mode"))) {
				case 0:
					strMode = "1";
					break;
				case 1:
					strMode = "1";
					if (temp.get("planCode").trim().compareTo("DB") == 0
							|| temp.get("planCode").trim().compareTo("DC") == 0
							|| DMUtility.dmIndPlan(temp.get("planCode"))) {
						strMode = "12";
						break;
					}
					break;
				default:
					strMode = "1";
					break;
				}

				System.out.println(strMode + "   strMode");
				String allPremium = "0";
				// allPremium starts from lifePremium and riderPremium. For prefix 92 with an
				// indmast record, it is replaced by calPa's master premium for that payPeriod.
				allPremium = M.addnum(dmapp.get("lifePremium"),
						dmapp.get("riderPremium"));
				if (M.cmps(dmapp.get("policyNo").substring(0, 2), "92") == 0) {
					if (indmast.equal(dmapp.get("policyNo"))) {
						allPremium = calPa(dmapp.get("policyNo"), indmast
								.get("payPeriod"));
						temp.set("payPeriod", indmast.get("payPeriod"));
					}
				} else {
					if (ordmast.equal(dmapp.get("policyNo"))) {
						temp.set("payPeriod", ordmast.get("payPeriod"));
						// This branch stores only payPeriod; the calTotalPay result is printed,
						// not kept.
						System.out.println(" ----- Cal Total Pay "
								+ calTotalPay(dmapp.get("effectiveDate"),
										ordmast.get("dueDate")));
					}
				}
				allPremium = M.setlen(allPremium, 9);
				// The factor depends on the prefix. Prefix 90 uses 1 from a fixed effectiveDate
				// onward and strMode before it. Prefix 91 uses strMode when it is 12, otherwise 1
				// for mode 1 and 2 for other modes. Prefix 92 with mode 1 takes allPremium times
				// 12, less 0.05 of that product; other modes use factor 1. Any other prefix never
				// sets lifePremium here.
				if (code.equals("90")) {
					if (M.cmps(dmapp.get("effectiveDate"), "25520625") >= 0) {
						temp.set("lifePremium", M.multiply(allPremium, "1",
								0));
					} else {
						temp.set("lifePremium", M.multiply(allPremium, strMode,
						0));
					}
				} else if (code.equals("91")) {
					if (M.cmps(strMode, "12") == 0) {
						temp.set("lifePremium", M.multiply(allPremium, strMode,
								0));
					} else {
						if (M.cmps(dmapp.get("mode"), "1") == 0) {
							temp.set("lifePremium", M.multiply(allPremium,
									"1", 0));
						} else {
							temp.set("lifePremium", M.multiply(allPremium,
									"2", 0));
						}
					}
				} else if (code.equals("92")) {
					if (M.cmps(dmapp.get("mode"), "1") == 0) {
						temp.set("lifePremium", M.subnum(M.multiply(
								allPremium, "12", 0), M.multiply(M
								.multiply(allPremium, "12", 0), "0.05", 0)));
					} else {
						temp.set("lifePremium", M.multiply(allPremium, "1",
								0));
					}
				}
				temp.set("creditNo", dmapp.get("creditNo"));
				temp.set("channelCode", dmapp.get("channelCode"));
				temp.set("sex", dmapp.get("sex"));

				temp.insert();
				ok = dmapp.next();
			}
			// move on to the next month's application file
			if (M.cmps(yymm.substring(2, 4), "11") > 0) {
				yymm = M.setlen(M.itoc(M.ctoi(yymm.substring(0, 2)) + 1), 2)
						+ "01";
				System.out.println("+++YYMM+++ " + yymm);
			} else {
				yymm = yymm.substring(0, 2)
						+ M.setlen(M.itoc(M.ctoi(yymm.substring(2, 4)) + 1),
								2);
				System.out.println("Month incre " + yymm);
			}
			int f = Masic
					.fileStatus("dmapplication" + yymm + "@cunderwrite");
			System.out.println("---------------fileStatus------------------ "
							+ f);
			// The scan continues into the next month's file only while Masic.fileStatus returns
			// more than 1; otherwise the outer loop ends.
			if (f > 1) {
				dmapp = CFile.opens("dmapplication" + yymm
						+ "@cunderwrite");
				dmapp.start(1);
				ok = dmapp.equalGreat(code);
			} else
				getYear = false;
		}
	}

	private void startSearchRenewPA(String yyyy, String mm, String dd,String edate) throws Exception {
		System.out.println("Hello startSearchRenewPA:"+yyyy);
		// Each call opens its own handles, with the renewal file named by the four-digit year, and
		// positions on key "Y"+yyyy+mm+dd on index 1.
		Mrecord dmrenew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
		dmrenew.start(1);
		Mrecord dmcredit = CFile.opens("dmcreditcard@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord person = CFile.opens("person@mstperson");
		Mrecord payment = CFile.opens("temprppayment@dmapp");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		dmmst.start(0);
		String poli = "", month = "", year = "";
		boolean ok = dmrenew.equalGreat("Y"+yyyy+mm+dd);
		
		 while (ok) {
			// The scan ends at the first row whose policyDate is past edate; rows before that
			// point are filtered by the chain of lookups below.
			if (M.cmps(dmrenew.get("policyDate"), edate) <= 0) { 
				System.out.println("-------PolicyNo1---------"
						+ dmrenew.get("policyNo"));
				// Each lookup positions its file for later reads: ordmast supplies nameID and name
				// supplies personID. Any missing link skips the row.
				if (!dmmst.equal(dmrenew.get("policyNo"))) {
					ok = dmrenew.next();
					continue;
				}

				System.out.println("-------PolicyNo2---------"
						+ dmrenew.get("policyNo"));
				if (!ordmast.equal(dmrenew.get("policyNo"))) {
					ok = dmrenew.next();
					continue;
				}

				System.out.println("-------PolicyNo3---------"
						+ dmrenew.get("policyNo"));
				if (!name.equal(ordmast.get("nameID"))) {
					ok = dmrenew.next();
					continue;
				}

				System.out.println("-------PolicyNo4---------"
						+ dmrenew.get("policyNo"));
				if (!person.equal(name.get("personID"))) {
					ok = dmrenew.next();
					continue;
				}

				// PA plans are only taken when a DD or AD rider exists
				if (PlanType.isPAPlan(dmrenew.get("planCode"))
						|| PlanType.isDMPAPlan(dmrenew.get("planCode"))) {
					// If the DD rider lookup succeeds, the AD lookup is not tried, so rider stays
					// on the DD record whose riderSum becomes lifeSum below.
					if (!rider.equal(dmrenew.get("policyNo")+"DD ")
							&& !rider.equal(dmrenew.get("policyNo")+"AD ")) {
						ok = dmrenew.next();
						continue;
					}
				}
				System.out.println("-------PolicyNo5---------"+ dmrenew.get("policyNo"));

				String strMode = "0";
				temp.set("policyNo", dmrenew.get("policyNo"));
				temp.set("insureAge", dmrenew.get("insuredAge"));
				
				temp.set("firstName", name.get("firstName"));
				temp.set("lastName", name.get("lastName"));
	
				
				temp.set("planCode", ordmast.get("planCode"));
	
				temp.set("payPeriod", ordmast.get("payPeriod"));
	
				if (PlanType.isPAPlan(dmrenew.get("planCode"))
						|| PlanType.isDMPAPlan(dmrenew.get("planCode"))) {
					temp.set("lifeSum", rider.get("riderSum"));
				} else {
					// Non-PA plans take the sum from ord, a second handle on the same file as
					// ordmast, and leave lifeSum unset when ord has no record.
					if (ord.equal(dmrenew.get("policyNo"))) {
						temp.set("lifeSum", ord.get("sum"));
					}
				}
	
				// Here the mode comes from dmmst rather than from the renewal row, and the renewal
				// premium is multiplied by the resulting strMode.
				switch (M.ctoi(dmmst.get("mode"))) {
				case 0:
					strMode = "1";
					break;
				case 1:
					strMode = "1";
					if (temp.get("planCode").trim().compareTo("DB") == 0
							|| temp.get("planCode").trim().compareTo("DC") == 0
							|| DMUtility.dmIndPlan(temp.get("planCode"))) {
						strMode = "12";
						break;
					}
					break;
				default:
					strMode = "1";
					break;
				}
				System.out.println(strMode + "   strMode");
	
				String allPremium = dmrenew.get("premium");
				temp.set("lifePremium", M.multiply(allPremium, strMode, 0));
				// The card number defaults to sixteen zeros. It is replaced only when the payment
				// record for policyNo plus payPeriod has a payBy starting with 1 or 2 and dmcredit
				// holds the policy.
				temp.set("creditNo", "0000000000000000");
				if (payment.equal(ordmast.get("policyNo")
						+ ordmast.get("payPeriod"))) {
					if (((payment.get("payBy").charAt(0) == '1')
							|| (payment.get("payBy").charAt(0) == '2'))
							&& dmcredit.equal(ordmast.get("policyNo"))) {
						temp.set("creditNo", dmcredit.get("creditNo"));
					}
				}
				temp.set("channelCode", dmmst.get("channelCode"));
				temp.set("sex", person.get("sex"));
	
				temp.insert();
				ok = dmrenew.next();
			} else {
				break;
			}
		}
	}

	public String calPa(String policyNo, String payPeriod) throws Exception {
		System.out.println("=============================CalPa============================");
		String premium = "0";
		// The policy type is looked up by policy number and passed, with payPeriod and true, to
		// DMUtility.getMasterPremium.
		premium = DMUtility.getMasterPremium(DMUtility.getPolicyTypeByPolicy(policyNo),policyNo, payPeriod, true);
		System.out.println("-------- Premium --------------" + premium);
		return premium;
	}

	public String calTotalPay(String eff, String due) {
		// Only characters 4 to 5 of each string are read, so the years play no part in the
		// difference.
		String monthEff = eff.substring(4, 6);
		String monthDue = due.substring(4, 6);
		return M.subnum(monthDue, monthEff);
	}

}
