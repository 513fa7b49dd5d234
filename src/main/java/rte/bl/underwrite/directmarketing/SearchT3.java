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

public class SearchT3 implements Task {
	
	
	//****************	class Global *************
	Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	
	Mrecord data,ordmast,pdhist,dmmast;
	
	String finishDate ;
	String premium = "";
	
	/* (non-Javadoc)
	 * @see manit.rte.Task#execute(java.lang.Object)
	 */
	public Result execute(Object o) {
		try{
			
			job = 0;
			System.out.println(" =========== SearchNewPremiumFollowRequest ================== ");
			
			if( !(o instanceof Object[]) ) return new Result(M.stou("Parameter must be Object Array "),-1);
		
			Object[] typeObject = (Object[]) o;
			// The parameter array needs at least five entries: 0 is the start month, 1 the plan
			// codes, 2 the channel code, 4 the finish date; entry 3 is not read here.
			finishDate = (String)typeObject[4];
			System.out.println(" ---------- >> finishDate = "+ finishDate);
			String[] parmPlanCode = (String[])typeObject[1] ;
			
			//---------- print plan code to debug --------------
			displayArray(parmPlanCode);
			String smonth = (String)typeObject[0];
			System.out.println(" ---------- >> smonth = "+ smonth);
			String ordpremCd = (String)typeObject[2] ;					
			System.out.println(" ---------- >> channelCode  = "+ ordpremCd);
			
			int count = 0;
			// Three consecutive months are searched, each for every plan code, and premium keeps
			// growing across all of them; it is never reset inside execute, so a second call on
			// the same instance starts from the previous total.
			for (int i=0 ; i < 3; i++) {			// Loop for month
				for (int j = 0; j < parmPlanCode.length; j++){
					info = new Vector();
					// The year argument is "0", so startsearch takes the current-year branch;
					// count (0, 1, 2) is passed as payPeriod, which startsearch does not read.
					startsearch(smonth,parmPlanCode[j],ordpremCd,"0",M.itoc(count)) ;					
					
					// startsearch adds the row vector first and the 13-element sum array second,
					// so element 1 is always the sum array.
					String[] data = (String[])info.elementAt(1);
					
					System.out.println(" -- sum planCode - "+parmPlanCode[j]) ;
					for(int t=0 ; t<data.length ; t++) {
						System.out.println(" sum ["+t+" ] = "+data[t]);
						
						// Only index 12 of the sum array (the grand total) is added into premium;
						// the twelve monthly sums are only printed.
						if (t==12)	{// add the 13th entry (yearly total)
						System.out.println("=====+++ m = "+ t);
						premium = M.addnum(premium,data[t]);
						}
					}// End For
				
				System.out.println(" premium = "+premium);						
				
				}// End For					
				

				smonth = M.inc(smonth); // counter next month		
				count++;
			System.out.println(" ----------- > count = "+count);
			System.out.println(" ----------- > smonth = "+smonth);

			}
			System.out.println(" ----------- > Sum Premium = "+premium);			
	
			
			System.out.println(" =============== End SearchNewPremium ================================ ");
			
		}catch(Exception e){
			// Any failure, including a wrong element type in the parameter array, is returned as
			// code -2 with the exception message.
			return  new Result(e.getMessage(), -2);
		}
		return new Result(premium, 0); 		
	}	
	
