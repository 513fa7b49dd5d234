/*
 * Adds up receipt premiums for direct-marketing applications whose first period falls in a given
 * month, grouped by plan code and channel. startsearch is the core. openfile opens that month's
 * application file and the master files, and loadTemp builds a skip list from PA.txt plus a
 * scratch table ordered by pay date. Each qualifying policy's receipts are then spread into twelve
 * month slots, appended as a row to vec, and added into a 13-slot monthSum whose last slot is the
 * grand total. Callers read monthSum back as element 1 of info, so info must be fresh or emptied
 * before each startsearch call. vec, count and policy are fields and keep growing across calls on
 * one instance.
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
 * Constructing the class runs a fixed three-month test over plan codes DA to DH for channel 908,
 * printing the totals as it goes.
 */
public class SearchNewXX908{

  /**
   * After startsearch this holds vec at index 0 and that call's monthSum at index 1, and every
   * reader takes index 1.
   */
  Vector  info  = new Vector();
  ReceiptManagerClient sreceipt = new ReceiptManagerClient();
  /**
   * startsearch looks policies up in these cursors with equal on the policy number. If openfile
   * skips a month later than the current one, the cursors keep whatever an earlier call opened, or
   * stay null on a fresh instance.
   */
  Mrecord data,ordmast,pdhist,dmmast; /** data = dmapplication*/
  /**
   * Cutoff date in yyyymmdd form. Receipts paid after it are not counted, and a '#' status dated
   * before it resets the receipt's month slot to '0'.
   */
  String  finishDate;

  SearchNewXX908(){
  try {

    job = 0;

    System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
        
    // Starting month in yyyymm form; the loop below advances it with M.inc after each pass.
    String smonth = "255107";    
    
    System.out.println(" 8888888888888888888888888888888888888888888888888888888888888 ");

    System.out.println("can Load success");    

    finishDate = "25511101";  
    String planCode[] = {"DA","DB","DC","DD","DE","DF","DG","DH"};
    String channelCode = "908";
    String year = "0";
    int count;
    // Running total across all plans and months, built only from slot 12 of each monthSum.
    String sumMonth = "000000000";

    for(count=0;count<3;){
        
        for(int p=0;p<planCode.length;p++){
            
            // A fresh info per call keeps index 1 pointing at this call's monthSum rather than an
            // older one.
            info = new Vector();
            startsearch(smonth,planCode[p],channelCode,year,M.itoc(count));
            String sum[] = (String[])info.elementAt(1);
            
            System.out.println( " -- sum planCode - "+planCode[p] );
            
            for(int m=0;m < sum.length;m++){
            
                System.out.println( " sum ["+m+" ] = "+sum[m] );
            
                // Slot 12 is the only one added because it already holds the sum of every row
                // total, and so of slots 0 to 11.
                if( m == 12 ){
                 
                    System.out.println("=====+++ m = "+m);
                    sumMonth = M.addnum(sumMonth,sum[m]);
                    
                }
                    
            }
            System.out.println( " premium = "+sumMonth );
        } 

        smonth = M.inc(smonth);
        count++;
        System.out.println( " ----------- > count = "+count );
        System.out.println( " ----------- > smonth = "+smonth );

    }
        
        System.out.println( " ----------- > Sum Premium = "+sumMonth );
        System.out.println( " =============== End SearchNewPremium ================================ " )    ;
        
  }catch(Exception e){ System.out.println( e.getMessage() ); }
  }

