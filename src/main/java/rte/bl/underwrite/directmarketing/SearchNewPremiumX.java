/*
 * Builds a monthly premium report for direct-marketing policies from one month's application file,
 * the order master, the direct-marketing master and receipt searches. execute takes yyyymm, plan
 * code, channel code, a year selector, a round and a finish date. It opens the files with
 * openfile, fills the temp files with loadTemp, then runs startsearch, which appends one 19-cell
 * row per policy to vec and keeps thirteen running totals in sum; both end up in info, which
 * execute returns. The two getPremium methods repeat openfile and startsearch for each month of a
 * year, keeping only the totals and clearing info between months. openfile must run before
 * startsearch, and loadTemp at least once, because the search reads temp, sort and pdhist.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPremiumX implements Task {

	/**
	 * Holds the result of a search: element 0 is vec with the report rows, element 1 is the sum
	 * array, and callers read elementAt(1).
	 */
	Vector info = new Vector();
	/**
	 * data, ordmast and dmmast are opened by openfile; pdhist is opened by loadTemp.
	 */
	Mrecord data, ordmast, pdhist, dmmast ;
	/**
	 * Set only by execute, so the getPremium methods search with whatever value it last held;
	 * receipts paid after it are left out, and cancellations dated before it zero a month.
	 */
	String finishDate;

	public Result execute(Object inputObject) {
		// A non-array input returns code -1, any exception during the search returns its message
		// with -2, and success returns info with 0.
		if (!(inputObject instanceof String[]))
			  return new Result(M.stou("Parameter must be Vector"),-1);
		String[] parameter = (String[])inputObject;
		try {
			// for test
			System.out.println(" 6666666666=========== SearchNewPremiumTEST ================== ");
			job = 0;
			System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
			// parameter needs at least six entries: [0] yyyymm, [1] plan code, [2] channel code,
			// [3] year selector, [4] round, [5] finishDate.
			String yyyymm = parameter[0];
			System.out.println("yyyymm = "+yyyymm.substring(2));
			openfile(yyyymm);
			loadTemp();
			System.out.println("can Load success");
			// Assigned after loadTemp but before startsearch, which reads it for every receipt.
			finishDate = parameter[5];
			startsearch(parameter[0],parameter[1],parameter[2],parameter[3],parameter[4]);
			System.out.println(" =============== End SearchNewPremium ================================ ");
		} catch(Exception e) {
			return new Result(e.getMessage(),-2);
		}
		return new Result(info,0);

	}

	public void openfile(String yyyymm) throws Exception {
		System.out.println("In openfile = "+yyyymm+"   "+DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));
		// A result below 1 means yyyymm is not later than the current year and month; the string
		// compare works because both sides have six digits. For a later month nothing is opened
		// and the fields keep what they held.
		if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) <1){
			// The file name uses characters from index 2 of yyyymm, that is yymm.
			data = CFile.opens("dmapplication"+yyyymm.substring(2)+"@cunderwrite");
			ordmast = CFile.opens("ordmast@mstpolicy");
			dmmast = CFile.opens("dmmaster@cunderwrite");
		}
	}

	/**
	 * vResult holds the receipt rows of the current policy. vec, policy and count are never reset
	 * by startsearch, so rows, the last emitted policy and the numbering carry across calls.
	 */
	Vector vResult = new Vector();
	Vector vec = new Vector();
	String policy ="";
	String  count= "0" ;
	boolean firstPeriodFlag = false;
	/**
	 * temp lists PA.txt policies absent from pdhist; sort buffers the receipts of PA plans for one
	 * policy at a time.
	 */
	TempFile temp,sort;

	public void startsearch( String yyyymm,
							String planCode,
							String channelCode,
							String year, String round ) throws Exception {

		System.out.println("yyyymm = "+yyyymm+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);
		String yPeriod = "";
		String ckPlan = "";
		String ckPol = "";
		// month holds twelve buckets, January to December, for the current policy; sum holds the
		// same twelve totals plus a grand total at index 12.
		String[] month = new String[12];
		String[] sum = new String[13];
		clearStringArray(month,"0");
		clearStringArray(sum,"0");
		// year "0" = the given year, otherwise the following year
		if(year.compareTo("0")  ==0){
			yPeriod = yyyymm.substring(0,4);
		}else{
			yPeriod = M.addnum( yyyymm.substring(0,4) , "1") ;
		}
		System.out.println("ayPeriod = "+yPeriod);
		String policyNo = "";
		for (boolean hasRecord = data.first();hasRecord;hasRecord = data.next()){
			// check Status PA policy
			ckPlan = data.get("planCode").trim();
			ckPol = data.get("policyNo");
			// When dmmast holds the policy its approveDate replaces effectiveDate; this effdate is
			// tested below and shown in row[1].
			String effdate = data.get("effectiveDate");
				if(dmmast.equal(data.get("policyNo"))){
					effdate = dmmast.get("approveDate");
				}
				System.out.println(" -----------------------------------------> policyNo 1 = "+data.get("policyNo"));

			// Only the month digits (index 4 to 5) are compared here, so a policy from any year
			// whose month matches yyyymm passes this test.
			if(effdate.substring(4,6).equals(yyyymm.substring(4))){
				dmmast.start(0);
				// The policy must exist in both masters and must not be listed in temp.
				if(ordmast.equal( data.get("policyNo") ) && dmmast.equal(data.get("policyNo"))
						&&!temp.equal(data.get("policyNo"))){
					
					// firstPeriodFlag is true only when the start year and month equal yyyymm in
					// full, taken from pdhist's effectiveDate when pdhist has the policy and from
					// effdate otherwise; a matching month in an earlier year gives false and the
					// policy is skipped.
					if(pdhist.equal(ordmast.get("policyNo"))){
						if( pdhist.get("effectiveDate").substring(0,6).equals(yyyymm) ){
							firstPeriodFlag = true;
						}else{
							firstPeriodFlag = false;
						}
					}else{
							System.out.println(" -----------------------------------------> policyNo 5 = "+data.get("policyNo"));
						if(!effdate.substring(0, 6).equals(yyyymm)){
							firstPeriodFlag = false;
							System.out.println("POLICY >>>>>>>> "+ordmast.get("policyNo"));
						}else{
							firstPeriodFlag = true;
						}
					}
					System.out.println(" -----------------------------------------> policyNo  6*= "+data.get("policyNo"));
					// The trimmed plan and the channel must match the requested codes exactly.
					if( data.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channelCode)
							&& firstPeriodFlag){
						// ******************************************
						// check Receipt
						try{
							policyNo = data.get("policyNo");
							// Plan DN is searched with "I" and every other plan with "O", both
							// with "999".
							if(data.get("planCode").trim().compareTo("DN")==0){
								vResult = SearchReceipt.searchReceipt("I",data.get("policyNo"),"999");
							}else{
								vResult = SearchReceipt.searchReceipt("O",data.get("policyNo"),"999");
							}
							System.out.println(" ======================================================= ");
							System.out.println(" ++++ policyNo = "+policyNo+" result "+vResult.size());
							for(int i = 0;i<vResult.size();i++){
								System.out.println(" i = "+i);
								// This local data hides the file field inside the loop; per the
								// prints, [0] is payPeriod, [1] payDate and [4] premium.
								String[] data = (String[])vResult.elementAt(i);
								// For a "#" status dated before finishDate, the bucket of this
								// receipt's pay month is set to "0", dropping what was gathered
								// there; a later receipt in the same month can add to it again.
								if(ordmast.get("policyStatus1").equals("#") && ordmast.get("policyStatusDate1").compareTo(finishDate)<0){
									System.out.println(" finishDate =  "+finishDate);
									System.out.println(" ordmast.get(policyStatus1) = "+ ordmast.get("policyStatusDate1"));
									System.out.println(" ordmast.get(policyStatus1).compareTo(finishedDate) = "+ (ordmast.get("policyStatusDate1").compareTo(finishDate)<0) );
									//  check Policy Cancel *****
									month[M.ctoi(data[1].substring(4, 6))-1] = "0";
								}else {

								System.out.println(" !!!!!!!! ordmast policyNo = "+ ordmast.get("policyNo")+ " effective DATE = "
													+ordmast.get("effectiveDate")+ordmast.get("planCode"));
								System.out.println(" !!!!!!!! payPeriod = "+ data[0]);
								System.out.println(" !!!!!!!! payDate = "+data[1]);
								System.out.println(" !!!!!!!! rpNo = "+ data[1]);
								System.out.println(" !!!!!!!! premium = "+data[4]);
									// PA plans with year selector "1" are buffered in sort and
									// summed after the loop; all other cases go straight into the
									// buckets.
									if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){

										// Only receipts paid in yPeriod whose payPeriod begins
										// with "01" are kept.
										if( data[1].substring(0,4).equals(yPeriod) && data[0].substring(0,2).equals("01")){
											System.out.println("condition 1"+ (data[1].substring(0,4).equals(yPeriod))
												+ (data[0].substring(0,2).equals("01")));
											sort.newRecord();
											sort.set("payDate",data[1]);
											sort.set("payPeriod",data[0]);
											sort.set("premium",data[4]);
											sort.add();
										}
									}else{
										// Same filter as the PA branch, plus a payDate no later
										// than finishDate, compared as same-format strings.
										if(  data[1].substring(0,4).equals(yPeriod) &&
												data[0].substring(0,2).equals("01") && data[1].compareTo(finishDate)<=0 ){
										System.out.println(" ------------------------ >>>>>> round = "+round);
										System.out.println(" ------------------------ >>>>>> data[0] = "+data[0]);
											// The month digits of payDate pick the bucket, so a
											// payDate in month 03 goes to month[2].
											month[M.ctoi(data[1].substring(4,6))-1] = M.addnum(month[M.ctoi(data[1].substring(4, 6))-1], data[4]);
											System.out.println("policy = "+policyNo+" payperiod = "+data[0]+"  premium = "+data[4]);
										}
									}
								}
								System.out.println(" ======================================================= ");
							}
								if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
									// Walks sort from its first record, adding premiums until a
									// record with payPeriod "0101" appears or the records run out;
									// that record and any after it are not counted.
									for (boolean s = sort.first();s && !sort.get("payPeriod").equals("0101");s=sort.next()){
										month[M.ctoi(sort.get("payDate").substring(4, 6))-1] = M.addnum(month[M.ctoi(sort.get("payDate").substring(4, 6))-1],sort.get("premium"));
									}
								}
								System.out .println("NNNNNNNNNNNNNn");
								// Emptied for each policy so that the next policy's receipts do
								// not mix in.
								sort.removeAllData();
								System.out.println("--------------------------------------> policyNo = "+policy+" data-policyNo = "+data.get("policyNo"));
								// A policy equal to the last emitted one gets no second row, and
								// month is reset only inside this branch.
								if (!policy.equals(data.get("policyNo"))){
									String[] row = new String[19];
									// Because count is a field, row numbers keep rising across the
									// monthly calls made by the getPremium methods.
									row[0] = M.addnum(count,"1");
									count = row[0];

									row[1] = effdate;
									row[2] = data.get("policyNo");
									row[3] = data.get("firstName");
									row[4] = data.get("lastName");
									row[5] = month[0];
									sum[0] = M.addnum(month[0], sum[0]);
									row[6] = month[1];
									sum[1] = M.addnum(month[1], sum[1]);
									row[7] = month[2];
									sum[2] = M.addnum(month[2], sum[2]);
									row[8] = month[3];
									sum[3] = M.addnum(month[3], sum[3]);
									row[9] = month[4];
									sum[4] = M.addnum(month[4], sum[4]);
									row[10] = month[5];
									sum[5] = M.addnum(month[5], sum[5]);
									row[11] = month[6];
									sum[6] = M.addnum(month[6], sum[6]);
									row[12] = month[7];
									sum[7] = M.addnum(month[7], sum[7]);
									row[13] = month[8];
									sum[8] = M.addnum(month[8], sum[8]);
									row[14] = month[9];
									sum[9] = M.addnum(month[9], sum[9]);
									row[15] = month[10];
									sum[10] = M.addnum(month[10], sum[10]);
									row[16] = month[11];
									sum[11] = M.addnum(month[11], sum[11]);
									// row[17] is built from all twelve month cells and is also
									// added into sum[12].
									row[17] = M.itoc(M.ctoi(month[0]) + M.ctoi(month[1]) + M.ctoi(month[2])
										+ M.ctoi(month[3]) + M.ctoi(month[4]) + M.ctoi(month[5])+ M.ctoi(month[6])
										+ M.ctoi(month[7]) + M.ctoi(month[8]) + M.ctoi(month[9])
										+ M.ctoi(month[10])+ M.ctoi(month[11]));
									sum[12] = M.addnum(row[17],sum[12]);
									// The status column is blank for status "I" and otherwise
									// holds the status after two spaces.
									if(!ordmast.get("policyStatus1").equals("I")){
										row[18] = ("  "+ordmast.get("policyStatus1"));
									}else{
										row[18] = "";
									}
									MUMU(row);
									policy = data.get("policyNo");
									clearStringArray(month,"0");
								}
						// ******************************************
						} catch (Exception e) {
							// An exception while handling receipts is printed and swallowed, and
							// the loop goes on to the next application record.
							System.out.println(e.getMessage());
						}

					}
				}else {
					System.out.println("NO DATA    "+data.get("policyNo")+"    ");
				}
			}else{
				System.out.println("DATE ERROR    "+data.get("policyNo")+"    ");
			}
		}
		// Each call appends two elements, so info must be cleared between calls for elementAt(1)
		// to hold this call's sum.
		info.addElement(vec);
		info.addElement(sum);
		System.out.println("------------------------------------------------------------------------------------");
	}
	// ===================================================================================
	public void displayArray(String[] a) throws Exception {
		for(int i = 0 ;i<a.length;i++){
			System.out.println("a ["+ i +"] = "+a[i]);
		}
	}

	/**
	 * Layout of temp: one 8-character policyNo field that is also its key.
	 */
	String[] field = {"policyNo"};
	String[] key = {"policyNo"};
	int[] len = {8};

	/**
	 * Layout of sort: payDate 8, payPeriod 4 and premium 9 characters, keyed by payDate.
	 */
	String[] field1 = {"payDate","payPeriod","premium"};
	String[] key1 = {"payDate"};
	int[] len1 = {8,4,9};
	/**
	 * Creates new temp and sort files on every call, replacing any earlier ones, then fills temp
	 * from PA.txt.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field,len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);

		sort = new TempFile(field1,len1);
		sort.setNoOfKey(1);
		sort.setKey(0,key1);

		RandomAccessFile reader = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
		String data = "";
		System.out.println("LoadTemp before while ");
		int i = 0 ;
		while ((data = reader.readLine()) != null){
			System.out.println("------------>"+i++ +"data = "+data);
			// pdhist is opened again for every line read.
			pdhist = CFile.opens("padirecthist@thailife");
			System.out.println(" pdhist "+pdhist);
			System.out.println("------------>"+i);
			// The lookup uses the whole line but stores only its first 8 characters, so a line
			// shorter than 8 characters makes substring throw.
			if(!pdhist.equal(data)){
				temp.newRecord();
				temp.set("policyNo",data.substring(0, 8));
				temp.add();
			}

			System.out.println("------------> after if pdhist ");
		}
		// Covers an empty PA.txt, where the loop never opens pdhist and startsearch would
		// otherwise find it null.
		if (pdhist == null) {
			pdhist = CFile.opens("padirecthist@thailife");
		}
		System.out.println("exitLoadTemp");
	}
	// =============================================================
	int job = 0 ;
	String[] arrSum = new String[12];	
	/**
	 * param[0] is a year (yyyy), [1] the plan, [2] the channel and [3] the year selector. Returns
	 * twelve 13-entry sum arrays, where index i-1 holds month i.
	 */
	public Vector getPremiumByPlanTypeAllMonth(String[] param) throws Exception {
		
		job = 1 ;
		
			System.out.println(" --- > Parameter Input ----- getPremiumByPlanTypeAllMonth === > ");		
			displayArray(param);
			System.out.println("Begin getPremiumByPlanTypeAllMonth === > " );
			Vector vecMonth = new Vector();
			clearStringArray(arrSum,"0");
			for(int i=1;i<13;i++) {
				System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
				// param[0] and the loop month together form the yyyymm passed to openfile and
				// startsearch.
				openfile(param[0]+M.itoc(i,2));
				System.out.println(" ------ AFter --- ");
				// Call o Load temp()
				if (i==1)	loadTemp();
				System.out.println(" ------ AFter loadTemp ()-- " );
				startsearch( param[0]+M.itoc(i,2),
						param[1],param[2],param[3],"0");
						
						System.out.println("-------------------------------loop >stup1" +i);
				String[] sumMonth = new String[13];	
						System.out.println("--------------------------------loop >stup2" +i );
				// Element 1 is this month's sum array; info is cleared right after, so the next
				// month's elementAt(1) is fresh.
				sumMonth = (String[])info.elementAt(1);
						System.out.println("--------------------------------loop >stup3" +i);
				vecMonth.addElement(sumMonth);
						System.out.println("--------------------------------loop >stup4" +i) ;
				info.removeAllElements();
						System.out.println("--------------------------------loop >stup5" +i);
						System.out.println("---------------> loop for in getPremium "+i);
			}
			System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+vecMonth.size());
			return vecMonth;
		}
		
		/**
		 * Adds each entry of month into arrSum at the same index; month may not be longer than
		 * arrSum's 12 entries.
		 */
		private void addToJob(String[] month)throws Exception{
			System.out.println(" addToJob ");
			for(int i=0;i<month.length;i++) {
				System.out.println(" ----- null" );
				arrSum[i] = M.addnum(arrSum[i],month[i]);
				System.out.println("arrSum ["+i+"] = "+arrSum[i]);
			}
		}
		
	String[] arrSumPlan = new String[12];
	/**
	 * Returns a Vector of two Vectors, vecTAX and vecPA, each holding one 13-entry yearly total
	 * per plan code in the order of DMUtility's taxPlan and paPlan.
	 */
	public Vector getPremiumByEffectiveDateAllPlanType(String[] param) throws Exception {
		DMUtility u = new DMUtility();
			// ---------
			Vector data = new Vector();
			System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");		
			displayArray(param);
			System.out.println("getPremiumByEffectiveDateAllPlanType === > " );
			Vector vecTAX = new Vector();
			clearStringArray(arrSumPlan,"0");
			String[] planCodeTAX = u.taxPlan;
			String[] planCodePA = u.paPlan;
			// flag makes loadTemp run once for the whole call, and the PA loop below relies on
			// that first run.
			boolean flag = true;
			
			// ============================ SEARCH TAX PLAN =====================================
				for(int col=0;col<planCodeTAX.length;col++) {
					String[] sumTotalPlan = new String[13];
					clearStringArray(sumTotalPlan,"0");
					// Adds the sum arrays of all twelve months into one total for this plan.
					for(int i=1;i<13;i++) {
						System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
						openfile(param[0]+M.itoc(i,2));
						// Call o Load temp()
						if (i==1 && flag)	{
							loadTemp(); flag = false;
						}
						startsearch( param[0]+M.itoc(i,2),
								planCodeTAX[col].trim(),param[2],param[3],""); // have sum Value
						String[] sumPlan = new String[13];	
						sumPlan = (String[])info.elementAt(1);	 // Sum Vector
						System.out.println("-----------ARAIVA----> loop 1 "+i); 	
						sumTotalPlan = addArray(sumTotalPlan,sumPlan);
						System.out.println("---------------> loop 2") ;
						info.removeAllElements();
						System.out.println("---------------> loop for in getPremium "+i);
					}			
					vecTAX.addElement(sumTotalPlan);
			  }		
			  data.addElement(vecTAX);
			System.out.println("================================= SEARCH TAX PLAN ===============================") ;	
			// ============================ SEARCH PA PLAN =====================================
				Vector vecPA = new Vector();
				for(int col=0;col<planCodePA.length;col++) {
					String[] sumTotalPlan = new String[13];
					clearStringArray(sumTotalPlan,"0");
					for(int i=1;i<13;i++) {
						System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
						 openfile(param[0]+M.itoc(i,2));
						startsearch( param[0]+M.itoc(i,2),
								planCodePA[col].trim(),param[2],param[3],""); // have sum Value
						String[] sumPlan = new String[13];	
						sumPlan = (String[])info.elementAt(1);	 // Sum Vector
						System.out.println("---------------> loop 1 month = "+i);
						sumTotalPlan = addArray(sumTotalPlan,sumPlan);
						System.out.println("---------------> loop 2") ;
						info.removeAllElements();
						System.out.println("---------------> loop for in getPremium "+i);
					}	
					vecPA.addElement(sumTotalPlan);
			  }	
			  data.addElement(vecPA);
			 System.out.println("================================= SEARCH PA PLAN ===============================") ;
			  
			  return data;
		}
		
		/**
		 * The result has the length of sArray, so dArray must be at least as long.
		 */
		private String[] addArray(String[] sArray,String[] dArray)throws Exception {
			String[] result = new String[sArray.length];
			for(int i = 0;i<sArray.length;i++) {
				result[i] = M.addnum(sArray[i],dArray[i]);
			}
			System.out.println("result = "+result.length);
			return result;
		}
		
		/**
		 * Same as addToJob, but accumulates into arrSumPlan.
		 */
		private void addToArrayPlan(String[] month)throws Exception{
			System.out.println(" addToArrayPlan ");
			for(int i=0;i<month.length;i++) {
				arrSumPlan[i] = M.addnum(arrSumPlan[i],month[i]);
				System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
			}
		}
		
	
	/**
	 * Only DB, DC, DE and DF count as PA plans here; startsearch passes the trimmed plan code.
	 */
	public boolean ckPlanPA(String plan){
		if( !(plan.equals("DB") || plan.equals("DC") || plan.equals("DE") || plan.equals("DF")) ){
			return false;
		}
		return true;
	}

	/**
	 * Overwrites every slot in place, which is how month, sum and the totals arrays are reset.
	 */
	public void clearStringArray(String[] s,String value){
		int first = s.length;
		for(int i=0;i<first;i++){
			s[i] = value;
		}
	}

	/**
	 * Appends the row to vec, so rows keep the order in which they were emitted.
	 */
	public void MUMU(String[] row){
		vec.addElement(row);
	}
}