	public void openfile(String month) throws Exception {

		System.out.println("In openfile = " + month + "   "+ DateInfo.sysDate().substring(0,6));
		System.out.println(" === "+ month.compareTo(DateInfo.sysDate().substring(0,6)));
		// compareTo below 1 means the month is not later than the current system month, for
		// example "202403" against "202405". For a later month the files are not reopened, and the
		// record handles from the previous call stay in use.
		if (month.compareTo(DateInfo.sysDate().substring(0,6)) < 1){			
			// substring(2) drops the first two characters of the month, so "202403" opens
			// dmapplication2403.
			data = CFile.opens("dmapplication"+month.substring(2)+"@unwmarkettrans");			
			ordmast = CFile.opens("ordmast@thailife");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
	
		}

	}
	
	
	/**
	 * vec and policy live for the whole instance and are never cleared here, so rows accumulate
	 * over every startsearch call and a policy equal to the last one added is not added again,
	 * even in a later call.
	 */
	Vector vResult = new Vector();
	Vector vec = new Vector();
	String policy ="";
	String count = "0";	
	boolean fst = false;
	TempFile	temp,sort;
	
	
	// Searches premiums of the given month filtered by effective date
	public void startsearch(String month, String planCode, String ordpremCd, String year, String payPeriod) throws Exception {
		
		System.out.println("yyyymm = "+month+"/planCode = "+planCode+"/channelCode = "+ordpremCd+"/year = "+year);
				
		//------ Open Data File -------------------
		openfile(month);		
		//------ Load the temp files -------
		loadTemp();
		
		String payDate  = "";
		String payMonth = "";
		String payYear = "";
		
		String[] result = new String[12]; 
		String[] sum = new String[13] ;
		clearStringArray(result, "0");
		clearStringArray(sum, "0");
		
		String payMth ;
		//--- payment year: current year or the next one
		if (year.compareTo("0")==0){
			payMth	= month.substring(0,4);
		}
		else {
			payMth = M.addnum(month.substring(0,4),"1");
		}							
		System.out.println("ayPeriod = "+payMth);
		
		String tmpPayDate	= "";

		//------ Begin While of dmApp --------		
		for( boolean have = data.first() ; have ; have = data.next() ) {
			String fetchPlanCode = data.get("planCode") ;
			String fetchPolicyNo = data.get("policyNo") ;
			String fetchEffDate = data.get("effectiveDate");

			//------- Use approve date from dmmaster when found --------
			if(dmmast.equal(data.get("policyNo"))){
				fetchEffDate = dmmast.get("approveDate");
			}

			//------ Skip if the effective month differs from the campaign month ----------------
			if (!fetchEffDate.substring(4,6).equals(month.substring(4))){
				continue;
			}

			// dmmast is repositioned before the second lookup so that equal() below starts from a
			// fresh position.
			dmmast.start(0);
			
			//------ policy must exist in ordmast -----------
			if (ordmast.equal(data.get("policyNo"))){
				//------- Case that found in dmMaster -----------				
				if (dmmast.equal(data.get("policyNo"))){
					//------ Skip policies listed in the PA temp file -----
					if (temp.equal(data.get("policyNo")))
						continue;

					//-------- check found In padirecthist or not? --------------
					if (pdhist.equal(ordmast.get("policyNo"))){
						//-------- check if padirecthist effective month equals the month param -----
						if (!pdhist.get("effectiveDate").substring(0,6).equals(month)){
							fst = false;
						}
						else{
							fst = true;
						}							
					}
					//------ Normal policy (not in padirecthist) ------------
					else{
						if (!fetchEffDate.substring(0, 6).equals(month)) {
							fst = false;
							System.out.println("POLICY >>>>>>>> "+ordmast.get("policyNo"));
						}else{
							fst = true;
						}//--- else fetchEffDate.substring(0, 6).equals(month)
					}//--- else pdhist.equal(ordmast.get("policyNo"))							

					//--------- check plan code, channel code and month match --------					
					if ( (data.get("planCode").equals(planCode)&& (dmmast.get("channelCode").equals(ordpremCd)) && fst)  ) {
						try{																  
							//-------- request Receipt from disk --------------
							String policyNo = data.get("policyNo");
							vResult = sreceipt.searchReceipt("O", data.get("policyNo") , fetchEffDate, "100");
							
							//------ Begin loop for Receipt --------------------
							for (int i=0; i < vResult.size(); i++){    
								System.out.println(" i = "+i);
								String[] data = (String[])vResult.elementAt(i) ;    
								
								//--- Policy with status '#' before the finish date
								if (	ordmast.get("policyStatus").equals("#") 
									&& ordmast.get("policyStatusDate").compareTo(finishDate) < 0 )  {
									
									result[M.ctoi(data[1].substring(4,6))-1] = "0";
									
								}
								
								else { // getData Final Premium Only
									
									//--- PA plan in the following year 
									if (ckPlanPA(fetchPlanCode) && year.compareTo("1")==0){									
	
										// For PA plans in the following year, only receipts whose
										// pay period starts with "01" and fall in the following
										// year are collected, sorted by pay date.
										if(data[1].substring(0,4).equals(payMth) && data[0].substring(0,2).equals("01")){
										
										sort.newRecord() ;
										sort.set("payDate",data[1]);
										sort.set("payPeriod",data[0]);									
										sort.set("premium",data[4]);
										sort.add() ;			
										
										}
									}
									else // Normal Case year == 0(Current Year) 
									{
										// In the normal case a receipt counts only when its pay
										// period starts with "01", it falls in payMth, and its pay
										// date is not later than the finish date. It is added to
										// the slot for its month, so 20240315 goes to result[2].
										if(data[1].substring(0,4).equals(payMth) && data[0].substring(0,2).equals("01") && data[1].compareTo(finishDate)<=0) { // getData Final Premium Only	
										result[M.ctoi(data[1].substring(4,6))-1] = M.addnum(result[M.ctoi(data[1].substring(4,6))-1] ,data[4]);
									}
													
									}

								}
								
							}// End For v.size of receipt

							//--- PA plan in the following year: add sorted payments up to period 0101
							if (ckPlanPA(fetchPlanCode) && year.compareTo("1")==0){								
								if (sort.first()){
									do{
										// Sorted payments are added until period "0101" is
										// reached, and that period is itself excluded.
										if (sort.get("payPeriod").equals("0101"))
											break;
										result[M.ctoi(sort.get("payDate").substring(4,6))-1] = M.addnum(result[M.ctoi(sort.get("payDate").substring(4,6))-1] ,sort.get("premium"));
									} while(sort.next());
								}
							}
							
							// The sort file is emptied after every policy so that its receipts do
							// not leak into the next policy.
							sort.removeAllData();
							
							//----- add one row per new policy -----------------
							if (!policy.equals(data.get("policyNo"))){    
								String[] row = new String[19];
								
								//-------- Count Policy --------
								count = M.addnum(count,"1");
								row[0] = count ;
								
								//-------- effective (or approve) date --------
									row[1] = fetchEffDate;
								
								//-------------------------------------------------------------------------------
								row[2] = data.get("policyNo");
								row[3] = data.get("firstName");
								row[4] = data.get("lastName");
								
								//-------- monthly premiums and running column sums --------
								row[5] = result[0] ; sum[0] = M.addnum(result[0],sum[0]);
								row[6] = result[1] ; sum[1] = M.addnum(result[1],sum[1]);
								row[7] = result[2] ; sum[2] = M.addnum(result[2],sum[2]);
								row[8] = result[3] ; sum[3] = M.addnum(result[3],sum[3]);
								row[9] = result[4] ; sum[4] = M.addnum(result[4],sum[4]);
								row[10] = result[5] ; sum[5] = M.addnum(result[5],sum[5]);
								row[11] = result[6] ; sum[6] = M.addnum(result[6],sum[6]);
								row[12] = result[7] ; sum[7] = M.addnum(result[7],sum[7]);
								row[13] = result[8] ; sum[8] = M.addnum(result[8],sum[8]);
								row[14] = result[9] ; sum[9] = M.addnum(result[9],sum[9]);
								row[15] = result[10] ; sum[10] = M.addnum(result[10],sum[10]);
								row[16] = result[11] ; sum[11] = M.addnum(result[11],sum[11]);
								
								// The row total is computed as integers through ctoi, while the
								// monthly sums use addnum on strings.
								row[17] = M.itoc(
									 M.ctoi(result[0])
								+M.ctoi(result[1])
									+M.ctoi(result[2])
									+M.ctoi(result[3])
									+M.ctoi(result[4])
									+M.ctoi(result[5])
									+M.ctoi(result[6])
									+M.ctoi(result[7])
									+M.ctoi(result[8])
									+M.ctoi(result[9])
									+M.ctoi(result[10])
									+M.ctoi(result[11]));   
								//-------- grand total --------
								sum[12] = M.addnum(row[17],sum[12]);
		
								// The status column is blank for status "I" and otherwise shows
								// the status after two spaces.
								if (!ordmast.get("policyStatus").equals("I"))
									row[18] = "  "+ordmast.get("policyStatus");
								else
									row[18] ="";
									
								MUMU(row);    
								
								//--- remember the policy already added -----
								policy = data.get("policyNo");				
								
								
							} //--- if not policy equal
							clearStringArray(result, "0");
						}    
						catch (Exception e){
							System.out.println(e.getMessage());
							clearStringArray(result, "0");
							sort.removeAllData();
						} 
					}// if planCode
					
				}// if find in dmmast
			}//if found in ordmast
		}//end while

		//------ add new vector into info ----------
		info.addElement(vec);
		info.addElement(sum);
		
	}

