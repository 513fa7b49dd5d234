/*
 * Screens the people on insurance applications against a money-laundering list and writes a
 * laundertrans row for each match. The mode picks the source: daily policy rows (D),
 * pre-underwriting queue rows (P) or refused books (R), each read only for rows on the given date.
 * Each scan loads the application into the appSet field, sets the type field, and calls
 * checkMoneyLaundering, which tests each linked person and calls insertLaundertrans on a hit.
 * Because appNo, yymm, type and appSet are fields, every check reads whatever the current row last
 * set.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;
import utility.underwrite.ClientMoneyLaunder;

public class RteUpdateLaundertrans{
    
    /**
     * Expects the mode and the date as the two arguments; the constructor runs the whole job and
     * then ends the JVM.
     */
    public static void main(String[] args) {
        
        RteUpdateLaundertrans update = new RteUpdateLaundertrans(args[0],args[1]);
    }
    
    RteUpdateLaundertrans(String mode,String date){
        updateLaundertrans(mode,date);
    }
    
    /**
     * Per-row state shared by the scan loops and the checks; type becomes the transactionType
     * written to laundertrans and is also the first part of its lookup key.
     */
    String appNo       = "";
    String queDate     = "";
    String yymm        = "";
    String type        = "";
    Mrecord pre;
    Mrecord laun;
    Mrecord refuse;
    Mrecord daily; 
    Mrecord ubook;
    Mrecord appln;
    AppSet appSet;
    /**
     * Run date as passed in, kept whole even though checkDaily shortens its local copy;
     * insertLaundertrans uses it for transactionDate, the lookup key and the reference number.
     */
    String date;
    
    /**
     * Dispatches on mode, and a mode other than D, P or R runs no scan. The process then exits
     * with status 1 when an Exception escapes a scan and 0 otherwise, so a caller's code after
     * this call does not run.
     */
    public void updateLaundertrans(String mode,String date){
        try {
            this.date = date;
            if(mode.compareTo("D") == 0)
                checkDaily(date);
            if(mode.compareTo("P") == 0) 
                checkPreunderwrt(date);
            if(mode.compareTo("R") == 0) 
                checkRefuse(date);
            
            System.out.println("param2 : " + date);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            System.exit(1);
        }
        System.exit(0);
    }
    
    public void checkPreunderwrt(String date){
        System.out.println(" ========== checkPreunderwrt ========="+date + ":::::"+this.date+" : " + M.systime());
        boolean enough;
        pre = Masic.opens("preunderwrt@cunderwrite");
        pre.start(2) ; 
        // The scan starts from date, and the check below ends the loop at the first row whose
        // queueDate differs, so only the run of rows for that exact date is read.
        enough = pre.equalGreat(date) ;
        while (enough) {
            if(pre.get("queueDate").compareTo(date) != 0)
                break;
            
            appNo       = pre.get("applicationNo");
            queDate     = pre.get("queueDate");
            // Drops the first two characters of inYYMM, so a six-character value keeps only its
            // last four, which then name the appln file and the ClientApp lookup.
            yymm        = pre.get("inYYMM").substring(2);
 
            System.out.println("DATE : " + queDate + " appNo : " + appNo + " yymm : " + yymm);
            {
                appln = Masic.opens("appln"+yymm+"@cunderwrite");
                // A non-blank policy number other than eight zeros marks the case AP, otherwise
                // NC; when no application row matches, type is left as the previous row set it.
                if(appln.equal(appNo)){
                    if(appln.get("policyNo").compareTo("00000000") != 0 &&
                       appln.get("policyNo").trim().length() != 0)
                        this.type = "AP";
                    else this.type = "NC";
                }
                appSet      = ClientApp.getApplication(yymm,appNo);
                checkMoneyLaundering();
            }
            enough = pre.next();
       }
    }
    
    public void checkRefuse(String date){
        System.out.println(" ========== checkRefuse ==========" + date);

        boolean enough;
        refuse = Masic.opens("refuse@cunderwrite");
        refuse.start(2) ; 
        enough = refuse.equalGreat(date);
        while (enough) {
            if(refuse.get("cancelDate").compareTo(date) != 0)
                break;

           // Only refusals flagged "1" are screened; the ubook file for that year maps the book
           // number to the application month and number.
           if(refuse.get("flag").compareTo("1")==0){
               System.out.println("cancelDate : " + refuse.get("cancelDate"));
               
               String yyyy = refuse.get("yyyy");
               String bookNo = refuse.get("bookNo");
               ubook = Masic.opens("ubook"+yyyy+"@cunderwrite");
               if(ubook.equal(bookNo)){
                    yymm        = ubook.get("yymm");
                    appNo       = ubook.get("referenceNo");
                    System.out.println("DATE : "  + " appNo : " + appNo + " yymm : " + yymm);
                    
                    this.type = "RJ"; 
                    appSet      = ClientApp.getApplication(yymm,appNo);
                    checkMoneyLaundering();
               }
           }
           
      
           enough = refuse.next();
       }
    
    }
    
     public void checkDaily(String date){
         System.out.println(" ========== checkDaily ========="+date);
        boolean enough;
        // The date is split: its first six characters name the daily file, and the rest is the key
        // searched inside it, so an eight-character date leaves a two-character key.
        daily = Masic.opens("daily"+date.substring(0,6)+"@cunderwrite");
        daily.start(2) ;
        date = date.substring(6);
        enough = daily.equalGreat(date);
        while (enough) {
            if(daily.get("policyDate").compareTo(date) != 0)
                break;
            
            // Rows whose policyType starts with R are skipped; all others are screened as type AP.
            if(daily.get("policyType").charAt(0) != 'R'){
                appNo = daily.get("applicationNo");
                yymm  = daily.get("yymm");
                System.out.println("DATE : "  + " appNo : " + appNo + " yymm : " + yymm);
                
                this.type = "AP"; 
                appSet      = ClientApp.getApplication(yymm,appNo);
                checkMoneyLaundering();
            }      
           enough = daily.next();
       }
    
    }
    
    /**
     * Screens each person tied to the current appSet with a one-letter role code: the applicant,
     * each extra name (with the applicant's birth date and ID), the HKBN person when present with
     * a first name, each payer, each beneficiary and co-applicants 1 to 3 from numbered fields.
     * The MRTA test sits in the loop condition, so for other plans that loop ends before its first
     * pass.
     */
    private void checkMoneyLaundering(){
        
        //Applicant
        checkMoneyLaundering('I',appSet.app.get("birthDate"),appSet.app.copy());

       //Additional names of the applicant
       for(boolean found = appSet.tName.first(); found; found = appSet.tName.next())
           checkMoneyLaundering('I',appSet.app.get("birthDate"),appSet.tName.get("firstName"),
                                     appSet.tName.get("lastName"),appSet.app.get("idNo"));
       
       //HKBN
        if(appSet.hkbn != null &&
           appSet.hkbn.get("firstName").trim().length() > 0)
            checkMoneyLaundering('K',appSet.hkbn.get("birthDate"),appSet.hkbn.copy());
        
        //Payer
       for(boolean found = appSet.tPayer.first(); found; found = appSet.tPayer.next())
           checkMoneyLaundering('P',appSet.tPayer.get("birthDate"),appSet.tPayer.tempRecord());
       
       //Beneficiary
       for(boolean found = appSet.tBnf.first(); found; found = appSet.tBnf.next())
           checkMoneyLaundering('B',appSet.tBnf.get("birthDate"),appSet.tBnf.tempRecord()); 
       
       //Co-Applicant
       for(int i=1; PlanType.isBankMRTA(appSet.app.get("planCode"))&&i<=3; i++)
           checkMoneyLaundering('C',appSet.app.get("coBirthDate"+i),
           appSet.app.get("coFirstName"+i),appSet.app.get("coLastName"+i),appSet.app.get("coIdNo"+i));
    }
    
    /**
     * Pulls first name, last name and ID out of a record so record-based people go through the
     * same string-based check.
     */
    private void checkMoneyLaundering(char type,
                                      String birthDate,
                                      Record personJVO){
        
        checkMoneyLaundering(type,birthDate,personJVO.get("firstName"),personJVO.get("lastName"),
                             personJVO.get("idNo"));
        
    }
    
    /*Checks a person against the money laundering list and records a transaction when a match is found*/
    private void checkMoneyLaundering(char type,
                                      String birthDate,
                                      String firstName,
                                      String lastName,
                                      String idNo){
        
        // A blank first name skips the lookup, so empty slots such as unused co-applicant fields
        // are never searched.
        System.out.println("AMLO : " + type + " " + birthDate + " " +
        idNo + " " + firstName);

        if(firstName.trim().length()==0)
            return;
        
        // The list service takes a vector of name triples; one triple is sent per call, and any
        // non-empty result counts as a match.
        Vector name = new Vector();
        name.add(new String[]{firstName,lastName,birthDate});
        Vector personJVO = ClientMoneyLaunder.getMoneyLaunderingForUNW(type,idNo,name);
        System.out.println("AMLO : Data size : === " + personJVO.size());
        if(personJVO.size()>0){
            System.out.println("AMLO : Data size : === " + personJVO.size());
            // The row written describes the applicant in appSet.app, whichever person matched.
            insertLaundertrans(appSet);

        }
    
    }
    
   /**
    * Writes one laundertrans row for the applicant, keyed by the type field joined to the run
    * date. If the row found under that key has the same applicant ID it is deleted first, so
    * several matches for one application in one run leave a single row instead of piling up.
    */
   public void insertLaundertrans(AppSet appSet){
        System.out.println(" ========== insertLaundertrans ==========" + type + " " + date + " : " + appSet.app.get("idNo")+":"+M.systime());
        laun = Masic.opens("laundertrans@amlo");
        laun.start(2) ; 
        if(laun.equal(type + date)){
            System.out.println("------ "+laun.get("idNo") +" : " + appSet.app.get("idNo"));
            if(laun.get("idNo").compareTo(appSet.app.get("idNo"))==0){
                System.out.println("===== delete =====");
                laun.delete();
            }
        }

        System.out.println("===== insert =====");
        laun.set("transactionDate",date);
        laun.set("transactionTime",M.systime());
        laun.set("idNo",appSet.app.get("idNo"));
        laun.set("cardType","0");
        laun.set("preName",Prename.getFull(appSet.app.get("preName")));
        laun.set("firstName",appSet.app.get("firstName"));
        laun.set("lastName",appSet.app.get("lastName"));
        laun.set("birthDate",appSet.app.get("birthDate"));
        // Reference number is the third to sixth characters of the run date followed by the policy
        // number.
        laun.set("referenceNo",date.substring(2,6)+appSet.app.get("policyNo"));
        laun.set("transactionType",type);
        // The remaining fields get fixed starting values: zeroed check and result dates, an empty
        // result, and constant department, card, contact and employee codes.
        laun.set("fromDept","000");
        laun.set("checkDate","00000000");
        laun.set("result","");
        laun.set("resultDate","00000000");
        laun.set("contactType","I");
        laun.set("employeeID","9009999");
        // The insert outcome is only printed; a failed insert does not stop the scan.
        boolean result =  laun.insert();
        System.out.println("Boolean : : : " + result);
    }
    
    
}