  /** opens the data files only for months up to the current one */
  public void openfile(String month) throws Exception{

    System.out.println("In openfile = "+month+"   "+DateInfo.sysDate().substring(0,6)  );
    System.out.println(" === "+month.compareTo(DateInfo.sysDate().substring(0,6)) );
    System.out.println(" === "+DateInfo.sysDate().substring(0,6)  );
    System.out.println(" === "+(month.compareTo(DateInfo.sysDate().substring(0,6)) < 1));

    // compareTo on two six-digit yyyymm strings orders them as dates, so '< 1' lets the current
    // month and earlier ones through. A later month opens nothing.
    if( month.compareTo(DateInfo.sysDate().substring(0,6)) < 1 ){

    System.out.println(" ------- before openfile ---- ");
    // The file name takes the month without its first two digits, e.g. '255107' gives '5107'.
    data = CFile.opens("dmapplication"+month.substring(2)+"@203.0.113.12");
    System.out.println(" ------- after openfile ---- ");
    
    System.out.println(" 5555 ");
    ordmast = CFile.opens("ordmast@corehost.example");
    dmmast = CFile.opens("dmmaster@203.0.113.12");

    }

  }

  Vector vResult = new Vector();
  /**
   * Rows built by startsearch, one 19-element array per policy. It is never cleared, so rows from
   * every call on this instance pile up and are handed out through info index 0.
   */
  Vector vec = new Vector();
  /**
   * Policy number of the last row written. A record with the same number straight after it gets no
   * second row.
   */
  String policy = "";
  /**
   * Row counter written into a[0]; like vec, it carries over between calls.
   */
  String count = "0";

