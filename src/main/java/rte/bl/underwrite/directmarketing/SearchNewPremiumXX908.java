/*
 * Reports premium paid per calendar month on direct-marketing policies, grouped by plan code,
 * channel and policy year. openfile opens the month's application file with the order and
 * marketing masters, and loadTemp builds a key table of policies listed in PA.txt and a
 * payDate-sorted scratch table. startsearch walks the application records, selects qualifying
 * policies, buckets their receipts into twelve month slots and leaves a row vector and a 13-entry
 * totals array in info. The public getters and the constructor repeat startsearch over months and
 * plans and collect those totals. openfile and loadTemp must run before startsearch, which also
 * needs pdhist, which only loadTemp sets.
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

public class SearchNewPremiumXX908  {

	/**
	 * After each startsearch this holds the row vector at index 0 and the 13-entry totals array at
	 * index 1; callers read index 1.
	 */
	Vector info = new  Vector();
  ReceiptManagerClient sreceipt ;
	Mrecord data;
	Mrecord ordmast ;
  Mrecord pdhist;
  Mrecord dmmast ;
  /**
   * Receipt cut-off compared as an eight-character string against receipt pay dates and policy
   * status dates.
   */
  String finishDate ;
  /**
   * Running total of the month-13 total column over every plan and pass of the constructor's loop.
   */
  String premium ="000000000";
	
	/**
	 * Fixed batch run: opens one month's files once, then for three passes sums the totals column
	 * of startsearch for each listed plan on channel "908" into premium.
	 */
	SearchNewPremiumXX908(){

    try{
        System.out.println(" 666666666 ========= SearchNewPremiumTEST908 ================== 6 ");
        sreceipt =new ReceiptManagerClient ();
        job =0 ;
    		System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
    
    		String yyyymm = "255107";
        System.out.println("yyyymm = " + yyyymm.substring(2));
    		
        // openfile must come first; loadTemp opens pdhist, which startsearch needs.
        openfile(yyyymm);
        loadTemp();
      	
        System.out.println("can Load success");
  
    		finishDate = "25511103" ;
    		
    		String [] plan = {"DA","DB","DC","DD","DE","DF","DG","DH","DJ","DK"};
    		String smonth = "255107" ;//yyyymm 
    		// Only smonth changes between passes; the files opened above stay in use, and the pass
    		// number goes in as the month argument, which startsearch never reads.
    		for(int count = 0 ; count < 3 ; count++  ){
    			for(int h = 0 ; h < plan.length ; h++){
    					// A fresh info per plan, so index 1 is always this call's totals.
    					info = new Vector();
    					startsearch(smonth , plan[h],"908","0",M.itoc(count));	
    					String [] ayPer = (String[])info.elementAt(1);		

    					System.out.println(" -- sum planCode - " + plan[h]);
               
    					for(int m = 0 ; m < ayPer.length ; m++){
                System.out.println(" sum [" + m + " ] = " + ayPer[m]);

                // Index 12 is the row-total column, the sum of the twelve month columns.
                if(m==12){
                  System.out.println("=====+++ m = " + m);
    						premium = M.addnum(premium,ayPer[m]); 	
       				  }
    					
  				    } // for
  				    System.out.println(" premium = " + premium);
    			}// for1

    		
  			// smonth advances by M.inc for the next pass but only feeds the month filter and year
  			// period of startsearch.
  			smonth = M.inc(smonth);
  			System.out.println(" ----------- > count = " + (count+1));
  			System.out.println(" ----------- > smonth = " + smonth);
    		}// for

    		System.out.println(" ----------- > Sum Premium = " + premium);

    	System.out.println(" =============== End SearchNewPremium ================================ ");
      }catch(Exception e){

      } 
	
	}
	
	/**
	 * Opens the three files only when yyyymm is not later than the current year and month;
	 * otherwise the previous handles stay open, or remain null on a first call.
	 */
	public void openfile(String yyyymm ) throws Exception{
  
  	System.out.println("In openfile = " + yyyymm + "   " +  DateInfo.sysDate().substring(0,6) );
  	System.out.println( " === " + (yyyymm.compareTo(DateInfo.sysDate().substring(0,6))) );
    
    if( yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 1  ){
      // The file name takes yyyymm without its first two characters, e.g. "255107" gives "5107".
      data = CFile.opens("dmapplication" + yyyymm.substring(2) + "@unwmarkettrans"); 
      ordmast = CFile.opens("ordmast@thailife");
      dmmast = CFile.opens("dmmaster@unwmarketmaster") ;
    }
  	
	}	

