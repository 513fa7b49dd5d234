/*
 * Totals direct-marketing premiums per month from receipt records, for applications whose
 * effective or approval month matches a search month. openfile opens the monthly application file,
 * the policy master and the marketing master. loadTemp builds an exclusion temp file and a sort
 * file and assigns the PA history record. startsearch walks the application records, filters them,
 * sums first-period receipts into twelve month slots, and appends per-policy rows and column
 * totals to info. execute and the two getPremium methods drive startsearch across plans and months
 * and read back info element 1, while fields such as count, policy, vec and premium persist
 * between calls on one instance.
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
 * Implements Task through execute; the public getPremium methods are further entry points that
 * share the same instance state.
 */
public class SearchNewPremiumXX implements Task {
    /**
     * Receives the output of each startsearch call, with element 0 the row vector vec and element
     * 1 the 13-slot totals; callers replace or empty it before each call because startsearch only
     * appends.
     */
    Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
    
    /**
     * data, ordmast and dmmast are assigned by openfile and pdhist by loadTemp; startsearch
     * dereferences all four, so both must have run first.
     */
    Mrecord data,ordmast,pdhist,dmmast;
    
    /**
     * Cutoff in yyyymmdd form compared against receipt pay dates and policy status dates; it is
     * assigned only in execute.
     */
    String finishDate ;
		
    /**
     * Running total built with M.addnum from the total slot of each plan's result; execute does
     * not reset it, so repeated calls on one instance keep adding.
     */
    String premium = "000000000";
   