	public void displayArray(String[] args) throws Exception {
					for (int i=0;i<args.length;i++)
						System.out.println("a ["+i+"] = "+args[i]);
	}	
	
	String[] key = {"policyNo"};
	String[] field = {"policyNo"};
	int[] len = {8};

	String[] field1 = {"payDate","payPeriod","premium"};
	String[] key1 = {"payDate"};
	int[] len1 = {8, 4, 9};
	
	 public void loadTemp() throws Exception {
	 		System.out.println(" lodTemp() ");
	 	//----- Create TempFile From File -----------
	 		  temp = new TempFile(field, len);
	 		  // Both temp files are keyed on one field, the policy number and the pay date
	 		  // respectively; the len arrays give the field widths in the same order as the field
	 		  // names.
	 		  temp.setNoOfKey(1);
		   	  temp.setKey(0,key);
		   	  
		   	  sort = new TempFile(field1, len1);
	 		  sort.setNoOfKey(1);
		   	  sort.setKey(0,key1);
	 
	 	//------- Load PA.txt into TempFile --------
	 		  RandomAccessFile in = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
	 		   
	 		  String line;
	 		  String s = "";
	 		   
	 		  System.out.println("LoadTemp before while ");
	 		  int count = 0;
	 		  // Each line of PA.txt whose policy number is not in padirecthist is stored by its
	 		  // first 8 characters, so a shorter line throws. pdhist is reopened on every line,
	 		  // and opened once after the loop if PA.txt is empty.
	 		  try {
	 		  while ((line = in.readLine()) != null){
	 			  pdhist = CFile.opens("padirecthist@thailife");
	 			  if (pdhist.equal(line))
	 				  continue;
	 		   
	 			  temp.newRecord();
	 			  temp.set("policyNo", line.substring(0,8));
	 			  temp.add();   
	 		  }
	 		  } finally {
	 			  in.close();
	 		  }
	 		  if (pdhist == null) {
	 			  pdhist = CFile.opens("padirecthist@thailife");
	 		  }
	 	}
	
