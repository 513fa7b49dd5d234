/*
 * Builds rekpfile records for PA-plan policies from two sources: first the account entries of type
 * 422 or 426 for each open branch in brafile, then every policy listed in the srvservice ore file
 * for the period. For each policy it searches that policy's orctrl receipts and takes the newest
 * one whose statuses qualify and whose money counts as received. Money counts as received for a
 * 'C' receipt once enough days have passed, and for a 'Q' receipt once ChequeService passes its
 * cheque. The chosen receipt fills the shared rekfile buffer, which is printed for non-DM plans,
 * while DM plans instead look for a first-period receipt to set policyDate. ordfile, orctrl,
 * rekfile, dmfile and acfile stay open across both passes, and every lookup repositions them, so
 * the order of the equal, great and previous calls matters.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.DateInfo;

class ReinsLadyGuy
{
	/**
	 * Expects the mode and the run date as two arguments; with fewer, the array access throws
	 * before any file is opened.
	 */
	public static void main(String args[])
	{
		new ReinsLadyGuy().reinsPAPolicy(args[0],args[1]);
	}
	void reinsPAPolicy(String mode)
	{
		reinsPAPolicy(mode,manit.M.nextdate(DateInfo.sysDate(),-1));
	}
	/**
	 * Dates are handled as eight-character strings: substring(0,6) is year and month,
	 * substring(4,8) month and day, and substring(6) the day.
	 */
	void reinsPAPolicy(String mode,String sysDate)
	{
		try
		{
			String today = sysDate;
			// period only differs from the run date when the mode does not start with 'B' and the
			// day is past 15, so day 20 becomes day 30 of the same month; an empty mode throws and
			// is reported by the catch at the end.
			String period = sysDate;
			// second half of the month is filed under day 30
			if (mode.charAt(0) != 'B' && manit.M.ctoi(period.substring(6)) > 15)
				period = period.substring(0,6) + "30";
			System.out.println("Run at data = " + today + " period = " + period + " runDate = " + sysDate);

			Mrecord brafile = CFile.opens("brafile@commontable");

			Mrecord acfile = null;
			// The account file is named after period and is read from acpay for mode 'S' and from
			// cbranch for every other mode.
			if (mode.charAt(0) == 'S')
				acfile =  CFile.opens("ac" + period + "@acpay");
			else
				acfile =  CFile.opens("ac" + period + "@cbranch");


			Mrecord rekfile = CFile.opens("rekpfile@cunderwrite");
			Mrecord ordfile = CFile.opens("ordmast@mstpolicy");
			Mrecord orctrl = CFile.opens("orctrl@receipt");
				// orctrl is read through key 1, and the backward walks below assume that one
				// policy's receipts sit together under it.
				orctrl.start(1);
			Mrecord dmfile = CFile.opens("dmmaster@cunderwrite");


			boolean found;
			// The inner account loop reuses found, and the outer loop still works because
			// brafile.next() reassigns found before the outer test.
			for (found = brafile.first();
				 found;
				 found = brafile.next())
			{
				if (brafile.get("opened").charAt(0) == 'Y')
				{
					int ctrYY = 0;
					int ctrRek = 0;
					// equalGreat lands on the branch's first account record, and the loop stops at
					// the first record of another branch.
					for (found = acfile.equalGreat(brafile.get("branch"));
						 found && acfile.get("branch").compareTo(brafile.get("branch")) == 0;
						 found = acfile.next())
					{
						// A successful ordfile.equal also leaves ordfile on the policy, whose
						// planCode, payPeriod, rpNo and insuredAge are read below.
						if ((acfile.get("acType").compareTo("422") == 0 || acfile.get("acType").compareTo("426") == 0) && ordfile.equal(acfile.get("policyNo"))
							&& PlanType.isPAPlan(ordfile.get("planCode")))
						{
							// orctrlt keeps a copy of the chosen receipt and stays null when no
							// receipt qualifies.
							Record orctrlt = null;

							// walk the policy's receipts backwards from the latest one
							boolean inLoop;
							// great with the policy number plus 9999 lands beyond all its
							// receipts, and previous() then lands on its last one; when great
							// finds no later key the walk never starts and that policy is skipped.
							if (orctrl.great(acfile.get("policyNo") + "9999"))
								inLoop = orctrl.previous();
							else
								inLoop = false;
							while(inLoop && orctrl.get("policyNo").compareTo(acfile.get("policyNo")) == 0)
							{
								// A receipt is passed over unless its payPeriod equals the
								// policy's, its currentStatus is P, B or E, and its originalStatus
								// is N, X or A; an empty status also passes, because indexOf of an
								// empty string returns 0.
								if (ordfile.get("payPeriod").compareTo(orctrl.get("payPeriod")) != 0 ||
									"PBE".indexOf(orctrl.get("currentStatus")) < 0 ||
									"NXA".indexOf(orctrl.get("originalStatus")) < 0)
								{
									inLoop = orctrl. previous();
								}
								else
								{
									// moneyOk is a local copy, so this pass never changes the
									// receipt's stored moneyOk.
									String moneyOk = orctrl.get("moneyOk");
									if (orctrl.get("policyNo").compareTo("82107575") == 0)
									{
									}
									if (orctrl.get("moneyOk").charAt(0) == 'C')
									{
										// counted as paid three days after the pay date
										if (sysDate.compareTo(manit.M.nextdate(orctrl.get("payDate"),3)) >= 0)
										{
											moneyOk = "Y";
										}
									}
									else if (orctrl.get("moneyOk").charAt(0) == 'Q')
									{
										// A cheque receipt counts as paid only when isPass returns
										// a string starting with '1'.
										if (ChequeService.isPass(orctrl.get("submitNo"),
																 orctrl.get("rpNo"),
																 orctrl.get("payDate"))
															.charAt(0) == '1')
											moneyOk = "Y";
									}
									if (moneyOk.charAt(0) != 'Y')
									{
										if ("PBE".indexOf(orctrl.get("currentStatus")) >= 0 &&
											 moneyOk.charAt(0) == 'C')
										{
										}

										// Unpaid receipts step to the next older one, so the
										// newest paid receipt is the one chosen.
										inLoop = orctrl. previous();
									}
									else
									{
										if (!PlanType.isPAPlan(ordfile.get("planCode")) &&
											!PlanType.isDMPAPlan(ordfile.get("planCode")) &&
											!PlanType.isCancerYRT(ordfile.get("planCode")))
											inLoop = orctrl. previous();
										else
										{
											// The copy keeps the receipt's fields apart from
											// orctrl's cursor, which the DM walk and the next
											// policy move.
											orctrlt = orctrl.copy();
											inLoop =  false;
										}
									}
								}
							}
							if (orctrlt != null)
							{
								// ctrYY counts policies with a chosen receipt and ctrRek counts
								// those actually printed, so duplicates and DM plans make the two
								// differ.
								++ctrYY;

								// receipt already in rekpfile
								boolean duplicateRpNo = rekfile.equal(orctrlt.get("policyNo"))
									&& rekfile.get("receipt").compareTo(ordfile.get("rpNo")) == 0
									&& rekfile.get("receipt").compareTo(orctrlt.get("rpNo")) == 0;
								// A duplicate requires rekfile to hold the policy with a receipt
								// equal both to ordfile's rpNo and to the chosen rpNo; otherwise a
								// new record is built in rekfile's buffer.
								if (!duplicateRpNo)
								{
									rekfile.set('0');//reset record
									rekfile.set("policyNo",acfile.get("policyNo"));
									// The branch comes from the account's forBranch, not from the
									// brafile branch being scanned.
									rekfile.set("branch",acfile.get("forBranch"));
									// The new effective year is built from the receipt's effective
									// year and the first two characters of its payPeriod through
									// M.addnum and M.dec, while month and day are kept.
									String a= (M.dec(M.addnum(orctrlt.get("effectiveDate").substring(0,4),
														 orctrlt.get("payPeriod").substring(0,2)))+
											  orctrlt.get("effectiveDate").substring(4));
									// effective date on 29 February
									if(orctrlt.get("effectiveDate").substring(4,8).compareTo("0229")==0){
										// The day part is then replaced with what daysInMonth
										// returns for the first day of the new year and month.
										int d =utility.support.DateInfo.daysInMonth(a.substring(0,6)+"01");
										a=a.substring(0,6)+manit.M.setlen(manit.M.itoc(d),2);
									}
									rekfile.set("effectiveDate",a);
									rekfile.set("planCode",ordfile.get("planCode"));
									// age is likewise built from insuredAge and the first two
									// characters of payPeriod, set to two characters.
									rekfile.set("age",
												M.setlen(M.dec(M.addnum(ordfile.get("insuredAge"),
															orctrlt.get("payPeriod").substring(0,2))),2));
									rekfile.set("premium" , orctrlt.get("premium"));
									rekfile.set("flag",     "N");
									rekfile.set("receipt",orctrlt.get("rpNo"));

									// Only non-DM plans get reserve 3 and are printed and counted.
									if (!PlanType.isDMPlan(ordfile.get("planCode")))
									{
										rekfile.set("reserve","3");
										System.out.println(new String(rekfile.getBytes()));

										++ctrRek;
									}
									else
									{
										// For DM plans the walk restarts at the policy's newest
										// receipt to find one paid on the account's payDate whose
										// payPeriod reads 01 from its third character; its payDate
										// becomes policyDate.
										if (dmfile.equal(ordfile.get("policyNo")))
										{
											// first-period receipt paid on the account's pay date
											inLoop = orctrl.great(acfile.get("policyNo") + "9999");
											if (inLoop)
												inLoop = orctrl.previous();

											while (inLoop && orctrl.get("policyNo").compareTo(ordfile.get("policyNo")) == 0)
											{
												if (acfile.get("payDate").compareTo(orctrl.get("payDate")) == 0)
												{
													if (orctrl.get("payPeriod").substring(2).compareTo("01") == 0)
													{
														rekfile.set("policyDate",orctrl.get("payDate"));
														dmfile.set("effectiveDate",rekfile.get("effectiveDate"));
														break;
													}
												}
												inLoop = orctrl.previous();
											}
										}
									}
								}
							}
						}
					}
					// A mismatch is reported per branch with both counts.
					if (ctrYY != ctrRek)
						System.out.println("Have error --> " + brafile.get("branch") + "fromAc = " + ctrYY + " insert rekpfile --> " + ctrRek);
				}
			}
			brafile.close();

			int ctrRek = 0;
			// The day-30 rule is applied again here, so even a 'B' run reads the half-month ore
			// file.
			if(period.substring(6,8).compareTo("15")>0)
				period = period.substring(0,6) + "30";

			Mrecord nusfile =  Masic.opens("ore"+period+"@srvservice");
			for (found = nusfile.first();
				 found;
				 found = nusfile.next())
			{
				// Every listed policy with a PA plan is considered, with no account type filter.
				if (ordfile.equal(nusfile.get("policyNo")) && PlanType.isPAPlan(ordfile.get("planCode")))
				{
					Record orctrlt = null;

					boolean inLoop ;
					if (orctrl.great(nusfile.get("policyNo") + "9999"))
						inLoop = orctrl.previous();
					else
						inLoop = false;

					while(inLoop && orctrl.get("policyNo").compareTo(nusfile.get("policyNo")) == 0)
					{
						// Unlike the first pass, this pass does not compare the receipt's
						// payPeriod with the policy's.
						if ("PBE".indexOf(orctrl.get("currentStatus")) < 0 ||
							"NXA".indexOf(orctrl.get("originalStatus")) < 0)
						{
							inLoop =  orctrl. previous();
						}
						else
						{
							// This pass writes the confirmed moneyOk back into orctrl's record
							// buffer.
							if (orctrl.get("moneyOk").charAt(0) == 'C')
							{
								// counted as paid three days after the pay date
								if (sysDate.compareTo(M.nextdate(orctrl.get("payDate"),3)) >= 0)
									orctrl.set("moneyOk","Y");
							}
							else
							if (orctrl.get("moneyOk").charAt(0) == 'Q')
							{
								orctrl.set("moneyOk" ,
										ChequeService.isPass(orctrl.get("submitNo"),
															 orctrl.get("rpNo"),
															 orctrl.get("payDate"))
																  .charAt(0) == '1' ? "Y" :
																   orctrl.get("moneyOk"));
							}
							// && binds tighter than ||, so a receipt is passed over when it is
							// unpaid with status P, B or E, or when the plan is none of PA, DMPA
							// or CancerYRT.
							if (orctrl.get("moneyOk").charAt(0) != 'Y' &&
								"PBE".indexOf(orctrl.get("currentStatus")) >= 0 ||
								!PlanType.isPAPlan(ordfile.get("planCode")) &&
								!PlanType.isDMPAPlan(ordfile.get("planCode")) &&
								!PlanType.isCancerYRT(ordfile.get("planCode")))
								inLoop =  orctrl. previous();
							else
							{
								orctrlt = orctrl.copy();
								inLoop = false;
							}
						}
					}

					if (orctrlt != null)
					{
						boolean duplicateRpNo = rekfile.equal(nusfile.get("policyNo"))
							&& rekfile.get("receipt").compareTo(ordfile.get("rpNo")) == 0
							&& rekfile.get("receipt").compareTo(orctrlt.get("rpNo")) == 0;
						if (!duplicateRpNo)
						{
							rekfile.set('0');//reset record
							rekfile.set("policyNo",nusfile.get("policyNo"));
							// Here the branch comes from the policy master.
							rekfile.set("branch",ordfile.get("branch"));

								String a= M.dec(M.addnum(orctrlt.get("effectiveDate").substring(0,4),
													 orctrlt.get("payPeriod").substring(0,2)))+
										  orctrlt.get("effectiveDate").substring(4);

							// effective date on 29 February
							if(orctrlt.get("effectiveDate").substring(4,8).compareTo("0229")==0){
								int d = utility.support.DateInfo.daysInMonth(a.substring(0,6)+"01");
								a=a.substring(0,6)+M.setlen(M.itoc(d),2);
							}

							rekfile.set("effectiveDate", a);
							rekfile.set("planCode",ordfile.get("planCode"));
							rekfile.set("age",
										M.setlen(M.dec(M.addnum(ordfile.get("insuredAge"),
													orctrlt.get("payPeriod").substring(0,2))),2));
							rekfile.set("premium" , orctrlt.get("premium"));
							rekfile.set("flag",     "N");

							// This pass tests isDMPAPlan rather than isDMPlan, and it sets receipt
							// only for the printed records.
							if (!PlanType.isDMPAPlan(ordfile.get("planCode")))
							{
								rekfile.set("receipt",orctrlt.get("rpNo"));
								rekfile.set("reserve","3");
								System.out.println(new String(rekfile.getBytes()));

								++ctrRek;
							}
							else
							{
								if (dmfile.equal(ordfile.get("policyNo")))
								{
									inLoop = orctrl.great(acfile.get("policyNo") + "9999");
									if (inLoop)
										inLoop = orctrl.previous();

									while (inLoop && orctrl.get("policyNo").compareTo(ordfile.get("policyNo")) == 0)
									{
										if (acfile.get("payDate").compareTo(orctrl.get("payDate")) == 0)
										{
											if (orctrl.get("payPeriod").substring(2).compareTo("01") == 0)
											{
												rekfile.set("policyDate",orctrl.get("payDate"));
												dmfile.set("effectiveDate",rekfile.get("effectiveDate"));
												break;
											}
										}
										inLoop = orctrl.previous();
									}
								}
							}
						}
					}
				}
			}
			nusfile.close();
		}
		catch (Exception e)
		{
			// Any failure, such as a missing file or a short date string, ends the whole run with
			// only the message.
			System.out.println("Error = " + e.getMessage());
		}
	}
	/**
	 * Fills a dmrenewpa record for the current system year from a rekpfile-shaped record, and it
	 * touches the dmapplication file for yymm.
	 */
	void insertDMFile(Record rek, String yymm)
	{
		Mrecord dmrenew = Masic.opens("dmrenewpa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");

		Mrecord dmapp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
		dmapp.start(1);

		String field[] = {"policyNo",
						  "policyDate",
						  "branch",
						  "effectiveDate",
						  "planCode",
						  "premium",
						  "flag",
						  "bookNo"};
		dmrenew.set(' ');
		// The eight fields are copied by name, and flag and bookNo are then overwritten with fixed
		// values.
		for (int i = 0; i < field.length; ++i)
			dmrenew.set(field[i],rek.get(field[i]));
		dmrenew.set("flag","Y");
		dmrenew.set("pFlag","1");
			dmrenew.set("bookNo","01010");
		dmrenew.set("rpNo",rek.get("receipt"));
		dmrenew.set("insuredAge",rek.get("age"));

		dmrenew.set("yymm",yymm);
		// dmapp is read through key 1, and when the policy is found only the effectiveDate in its
		// buffer is changed.
		if (dmapp.equal(rek.get("policyNo")))
		{
			dmapp.set("effectiveDate",rek.get("effectiveDate"));
		}
		dmrenew.close();
		dmapp.close();
	}
}
