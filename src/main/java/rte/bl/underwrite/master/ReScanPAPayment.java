package rte.bl.underwrite.master;

import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Re-scans policies listed in three income text files for a run date, or the day before today when
 * no argument is given. It writes rekpfile reinsurance rows for PA and cancer YRT policies whose
 * payment is confirmed. Policies present in this month's or last month's daily file are skipped.
 * For the rest, orctrl rows are walked from newest down and filtered by payPeriod, current and
 * original status, and money state. Rows for the cheque list that are still unconfirmed are copied
 * back to its file. Any exception is printed and rethrown, so main exits with code 2.
 */
class ReScanPAPayment {
	public static void main(String[] args) {
		try {
			if (args.length == 0)
				new ReScanPAPayment().reinsPAPolicy(M.nextdate(DateInfo.sysDate(),-1));
			else
				new ReScanPAPayment().reinsPAPolicy(args[0]);
			System.exit(0);
		} catch (Exception e) { System.exit(2); }
	}

	void reinsPAPolicy(String ntrdate) throws Exception {
		try {
			// chkdate comes from nextdate on the run date with -3. It names the dated input files
			// and is the cutoff for 'C' payments.
			String chkdate = M.nextdate(ntrdate,-3);
			System.out.println("CheckDate - "+ntrdate);

			Mrecord rein = CFile.opens("rekpfile@cunderwrite");
	      	Mrecord pol  = CFile.opens("ordmast@mstpolicy");
	     	Mrecord ord  = CFile.opens("orctrl@receipt");
			ord.start(1);

			// The daily files follow today's month and the one before it, not the run date.
			String ldt = DateInfo.sysDate();
			String scurr = ldt.substring(0,6);
			String slast = DateInfo.previousMonth(scurr);
			Mrecord rErr = CFile.opens("daily"+scurr+"@cunderwrite");
			rErr.start(1);

			Mrecord rErr1 = CFile.opens("daily"+slast+"@cunderwrite");
			rErr1.start(1);

			System.out.println("Data of : "+ntrdate);
			// Entries 0 and 2 get chkdate inserted before ".txt"; entry 1, the cheque list, has no
			// date in its name.
			String[] incomefile = {"/home/oper/credit","/home/oper/chequenotok","/home/oper/moneynotok@notagent"};
			for (int i=0; i < incomefile.length; i++) {
				// convert to charector
				FileInputStream fis = null;
				FileOutputStream fos = null;
				byte[] buffer;
				try {
					fis = new FileInputStream(incomefile[i]+((i != 1)?chkdate:"")+".txt");
					buffer = new byte[fis.available()];
					fis.read(buffer);
					// The cheque list is opened for writing only after its content is buffered,
					// since opening it truncates the file it was read from.
					if (i == 1)
						fos = new FileOutputStream(incomefile[i]+".txt");
				} catch (Exception e) { System.out.println("Cannot open : "+e.getMessage()); continue; }

			    String[] waitList = (new String(buffer)).split("\n");
				for (int k=0; k < waitList.length; k++) {
					String[] t = waitList[k].split(":");

					if (pol.equal(t[0])) {
						if (rErr.equal(t[0]))
							continue;
						if (rErr1.equal(t[0]))
							continue;

						Record tsav = null;
						boolean ok = false;
						System.out.println("POL -- > "+t[0]);
						if (ord.great(t[0]+"9999"))
							ok = ord.previous();
						while (ok && ord.get("policyNo").compareTo(t[0]) == 0) {
							if (ord.get("payPeriod").compareTo(pol.get("payPeriod")) != 0) {
								ok = ord.previous();
								continue;
							}

							if ("PBE".indexOf(ord.get("currentStatus")) < 0) {
								ok = ord.previous();
								continue;
							}

							if ("NXA".indexOf(ord.get("originalStatus")) < 0) {
								ok = ord.previous();
								continue;
							}

							String chgMoneyOk = ord.get("moneyOk");
							System.out.println(" Rundate - "+ntrdate+" "+ord.get("payDate")+" "+M.nextdate(ord.get("payDate"),3));
							// A 'C' payment counts as confirmed once its payDate is on or before
							// chkdate; 'Q' asks ChequeService and needs a leading '1'.
							if (ord.get("moneyOk").charAt(0) == 'C' && chkdate.compareTo(ord.get("payDate")) >= 0) {
								chgMoneyOk = "Y";
							} else if (ord.get("moneyOk").charAt(0) == 'Q') {
								String qOK = ChequeService.isPass(ord.get("submitNo"),ord.get("rpNo"),ord.get("payDate"));
								System.out.println("Pay BY Cheque Pass -- "+qOK);
								chgMoneyOk = (qOK.charAt(0) == '1')?"Y":ord.get("moneyOk");
							}
							System.out.println(ord.get("policyNo")+" "+ord.get("currentStatus")+" "+ord.get("originalStatus")+" "+chgMoneyOk);
							// The status part repeats the earlier filter and always holds here.
							// The unconfirmed line is written once per rejected receipt row, so
							// one policy can be written several times.
							if (chgMoneyOk.charAt(0) != 'Y' && "PBE".indexOf(ord.get("currentStatus")) >= 0) {
								if (i == 1) {
									fos.write((t[0]+":"+t[1]).getBytes());
									fos.write((int)10);
								}
								ok = ord.previous();
								continue;
							}
							// The first receipt passing every filter is used, but only when the
							// policy's plan is PA or cancer YRT.
							if (PlanType.isPAPlan(pol.get("planCode")) || PlanType.isCancerYRT(pol.get("planCode"))) {
								tsav = ord.copy();
								break;
							}
							ok = ord.previous();
						}
						System.out.println("OK - "+(tsav == null));
						if (tsav != null) {
							if (rein.equal(tsav.get("policyNo"))) {
								// The existing row survives only if its receipt equals both the
								// policy rpNo and the chosen receipt's rpNo.
								if (rein.get("receipt").compareTo(pol.get("rpNo")) == 0 &&
										rein.get("receipt").compareTo(tsav.get("rpNo")) == 0) {
									continue;
								} else {
									rein.delete();
								}
							}

							rein.set('0');
							rein.set("policyNo", t[0]);
							rein.set("branch",pol.get("branch"));
							String eff = M.dec(M.addnum(tsav.get("effectiveDate").substring(0,4),
								tsav.get("payPeriod").substring(0,2)))+tsav.get("effectiveDate").substring(4);

							if (tsav.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
								int leap = DateInfo.daysInMonth(eff);
								eff = eff.substring(0,6) + M.setlen(M.itoc(leap),2);
							}
							rein.set("effectiveDate",eff);
							rein.set("planCode",  pol.get("planCode"));
							rein.set("age", M.setlen(M.dec(M.addnum(pol.get("insuredAge"), tsav.get("payPeriod").substring(0,2))),2));
							System.out.println("rein = "+pol.get("branch")+" "+tsav.get("policyNo")+" "+tsav.get("payPeriod")+" "+pol.get("effectiveDate")+" "+eff);
							rein.set("premium", tsav.get("premium"));
							rein.set("flag","N");
							rein.set("receipt",tsav.get("rpNo"));
							rein.set("reserve","3");
							rein.insert();
						}
					}
				}
			}
		} catch (Exception e) { System.out.println("Error = "+e.getMessage()); throw e; }
	}
}