////////////////////////////////////////////////////////////////////////////////// 

	Vector vResult = new Vector();
	/**
	 * Rows built by startsearch accumulate here and are never cleared, so later calls keep
	 * appending.
	 */
	Vector vec = new Vector();
	/**
	 * Policy number of the last row written, so one policy yields one row even if it matches again
	 * straight after.
	 */
	String policy = "";
	/**
	 * Row counter kept across calls; each new row takes the next number.
	 */
	String count = "0";
	boolean firstPeriodFlag = false;
	TempFile temp,sort ;

	/**
	 * The month argument is never read. yyyymm picks the effective month; year "0" counts receipts
	 * paid in yyyymm's own year, any other value in the following year.
	 */
	public void startsearch(String yyyymm , String planCode ,String channelCode,String year,String month) throws Exception{
		System.out.println("yyyymm = " + yyyymm + "/planCode = " + planCode + "/channelCode = " + channelCode + "/year = " + year);
		String payDate = "";
		String payPeriod = "";
    String premium = "";
    // a holds one policy's premium per calendar month; arrSum holds the column totals plus the
    // grand total at index 12.
    String [] a = new String [12];
    String [] arrSum = new String[13];
    clearStringArray(a,"0");
    clearStringArray(arrSum,"0");
		String yearPeriod = "";
    if( year.compareTo("0") == 0 ) yearPeriod =  yyyymm.substring(0,4)  ;
  	else				 yearPeriod = M.addnum(yyyymm.substring(0,4),"1")  ;
    System.out.println("ayPeriod = " + yearPeriod );
    	String yearReceipt = "";

  		// Each application record is tested; only those passing every filter below add a row.
  		for( boolean next = data.first() ; next ; next = data.next()){
        String planCodex 	= data.get("planCode").trim()	 	;
  			String policyNo 	= data.get("policyNo")	 ;
        String effDate    = data.get("effectiveDate");
        // An approval date in the marketing master overrides the application's effective date.
        if( dmmast.equal(data.get("policyNo")) )
            effDate = dmmast.get("approveDate") ;

      System.out.println(" -----------------------------------------> policyNo 1 = " + data.get("policyNo") );
  			// Only the month part is compared, so a policy from any year whose effective month
  			// equals yyyymm's month passes here.
  			if(effDate.substring(4,6).equals(yyyymm.substring(4))){
  				dmmast.start(0);
   					// Requires entries in both masters and excludes policies loaded into temp from
   					// PA.txt.
   					if(ordmast.equal(data.get("policyNo")) && dmmast.equal(data.get("policyNo")) && !temp.equal(data.get("policyNo"))){
   						// First-period test: the history table's effective month if the policy is
   						// there, otherwise the effective date, must equal yyyymm exactly.
   						if(pdhist.equal(ordmast.get("policyNo"))){
  							if(pdhist.get("effectiveDate").substring(0,6).equals(yyyymm)){
  								firstPeriodFlag = true;
  							}else{
  								firstPeriodFlag = false;
  							}// if pdhist
  						}else{
  							if(!effDate.substring(0,6).equals(yyyymm)){
                  firstPeriodFlag = false;
                  System.out.println("POLICY >>>>>>>> " + ordmast.get("policyNo"));
  							}else{
  								firstPeriodFlag = true;
  							}
  						}// if ! padirect
  
  						// Plan code and channel must match the request besides the first-period
  						// flag.
  						if(data.get("planCode").trim().equals(planCode)  &&  dmmast.get("channelCode").equals(channelCode) && firstPeriodFlag ){
  							try{
  
                  policyNo = data.get("policyNo") ;
  								// Each receipt is read as: [0] pay period whose first two
  								// characters give the period year, [1] pay date yyyymmdd, [4]
  								// premium.
  								vResult = sreceipt.searchReceipt("O",data.get("policyNo"),effDate,"100");
  								
  								for(int i = 0 ; i < vResult.size() ; i++){
  									System.out.println(" i = " + i );
  									String []  receipt = (String [])vResult.elementAt(i);
                    
  									// A policy whose status is "#" and whose status date is before
  									// finishDate gets the receipt's month slot reset to "0"
  									// instead of a premium.
  									if((ordmast.get("policyStatus").equals("#"))&&(ordmast.get("policyStatusDate").compareTo(finishDate) < 0)){
  										a[M.ctoi(receipt[1].substring(4,6)) - 1] ="0"; 
  									}
  									else if(ckPlanPA(planCodex)&&year.compareTo("1") == 0){
   										// For plans DB, DC, DE, DF in year "1", matching receipts
   										// go to the sort table first so they can be taken in
   										// pay-date order.
   										if(receipt[1].substring(0,4).equals(yearPeriod)&&receipt[0].substring(0,2).equals("01")){
  											sort.newRecord();
  											sort.set("payDate",receipt[1]);
  											sort.set("payPeriod",receipt[0]);
  											sort.set("premium",receipt[4]);
  											sort.add();
  										}	
  									}else if(receipt[1].substring(0,4).equals(yearPeriod) && receipt[0].substring(0,2).equals("01") && receipt[1].compareTo(finishDate) <= 0 ){
  											// The month digits pick the slot: a pay date like
  											// "25520315" gives "03", slot index 2.
  											a[M.ctoi(receipt[1].substring(4,6)) - 1] = M.addnum(a[M.ctoi(receipt[1].substring(4,6)) - 1],receipt[4]) ;
  									}
  								}// for
  
  								// Adds sorted receipts in pay-date order and stops at the first
  								// with payPeriod "0101", so receipts dated after it are left out.
  								if( ckPlanPA(planCodex) && year.compareTo("1") == 0){
  									for( boolean l = sort.first() ; l ; l = sort.next() ){
  										if(sort.get("payPeriod").equals("0101")) break;
  										a[M.ctoi(sort.get("payDate").substring(4,6)) - 1] = M.addnum(a[M.ctoi(sort.get("payDate").substring(4,6)) - 1],sort.get("premium"));
  									}
  								}
  								// The sort table is emptied for the next policy.
  								sort.removeAllData();
  								if( !policy.equals(data.get("policyNo")) ){	
  										String [] work = new String [19];
  
                      // Row layout: [0] row number, [1] effective date, [2] policy, [3] first
                      // name, [4] last name, [5..16] months, [17] total, [18] status marker.
                      work[0] = M.addnum( count,"1");
                      count = work[0] ;
  
  						      				work[1]	= effDate ;
  						      				work[2]	= data.get("policyNo");	
  						      				work[3]	= data.get("firstName") ;		// Name	
  						      				work[4]	= data.get("lastName");		// Surname
  
  										work[5] = a[0];
  										arrSum[0] = M.addnum(a[0],arrSum[0]) ;
  										work[6] = a[1];
  										arrSum[1] = M.addnum(a[1],arrSum[1]) ;
  										work[7] = a[2];
  										arrSum[2] = M.addnum(a[2],arrSum[2]) ;
  										work[8] = a[3];
  										arrSum[3] = M.addnum(a[3],arrSum[3]) ;
  										work[9] = a[4];
  										arrSum[4] = M.addnum(a[4],arrSum[4]) ;
  										work[10] = a[5];
  										arrSum[5] = M.addnum(a[5],arrSum[5]) ;
  										work[11] = a[6];
  										arrSum[6] = M.addnum(a[6],arrSum[6]) ;
  										work[12] = a[7];
  										arrSum[7] = M.addnum(a[7],arrSum[7]) ;
  										work[13] = a[8];
  										arrSum[8] = M.addnum(a[8],arrSum[8]) ;
  										work[14] = a[9];
  										arrSum[9] = M.addnum(a[9],arrSum[9]) ;
  										work[15] = a[10];
  										arrSum[10] = M.addnum(a[10],arrSum[10]) ;
  										work[16] = a[11];
  										arrSum[11] = M.addnum(a[11],arrSum[11]) ;
  										
  										// Row total of the twelve month slots; e.g. 500 in slots 2
  										// and 3 only gives "1000".
  										work[17] = M.itoc(M.ctoi(a[0]) + M.ctoi(a[1]) + M.ctoi(a[2]) + M.ctoi(a[3]) + M.ctoi(a[4]) + M.ctoi(a[5]) 
  										+ M.ctoi(a[6]) + M.ctoi(a[7]) + M.ctoi(a[8]) + M.ctoi(a[9]) + M.ctoi(a[10]) + M.ctoi(a[11]));
  
                      arrSum[12] = M.addnum(work[17],arrSum[12]) ;   // arrSum[12] = sum premium
       
                      // Status "I" leaves the marker blank; any other status is shown after two
                      // spaces.
                      if (!ordmast.get("policyStatus").equals("I")) 
                      work[18] = "  " + ordmast.get("policyStatus");
                      else work[18] ="";

  									MUMU(work);
  									policy = data.get("policyNo");
  									// a is reset whether or not a row was written, so premiums
  									// never carry to the next policy.
  									clearStringArray(a,"0");
  								}// !policy	
  								clearStringArray(a,"0");
  							}catch (Exception e){
  								System.out.println(e.getMessage());
  							}
  						}// if
  					}// ordmast
          }// if 
      }// for
  	// The totals array is local, so each call reports only its own sums while vec keeps older
  	// rows.
  	info.addElement(vec) ;
    info.addElement(arrSum) ;
	}//startsearch

	public void displayArray(String[] ay) throws Exception{
    for(int i = 0 ; i < ay.length ; i++){
      System.out.println("a [" + i + "] = " + ay[i]);
    }
	}
           
  String [] field = { "policyNo" }; 
  String [] key   = { "policyNo" }; 
  /**
   * The temp key table stores eight-character policy numbers.
   */
  int [] len      = { 8 };
