/*
 * Builds month-by-month premium totals for direct-marketing policies from receipt data.
 * startsearch walks one month's application file and keeps policies whose effective or approval
 * month matches, that exist in both masters, are absent from the temp exclusion list, match plan
 * and channel and are in their first period. For each kept policy it buckets the receipt premiums
 * by pay month. Each kept policy becomes a row in the shared vec field and adds into a 13-slot sum
 * array, and info then holds [rows, sums]. The report methods call startsearch once per month and
 * read info slot 1, emptying info between calls. openfile and loadTemp supply the record handles
 * and temp files that startsearch needs.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Every search shares instance state: record handles, temp files, the row vector and the row
 * counter. Calls must therefore not overlap, and rows accumulate across searches.
 */
public class SearchNewXX{


	/**
	 * Holds the result of the latest startsearch: element 0 is the row vector and element 1 is the
	 * 13-slot sum array. Callers must empty it first because they read element 1.
	 */
	Vector info = new Vector();
  ReceiptManagerClient sreceipt = new ReceiptManagerClient();

	/**
	 * data is the month's application file, and ordmast and dmmast are looked up by policy number;
	 * pdhist is opened in loadTemp.
	 */
	Mrecord data,ordmast,pdhist,dmmast;
	/**
	 * Receipts paid after this date are left out, and a '#' status dated before it zeroes the
	 * month; it is set only in the constructor.
	 */
	String finishDate;

	/**
	 * Constructing an instance runs a fixed three-month pass over seven plan codes for channel 905
	 * and prints the running grand total.
	 */
	SearchNewXX(){
		try{
		job = 0;
			System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
			String yyyymm = "255107";
			System.out.println("yyyymm = "+yyyymm.substring(2));

			System.out.println("can Load success");

			finishDate = "25511101";
			String[] planCode = {"DA","DB","DC","DD","DE","DF","DH"};

			int count = 0;



			String sum = "000000000";
			// count runs 0, 1, 2, covering three consecutive months from yyyymm; M.itoc(count)
			// goes in as mode, which startsearch does not read.
			while(count < 3){
				for(int ii = 0; ii < planCode.length; ii++){


					// A fresh info for each call makes elementAt(1) this call's sum array.
					info = new Vector();
					startsearch(yyyymm,planCode[ii],"905","0",M.itoc(count));

					String[] tmp = (String[])info.elementAt(1);
					System.out.println(" -- sum planCode - "+planCode[ii]);
	        for(int m1 = 0; m1 < tmp.length;m1++){
						System.out.println(" sum ["+m1+" ] = "+tmp[m1]);


						// Slot 12 is the grand total of the twelve month slots, so only it feeds
						// the running sum.
						if(m1 == 12){
							System.out.println("=====+++ m = "+m1);
							sum = M.addnum(sum,tmp[m1]);
						}

					}
					System.out.println(" premium = "+sum);
				}
				yyyymm = M.inc(yyyymm);
				count++;
				System.out.println(" ----------- > count = "+count);
				System.out.println(" ----------- > smonth = "+yyyymm);
			}


			System.out.println(" ----------- > Sum Premium = "+sum);

      System.out.println(" =============== End SearchNewPremium ================================ ");
		}catch(Exception e){}
	}

	/**
	 * Opens the month's application file, named from yyyymm without its first two characters, plus
	 * the two masters. This happens only when yyyymm sorts at or before the current year-month;
	 * for a later month nothing is reopened and the previous handles stay in use.
	 */
	public void openfile(String yyyymm)throws Exception{
		System.out.println("In openfile = "+yyyymm+"   "+DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));

