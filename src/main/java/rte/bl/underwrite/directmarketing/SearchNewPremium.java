/*
 * Builds a monthly premium report for direct-marketing policies of one plan and channel, run
 * either as a TaskUsr task or through two helpers that cover a whole year. startsearch reads the
 * application rows for a yymm period and keeps the policies whose effective or approval date falls
 * in the requested month. For each one it fetches the receipts and spreads the premiums over
 * twelve month buckets, then appends one 21-column row to vec and adds to the sum totals. Results
 * go into the shared info vector as [rows, totals], and the yearly helpers call startsearch once
 * per month and keep only the totals. loadTemp must run before startsearch, and vec, count and
 * policy carry over from one call to the next.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPremium implements TaskUsr {
	/**
	 * Filled by startsearch with two elements: element 0 is the row vector vec and element 1 is
	 * the 13-entry sum array. The yearly helpers read element 1 and then clear the vector.
	 */
	Vector info;
	UserInfo user;
    PolicyData polData;
	CunderwriteCenter unw;
	SelectDmapplicationYYMMCunderwrite selApp;
	
    public SearchNewPremium() {
        info = new Vector();
        user = UserInfo.getInstance();
        polData = new PolicyData();
        unw = new CunderwriteCenter();
        selApp = new SelectDmapplicationYYMMCunderwrite();
    }

    /**
     * Expects a String[] of yyyymm, planCode, channelCode and year ("0" for the same year,
     * otherwise the next year). On success it returns info with code 0. A wrong argument type
     * returns code -1, and any exception returns its message with code -2.
     */
    public Result execute(UserInfo user, Object Obj) {
        if (!(Obj instanceof String[])) {
            return new Result(M.stou("Parameter must be Vector"), -1);
        }
        String parameter[] = (String[]) Obj;
        try {
        	job = 0;
			System.out.println(" ================== SearchNewPremium  ==================== ");
			String yyyymm = parameter[0];
			// parameter[0] must be six characters in yyyymm form, because startsearch takes both
			// the two-digit yymm and the month part from it.
			System.out.println("yyyymm = " + yyyymm.substring(2));
			
	        // Each run uses fresh data-access objects and the caller's user in place of the ones
	        // made in the constructor.
	        this.user = user;
	        polData = new PolicyData();
			unw = new CunderwriteCenter();
			selApp = new SelectDmapplicationYYMMCunderwrite();
        	// Must come before startsearch, which reads temp and writes sort and would fail on a
        	// null file otherwise.
        	loadTemp();
        	System.out.println("can Load success");
        	startsearch(yyyymm.substring(2),parameter[0],parameter[1],parameter[2],parameter[3]);
        	System.out.println(" =============== End SearchNewPremium ====================== ");
        } catch (Exception e) {
            return new Result(e.getMessage(), -2);
        }
        return new Result(info, 0);
    }
    /**
     * Receipt rows for the current policy, each a String[] that the print labels give as 0
     * payPeriod, 1 payDate and 4 premium.
     */
    Vector vResult = new Vector();
    /**
     * Output rows of 21 columns. startsearch never resets this field, so repeated calls keep
     * adding to it.
     */
    Vector vec = new Vector();
    /**
     * Number of the last policy written as a row. It persists across calls, so a policy that
     * matches it is not written again.
     */
    String policy = "";
    /**
     * Running row number kept as a numeric string. It continues across calls rather than starting
     * again at 1.
     */
    String count = "0" ;
    boolean firstPeriodFlag = false;
    String premiumYear = "000000000";
    TempFile temp,sort;
    /**
     * yymm selects the application rows, and yyyymm is the report month: its month part filters by
     * date and its full value marks first-period policies. When year is "0", payments are counted
     * in the report year, and any other value counts them in the following year.
     */
    public void startsearch(String yymm, String yyyymm,String planCode,String channelCode,String year) throws Exception{
        System.out.println("yyyymm = "+yyyymm+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);
        String yPeriod = "";
        String ckPlan="",ckPol="";
    	String[] month = new String[12];
		String[] sum = new String[13];
		clearStringArray(month,"0");
		clearStringArray(sum,"0");
		// Example: for yyyymm 202305, year "0" gives yPeriod 2023, and any other year value gives
		// M.addnum("2023","1"), which is 2024.
		if(year.compareTo("0")== 0 ){
			yPeriod = yyyymm.substring(0,4);
		}else{
			yPeriod = M.addnum(yyyymm.substring(0,4),"1");
		}
		System.out.println("payPeriod = "+yPeriod);
		String policyNo = "";
        XTempList xdata = selApp.selectAllByPolicyNo(yymm);
        for(boolean st = xdata.first();st;st=xdata.next()){
        	Record mast = null;
        	ckPlan = xdata.get("planCode").trim();
        	ckPol = xdata.get("policyNo");
        	String effdate = xdata.get("effectiveDate");
        	Record dmmast = unw.getDmmasterRecordByPolicyNo(user,xdata.get("policyNo"));
        	if(dmmast != null){
	        		// For these plans the report uses the approval date from the DM master record
	        		// instead of the application's effective date.
	        		if(PlanType.isDMINDPlan(xdata.get("planCode"))){
	        			effdate = dmmast.get("approveDate");
	        		}
	        	
	        	// Compares only the month characters of the effective date (positions 4-5) with
	        	// the report month. The year is checked later through firstPeriodFlag.
	        	if(effdate.substring(4,6).equals(yyyymm.substring(4))){
	        		// The ordinary master record is preferred. The individual master is tried
	        		// next, and a policy found in neither is skipped.
	        		Record ordmast = polData.getOrdmastRecordByPolicyNo(user,xdata.get("policyNo"));
		    		if(ordmast!=null){
		    			mast = ordmast.copy();
		    		}else{
		    			Record indmast = polData.getIndmastRecordByPolicyNo(user,xdata.get("policyNo"));
		        		if(indmast!=null){
		        			mast = indmast.copy();
		        		}else{
		        			continue;
		        		}
		    		}
	    		
	    		
	    		dmmast = unw.getDmmasterRecordByPolicyNo(user,xdata.get("policyNo"));
		    	// temp is keyed on policyNo, so any policy already held there is left out of the
		    	// report.
		    	if(dmmast !=null && !temp.equal(xdata.get("policyNo"))){
		    	System.out.println(" -----------------------------------------> policyNo 3 = "+xdata.get("policyNo"));
		    	// Adds the life and rider premiums and fixes the result to nine characters, which
		    	// gives the per-installment first-year premium.
		    	String fyPM = M.setlen(M.addnum(xdata.get("lifePremium"),xdata.get("riderPremium")),9);
				String totalFYPM = M.multiply(fyPM,xdata.get("mode"),0); 
				
				// annual first-year premium; monthly DN plans get a 5% discount
				if(xdata.get("mode").charAt(0) != '0'  && M.cmps(xdata.get("planCode").trim(),"DB") !=0 && M.cmps(xdata.get("planCode").trim(),"DC") !=0){
					// Example: a DN policy with mode "1" and fyPM 500 gives 500 × 12 = 6000, then
					// 6000 × 0.95 = 5700. Any other plan, or a different mode, is multiplied by
					// the mode value itself.
					if(xdata.get("mode").charAt(0) == '1' && M.cmps(xdata.get("planCode").trim(),"DN") ==0 ){
						totalFYPM = M.multiply(fyPM,"12",0);
						totalFYPM = M.multiply(totalFYPM,"0.95",0);
					}else{
						totalFYPM = M.multiply(fyPM,xdata.get("mode"),0);
					}
				}else{
					// This branch covers a mode that starts with '0' and the DB and DC plans,
					// which always count twelve installments.
					totalFYPM = M.multiply(fyPM,"12",0);
				}
				totalFYPM = M.setlen(totalFYPM,9);
				// Only a policy whose date matches the full yyyymm, year included, is processed
				// further. A match on the month alone, such as 202205 against 202305, is passed
				// over.
				if(!effdate.substring(0,6).equals(yyyymm)){
					firstPeriodFlag = false;
					System.out.println("POLICY >>>>>>>> "+mast.get("policyNo"));
				}else{
					firstPeriodFlag = true;
				}
				System.out.println(" -----------------------------------------> policyNo  6*= "+xdata.get("policyNo"));
				if(xdata.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channelCode)){
					
					if(firstPeriodFlag){ 
			    	
			    	
			        	try{
			        		policyNo = xdata.get("policyNo");
			        		// A policy number whose second character is '2' is searched as type
			        		// "I" and any other as type "O", in both cases with the "999"
			        		// argument.
			        		if(	xdata.get("policyNo").charAt(1) == '2'){
			        			vResult = SearchReceipt.searchReceipt("I",xdata.get("policyNo"),"999");
			        		}else{
			        			vResult = SearchReceipt.searchReceipt("O",xdata.get("policyNo"),"999");
			        		}
			        		System.out.println(" ======================================================= ");
			        		System.out.println(" ++++ policyNo = "+policyNo+ " result "+vResult.size());
			        		for(int i=0;i<vResult.size();i++){
			        			System.out.println(" i = "+i);
			        			String[] dat = (String[])vResult.elementAt(i);
			        			// For status "#" the receipt's pay-month bucket is set to zero
			        			// rather than added to.
			        			if(mast.get("policyStatus1").equals("#")){
			        				month[M.ctoi(dat[1].substring(4,6))-1] = "0";
			        			}else{
				        			System.out.println(" !!!!!!!! mast policyNo = "+mast.get("policyNo")+" effective DATE = "+mast.get("effectiveDate")+mast.get("planCode"));
					        		System.out.println(" !!!!!!!! payPeriod = "+dat[0]);
				        			System.out.println(" !!!!!!!! payDate = "+dat[1]);
				        			System.out.println(" !!!!!!!! rpNo = "+dat[1]);
				        			System.out.println(" !!!!!!!! premium = "+dat[4]);
									// For PA plans reported against the following year, matching
									// receipts are only staged in sort, keyed by payDate, and are
									// added to the months after this loop.
									if(this.ckPlanPA(ckPlan) && year.compareTo("1") ==0){
										if(dat[1].substring(0,4).equals(yPeriod) && dat[0].substring(0,2).equals("01")){
											System.out.println("condition 1" + dat[1].substring(0,4).equals(yPeriod)+dat[0].substring(0,2).equals("01"));
											sort.newRecord();
											sort.set("payDate",dat[1]);
											sort.set("payPeriod",dat[0]);
											sort.set("premium",dat[4]);
											sort.add();
										}
									}else if(mast.get("policyNo").charAt(1) == '2'){
										// The window ends one year after the effective date. A
										// receipt counts when its payPeriod year equals yPeriod
										// and its payPeriod is earlier than that anniversary's
										// yyyymm.
										String fyInd  = DateInfo.nextYear(mast.get("effectiveDate"),1);
										if(dat[0].substring(0,4).equals(yPeriod) && dat[0].compareTo(fyInd.substring(0,6)) <0){
											System.out.println(" condition ind:" + dat[1].substring(0,4).equals(yPeriod));
											month[M.ctoi(dat[1].substring(4,6))-1] = M.addnum(month[M.ctoi(dat[1].substring(4,6))-1],dat[4]);
											System.out.println("policy = "+policyNo+" payperiod = "+dat[0]+"  premium = "+dat[4]);
										}
									}else if(dat[1].substring(0,4).equals(yPeriod) && dat[0].substring(0,2).equals("01")){
										System.out.println(" condition 2" + dat[1].substring(0,4).equals(yPeriod)+"-"+dat[0].substring(0,2).equals("01"));
										month[M.ctoi(dat[1].substring(4,6))-1] = M.addnum(month[M.ctoi(dat[1].substring(4,6))-1],dat[4]);
										System.out.println("policy = "+policyNo+" payperiod = "+dat[0]+"  premium = "+dat[4]);
									}
			        			}
			        			System.out.println(" ======================================================= ");
			        		}
			        		// Walks the staged receipts in key order and adds each to its
			        		// pay-month bucket, stopping at the first one whose payPeriod is
			        		// "0101". That receipt and all later ones are left out.
			        		if(this.ckPlanPA(ckPlan) && year.compareTo("1") ==0){
			        			for(boolean ss = sort.first(); ss;ss = sort.next()){
			        				if(sort.get("payPeriod").equals("0101")){
				        				break;
				        			}
			        				month[M.ctoi(sort.get("payDate").substring(4, 6))-1] = M.addnum(month[M.ctoi(sort.get("payDate").substring(4, 6))-1], sort.get("premium"));
			        			}
			        		}
			        		// For type "I" policies whose mode starts with '1', the bucket of the
			        		// effective month is cut to 95 percent. Example: 1000 becomes 950.
			        		if(	xdata.get("policyNo").charAt(1) == '2' && xdata.get("mode").charAt(0) == '1'){
			        			int mm = M.ctoi(xdata.get("effectiveDate").substring(4,6));
			        			mm-=1;
			        			month[mm] = M.multiply(month[mm],"0.95",0); 
			        		}
			        		System.out.println("NNNNNNNNNNNNNn");
			        		// The staged receipts are cleared so that they do not carry over to
			        		// the next policy. The exception handler below clears them too.
			        		sort.removeAllData();
			        		System.out.println("---------------------------------> policyNo = "+policy+" data-policyNo = "+xdata.get("policyNo"));
							// A row is written only when the policy differs from the last one
							// written. month is cleared after every policy, so a repeat policy's
							// amounts are dropped rather than carried to the next policy.
							if(!policy.equals(xdata.get("policyNo"))){
								String firstName = "";
								String lastName = "";
								Record name = polData.getNameRecordByNameID(user,mast.get("nameID"));
								if(name != null){
									firstName =name.get("firstName").trim();
									lastName = name.get("lastName").trim();
								}
				        		// Columns: 0 running number, 1 report date, 2 policy, 3-4 names, 5
				        		// mode, 6 annual first-year premium, 7-18 January to December, 19
				        		// row total, 20 status. Each month is also added into sum[0..11].
				        		String[] ar = new String[21];
								ar[0] = M.addnum(count,"1");count = ar[0];
								ar[1] = effdate;
								ar[2] = xdata.get("policyNo");
								ar[3] = firstName;
								ar[4] = lastName;
								ar[5] = xdata.get("mode");
								ar[6] = totalFYPM;
								ar[7] = month[0];sum[0] = M.addnum(month[0],sum[0]);
								ar[8] = month[1];sum[1] = M.addnum(month[1],sum[1]);
								ar[9] = month[2];sum[2] = M.addnum(month[2],sum[2]);
								ar[10] = month[3];sum[3] = M.addnum(month[3],sum[3]);
								ar[11] = month[4];sum[4] = M.addnum(month[4],sum[4]);
								ar[12] = month[5];sum[5] = M.addnum(month[5],sum[5]);
								ar[13] = month[6];sum[6] = M.addnum(month[6],sum[6]);
								ar[14] = month[7];sum[7] = M.addnum(month[7],sum[7]);
								ar[15] = month[8];sum[8] = M.addnum(month[8],sum[8]);
								ar[16] = month[9];sum[9] = M.addnum(month[9],sum[9]);
								ar[17] = month[10];sum[10] = M.addnum(month[10],sum[10]);
								ar[18] = month[11];sum[11] = M.addnum(month[11],sum[11]);
								// The row total adds the twelve buckets as converted by M.ctoi and
								// also feeds the grand total in sum[12].
								ar[19] = M.itoc(M.ctoi(month[0]) + M.ctoi(month[1]) + M.ctoi(month[2]) + M.ctoi(month[3]) + M.ctoi(month[4]) 
														+ M.ctoi(month[5]) + M.ctoi(month[6]) + M.ctoi(month[7]) + M.ctoi(month[8]) + M.ctoi(month[9]) 
														+ M.ctoi(month[10]) + M.ctoi(month[11]));
								sum[12] = M.addnum(ar[19],sum[12]);
								// Status "I" leaves the column blank. Any other status is shown
								// with two leading spaces.
								if(!mast.get("policyStatus1").equals("I")){
									ar[20] = ("  "+mast.get("policyStatus1"));
								}else{
									ar[20] = "";
								}
								MUMU(ar);
								policy = xdata.get("policyNo");
								clearStringArray(month,"0");
							}else{
								clearStringArray(month,"0");
							}
			        	}catch(Exception e){System.out.println(e.getMessage());clearStringArray(month,"0");sort.removeAllData();}
					 }
				}
	        }else{
	        	System.out.println("NO DATA    "+xdata.get("policyNo") + "    ");
	        }
	        }else{
	        	System.out.println("DATE ERROR    "+xdata.get("policyNo") + "    ");
	        }
        }
        }
        // info is not cleared here, so a caller that runs startsearch again must empty it first to
        // keep element 1 as the current totals.
        info.addElement(vec);
		info.addElement(sum);
		System.out.println("------------------------------------------------------------------------------------");
    }
    public void displayArray(String []arr)throws Exception{
    	for(int i=0;i<arr.length;i++){
    		System.out.println("a ["+i+"] = "+arr[i]);
    	}
    }
    /**
     * Layout of temp: one 8-character policyNo field, which is also its key.
     */
    String[] field = {"policyNo"};
    String[] key = {"policyNo"};
    int[] len = {8};
    /**
     * Layout of sort: payDate 8, payPeriod 4 and premium 9 characters, keyed on payDate.
     */
    String[] field1 = {"payDate","payPeriod","premium"};
    String[] key1 = {"payDate"};
    int[] len1 = {8,4,9};
    	public  void loadTemp()throws Exception{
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
     * param[0] is a four-digit year. Returns twelve 13-entry total arrays, one for each month from
     * 01 to 12.
     */
    public Vector getPremiumByPlanTypeAllMonth(String[] param)throws Exception{
    	job = 1;
    	//param[0] = yyyy,param[1] = planCode,param[2] = channelCode,param[3] = year
    	System.out.println(" --- > Parameter Input ----- getPremiumByPlanTypeAllMonth === > ");
    	displayArray(param);
		System.out.println("Begin getPremiumByPlanTypeAllMonth === > ");
    	
    	Vector vecMonth = new Vector();
    	String yyyymm = param[0];
    	String yymm = yyyymm.substring(2);
    	clearStringArray(arrSum, "0");
		for(int i=1;i<13;i++){
			System.out.println("yyyy + concatinate = "+ param[0] +M.itoc(i,2));
			yyyymm = param[0]+M.itoc(i,2);
			// Only months up to the current system month move yymm forward, so later months reuse
			// the last past month's selection while still passing their own yyyymm. If even month
			// 01 is later, yymm keeps its two-character initial value.
			if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1){
				yymm = yyyymm.substring(2);
			}
			System.out.println(" ------ AFter --- ");
			// The temp files are created once, before the first month, and are reused for the
			// other eleven.
			if(i==1){
				loadTemp();
			}
			System.out.println(" ------ AFter loadTemp ()-- ");
			startsearch(yymm,param[0]+M.itoc(i,2),param[1],param[2],param[3]);
			System.out.println("-------------------------------loop >stup1"+i);
			String[] sumMonth = new String[13];
			System.out.println("--------------------------------loop >stup2"+i);
			// Only the totals are kept here. The rows stay in vec, which grows with every month.
			sumMonth = (String[])info.elementAt(1);
			System.out.println("--------------------------------loop >stup3"+i);
					vecMonth.addElement(sumMonth);
					System.out.println("--------------------------------loop >stup4"+i);
			// Cleared so that the next startsearch puts its totals at index 1 again.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5"+i);
			System.out.println("---------------> loop for in getPremium "+i);
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+vecMonth.size());
		return vecMonth;
    }
    /**
     * Adds each entry of month into arrSum at the same index, so month may have at most twelve
     * entries.
     */
    private void addToJob(String[] month)throws Exception{
    	System.out.println(" addToJob ");
    	
    	for(int i=0;i<month.length;i++){
    		System.out.println(" ----- null");
    		arrSum[i] = M.addnum(arrSum[i] , month[i]);
    		System.out.println("arrSum ["+i+"] = "+arrSum[i]);
    	}
    }
    
    String[] arrSumPlan = new String[12];
    
    /**
     * Runs the same twelve-month loop for every tax plan and then every PA plan in DMUtility,
     * summing each plan's monthly totals into one 13-entry array. Returns [tax plan arrays, PA
     * plan arrays], each in the order of its plan list.
     */
    public Vector getPremiumByEffectiveDateAllPlanType(String[] param)throws Exception{
    	new DMUtility();
    	Vector data = new Vector();
    	//param[0] = yyyy,param[2] = channelCode,param[3] = year
    	System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
    	displayArray(param);
		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
    	
    	Vector vecTAX = new Vector();
    	clearStringArray(arrSumPlan,"0");
    	String[] planCodeTAX = DMUtility.taxPlan;
    	String[] planCodePA = DMUtility.paPlan;
		boolean flag = true;
		String yyyymm = param[0];
		String yymm = yyyymm.substring(2);
		for(int col =0;col<planCodeTAX.length;col++ ){
			String[] sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan,"0");
			for(int i=1;i<13;i++){
				System.out.println("yyyy + concatinate = "+ param[0] +M.itoc(i,2));
				yyyymm = param[0]+M.itoc(i,2);
				if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1){
					yymm = yyyymm.substring(2);
				}
				// flag makes loadTemp run only once, and the PA loop below relies on the files
				// created here.
				if(i==1 && flag){
					loadTemp();
					flag = false;
				}
				startsearch(yymm,param[0]+M.itoc(i,2),planCodeTAX[col].trim(),param[2],param[3]);
				String[] sumPlan = new String[13];
				sumPlan = (String[])info.elementAt(1);
				System.out.println("-----------ARAIVA----> loop 1 "+i);
				// Builds up the plan's year total. Example: entries of "100" and "250" from two
				// months give "350".
				sumTotalPlan = addArray(sumTotalPlan,sumPlan);
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println("---------------> loop for in getPremium "+i);
			}
			vecTAX.addElement(sumTotalPlan);
		}
		data.addElement(vecTAX);
		System.out.println("================================= SEARCH TAX PLAN ===============================");
		
		Vector vecPA = new Vector();
		for(int col =0;col<planCodePA.length;col++ ){
			String[] sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan,"0");
			for(int i=1;i<13;i++){
				System.out.println("yyyy + concatinate = "+ param[0] +M.itoc(i,2));
				yyyymm = param[0]+M.itoc(i,2);
				if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1){
					yymm = yyyymm.substring(2);
				}
				startsearch(yymm,param[0]+M.itoc(i,2),planCodePA[col].trim(),param[2],param[3]);
				String[] sumPlan = new String[13];
				sumPlan = (String[])info.elementAt(1);
				System.out.println("---------------> loop 1 month = "+i);
				sumTotalPlan = addArray(sumTotalPlan,sumPlan);
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println("---------------> loop for in getPremium "+i);
			}
			vecPA.addElement(sumTotalPlan);
		}
		data.addElement(vecPA);
		System.out.println("================================= SEARCH PA PLAN ===============================");
		return data;
    }
    /**
     * Adds the two arrays element by element with M.addnum. The result has the length of sArray,
     * and dArray must be at least that long.
     */
    private String[] addArray(String[] sArray,String[] dArray)throws Exception{
    	String[] result = new String[sArray.length];
    	for(int i=0;i<sArray.length;i++){
    		result[i] = M.addnum(sArray[i],dArray[i]);
    	}
    	System.out.println("result = "+result.length);
    	return result;
    }
    /**
     * Adds month into arrSumPlan by index, so month must not have more than twelve entries.
     */
    private void addToArrayPlan(String[] month)throws Exception{
    	System.out.println(" addToArrayPlan ");
    	
    	for(int i=0;i<month.length;i++){
    		arrSumPlan[i] = M.addnum(arrSumPlan[i] , month[i]);
    		System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
    	}
    }
    
	/**
	 * The DMUtility PA codes are trimmed before comparison but plan is not, so callers pass a
	 * trimmed code. An exact match returns true.
	 */
	public boolean ckPlanPA(String plan){
		boolean is = false;
		String planCode = "";
		String[] arPA = DMUtility.paPlan;
		for(int i=0;i<arPA.length;i++){
			planCode = arPA[i].trim();
			if(planCode.compareTo(plan) == 0){
				is=true;
				break;
			}
		}
		return is;
	}
    
    /**
     * Overwrites every element in place, so callers reuse the same arrays as zeroed buckets.
     */
    public void clearStringArray(String[] s,String value){
		int first = s.length;
		for(int i=0;i<first;i++){
			s[i] = value;
		}
	}
    /**
     * Appends one finished report row to vec.
     */
    public void  MUMU(String[] ar){
    	vec.addElement(ar);

    }

}