////////////////
  String[] field1 = {"payDate","payPeriod","premium"} ;    
  String[] key1 = {"payDate"} ;  
  /**
   * Field widths for payDate, payPeriod and premium; rows are ordered by payDate.
   */
  int [] len1 = {8,4,9};

	/**
	 * Rebuilds both tables, so any earlier temp contents and the sort table are dropped.
	 */
	public void loadTemp() throws Exception{
    System.out.println(" lodTemp() ");
    temp = new TempFile(field,len) ;
    temp.setNoOfKey(1) ;
    temp.setKey(0,key);
	
    sort = new TempFile(field1, len1);
    sort.setNoOfKey(1) ;		
    sort.setKey(0,key1)	; 
		
    RandomAccessFile r = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
    String s = "";
    System.out.println("LoadTemp before while ");
    int i = 0 ;
    while((s=r.readLine())!=null){
      // pdhist is reopened on each line; an empty PA.txt leaves it unset, and startsearch then
      // fails on it.
      pdhist = CFile.opens("padirecthist@thailife");
      if(!pdhist.equal(s)){
        temp.newRecord();
        // The whole line is looked up in the history, but only its first eight characters are
        // stored, so shorter lines throw here.
        temp.set("policyNo",s.substring(0,8));
        temp.add();	
      }		
    }
  }
	int job = 0 ;
    String[] arrSum = new String[12] ;
    /**
     * prm holds year, plan, channel and year flag; returns twelve 13-entry totals arrays, one per
     * month from 01 to 12.
     */
    public Vector getPremiumByPlanTypeAllMonth(String[] prm) throws Exception{
      job = 1 ;

//////////////////////////
      displayArray(prm) ;

      Vector vecMonth = new Vector()  ;
      clearStringArray(arrSum,"0");
      
      	for(int i = 1 ; i < 13 ; i++){
          openfile(prm[0] + M.itoc(i,2));
   	      // loadTemp runs only for month 01; later months reuse those tables.
   	      if(i==1) loadTemp();
              
    			startsearch(prm[0] + M.itoc(i,2),prm[1],prm[2],prm[3],"0");
    			String [] ay = new String[13];
   	      	System.out.println("--------------------------------loop >stup2" + i);	
   	      	ay = (String[])info.elementAt(1);
   	      	System.out.println("--------------------------------loop >stup3" + i);
    	      vecMonth.addElement(ay);	
   	      	System.out.println("--------------------------------loop >stup4" + i);
    			// Clearing info keeps elementAt(1) pointing at this month's totals on the next
    			// pass.
    			info.removeAllElements();
   	      	System.out.println("--------------------------------loop >stup5" + i);
   	      	System.out.println("---------------> loop for in getPremium " + i);
    	    }
	        System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = " + vecMonth.size());

	   return vecMonth;

    }  // end getPremiumByPlanTypeAllMonth     ///////////
    
    
    /**
     * Adds vt into the 12-entry arrSum field position by position; a longer vt throws an index
     * error.
     */
    private  void addToJob(String [] vt) throws Exception{

        System.out.println(" addToJob ");

        for(int i = 0; i < vt.length ; i++){
          System.out.println(" ----- null");
          arrSum[i] = M.addnum(arrSum[i] , vt[i]);
	        System.out.println("arrSum [" + i + "] = " + arrSum[i] );
	  }
  }