	int job = 0;
	String[] arrSum = new String[12] ;	
		
	// collects the monthly sums of one plan over a whole year -------
	public Vector getPremiumByPlanTypeAllMonth(String[] parm) throws Exception {

		job = 1;//For get premium by plancode in round whole year
		displayArray(parm); // debug to show all parameter

		Vector vecMonth = new Vector() ;
		clearStringArray(arrSum, "0");// clear old data
		for(int i = 1; i< 13;i++){		
			// open the files of month i
			openfile(parm[0]+M.itoc(i,2));
			// The temp files are loaded only on the first month, but startsearch reloads them on
			// every call anyway.
			if ( i == 1 ) loadTemp() ;
			// Each month's startsearch appends its sum array to info, and info is emptied
			// afterwards so that element 1 is always the current month's sums.
			startsearch(parm[0]+M.itoc(i,2),parm[1],parm[2],parm[3],"0");
			String[] arr = new String[13] ;
			System.out.println("--------------------------------loop >stup2"+i);

			String[] data = (String[])info.elementAt(1) ;
			System.out.println("--------------------------------loop >stup3"+i);
			vecMonth.addElement(data);
			System.out.println("--------------------------------loop >stup4"+i);
			info.removeAllElements() ; // delete for every months loop
			System.out.println("--------------------------------loop >stup5"+i);
			System.out.println("---------------> loop for in getPremium "+i);
		
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+ vecMonth.size());
		return (vecMonth);
	}

	
			
	private void addToJob(String[] strPrem) throws Exception {
				
				System.out.println(" addToJob ");
				
				for(int i = 0 ; i<  strPrem.length ; i++){
					System.out.println(" ----- null");
					arrSum[i] =  M.addnum(arrSum[i],strPrem[i]) ;
					System.out.println("arrSum ["+i+"] = "+arrSum[i]);
				}
	}

	String[] arrSumPlan = new String[12] ;	
	// sums each tax plan and PA plan over the twelve months of a year
		