    /**
     * Sums the total slot for seven plan codes, channel 911, over three successive months starting
     * at 255105, returning the sum with code 0 or the exception message with code -2.
     */
    public Result execute(Object obj)
    {
		try {
			System.out.println(" 666666666 ========= SearchNewPremiumTEST ================== 6 ");
				sreceipt = new ReceiptManagerClient();
				job = 0;
			System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
			String yyyymm = "255105";        		
			System.out.println("yyyymm = " + yyyymm.substring(2));
			openfile(yyyymm);
			loadTemp();
			System.out.println("can Load success");
			finishDate = "25510901";	
    		String smonth = "";
    		smonth = yyyymm;
			String[] arrPlan = {"DA","DB","DC","DD","DE","DF","DH"};


			int count = 0;			
			while(count < 3){
				// The first month was opened before the loop, so only later passes reopen the
				// files.
				if(count > 0) {
					openfile(smonth);
				}
				for(int f=0;f<arrPlan.length;++f){			
					// A fresh Vector per plan keeps elementAt(1) pointing at this call's totals.
					info = new Vector();
					startsearch(smonth,arrPlan[f],  "911", "0",M.itoc(count));
					String[] sum = (String[]) info.elementAt(1);
					System.out.println(" -- sum planCode - " + arrPlan[f]);
						for (int m=0 ; m<sum.length ; ++m) {
							System.out.println(" sum [" +m+" ] = " + sum[m]);
							// Index 12 of the totals array is the sum over all months, so only
							// that slot is added into premium.
							if ( m == 12 ) {
								System.out.println("=====+++ m = "+ m);
								premium = M.addnum(premium,sum[m]);
							}
						}
					System.out.println(" premium = " + premium);	
				}
				smonth = M.inc(smonth);
				count++;
				System.out.println(" ----------- > count = " + count);
				System.out.println(" ----------- > smonth = " + smonth);
					
			}

			System.out.println(" ----------- > Sum Premium = " + premium);

			System.out.println(" =============== End SearchNewPremium ================================ ");
			
		} catch (Exception ex) {
			return new Result(ex.getMessage(),-2);
		} 

			return new Result(premium,0); 
		
    }//execute	
	/**
	 * Opens the files only when yyyymm is not later than the current system month, since compareTo
	 * below 1 means less than or equal. For a later month the previously opened handles stay in
	 * place and startsearch reads those. Example: "255105".substring(2) gives "5105", so the file
	 * opened is dmapplication5105@unwmarkettrans.
	 */
	public void openfile(String yyyymm) throws Exception
    {    	
		System.out.println("In openfile = " + yyyymm +  "   " + DateInfo.sysDate().substring(0,6));
		System.out.println(" === " + yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));
		if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1) {
	
			data = CFile.opens("dmapplication" +yyyymm.substring(2)+"@unwmarkettrans");

			ordmast = CFile.opens("ordmast@thailife");

			dmmast = CFile.opens("dmmaster@unwmarketmaster");

		}
    }	
	Vector vResult = new Vector();
	Vector vec= new Vector();
	/**
	 * Policy number of the last row emitted; a record with the same number as the previous row
	 * produces no new row.
	 */
	String policy = "";
	/**
	 * Row counter kept as a numeric string and advanced with M.addnum; it carries on across
	 * startsearch calls.
	 */
	String count = "0";

	/**
	 * Set per record: true when the policy's start month, taken from the PA history or from the
	 * application date, equals the searched month.
	 */
	boolean firstPeriodFlag = false;	
	

	/**
	 * temp holds policy numbers to skip and sort buffers PA receipts ordered by payDate; both are
	 * created by loadTemp.
	 */
	TempFile temp;
	TempFile sort;	
    /**
     * Scans every application record for one month, plan and channel, summing receipt premiums
     * into twelve month slots per qualifying policy. year "0" takes receipts from the search year
     * and any other value from the following year. Appends to info the accumulated rows and a
     * 13-slot array whose slots 0-11 are month totals and slot 12 the grand total.
     */
    public void startsearch(String yyyymm,String planCode,  String channelCode,String year,String renew) throws Exception {
	
		System.out.println("yyyymm = " + yyyymm + "/" + "planCode = " + planCode + "/channelCode = " + channelCode + "/year = " + year );		
		String key = "";
		String payPeriod = "";
		String payDate = "";
		String payYear = "";

		// sum is indexed by month minus one for the current policy; sumLast accumulates column
		// totals over all policies, with slot 12 for the row totals.
		String[] sum = new String[12];
		String[] sumLast = new String[13]; 
		clearStringArray(sum,"0");//clear array
		clearStringArray(sumLast,"0");//clear array

        // Example: yyyymm "255105" gives payYear "2551" for year "0" and "2552" otherwise.
        if(year.compareTo("0") == 0) {
            payYear = yyyymm.substring(0,4);
        }
        else {
            payYear = M.addnum(yyyymm.substring(0,4),"1");
        }
        System.out.println("ayPeriod = " + payYear);
        String pkg = "";
        boolean flag     = data.first();
        while(flag)     	{
			pkg          		    = data.get("planCode").trim();
			String policyNo 		= data.get("policyNo");
        	String date 			= data.get("effectiveDate");
			// When the marketing master holds the policy, its approve date replaces the effective
			// date for both month matching and the receipt search.
			if(dmmast.equal(data.get("policyNo"))){
				date = dmmast.get("approveDate");	
			}
			System.out.println(" -----------------------------------------> policyNo 1 = " + data.get("policyNo"));
            // Only the month digits are compared, so dates in 255005 and 255105 both match search
            // month "05".
            if(date.substring(4,6).equals(yyyymm.substring(4))) {// same month of any year
            	dmmast.start(0);
				if(ordmast.equal(data.get("policyNo"))){ 
					if(dmmast.equal(data.get("policyNo"))){
						// Policies that loadTemp put into temp are skipped.
						if(!temp.equal(data.get("policyNo"))) {
							// With a PA history record its effective month decides the first
							// period; otherwise the application date chosen above decides it.
							if(pdhist.equal(ordmast.get("policyNo"))) { // pa income
								if(pdhist.get("effectiveDate").substring(0,6).equals(yyyymm)) { // set date
									firstPeriodFlag = true;
								}
								else {
										firstPeriodFlag = false;
									}
							}
							else {
							// tax income	
								if(!date.substring(0,6).equals(yyyymm)) {	
									firstPeriodFlag = false;
									System.out.println("POLICY >>>>>>>> " + ordmast.get("policyNo"));
								}
								else {
									firstPeriodFlag = true;
								}
							}
							if(data.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channelCode) && firstPeriodFlag) {// policy has the selected planCode/channelCode and is in its first period
								try{
									
									policyNo 	= data.get("policyNo");
									// Each receipt is a String array: index 0 the pay period,
									// whose first two characters must be 01, index 1 the pay date
									// yyyymmdd, index 4 the premium.
									vResult = sreceipt.searchReceipt("O", policyNo, date, "100");

									for(int i=0;i<vResult.size();i++) {
										System.out.println(" i = " + i);
										
										String[] HeaderReceipt = (String[]) vResult.elementAt(i);
										
										// A policy with status # dated before finishDate has this
										// receipt's month slot forced to "0" instead of
										// accumulating; months already added stay as they are.
										if(ordmast.get("policyStatus").equals("#") && ordmast.get("policyStatusDate").compareTo(finishDate) < 0 ) {
                                            // Example: pay date 25510515 gives substring "05" and
                                            // slot index 4.
                                            sum[M.ctoi(HeaderReceipt[1].substring(4,6))-1] = "0";//force sum
                                        } else if(ckPlanPA(pkg) && year.compareTo("1") == 0 ) {
                                            if(HeaderReceipt[1].substring(0,4).equals(payYear) && HeaderReceipt[0].substring(0,2).equals("01") ) {                                                
                                                sort.newRecord();
                                                sort.set("payDate",HeaderReceipt[1]);
                                                sort.set("payPeriod",HeaderReceipt[0]);
                                                sort.set("premium",HeaderReceipt[4]);
                                                sort.add();
                                            }  
                                        } else {
                                            // Any other policy adds the premium straight into its
                                            // month when the receipt is in payYear, its period
                                            // starts with 01 and its pay date is no later than
                                            // finishDate.
                                            if(HeaderReceipt[1].substring(0,4).equals(payYear) && HeaderReceipt[0].substring(0,2).equals("01") && HeaderReceipt[1].compareTo(finishDate) <= 0 ) {                                                                                                                                            
                                                sum[M.ctoi(HeaderReceipt[1].substring(4,6))-1] = M.addnum(sum[M.ctoi(HeaderReceipt[1].substring(4,6))-1],HeaderReceipt[4]);// HeaderReceipt[4] = premium
                                            }  
                                        }                                                                                                                                                                                             	
                                    }//end for receipt

                                    if(ckPlanPA(pkg) && year.compareTo("1") == 0) {
                                        // Walks the buffered receipts from the earliest pay date
                                        // and stops at the first with period 0101, so only
                                        // receipts ordered before it are counted.
                                        for(boolean flag1 = sort.first();flag1;flag1 =sort.next())  {      
                                            if(sort.get("payPeriod").equals("0101")) {                                             
				                                break; 
                                            }
                                            sum[M.ctoi(sort.get("payDate").substring(4,6))-1] = M.addnum(sum[M.ctoi(sort.get("payDate").substring(4,6))-1],sort.get("premium") ); 
                                        }
                                    }
                                    // Emptied for every qualifying policy, and also in the catch,
                                    // so buffered receipts never reach the next policy.
                                    sort.removeAllData();
                                    
                                   


                                    // Builds a 19-field row: counter, date, policy number, names,
                                    // twelve monthly amounts, their total and status text.
                                    if( policy.equals(policyNo) == false )  {
	                                    String s[] = new String[19];
	                                    s[0] = M.addnum(count,"1");
	                                    count = s[0];
	                                    s[1] = date; // effectiveDate
	                                    s[2] = policyNo; // policyNo                                    
	                                    s[3] = data.get("firstName"); // firstName
	                                    s[4] = data.get("lastName"); // lastName

	                                    s[5] = sum[0];//jan
	                                    sumLast[0] = M.addnum(sum[0],sumLast[0]);

	                                    s[6] = sum[1];//feb
	                                    sumLast[1] = M.addnum(sum[1],sumLast[1]);

	                                    s[7] = sum[2];//mar
	                                    sumLast[2] = M.addnum(sum[2],sumLast[2]);

	                                    s[8] = sum[3];//apr
	                                    sumLast[3] = M.addnum(sum[3],sumLast[3]);

	                                    s[9] = sum[4];//may
	                                    sumLast[4] = M.addnum(sum[4],sumLast[4]);

	                                    s[10] = sum[5];//jun
	                                    sumLast[5] = M.addnum(sum[5],sumLast[5]);

	                                    s[11] = sum[6];//jul
	                                    sumLast[6] = M.addnum(sum[6],sumLast[6]);

	                                    s[12] = sum[7];//aug
	                                    sumLast[7] = M.addnum(sum[7],sumLast[7]);

	                                    s[13] = sum[8];//sep
	                                    sumLast[8] = M.addnum(sum[8],sumLast[8]);

	                                    s[14] = sum[9];//oct
	                                    sumLast[9] = M.addnum(sum[9],sumLast[9]);

	                                    s[15] = sum[10];//nov
	                                    sumLast[10] = M.addnum(sum[10],sumLast[10]);

	                                    s[16] = sum[11];//dec
	                                    sumLast[11] = M.addnum(sum[11],sumLast[11]);
	                                    // Row total is an integer sum via M.ctoi turned back into
	                                    // a string by M.itoc; sumLast[12] adds it to the grand
	                                    // total.
	                                    s[17] = M.itoc(M.ctoi(sum[0]) + M.ctoi(sum[1]) + M.ctoi(sum[2]) + M.ctoi(sum[3])+ M.ctoi(sum[4])+ M.ctoi(sum[5])+ M.ctoi(sum[6])+ M.ctoi(sum[7])+ M.ctoi(sum[8])+ M.ctoi(sum[9])+ M.ctoi(sum[10])+ M.ctoi(sum[11]));
	                                    sumLast[12] = M.addnum(s[17],sumLast[12]);
	 
										if(!ordmast.get("policyStatus").equals("I")) { 
	                                     	s[18] = "  " + ordmast.get("policyStatus");
	                                    }
	                                    else {                                   						 
	                                     
	                                     	s[18] = "";                                    
	                                    }

	                                    MUMU(s);

	                                    policy = policyNo;
	                                    // Resets the month slots so the next policy starts from
	                                    // zero.
	                                    clearStringArray(sum,"0");  // return sum  back to zero.                                   
	                                }

					 			}catch(Exception ex) {
					 				// A failing record is logged and its partial sums and buffer
					 				// are discarded; the scan continues with the next record.
					 				System.out.println(ex.getMessage());
					 				clearStringArray(sum,"0");
					 				sort.removeAllData();
					 			} 
							
						}
					}
				   }
			 }
			} 
			flag				= data.next();
		}// while
		// vec is the same object on every call and is never cleared, so element 0 holds rows from
		// all earlier searches on this instance.
		info.addElement(vec);
		info.addElement(sumLast);
	}//method
	
	public void displayArray(String[] arr) throws Exception {
		for (int i=0 ; i<arr.length ; ++i) {
			System.out.println("a ["+i+"] = " + arr[i]);
		}
	}
	
	/**
	 * temp is keyed on an 8-character policyNo; sort stores payDate, payPeriod and premium in 8, 4
	 * and 9 characters, keyed on payDate.
	 */
	String[] field = {"policyNo"};
	String[] key 	= {"policyNo"};//set key
	int[]  len 		= {8}; //set len 

	String[] field1 = {"payDate","payPeriod","premium"};  
	String[] key1 = {"payDate"}; 
	int[]  len1		= {8,4,9};

	/**
	 * Must run before startsearch: creates both temp files and assigns pdhist. Each PA.txt line
	 * whose policy is not in the PA history file adds its first eight characters to temp,
	 * excluding that policy in startsearch. pdhist is reopened per line and assigned only inside
	 * the loop, so an empty PA.txt leaves it unassigned; lines under eight characters throw from
	 * substring.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field,len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);

		sort = new TempFile(field1,len1);
		sort.setNoOfKey(1);
		sort.setKey(0,key1);

		RandomAccessFile randomFilePA = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt", "r");	
		String line = "";
		System.out.println("LoadTemp before while ");
		int i = 0;
		while((line=randomFilePA.readLine()) != null) {
			pdhist = CFile.opens("padirecthist@thailife");
				if(!pdhist.equal(line)) {
					temp.newRecord();
					temp.set("policyNo",line.substring(0,8));
					temp.add();
				}
		}
	}
	int job = 0;
	/**
	 * Twelve-slot accumulator filled by addToJob and cleared by getPremiumByPlanTypeAllMonth.
	 */
	String[] arrSum = new String[12];

 	/**
 	 * Runs startsearch once for each month 1 to 12 of the given year and returns the twelve
 	 * 13-slot totals arrays in month order; loadTemp runs only with the first month.
 	 */
 	public Vector getPremiumByPlanTypeAllMonth(String[] a) throws Exception {        		
		job = 1;
		displayArray(a);			
		Vector vecMonth = new Vector();
		clearStringArray(arrSum , "0");
		for(int j=1;j<13;j++) {
			openfile(a[0] + M.itoc(j,2));// a[0] = yyyy// a[1] = planCode  a[2] = channelCode  a[3] = year
			if(j == 1) {
				loadTemp();
			}
			startsearch(a[0] + M.itoc(j,2),a[1], a[2], a[3],"0");
			String[] arr = new String[13];//s[0] = 1,..s[12]= TOTAL
			System.out.println("--------------------------------loop >stup2"+j);
			arr = (String[]) info.elementAt(1);//s = 0-12
			System.out.println("--------------------------------loop >stup3"+j);
			vecMonth.addElement(arr);//vec have 12 arr
			System.out.println("--------------------------------loop >stup4"+j);
			// Emptying info keeps the next month's totals at element 1.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5"+j);
			System.out.println("---------------> loop for in getPremium " + j);
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = " + vecMonth.size());
		return vecMonth;
	}

	/**
	 * Adds each element of a into arrSum with M.addnum; a must have at most 12 elements or the
	 * index overflows.
	 */
	private void addToJob(String[] a) throws Exception{
      System.out.println(" addToJob ");
      for( int i=0; i < a.length; i++ ){
         System.out.println(" ----- null");
         arrSum[i] = M.addnum(arrSum[i],a[i]);
         System.out.println("arrSum ["+i+"] = "+ arrSum[i]);
      }//End for
    }

	String[] arrSumPlan = new String[12];
    /**
     * Returns a two-element vector: element 0 lists, for each plan in DMUtility.taxPlan, a 13-slot
     * array summed over months 1 to 12 of year a[0]; element 1 does the same for DMUtility.paPlan.
     * Plan codes come from these two lists rather than from a.
     */
    public Vector getPremiumByEffectiveDateAllPlanType(String[] a) throws Exception {       

		DMUtility dut = new DMUtility();
		Vector final_rt = new Vector();
		
		System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(a);

		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
			
		Vector vecMonth = new Vector();
		
		clearStringArray(arrSumPlan , "0"); // arrSumPlan = 0-11
		String[] arrCase1 = DMUtility.taxPlan;
		String[] arrCase2 = DMUtility.paPlan;
	
		boolean init_flag = true;
		for(int i=0;i<arrCase1.length;i++) {   // planCode 
		
			String[] arr = new String[13];
			clearStringArray(arr,"0");//0-12

			for(int j=1;j<13;j++) { // month
				System.out.println("yyyy + concatinate = " + a[0] + M.itoc(j,2));
				openfile(a[0] + M.itoc(j,2));// a[0] = yyyy// a[1] = planCode  a[2] = channelCode  a[3] = year
				// init_flag makes loadTemp run once for the whole method, so the temp files and
				// pdhist built here also serve the PA loop.
				if(j == 1 && init_flag) {
					loadTemp();
					init_flag = false;
				}
	
				startsearch(a[0] + M.itoc(j,2),arrCase1[i].trim(), a[2], a[3],"");// j = month
				String[] arr1 = new String[13];//s[0] = 1,..s[12]= TOTAL
				
				arr1 = (String[]) info.elementAt(1);
				System.out.println("-----------ARAIVA----> loop 1 " + j);
				
				// addArray returns a new array, so arr is replaced each month by the running sum.
				arr = addArray(arr,arr1);
								
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				
				System.out.println("---------------> loop for in getPremium " + j);
			}//for month
			vecMonth.addElement(arr);
		}
		 	
		
		final_rt.addElement(vecMonth);
		
		System.out.println("================================= SEARCH TAX PLAN ===============================");

		vecMonth = new Vector();

		for(int i=0;i<arrCase2.length;i++) {   // planCode 
		
			String[] arr = new String[13];
			clearStringArray(arr,"0");//0-12

			for(int j=1;j<13;j++) { // month
				System.out.println("yyyy + concatinate = " + a[0] + M.itoc(j,2));
				openfile(a[0] + M.itoc(j,2));// a[0] = yyyy// a[1] = planCode  a[2] = channelCode  a[3] = year
	
				startsearch(a[0] + M.itoc(j,2),arrCase2[i].trim(), a[2], a[3],"");
				String[] arr1 = new String[13];//s[0] = 1,..s[12]= TOTAL

				arr1 = (String[]) info.elementAt(1);
				System.out.println("---------------> loop 1 month = " + j);

				arr = addArray(arr,arr1);
								
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				
				System.out.println("---------------> loop for in getPremium " + j);
			}//for month
			vecMonth.addElement(arr);
		}
		 	
		final_rt.addElement(vecMonth);

		System.out.println("================================= SEARCH PA PLAN ===============================");
		
		return final_rt;
	}
	
	/**
	 * Element-wise M.addnum of a and b into a new array of a's length; b must be at least that
	 * long.
	 */
	private String[] addArray(String[] a, String[] b) throws Exception {
		String[] result = new String[a.length];
		for(int i=0;i<a.length;i++) {
			result[i] = M.addnum(a[i],b[i]);
		}
		
		System.out.println("result = " + result.length);
			
		return result;
	}
	/**
	 * Same accumulation as addToJob but into arrSumPlan, so a must have at most 12 elements.
	 */
	private void addToArrayPlan(String[] a) throws Exception{
      System.out.println(" addToArrayPlan ");
      for( int i=0; i < a.length; i++ ){
		 arrSumPlan[i] = M.addnum(arrSumPlan[i],a[i]);
		 System.out.println("arrSumPlan ["+i+"] = "+ arrSumPlan[i]);
      }//End for
    }

	/**
	 * True only for DB, DC, DE and DF; in startsearch these plans take the sorted-receipt path
	 * when year mode is "1".
	 */
	public boolean ckPlanPA(String planCode) {
        if(planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF")) {
            return true;
        } 
           return false;
    }
 
	/**
	 * Overwrites every slot of a in place; callers pass "0" so M.addnum can add onto the slots.
	 */
	public void clearStringArray(String[] a, String s) {
		int len = a.length;
		for(int i=0;i<len;i++) {
			a[i] = s;
		}		
	}
	/**
	 * Appends a finished row to vec, which startsearch places at info element 0.
	 */
	public void MUMU(String[] m) {
		vec.addElement(m);
	}
	/**
	 * Only constructs an instance; the field initializers create the receipt client and empty
	 * vectors, and no search runs.
	 */
	public static void main(String[] args) {
		SearchNewPremiumXX main = new SearchNewPremiumXX();
  	}

}//class
