/*
 * Builds monthly premium totals from the records of a month's dmapplication file and their
 * receipts. startsearch does the core work. It opens the month's files and rebuilds the exclusion
 * list. It filters records by due month, plan, channel and a first-month rule, then adds each kept
 * policy's receipt premiums into twelve month slots. It writes one row per policy into vec and
 * sums the columns into a 13-entry totals array, leaving both in info. execute runs it over three
 * rounds for all given plans and returns the sum of the grand-total column; the two getPremium
 * methods run it for each month of a year and return the totals arrays. Shared fields carry state
 * between calls, so info must be replaced or emptied before each search.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * One instance keeps its accumulators between calls, so premium, vec, count and policy grow with
 * each call on the same object.
 */
public class SearchTT implements Task {

	/**
	 * startsearch appends vec at index 0 and the 13-entry totals at index 1; callers read index 1,
	 * so a non-empty info would still show earlier totals there.
	 */
	Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	/**
	 * data is the month's application file; ordmast and dmmast are looked up by policy number, and
	 * pdhist is opened by loadTemp.
	 */
	Mrecord data, ordmast, pdhist, dmmast;
	String finishDate;
	/**
	 * Running sum returned by execute; it is never reset, so a second execute on the same instance
	 * adds to the first result.
	 */
	String premium = "";
	
	public Result execute (Object o){
		try {
			job=0;
			System.out.println(" =========== SearchTT ================== ");
			// Parameters: a[0] starting month key, a[1] plan codes, a[2] channel code, a[4] finish
			// date; a[3] is not read. Any exception gives code -2 with its message.
			if (!(o instanceof Object[])) return new Result (M.stou("Parameter must be Object Array "),-1);
			
			Object[] a = (Object[]) o;
			String smonth = null;
			finishDate  = (String)a[4];
			System.out.println(" ---------- >> finishDate = "+finishDate);
			
			String[] planCode = (String[]) a[1];
			displayArray(planCode);
			
			smonth = (String) a[0];
			System.out.println(" ---------- >> smonth = "+smonth);
			
			String channelCode  = (String)a[2];
			System.out.println(" ---------- >> channelCode  = "+channelCode);
			// cur is passed as the round, so the highest counted pay period drops from 04 in round
			// 0 to 02 in round 2, while smonth advances through M.inc each round.
			for(int cur = 0; cur < 3;){
				for(int i = 0;i<planCode.length;i++){
					// A fresh info per plan keeps index 1 pointing at this search's totals.
					info = new Vector();
					startsearch(smonth,planCode[i],channelCode,"0",M.itoc(cur));
					String[] vecMonth = (String[]) info.elementAt(1);
					System.out.println(" -- sum planCode - "+planCode[i]);
					for(int j=0;j<vecMonth.length;j++){
						System.out.println(" sum ["+j+" ] = "+vecMonth[j]);
						// Index 12 of the totals array is the grand-total column, the only one
						// added to premium.
						if(j == 12){
							System.out.println("=====+++ m = "+j);
							premium = M.addnum(premium,vecMonth[j]);
						}
					}
					System.out.println(" premium = "+premium);
				}
				smonth = M.inc(smonth);
				++cur;
				System.out.println(" ----------- > count = "+cur);
				System.out.println(" ----------- > smonth = "+smonth);
			}

			System.out.println(" ----------- > Sum Premium = "+premium);
			System.out.println(" =============== End SearchTT  =============== ");
		} catch (Exception e) {
			return new Result (e.getMessage(),-2);
		}
		return new Result(premium,0);
	}
	
