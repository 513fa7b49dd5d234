/*
 * Builds a report of direct-marketing policies for one month of dmapplication records. makeReport
 * reads the arguments and calls startSearch, which creates the keyed temp file. It then runs
 * searchData, or searchSumData when plan is longer than two characters. Both scans start at the
 * dmapplication file for the month DateInfo.nextMonth gives for yymm shifted by -3, and move
 * forward one monthly file at a time through changeFile. The shared fields dmapp and yearM track
 * the open file. Matching records are copied into temp, with premiums computed by calFirstPremium
 * and calLifePremium, and the rows are then written to the named report file along with a status
 * entry.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * <pre>
 * 	Title :: SearchDetailApproveTax
 * 
 *  Description :: Search Underwrite กรมธรรม์รับประกันผ่านขายตรง
 *		
 *	Roles ::
 * 		1. search รายการ from dmapplication [policyNo,effectiveDate,planCode,lifePremium,firstPremium,saleName,agent]
 * 		2. set temp dmapp
 *		3. recToTemp temp dmapp
 *		4. insert report status
 * </pre>
 */

public class SearchDetailApproveTax implements UnwRpt{

	/**
	 * dmapp is the dmapplication file being scanned and is replaced each time changeFile runs;
	 * ordmast and indmast are opened once, in the constructor, and used only for equal lookups on
	 * policyNo.
	 */
	Mrecord dmapp , indmast , ordmast;
	TempMasicFile         temp;	
	/**
	 * tfield and tlen pair up by position, so each column name gets the width at the same index,
	 * e.g. saleName is 60 wide and firstPremium 10.
	 */
	String[]              tfield = {"effectiveDate","policyNo","planCode","firstPremium","lifePremium","saleName","agent"};
	int[]                 tlen   = {8 ,8 ,4 ,10 ,10, 60 ,8};
	/**
	 * Set to true by changeFile and otherwise only printed.
	 */
	boolean               change = false;
	/**
	 * Holds the four-character year-month of the open dmapplication file; searchData and
	 * searchSumData set it and changeFile advances it.
	 */
	String                yearM  ="000000";
	
    
	
	/**
	 * method default construction 
	 */
	public SearchDetailApproveTax() throws Exception
	{
	   // Both master files are opened here so every record in a scan can be checked against them
	   // without reopening.
	   ordmast = CFile.opens("ordmast@mstpolicy");
       indmast = CFile.opens("indmast@mstpolicy");
	}

