/*
 * Gives a policy number to a direct-marketing application that has passed underwriting, then
 * writes every record that follows from that number. result opens this month's application,
 * address, phone, payer and premium files and the shared master, card, receipt and counter files.
 * It picks the print queue, payment file and receipt-range file by the first letter of the
 * application number. checkApplication and approvePolicy then run a fixed chain of steps: check
 * the status and receipt range, draw a number from the locked counter record, update the
 * application, and insert master, card, receipt, print-queue and payment rows. Every helper reads
 * the appFile record that result positioned, so the order of the steps decides which values they
 * see.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class XInsertNewPolicy extends Mrte {

    /**
     * Record handles opened in result and shared by every helper. Values are copied from appFile's
     * current record, which the equal lookup in result selects. rpFile is only opened for 'T'
     * applications and for prefixes other than 'T' and 'I'.
     */
    Mrecord appFile, addFile, phoneFile, payerFile,
    credit, mreceipt, dmmast, rprange,printpol,rpFile,
    nbpFile,rnPayFile;
    /**
     * result overwrites effDate from param[2]. remark collects SMS problems noted in
     * insertDMMaster and is returned as the fourth result element.
     */
    String  yymm="",appNo="", filerange="",effDate=DateInfo.sysDate(),remark="";
    /**
     * Loaded in result and read by insertPrintInd; insertPrintLife reloads it for the same plan
     * code.
     */
    TLPlan tlplan;
    

    public boolean paramOK(Object param) {
        // Accepts only a String array holding three elements, so the cast in result expects
        // exactly that shape.
        return CheckParam.checkStringArray(param, 3);
    }
    //   param[0]=yymm
    //   param[1]=applicationno
    //   param[2]=effectivedate
    public Object result(Object param) throws Exception {
        String str[]=(String [])param ;
        yymm=str[0];
        appNo=str[1];
        effDate=str[2];
        // yymm is part of each file name, so the application, address, phone, payer and premium
        // files are separate per month while the other files are shared.
        appFile =CFile.opens("dmapplication"+yymm+"@cunderwrite");
        addFile =CFile.opens("dmaddress"    +yymm+"@cunderwrite");
        phoneFile= CFile.opens("dmphone"      +yymm+"@cunderwrite");
        payerFile=CFile.opens("dmpayer"     +yymm+"@cunderwrite");
        credit  =CFile.opens("dmcreditcard@cunderwrite");
        mreceipt=CFile.opens("nbmarketreceipt@cunderwrite");
        dmmast  =CFile.opens("dmmaster@cunderwrite");
        nbpFile =CFile.opens("dmnbpremium"+yymm+"@cunderwrite");
        // tfrange serves 'T' and 'I' applications; any other first letter switches to pfrange, the
        // PA print queue and the PA payment file. charAt(0) throws on an empty application number.
        filerange="tfrange";
        if(appNo.charAt(0)=='T'){
            printpol=CFile.opens("printlife@cunderwrite") ;
            rpFile  =CFile.opens("dmrppayment@cunderwrite");
        }else if(appNo.charAt(0)=='I'){
            printpol=CFile.opens("dmindprintq@cunderwrite") ;
        }else{
            filerange="pfrange";
            printpol=CFile.opens("paprintq@cunderwrite") ;
            rpFile  =CFile.opens("papayment@cunderwrite");
        }
        // approvePolicy and updateApplicationFile both look up key "*" here to test whether
        // receipt numbers remain.
        rprange =CFile.opens(filerange+"@cunderwrite") ;
        
        // Positions appFile on the application; every later appFile.get reads this record.
        if(appFile.equal(appNo)==false)
            throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
      
        tlplan=PlanSpec.getPlan(appFile.get("planCode"));
        System.out.println("before checkApplication");
        // Throws unless the application is still unnumbered and has an address, so approvePolicy
        // only runs after both checks pass.
        checkApplication();
 
        return approvePolicy() ;        
    }

    
    void checkApplication() throws Exception {
        
        // An all-'0' policyNo means no number was given yet; any other value stops a second
        // numbering of the same application.
        if(M.itis(appFile.get("policyNo"),'0')==false)
            throw new Exception(M.stou("เลขที่คำขอนี้ ให้เลขกรมธรรม์เรียบร้อยแล้ว"));

        // Address records are keyed by application number plus "1". This lookup also positions
        // addFile for the address lines in insertPrintLife.
        if(addFile.equal(appFile.get("applicationNo")+"1")==false)
            throw new Exception(M.stou("ไม่พบข้อมูลที่อยู่คำขอนี้"));

    }
    
    String[] approvePolicy() throws Exception {
        // Slots: application number, policy number, display name, remark.
        String sReturn[]={"","","",""};  
        System.out.println("after checkApplication  bbbbbbbbbbbb");
        // Status must start with 'N'; updateApplicationFile sets it to 'F'.
        if(appFile.get("status").charAt(0)!='N')
            throw new Exception(M.stou("เลขที่คำขอนี้ ยังไม่ได้รับการอนุมัติการรับประกัน"));

        System.out.println("after checkApplication  cccccccccccc"); 
        // The range check comes before getPolicyNo, so an exhausted receipt range throws before
        // the counter is advanced and no policy number is used up.
        if(rprange.equal("*") == false)
            throw new Exception(M.stou("ช่วงเลขที่ใบรับเงินงวดแรกหมด")) ;

        System.out.println("after checkApplication  fffffffffffffff");
        if(appFile.get("approve").charAt(0)=='R')
            throw new Exception(M.stou("ไม่สามารถให้เลขกรมธรรม์ได้"));

        System.out.println("after checkApplication ggggggggggggggggg");
        // getPolicyNo signals failure with "00000000", which the all-'0' test catches.
        String policyNo=getPolicyNo();
        if(M.itis(policyNo,'0')==true)
            throw new Exception(M.stou("เลขกรมธรรม์ ไม่ถูกต้อง")) ;
        System.out.println("after checkApplication11111111111");
        // Must run before the inserts below, because they read policyNo, effectiveDate, dueDate
        // and rpNo from the record it rewrites.
        if(updateApplicationFile(policyNo) == false)
            throw new Exception(M.stou("Update File Error: APPLICATION")) ;
        System.out.println("after checkApplication222222222222");
        // Payment type '3' maps to "2" and anything else to "1"; only "1" adds a credit card row.
        // For example, "3" gives "2" and skips insertCreditCardFile.
        String paymentType= (appFile.get("paymentType").charAt(0)=='3') ? "2":"1";  
        if(insertDMMaster(policyNo,paymentType) == false)
            throw new Exception(M.stou("Insert File Error: DMMASTER")) ;
        if(paymentType.charAt(0)=='1' ) { // case payment by credit card
            if(insertCreditCardFile(policyNo)==false)
                throw new Exception(M.stou("Insert File Error: CreditCard")) ;
        }

        System.out.println("after checkApplication3333333333333");
        // The message carries the receipt number and mreceipt's last error code to help trace the
        // failed insert.
        if(insertNBReceiptFile(policyNo) == false)
                 throw new Exception("Insert Fail File nbmarketreceipt Error receiptNo ="+appFile.get("rpNo")+"\n"+
                                     "ERROR NO:"+ mreceipt.lastError());
        System.out.println("after checkApplication444444444");
        // insertPrintPolicy picks the queue layout from the second character of the new policy
        // number.
        if(insertPrintPolicy(policyNo) == false)
            throw new Exception("Insert Fail Filename printtax,marketreceipt") ;
        
        System.out.println("after checkApplication5555555555");
        // Plans that DMUtility.dmPAPlan accepts also get premium rows in rpFile.
        if(DMUtility.dmPAPlan(appFile.get("planCode"))==true ){
            if(insertPAMaster(policyNo)==false)
                throw new Exception("Insert Fail Filename dmrppayment,papayment") ;
        }        
        System.out.println("after checkApplication6666665555");
        sReturn[0]=appFile.get("applicationNo");
        // Reads back the number that updateApplicationFile stored, not the local variable.
        sReturn[1]=appFile.get("policyNo");
        System.out.println("after checkApplication7777777755");
        
         sReturn[2]=DMUtility.preNameFormat(appFile.get("preName"))+appFile.get("firstName")+" "+appFile.get("lastName");
         System.out.println("after checkApplication8888888885");
     
         // remark holds whatever insertDMMaster noted about the SMS; SMS trouble never stops the
         // approval.
         sReturn[3]=remark;  
         System.out.println("after checkApplication9999999999995"+sReturn[3]+"  ----"+remark);
         
         return sReturn;

    }

    boolean updateApplicationFile(String policyNo) throws Exception {
        // These sets only change the buffer; nothing reaches the file until appFile.update below.
        appFile.set("policyNo",policyNo);
        appFile.set("effectiveDate",effDate);
        appFile.set("policyDate",effDate);
        // Keeps characters 6–8 of effDate, the day part of a yyyymmdd value. A shorter effDate
        // throws here.
        appFile.set("sysDate",effDate.substring(6,8));

        // update approve date of the premium record
        if(nbpFile.equal(appFile.get("channelCode")+appFile.get("appRefNo"))==true){
           // Runs before the 'I' adjustment below, so the premium record gets the unadjusted
           // effective date.
           nbpFile.set("approveDate",appFile.get("effectiveDate"));
           nbpFile.update();
        }
        
        // 'I' applications move effectiveDate to day 01 of the month, while policyDate keeps
        // effDate.
        if(appFile.get("applicationNo").charAt(0)=='I')
            appFile.set("effectiveDate",appFile.get("effectiveDate").substring(0,6)+"01");

        // For mode '0' the stored dueDate is used, otherwise "01", and "01" is put in front. Mode
        // '0' with dueDate "15" gives "0115"; any other mode gives "0101". Insure.nextDueDate
        // turns this into the new dueDate.
        String payPeriod= (appFile.get("mode").charAt(0)=='0') ?  appFile.get("dueDate").trim():"01";
        payPeriod="01"+ payPeriod;  // first month to pay premium
        appFile.set("dueDate", Insure.nextDueDate(appFile.get("mode"),appFile.get("effectiveDate"),payPeriod));
        appFile.set("status","F");    
         
        String planCode=appFile.get("planCode");
        // Checks the range record again. If it is gone, this throws after the premium record was
        // already updated.
        if(rprange.equal("*")  ){  //check avaliable receiptno (dmrprange)
            String rpno="000000000000";
            // Plans whose second character is B, C or F, and all 'I' applications, get an all-zero
            // rpNo and draw no receipt number. insertNBReceiptFile uses the same test to skip
            // their receipt row.
            if(planCode.charAt(1) =='B'    ||  planCode.charAt(1)=='C' ||
               planCode.charAt(1) =='F'    ||  appFile.get("applicationNo").charAt(0)=='I' ) // these applications have no rpno
                    rpno="000000000000";
            else rpno=DMUtility.getReceiptNo(filerange);  // next  receipt
            appFile.set("rpNo",rpno);
            // The single write that stores all appFile changes made above.
            if(appFile.update() == false )
                 return false;        
          }
          else throw new Exception(M.stou("ช่วงเลขที่ใบรับเงินงวดแรกหมด"));
        
        return true;
    }

    boolean insertDMMaster(String policyNo,String paymentType) {
        String mobilePhone="";
       
        // equalGreat lands on the first phone record at or after application number + "M". The
        // cmps test confirms the record still belongs to this application, not a later one.
        if(phoneFile.equalGreat( appFile.get("applicationNo")+"M" )==true 
                && M.cmps(appFile.get("applicationNo"),phoneFile.get("applicationNo"))==0 )
        {
           // Numbers shorter than ten characters after trimming only set remark; longer ones are
           // cut to their first ten characters.
           if( phoneFile.get("phoneNo").trim().length()<10 ){
               remark=M.stou("หมายเลขโทรศัพท์ไม่ถูกต้อง:"+phoneFile.get("phoneNo"));
           }   
           else {
              mobilePhone=phoneFile.get("phoneNo").substring(0,10);
              String message=M.stou("กรมธรรม์ของท่านได้รับความคุ้มครองแล้ว เลขที่กรมธรรม์คือ")+policyNo;
              // The SMS is dated the day after today and carries the new policy number and the
              // insured's name.
              String smsField[]={mobilePhone,"","DM01",DateInfo.nextDay(DateInfo.sysDate(),1),
                                 message,appFile.get("firstName")+" "+appFile.get("lastName")};  
              // Forwarded through blcunderwrite's rte.ForwardRequest to
              // rte.search.sms.InsertShortMsg. A non-zero status copies the returned value into
              // remark, and the approval goes on.
              Object[] obj={"searchcunderwrite","rte.search.sms.InsertShortMsg",new Object[]{new Integer(4), smsField }};
              Result   result=PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", obj);
               if( result.status()!=0 ){ 
                 remark=(String)result.value(); 
               }
           }
        }
        else{
           remark=M.stou("ไม่มีหมายเลขโทรศัพท์ส่ง SMS");      
        }
       
        // policyNo and effectiveDate come from the appFile record already rewritten by
        // updateApplicationFile. referenceNo joins yymm with the application number.
        dmmast.set("policyNo",      appFile.get("policyNo"));
        dmmast.set("idNo",          appFile.get("idNo"));
        dmmast.set("referenceNo",   yymm+appFile.get("applicationNo"));
        dmmast.set("preName",       appFile.get("preName"));
        dmmast.set("firstName",     appFile.get("firstName"));
        dmmast.set("lastName",      appFile.get("lastName"));
        dmmast.set("engPreName",    appFile.get("engPreName"));
        dmmast.set("engFirstName",  appFile.get("engFirstName"));
        dmmast.set("engLastName",   appFile.get("engLastName"));
        dmmast.set("mobilePhone",   mobilePhone);
        // receiveDate starts as all zeros, and payStatus "P" is dated at the effective date.
        dmmast.set("receiveDate",   "00000000");
        dmmast.set("approveDate",   appFile.get("effectiveDate"));
        dmmast.set("effectiveDate", appFile.get("effectiveDate"));
        dmmast.set("channelCode",   appFile.get("channelCode"));
        dmmast.set("agent",         appFile.get("agent"));
        dmmast.set("appRefNo",      appFile.get("appRefNo"));
        dmmast.set("paymentType",   paymentType);
        dmmast.set("remark",        "");
        dmmast.set("payStatus",     "P");
        dmmast.set("payStatusDate", appFile.get("effectiveDate"));
        dmmast.set("planCode",      appFile.get("planCode"));
        dmmast.set("planType",      appFile.get("planType"));
        dmmast.set("mode",          appFile.get("mode"));
        dmmast.set("reserve",       "");

        if(dmmast.insert()  ==false )
             return false;
   
        return true;
    }

    boolean insertCreditCardFile(String policyNo) {
        String ownerName = "";
       
        // The cardholder name comes from the insured's English name, limited to 50. If a payer
        // record exists under the application number, the payer's English name replaces it.
        ownerName = DMUtility.moveCardHolderName(
                        DMUtility.preNameFormat(appFile.get("engPreName")),
                         appFile.get("engFirstName"),appFile.get("engLastName"),50);

      if(payerFile.equal(appFile.get("applicationNo") )){
        ownerName = DMUtility.moveCardHolderName(
                        DMUtility.preNameFormat(payerFile.get("ePreName")),
                         payerFile.get("eFirstName"),payerFile.get("eLastName"),50);
      }
        
      credit.set("policyNo",    policyNo);
      credit.set("cardType",    appFile.get("paymentType"));
      credit.set("creditNo",    appFile.get("creditNo"));
      credit.set("ownerName",   ownerName );
      credit.set("expiryDate",  appFile.get("expiryDate"));
      credit.set("bankCode",    appFile.get("bankCode"));
      // Drops the first four characters of effectiveDate, so a yyyymmdd value becomes mmdd.
      credit.set("requestDate", appFile.get("effectiveDate").substring(4));
      credit.set("reserve",     " ");
      
      if(credit.insert()  ==false )
             return false;
      return true;
    }
    
    /**
     * Sum of life and rider premiums times the number of periods being paid. For mode '0', the
     * period count is characters 2–4 of the policy age, plus one if characters from 4 on are not
     * all zero. Any other mode counts one period. Example: mode '0', policy age "000103", premiums
     * "1000" and "200" give noPeriod "02" and a total of 2400, sized to nine characters.
     */
    String getTotalPremium(){
        String tPrem= "000000000";
        tPrem=M.addnum(appFile.get("lifePremium"),appFile.get("riderPremium"));
       
        String polAge= Insure.calPolicyAge(appFile.get("effectiveDate"),appFile.get("dueDate"));
        String noPeriod="00";
        if( M.itis(polAge.substring(4),'0')==false )
           noPeriod="01";
 
        if(appFile.get("mode").charAt(0)=='0' )
            noPeriod=M.setlen(M.addnum(polAge.substring(2,4),noPeriod),2);
        else noPeriod="01";
   
        tPrem=M.multiply(noPeriod,tPrem,0);
        return M.setlen(tPrem,9);
    }
  
    
    boolean insertNBReceiptFile(String policyNo) {
         //not insert marketreceipt for planCode (B,C,F)
        if(appFile.get("planCode").charAt(1) !='B'    &&  appFile.get("planCode").charAt(1)!='C' &&
           appFile.get("planCode").charAt(1) !='F'    &&  appFile.get("applicationNo").charAt(0)!='I' ) {
        
            // The whole buffer is set to blanks before any field is filled.
            mreceipt.set(' ');
            mreceipt.set("policyNo",policyNo);
            mreceipt.set("rpNo",appFile.get("rpNo"));
            mreceipt.set("useDate",DateInfo.sysDate());
            mreceipt.set("branch",appFile.get("branch"));
            mreceipt.set("planCode",appFile.get("planCode"));
            mreceipt.set("insuredName",DMUtility.preNameFormat(appFile.get("preName"))
                                      +appFile.get("firstName")+" "+appFile.get("lastName"));
            mreceipt.set("lifeSum",appFile.get("lifeSum"));
            mreceipt.set("totalPremium",getTotalPremium());
           
            // A new receipt lists its own number as both replaced and latest.
            mreceipt.set("replaced",appFile.get("rpNo"));
            mreceipt.set("latest",appFile.get("rpNo"));
            mreceipt.set("effectiveDate",appFile.get("effectiveDate"));
            mreceipt.set("mode",appFile.get("mode"));
            mreceipt.set("status","P");

            if(mreceipt.insert()== false)
                return false;
        }
        return true;
    }
  
    /**
     * Default is two rows at life premium in the application's mode. Plan codes starting "DF" or
     * "DE" use rider premium, with one row unless mode is '0'. Plan codes starting "DB" or "DC"
     * use rider premium with mode forced to "0", and twelve rows when the original mode is '1'.
     */
    boolean insertPAMaster(String policyNo){
        int times=2;    // insert two pay periods by default
        String mode=appFile.get("mode");
        String premium=appFile.get("lifePremium");
        if(M.match(2,"DF",0,appFile.get("planCode"),0) ||
           M.match(2,"DE",0,appFile.get("planCode"),0)){
              if(appFile.get("mode").charAt(0)!='0')
               times=1;
              premium=appFile.get("riderPremium");
        }
        else if(M.match(2,"DB",0,appFile.get("planCode"),0) ||
                M.match(2,"DC",0,appFile.get("planCode"),0)) {
                if(appFile.get("mode").charAt(0)=='1')
                  times=12;
                mode="0";
                premium=appFile.get("riderPremium");
        }
        int i;
        // M.inc steps paypd before each insert, so the first row already has the period after
        // "0100".
        String paypd="0100";
        System.out.println("times:"+times);
        for(i=1;i<=times;i++) {
            paypd=M.inc(paypd);
            rpFile.set("policyNo",appFile.get("policyNo"));
            rpFile.set("payPeriod",paypd);
            rpFile.set("rpNo",appFile.get("rpNo"));  
            rpFile.set("effectiveDate",appFile.get("effectiveDate"));
            // Due date for each period comes from the mode chosen above, which may be forced to
            // "0".
            rpFile.set("dueDate",Insure.dueDate(mode,appFile.get("effectiveDate"),paypd));
            rpFile.set("premium",premium);
            rpFile.set("mode",mode);
            rpFile.set("payDate",appFile.get("effectiveDate"));
            rpFile.set("accountDate",appFile.get("effectiveDate"));
            rpFile.set("modifiedDate",appFile.get("effectiveDate"));
            rpFile.set("status","P");
            rpFile.set("transferFlag","T");
            // A failed insert returns false, and rows inserted in earlier passes stay written.
            if(rpFile.insert()==false)
                return false;
        } 
        return true;
    }
  
    boolean insertPrintPolicy(String policyNo){
        // A second character of '0' goes to the life queue, '2' to the individual queue, and
        // anything else to the PA queue.
        if(policyNo.charAt(1)=='0')
          return insertPrintLife(policyNo);
        
        else if(policyNo.charAt(1)=='2')
            return insertPrintInd(policyNo);
        
        else 
            return insertPrintPA(policyNo);
    }

    boolean insertPrintLife(String policyNo) {
      
        // Uses the address record that checkApplication located.
        String address[]=AddressFnc.format2LineAddress(addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
        printpol.set("policyFlag","1");
        printpol.set("receiptNo",appFile.get("rpNo"));
        printpol.set("policyNo",appFile.get("policyNo"));
        printpol.set("cardFlag","0");
        printpol.set("cvFlag","1");
        printpol.set("branch",appFile.get("branch"));
        printpol.set("insuredName",DMUtility.preNameFormat(appFile.get("preName"))+appFile.get("firstName")+" "+appFile.get("lastName"));
        printpol.set("insuredAge",appFile.get("insuredAge"));
        printpol.set("sex",appFile.get("sex"));
        System.out.println("address1"+address[0]);
        System.out.println("address2"+address[1]);
        printpol.set("address1",address[0].trim());
        printpol.set("address2",address[1].trim());
        printpol.set("planCode",appFile.get("planCode"));
        tlplan=PlanSpec.getPlan(appFile.get("planCode"));
        printpol.set("planName", tlplan.name());
        printpol.set("interest",tlplan.interestRate());
        printpol.set("insYear",tlplan.endowmentYear(appFile.get("insuredAge")));
        printpol.set("payYear",tlplan.payYear(appFile.get("insuredAge")));
        printpol.set("effectiveDate",appFile.get("effectiveDate"));
        // Adds payYear to the four-character year of effectiveDate and keeps its remaining
        // characters.
        printpol.set("matureDate",M.addnum(appFile.get("effectiveDate").substring(0,4),printpol.get("payYear"),0)+appFile.get("effectiveDate").substring(4));
        printpol.set("payDate",appFile.get("effectiveDate"));
        printpol.set("policyDate",appFile.get("effectiveDate"));
        printpol.set("mode",appFile.get("mode"));
        printpol.set("lifeSum",M.setlen(appFile.get("lifeSum"),9));
        printpol.set("lifePremium",M.setlen(appFile.get("lifePremium"),9));
        // Mode '0' gives first payment "002", any other mode "001".
        printpol.set("firstPay"  ,(appFile.get("mode").charAt(0)=='0')? "002":"001");
        printpol.set("totalPrem",printpol.get("lifePremium"));
        printpol.set("agentCode",appFile.get("agent")); 
        printpol.set("licenseNo",appFile.get("licenseNo"));
        printpol.set("saleName",appFile.get("saleName"));
    	printpol.set("tempRpNo","00000000");
    	printpol.set("attachment","");
    	printpol.set("class","N");
    	// getTotalPremium reads the dueDate that updateApplicationFile already advanced.
    	printpol.set("totalPaid",getTotalPremium());
    	printpol.set("tempPolicyNo","");
    	printpol.set("applicationNo",appFile.get("applicationNo"));
    	printpol.set("dueDate",appFile.get("dueDate"));
    	printpol.set("parentName","");
    	printpol.set("parentAge","00");
    	printpol.set("parentSex","");
    	printpol.set("bankName",M.clears(' ',30));
    	printpol.set("bankBranch",M.clears(' ',30));
    	printpol.set("chequeNo",M.clears('0',7));//seven
    	printpol.set("chequeDate",M.clears('0',8));//eight
    	printpol.set("idNo",appFile.get("idNo"));
    	printpol.set("medical"," ");
    	printpol.set("occupationType","2");
    	printpol.set("hivFlag","N");
    	printpol.set("yymm",yymm);
    	printpol.set("payer"," ");
    	printpol.set("spouseAge","XX");
    	printpol.set("childrenAge","XX");
    	printpol.set("soundApp",appFile.get("soundApp"));
        
        if(printpol.insert()== false)
            return false;
       
        return true;
    }

    boolean insertPrintInd(String policyNo) {

        printpol.set("planCode",appFile.get("planCode"));
        printpol.set("policyNo",appFile.get("policyNo"));
        printpol.set("applicationNo",appFile.get("applicationNo"));
        printpol.set("yymm",yymm);
        printpol.set("effectiveDate",appFile.get("effectiveDate"));
        String endow=tlplan.endowmentYear(appFile.get("insuredAge"));
        printpol.set("matureDate",M.addnum(appFile.get("effectiveDate").substring(0,4),endow,0)+appFile.get("effectiveDate").substring(4));
        printpol.set("preName",appFile.get("preName"));
        printpol.set("firstName",appFile.get("firstName"));
        printpol.set("lastName",appFile.get("lastName"));
  
        // The period count matches getTotalPremium for mode '0'. Mode '1' gives "12", and other
        // modes keep "00" or "01" from the remainder check.
        String polAge= Insure.calPolicyAge(appFile.get("effectiveDate"),appFile.get("dueDate"));
        String noPeriod="00";
        if( M.itis(polAge.substring(4),'0')==false )
           noPeriod="01";
         
        if(appFile.get("mode").charAt(0)=='0' )
            noPeriod=M.setlen(M.addnum(polAge.substring(2,4),noPeriod),2);
        else if(appFile.get("mode").charAt(0)=='1')
            noPeriod="12";
    
        printpol.set("firstPay",noPeriod);
        printpol.set("sum",appFile.get("lifeSum"));
        printpol.set("premium",appFile.get("lifePremium"));
        printpol.set("reserve","");

        if(printpol.insert()== false)
            return false;
       
        return true;
    }
    
    /**
     * The PA queue gets fixed flags, year "01" and the receipt number drawn in
     * updateApplicationFile.
     */
    boolean insertPrintPA(String policyNo){
        printpol.set("planCode",appFile.get("planCode"));
        printpol.set("policyNo",appFile.get("policyNo"));
        printpol.set("applicationNo",appFile.get("applicationNo"));
        printpol.set("yymm",yymm);
        printpol.set("cflag","0");
        printpol.set("pflag","1");
        printpol.set("tflag","0");
        printpol.set("rflag","Y");
        printpol.set("year","01");
        printpol.set("receiptNo",appFile.get("rpNo"));
        if(printpol.insert()== false)
            return false;
       
        return true;
    }
  
    /**
     * Opens its own handle on the counter file and locks it while reading and advancing the
     * counter. The counter field is chosen by the first letter of the application: ordinary for
     * 'T', PA for 'P', individual for 'I'.
     */
    String getPolicyNo() throws Exception{
        Mrecord filePolno = CFile.opens("dmpolicy@cunderwrite");
        filePolno.lock();
        filePolno.first();
     	String polNo  = "00000000";
    	String polTemp ="00000000";
    	if(appFile.get("applicationNo").charAt(0)=='T')
            polTemp = filePolno.get("ordPolicyNo");
    	else if(appFile.get("applicationNo").charAt(0)=='P')
            polTemp = filePolno.get("paPolicyNo");
    	else if(appFile.get("applicationNo").charAt(0)=='I')
            polTemp = filePolno.get("indPolicyNo");

    	// Returns the value read before incrementing; the stored incremented value is the next
    	// application's number.
    	polNo = polTemp;
    	// A counter shorter than eight characters returns the all-zero failure value, which
    	// approvePolicy rejects, after releasing the lock.
    	if (polTemp.length()< 8){
            filePolno.release() ;
            filePolno.close();
            return "00000000";
    	}

    	polTemp = M.inc(polTemp);
    	if(appFile.get("applicationNo").charAt(0)=='T')
            filePolno.set("ordPolicyNo",polTemp);
    	else if(appFile.get("applicationNo").charAt(0)=='P')
           filePolno.set("paPolicyNo",polTemp);
    	else if(appFile.get("applicationNo").charAt(0)=='I')
           filePolno.set("indPolicyNo",polTemp);

    	// A failed write also returns the all-zero value, so the number read is not used.
    	if( filePolno.update() == false ) {
            filePolno.release() ;
            filePolno.close();
            return "00000000";
    	}
        // Releases the lock and closes the handle on the success path too.
        filePolno.release() ;
        filePolno.close();
        return polNo;
    }
  
}