	/**
	 * Files open only when yyyymm is not later than the system month (compareTo below 1 means
	 * equal or earlier); otherwise the three fields keep what they held. The file name drops the
	 * first two characters of yyyymm.
	 */
	public void openfile(String yyyymm) throws Exception {
		System.out.println("In openfile = "+yyyymm+"   "+DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));
		if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1) {
			data = CFile.opens("dmapplication"+yyyymm.substring(2) + "@unwmarkettrans");
			ordmast = CFile.opens("ordmast@thailife");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
		}
	}
	
	/**
	 * vec collects every written row across all startsearch calls on this instance; policy is the
	 * last written policy number and count the last row number.
	 */
	Vector vResult = new Vector();
	Vector vec = new Vector();
	String policy = "", count = "0";
	boolean fst = false;
	TempFile temp, sort;
	
	/**
	 * Flg "0" keeps the year of yyyymm as the PA payment year, any other value uses the next year;
	 * round sets the highest pay period counted outside the PA path.
	 */
	public void startsearch(String yyyymm,String planCode,String channelCode,String Flg,String round) throws Exception {
		System.out.println("yyyymm = "+yyyymm+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+Flg);
		openfile(yyyymm);
		// Rebuilds the exclusion list and a new empty sort on every call.
		loadTemp();
		String sNewPolicy = "", sDueDate = "" , sPlan = "";
		String[] vecMonth = new String[12];
		String[] vecTot = new String[13] ;
		clearStringArray(vecMonth,"0");
		clearStringArray(vecTot,"0");
		String yyyy = "";
		if (Flg.compareTo("0") == 0)
			yyyy = yyyymm.substring(0,4);
		else 
			yyyy = M.addnum(yyyymm.substring(0,4),"1"); 
			
		System.out.println("yPeriod = "+yyyy);
		String temporary = "";
		
		// A record is kept only when its due date (dmmast approveDate if found, else
		// effectiveDate) has the same month digits as yyyymm, whatever its year, it exists in both
		// masters, and it is not in the exclusion list.
		for(boolean more = data.first(); more; more = data.next()) {
			sPlan = data.get("planCode");
			data.get("policyNo");
			sDueDate = data.get("effectiveDate");
			if (dmmast.equal(data.get("policyNo"))) 
				sDueDate = dmmast.get("approveDate");
			
			if(sDueDate.substring(4,6).equals(yyyymm.substring(4))) {
			
				dmmast.start(0);
				if(ordmast.equal(data.get("policyNo")) && dmmast.equal(data.get("policyNo")) && !temp.equal(data.get("policyNo"))) {
					
					// fst marks a first-month case: the padirecthist effectiveDate's year and
					// month equal yyyymm, or, with no history record, the due date's year and
					// month do.
					if(pdhist.equal(ordmast.get("policyNo"))) {
						if(pdhist.get("effectiveDate").substring(0,6).equals(yyyymm)) 
							fst = true;
						else
							fst = false;
					} else {
						if (!sDueDate.substring(0,6).equals(yyyymm)) {
							fst = false;
							System.out.println("POLICY >>>>>>>> "+ordmast.get("policyNo"));
						} else 
							fst = true;
					}
					if(data.get("planCode").equals(planCode) && dmmast.get("channelCode").equals(channelCode) && fst) {
						try
						{
							String policyNo = data.get("policyNo");
							
							// Each receipt row is read as payPeriod at [0], payDate at [1] and
							// premium at [4]; the payDate's month digits pick the vecMonth slot.
							vResult = sreceipt.searchReceipt("O",data.get("policyNo"),sDueDate,"100"); 
							
							for(int j = 0; j<vResult.size(); j++) {
									System.out.println(" i = "+j);
								String[] temp = (String[]) vResult.elementAt(j);
								System.out.println("		policyStatus = "+ordmast.get("policyStatus"));
								System.out.println("	policyStatusDate     = "+ordmast.get("policyStatusDate"));
								// A policy with status # and a status date before finishDate has
								// that receipt's month slot set to 0 instead of added to.
								if(ordmast.get("policyStatus").equals("#") && ordmast.get("policyStatusDate").compareTo(finishDate) < 0) {
										vecMonth[M.ctoi(temp[1].substring(4,6))-1] = "0";
								}else {
									
									System.out.println(" !!!!!!!! ordmast policyNo = "+ordmast.get("policyNo")+" effective DATE = "+ordmast.get("effectiveDate") + ordmast.get("planCode"));
									System.out.println(" !!!!!!!! payPeriod = "+temp[0]);
									System.out.println(" !!!!!!!! payDate = "+temp[1]);
									System.out.println(" !!!!!!!! rpNo = "+temp[1]);
									System.out.println(" !!!!!!!! premium = "+temp[4]);
									
									// PA plans searched with Flg "1" put receipts of year yyyy
									// whose pay period starts with 01 into sort, ordered by
									// payDate, for the pass after this loop.
									if ((ckPlanPA(sPlan) && Flg.compareTo("1") == 0)) {
										if(temp[1].substring(0,4).equals(yyyy) && temp[0].substring(0,2).equals("01")) {
											sort.newRecord();
											sort.set("payDate",temp[1]);
											sort.set("payPeriod",temp[0]);
											sort.set("premium",temp[4]);
											sort.add();
										}
									}else {
									System.out.println(" @@@ round = "+round);
										temporary = "0"+M.subnum("4",round); // highest pay period counted for this round
										System.out.println("  fffffff =  yPeriod = "+yyyy);
										System.out.println(" DDDDDD AOIL = "+(temp[0].substring(0,2).compareTo(temporary) <= 0 && temp[1].compareTo(finishDate) <= 0));
										// Comparing two-character strings works as a numeric test
										// here: with round "1" the limit is 03, so periods 01 to
										// 03 paid on or before finishDate are added.
										if(temp[0].substring(0,2).compareTo(temporary) <= 0 && temp[1].compareTo(finishDate) <= 0) {
										System.out.println(" ------------------------ >>>>>> period            = "+temporary);
										System.out.println(" ------------------------ >>>>>> policyNo          = "+policyNo);
										System.out.println(" ------------------------ >>>>>> payPeriod data[0] = "+temp[0]);
										System.out.println(" ------------------------ >>>>>> payDate   data[1] = "+temp[1]);
										System.out.println(" ------------------------ >>>>>> premium   data[4] = "+temp[4]);
											vecMonth[M.ctoi(temp[1].substring(4,6))-1] = M.addnum(vecMonth[M.ctoi(temp[1].substring(4,6))-1],temp[4]);
										}
									} 
								}
							} 
							if(ckPlanPA(sPlan) && Flg.compareTo("1") == 0) {
								// Adds sorted premiums in payDate order and stops at the first row
								// whose payPeriod is 0101, leaving that row and all later ones
								// out; an empty sort adds nothing.
								for(boolean takeFirst = sort.first(); takeFirst && !sort.get("payPeriod").equals("0101"); takeFirst = sort.next()) {
									vecMonth[M.ctoi(sort.get("payDate").substring(4,6))-1] = M.addnum(vecMonth[M.ctoi(sort.get("payDate").substring(4,6))-1],sort.get("premium"));
								}
							}
							// Emptying sort per policy keeps PA rows from reaching the next
							// record.
							sort.removeAllData();
							
							// A policy number equal to the one just written makes no second row.
							// The month totals are cleared after every record.
							if(!policy.equals(data.get("policyNo"))) {
// count, effectiveDate, policyNo, firstName, lastName, m.01 .. m.12, total, reason
								String[] mu = new String[19];
								// count is a field, so row numbers run on across months and calls.
								mu[0] = M.addnum(count,"1");
								count = mu[0];
								mu[1] = sDueDate;
								mu[2] = data.get("policyNo");
								mu[3] = data.get("firstName");
								mu[4] = data.get("lastName");
								mu[5] = vecMonth[0]; vecTot[0] = M.addnum(vecMonth[0],vecTot[0]);
								mu[6] = vecMonth[1]; vecTot[1] = M.addnum(vecMonth[1],vecTot[1]);
								mu[7] = vecMonth[2]; vecTot[2] = M.addnum(vecMonth[2],vecTot[2]);
								mu[8] = vecMonth[3]; vecTot[3] = M.addnum(vecMonth[3],vecTot[3]);
								mu[9] = vecMonth[4]; vecTot[4] = M.addnum(vecMonth[4],vecTot[4]);
								mu[10]= vecMonth[5]; vecTot[5] = M.addnum(vecMonth[5],vecTot[5]);
								mu[11]= vecMonth[6]; vecTot[6] = M.addnum(vecMonth[6],vecTot[6]);
								mu[12]= vecMonth[7]; vecTot[7] = M.addnum(vecMonth[7],vecTot[7]);
								mu[13]= vecMonth[8]; vecTot[8] = M.addnum(vecMonth[8],vecTot[8]);
								mu[14]= vecMonth[9]; vecTot[9] = M.addnum(vecMonth[9],vecTot[9]);
								mu[15]= vecMonth[10];vecTot[10]= M.addnum(vecMonth[10],vecTot[10]);
								mu[16]= vecMonth[11];vecTot[11]= M.addnum(vecMonth[11],vecTot[11]);
								// mu[17] sums the twelve slots through M.ctoi and M.itoc;
								// vecTot[12] accumulates these row totals while vecTot[0..11]
								// accumulate each month column.
								mu[17]= M.itoc(M.ctoi(vecMonth[0])+M.ctoi(vecMonth[1])+M.ctoi(vecMonth[2])+M.ctoi(vecMonth[3])+
															 M.ctoi(vecMonth[4])+M.ctoi(vecMonth[5])+M.ctoi(vecMonth[6])+M.ctoi(vecMonth[7])+
															 M.ctoi(vecMonth[8])+M.ctoi(vecMonth[9])+M.ctoi(vecMonth[10])+M.ctoi(vecMonth[11]));
								
								vecTot[12] = M.addnum(mu[17],vecTot[12]);
								
								// reason
									if(!ordmast.get("policyStatus").equals("I"))
										mu[18] = "  "+ordmast.get("policyStatus");
									else {
										mu[18] = "";
									}
								MUMU(mu);
								policy = data.get("policyNo");
							}
							clearStringArray(vecMonth,"0");
						} catch (Exception e) {
							// A failure in one policy prints its message, clears that policy's
							// partial months and sort, and the scan continues with the next
							// record.
							System.out.println(e.getMessage());
							clearStringArray(vecMonth,"0");
							sort.removeAllData();
						}
					}
				}
				}
			}
			
		// Appends rather than replaces, which is why callers hand in an empty info.
		info.addElement(vec);
		info.addElement(vecTot);

	}

		public void displayArray(String[] a) throws Exception {
			for(int i = 0 ; i < a.length ; i++ ){
				System.out.println("a ["+i+"] = "+a[i]);
			}
	}

							/**
							 * Exclusion list layout: one 8-character policy number, keyed on
							 * itself.
							 */
							String[] field = {"policyNo"};
							String[] key = {"policyNo"};
							int[] len = {8};
	
								/**
								 * Sort layout: payDate 8, payPeriod 4 and premium 9 characters,
								 * keyed on payDate so first and next walk in date order.
								 */
								String[] field1 = {"payDate","payPeriod","premium"};
								String[] key1 = {"payDate"};
								int[] len1 = {8,4,9};
	/**
	 * Each PA.txt line that padirecthist does not find by the whole line is stored by its first 8
	 * characters; a shorter line throws. pdhist is reopened per line and opened once more when the
	 * file is empty, so it is set for startsearch's lookups.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field, len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
								sort = new TempFile(field1, len1);
								sort.setNoOfKey(1);
								sort.setKey(0,key1);

		RandomAccessFile pa = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt", "r");
		String text = "";
		System.out.println("LoadTemp before while ");
		for (int i=0; (text = pa.readLine()) != null; i++) {
	    pdhist = CFile.opens("padirecthist@thailife");
	    if(!pdhist.equal(text)) {
	    	temp.newRecord();
				temp.set("policyNo",text.substring(0,8));
				temp.add();
			}
		}
		pa.close();
		if (pdhist == null) {
			pdhist = CFile.opens("padirecthist@thailife");
		}
	}
	
	int job = 0;
	String[] arrSum = new String[12];
	/**
	 * unw[0] year, unw[1] plan code, unw[2] channel, unw[3] Flg; each month number is appended to
	 * the year and searched with round "0", so pay periods up to 04 count. Returns twelve 13-entry
	 * arrays in month order.
	 */
	public Vector getPremiumByPlanTypeAllMonth (String[] unw) throws Exception {
		job = 1;
		displayArray(unw);
		
		Vector vecTot = new Vector();
		clearStringArray(arrSum,"0");
	   for (int i=1 ; i<13 ;i++) {
	   	openfile(unw[0]+M.itoc(i,2));
	   	if (i == 1) {
	   		loadTemp();
	   	}
			startsearch(unw[0]+M.itoc(i,2),unw[1],unw[2],unw[3],"0");
			String[] a = new String[13];
			String[] b = new String[13];
			System.out.println("--------------------------------loop >stup2"+i);
			b = (String[])info.elementAt(1);
			System.out.println("--------------------------------loop >stup3"+i);
			vecTot.addElement(b);
			System.out.println("--------------------------------loop >stup4"+i);
			// Emptying info lets the next month's totals land at index 1.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5"+i);
			System.out.println("---------------> loop for in getPremium "+i);
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+vecTot.size());
		
		return vecTot;
	}
	private void addToJob(String[] arr) throws Exception {
		System.out.println(" addToJob ");
		for(int i = 0; i< arr.length;i++) {
			System.out.println(" ----- null");
			arrSum[i] = M.addnum(arrSum[i],arr[i]);
			System.out.println("arrSum ["+i+"] = "+arrSum[i]);
		}
	}
	
	String[] arrSumPlan = new String[12];
	/**
	 * param[0] year, param[2] channel, param[3] Flg; param[1] is not read. Index 0 of the result
	 * holds one 13-entry array per tax plan, index 1 one per PA plan, each the element-wise sum of
	 * that plan's twelve monthly totals. Round is passed as an empty string.
	 */
	public Vector getPremiumByEffectiveDateAllPlanType (String[] param) throws Exception {
		DMUtility d = new DMUtility();
		Vector vCluster = new Vector();
		System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(param);
		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
		Vector vecTot = new Vector();
		clearStringArray(arrSumPlan,"0");
		
		boolean bb =true;
		String[] taxPlan = DMUtility.taxPlan;
		String[] paPlan = DMUtility.paPlan;
		for(int t = 0; t < taxPlan.length;t++) {
		String[] a = new String[13];
			// a starts as 13 zeros and collects this plan's monthly totals.
			clearStringArray(a,"0");
	   	for (int i=1 ;i<13;i++) {
	   			System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
		   		openfile(param[0]+M.itoc(i,2));
			   	// bb confines this call to the first month of the first tax plan.
			   	if (i == 1 && bb) {
			   		loadTemp();
			   		bb = false;
			   	}
					startsearch(param[0]+M.itoc(i,2),taxPlan[t].trim(),param[2],param[3],"");
				
			String[] b = new String[13];
			b = (String[])info.elementAt(1);
			System.out.println("-----------ARAIVA----> loop 1 "+i);
			a = addArray(a,b);
			System.out.println("---------------> loop 2");
			info.removeAllElements();
			System.out.println("---------------> loop for in getPremium "+i);
		}
		vecTot.addElement(a);
		}
		vCluster.addElement(vecTot);
		
		System.out.println("================================= SEARCH TAX PLAN ===============================");
		vecTot = new Vector();
		for(int td = 0; td < paPlan.length;td++) {
		String[] a = new String[13];
		clearStringArray(a,"0");
	   	for (int i=1 ;i<13;i++) {
	   		System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
		   	openfile(param[0]+M.itoc(i,2));
					startsearch(param[0]+M.itoc(i,2),paPlan[td].trim(),param[2],param[3],"");
				
			String[] b = new String[13];
			b = (String[])info.elementAt(1);
			System.out.println("---------------> loop 1 month = "+i);
			a = addArray(a,b);
				System.out.println("---------------> loop 2");
			info.removeAllElements();
			System.out.println("---------------> loop for in getPremium "+i);
		}
		vecTot.addElement(a);
		}
		vCluster.addElement(vecTot);
		System.out.println("================================= SEARCH PA PLAN ===============================");
		return vCluster;
	}
	
	/**
	 * Element-wise M.addnum into a new array sized by arr1; arr2 must be at least as long, and
	 * neither input changes.
	 */
	private String[] addArray(String[] arr1, String[] arr2) throws Exception {
		String[] result = new String[arr1.length];
		for(int i = 0; i < arr1.length ; i++) {
			result[i] = M.addnum(arr1[i],arr2[i]); 
		} 
		System.out.println("result = "+result.length);
		return result;
	}
	
	/**
	 * Adds arr into arrSumPlan slot by slot, so arr may hold at most 12 entries.
	 */
	private void addToArrayPlan(String[] arr) throws Exception {
		System.out.println(" addToArrayPlan ");
		for(int i = 0; i< arr.length;i++) {
			arrSumPlan[i] = M.addnum(arrSumPlan[i],arr[i]);
			System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
		}
	}
	
	/**
	 * True only for DB, DC, DE and DF; these take the sorted PA path in startsearch when Flg is
	 * "1".
	 */
	public boolean ckPlanPA(String in) {
		if(in.equals("DB") || in.equals("DC") || in.equals("DE") || in.equals("DF")) {
			return true;
		} else 
			return false;
	}

 /**
  * Overwrites every slot in place; zeroes month and total arrays before they are summed.
  */
 public void clearStringArray(String[] in, String val) {
    	int len = in.length;
    	for(int i = 0; i < len; i++) {
    		in[i] = val;
    	}
 }
	
	/**
	 * Appends a finished row to vec, which all searches on this instance share.
	 */
	public void MUMU(String[] mu) {
			vec.addElement(mu);
	}

}