	/**
	 * method makereport 
	 * 
	 * @param String[] args
	 *            parameters : <br />
	 *            args[0] ชือ่ของ appserver <br />
	 *            args[1] ชื่อไฟล์ <br />
	 *            args[2] plan <br />
	 *            args[3] channelCode <br />
	 *            args[4] yymm <br />
	 *            args[5] flag <br />
	 * @throws Exception
	 */
	@Override
	public void makeReport(String[] args) throws Exception 
	{
		// args must have at least six entries; args[2] to args[5] are passed to startSearch as
		// plan, channelCode, yymm and flag.
		String appserv     = args[0];
		String filename    = args[1];
		System.out.println("before into startSearch process");
		System.out.println("args "+args[2]+" "+args[3]+" "+args[4]+" "+args[5]);
		// Must run before recToTemp because temp is only created inside startSearch; the status 1
		// entry is written after the records are copied, and temp is closed last.
		startSearch(args[2],args[3],args[4],args[5]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(appserv, filename, 1);    
		System.out.println("write status report --> complete");
		temp.close();		
	}
	
	/**
	 * method startSearch
	 * builds the temp file and searches the records into it
	 * 
	 * @throws Exception
	 */
	private void startSearch(String plan,String channelCode,String yymm,String flag) throws Exception
	{
		// Both keys lead with effectiveDate and are declared before buildTemp, which has to come
		// before any insert made during the search.
		temp = new TempMasicFile("dmapp", tfield, tlen) ;
		temp.keyField(false,false,new String[]{"effectiveDate","policyNo"});
		temp.keyField(false,false,new String[]{"effectiveDate","planCode","policyNo"});
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		searchData(plan,channelCode,yymm,flag);
		System.out.println(" temp size = "+temp.fileSize());
	}
	
	public void searchData(String plan,String channelCode,String yymm,String flag) throws Exception{
		String effDate = "00000000";
		// With yymm "5303" the argument is "25530301"; the first six characters of the result,
		// then characters 2 to 5 of those, leave a four-character year-month for the file name.
		yearM = DateInfo.nextMonth("25"+yymm+"01", -3).substring(0, 6);
		yearM = yearM.substring(2, 6);
		if(plan.length() <= 2){
			System.out.println("-----------------plan edit---------------");
			// start(1) chooses the key used by equalGreat, which lands on the first key at or
			// above plan; that record's first two policyNo characters may differ from plan, so the
			// loop below checks them.
			dmapp = CFile.opens("dmapplication"+yearM+"@cunderwrite");
			dmapp.start(1);
			boolean ok = dmapp.equalGreat(plan);
			// Skip forward month by month until some file has a record whose first two policyNo
			// characters equal plan; months past yymm without one end the search.
			while(!ok || !M.match(2, dmapp.get("policyNo"), 0, plan, 0)) {
				ok = changeFile(plan,yymm);
				if (!ok && M.cmps(yearM, yymm) > 0) break;
				if (ok) {
					if(M.match(2, dmapp.get("policyNo"), 0, plan, 0))break;
				}
			}
			// Each pass moves dmapp on, either by a continue branch or at the bottom, and switches
			// to the next month when the file ends or the prefix changes. The loop ends when a
			// month's file cannot be opened or its first key at or above plan has another prefix.
			while(ok && M.match(2, dmapp.get("policyNo"), 0, plan, 0)){
				System.out.println("------------------"+dmapp.get("effectiveDate"));
				effDate = dmapp.get("effectiveDate"); 
				// Prefix 92 records are dated by policyDate instead of effectiveDate, and that
				// date drives every filter and the stored effectiveDate.
				if(M.cmps(dmapp.get("policyNo").substring(0,2) , "92") == 0){
					effDate = dmapp.get("policyDate");
				}
				System.out.println(">>>>>>>>>>>");
				// Only records with approve "A", a month (characters 4 and 5 of the yyyymmdd date)
				// equal to yymm's month, and the requested channelCode go on to the flag checks;
				// the rest fall through to the advance at the bottom.
				if (dmapp.get("approve").equals("A")){
					System.out.println(">>>>>>>>>>> : "+effDate.substring(4, 6) + "   "+ yymm.substring(2));
					if (M.cmps(effDate.substring(4, 6), yymm.substring(2)) == 0){
						System.out.println(">>>>>>>>>>>");
						if(dmapp.get("channelCode").equals(channelCode))
						{
							// A 16-character flag holds two 8-character dates; only their
							// month-day parts (characters 4 to 7 and 12 to 15) are compared with
							// effDate's, inclusive. With flag "2553030125530315", effDate
							// "25530310" gives "0310", which is in range and kept.
							if(flag.length() == 16){
								if(M.cmps(effDate.substring(4), flag.substring(4, 8)) < 0 || M.cmps(effDate.substring(4), flag.substring(12)) > 0){
									// Advancing here is needed because continue skips the advance
									// at the bottom of the loop.
									ok = dmapp.next();
									if(!ok || !M.match(2, dmapp.get("policyNo"), 0, plan, 0))ok=changeFile(plan,yymm);
									continue;
								}else{
									// indmast is looked up only when ordmast has no record for the
									// policy, so a policy in both masters is stored once, as
									// ordinary.
									if(ordmast.equal(dmapp.get("policyNo"))){
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										// Life and rider premiums are summed and set to nine
										// characters before the mode-based multipliers are
										// applied.
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										if(plan.equals("90")){
											// The yyyymmdd strings compare as dates, so from
											// 25520625 onward plan 90 uses mode "10" for
											// firstPremium, which takes the premium once.
											if(M.cmps(effDate, "25520625") >= 0)
												temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
											else
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}else{
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}
										temp.insert();
									}else if(indmast.equal(dmapp.get("policyNo"))){
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										// Premium columns are set here only when plan is "92";
										// mode 1, and DN2 with mode 2 or 5, keep their own mode
										// for firstPremium, and every other case uses "10".
										if(plan.equals("92")){
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											if(M.cmps(dmapp.get("mode"), "1") == 0){
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											}else{
												if((M.cmps(dmapp.get("mode"), "2") == 0 || M.cmps(dmapp.get("mode"), "5") == 0) && dmapp.get("planCode").equals("DN2")){
													temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
												}else{
													temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
												}
											}
										}
										temp.insert();
									}
								}
								
							}else if(flag.equals("true")){
								System.out.println("+++++++++++++++++++++++++++++++++++++ "+effDate.substring(6));
								System.out.println("-----------------------------------"+M.cmps(effDate.substring(6), "15"));
								System.out.println("policyNo : "+dmapp.get("policyNo"));
								if(M.cmps(effDate.substring(4), yymm.substring(2)+"15") > 0){
									ok = dmapp.next();
									if(!ok || !M.match(2, dmapp.get("policyNo"), 0, plan, 0))ok=changeFile(plan,yymm);
									continue;
								}else{
									if(ordmast.equal(dmapp.get("policyNo"))){
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										if(plan.equals("90")){
											if(M.cmps(effDate, "25520625") >= 0)
												temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
											else
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}else{
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}
										temp.insert();
									}else if(indmast.equal(dmapp.get("policyNo"))){
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										if(plan.equals("92")){
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											if(M.cmps(dmapp.get("mode"), "1") == 0){
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											}else{
												if((M.cmps(dmapp.get("mode"), "2") == 0 || M.cmps(dmapp.get("mode"), "5") == 0) && dmapp.get("planCode").equals("DN2")){
													temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
												}else{
													temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
												}
											}
										}
										temp.insert();
									}
								}
								
							}else if(flag.equals("false")){
								
								// Flag "false" is the reverse of "true": month-days up to the 15th
								// are skipped and later ones stored.
								if(M.cmps(effDate.substring(4), yymm.substring(2)+"15") <= 0){
									ok = dmapp.next();
									if(!ok || !M.match(2, dmapp.get("policyNo"), 0, plan, 0))ok=changeFile(plan,yymm);
									continue;
								}else{
									if(ordmast.equal(dmapp.get("policyNo"))){
										System.out.println("-******"+ dmapp.get("policyNo")+"----"+dmapp.get("effectiveDate"));
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										if(plan.equals("90")){
											if(M.cmps(effDate, "25520625") >= 0)
												temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
											else
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}else{
											temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
										}
										temp.insert();
									}else if(indmast.equal(dmapp.get("policyNo"))){
										temp.set("effectiveDate",effDate);
										temp.set("policyNo",dmapp.get("policyNo"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("saleName",dmapp.get("saleName"));
										temp.set("agent",dmapp.get("agent"));
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										allPremium = M.setlen(allPremium, 9);
										if(plan.equals("92")){
											temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											if(M.cmps(dmapp.get("mode"), "1") == 0){
												temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
											}else{
												if((M.cmps(dmapp.get("mode"), "2") == 0 || M.cmps(dmapp.get("mode"), "5") == 0) && dmapp.get("planCode").equals("DN2")){
													temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
												}else{
													temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
												}
											}
										}
										temp.insert();
									}
								}
								
							}
						}
					}
				}
				// A flag that is not 16 characters long and is neither "true" nor "false" stores
				// nothing and reaches this advance directly.
				ok = dmapp.next();
				if(!ok || !M.match(2, dmapp.get("policyNo"), 0, plan, 0)){
					ok = changeFile(plan, yymm);
				}
			}
		}else{
			System.out.println("--------------------plan sum------------------------");
			searchSumData(channelCode,yymm,plan);
		}
	}
	
	/**
	 * Unlike searchData, there is no approve or flag filter here, and prefixes 90, 91 and 92 are
	 * scanned together. Months are read from the start file onward until changeFile cannot open a
	 * file or finds no key at or above "90".
	 */
	public void searchSumData(String channelCode,String yymm,String plan)throws Exception{
		//คัดประกันของทุกประเภท ของday start day end ของเดือนที่ทำรายการ
		yearM = DateInfo.nextMonth("25"+yymm+"01", -3);
		yearM = yearM.substring(2, 6);
		dmapp = CFile.opens("dmapplication"+yearM+"@cunderwrite");
		dmapp.start(1);
		boolean ok =dmapp.equalGreat("90");
		// The indexOf test passes for the prefixes 90, 91 and 92; otherwise changeFile("90") moves
		// to the next month.
		if(!ok || "90|91|92".indexOf(dmapp.get("policyNo").substring(0, 2)) < 0)ok=changeFile("90",yymm);
		String effDate = dmapp.get("effectiveDate");
		while(ok){
			effDate = dmapp.get("effectiveDate"); 
			if(M.cmps(dmapp.get("policyNo").substring(0,2) , "92") == 0){
				effDate = dmapp.get("policyDate");
			}
			if(dmapp.get("channelCode").equals(channelCode)){
				if (M.cmps(effDate.substring(4, 6), yymm.substring(2)) == 0){
					System.out.println("++++++++++++++PolicyNo+++++++++++++"+dmapp.get("policyNo"));
					System.out.println("++++++++++++++PolicyNo+++++++++++++"+dmapp.get("effectiveDate")+"   effDate   "+effDate);
					// Policies found in ordmast are stored whatever their prefix. Otherwise only
					// prefix 92 is stored, without checking indmast, so a 91 policy missing from
					// ordmast is skipped.
					if (ordmast.equal(dmapp.get("policyNo"))){
						System.out.println("----------PolicyNo------------------"+dmapp.get("policyNo"));
						System.out.println("---------------PolicyNo---------------------"+effDate);
						temp.set("effectiveDate",effDate);
						temp.set("policyNo",dmapp.get("policyNo"));
						temp.set("planCode",dmapp.get("planCode"));
						temp.set("saleName",dmapp.get("saleName"));
						temp.set("agent",dmapp.get("agent"));
						String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
						allPremium = M.setlen(allPremium, 9);
						if(dmapp.get("policyNo").substring(0, 2).equals("90")){
							if(M.cmps(effDate, "25520625") >= 0)
								temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
							else
								temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
							temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
						}else{
							temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
							temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
						}
						temp.insert();
					}else if(dmapp.get("policyNo").substring(0, 2).equals("92")){
						System.out.println("================ Search Ind =================");
						temp.set("effectiveDate",effDate);
						temp.set("policyNo",dmapp.get("policyNo"));
						temp.set("planCode",dmapp.get("planCode"));
						temp.set("saleName",dmapp.get("saleName"));
						temp.set("agent",dmapp.get("agent"));
						String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
						allPremium = M.setlen(allPremium, 9);
						// These prints compute both premiums an extra time and do not affect what
						// is stored.
						System.out.println("------- calLifePremium ------ "+calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
						System.out.println("------- calFirstPremium ------ "+calFirstPremium(allPremium, "10", dmapp.get("planCode")));
						temp.set("lifePremium",calLifePremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
						if(M.cmps(dmapp.get("mode"), "1") == 0){
							temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
						}else{
							if((M.cmps(dmapp.get("mode"), "2") == 0 || M.cmps(dmapp.get("mode"), "5") == 0) && dmapp.get("planCode").equals("DN2")){
								temp.set("firstPremium",calFirstPremium(allPremium, dmapp.get("mode"), dmapp.get("planCode")));
							}else{
								temp.set("firstPremium",calFirstPremium(allPremium, "10", dmapp.get("planCode")));
							}
						}
						temp.insert();
					}
				}
			}
			ok = dmapp.next();
			if(!ok || "90|91|92".indexOf(dmapp.get("policyNo").substring(0, 2)) < 0){
				ok = changeFile("90", yymm);
			}
		}
	}
	
	private void searchDataBetweenDate(String channelCode,String yymm,String plan,String date)throws Exception{
		
	}
	
	/**
	 * DB, DC and plans accepted by DMUtility.dmIndPlan take the special rules first. For a premium
	 * of 1000, mode 1 on an ind plan gives 12000 - 600 = 11400, and mode 1 on DB or DC gives
	 * 12000. For DN2, mode 2 gives 6000 × 0.95 = 5700 and mode 5 gives 24000 × 0.90 = 21600.
	 */
	private String calFirstPremium(String premium,String mode,String plan){
		if(plan.equals("DB") || plan.equals("DC") || DMUtility.dmIndPlan(plan)){
			if(mode.equals("1") && DMUtility.dmIndPlan(plan))
				return M.subnum(M.multiply(premium, "12", 0),M.multiply(M.multiply(premium, "12", 0), "0.05", 0));
			else if(mode.equals("1"))
				return M.subnum(M.multiply(premium, "12", 0),"0");
			else if(plan.equals("DN2") && mode.equals("2"))
				return M.multiply(M.multiply(premium, "6", 0), "0.95", 0);
			else if(plan.equals("DN2") && mode.equals("5"))
				return M.multiply(M.multiply(premium, "24", 0), "0.90", 0);
		}
		
		// Mode "0" doubles the premium and mode "10", the value callers pass to mean a single
		// payment, keeps it as is; any other mode returns the premium set to ten characters.
		if(mode.equals("0"))
			return M.multiply(premium, "2", 0);
		else if(mode.equals("10"))
			return M.multiply(premium, "1", 0);
		
		return M.setlen(premium, 10);
	}
	
	/**
	 * Uses the same special plans as calFirstPremium, but DN2 always scales from twelve payments:
	 * for 1000, mode 2 gives 12000 × 0.95 = 11400 and mode 5 gives 12000 × 0.90 = 10800.
	 */
	private String calLifePremium(String premium,String mode,String plan){
		if(plan.equals("DB") || plan.equals("DC") || DMUtility.dmIndPlan(plan)){
			if(mode.equals("1") && DMUtility.dmIndPlan(plan))
				return M.subnum(M.multiply(premium, "12", 0),M.multiply(M.multiply(premium, "12", 0), "0.05", 0));
			else if(mode.equals("1"))
				return M.subnum(M.multiply(premium, "12", 0),"0");
			else if(plan.equals("DN2") && mode.equals("2"))
				return M.multiply(M.multiply(premium, "12", 0), "0.95", 0);
			else if(plan.equals("DN2") && mode.equals("5"))
				return M.multiply(M.multiply(premium, "12", 0), "0.90", 0);
				
		}
		
		// Mode "0" multiplies by 12, "4" by 4 and "2" by 2; for 1000 in mode "0" this gives 12000,
		// while calFirstPremium gives 2000.
		if(mode.equals("0"))
			return M.multiply(premium, "12", 0);
		else if(mode.equals("4"))
			return M.multiply(premium, "4", 0);
		else if(mode.equals("2"))
			return M.multiply(premium, "2", 0);
		
		return M.setlen(premium, 10);
	}
	
	// moves yearM (yymm) to the next month and opens that month's dmapplication file
	private boolean changeFile(String plan,String yymm){
		// Month 12 rolls over to the next year, so "5212" becomes "5301"; any other month is
		// incremented and kept to two digits, so "5303" becomes "5304".
		if(M.cmps(yearM.substring(2) , "12") == 0){
			yearM = M.addnum(yearM.substring(0, 2), "1")+"01";
		}else{
			yearM = yearM.substring(0, 2) + M.setlen(M.addnum(yearM.substring(2), "1"),2);
		}
		
		System.out.println("-----------DMAPP---------- "+yearM);
		System.out.println("-----------change--------- "+change);
		change=true;
		// yearM is already advanced when the open fails, so a false return still leaves yearM
		// pointing past the last file that was read.
		try{
			dmapp = CFile.opens("dmapplication"+yearM+"@cunderwrite");
			dmapp.start(1);
		}catch(Exception e){
			System.out.println("-------Error not File-------");
			return false;
		}
		
		// The result only says a key at or above plan exists in the new file; callers still check
		// the first two policyNo characters.
		return dmapp.equalGreat(plan);
	}
	
	
}
