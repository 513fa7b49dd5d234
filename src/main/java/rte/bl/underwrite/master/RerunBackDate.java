/*
 * Rebuilds reinsurance rows in rekpfile for one branch and one data date. For each account row of
 * type 422 or 426 paid on that date, it walks the policy's receipts from the highest key down and
 * takes the first receipt whose money is confirmed on a PA, DM PA or cancer YRT plan. It then
 * replaces the policy's rekpfile row with one built from that receipt, or writes a DM renewal row
 * for DM plans. A second pass does the same for ore rows whose policy number starts with 8 and
 * whose transaction date is the data date. pfile, rpfile1, rfile and dmmaster are shared cursors:
 * each equal, great or previous moves them, so later get calls read whatever record was last made
 * current.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.DateInfo;

//dataDate format YYYYMMDD
class RerunBackDate 
{
	/**
	 * Takes the branch number and the run date (YYYYMMDD) from the command line and always passes
	 * "B", so the back-date path runs.
	 */
	public static void main(String args[])
	{
		new RerunBackDate().reinsPAPolicy("B",args[0],args[1]); //B=Back Date , S = not Back Date
	}

		/**
		 * Only the first character of bs is read: 'B' moves the data date to the submit date, and
		 * only 'S' reads the account file from acpay instead of cbranch. Any exception prints its
		 * message and ends the run, skipping all remaining rows.
		 */
		void reinsPAPolicy(String bs,String branchNo,String runDate)
		{
			try
			{
				String dataDate=runDate,period=DateInfo.getDefaultPeriod(runDate);

				// In back-date mode the period comes from the submit date. Otherwise a period
				// whose day part is above 15 is moved to day 30, so 20240118 becomes 20240130.
				if(bs.charAt(0)=='B')
				{
					dataDate = utility.support.DateInfo.getSubmitDate(runDate);
					period = DateInfo.getDefaultPeriod(dataDate);
				}
				else if(M.ctoi(period.substring(6))>15)
					period = period.substring(0,6)+ "30";

				// Both text files are opened in append mode, so a rerun adds lines to what earlier
				// runs wrote.
				FileOutputStream outfile = new FileOutputStream("/home/oper/credit"+dataDate+".txt",true);
				FileOutputStream chequenotok = new FileOutputStream("/home/oper/chequenotok.txt",true);

				System.out.println("Run BackDate "+ " data = " + dataDate + " period = " + period + " runDate = " + runDate);

				Mrecord brafile = CFile.opens("brafile@commontable");
				Mrecord acfile=null;

				if(bs.charAt(0)!='S')
					acfile = CFile.opens("ac" + period + "@cbranch");
				else
					acfile = CFile.opens("ac"+period+"@acpay");

				Mrecord rfile = CFile.opens("rekpfile@cunderwrite");
				Mrecord pfile = CFile.opens("ordmast@mstpolicy");
				Mrecord rpfile1 = CFile.opens("orctrl@receipt"); rpfile1.start(1);

				Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");

				boolean f = brafile.equal(branchNo);
				while(f && brafile.get("branch").compareTo(branchNo)==0)
				{
					int countac=0,countrefile=0;
					// The scan starts at the first account key above branch plus data date and
					// stops at the first row whose payDate is not the data date.
					for(f = acfile.great(brafile.get("branch")+dataDate); f && M.cmps(acfile.get("payDate"),dataDate)==0; f = acfile.next())
					{
						if(acfile.get("acType").compareTo("422")==0 || acfile.get("acType").compareTo("426")==0)
						{
							// This lookup makes the policy master current; payPeriod, planCode,
							// rpNo, insuredAge and policyNo are read from it further down.
							if(pfile.equal(acfile.get("policyNo")))
							{
								// If great finds no key above policyNo+"9999", fr stays false and
								// no receipt of this policy is read.
								boolean fr = false;
								Record receipt=null;
								// scan receipts of the policy from the latest one backwards
								if(rpfile1.great(acfile.get("policyNo")+"9999")) fr = rpfile1.previous();
								while(fr && rpfile1.get("policyNo").compareTo(acfile.get("policyNo"))==0)
								{
									// A receipt qualifies only if its payPeriod equals the
									// policy's current payPeriod, its current status is P, B or E,
									// and its original status is N, X or A.
									if(pfile.get("payPeriod").compareTo(rpfile1.get("payPeriod")) == 0 && "PBE".indexOf(rpfile1.get("currentStatus"))>=0 && "NXA".indexOf(rpfile1.get("originalStatus"))>=0)
									{
										String moneyCheck = rpfile1.get("moneyOk");
										if(rpfile1.get("policyNo").compareTo("82107575")==0)
											System.out.println(runDate.compareTo(M.nextdate(rpfile1.get("payDate"),3))>=0);
										// A 'C' flag counts as confirmed only once runDate is at
										// or after M.nextdate(payDate,3). Before that, moneyCheck
										// keeps 'C'.
										if(rpfile1.get("moneyOk").charAt(0)=='C' )
										{
											if(runDate.compareTo(M.nextdate(rpfile1.get("payDate"),3))>=0)
											{
												moneyCheck="Y";
											}
										}
										else if(rpfile1.get("moneyOk").charAt(0)=='Q') // cheque
										{
											// A cheque counts as confirmed when the first
											// character of the isPass result is '1'; otherwise
											// moneyCheck keeps the stored flag.
											String pass = ChequeService.isPass(rpfile1.get("submitNo"),rpfile1.get("rpNo"),rpfile1.get("payDate"));
											System.out.println("Pay BY Cheque Pass -- " + pass);
											moneyCheck = pass.charAt(0)=='1'?"Y":rpfile1.get("moneyOk");
										}

										// A confirmed receipt on any other plan is passed over and
										// the scan goes on to older receipts.
										if(moneyCheck.charAt(0)=='Y')
										{
											if( PlanType.isPAPlan(pfile.get("planCode")) || 
												PlanType.isDMPAPlan(pfile.get("planCode")) || 
												PlanType.isCancerYRT(pfile.get("planCode")))
											{
												System.out.println("COPY- "+rpfile1.get("rpNo")+" "+rpfile1.get("payPeriod")+" "+rpfile1.get("policyNo"));
												receipt = rpfile1.copy();
												break;
											}
										}
										else  if("PBE".indexOf(rpfile1.get("currentStatus"))>=0)
										{
											// Unconfirmed receipts are logged as
											// "policyNo:moneyOk". 'C' goes to the credit file, and
											// every other flag, not only 'Q', goes to chequenotok.
											if(rpfile1.get("moneyOk").charAt(0)=='C')
											{
												outfile.write((rpfile1.get("policyNo")+":"+rpfile1.get("moneyOk")).getBytes());
												outfile.write('\n');
											}
											else
											{
												chequenotok.write((rpfile1.get("policyNo")+":"+rpfile1.get("moneyOk")).getBytes());
												chequenotok.write('\n');
											}
										}

									}
									fr = rpfile1.previous();
								}
								if(receipt != null)
								{
									countac++;
									boolean fn = rfile.equal(receipt.get("policyNo"));
									if(fn)
									{
										// When the existing row already names both the master's
										// rpNo and the chosen receipt, continue moves to the next
										// account row without rewriting. Otherwise the old row is
										// deleted and rebuilt.
										if(rfile.get("receipt").compareTo(pfile.get("rpNo"))==0 && rfile.get("receipt").compareTo(receipt.get("rpNo"))==0) continue;
										rfile.delete();
									}
									rfile.set('0');
									// In this pass the branch comes from the account row's
									// forBranch; the ore pass takes it from the policy master.
									rfile.set("policyNo",acfile.get("policyNo"));rfile.set("branch",acfile.get("forBranch"));
									// Adds the policy year, the first two payPeriod digits, to the
									// receipt's effective year and subtracts one. For example,
									// 25600315 with payPeriod 0301 gives 2560+3-1 = 2562, so the
									// result is 25620315.
									String effDate = M.dec(M.addnum(receipt.get("effectiveDate").substring(0,4),receipt.get("payPeriod").substring(0,2)))+receipt.get("effectiveDate").substring(4);
									// For a 29 February start, the day is replaced by the day
									// count of the target month, so 0229 becomes 0228 when
									// daysInMonth returns 28.
									if(receipt.get("effectiveDate").substring(4,8).compareTo("0229")==0)
									{
										int daysinmonth =utility.support.DateInfo.daysInMonth(effDate);
										effDate = effDate.substring(0,6)+M.setlen(M.itoc(daysinmonth),2);
									}	
									rfile.set("effectiveDate",effDate);
									rfile.set("planCode",pfile.get("planCode"));
									// The age uses the same offset as the year, insuredAge plus
									// policy year minus one, padded to two characters.
									rfile.set("age",M.setlen(M.dec(M.addnum(pfile.get("insuredAge"),receipt.get("payPeriod").substring(0,2))),2));
									System.out.println("rein = " + brafile.get("branch") + " " + receipt.get("policyNo")+ " " + receipt.get("payPeriod") + " " +pfile.get("effectiveDate") + " " + effDate);

									rfile.set("premium",receipt.get("premium"));
									rfile.set("flag","N");
									rfile.set("receipt",receipt.get("rpNo"));
									// Only non-DM plans get reserve "3" and a rekpfile insert. A
									// DM plan is written only to the DM renewal file and never
									// raises countrefile, so it shows up in the mismatch line.
									if(!PlanType.isDMPlan(pfile.get("planCode")))
									{
										rfile.set("reserve","3");
										if(rfile.insert())
											countrefile++;
									}
									else if(dmmaster.equal(pfile.get("policyNo")))
									{

										// Rescans this policy's receipts from the highest key for
										// one paid on the account row's payDate whose payPeriod
										// ends in "01". Only the first match is used, and its
										// payDate becomes policyDate.
										boolean fr1 = rpfile1.great(acfile.get("policyNo")+"9999");
										if(fr1) fr1 = rpfile1.previous();

										while(fr1 && rpfile1.get("policyNo").compareTo(pfile.get("policyNo"))==0)
										{
											if(acfile.get("payDate").compareTo(rpfile1.get("payDate"))==0 && rpfile1.get("payPeriod").substring(2).compareTo("01")==0)
											{
												System.out.println("IS DM RENEW 01 At Branch");
												rfile.set("policyDate",rpfile1.get("payDate"));
												// The first four characters of dmmaster's
												// referenceNo choose which dmapplication file
												// insertDMFile updates.
												insertDMFile(rfile.copy(),dmmaster.get("referenceNo").substring(0,4));
												dmmaster.set("effectiveDate",rfile.get("effectiveDate"));
												dmmaster.update();
												break;
											}
											fr1 = rpfile1.previous();
										}
									}
								}
							}
						}
					}
					if(countac != countrefile)
						System.out.println("Have error --> " + brafile.get("branch") + "fromAc" + " = "+ countac + " insert rekpfile --> " + countrefile);
					f = brafile.next();
				}
				brafile.close();

				//From Ore
				int countore=0;
				if(period.substring(6,8).compareTo("15")>0) period = period.substring(0,6)+"30";

				Mrecord ore = Masic.opens("ore"+period+"@srvservice");
				// Starts at the first key above "8" and stops at the first policy number that does
				// not begin with '8'.
				for(f = ore.great("8"); f && ore.get("policyNo").charAt(0)=='8'; f = ore.next())
				{
					if(M.cmps(ore.get("transactionDate"),dataDate)==0)
					{
						if(pfile.equal(ore.get("policyNo")))
						{
							System.out.println("ORE - "+ore.get("policyNo"));
							Record receipt=null;
							boolean fr = false;
							if(rpfile1.great(ore.get("policyNo")+"9999")) fr = rpfile1.previous();

							while(fr && rpfile1.get("policyNo").compareTo(ore.get("policyNo"))==0)
							{

								if("PBE".indexOf(rpfile1.get("currentStatus"))>=0 && "NXA".indexOf(rpfile1.get("originalStatus"))>=0)
								{
									// Unlike the account pass, payPeriod is not matched here, and
									// the confirmed flag is set into the current rpfile1 record
									// instead of a local variable. No update call follows.
									if((rpfile1.get("moneyOk").charAt(0)=='C') && runDate.compareTo(M.nextdate(rpfile1.get("payDate"),3))>=0)
										rpfile1.set("moneyOk","Y");
									else if(rpfile1.get("moneyOk").charAt(0)=='Q') // cheque
									{
										String pass = ChequeService.isPass(rpfile1.get("submitNo"),rpfile1.get("rpNo"),rpfile1.get("payDate"));
										System.out.println("Pay BY Cheque Pass -- " + pass);
										rpfile1.set("moneyOk",pass.charAt(0)=='1'?"Y":rpfile1.get("moneyOk"));
									}

									// In this pass every unconfirmed receipt goes to the credit
									// file, whatever its flag.
									if(rpfile1.get("moneyOk").charAt(0)!='Y')
									{
										if("PBE".indexOf(rpfile1.get("currentStatus"))>=0)
										{
											outfile.write((rpfile1.get("policyNo")+":"+rpfile1.get("moneyOk")).getBytes());
											outfile.write('\n');
										}
									}
									else
									{
										if( PlanType.isPAPlan(pfile.get("planCode")) || 
											PlanType.isDMPAPlan(pfile.get("planCode")) || 
											PlanType.isCancerYRT(pfile.get("planCode")) )
										{
											receipt = rpfile1.copy();
											break;
										}
									}
								}
								fr = rpfile1.previous();
							}
							if(receipt!=null)
							{
								if(rfile.equal(ore.get("policyNo")))
								{
									// continue skips to the next ore row and leaves countore
									// unchanged.
									if(rfile.get("receipt").compareTo(pfile.get("rpNo"))==0 && rfile.get("receipt").compareTo(receipt.get("rpNo"))==0) continue;
									rfile.delete();
								}
								rfile.set('0');
								rfile.set("policyNo",ore.get("policyNo"));rfile.set("branch",pfile.get("branch"));
								String effDate = M.dec(M.addnum(receipt.get("effectiveDate").substring(0,4),receipt.get("payPeriod").substring(0,2)))+receipt.get("effectiveDate").substring(4);
								if(receipt.get("effectiveDate").substring(4,8).compareTo("0229")==0)
								{
									int daysinmonth =utility.support.DateInfo.daysInMonth(effDate);
									effDate = effDate.substring(0,6)+M.setlen(M.itoc(daysinmonth),2);
								}	
								rfile.set("effectiveDate",effDate);
								rfile.set("planCode",pfile.get("planCode"));
								rfile.set("age",M.setlen(M.dec(M.addnum(pfile.get("insuredAge"),receipt.get("payPeriod").substring(0,2))),2));
								System.out.println("rein = " + brafile.get("branch") + " " + receipt.get("policyNo")+ " " + receipt.get("payPeriod") + " " + pfile.get("effectiveDate") + " " + effDate);

								rfile.set("premium",receipt.get("premium"));
								rfile.set("flag","N");
								rfile.set("receipt",receipt.get("rpNo"));
								// This test uses isDMPAPlan, while the account pass uses isDMPlan.
								// Only inserted rekpfile rows are counted in countore.
								if(!PlanType.isDMPAPlan(pfile.get("planCode")))
								{
									rfile.set("reserve","3");
									if(rfile.insert()) countore++;
								}
								else if(dmmaster.equal(pfile.get("policyNo")))
								{
									// Uses the ore row's policy key and the data date for the
									// payDate.
									boolean fr1 = rpfile1.great(ore.get("policyNo")+"9999");
									if(fr1) fr1 = rpfile1.previous();

									while(fr1 && rpfile1.get("policyNo").compareTo(pfile.get("policyNo"))==0)
									{
										if(dataDate.compareTo(rpfile1.get("payDate"))==0 && rpfile1.get("payPeriod").substring(2).compareTo("01")==0)
										{
											System.out.println("IS DM RENEW 01 At Branch");
											rfile.set("policyDate",rpfile1.get("payDate"));
											insertDMFile(rfile.copy(),dmmaster.get("referenceNo").substring(0,4));
											dmmaster.set("effectiveDate",rfile.get("effectiveDate"));
											dmmaster.update();
											break;
										}
										fr1 = rpfile1.previous();
									}

								}

							}
						}
					}
				}
				ore.close();
				System.out.println("From Ore - "+countore);


			}
			catch(Exception e)
			{
				System.out.println("Error = " + e.getMessage());
			}
		}

		/**
		 * Writes one DM renewal row for the system year from the rekpfile-shaped record ref. If
		 * dmapplication for yymm holds the policy, its effectiveDate is then updated. Both files
		 * are opened and closed on each call.
		 */
		void insertDMFile(Record ref,String yymm)
		{
			Mrecord dmfile = Masic.opens("dmrenew"+"pa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
			Mrecord pfile = Masic.opens("dmapplication"+yymm+"@cunderwrite"); pfile.start(1);

			String []m = {"policyNo","policyDate","branch","effectiveDate","planCode","premium","flag","bookNo"};
			dmfile.set(' ');
			// flag and bookNo are copied here but overwritten by the fixed values set just below.
			for(int i=0;i<m.length;i++)
				dmfile.set(m[i],ref.get(m[i]));

			dmfile.set("flag","Y");
			dmfile.set("pFlag","1");
			dmfile.set("bookNo","01010");
			// The renewal row takes rpNo from ref's receipt field and insuredAge from its age
			// field, because the field names differ between the two layouts.
			dmfile.set("rpNo",ref.get("receipt"));
			dmfile.set("insuredAge",ref.get("age"));
			dmfile.set("yymm",yymm);
			dmfile.insert();
			if(pfile.equal(ref.get("policyNo")))
			{
				pfile.set("effectiveDate",ref.get("effectiveDate"));
				pfile.update();
			}

			dmfile.close();pfile.close();
		}
}