// Input yyyy = prm[0] ;
//////////   getPremiumByEffectiveDateAllPlanType    /////////////////////

   String[] arrSumPlan = new String[12] ;
   
   /**
    * Returns two vectors: one 13-entry array per tax plan, then one per PA plan, each the
    * element-wise sum of the twelve monthly totals of the year in prm[0].
    */
   public Vector getPremiumByEffectiveDateAllPlanType(String[] prm) throws Exception{
    	 DMUtility util = new DMUtility ();
  	     Vector v = new Vector();
  
        System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
        displayArray(prm) ;
  	     System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
  	     Vector vecSumPlanTax = new Vector();
         clearStringArray(arrSumPlan,"0");
  
  ////////////////////////////////////////
         
         String [] taxPlan = util.taxPlan ;
  	     String [] paPlan = util.paPlan ;
  
  	     // Ensures loadTemp runs once, on the first plan's first month, in both loops below.
  	     boolean sw = true ;
  	     
    	       for(int k = 0 ; k < taxPlan.length ; k++){
  
  	     String [] arrSumPlan = new String [13];
  	     clearStringArray(arrSumPlan,"0");
  				for(int m = 1; m < 13 ; m++ ){
						     System.out.println("yyyy + concatinate = " + prm[0] + M.itoc(m,2));
						  	// Both branches reopen the month's files; only the loadTemp step below
						  	// differs.
						  	if ( m == 1 && sw ) openfile(prm[0] + M.itoc(m,2)) ;
  						else	 openfile(prm[0] + M.itoc(m,2));
  					  	if ( m == 1 && sw) {loadTemp(); sw = false;} //the first loop
  					
     				startsearch(prm[0] + M.itoc(m,2),taxPlan[k].trim(),prm[2],prm[3],"");
						  	 String [] ay = new String[13];
       	      	ay = (String[])info.elementAt(1);
       	      	System.out.println("-----------ARAIVA----> loop 1 " + m);
                     // addArray returns a new array, so each plan starts from its own cleared 13
                     // zeros.
                     arrSumPlan =  addArray(arrSumPlan,ay );
                     System.out.println("---------------> loop 2");

        			info.removeAllElements();
                    System.out.println("---------------> loop for in getPremium " + m);
        	    }  //  for m  ////////
                                                                                  
    	    vecSumPlanTax.addElement(arrSumPlan);
    	    }  // for k  ///
  			  
    	    v.addElement(vecSumPlanTax);
    	    System.out.println("================================= SEARCH TAX PLAN ===============================");
    	    Vector vPA = new Vector();
  
    	    // PA plans reuse the tables built during the tax-plan loop; loadTemp is not called
    	    // here.
    	    for(int l = 0 ; l < paPlan.length ; l++ ){
    	      
    	      String [] arrSumPlan = new String[13] ;
    	      clearStringArray(arrSumPlan,"0");
    	      	for(int n = 1; n < 13 ; n++){
									   System.out.println("yyyy + concatinate = " + prm[0] + M.itoc(n,2));
										openfile(prm[0] + M.itoc(n,2));
    	      	
    	      		startsearch(prm[0] + M.itoc(n,2),paPlan[l].trim(),prm[2],prm[3],"");
                                                                                            	String [] ay = new String[13];
    	      			       	         ay = (String[])info.elementAt(1);
    	      			       	         System.out.println("---------------> loop 1 month = " +  n );
    	      	      arrSumPlan =  addArray(arrSumPlan,ay );
    	      	      System.out.println("---------------> loop 2");
    	      					       	     	info.removeAllElements();
                               System.out.println("---------------> loop for in getPremium " + n);
    	         }  // for n
    	      					vPA.addElement(arrSumPlan);
    	         }  // for l
  
    	         // Index 0 holds the tax-plan totals and index 1 the PA-plan totals.
    	         v.addElement(vPA);
  	       					        System.out.println("================================= SEARCH PA PLAN ===============================");
  		return v;
   	     }
   	     
   	     
       //////////////////////////////////////  
  	     private  String[] addArray(String[] a ,  String [] b)throws Exception{
           // The result takes a's length, so b must be at least as long.
           String [] result = new String [a.length];
                       for(int i =0 ; i < a.length ; i++ ){
                           result[i] = M.addnum(a[i] , b[i]);

                       }
                       System.out.println("result = "+result.length)  ;
         return result;

      } //addArray

  ///////////////////////////////////////////////////////////
   	      private  void addToArrayPlan (String[] vt) throws Exception{
   	     System.out.println(" addToArrayPlan ");

        for(int i = 0; i < vt.length ; i++){
            // Writes into the 12-entry arrSumPlan field, not the local arrays in the getter, so vt
            // may hold at most 12 values.
            arrSumPlan[i] = M.addnum( arrSumPlan[i]  , vt[i]);
            System.out.println("arrSumPlan [" + i + "] = " + arrSumPlan[i] );
		  }

   	      }
   	      //////////////////////////////////////////////////////////////////

   	     public boolean ckPlanPA(String planCode){
   	      // These four codes take the sorted pay-date path in startsearch when year is "1".
   	      if(planCode.equals("DB")||planCode.equals("DC")||planCode.equals("DE")||planCode.equals("DF")){
   	       return true;
   	      }
   	      return false;	
   	     }

   	     /**
   	      * Fills every slot with cl; used to reset month and total arrays to "0".
   	      */
   	     public void clearStringArray(String[] ay , String cl){
   	      int lg = ay.length;
   	      for(int i = 0 ; i < lg ; i++){
   	       ay[i] = cl;
   	      }
   	     }

   	     /**
   	      * Appends one finished report row to vec.
   	      */
   	     public void MUMU(String[] data){
   	       vec.addElement(data) ;
   	     }

   	     public static void main(String[] args) {
   	      new SearchNewPremiumXX908() ;
   	     }


    }
