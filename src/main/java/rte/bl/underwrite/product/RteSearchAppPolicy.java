/*
 * Builds search results over new-business applications as a platform task. execute dispatches
 * either to getBranch, which copies the branch table into a temp file, or to getReport, which
 * parses filter parameters, walks each branch's applications in a pay-date range and writes the
 * matching rows into a temp file. For each application, getReport gathers insured details, takes
 * status, sum and premium from underwriting, master-policy or new-business rider records, and
 * fills the sales hierarchy through getStruct. Both methods keep the built temp file in the shared
 * tmp field. createFile reads that same tmp, so getReport must run before it.
 */
package rte.bl.underwrite.product;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.TLPlan;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.StatusPolicy;
import utility.underwrite.UNW;

public class RteSearchAppPolicy implements Task{
	
	/**
	 * Temp file built by the last getBranch or getReport call; createFile reads whatever it holds,
	 * so it is only meaningful after getReport.
	 */
	TempMasicFile tmp;
	Result result;
	
	/**
	 * Expects an Object array whose first element is the command name. For "getReport", elements 1
	 * to 3 are the parameter Vector and the begin and end dates. Any other command returns null.
	 * Any exception, including a bad cast or a short array, becomes a Result carrying the message
	 * with code -1.
	 */
	public Result execute(Object o) {
		System.out.println("--------------------------- RteSearchAppPolicy -------------------");
		result = null;
		try{
			Object[] objects = (Object []) o;			
			if(objects[0].equals("getBranch")){				
				result = getBranch();			
			}else if(objects[0].equals("getReport")){
				result = getReport((Vector)objects[1],(String)objects[2],(String)objects[3]);
			}
		}catch(Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	
	public Result getBranch()throws Exception{
		
		// Field names and widths are positional pairs; the same arrays are returned so the caller
		// can read the temp file.
		String [] tempField = {"branchCode","branchName"};
		int [] tempSize = {3,30};
		tmp = new TempMasicFile("rptcunw", tempField, tempSize);
		tmp.keyField(false, false, new String []{"branchCode"});
		tmp.keyField(true, true, new String []{"branchName","branchCode"});
		tmp.buildTemp();
 		System.out.println("--------->> createTemp");
		
		boolean passed;
		Mrecord brach = CFile.opens("brafile@commontable");
		// Copies every branch record with no filtering, so the temp file mirrors the branch table.
		for (passed = brach.first(); passed; passed = brach.next()) {
			tmp.set("branchCode",brach.get("branch"));
			tmp.set("branchName",brach.get("branchName"));
			tmp.insert();
		}
		
		// Code 0 with the temp file name, field names and widths; getReport uses the same shape.
		result = new Result(new Object[]{tmp.name(),tempField,tempSize},0);	
		return result;
	}
	
	/**
	 * Each Vector entry is a "kind:value[:value]" string. Kind 0 gives an age range, 1 a sum
	 * range, 2 a plan code, 3 a branch code, 4 a sales ID and 5 a hierarchy position. Returns code
	 * 0 with the temp file description, or code 1 with a message when nothing matched.
	 */
	public Result getReport(Vector vparam,String beginDate,String endDate)throws Exception{
				
		System.out.println("----------------->> getReport : vparam.size = "+vparam.size()+" "+beginDate+" "+endDate);
		
		// Defaults mean "no filter": a zero upper bound switches off the age and sum checks, and
		// empty strings switch off the plan, branch and sales checks.
		String [] age = {"0","0"};
		String [] sum = {"0","0"};	
		String planCode = "";		
		String branchCode = "";
		String saleCase = "";
		int indexPos = 0;
		System.out.println("----------------->> getParam");
		
		for(int i=0;i < vparam.size();i++){
			// Kinds 0 and 1 need two values after the kind, so "0:20:40" sets ages 20 to 40. A
			// missing part throws, and execute reports it with code -1.
			String [] param = ((String)vparam.get(i)).split(":");
			if(param[0].equals("0")){//age
				age = new String []{param[1],param[2]};
			}else if(param[0].equals("1")){//sum
				sum = new String []{param[1],param[2]};
			}else if(param[0].equals("2")){//planCode
				planCode = param[1];
			}else if(param[0].equals("3")){//branchCode
				branchCode = param[1];
			}else if(param[0].equals("4")){//saleCase
				saleCase = param[1];
			}else if(param[0].equals("5")){//indexPos
				indexPos = M.ctoi(param[1]);
			}
		}
		
		System.out.println("- age        = "+age[0]+"-"+age[1]);
		System.out.println("- sum        = "+sum[0]+"-"+sum[1]);
		System.out.println("- planCode   = "+planCode);
		System.out.println("- branchCode = "+branchCode);
		System.out.println("- saleCase   = "+saleCase);
		System.out.println("- indexPos   = "+indexPos);
				
		String [] tempField = {"tempPolicyNo",		//0
								"appNo",			//1
								"policyNo",			//2
								"firstName",		//3
								"lastName",			//4
								"age",				//5
								"effDate",			//6
								"status",			//7
								"statusDate",		//8
								"planCode",			//9
								"sum",				//10
								"premium",			//11
								"branchCode",		//12
								"bID",				//13
								"bName",			//14
								"dID",				//15
								"dName",			//16
								"gID",				//17
								"gName",			//18
								"lID",				//19
								"lName",			//20
								"nID",				//21
								"nName"};			//22
		// One width per name above, in the same order (23 entries each); changing a field means
		// changing both arrays together.
		int [] tempSize = {8,9,8,30,30,2,8,1,8,4,9,9,3,10,61,10,61,10,61,10,61,10,61};
		tmp = new TempMasicFile("rptcunw", tempField, tempSize);
		tmp.keyField(false, false, new String []{"tempPolicyNo"});
		// Second key orders rows by policyNo then appNo; createFile walks the file on key 1.
		tmp.keyField(true, true, new String []{"policyNo","appNo"});
		tmp.buildTemp();
 		System.out.println("----------------->> createTemp");
		
  		Mrecord brach 		= CFile.opens("brafile@commontable");
		Mrecord nbApp 		= CFile.opens("nbapplication@cbranch");
		Mrecord nbInsure 	= CFile.opens("nbinsured@cbranch");
		Mrecord nbRider		= CFile.opens("nbrider@cbranch");
		Mrecord masterOrg	= CFile.opens("ordmast@mstpolicy");
		Mrecord masterInd	= CFile.opens("indmast@mstpolicy");
		Mrecord riderOrg	= CFile.opens("rider@mstpolicy");		
		Mrecord riderInd	= CFile.opens("indrider@mstpolicy");
		
		// Selects key 4 so that equalGreat on branch plus beginDate lands on that branch's first
		// application on or after the begin date.
		nbApp.start(4);
		System.out.println("----------------->> openFile");
		
		boolean passed1;
		boolean passed2;
		boolean passed3;
		for (passed1 = brach.first(); passed1; passed1 = brach.next()) {//loop brafile
						
			// Branches that pass either Branch check are skipped before the branch filter applies.
			if(Branch.isADC(brach.get("branch")) || Branch.isBD(brach.get("branch"))){
				continue;
			}
			System.out.println("------------------- step 1 : branch = "+brach.get("branch"));
			
			if(branchCode.trim().length() == 0 || brach.get("branch").equals(branchCode)){//filter branch
				
				//stops at the first record outside the branch or the pay date range
				for (passed2 = nbApp.equalGreat(brach.get("branch")+beginDate); passed2 && nbApp.get("caseOwnerBranch").equals(brach.get("branch"))
						&& M.cmps(nbApp.get("payDate"),beginDate) >= 0 && M.cmps(nbApp.get("payDate"),endDate) <= 0; passed2 = nbApp.next()) {//loop nbapplication
						
					System.out.println("------------------- step 2 : tempPolicyNo = "+nbApp.get("tempPolicyNo"));
															
					if((planCode.trim().length() == 0 || nbApp.get("planCode").equals(planCode)) && 
						(saleCase.trim().length() == 0 || nbApp.get("salesID").equals(saleCase))){//filter plan code and sale id	
						
						// Looked up for every plan- and sales-matched application, even if a later
						// filter drops it, because the position filter below needs it.
						String [][] struct = getStruct(nbApp.get("salesID"));
						
						System.out.println("------------------- step 3 : indexPos = "+indexPos);
						// A position of 1 to 7 keeps only applications whose sales ID sits at row
						// indexPos-1 of the hierarchy; for example 2 checks row 1, level B. Any
						// other value, including the default 0, disables this check.
						if(indexPos < 1 || indexPos > 7 || struct[indexPos-1][1].equals(nbApp.get("salesID"))){//filter position	
																						
							String fname = "";
							String lname = "";
							String age1 = "0";
							
							// Without an insured record the names stay empty and the age stays
							// "0", which still passes the age filter when it is off.
							if(nbInsure.equal(nbApp.get("tempPolicyNo"))){//insure
								fname = nbInsure.get("firstName");
								lname = nbInsure.get("lastName");
								age1 = nbInsure.get("age");
							}
	
							// Inclusive range check by M.cmps; skipped when the upper bound counts
							// as zero by M.itis.
							if(M.itis(age[1],'0') || (M.cmps(age1,age[0]) >= 0 && M.cmps(age1,age[1]) <= 0)){//filter age
								
								System.out.println("------------------- step 4 : age = "+age1);
								
								// Starting values come from the application itself; the branches
								// below may replace them with underwriting or master-policy
								// values.
								String date1 = nbApp.get("effectiveDate");
								String status1 = nbApp.get("applicationStatus");
								String date2 = nbApp.get("recordDate");
								String sum1 = "0";
								String prem1 = "0";
								int master = 0;
								
								// For status letters R and U, the status is taken from the
								// underwriting file named by the application's yymm, if that file
								// has the application number.
								if(nbApp.get("applicationStatus").charAt(0) == 'R' || nbApp.get("applicationStatus").charAt(0) == 'U'){
									Mrecord nbUW = CFile.opens("appln"+nbApp.get("yymm")+"@cunderwrite");
									if(nbUW.equal(nbApp.get("applicationNo"))){
										status1 = nbUW.get("status");
									}									
								}else if(nbApp.get("applicationStatus").charAt(0) == 'M'){
									// For status M, the organisation master file is tried first
									// and then the individual one. Setting master to 1 stops the
									// new-business rider pass below from overwriting sum and
									// premium.
									if(masterOrg.equal(nbApp.get("policyNo"))){//master org										
										master = 1;
										date1 = masterOrg.get("effectiveDate");
										status1 = masterOrg.get("policyStatus1");
										date2 = masterOrg.get("policyStatusDate1");
										sum1 = masterOrg.get("sum");
										// The premium is scaled by the policy's own mode; for
										// package plans every rider's scaled premium is added on
										// top.
										prem1 = calAmountTL(masterOrg.get("lifePremium"),masterOrg.get("mode"));																				
										if(PlanType.isPackagePlan(masterOrg.get("planCode"))){ //plan package
											for(passed3 = riderOrg.equalGreat(masterOrg.get("policyNo")); passed3 && riderOrg.get("policyNo").equals(masterOrg.get("policyNo")); passed3 = riderOrg.next()) {
												// For PA package plans, the sum is replaced by the
												// sum of the rider whose type matches "DD" after
												// M.stou.
												if(PlanType.isPAPlan(masterOrg.get("planCode")) && riderOrg.get("riderType").trim().equals(M.stou("DD"))){
													sum1 = riderOrg.get("riderSum");													
												}	
												prem1 = M.addnum(prem1,calAmountTL(riderOrg.get("riderPremium"),masterOrg.get("mode")));	
											}
																							
										}
									}else if(masterInd.equal(nbApp.get("policyNo"))){//master ind
										master = 1;
										date1 = masterInd.get("effectiveDate");
										status1 = masterInd.get("policyStatus1");
										date2 = masterInd.get("policyStatusDate1");
										sum1 = masterInd.get("sum");
										// Mode "0" is passed here, so both the life and rider
										// premiums are multiplied by 12.
										prem1 = calAmountTL(masterInd.get("lifePremium"),"0");
										for(passed3 = riderInd.equalGreat(masterInd.get("policyNo")); passed3 && riderInd.get("policyNo").equals(masterInd.get("policyNo")); passed3 = riderInd.next()){
											prem1 = M.addnum(prem1,calAmountTL(riderInd.get("riderPremium"),"0"));	
										}
									}
								}
								System.out.println("------------------- step 5.0 : policyNo = "+nbApp.get("policyNo"));
								System.out.println("------------------- step 5.1 : appNo    = "+nbApp.get("applicationNo"));
								
								// Only applications not found as master policies take sum and
								// premium from their new-business riders.
								if(master == 0){//nb	
									
									for(passed3 = nbRider.equalGreat(nbApp.get("tempPolicyNo")); passed3 && nbRider.get("tempPolicyNo").equals(nbApp.get("tempPolicyNo")); passed3 = nbRider.next()){
										// Package and industrial plans add up every rider's scaled
										// premium and take the sum from one matching rider. Other
										// plans take both sum and premium from the first rider
										// whose contract matches, then stop.
										if(PlanType.isPackagePlan(nbApp.get("planCode")) || PlanType.isIndustrialPlan(nbApp.get("planCode"))){
											if(PlanType.isPAPlan(nbApp.get("planCode")) && nbRider.get("contract").trim().equals("DD")){
												sum1 = nbRider.get("sum");			
											}else if(!PlanType.isPAPlan(nbApp.get("planCode"))&& nbRider.get("contract").startsWith(M.stou("\u00aa\u00c7"))){
												sum1 = nbRider.get("sum");
											}
											prem1 = M.addnum(prem1,calAmountTL(nbRider.get("premium"),nbApp.get("mode")));
										}else{
											if(nbRider.get("contract").trim().equals(M.stou("\u00aa\u00c7"))){
												sum1 = nbRider.get("sum");
												prem1 = calAmountTL(nbRider.get("premium"),nbApp.get("mode"));	
												break;
											}
										}
									}
								}
								
								// Sum range works like the age filter: inclusive, and skipped when
								// the upper bound counts as zero.
								if(M.itis(sum[1],'0') || (M.cmps(sum1,sum[0]) >= 0 && M.cmps(sum1,sum[1]) <= 0)){//filter sum
									
									System.out.println("------------------- step 6 : sum = "+sum1+"  premium = "+prem1);
									
									tmp.set("tempPolicyNo",nbApp.get("tempPolicyNo"));
									tmp.set("appNo",nbApp.get("applicationNo"));
									tmp.set("policyNo",nbApp.get("policyNo"));
									tmp.set("firstName",fname);
									tmp.set("lastName",lname);
									tmp.set("age",age1);
									tmp.set("effDate",date1);
									tmp.set("status",status1);
									tmp.set("statusDate",date2);
									tmp.set("planCode",nbApp.get("planCode"));
									tmp.set("sum",sum1);
									tmp.set("premium",prem1);
									tmp.set("branchCode",nbApp.get("caseOwnerBranch"));
									// Rows 1 to 5 of the hierarchy go to the B, D, G, L and N
									// columns; row 0 (A) and row 6 (T) are not stored.
									tmp.set("bID",struct[1][1]);
									tmp.set("bName",struct[1][2]);
									tmp.set("dID",struct[2][1]);
									tmp.set("dName",struct[2][2]);
									tmp.set("gID",struct[3][1]);
									tmp.set("gName",struct[3][2]);
									tmp.set("lID",struct[4][1]);
									tmp.set("lName",struct[4][2]);
									tmp.set("nID",struct[5][1]);
									tmp.set("nName",struct[5][2]);	
									boolean flag = tmp.insert();
									
									System.out.println("------------------- step 7 : insert = "+flag);
								}									
							}										
						}
					}								
				}
				
				System.out.println("------------------- step 8 : end nbapplication");
			}
		}
		
		System.out.println("------------------- step 9 : end brafile");
			
		// An empty temp file returns code 1 with a message instead of the file description.
		if(tmp.fileSize() <= 0){
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		}else{
			result = new Result(new Object[]{tmp.name(),tempField,tempSize},0);
		}
		return result;
	}
	
	//scales the premium by the payment mode
	public String calAmountTL(String prem,String mode)throws Exception{
		String str =  "";			
		// Scales a premium by the first character of mode: '0' multiplies by 12, '2' by 2, '4' by
		// 4, and '1' or '9' keep it unchanged. For example prem "100" with mode "2" gives "200".
		// Any other character returns an empty string, and an empty mode throws.
		switch(mode.charAt(0)){
		case '0':
			str = M.multiply(prem,"12",0);
			break;
		case '1':
			str = prem;
			break;
		case '2':
			str = M.multiply(prem,"2",0);
			break;
		case '4':
			str = M.multiply(prem,"4",0);
			break;
		case '9':
			str = prem;
			break;
		}
		return str;
	}
		
	/**
	 * Returns seven rows of {level letter, sales ID, name} for levels A, B, D, G, L, N and T. The
	 * seller's own A- or B-level node is found first, then the parentStrid chain is followed
	 * upward, and each node's name fills the row matching its first strid letter.
	 */
	public String [][] getStruct(String saleID)throws Exception{
		System.out.println("------->> getStruct : salesID = "+saleID);
		
		String [][] str = {{"A","",""},{"B","",""},{"D","",""},{"G","",""},{"L","",""},{"N","",""},{"T","",""}}; 
	
		//get strid from sales struct,A,B,D,G,L,N
		String strid = "";
		Mrecord struct 		= CFile.opens("struct@sales");
		Mrecord name 		= CFile.opens("name@sales");
		
		struct.start(1);//salesID
		name.start(1);
		
		boolean passed1;
		// Scans the seller's structure records by salesID and stops at the first whose strid
		// starts with B or A. If none does, every level stays empty.
		for(passed1 = struct.equal(saleID); passed1 && struct.get("salesID").equals(saleID) && struct.get("strid").charAt(0) != 'B' && struct.get("strid").charAt(0) != 'A' ; passed1 = struct.next()){}
		// No A or B node for this sales ID leaves every row empty, so the report gets blank
		// hierarchy columns.
		if(!passed1 || !struct.get("salesID").equals(saleID)) return str;
		strid = struct.get("strid");
		System.out.println("-- 1 -->> strid : "+strid);
		// Switches to key 0 so that the following equal calls look nodes up by strid while walking
		// up the parents.
		struct.start(0);//strid	
		
		// The walk ends when equal finds no record for the current parentStrid.
		for(passed1 = struct.equal(strid); passed1 ; passed1 = struct.equal(struct.get("parentStrid"))){	//walk up the parentStrid chain
			System.out.println("-- 2 -->> parentStrid : "+struct.get("parentStrid")+" salesID : "+struct.get("salesID"));
			
			//match name
			for(passed1 = name.equal(struct.get("salesID")); passed1 && name.get("salesID").equals(struct.get("salesID")); passed1 = name.next()){
				for(int i=0;i < str.length - 1;i++){
					// Nodes whose strid starts with A and ends with T, or whose seller has a
					// return in the history file, go to row 6 (T) instead of their letter's row.
					if(struct.get("strid").startsWith("A") && struct.get("strid").endsWith("T")){//tele
						str[6][1] = name.get("salesID");
						str[6][2] = name.get("firstName").trim()+" "+name.get("lastName").trim();
						System.out.println(str[6][0]+" : "+str[6][1]+" : "+str[6][2]);
					}else if(checkReturnSale(struct.get("salesID"))){//return sale
						str[6][1] = name.get("salesID");
						str[6][2] = name.get("firstName").trim()+" "+name.get("lastName").trim();
						System.out.println(str[6][0]+" : "+str[6][1]+" : "+str[6][2]);
					}else if(str[i][0].equals(struct.get("strid").substring(0,1))){
						str[i][1] = name.get("salesID");
						str[i][2] = name.get("firstName").trim()+" "+name.get("lastName").trim();
						System.out.println(str[i][0]+" : "+str[i][1]+" : "+str[i][2]);
					}	
				}
			}
		}
		return str;
	}
	
	/**
	 * True as soon as any history record for this sales ID has a status starting with R; false if
	 * none does or none exist.
	 */
	public boolean checkReturnSale(String saleID)throws Exception{		
		Mrecord history = CFile.opens("history@sales");
		boolean passed1;
		for(passed1 = history.equalGreat(saleID); passed1 && history.get("salesID").equals(saleID);passed1 = history.next()){
			if(history.get("status").charAt(0) == 'R'){//return
				return true;
			}		
		}
		return false;
	}
	
	/**
	 * Writes the temp file left by getReport to a text file under /tmp named from the branch and
	 * dates. The output is a header line, then one "!"-separated line per row, each starting with
	 * a running count from 1.
	 */
	public void createFile(String branchCode,String beginDate,String endDate) throws Exception{

		Mrecord  branch = CFile.opens("brafile@commontable");		
		FileOutputStream fos = new FileOutputStream("/tmp/file_app_policy_"+branchCode+"_"+beginDate+"_"+endDate+".txt");		
		fos.write(M.utos(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba\u00b7\u00d5\u00e8!\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd!\u00aa\u00d7\u00e8\u00cd!\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5!\u00cd\u00d2\u00c2\u00d8(\u00bb\u00d5)!\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2!\u00ca\u00b6\u00d2\u00b9\u00d0!\u00a4\u00c7\u00d2\u00c1\u00cb\u00c1\u00d2\u00c2\u00ca\u00b6\u00d2\u00b9\u00d0!\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0!\u00c3\u00cb\u00d1\u00ca\u00e1\u00ba\u00ba!\u00aa\u00d7\u00e8\u00cd\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9!\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2(\u00ba\u00d2\u00b7)!\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2(\u00ba\u00d2\u00b7)!\u00c3\u00cb\u00d1\u00ca\u00ca\u00d2\u00a2\u00d2!\u00aa\u00d7\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2!\u00c3\u00cb\u00d1\u00ca\u00cb\u00b9\u00e8\u00c7\u00c2!\u00aa\u00d7\u00e8\u00cd\u00cb\u00b9\u00e8\u00c7\u00c2!\u00c3\u00cb\u00d1\u00ca\u00c8\u00d9\u00b9\u00c2\u00ec!\u00aa\u00d7\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec!\u00c3\u00cb\u00d1\u00ca\u00c0\u00d2\u00a4!\u00aa\u00d7\u00e8\u00cd\u00c0\u00d2\u00a4!\u00c3\u00cb\u00d1\u00ca\u00bd\u00e8\u00d2\u00c2!\u00aa\u00d7\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2!\u00c3\u00cb\u00d1\u00ca\u00ca\u00d2\u00c2!\u00aa\u00d7\u00e8\u00cd\u00ca\u00d2\u00c2")));
		// Key 1 is the policyNo/appNo key, so lines come out in that order.
		tmp.start(1);
		boolean passed;
		int i = 0;
		for(passed = tmp.first(); passed; passed = tmp.next()){	
			i++;				
			TLPlan plan = PlanSpec.getPlan(tmp.get("planCode"));
			RiderPlan rider = RiderSpec.riderType(tmp.get("planCode"));
			String planDesc = "";
			// Plan names come from PlanSpec first, then RiderSpec; an unknown code leaves the
			// description empty.
			if(plan != null){
				planDesc = plan.name();
			}else if(rider != null){
				planDesc = rider.fullName();
			}
			String branchDesc = "";
			if(branch.equal(tmp.get("branchCode"))){
				branchDesc = branch.get("branchName");
			}
			String policyNo = tmp.get("policyNo");
			// Rows with no policy number yet (it counts as zero by M.itis) show the application
			// number instead.
			if(M.itis(policyNo,'0')){
				policyNo = tmp.get("appNo");
			}
			fos.write(M.utos("\n"+
					M.itoc(i)+"!"+
					policyNo+"!"+
					tmp.get("firstName")+"!"+
					tmp.get("lastName")+"!"+
					getNumber(tmp.get("age"))+"!"+
					tmp.get("effDate")+"!"+
					tmp.get("status")+"!"+
					getStatus(tmp.get("policyNo"), tmp.get("status"))+"!"+
					tmp.get("statusDate")+"!"+
					tmp.get("planCode")+"!"+
					planDesc+"!"+
					getNumber(tmp.get("sum"))+"!"+
					getNumber(tmp.get("premium"))+"!"+
					tmp.get("branchCode")+"!"+
					branchDesc+"!"+
					tmp.get("bID")+"!"+tmp.get("bName")+"!"+
					tmp.get("dID")+"!"+
					tmp.get("dName")+"!"+
					tmp.get("gID")+"!"+
					tmp.get("gName")+"!"+
					tmp.get("lID")+"!"+
					tmp.get("lName")+"!"+
					tmp.get("nID")+"!"+
					tmp.get("nName")));
		}		
	}
	
	/**
	 * A policy number that is not zero means an issued policy, so StatusPolicy describes the
	 * status; otherwise the status is read as an application status by UNW.
	 */
	public String getStatus(String policyNo,String status)throws Exception{
		String str = "";
				
		if(!M.itis(policyNo,'0')){
			str = StatusPolicy.statusDesc(status);
		}else{
			str = UNW.appStatus(status);
		}
				
		return str;
	}
	
	/**
	 * Zero dates are returned as they are; other dates go through DateInfo.formatDate with style
	 * 1.
	 */
	public String getDate(String date)throws Exception{
		String str = "";
		
		if(M.itis(date,'0')){
			str = date;
		}else{
			str = DateInfo.formatDate(1,date);
		}
		return str;
	}
	
	/**
	 * Zero values become "0"; other values go through M.addnum with "0".
	 */
	public String getNumber(String num)throws Exception{
		String str = "";
		
		if(M.itis(num,'0')){
			str = "0";
		}else{
			str = M.addnum(num, "0");
		}
		return str;
	}
	
	/**
	 * Command-line run expects ten arguments: age low and high, sum low and high, plan code,
	 * branch code, sales ID, position, begin date and end date. Fewer arguments throw, and only
	 * the message is printed.
	 */
	public static void main(String [] e){
		try{
			
			RteSearchAppPolicy app = new RteSearchAppPolicy();
			
			Vector listParam = new Vector();
			listParam.add("0:"+e[0]+":"+e[1]);
			listParam.add("1:"+e[2]+":"+e[3]);
			listParam.add("2:"+e[4]);
			listParam.add("3:"+e[5]);
			listParam.add("4:"+e[6]);
			listParam.add("5:"+e[7]);			
			for(int i=0;i < listParam.size();i++){
				System.out.println((String)listParam.get(i));
			}
			
			app.getReport(listParam,e[8],e[9]);
			// createFile must follow getReport because it reads the temp file that getReport left
			// in tmp.
			app.createFile(e[5],e[8],e[9]);
			
		}catch(Exception err){
			System.out.println("err : "+err.getMessage());
		}
	}
	
}
