/*
 * Builds a direct-marketing premium report from monthly application tables. Each run keeps
 * policies whose effective month is the target month and whose plan and channel match the request,
 * and totals their receipts into twelve month buckets. The result is one row per policy plus a
 * 13-element column-sum array. execute is the task entry point: it creates the data helpers and
 * temp files, then runs startsearch over three monthly tables. getPremiumByPlanTypeAllMonth and
 * getPremiumByEffectiveDateAllPlanType call startsearch once per month (and per plan code) and
 * keep only the sums. All paths share info, vec, count and policy, and the last three are never
 * reset.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPremium1 implements TaskUsr {

	/**
	 * Filled by each startsearch call with the row vector vec followed by that call's sum array;
	 * the yearly methods read element 1 and then empty it.
	 */
	Vector info 				= new Vector();
	UserInfo user;
	/**
	 * polData, unw and selApp, along with user, are assigned only in execute, so execute must have
	 * run on this instance before either yearly method calls startsearch.
	 */
	PolicyData polData			;
	CunderwriteCenter unw;
	SelectDmapplicationYYMMCunderwrite selApp;

	/**
	 * Expects String[] {yyyymm, planCode, channelCode, year}. Any other argument returns code -1,
	 * an exception returns -2 with its message, and success returns info with code 0.
	 */
	public Result execute(UserInfo user,Object Obj){

		if (!(Obj instanceof String[])) 
			return new Result(M.stou("Parameter must be Vector"),-1);

		String[] parameter = (String[])Obj;

		try {
			System.out.println(" ================== SearchNewPremium  ==================== ");

			job = 0;
			this.user = user;
			
			polData =  new PolicyData();
			unw = new CunderwriteCenter();
			selApp = new  SelectDmapplicationYYMMCunderwrite();

			String yyyymm = parameter[0];

			// temp and sort must exist before startsearch uses them.
			loadTemp();

			// search the previous, the given and the next month's application tables
			for(int i=-1;  i<= 1;i++){
				
				// For 202403 the loop tries the table suffixes 2402, 2403 and 2404.
				String yymm= DateInfo.nextMonth(yyyymm, i).substring(2,6);
				System.out.println("YYMM : "+ yymm);

				// Months with no table are skipped, so info ends with zero to three [vec, sum]
				// pairs, each holding the same growing vec.
				if(DBFactory.isExist("dmapplication"+yymm,"@cunderwrite")){
				  System.out.println("OK YYMM : "+ yymm);
				  startsearch(yymm,parameter[0],parameter[1],parameter[2],parameter[3]);
				}
			}
		} catch (Exception e) {
			// A failure in one month ends the whole task, discarding rows already gathered.
			return new Result(e.getMessage(),-2);
		}
		return new Result(info,0);

	}

	/**
	 * Only prints the month and its comparison with the current system month; no state is read or
	 * changed.
	 */
	public void openfile(String yyyymm) throws Exception{
		System.out.println("In openfile = "+ yyyymm +"   "  + DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+ yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));
	}


	/**
	 * Receipts of the current policy; each element is a String[] with pay period at 0, pay date at
	 * 1 and premium at 4.
	 */
	Vector vResult = new Vector();
    /**
     * Rows appended by MUMU; never cleared, so rows accumulate across startsearch calls.
     */
    Vector vec = new Vector();
	/**
	 * Policy number of the last row written; a row is suppressed only when that same policy comes
	 * up again.
	 */
	String policy = "";
	/**
	 * Row number for column 0, kept across calls.
	 */
	String count = "0";
	boolean fst=false;
	String premiumYear = "000000000";
	TempFile temp;
	TempFile sort;

	/**
	 * Reads every application of table yymm and filters to policies in force and effective in
	 * yyyymm with the given plan and channel. For each survivor it buckets receipts by pay-date
	 * month and writes a 21-column row through MUMU. Finally it appends vec and the 13 sums (12
	 * months, then the total) to info.
	 */
	public void startsearch(String yymm,String yyyymm,String planCode,String channelCode,String year) throws Exception{
		

		System.out.println("yyyymm = "+yyyymm + "/planCode = "+planCode + "/channelCode = "+channelCode + "/year = "+year);
		String yPeriod = "";
		String ckPlan = "";
		String ckPol = "";
		String[] month = new String[12];
		String[] sum = new String[13];
		clearStringArray(month, "0");
		clearStringArray(sum, "0");

		// year "0" reports the effective year itself, any other value the following year: for
		// 202403, "0" gives 2024 and "1" gives 2025.
		if(year.compareTo("0")==0){
		 yPeriod = yyyymm.substring(0,4);
		}else{
			yPeriod = M.addnum(yyyymm.substring(0,4), "1");
		}
		System.out.println("payPeriod = "+ yPeriod);
		String policyNo = "";

		XTempList xdata =  selApp.selectAllByPolicyNo(yymm);

		for(boolean st = xdata.first();st;st = xdata.next()){
			Record mast = null;
			ckPlan = xdata.get("planCode").trim();
			ckPol = xdata.get("policyNo");

		// Only policies with a direct-marketing master go on; their master record is then taken
		// from the ordinary file, else the individual file, else the policy is skipped.
		Record dmmast = unw.getDmmasterRecordByPolicyNo(user,xdata.get("policyNo"));
		if(dmmast!=null){

			Record ordmast = polData.getOrdmastRecordByPolicyNo(user,xdata.get("policyNo"));
			if(ordmast!=null)
				mast = ordmast.copy();
			else{
				Record indmast  = polData.getIndmastRecordByPolicyNo(user,xdata.get("policyNo"));
				if(indmast!=null)
					mast = indmast.copy();
				else
					continue;
			}

			String effdate = mast.get("effectiveDate");
			// Month-only match here; the full year-month is checked below through fst.
			if(effdate.substring(4,6).equals(yyyymm.substring(4))){

				dmmast = unw.getDmmasterRecordByPolicyNo(user,xdata.get("policyNo"));
				// temp is keyed by policy number, so a policy already present in it is skipped.
				if(dmmast!=null && !temp.equal(xdata.get("policyNo"))){
						System.out.println(" -----------------------------------------> policyNo 3 = " + xdata.get("policyNo"));
						

						// First-year modal premium is life plus rider premium, set to length 9;
						// totalFYPM annualises it.
						String fyPM = M.setlen(M.addnum(xdata.get("lifePremium"),xdata.get("riderPremium")),9);

                        String totalFYPM = M.multiply(fyPM , xdata.get("mode"),0);
                       
                       // Mode starting '0' and plans DB and DC use 12 instalments, and DN with
                       // mode starting '1' takes 95% of that. For example, 1000 + 200 = 1200 gives
                       // 14400, then 13680. Any other case multiplies by mode itself.
                       if(xdata.get("mode").charAt(0)=='0' || M.cmps(xdata.get("planCode").trim(),"DB")==0 || M.cmps(xdata.get("planCode").trim(),"DC")==0){
                       	
                            totalFYPM = M.multiply(fyPM,"12",0);
                       }else if(xdata.get("mode").charAt(0)=='1'&& M.cmps(xdata.get("planCode").trim(),"DN")==0 ){
                        	totalFYPM =  M.multiply(fyPM,"12",0);
							totalFYPM = M.multiply(totalFYPM,"0.95",0);

                       }else{
                       	totalFYPM = M.multiply(fyPM , xdata.get("mode"),0);

                       }

                       totalFYPM = M.setlen(totalFYPM,9);

                        if(!effdate.substring(0,6).equals(yyyymm)){
                            fst = false;
                            System.out.println("POLICY >>>>>>>> "+mast.get("policyNo"));
                        }else{
                            fst = true;
                        }

                        System.out.println(" -----------------------------------------> policyNo  6*= " + xdata.get("policyNo"));

						// Rows are produced only for an exact plan, channel and effective
						// year-month match.
						if(xdata.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channelCode) && fst){
							try{
								
								 policyNo = xdata.get("policyNo");
								 clearStringArray(month, "0");

								// The second character of the policy number selects receipts: '2'
								// reads type I, anything else type O.
								if (xdata.get("policyNo").charAt(1)=='2'){
									vResult = SearchReceipt.searchReceipt("I",xdata.get("policyNo"),"999");
								}else{
									vResult = SearchReceipt.searchReceipt("O",xdata.get("policyNo"),"999");
								}

                               System.out.println(" ======================================================= ");
							   System.out.println(" ++++ policyNo = " + policyNo + " result " + vResult.size());

								for(int i=0;i<vResult.size();i++){
									System.out.println(" i = " + i);
									String[] dat = (String[])vResult.elementAt(i);

									// For status "#" the receipt's month bucket is forced to "0"
									// instead of adding its premium. For example, pay date
									// 20240315 maps to index 2.
									if(mast.get("policyStatus1").equals("#")){
									   month[M.ctoi(dat[1].substring(4,6))-1] = "0";
									}else{

										System.out.println(" !!!!!!!! mast policyNo = " + mast.get("policyNo") + " effective DATE = " + mast.get("effectiveDate") + mast.get("planCode"));
										System.out.println(" !!!!!!!! payPeriod = " + dat[0]);
										System.out.println(" !!!!!!!! payDate = " + dat[1]);
										System.out.println(" !!!!!!!! rpNo = " + dat[1]);
										System.out.println(" !!!!!!!! premium = " + dat[4]);

										// PA plans in the following-year report are buffered in
										// sort, then summed after all receipts are read.
										if(ckPlanPA(ckPlan)&& year.compareTo("1")==0){


											if(dat[1].substring(0,4).equals(yPeriod)
												&& dat[0].substring(0,2).equals("01")){
													System.out.println("condition 1"+dat[1].substring(0,4).equals(yPeriod) + dat[0].substring(0,2).equals("01"));

														sort.newRecord();
														sort.set("payDate",dat[1]);
														sort.set("payPeriod",dat[0]);
														sort.set("premium",dat[4]);
														sort.add();
											}							
											
										}else{

											if(mast.get("policyNo").charAt(1)=='2'){

												String fyInd = DateInfo.nextYear(mast.get("effectiveDate"),1);

												// Individual policies count receipts whose pay
												// period starts with yPeriod and falls before the
												// first anniversary month.
												if(dat[0].substring(0,4).equals(yPeriod)&& dat[0].compareTo(fyInd.substring(0,6))<0){
													
														System.out.println(" condition ind:" + dat[1].substring(0,4).equals(yPeriod));
														
														month[M.ctoi(dat[1].substring(4,6))-1] = M.addnum(month[M.ctoi(dat[1].substring(4,6))-1],dat[4]);
														System.out.println("policy = "+policyNo+" payperiod = "+dat[0]+"  premium = "+dat[4]);
													
												}
											}else{
													
													// Ordinary policies count receipts paid in yPeriod
													// whose pay period starts with 01.
													if(dat[1].substring(0,4).equals(yPeriod) && dat[0].substring(0,2).equals("01")){
													System.out.println(" condition 2" + dat[1].substring(0,4).equals(yPeriod) + "-" + dat[0].substring(0,2).equals("01"));

													month[M.ctoi(dat[1].substring(4,6))-1] = M.addnum(month[M.ctoi(dat[1].substring(4,6))-1],dat[4]);
													System.out.println("policy = "+policyNo+" payperiod = "+dat[0]+"  premium = "+dat[4]);
													
													}
											}
										}
									}
									
									System.out.println(" ======================================================= ");
								}

								// PA plans: add the collected receipts in pay date order until pay period 0101
								if(ckPlanPA(ckPlan)&& year.compareTo("1")==0){
								for(boolean ss = sort.first();ss && !sort.get("payPeriod").equals("0101");ss = sort.next()){
									month[M.ctoi(sort.get("payDate").substring(4,6))-1] = M.addnum(month[M.ctoi(sort.get("payDate").substring(4,6))-1],sort.get("premium"));
								}
								}
								
								// monthly-mode individual policies: 95% of the effective month's premium
								if(xdata.get("policyNo").charAt(1)=='2'&& xdata.get("mode").charAt(0)=='1'){
									
									// The effective month, shifted to a 0-based index, picks the
									// bucket to scale.
									int mm = M.ctoi(xdata.get("effectiveDate").substring(4,6));
										mm--;
									 month[mm] = M.multiply(month[mm],"0.95",0);

								}

								System.out.println("NNNNNNNNNNNNNn");
								// Emptied so the next policy's PA receipts start from nothing.
								sort.removeAllData();

									   System.out.println("---------------------------------> policyNo = "+policy + " data-policyNo = "+xdata.get("policyNo"));
											if(!policy.equals(xdata.get("policyNo"))){

												String firstName ="";
												String lastName  ="";
												Record name = polData.getNameRecordByNameID(user, mast.get("nameID"));
                                                 if(name!=null){
										            firstName = name.get("firstName").trim();
										            lastName = name.get("lastName").trim();
                                                 } 
																							

												// Columns are: 0 running number; 1 effective date; 2
												// policy; 3–4 names; 5 mode; 6 annual premium; 7–18
												// months; 19 row total; 20 status, blank when it is
												// "I". Each month also adds into sum, and the row
												// total goes into sum[12].
												String[] ar = new String[21];
												ar[0] = M.addnum(count,"1");count=ar[0];
												ar[1] = effdate;
												ar[2] = xdata.get("policyNo");
												ar[3] = firstName;
												ar[4] = lastName;
												ar[5] = xdata.get("mode");
												ar[6] = totalFYPM ;
												ar[7] = month[0];sum[0]=M.addnum(month[0],sum[0]);
												ar[8] = month[1];sum[1]=M.addnum(month[1],sum[1]);;
												ar[9] = month[2];sum[2]=M.addnum(month[2],sum[2]);;
												ar[10]= month[3];sum[3]=M.addnum(month[3],sum[3]);;
												ar[11]= month[4];sum[4]=M.addnum(month[4],sum[4]);;
												ar[12]= month[5];sum[5]=M.addnum(month[5],sum[5]);;
												ar[13]= month[6];sum[6]=M.addnum(month[6],sum[6]);;
												ar[14]= month[7];sum[7]=M.addnum(month[7],sum[7]);;
												ar[15]= month[8];sum[8]=M.addnum(month[8],sum[8]);;
												ar[16]= month[9];sum[9]=M.addnum(month[9],sum[9]);;
												ar[17]= month[10];sum[10]=M.addnum(month[10],sum[10]);;
												ar[18]= month[11];sum[11]=M.addnum(month[11],sum[11]);;
												// The row total is built from integer conversions of
												// the twelve buckets rather than by decimal
												// addition.
												ar[19]= M.itoc(M.ctoi(month[0])+M.ctoi(month[1])+M.ctoi(month[2])+M.ctoi(month[3])+M.ctoi(month[4])+M.ctoi(month[5])+M.ctoi(month[6])+M.ctoi(month[7])+M.ctoi(month[8])+M.ctoi(month[9])+M.ctoi(month[10])+M.ctoi(month[11]));
												sum[12] = M.addnum(ar[19],sum[12]);
												if(!mast.get("policyStatus1").equals("I"))
													ar[20]=  "  "+mast.get("policyStatus1");
												else
													ar[20]= "";

												MUMU(ar);

													policy = xdata.get("policyNo");
													// The month buckets are also reset before each
													// policy's receipts are read, so a skipped policy's
													// receipts never add into the next row.
													clearStringArray(month, "0");
                                                }                              

											}
											catch(Exception e){
												// A failure for one policy is printed and the loop
												// moves to the next application.
												System.out.println(e.getMessage());
											}
						}

				}else{
					System.out.println("NO DATA    "+ xdata.get("policyNo")+"    ");
				}

			}else{
				System.out.println("DATE ERROR    "+ xdata.get("policyNo")+"    ");
			}

		}
		}
		
	
		// info gains the shared vec and this call's sum; callers read index 1 for the sums.
		info.addElement(vec);
		info.addElement(sum);
		System.out.println("------------------------------------------------------------------------------------");

	}
	
		/**
		 * Debug print of each element with its index.
		 */
		public void displayArray(String[] arr) throws Exception{
			 for(int i=0;i<arr.length;i++){
				   System.out.println("a [" + i +"] = "+ arr[i]);
			 }

		 }

		 /**
		  * Layout of temp: one 8-character policyNo field that is also its key.
		  */
		 String[] field = {"policyNo"};
		 String[] key = {"policyNo"};
		 int[] len = {8};

		 /**
		  * Layout of sort: payDate (8), payPeriod (4) and premium (9), keyed by payDate.
		  */
		 String[] field1 = {"payDate","payPeriod","premium"};
		 String[] key1 = {"payDate"};
		 int[] len1 = {8,4,9};

		 
		 
		 /**
		  * Replaces both temp files with new empty ones, so anything held before is dropped.
		  */
		 public void loadTemp() throws Exception{
			System.out.println(" lodTemp() ");
		   temp = new TempFile(field,len);
		   temp.setNoOfKey(1);
		   temp.setKey(0,key);

		   sort = new TempFile(field1,len1);
		   sort.setNoOfKey(1);
		   sort.setKey(0,key1);
		 }


		int job = 0;
		String[] arrSum = new String[12];

		/**
		 * Runs startsearch for months 01 to 12 of the year in param[0], with plan, channel and
		 * year from param[1..3]. It returns twelve 13-element sum arrays in month order.
		 */
		public Vector getPremiumByPlanTypeAllMonth(String param[]) throws Exception{

				job = 1;

			System.out.println(" --- > Parameter Input ----- getPremiumByPlanTypeAllMonth === > ");
			displayArray(param);
			System.out.println("Begin getPremiumByPlanTypeAllMonth === > ");

			Vector vecMonth = new Vector();

			clearStringArray(arrSum, "0");

			String yyyymm = param[0];
			   String yymm = yyyymm.substring(2);

			for(int i=1;i<13;i++){

			  System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));
               System.out.println(" ------ AFter --- ");

			   if(i==1){
			   loadTemp();
			    }

				System.out.println(" ------ AFter loadTemp ()-- ");

			   yyyymm = param[0]+M.itoc(i,2);
			   // A month not later than the current system month uses its own table. A later month
			   // keeps the last suffix chosen; for year 2024 in June, July to December reuse 2406.
			   if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6))<1){
				   yymm = yyyymm.substring(2);
			   }

		startsearch(yymm,param[0]+M.itoc(i,2),param[1],param[2],param[3]);

		System.out.println("-------------------------------loop >stup1"+ i);
			String[]  sumMonth = new String[13];

		System.out.println("--------------------------------loop >stup2"+ i);

		// Only the sums are kept; clearing info makes index 1 belong to the next month's call.
		sumMonth = (String[])info.elementAt(1);
       System.out.println("--------------------------------loop >stup3"+ i);
			vecMonth.addElement(sumMonth);
		System.out.println("--------------------------------loop >stup4"+ i);	        

		info.removeAllElements();             
		System.out.println("--------------------------------loop >stup5"+ i);
       System.out.println("---------------> loop for in getPremium "+ i);

			}


               System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+ vecMonth.size());
            

		    return vecMonth;
		}


		private void addToJob(String[] month)throws Exception{

		System.out.println(" addToJob ");
			for(int i=0;i<month.length;i++){
				System.out.println(" ----- null");
				arrSum[i] = M.addnum(arrSum[i],month[i]);
				System.out.println("arrSum [" + i + "] = "+ arrSum[i] );
			}


	}

		String[] arrSumPlan = new String[12];

		/**
		 * Gives yearly totals per plan code: data[0] holds one 13-element array per tax plan and
		 * data[1] one per PA plan. Each array is the element-wise sum of the twelve monthly sum
		 * arrays, with param[1] ignored.
		 */
		public Vector getPremiumByEffectiveDateAllPlanType(String param[])throws Exception{

			DMUtility du =  new DMUtility();

            Vector data = new Vector();
			System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
			displayArray(param);
			System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
			Vector vecTAX = new Vector();

			clearStringArray(arrSumPlan, "0");

			String[] planCodeTAX =  du.taxPlan;
			String[] planCodePA = du.paPlan;

			 boolean flag = true;

		   String yyyymm = param[0];
		   String yymm = yyyymm.substring(2);

			for(int col=0;col<planCodeTAX.length;col++){
				

		String[] 	sumTotalPlan= new String[13];
			  clearStringArray(sumTotalPlan, "0");



			for(int i=1;i<13;i++){
				 System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));


				// flag limits loadTemp to the first month of the first tax plan; later plans and
				// the PA loop reuse the same files.
				if(i==1&&flag){
					loadTemp();
					flag=false;
				}

			   yyyymm = param[0]+M.itoc(i,2);
			   if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6))<1){
				   yymm = yyyymm.substring(2);
			   }

			   // The plan code comes from the tax list in place of param[1]; channel and year
			   // still come from param.
			   startsearch(yymm,param[0]+M.itoc(i,2),planCodeTAX[col].trim(),param[2],param[3]);



			   String[]  sumPlan = new String[13];
			   sumPlan = (String[])info.elementAt(1);

			   System.out.println("-----------ARAIVA----> loop 1 "+ i);

			   // Adds this month's sums into the plan's running totals.
			   sumTotalPlan =  addArray(sumTotalPlan,sumPlan);
             	       
			   System.out.println("---------------> loop 2");

		       info.removeAllElements();
            
				System.out.println("---------------> loop for in getPremium "+ i);
			}


		vecTAX.addElement(sumTotalPlan);



			}
            
            data.addElement(vecTAX);
			 
			System.out.println("================================= SEARCH TAX PLAN ===============================");

			Vector vecPA = new Vector();


			// Same monthly accumulation over the PA plan codes, producing vecPA.
			for(int col=0;col<planCodePA.length;col++){

			String[] 	sumTotalPlan= new String[13];
			 clearStringArray(sumTotalPlan, "0");

			for(int i=1;i<13;i++){
				System.out.println("yyyy + concatinate = "+param[0]+M.itoc(i,2));



			   yyyymm = param[0]+M.itoc(i,2);
			   if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6))<1){
				   yymm = yyyymm.substring(2);
			   }

			  startsearch(yymm,param[0]+M.itoc(i,2),planCodePA[col].trim(),param[2],param[3]);


			String[]  sumPlan = new String[13];
			sumPlan = (String[])info.elementAt(1);

			  System.out.println("---------------> loop 1 month = "+i);

			  sumTotalPlan =  addArray(sumTotalPlan,sumPlan);

			  System.out.println("---------------> loop 2");

			info.removeAllElements();
			System.out.println("---------------> loop for in getPremium "+ i);

		}

		 vecPA.addElement(sumTotalPlan);


        }
		data.addElement(vecPA);
        System.out.println("================================= SEARCH PA PLAN ===============================");

			 return data;
		}

		/**
		 * Element-wise decimal sum through M.addnum; the result has sArray's length, so dArray
		 * must be at least that long.
		 */
		private String[] addArray(String[] sArray,String[] dArray)throws Exception{

			String[] result = new String[sArray.length];
			
			for(int i=0;i<sArray.length;i++){

				result[i] = M.addnum(sArray[i],dArray[i]);
			}

			System.out.println("result = "+ result.length);

			return result;
		}

		private void addToArrayPlan(String[] month)throws Exception{

			System.out.println(" addToArrayPlan ");

			for(int i=0;i<month.length;i++){

				arrSumPlan[i] = M.addnum(arrSumPlan[i],month[i]);

				System.out.println("arrSumPlan [" + i + "] = "+ arrSumPlan[i] );
			}
		}

		/**
		 * True when plan exactly equals a trimmed entry of DMUtility.paPlan; the plan argument
		 * itself is not trimmed.
		 */
		public boolean ckPlanPA(String plan){

			boolean is = false;
			String[] arPA = DMUtility.paPlan;
			for(int i=0;i<arPA.length;i++){
         
				 String planCode = arPA[i].trim();

				if(planCode.compareTo(plan)==0){

					is = true;
					break;
				}

			}

			 return is;
		}

		/**
		 * Overwrites every element with value, in place.
		 */
		public void clearStringArray(String[] s , String value){

			 int first = s.length;

			 for(int i=0;i<first;i++){

			    s[i] = value;

			 }
		  }

		/**
		 * Appends one report row to vec.
		 */
		public void MUMU(String[] ar){
			vec.addElement(ar);
		}

	}
