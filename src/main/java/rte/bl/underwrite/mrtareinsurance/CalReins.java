/*
 * Builds a reinsurance breakdown for a list of mortgage-plan rows. The constructor first collects
 * the policy numbers of three named groups into vPol, then setData walks the input rows once,
 * appending output rows to vResult and adding to running totals held as numeric strings. Every row
 * gives a detail row. The first row also adds a reinsurer row whose type comes from
 * chkMaxRetention over all rows, and each later row adds a TL row, or a reinsurer row plus a TL
 * row when a stored reinsurance record exists. Totals are kept both overall and for the group
 * ("BANK"), the latter gated by vPol membership and by nbIsTR and channel, which are fixed from
 * the first row; getResult packages the rows and the eight totals.
 */
package rte.bl.underwrite.mrtareinsurance;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.datarequest.MortgageData;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.MrtaReinsFunction;

public class CalReins
{
  static final long  serialVersionUID = 25550720001L;
  /**
   * Input rows, each a String[] read by position: 0 policy number, 1 certificate number, 2
   * effective date starting with a four-digit year, 3 status, 4 sum, 5 amount fed to the acc
   * totals, 15 policy year.
   */
  private Vector     vData;
  /**
   * Policy numbers collected by getGroup; membership decides whether a row also feeds the BANK
   * totals.
   */
  private Vector     vPol                    ;
     /**
      * Running totals kept as numeric strings and summed with M.addnum; the constructor seeds the
      * sum and acc ones with "0", while the term fields are never assigned and stay null.
      */
     private	String	totalPrevRet_sum                ;
	private	String	totalPrevRet_term                ;
	private	String	totalPrevRet_acc                ;
	private	String	totalCov_sum                ;
	private	String	totalCov_term                ;
	private	String	totalCov_acc                ;
  
  /**
   * Same totals, restricted to rows whose policy is in vPol and whose plan passes the nbIsTR and
   * channel checks in setData.
   */
  private	String	totalPrevRet_sum_BANK                ;
	private	String	totalPrevRet_term_BANK                ;
	private	String	totalPrevRet_acc_BANK                ;
	private	String	totalCov_sum_BANK                ;
	private	String	totalCov_term_BANK                ;
	private	String	totalCov_acc_BANK                ;
    
  /**
   * Output rows, each a String[7]; columns 0 and 1 carry policy and certificate only on detail
   * rows, and reinsurer and TL rows hold a label, type, status, NAR and acc amount in columns 2 to
   * 6.
   */
  private Vector          vResult; 
      /**
       * Set true only when the first row passes the total filter and has a ThanaPitak plan; later
       * rows then feed BANK totals only if they are ThanaPitak plans, otherwise only if they are
       * bank MRTA plans.
       */
      private boolean nbIsTR = false;
  /**
   * Bank code of the first row's plan when it is a bank MRTA plan; left empty, it lets any bank
   * code through the later BANK checks.
   */
  private String channel = "";
  public CalReins(Vector vIn) {
      try{
          System.out.println("============================  CalReins ==============================");
          vData = vIn;
          vResult = new Vector();
          vPol = new Vector();
          // vPol must be filled before setData runs, because setData checks membership for rows.
          getGroup(1);
          getGroup(2);
          getGroup(3);
          
          
          // Totals must hold "0" rather than null before setData starts adding to them.
          totalPrevRet_sum  = "0";
                totalPrevRet_acc  = "0";
                totalCov_sum  = "0";
                totalCov_acc  = "0";
                
                totalPrevRet_sum_BANK = "0";
                totalPrevRet_acc_BANK                = "0";
                totalCov_sum_BANK                = "0";
                totalCov_acc_BANK                = "0";
          
          setData();
      } catch (Exception e){
          // Any failure, including one thrown inside setData, is only printed, so the object can
          // be left with partial rows and totals.
          System.out.println("error :"+e.getMessage());
      }
    
  }