  /**
   * For one month smonth, builds a row for each policy whose date month and first period match
   * smonth. The policy must also match planCode and channelCode, be held by both ordmast and
   * dmmast, and be absent from temp. year '0' counts receipts paid in smonth's own year; any other
   * value counts the following year.
   */
  public void startsearch(String smonth,String planCode,
                          String channelCode,String year,String counted) throws Exception{

    System.out.println("yyyymm = "+smonth+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);

    String MrecPolicy="";
    String  sp = "";
    
    // Premium per pay month for the current policy; slot 0 is month 01.
    String[] arrMonth = new String[12];
    // Slots 0 to 11 add up the month slots of every row, and slot 12 adds up each row's total.
    String[] monthSum = new String[13];
    
    clearStringArray(arrMonth,"0");
    clearStringArray(monthSum,"0");
    
    openfile(smonth);

    // Rebuilds temp and sort on every call, so each month works with new scratch tables.
    loadTemp();
    
    String ayPeriod;

    // Receipts count only when their pay year equals ayPeriod. smonth '255107' with year '0' gives
    // '2551'; any other year passes '2551' through M.addnum with '1'.
    if( year.compareTo("0") == 0 ){
        ayPeriod = smonth.substring(0,4);    
    }else{
        ayPeriod = M.addnum( smonth.substring(0,4),"1" );
    }

    System.out.println( "ayPeriod = "+ayPeriod );

    String blank = "";
    
    for(boolean has=data.first();has;has=data.next()){

        String planCodeData = data.get("planCode").trim();
        String sPolicy = data.get("policyNo");
        
        // The date used for the month test and the receipt search is the effective date, replaced
        // by dmmast's approveDate when dmmast holds the policy.
        blank = data.get("effectiveDate");
        
        if( dmmast.equal( data.get("policyNo") ) ){
            blank = dmmast.get("approveDate");
        }
        
        // Compares only characters 4-5 of the date with smonth's month, e.g. smonth '255107' needs
        // '07'. The year is checked later through the first-period test.
        if( !blank.substring(4,6).equals(smonth.substring(4)) ) continue;

        dmmast.start(0);
            // Both masters must hold the policy, because their positioned records supply
            // policyStatus, policyStatusDate and channelCode below.
            if( !(ordmast.equal(data.get("policyNo"))) ){
                continue;
            }
            if( !(dmmast.equal(data.get("policyNo"))) ){
                continue;
            }

            // skip policies loaded into temp from PA.txt
            if( temp.equal(data.get("policyNo")) ) continue;
        
        // True when the first period is smonth. It is taken from pdhist's effectiveDate if pdhist
        // holds the policy, otherwise from the date found above.
        boolean chk_first_period = false;
        
        if( pdhist.equal( ordmast.get("policyNo") ) ){
            
            if( pdhist.get("effectiveDate").substring(0,6).equals( smonth ) ){ 
            
                chk_first_period = true;
                
            }else{
                
                chk_first_period = false;
                
            }
            
        }else{
            
            if( blank.substring(0,6).equals(smonth) ){
            
                chk_first_period = true;            
                
            }else{
                
                chk_first_period = false;
                System.out.println( "POLICY >>>>>>>> "+ordmast.get("policyNo") );
                
            }
            
        }

        if( data.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channelCode) && chk_first_period ){
    
            try{

                        MrecPolicy = data.get("policyNo");
                        // Each returned element is read as a String array: h[0] pay period, h[1]
                        // pay date in yyyymmdd, h[4] premium.
                        vResult = sreceipt.searchReceipt("O",data.get("policyNo"),blank,"100");

                        for(int i2=0;i2<vResult.size();i2++){

                            System.out.println( " i = "+i2 );

                            String[] h  = (String[])vResult.elementAt(i2);

                            // A '#' status dated before finishDate sets this receipt's pay-month
                            // slot to '0', discarding what earlier receipts added there.
                            if( ordmast.get("policyStatus").equals("#") && ordmast.get("policyStatusDate").compareTo(finishDate) < 0 ){

                                arrMonth[M.ctoi( h[1].substring(4,6) )-1] = "0";

                            }else if( ckPlanPA(planCodeData) && year.compareTo("1") == 0 ){

                               // For PA plans in the following year, receipts paid in ayPeriod
                               // with a period starting '01' go into sort instead, with no
                               // finishDate cutoff.
                               if( h[1].substring(0,4).equals(ayPeriod) && h[0].substring(0,2).equals("01") ){
                               
                                    sort.newRecord();
                                    sort.set("payDate",h[1]);
                                    sort.set("payPeriod",h[0]);
                                    sort.set("premium",h[4]);                                    
                                    sort.add();
               
                               }                               
                               
                            }else if( h[1].substring(0,4).equals(ayPeriod) && h[0].substring(0,2).equals("01") && h[1].compareTo(finishDate) <= 0 ){

                                // In all other cases the receipt must be paid in ayPeriod, have a
                                // period starting '01', and be paid on or before finishDate. Its
                                // premium is added to the slot picked by characters 4-5 of h[1]
                                // less one.
                                arrMonth[M.ctoi( h[1].substring(4,6) )-1] = M.addnum(arrMonth[M.ctoi( h[1].substring(4,6) )-1],h[4]);

                            }

                        }

                        
                        if( ckPlanPA(planCodeData) && year.compareTo("1") == 0 ){

                            // Walks sort in payDate order and stops at the first record whose
                            // payPeriod is '0101'. Every record before that one is added to its
                            // pay-month slot; the '0101' record itself is not.
                            for(boolean sortHas=sort.first();sortHas;sortHas=sort.next() ){

                                if( sort.get("payPeriod").equals("0101") ) break;
                                    arrMonth[M.ctoi( sort.get("payDate").substring(4,6) )-1] = M.addnum(arrMonth[M.ctoi( sort.get("payDate").substring(4,6) )-1],sort.get("premium"));

                            }

                            
                        }

                        // Emptied after each policy so the next policy's PA receipts start from
                        // nothing.
                        sort.removeAllData();

                        //set array: no, date, policyNo, firstName, lastName, 12 months, total, status
                        
                        if( !policy.equals(data.get("policyNo")) ){

                                String a[] = new String[19];
        
                                a[0]   =   M.addnum(count,"1");
                                count  =   a[0];
                                a[1]   = blank;
                                a[2]   = data.get("policyNo");
                                a[3]   = data.get("firstName");
                                a[4]   = data.get("lastName");
       
                                a[5]      = arrMonth[0];
                                monthSum[0] = M.addnum(arrMonth[0],monthSum[0]);
                                
                                a[6]      = arrMonth[1];
                                monthSum[1] = M.addnum(arrMonth[1],monthSum[1]);

                                a[7]      = arrMonth[2];
                                monthSum[2] = M.addnum(arrMonth[2],monthSum[2]);
                            
                                a[8]      = arrMonth[3];
                                monthSum[3] = M.addnum(arrMonth[3],monthSum[3]);
                            
                                a[9]      = arrMonth[4];
                                monthSum[4] = M.addnum(arrMonth[4],monthSum[4]);
                            
                                a[10]      = arrMonth[5];
                                monthSum[5] = M.addnum(arrMonth[5],monthSum[5]);
                            
                                a[11]     = arrMonth[6];
                                monthSum[6] = M.addnum(arrMonth[6],monthSum[6]);
                            
                                a[12]      = arrMonth[7];
                                monthSum[7] = M.addnum(arrMonth[7],monthSum[7]);
                            
                                a[13]      = arrMonth[8];
                                monthSum[8] = M.addnum(arrMonth[8],monthSum[8]);
                            
                                a[14]      = arrMonth[9];
                                monthSum[9] = M.addnum(arrMonth[9],monthSum[9]);
                            
                                a[15]      = arrMonth[10];
                                monthSum[10]    = M.addnum(arrMonth[10],monthSum[10]);
                                
                                a[16]      = arrMonth[11];
                                monthSum[11]    = M.addnum(arrMonth[11],monthSum[11]);

                                // The row total is the twelve slots converted with M.ctoi, summed,
                                // and turned back with M.itoc. monthSum[12] then adds it across
                                // rows.
                                a[17]    = M.itoc( M.ctoi(arrMonth[0]) + M.ctoi(arrMonth[1]) + M.ctoi(arrMonth[2]) + M.ctoi(arrMonth[3])
                                                       + M.ctoi(arrMonth[4]) + M.ctoi(arrMonth[5]) + M.ctoi(arrMonth[6]) + M.ctoi(arrMonth[7])
                                                       + M.ctoi(arrMonth[8]) + M.ctoi(arrMonth[9]) + M.ctoi(arrMonth[10]) + M.ctoi(arrMonth[11]) );

                                monthSum[12] = M.addnum(a[17],monthSum[12]);

                                // A status other than 'I' is shown after two spaces; 'I' leaves
                                // the column empty.
                                if( !ordmast.get("policyStatus").equals("I") ){
                                    a[18] = "  "+ordmast.get("policyStatus");
                                }else{
                                    a[18] = "";
                                }

                                MUMU(a);
                                policy = data.get("policyNo");
                                // arrMonth is cleared only when a row is written. Receipts of a
                                // repeated policy number therefore stay in arrMonth and land in
                                // the next differing policy's row.
                                clearStringArray(arrMonth,"0");
                            }
                        }catch(Exception es){ System.out.println( es.getMessage() ); }

        }

    }
    