		public Vector getPremiumByEffectiveDateAllPlanType(String[] parm) throws Exception {
			Vector vecMonth;
			DMUtility dmU = new DMUtility();
			Vector vecData = new Vector();

			System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
			
			displayArray(parm);
			
			System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
					clearStringArray(arrSumPlan, "0");// clear old data
					int ch = 1;
					String[] parTPlan = dmU.taxPlan ;
					String[] parPPlan = dmU.paPlan ;
					
					//=====================================================TAX PLAN========================================================
					vecMonth = new Vector() ;
					for(int j=0 ; j<parTPlan.length;j++){
						
						String[] arr = new String[13] ;
						clearStringArray(arr, "0");// clear old data
						for(int i = 1; i< 13;i++){
							System.out.println("yyyy + concatinate = "+parm[0]+M.itoc(i,2));
							openfile(parm[0]+M.itoc(i,2));
							// ch makes sure the explicit load happens only for the first plan;
							// startsearch still loads again on each call.
							if ( i == 1 && ch !=0) {//--- load the temp files only once --
								loadTemp();
								ch =0;// do not load again
							}
							// Search by PlanCode here
							startsearch(parm[0]+M.itoc(i,2),parTPlan[j].trim(),parm[2],parm[3],"");
							String[] arrSum = new String[13] ;
							String[] data = (String[])info.elementAt(1) ;
							System.out.println("-----------ARAIVA----> loop 1 "+i);
								// The 13 month sums of every month are added element-wise into one
								// yearly array for each plan.
								arr = addArray(arr,data);
							System.out.println("---------------> loop 2");
							info.removeAllElements() ; // delete for every months loop
							System.out.println("---------------> loop for in getPremium "+i);									
						}
						vecMonth.addElement(arr);
					}				
					// add to the outer result vector 
					vecData.addElement(vecMonth);
					System.out.println("================================= SEARCH TAX PLAN ===============================");
				
				//=====================================================PA PLAN========================================================
				vecMonth = new Vector() ;
				for(int j=0 ; j<parPPlan.length;j++){					
					String[] arr = new String[13] ;
					clearStringArray(arr, "0");// clear old data
					for(int i = 1; i< 13;i++){
						System.out.println("yyyy + concatinate = "+parm[0]+M.itoc(i,2));
						openfile(parm[0]+M.itoc(i,2));
						startsearch(parm[0]+M.itoc(i,2),parPPlan[j].trim(),parm[2],parm[3],"");
						String[] arrSum = new String[13] ;
						String[] data = (String[])info.elementAt(1) ;
						System.out.println("---------------> loop 1 month = "+ i);
						arr = addArray(arr,data);
						System.out.println("---------------> loop 2");
						info.removeAllElements() ; // delete for every months loop
						System.out.println("---------------> loop for in getPremium "+i);
				}
				vecMonth.addElement(arr);
			}				
			// add to the outer result vector 
			vecData.addElement(vecMonth);
			System.out.println("================================= SEARCH PA PLAN ===============================");
			return ( vecData );
			}
		
			/**
			 * The length is taken from a, so b must have at least as many elements.
			 */
			private String[] addArray(String[] a,String[] b) throws Exception {
				String[] result = new String[a.length] ;
				for(int i = 0 ; i<  a.length ; i++){
				result[i] = M.addnum(a[i],b[i]) ;
				}
				System.out.println("result = "+result.length);
				return result;
			}
				
		private void addToArrayPlan(String[] strPrem) throws Exception {

			System.out.println(" addToArrayPlan ");
			
			for(int i = 0 ; i<  strPrem.length ; i++){
						
				arrSumPlan[i] =  M.addnum(arrSumPlan[i],strPrem[i]) ;
				System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
			}
		
		}

		// true for PA plan codes
		public boolean ckPlanPA(String ckPlanCode) {
			
			// Only the codes DB, DC, DE and DF count as PA plans; any other code, including the
			// empty string, does not.
			if (ckPlanCode.equals("DB")	|| ckPlanCode.equals("DC")
					|| ckPlanCode.equals("DE")	|| ckPlanCode.equals("DF")	
			) return true;
						
			return false;
		}
		
	
	//-------------------- Other --------------------
	public void clearStringArray(String[] a, String valIn){
	// The array is filled in place, so a caller's array is changed directly.
	int size = a.length ;
	
	for (int i=0 ; i < size ; i++ ) {
		a[i] = valIn ; 
		}
	}
		
	public void MUMU(String[] data){
		vec.addElement(data);
	}		
	
	
	
}