  /**
   * Rows are processed in order and the first row is special: it fixes motherYear, nbIsTR and
   * channel, which later rows rely on, so reordering vData changes both the derived policy years
   * and the BANK totals.
   */
  public void setData() throws Exception {
      String motherYear = "0000";
      String reType ="";
      String companyCode="";
      System.out.println("vData "+vData.size());
      for (int i=0;i<vData.size();i++){  
          System.out.println("vData index : "+i);
            String[] sData = (String[])vData.elementAt(i);
            String[] sResult  = new String[7];
            System.out.println("sData : "+sData.length);
            System.out.println("sData : "+sData[0]+" "+sData[1]+" "+sData[2]);
            int seq = 1;
            for(String field : sData){
                System.out.println("sData "+seq++ +" : "+field);
            }
            // Stored reinsurance record for this policy and certificate; when present it supplies
            // reType and the company code, otherwise both are derived below.
            Record rd = getDataRe(sData[0],sData[1]);
            String policyNo = sData[0].trim();
            String effectiveDate = sData[2].trim();
            System.out.println("rd sData ok "+(rd!=null));
            if(rd!= null){
                reType = rd.get("reType");
                companyCode = rd.get("companyCode");
            }else{
                // Default company code, replaced when the company-code file has an entry keyed by
                // the policy number.
                companyCode = "SCOR";
                Record ccRd =getCompanyCode(sData[0]);
                if(ccRd!=null){
                    companyCode = ccRd.get("companyCode");
                }
                String facRe = MrtaReinsFunction.getFacRe(policyNo, effectiveDate);
                // The amounts are compared as numbers, whatever their width; an empty facRe (no
                // treaty row) sorts before every sum. The row becomes "F" only when facRe is
                // greater than the row's sum.
                if(M.cmps(facRe, sData[4])>0){
                    reType = "F";
                }else{
                    reType = "T";
                }
            }
            String accountCode = "";
            // The account code stays empty unless the policy and date call for one; it is then
            // passed to this row's NAR lookups.
            if(MrtaReinsFunction.useAccountCode(policyNo,effectiveDate)){
                accountCode = MrtaReinsFunction.getMrtaAccountCode(policyNo, effectiveDate, reType, companyCode);
            }
            System.out.println("accountCode : "+accountCode);
            // motherYear is the first row's year and is the base for each later row's fallback
            // policy year.
            if(i==0){
                motherYear = sData[2].substring(0,4);
            }
              
            // Detail row added for every input row; column 3 takes field 13, not the status.
            sResult[0]                = sData[0];  
            sResult[1]                = sData[1]; 
            sResult[2]                = DateInfo.formatDate(1,sData[2]);
            sResult[3]                = sData[13];     
            sResult[4]                = sData[3];     
            sResult[5]                = sData[4];
            sResult[6]                = sData[5];     
            vResult.add(sResult);                  
              
            System.out.println("vResult ok ");
            
            // When M.itis reports field 15 as '0', the policy year is derived instead: motherYear
            // 2563 and a row year of 2561 give 2 plus 1 = 3, while the first row, or any row whose
            // year is not earlier than motherYear, gives "01".
            String polYear= sData[15];
            if(M.itis(polYear,'0')){
                polYear = calPolYear(motherYear,sData[2].substring(0, 4));
            } 
            System.out.println("sData[0]++++++++++++++++++++++++++++ "+sData[0]);
            // First row: the reinsurer row takes the T or F verdict of chkMaxRetention over all
            // rows, not this row's own reType.
            if(i==0){
            sResult = new String[7];
            sResult[0]              = "";
            sResult[1]              = "";
            sResult[2]              = "SCOR";
            
            
            sResult[3]              = chkMaxRetention(vData);
            sResult[4]              = sData[3];     
            //-------- NBAR -----------
                sResult[5] = MrtaReinsFunction.findNAR(sData[0],polYear,sData[10],sData[13],sData[11],sData[4],accountCode);                  
            
            sResult[6] = sData[5];
            vResult.add(sResult);
              
            System.out.println("sDate [1] = "+sData[1]+" "+sResult[5]+" "+sResult[6]+" s[3]-"+sData[3]+" ");
            // Counting filter for the first row: a certificate longer than 8 characters with
            // status N, O or blank, or an 8-character certificate with status I; later rows
            // without a stored record do not accept O.
            if((sData[1].length()>8 && (sData[3].trim().equals("N")||sData[3].trim().equals("O") || sData[3].trim().length()==0)) ||
                (sData[1].length()==8 && sData[3].trim().equals("I")))  {
                System.out.println("S -- sResult[5] = "+sResult[5]);
                totalCov_sum  = M.addnum(totalCov_sum,sResult[5]);
                totalCov_acc  = M.addnum(totalCov_acc,sResult[6]);
                if ( PlanType.isThanaPitak(sData[0]))
                     nbIsTR=true;
                 // Only the channel assignment depends on the bank MRTA check; the vPol test below
                 // runs for any plan.
                 if (( PlanType.isBankMRTA(sData[0])))
                          channel = utility.underwrite.BankAssure.bankCodeFromPlan(sData[0]);
                         if (vPol.contains(sData[0])){
                                //------------------> cal total bank assurance <-------------------
                                 totalCov_sum_BANK  = M.addnum(totalCov_sum_BANK,sResult[5]);
                                 totalCov_acc_BANK  = M.addnum(totalCov_acc_BANK,sResult[6]);
                             }
            }
            }else{
                System.out.println("TotalPrevRet_sum_Bank = "+totalPrevRet_sum_BANK+" "+i);
                sResult              = new String[7];
                // No stored record: the row's whole NAR goes into one TL row and counts toward
                // both the previous-retention and the coverage totals.
                if(rd==null){
                     sResult[0]              = "";   
                     sResult[1]              = "";   
                     sResult[2]              = "TL";     
                     sResult[3]              = "-";
                    sResult[4]              = "-";
                     sResult[5]              = MrtaReinsFunction.findNAR(sData[0],sData[1],polYear,sData[10],sData[13],sData[11],sData[4],"",accountCode);
                     sResult[6]              = sData[5];
                        vResult.add(sResult); 
                    if((sData[1].length()>8 && (sData[3].trim().equals("N")||sData[3].trim().length()==0))||
                        (sData[1].length()==8 && sData[3].trim().equals("I"))) 
                    {
                        totalPrevRet_sum  = M.addnum(totalPrevRet_sum,sResult[5]);
                        totalPrevRet_acc  = M.addnum(totalPrevRet_acc,sData[5]);
                        totalCov_sum  = M.addnum(totalCov_sum,sResult[5]);
                        totalCov_acc  = M.addnum(totalCov_acc,sResult[6]); 
  // BANK totals follow the plan family fixed by the first row (ThanaPitak if nbIsTR, otherwise
  // bank MRTA), then vPol membership, then a matching bank code unless channel is empty.
  if ((nbIsTR&&  PlanType.isThanaPitak(sData[0]))||(!nbIsTR&& PlanType.isBankMRTA(sData[0]))) {
               if (vPol.contains(sData[0])) {
                                if((channel.length()==0)||(channel.compareTo(utility.underwrite.BankAssure.bankCodeFromPlan(sData[0]))==0)) {    
                                    totalPrevRet_sum_BANK = M.addnum(totalPrevRet_sum_BANK,sResult[5]);
                                    totalPrevRet_acc_BANK    = M.addnum(totalPrevRet_acc_BANK,sData[5]);  
                                    totalCov_sum_BANK = M.addnum(totalCov_sum_BANK,sResult[5]);
                                 totalCov_acc_BANK    = M.addnum(totalCov_acc_BANK,sResult[6]);  
                                }
                           
                              }
                            }
                          
                    }
                    System.out.println("TotalPrevRet_sum_Bank null = "+totalPrevRet_sum_BANK);
                }else {     
                     // Stored record: a reinsurer row built from the record's type, status and
                     // psReAcc, followed by a TL row for the remainder.
                     sResult[0]              = "";
                     sResult[1]              = "";
                      sResult[2]              = "SCOR";     
                     
                     sResult[3]              = rd.get("reType");
                    sResult[4]              = rd.get("pStatus");     
                     sResult[5]              = MrtaReinsFunction.findNAR(sData[0],sData[1],polYear,sData[10],sData[13],sData[11],sData[4],"",accountCode);
                    sResult[6]              = rd.get("psReAcc");                 
                    vResult.add(sResult); 
                    System.out.println("sDate [2] = "+sData[1]+" "+sResult[5]+" "+sResult[6]+" s[3]-"+sData[3]);
                    // Unlike the branch without a record, a ThanaPitak plan counts here whatever
                    // its certificate length and status.
                    if((sData[1].length()>8 && (sData[3].trim().equals("N")||sData[3].trim().length()==0)) ||
                        (sData[1].length()==8 && sData[3].trim().equals("I"))||
                        (PlanType.isThanaPitak(sData[0])))  {
                       // The reinsurer row adds only to coverage totals, never to previous
                       // retention.
                       totalCov_sum  = M.addnum(totalCov_sum,sResult[5]);
                     totalCov_acc  = M.addnum(totalCov_acc,sResult[6]);
                                   if ((nbIsTR&&  PlanType.isThanaPitak(sData[0]))||(!nbIsTR&& PlanType.isBankMRTA(sData[0]))) {
                                      if (vPol.contains(sData[0])) {
                                                                if((channel.length()==0)||(channel.compareTo(utility.underwrite.BankAssure.bankCodeFromPlan(sData[0]))==0)) {    
                                                                    totalCov_sum_BANK = M.addnum(totalCov_sum_BANK,sResult[5]);
                                                                    totalCov_acc_BANK    = M.addnum(totalCov_acc_BANK,sResult[6]);                                                                     
                                                                }
                             }
                                   }
                    }
                    System.out.println("TotalPrevRet_sum_Bank 2= "+totalPrevRet_sum_BANK);
                     sResult              = new String[7];     
                     sResult[0]              = "";
                     sResult[1]              = "";
                     sResult[2]              = "TL";     
                     sResult[3]              = "-";
                      sResult[4]              = "-";
                     //---------------- NAR TL ----------------------
                        sResult[5] = M.multiply(MrtaReinsFunction.findNAR(sData[0],polYear,sData[10],sData[13],sData[11],sData[4],accountCode),MrtaReinsFunction.getRatio_PsRetLife(sData[0], sData[1], sData[10], sData[13], sData[11], sData[4],accountCode),0);                    
                        sResult[6] = M.subnum(sData[5],rd.get("psReAcc"));
                     vResult.add(sResult);                      
                     System.out.println("sDate [3] = "+sData[1]+" "+sResult[5]+" "+sResult[6]+" s[3]-"+sData[3]);
                     if((sData[1].length()>8 && (sData[3].trim().equals("N")||sData[3].trim().length()==0)) ||
                        (sData[1].length()==8 && sData[3].trim().equals("I"))||
                         (PlanType.isThanaPitak(sData[0])))  {
                        totalPrevRet_sum  = M.addnum(totalPrevRet_sum,sResult[5]);
                        totalPrevRet_acc  = M.addnum(totalPrevRet_acc,sResult[6]);
                        totalCov_sum  = M.addnum(totalCov_sum,sResult[5]);
                        totalCov_acc  = M.addnum(totalCov_acc,sResult[6]); 
                        // Here vPol is tested before the plan-family check, the reverse of the
                        // other branches; the outcome is the same because every condition must
                        // hold.
                        if (vPol.contains(sData[0])) {

    System.out.println(" nbIsTR  = "+nbIsTR+" "+ PlanType.isBankMRTA(sData[0]));

 if ((nbIsTR&&  PlanType.isThanaPitak(sData[0]))||(!nbIsTR&& PlanType.isBankMRTA(sData[0]))) {                                 if((channel.length()==0)||(channel.compareTo(utility.underwrite.BankAssure.bankCodeFromPlan(sData[0]))==0)) {    
                        totalPrevRet_sum_BANK = M.addnum(totalPrevRet_sum_BANK,sResult[5]);
                         totalPrevRet_acc_BANK    = M.addnum(totalPrevRet_acc_BANK,sResult[6]);                      
                        totalCov_sum_BANK = M.addnum(totalCov_sum_BANK,sResult[5]);
                         totalCov_acc_BANK    = M.addnum(totalCov_acc_BANK,sResult[6]);
}
 }
                        }
                     }
                    System.out.println("TotalPrevRet_sum_Bank 3= "+totalPrevRet_sum_BANK);
                }
            }  
        }//for
  }  
  /**
   * Keyed lookup in the company-code file; returns a copy of the matching record, or null when the
   * key is absent.
   */
  public Record getCompanyCode(String reference) throws Exception{
      Mrecord re = CFile.opens("companycode@cunderwrite");
      if(re.equal(reference)){
          return re.copy();
      }
      return null;
  }
  /**
   * The key is the policy and certificate concatenated with no separator.
   */
  public Record getDataRe(String policy ,String certNo) throws Exception{
      Mrecord re = CFile.opens("mrtareinsure@cunderwrite");      
      if(re.equal(policy+certNo)){
          return re.copy();
      }
      return null;
  }
  /**
   * Packs vResult followed by eight totals in a fixed order (previous-retention sum and acc,
   * coverage sum and acc, then the same four for BANK), so callers read them by position.
   */
  public Vector getResult(){
      Vector  vTemp      = new Vector();
      // Reading element 0 throws when no rows were built, for example when vData was empty.
      String[] s = (String[])vResult.elementAt(0);
      //============================= Return data ===================================
      vTemp.add(vResult);                 
         vTemp.add(totalPrevRet_sum                );
	vTemp.add(totalPrevRet_acc                );
	vTemp.add(totalCov_sum                );
	vTemp.add(totalCov_acc                );
         vTemp.add(totalPrevRet_sum_BANK                );
	vTemp.add(totalPrevRet_acc_BANK                );
	vTemp.add(totalCov_sum_BANK                );
	vTemp.add(totalCov_acc_BANK                );
         // The term totals printed here are never assigned, so they print as null.
         System.out.println("============ BAY  total Prev  "+totalPrevRet_sum_BANK+"\t"+totalPrevRet_term_BANK+"\t"+totalPrevRet_acc_BANK );
         System.out.println("============ BAY  Cov \t"+totalCov_sum_BANK+"\t"+totalCov_term_BANK+"\t"+totalCov_acc_BANK );
         
      return vTemp;
  }

//----------------------------------------------------------------------
   public String chkMaxRetention(Vector vData) throws Exception{
        // Decides T or F for the first reinsurer row. Retention and AAL are looked up once from
        // the first row's date and policy, NAR and acc are summed over the rows that pass the
        // filter, and T is returned only when summed NAR minus retention is at most AAL (both
        // padded to 9) and summed acc is at most 20000000. E.g. NAR 5000000, retention 2000000,
        // AAL 4000000 and acc 15000000 give T.
        String sumNAR  = "0";
        String sumAcc = "0";
        String retention="0";
        String effDate="";
        String retype="";
        for(int i=0 ;i<vData.size();i++){
            String[] sData = (String[])vData.get(i);
            if(i==0){
                System.out.println("sData[2] = "+sData[2]);
                System.out.println("sData[0] = "+ sData[0]+"   "+PublicRte.getRemote());
                retention  = MrtaReinsFunction.getRetention(sData[2],sData[0]);
                effDate = sData[2];
                retype  = sData[0];
            }
             // A blank status passes both tests because indexOf of an empty string is 0, and
             // certificates shorter than 8 characters pass whatever their status.
             System.out.println("number:"+sData[1]+"Status:"+sData[3]);
            // the first record always counts; later ones only when their status matches their number length
            if(
                 (i==0) || 
                 ( (sData[1].trim().length() != 8 || "ABEFIJPRUTV".indexOf(sData[3].trim()) >= 0) &&
                   (sData[1].trim().length() <= 8 || "123MNP".indexOf(sData[3].trim()) >= 0 ) )
                
              ){
                System.out.println("== pass == sum="+sData[4]);
                sumAcc = M.addnum(sumAcc,sData[5]);
                // This sum uses the six-argument NAR lookup with field 15 as given, not the
                // derived policy year that setData uses.
                sumNAR = M.addnum(sumNAR,MrtaReinsFunction.findNAR(sData[0],sData[15],sData[10],sData[13],sData[11],sData[4]));
            }
        }
        System.out.println("=== BINGO BANK ==>"+sumNAR+" retention="+retention+" AAL="+MrtaReinsFunction.getAAL(effDate,retype));
        if(M.cmps(M.setlen(M.subnum(sumNAR,retention),9),M.setlen(MrtaReinsFunction.getAAL(effDate,retype),9))<=0 &&
           M.cmps(sumAcc,"20000000")<=0){
            System.out.println("=== BANK  T");
            return "T";
        }else{
            System.out.println("=== BANK  F");
            return "F";
        }
     
    }
    /**
     * Appends to vPol every mortgage policy whose name equals the name chosen by type; any other
     * type uses an empty name. Each call rescans all mortgage policies.
     */
    public void getGroup(int type) throws Exception{
         String sType = "";
        switch (type){
           case 1:
              sType = M.stou("ธนาคารกรุงศรีอยุธยา");
              break;                              
           case 2:     
              sType = M.stou("ธนาคารไอซีบีซี");
              break;
           case 3:
              sType = M.stou("ไทยธนพิทักษ์ 2");
              break;
           default:
               sType = "";
        }
        MortgageData    mortData    = new MortgageData();
         XTempList xmpol = mortData.selectMortpolicyAll();
         for(boolean more = xmpol.first();more;more = xmpol.next() ){
             // Diagnostic output for one policy only; it does not affect vPol.
             if(xmpol.get("policyNo").equals("ML22")) {
                  System.out.println("==>"+xmpol.get("name")+"===lenath"+xmpol.get("name").length());
                  System.out.println("sType="+sType+"===leanth="+sType.length());
              }
             if((xmpol.get("name")).equals(sType)){
             vPol.add(xmpol.get("policyNo"));
                 System.out.println("=================== add ===============================");
             } 
         }
         System.out.println("===========================================================================");
         System.out.println("====================== size "+vPol.size()+" ==============================");
         System.out.println("===========================================================================");
         for(int i=0;i<vPol.size();i++){
               System.out.println("pol ="+vPol.elementAt(i));
         }
    }
    /**
     * Static delegate that passes its arguments unchanged to MrtaFindRate.findNAR and returns its
     * result.
     */
    static public String findNAR(String policyNo,String polyear,String sex,String payYear,String insAge,String sumLife,String accountCode) throws Exception{
        String result = "" ;
        MrtaFindRate mf = new MrtaFindRate();
        result = MrtaFindRate.findNAR( policyNo, polyear, sex, payYear, insAge, sumLife,accountCode);
        return result;
    }
    /**
     * Years are cut to their first four characters only when both are 8 long; otherwise anything
     * but two 4-character years returns "00". The result is motherYear minus year plus 1, with a
     * floor of "01": 2020 and 2018 give 3, while 2018 and 2020 give "01".
     */
    public String calPolYear(String motherYear,String year){
        if(motherYear.length()==8&&year.length()==8){
           motherYear = motherYear.substring(0,4);
           year = year.substring(0,4); 
        }else if(motherYear.length()!=4||year.length()!=4){
           return "00";
        }
        String result = M.subnum(motherYear,year);
        if(M.cmps(result, "0")<=0){
            result = "01";
        }else{
            result = M.addnum(result, "1");
        }
      return result;  
    }


}