    // Element 0 is the shared vec and element 1 is this call's monthSum.
    info.addElement(vec);
    info.addElement(monthSum);

  }

  public void displayArray(String data[]) throws Exception{
    for(int i=0;i<data.length;i++){
        System.out.println("a ["+i+"] = "+data[i]);
    }
  }
  
  /**
   * temp holds policy numbers to skip, keyed by policyNo. sort holds one policy's PA receipts
   * keyed by payDate so they can be read in date order.
   */
  TempFile temp,sort;

  String field[]   = {"policyNo"},
         key[]     = {"policyNo"};
  int    len[]     = {8};
  String field1[]  = {"payDate","payPeriod","premium"},
         key1[]    = {"payDate"};
  int    len1[]    = {8,4,9};

  /**
   * Recreates both tables empty. It then adds to temp the first eight characters of each PA.txt
   * line that pdhist does not hold under the whole line, so each line needs at least eight
   * characters.
   */
  public void loadTemp() throws Exception{
    
    System.out.println(" lodTemp() ");
    
    temp = new TempFile(field,len);
    temp.setNoOfKey(1);
    temp.setKey(0,key);

    sort = new TempFile(field1,len1);
    sort.setNoOfKey(1);
    sort.setKey(0,key1);

    RandomAccessFile raf = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
    String read,a="";
    
    System.out.println("LoadTemp before while ");
    
    int i;
    while( (read=raf.readLine()) != null ){

        // Reopened for every line; after the loop pdhist stays open for the first-period check in
        // startsearch.
        pdhist = CFile.opens("padirecthist@corehost.example");
        if( !pdhist.equal(read) ){
        
            temp.newRecord();
            temp.set("policyNo",read.substring(0,8));
            temp.add();     
            
        }

   }
    // An empty PA.txt never enters the loop, so pdhist is opened here instead.
    if( pdhist == null ){
        pdhist = CFile.opens("padirecthist@corehost.example");
    }
        
  }

  int job = 0;
  /**
   * Twelve running slots added to by addToJob.
   */
  String arrSum[] = new String[12]; 

  /**
   * data[0] is the year prefix, data[1] the plan code, data[2] the channel code and data[3] the
   * year flag for startsearch. Returns twelve monthSum arrays, one each for months 01 to 12.
   */
  public Vector getPremiumByPlanTypeAllMonth(String data[]) throws Exception{
        
    job = 1;
    displayArray(data);
    Vector stup = new Vector();
    
    clearStringArray(arrSum,"0");
    
    for(int i=1;i<13;i++){

        openfile(data[0]+M.itoc(i,2));
        
        // startsearch loads temp and sort again on every call, so this earlier load is replaced
        // straight away.
        if( i == 1 ){ 
        
                loadTemp();
            
        }
        
        startsearch(data[0]+M.itoc(i,2),data[1],data[2],data[3],"0");
        String sum3[] = new String[13];
        
        System.out.println("--------------------------------loop >stup2"+i);
        sum3 = (String[])info.elementAt(1);
        System.out.println("--------------------------------loop >stup3"+i);
        stup.addElement(sum3);

        System.out.println("--------------------------------loop >stup4"+i);
        // Emptying info keeps index 1 pointing at the next month's monthSum.
        info.removeAllElements();
        System.out.println("--------------------------------loop >stup5"+i);

        System.out.println("---------------> loop for in getPremium "+i);

    }

    System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+stup.size());

    return stup;

  }

  /**
   * Adds a into arrSum slot by slot, so a may hold at most twelve elements.
   */
  private void addToJob(String a[]) throws Exception{

    System.out.println(" addToJob ");
    for(int i=0;i<a.length;i++){
        System.out.println(" ----- null");
        arrSum[i] = M.addnum(arrSum[i],a[i]);
        System.out.println("arrSum ["+i+"] = "+arrSum[i]);
    }
  }

  /**
   * Twelve running slots added to by addToArrayPlan.
   */
  String arrSumPlan[] = new String[12]; 

  /**
   * Returns a Vector of two Vectors: one 13-slot total per tax plan, then one per PA plan. Each
   * total sums monthSum over months 01 to 12 of year data[0], for channel data[2] and year flag
   * data[3].
   */
  public Vector getPremiumByEffectiveDateAllPlanType(String data[]) throws Exception{

    DMUtility dm = new DMUtility();
    Vector vt = new Vector();

    System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
    displayArray(data);
    System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
    
    Vector vecTaxPlan = new Vector();
    clearStringArray(arrSumPlan,"0");
    String taxPlan[] = DMUtility.taxPlan;
    String paPlan[] = DMUtility.paPlan;
    
    // Lets the explicit load run only before the first tax-plan month; startsearch loads again on
    // each call regardless.
    boolean flag_load = true;

        for(int t=0;t<taxPlan.length;t++){
        
            // Local array that hides the field arrSum; each plan gets its own.
            String arrSum[] = new String[13];
            clearStringArray(arrSum,"0");
            
            for(int i=1;i<13;i++){

                System.out.println("yyyy + concatinate = "+data[0]+M.itoc(i,2));
    
                openfile(data[0]+M.itoc(i,2));

                if( i == 1 && flag_load ){       
                    loadTemp();                
                    flag_load = false;
                }
                
                startsearch(data[0]+M.itoc(i,2),taxPlan[t].trim(),data[2],data[3],"");
                String stup[] = new String[13];
                stup = (String[])info.elementAt(1);

                System.out.println("-----------ARAIVA----> loop 1 "+i);
                // addArray returns a new array, so arrSum is reassigned rather than changed in
                // place.
                arrSum = addArray(arrSum,stup);
                System.out.println("---------------> loop 2");
                info.removeAllElements();

                System.out.println("---------------> loop for in getPremium "+i);

            }

            vecTaxPlan.addElement(arrSum);

        }
        
        vt.addElement(vecTaxPlan);
        System.out.println("================================= SEARCH TAX PLAN ===============================");        
    
        Vector vecPaPlan = new Vector();

        // Same twelve-month summing as the tax-plan loop, without the extra loadTemp.
        for(int t=0;t<paPlan.length;t++){

            String arrSum[] = new String[13];
            clearStringArray(arrSum,"0");
            
            for(int i=1;i<13;i++){

                System.out.println("yyyy + concatinate = "+data[0]+M.itoc(i,2));
                openfile(data[0]+M.itoc(i,2));
                startsearch(data[0]+M.itoc(i,2),paPlan[t].trim(),data[2],data[3],"");
                String stup[] = new String[13];
                stup = (String[])info.elementAt(1);

                System.out.println("---------------> loop 1 month = "+i);
                arrSum = addArray(arrSum,stup);
                System.out.println("---------------> loop 2");
                info.removeAllElements();

                System.out.println("---------------> loop for in getPremium "+i);

            }
        
            vecPaPlan.addElement(arrSum);
        
        }
        
        vt.addElement(vecPaPlan);

        System.out.println("================================= SEARCH PA PLAN ===============================");        

    return vt;

  }

  /**
   * Adds a and b slot by slot with M.addnum into a new array the length of a; b must be at least
   * as long as a.
   */
  private String[] addArray(String a[],String b[]) throws Exception{

    String arr[] = new String[a.length];

    for(int i=0;i<a.length;i++){
        arr[i] = M.addnum(a[i],b[i]);
    }

    System.out.println("result = "+arr.length);

    return arr;
    
  }

  /**
   * Same as addToJob, but adds into arrSumPlan.
   */
  private void addToArrayPlan(String a[]) throws Exception{

    System.out.println(" addToArrayPlan ");
    
    for(int i=0;i<a.length;i++){
        
        arrSumPlan[i] = M.addnum(arrSumPlan[i],a[i]);
        System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
        
    }
    
  }

  /**
   * Only DB, DC, DE and DF count as PA plans for the following-year branch in startsearch.
   */
  public boolean ckPlanPA(String p){
          
    if( p.equals("DB") || p.equals("DC") || p.equals("DE") || p.equals("DF") ){
    
        return true;
        
    }else{
        
        return false;
        
    }
    
  }

  public void clearStringArray(String arr[],String text){
    for(int m=0;m<arr.length;m++){ arr[m] = text; }
  }

  /**
   * Appends one finished row to vec.
   */
  public void MUMU(String a[]){
    vec.addElement(a);
  }

  /**
   * Constructing the object is enough to run the fixed test in the constructor.
   */
  static public void main(String arg[]){
    SearchNewXX908 cls = new SearchNewXX908();
  }
}
