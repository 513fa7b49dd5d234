/*
 * Totals premium receipts for newly effective direct-marketing policies of one channel, and
 * returns the channel code with that total. execute walks four successive months from the start
 * month, first for every tax plan code and then for every PA plan code. For each month and plan it
 * calls openfile, loadTemp and then startsearch, in that order, because startsearch reads the
 * records and temp files the first two set up. The premium field is shared state that every
 * startsearch call updates and execute never resets, so the result is one running total over all
 * months and plans.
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

public class SearchNewPremiumByIT implements Task {
	/**
	 * Collects the {channel, premium} pair returned as the Result; being a field, it keeps pairs
	 * from earlier calls on the same instance.
	 */
	Vector info = new Vector();
	Mrecord pdhist,data,ordmast,mkmaster;
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	/**
	 * fmonth is the last yyyymm whose receipts count, read by startsearch as the upper bound.
	 */
	String smonth= "",fmonth="";

	/**
	 * Expects start month, end month (yyyymm), channel code and year flag "0" or "1"; only the
	 * array type is checked, so a shorter array throws inside the try and yields a -1 Result with
	 * the exception message.
	 */
	public Result execute(Object o) {
        if(o instanceof String[]){
			try {
				System.out.println(" =========== SearchNewPremiumByIT ================== ");
				System.out.println("can Load success");
				DMUtility du = new DMUtility();
				String[] taxPlan = du.taxPlan;
				String[] paPlan = du.paPlan;
				String planCode = "";
			
				String[] parameter = (String[]) o;
				smonth = parameter[0];
				System.out.println(" smonth = "+smonth);
				fmonth = parameter[1];
				System.out.println(" fmonth = "+fmonth);
				String yyyymm = parameter[0];
				// Four passes: after each one, yyyymm is replaced by M.inc(yyyymm), whatever
				// fmonth holds.
				for(int i = 0; i < 4; i++){
					System.out.println("yyyymmm ********* = "+yyyymm);
					System.out.println("end  ********* = "+parameter[1]);
					for(int j = 0; j < taxPlan.length; j++){
						planCode = taxPlan[j];
						// Files are reopened and both temp files rebuilt for every plan, so each
						// startsearch starts from a fresh temp and sort.
						openfile(yyyymm);
						loadTemp();
						System.out.println(" parameter [2] = "+parameter[2]+" = "+parameter[2].length());
						startsearch(yyyymm, planCode, parameter[2], parameter[3]);
						System.out.println(" ####### premium = "+premium);
					}
					yyyymm = M.inc(yyyymm);
				}
			
				// The PA pass restarts at the same start month and keeps adding to the same
				// premium.
				String smonthPA = parameter[0];
				for(int i = 0; i < 4; i++){
					System.out.println("yyyymmm ********* = "+smonthPA);
					System.out.println("end  ********* = "+parameter[1]);
					for(int j = 0; j < paPlan.length; j++){
						planCode = paPlan[j];
						openfile(smonthPA);
						loadTemp();
						startsearch(smonthPA, planCode, parameter[2], parameter[3]);
						System.out.println(" ####### premium = "+premium);
					}
					smonthPA = M.inc(smonthPA);
				}
				String[] data = new String [2];
			
				data [0] = parameter[2];
				System.out.println(" data [0] = "+data [0]);
				data [1] = premium;
				System.out.println(" data [1] = "+data [1]);
				
				info.addElement(data);
				System.out.println(" =============== End SearchNewPremium ======================== ");
			} catch (Exception e)  {
				return new Result (e.getMessage(), -1);
			}
			return new Result (info, 0);
		} else {
			return new Result ( M.stou( "Parameter must be String Array size 4" ), -1 );
		}	
	}
	
	public void openfile(String smonth)
	throws Exception {
		System.out.println("In openfile = "+smonth+"   "+DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+smonth.compareTo(DateInfo.sysDate().substring(0,6)));
		// only months up to the current one have data files
		if(smonth.compareTo(DateInfo.sysDate().substring(0,6)) < 1){
			// For smonth 202403 this opens dmapplication2403@unwmarkettrans; a month after the
			// current one skips all three opens, leaving the fields as they were.
			data = CFile.opens("dmapplication"+smonth.substring(2)+"@unwmarkettrans");
			mkmaster = CFile.opens("dmmaster@unwmarketmaster");
			ordmast = CFile.opens("ordmast@thailife");
			System.out.println(" can Open fil finish @!!!!!");
		}
	}
	
	Vector vResult = new Vector();
	Vector vec = new Vector();
	
	String policy = "";
	String count = "0";
	boolean fst = false;
	String premium = "0";
	TempFile temp;
	TempFile sort;
	/**
	 * Counts a data record only when ordmast and mkmaster both hold its policy, temp does not,
	 * plan and channel match and fst is set; receipts dated from smonth through fmonth then feed
	 * premium.
	 */
	public void startsearch(String smonth, String planCode, String channelCode, String year)
	throws Exception {
		System.out.println("yyyymm = "+smonth+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);
		String paidBy = "";
		String status = "";
		String payByBank = "";
		
		String[] a = new String [12];
		String[] b = new String [13];
			clearStringArray(a,"0");
			clearStringArray(b,"0");
			
		String ayPeriod;
		if(year.compareTo("0") == 0){
			ayPeriod = smonth.substring(0,4);
		}else{
			ayPeriod = M.addnum(smonth.substring(0,4),"1");
		}
		
		System.out.println("ayPeriod = "+ayPeriod);
		
		String payPeriod;
			for(boolean r =data.first(); r == true; r =data.next()){// all master - data
				String ckPlan = data.get("planCode").trim();
				System.out.println(" ck Plan = "+ckPlan);
				System.out.println("  ========= > planCode  = "+planCode);
				String ckPol = data.get("policyNo");
				System.out.println(" ckPol = "+ckPol);
				System.out.println(" data.get(effectiveDate) = "+(data.get("effectiveDate").substring(4,6).equals(smonth.substring(4))));
				// Only the month digits are compared, so the same month of any year passes; the
				// full yyyymm is checked when fst is set.
				if(data.get("effectiveDate").substring(4,6).equals(smonth.substring(4))){// new at that month
					mkmaster.start(0);
					if(ordmast.equal(data.get("policyNo")) && mkmaster.equal(data.get("policyNo"))){
						// temp holds the PA.txt policies that padirecthist lacks, and those are
						// skipped.
						if(!temp.equal(data.get("policyNo"))){
							// fst is true when the effective month, taken from padirecthist if it
							// has the policy and from the application record otherwise, equals
							// smonth exactly.
							if(pdhist.equal(ordmast.get("policyNo"))){
								if(pdhist.get("effectiveDate").substring(0,6).equals(smonth)){
									fst = true;
								}else{
									fst = false;
								}
							}else{
									if(!data.get("effectiveDate").substring(0,6).equals(smonth)){
										fst = false;
										System.out.println("POLICY >>>>>>>> "+ordmast.get("policyNo"));
									}else{
										fst= true;
									}
							}
							System.out.println("  ========= > planCode  = "+planCode);
							if(ckPlan.trim().equals(planCode) && mkmaster.get("channelCode").equals(channelCode)){//channel
								System.out.println(" fst = "+fst);
							if(fst){
								// A failure here is printed and the scan moves on; amounts already
								// added stay in premium, and removeAllData is skipped.
								try{
									String policyNoxx = data.get("policyNo");
									vResult = sreceipt.searchReceipt("O", data.get("policyNo"), data.get("effectiveDate"), "100");
									System.out.println(" ++++ policyNo = "+policyNoxx+" result "+vResult.size());
									for(int i = 0; i < vResult.size(); i++){
										/*
										[0] = payPeriod
										[1] = payDate
										[4] = amount
										*/
										System.out.println(" i = "+i);
										String[] value = (String[]) vResult.elementAt(i);
										System.out.println(" payDate = "+value[1]);
										// A policyStatus of "#" passes "0" to M.addnum in place of
										// the receipt amount.
										if(ordmast.get("policyStatus").equals("#")){
											premium = M.addnum(premium,"0");
										}
										else{
											if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
												// Inclusive range test on yyyymm strings: with
												// smonth 202401 and fmonth 202412, pay date 20240315
												// gives 202403 and passes, while 20250102 gives
												// 202501 and fails.
												if(value[1].substring(0,6).compareTo(smonth) > -1 && value[1].substring(0,6).compareTo(fmonth) < 1){
													sort.newRecord();
													sort.set("payDate", value[1]);
													sort.set("payPeriod", value[0]);
													sort.set("premium", value[4]);
													sort.add();
												}
											}else{
												if(value[1].substring(0,6).compareTo(smonth) > -1 && value[1].substring(0,6).compareTo(fmonth) < 1){
													premium = M.addnum(premium,value[4]);
													System.out.println("premium = "+premium);
												}
											}
										}
									}
									// Rows are summed earliest pay date first; the first 0101 row
									// and every row dated after it add nothing.
									if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
										// sum PA receipts in pay date order until period 0101
										for(boolean all = sort.first(); all == true && !sort.get("payPeriod").equals("0101"); all = sort.next()){
											premium = M.addnum(premium,sort.get("premium"));
											System.out.println(" premium = "+premium);
										}
									}
								System.out.println("NNNNNNNNNNNNNn");
								// Clearing sort keeps one policy's receipts out of the next
								// policy's sum.
								sort.removeAllData();
								}catch(Exception e){
								System.out.println(e.getMessage());
								}
							}
							}	//if channel
						}
					}
				}
			}//all data
		System.out.println("------------------------------------------------------------------");
	}
	/**
	 * Prints each element with its index, one per line.
	 */
	public void displayArray(String[] a)
	throws Exception {
		for (int k=0;k<a.length;k++)
			System.out.println("a ["+k+"] = "+a[k]);
	}
	
	/**
	 * temp layout: one 8-character policyNo field, also its key.
	 */
	String[] field = {"policyNo"};
	String[] key = {"policyNo"};
	int[] len = {8};	
	/**
	 * sort layout: payDate 8, payPeriod 4 and premium 9 characters, keyed on payDate so first/next
	 * walk receipts in date order.
	 */
	String[] field1 = {"payDate", "payPeriod" ,"premium" };
	String[] key1 = {"payDate"};
	int[] len1 = {8,4,9};	
	
	/**
	 * Must run before startsearch, which reads the temp, sort and pdhist set here.
	 */
	public void loadTemp()throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field, len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0,key1);
		
		RandomAccessFile ra =
		new RandomAccessFile ( "/g/rte/bl/underwrite/directmarketing/PA.txt", "r" );
		// This local data shadows the field, so the application file opened by openfile is left
		// alone.
		String data = "";
		int i= 0;
		System.out.println("LoadTemp before while ");
		// Each whole line is looked up in padirecthist; a line not found adds its first 8
		// characters to temp, and a line shorter than 8 throws out to execute.
		while((data = ra.readLine()) != null){
			System.out.println("------------>"+i++ +"data = "+data);
			pdhist = CFile.opens("padirecthist@thailife");

			System.out.println(" pdhist "+pdhist);
			System.out.println("------------>"+i);
			if(!pdhist.equal(data)){
				temp.newRecord();
				temp.set("policyNo",data.substring(0,8));
				temp.add();
			}
			System.out.println("------------> after if pdhist ");
		}
		// With an empty PA.txt the loop never opens padirecthist, so it is opened here if no
		// earlier call did.
		if (pdhist == null) {
			pdhist = CFile.opens("padirecthist@thailife");
		}
		
		System.out.println("exitLoadTemp");
		
		
	}
	/**
	 * True only for DB, DC, DE and DF; with year "1" these plans have their receipts sorted before
	 * summing.
	 */
	public boolean ckPlanPA( String planCode ){
		if(planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF")){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Sets every element of a to s in place; an empty array is left unchanged.
	 */
	public void clearStringArray ( String a[], String s ) {
		// Clear array.
		int c = a.length;
		for ( int i = 0; i < c; i++ ) {
			a [ i ] = s;
		}
	}
}