		if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1){
			data = CFile.opens("dmapplication"+yyyymm.substring(2)+"@unwmarkettrans");
			ordmast = CFile.opens("ordmast@thailife");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
		}else return;

	}


  /**
   * vec collects every row written by MUMU and is not reset in this class, so earlier searches'
   * rows stay in it. policy is the last policyNo written and count is the last row number; both
   * are kept across calls.
   */
  Vector receiptResults = new Vector();
  Vector vec = new Vector();
  String policy = "";
  String count = "0";

	/**
	 * Set for each policy: true when its starting year-month equals the searched month.
	 */
	boolean firstPeriodFlag = false;
	/**
	 * loadTemp rebuilds both: temp lists policies to skip, and sort stages a PA policy's receipts
	 * keyed by payDate.
	 */
	TempFile temp,sort;
  /**
   * year '0' counts receipts whose pay year equals the year of yyyymm, and any other value counts
   * the following year. mode is not read.
   */
  public void startsearch(String yyyymm,String planCode,String channelCode,String year,String mode)throws Exception{  //year = 0,1

    System.out.println("yyyymm = "+yyyymm+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);
    openfile(yyyymm);
		loadTemp();
    String paymentMode = "",effectiveDate = "",policyStatus = "";
		String[] premium = new String[12];
		String[] sum = new String[13];

		// premium holds the twelve pay-month buckets for the current policy; sum holds the twelve
		// month totals plus the grand total in slot 12.
		clearStringArray(premium,"0");
		clearStringArray(sum,"0");

		String ayPeriod = "";
		// Example: yyyymm '200307' with year '0' gives ayPeriod '2003'.
		if(year.compareTo("0") == 0){
			ayPeriod = yyyymm.substring(0,4);
		}else ayPeriod = M.addnum(yyyymm.substring(0,4),"1");
		System.out.println("ayPeriod = "+ayPeriod);

		String payPeriod = "";
		for(boolean p = data.first();p;p = data.next()){
			String plancode = data.get("planCode").trim(); //get code need some "tax" or "pa"
			String policyNo = data.get("policyNo");
			effectiveDate = data.get("effectiveDate");

			// approveDate from the marketing master replaces the application's effectiveDate when
			// the policy is found there.
			if(dmmast.equal(data.get("policyNo"))){
				effectiveDate =	dmmast.get("approveDate");

			}

			System.out.println(" -----------------------------------------> policyNo 1 = "+data.get("policyNo"));

				// Only the month digits are compared here, so a policy starting in July of any
				// year passes a July search; the full year-month is checked for firstPeriodFlag.
				if(effectiveDate.substring(4,6).equals(yyyymm.substring(4))){

					dmmast.start(0);

					// The policy must be in both masters and must not be in temp, the file lines
					// that have no history record.
					if(ordmast.equal(data.get("policyNo"))&&dmmast.equal(data.get("policyNo"))&&!temp.equal(data.get("policyNo"))){

					// With a history record, its effective year-month decides the first period;
					// otherwise the effectiveDate chosen above decides it.
					if(pdhist.equal(ordmast.get("policyNo"))){
						if(pdhist.get("effectiveDate").substring(0,6).equals(yyyymm)){
							firstPeriodFlag = true;
						}else firstPeriodFlag = false;
					}else{
							if(!effectiveDate.substring(0,6).equals(yyyymm)){
                  firstPeriodFlag = false;
  								System.out.println("POLICY >>>>>>>> "+ordmast.get("policyNo"));
							}else{
								firstPeriodFlag = true;
							}

					}

						if(data.get("planCode").trim().equals(planCode)){
							if(dmmast.get("channelCode").equals(channelCode)){
								if(firstPeriodFlag){

									try{
                 		String dd = data.get("policyNo");

										// Each result is a String[] in which, as used below, index
										// 0 is the pay period, 1 the pay date and 4 the premium.
										receiptResults = sreceipt.searchReceipt("O",data.get("policyNo"),effectiveDate,"100");


                    for(int i = 0; i < receiptResults.size();i++){
													System.out.println(" i = "+i);
										String[] str = (String[])receiptResults.elementAt(i);

                           // Status '#' dated before finishDate zeroes the receipt's pay-month
                           // bucket instead of adding to it.
                           if(ordmast.get("policyStatus").equals("#") && (ordmast.get("policyStatusDate").compareTo(finishDate) < 0)){
                               // Example: pay date '20030315' gives month '03', which becomes
                               // bucket index 2.
                               premium[M.ctoi(str[1].substring(4,6)) - 1] = "0";

					               }else{

					    		           // PA plans in following-year mode stage their receipts
					    		           // in sort, to be replayed in key order below.
					    		           if(ckPlanPA(plancode)&&year.compareTo("1") == 0){
										    	if(str[1].substring(0,4).equals(ayPeriod)&&str[0].substring(0,2).equals("01")){
													sort.newRecord();
													sort.set("payDate",str[1]);
													sort.set("payPeriod",str[0]);

													sort.set("premium",str[4]);

													sort.add();

									    	}
						    	    	}else{
			                     // Other cases add the premium only when it was paid in ayPeriod,
			                     // its period starts with '01' and it was paid on or before
			                     // finishDate.
			                     if(str[1].substring(0,4).equals(ayPeriod)&& str[0].substring(0,2).equals("01") && str[1].compareTo(finishDate) <= 0){
													  premium[M.ctoi(str[1].substring(4,6)) - 1] = M.addnum(premium[M.ctoi(str[1].substring(4,6)) - 1],str[4]);
			                     }
					          }
			              }
									}



										if(ckPlanPA(plancode)&&year.compareTo("1") == 0){ //เรียงใหม่เพือหา 12 period

							// Walks the staged receipts and stops at the first one whose period is
							// '0101', so only receipts before it are bucketed.
							for(boolean z = sort.first();z;z = sort.next()){
								if(sort.get("payPeriod").equals("0101")){							//stop at payPeriod 0101
									break;
								}
									premium[M.ctoi(sort.get("payDate").substring(4,6)) - 1] = M.addnum(premium[M.ctoi(sort.get("payDate").substring(4,6)) - 1], sort.get("premium"));
							}
						}

								// Cleared for each policy, so staged receipts never carry into the
								// next one.
								sort.removeAllData();

                                // A policyNo equal to the one just written produces no row. The
                                // month buckets are cleared after every record.
                                if(!policy.equals(data.get("policyNo"))){
                                		// Row layout: 0 running number, 1 effective date, 2
                                		// policy, 3-4 names, 5-16 the twelve buckets, 17 their
                                		// total, 18 status.
                                		String[] add = new String[17+2];
										// count is a string counter kept across calls, so
										// numbering continues from the previous search.
										add[0] = M.addnum(count,"1");
										count = add[0];
										add[1] = effectiveDate;
										add[2] = data.get("policyNo");
										add[3] = data.get("firstName");
										add[4] = data.get("lastName");
										add[5] = premium[0];
										sum[0] = M.addnum(premium[0],sum[0]);
										add[6] = premium[1];
										sum[1] = M.addnum(premium[1],sum[1]);
										add[7] = premium[2];
										sum[2] = M.addnum(premium[2],sum[2]);
										add[8] = premium[3];
										sum[3] = M.addnum(premium[3],sum[3]);
										add[9] = premium[4];
										sum[4] = M.addnum(premium[4],sum[4]);
										add[10] = premium[5];
										sum[5] = M.addnum(premium[5],sum[5]);
										add[11] = premium[6];
										sum[6] = M.addnum(premium[6],sum[6]);
										add[12] = premium[7];
										sum[7] = M.addnum(premium[7],sum[7]);
										add[13] = premium[8];
										sum[8] = M.addnum(premium[8],sum[8]);
										add[14] = premium[9];
										sum[9] = M.addnum(premium[9],sum[9]);
										add[15] = premium[10];
										sum[10] = M.addnum(premium[10],sum[10]);
										add[16] = premium[11];
										sum[11] = M.addnum(premium[11],sum[11]);
										// The row total adds the twelve buckets as integers via
										// M.ctoi, while the sum slots use M.addnum.
										add[17] = M.itoc(M.ctoi(premium[0])+M.ctoi(premium[1])+M.ctoi(premium[2])+M.ctoi(premium[3])+M.ctoi(premium[4])+M.ctoi(premium[5])+
																			M.ctoi(premium[6])+M.ctoi(premium[7])+M.ctoi(premium[8])+M.ctoi(premium[9])+M.ctoi(premium[10])+M.ctoi(premium[11]));
										sum[12] = M.addnum(add[17],sum[12]);
									//add policy status
										if(!ordmast.get("policyStatus").equals("I")){
											add[18] = "  "+ordmast.get("policyStatus");
										}else {
											add[18] = "";
										}
										MUMU(add);
										policy = data.get("policyNo");
									}
									clearStringArray(premium,"0");  //clear  เดือน -> เดือน
              }catch(Exception e){System.out.println(e.getMessage());}

  							}
          }
				}
			}
			}

		}
		// Callers read slot 1; slot 0 holds the rows, including those from earlier searches.
		info.addElement(vec);
		info.addElement(sum);

  }
	public void displayArray(String[] a)throws Exception{
		for(int i = 0;i < a.length;i++){
			System.out.println("a ["+i+"] = "+a[i]);
		}
	}
	/**
	 * Layout of temp: one eight-character policyNo field, which is also its key.
	 */
	String[] field = {"policyNo"};			//check PA plan
	String[] key = {"policyNo"};
	int[] len = {8};

	String[] field1 = {"payDate","payPeriod","premium"};			//sort date and check month -> month , period
	String[] key1 = {"payDate"};
	/**
	 * Widths for payDate, payPeriod and premium, in that order.
	 */
	int[] len1 = {8,4,9};

	/**
	 * Rebuilds temp and sort, then reads PA.txt line by line; a line not found in padirecthist
	 * adds its first eight characters to temp. pdhist is reopened for every line and opened once
	 * more when the file has no lines, so startsearch always gets a handle.
	 */
	public void loadTemp()throws Exception{
		System.out.println(" lodTemp() ");
    temp = new TempFile(field,len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);

		sort = new TempFile(field1,len1);
		sort.setNoOfKey(1);
		sort.setKey(0,key1);


		RandomAccessFile r = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
		String dd1 = "";
		System.out.println("LoadTemp before while ");
		int j = 0;
		while((dd1 = r.readLine()) != null){
			pdhist = CFile.opens("padirecthist@thailife");
				if(pdhist.equal(dd1)){
						//	policy already in history, skip it
				}else{
					temp.newRecord();
					// substring(0,8) requires every line to be at least eight characters long.
					temp.set("policyNo",dd1.substring(0,8));
					temp.add();
				}

		}
		r.close();
		if (pdhist == null) {
			pdhist = CFile.opens("padirecthist@thailife");
		}
	}

	int job = 0;
	String[] arrSum = new String[12];

	/**
	 * param holds a year, plan code, channel code and year flag. For each month it calls
	 * startsearch with the year followed by M.itoc(i,2), and it returns the twelve 13-slot sum
	 * arrays in month order.
	 */
	public Vector getPremiumByPlanTypeAllMonth(String[] param)throws Exception{

		this.job = 1;
		displayArray(param);

		Vector smallVec = new Vector();

		this.clearStringArray(arrSum,"0");

    String[] tmp;
		for(int i = 1; i < 13; i++){
			String yyyy_m = param[0];
			this.openfile(yyyy_m+M.itoc(i,2));
			if(i == 1)loadTemp();
			this.startsearch(yyyy_m+M.itoc(i,2),param[1],param[2],param[3],"0");


			String[] add = new String[13];

      System.out.println("--------------------------------loop >stup2"+i);
			tmp = (String[])info.elementAt(1);
			System.out.println("--------------------------------loop >stup3"+i);
			smallVec.addElement(tmp);
			System.out.println("--------------------------------loop >stup4"+i);
			// Emptied so the next month's sums land at index 1 again.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5"+i);
			System.out.println("---------------> loop for in getPremium "+i);

		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+smallVec.size());

		return smallVec;
	}
	/**
	 * Adds each element of add into arrSum with M.addnum; add may hold at most twelve elements,
	 * the size of arrSum.
	 */
	private void addToJob(String[] add)throws Exception{
		 System.out.println(" addToJob ");
		for(int l = 0; l < add.length;l++){
    	System.out.println(" ----- null");
      arrSum[l] = M.addnum(arrSum[l],add[l]);
      System.out.println("arrSum ["+(l)+"] = "+arrSum[l]);
		}
	}
	String[] arrSumPlan = new String[12];

	/**
	 * Sums the twelve months of 13-slot totals into one array per tax plan and then per PA plan
	 * from DMUtility. Returns a vector whose element 0 lists the tax-plan arrays and element 1 the
	 * PA-plan arrays, each in plan order.
	 */
	public Vector getPremiumByEffectiveDateAllPlanType(String[] param)throws Exception{
		DMUtility utility = new DMUtility();

		// This local vec hides the field that MUMU fills.
		Vector vec = new Vector();
		System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(param);

		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");

			Vector vecMonth = new Vector();

			this.clearStringArray(arrSumPlan,"0");


			String[] taxPlan = DMUtility.taxPlan;
			String[] paPlan = DMUtility.paPlan;

			int loop = 0;

			for(int i = 0; i < taxPlan.length;i++){
				String[] svrm = new String[13];
				this.clearStringArray(svrm,"0");
				for(int j = 1; j < 13;j++){
					System.out.println("yyyy + concatinate = "+param[0]+M.itoc(j,2));
					openfile(param[0]+M.itoc(j,2));
					// load the temp files only once
					if(i == 0&&j == 1&&loop == 0) {
						loadTemp();
						loop = 1;
					}
					startsearch(param[0]+M.itoc(j,2),taxPlan[i].trim(),param[2],param[3],"");
					String[] tmp = new String[13];
						tmp = (String[])info.elementAt(1);

						System.out.println("-----------ARAIVA----> loop 1 "+ j);
						// addArray returns a new array, so svrm is reassigned each month.
						svrm = addArray(svrm,tmp);
						System.out.println("---------------> loop 2");

					info.removeAllElements();
					System.out.println("---------------> loop for in getPremium "+j);

				}
				vecMonth.addElement(svrm);
			}
			vec.addElement(vecMonth);

			System.out.println("================================= SEARCH TAX PLAN ===============================");


			Vector vecPaMonth = new Vector();
			for(int i = 0; i < paPlan.length;i++){
				String[] pa_m = new String[13];
				this.clearStringArray(pa_m,"0");
				for(int j = 1; j < 13;j++){
					System.out.println("yyyy + concatinate = "+param[0]+M.itoc(j,2));
					openfile(param[0]+M.itoc(j,2));

					startsearch(param[0]+M.itoc(j,2),paPlan[i].trim(),param[2],param[3],"");
					String[] tmp = new String[13];
						tmp = (String[])info.elementAt(1);

						System.out.println("---------------> loop 1 month = "+j);
						pa_m = addArray(pa_m,tmp);
						System.out.println("---------------> loop 2");
						info.removeAllElements();
						System.out.println("---------------> loop for in getPremium "+j);
				}
				vecPaMonth.addElement(pa_m);
			}
			vec.addElement(vecPaMonth);
      System.out.println("================================= SEARCH PA PLAN ===============================");
		return vec;
	}
	/**
	 * b must be at least as long as a, because only a's length bounds the loop.
	 */
	private String[] addArray(String[] a,String[] b)throws Exception{  // add arrays of the same size

		String[] result = new String[a.length];

		for(int i = 0; i < a.length; i++){
			result[i] = M.addnum(a[i],b[i]);
		}

		System.out.println("result = "+result.length);


		return result;
	}

	/**
	 * Like addToJob but into arrSumPlan, so add may hold at most twelve elements.
	 */
	private void addToArrayPlan(String[] add)throws Exception{
		 System.out.println(" addToArrayPlan ");
		 for(int l = 0; l < add.length;l++){
				 arrSumPlan[l] = M.addnum(arrSumPlan[l],add[l]);
        System.out.println("arrSumPlan ["+(l)+"] = "+arrSumPlan[l]);
		 }
	}
	/**
	 * True only for DB, DC, DE and DF; these take the staged receipt path in startsearch when year
	 * is '1'.
	 */
	public boolean ckPlanPA(String plan){  //check PA plan code
		if(!plan.equals("DB")&&!plan.equals("DC")&&
		   !plan.equals("DE")&&!plan.equals("DF")) return false;
		return true;
	}
	public void clearStringArray(String[] a,String value){ //fill the whole array with value
		int i = a.length;
		for(int j = 0; j < i; j++){
			a[j] = value;
		}
	}
	/**
	 * Appends a finished row to the field vec, which startsearch later places at info index 0.
	 */
	public void MUMU(String[] add){
		vec.addElement(add);
	}

	/**
	 * Creating the object runs the constructor's test pass; nothing else happens.
	 */
	public static void main(String args[]){
		SearchNewXX m = new SearchNewXX();

	}
}
