/*
 * Approves a batch of bill-payment renewal premiums for direct-marketing policies. result unpacks
 * five parameters and, for payment type '3', approveBillPayment opens the shared Mrecord files and
 * loads the input rows into a keyed temp file. It then updates each row's master, receipt and
 * accounting records through BlRteSubmitPremium, and finally asks a remote rte to queue SMS
 * messages. The Mrecord fields are shared state: they are opened in approveBillPayment and read by
 * the helper methods, so those helpers must run after it. Rows whose policy or receipt cannot be
 * found are appended to vReturn with a message, while period mismatches and remote failures throw
 * and stop the batch.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class XBlApproveRenewalPremium extends Mrte {
    Mrecord dmrec ;
    Mrecord ordmast;
    Mrecord dmrecind ;
    Mrecord indmast;
    Mrecord precord;
    Mrecord temprp ;
    Mrecord papay ;
    Mrecord dmrpp ;
    Mrecord dmmast;
    Mrecord rp;
    Mrecord ac;
    Mrecord rpind;
    Mrecord addr;
    Mrecord dcredit;    
    Mrecord ba;
    Mrecord ba2;
    
    /**
     * Collects one String[] per skipped row, holding policyNo, payPeriod and a message, from
     * getTempPayment and updateMasterFile.
     */
    Vector vReturn=new Vector(); 
    String userID="";
    /**
     * Passed to insertAcRec as its start argument for every accounting entry written by
     * updateMasterFile.
     */
    int acStart = 7;    
    int acEnd = 9;
    /**
     * Filled in result from the bankCode parameter before any approval work, and then passed to
     * every insertAcRec call.
     */
    String viaBank = "";
    
    /**
     * Accepts only an Object array that CheckParam.checkObjectArray validates for five entries,
     * matching the five casts in result.
     */
    public boolean paramOK(Object param) {
    	System.out.println("-before CheckParam----------:");
        return CheckParam.checkObjectArray(param, 5);
    }    
    
    public Object result(Object obj) throws Exception {
        System.out.print("Direct "+DateInfo.sysTime(6));
        Result result = null;
        boolean chkBoolean = false;
        // Parameter order is userID, payBy, a Vector of String[] rows, date and bankCode. A wrong
        // type at any position throws ClassCastException before the try block.
        Object[] params = (Object[])obj;
        userID = (String)params[0];
        String payBy = (String) params[1];
        Vector vData = (Vector) params[2];
        String date = (String) params[3];
        String bankCode = (String) params[4];
        viaBank = DMUtility.getViaBank(bankCode,"");
        System.out.println("payBy : "+payBy);
        try {
            // Only payment type '3' (bill payment) is handled. Any other value ends in a Result
            // with status 1, because chkBoolean is never set; an exception ends in a Result with
            // status -1 and its message. An empty payBy throws StringIndexOutOfBoundsException
            // before the try block.
            switch (payBy.charAt(0)) {
                case '3':
                    // On this path the caller receives a Boolean wrapping approveBillPayment's
                    // return value, not a Result.
                    return new Boolean(approveBillPayment(vData,date));                    		
            }
        } catch (Exception e) {
            System.out.println("Error : "+e.getMessage());            
            return new Result(e.getMessage(), -1);
        }
        System.out.println("May Be ERROR");
        if (chkBoolean)
            result = new Result(new Boolean(true), 0);
        else
            result = new Result(new Boolean(false), 1);
        return result;
    }
    
    
    /**
     * Every file is opened before getTempPayment because that method and getAddressType read
     * ordmast, indmast and addr through these shared fields.
     */
    boolean approveBillPayment(Vector data, String date) throws Exception {
        boolean chk = false;
        System.out.println("-------date "+date);        
        temprp = CFile.opens("temprppayment@dmapp");
        dmrpp = CFile.opens("dmrppayment@cunderwrite");
        papay = CFile.opens("papayment@cunderwrite");
        dmmast = CFile.opens("dmmaster@cunderwrite");        
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");        
        rp = CFile.opens("orctrl@receipt");
        rpind = CFile.opens("irctrl@receipt");        
        addr = CFile.opens("address@mstperson");        
        ba = CFile.opens("braauthorizedtrans@bra801app");
        ba2 = CFile.opens("braauthorizedtrans2@bra801app");                
        String accDate = DateInfo.getDefaultPeriod(date);
        // The accounting file name is "dmac" followed by the period that DateInfo.getDefaultPeriod
        // derives from date, so the chosen file depends on the approval date.
        ac = CFile.opens("dmac" + accDate + "@cunderwrite");        
        System.out.println("---------before getTempPayment---------");
        
        TempFile payFile = getTempPayment(data,date);
        System.out.println ("========= Temp payFile ============"+payFile.fileSize());
        Vector vPSMS = new Vector();
        // Each temp record goes through updateMasterFile before its SMS row is added. An exception
        // from any record abandons the remaining records and the SMS step, but updates already
        // written stay in place.
        for (boolean more = payFile.first(); more; more = payFile.next()) { 
            System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));
            updateMasterFile(payFile.tempRecord());
            System.out.println("updateMasterFile Check");
            String[] payRow = {payFile.get("policyNo"),payFile.get("payPeriod"),payFile.get("payDate"),payFile.get("amount")};
            vPSMS.add(payRow);
        }
        // SMS requests are built only from rows that passed getTempPayment. This includes rows
        // that updateMasterFile skipped through vReturn, because those return normally.
        prepareToSendSMS(vPSMS);
        return chk; 
    }    
    
    /**
     * Makes two PrepareToSendSMS calls on the same rows, first with "B"/"P" and then with
     * "BR"/"S". A nonzero status throws with the remote value as its message, so the second call
     * runs only if the first succeeds.
     */
    void prepareToSendSMS(Vector vPSMS) throws Exception {
        Result res;
        res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.directmarketing.PrepareToSendSMS",new Object[]{"B","2",vPSMS,"P"});  
        if(res.status()!=0)
            throw new Exception((String)res.value());
        res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.directmarketing.PrepareToSendSMS",new Object[]{"BR","2",vPSMS,"S"});  
        if(res.status()!=0)
            throw new Exception((String)res.value());        
        System.out.println("After Send SMS ");
    }
    
    
    /**
     * Each input row is read as policyNo, payPeriod, amount and payDate at indexes 0 to 3. The
     * field widths are 1, 8, 6, 9, 8, 1, 20 and 8 in the order of fieldName.
     */
    TempFile getTempPayment(Vector data, String date) throws Exception {
        String[] fieldName = { "addressType", "policyNo", "payPeriod",  "amount", "effectiveDate", "mode", "creditNo", "payDate" };
        int[] lnField = { 1, 8, 6, 9, 8, 1, 20, 8 };
        String[] key = { "policyNo", "payPeriod" };
        TempFile temp = new TempFile(fieldName, lnField);
        // A single key of policyNo followed by payPeriod.
        temp.setNoOfKey(1);
        temp.setKey(0, key);
        System.out.println("-------Data "+data.size());
        for (int i = 0; i < data.size(); i++) {
            String[] arr = (String[])data.elementAt(i);
            temp.set("policyNo",arr[0]);
            System.out.println("-------temp policyNo ---- "+temp.get("policyNo")+"  "+arr[0]);
            // The || short-circuits, so indmast is consulted only when ordmast has no match. A
            // policy found in neither file goes to vReturn and gets no temp record.
            if(ordmast.equal(arr[0]) || indmast.equal(arr[0])) {
                // getAddressType reads the contact address from ordmast's current record.
                temp.set("addressType",getAddressType(temp.get("policyNo")));
                temp.set("payPeriod",arr[1]);
                temp.set("amount",arr[2]);
                if(ordmast.equal(temp.get("policyNo"))) {
                     temp.set("effectiveDate",ordmast.get("effectiveDate"));
                     temp.set("mode",ordmast.get("mode"));
                }else if (indmast.equal(temp.get("policyNo"))) {
                     temp.set("effectiveDate",indmast.get("effectiveDate"));
                     // Policies found only in indmast always get mode "0"; ordinary policies copy
                     // their master mode.
                     temp.set("mode","0");
                }
                // Bill payments carry no card number, so creditNo is left blank.
                temp.set("creditNo","");
                temp.set("payDate",arr[3]);
                temp.add();
            }else 
                vReturn.addElement(new String[]{arr[0],arr[1],M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
        }
        return temp;
    }
    /**
     * Returns "0" when the contact address's tumbon passes the Bangkok or parcel-boundary check,
     * and "1" otherwise, including when the address record is not found.
     */
    public String getAddressType(String policyNo) {
          String addrType = "1";
          if(addr.equal(ordmast.get("contactAddressID"))){
              if((AddressFnc.itisBangkok(addr.get("tumbon")) ||
                      AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))) ) {
                 addrType = "0";
              }
          } 
          return addrType;
      }  
    public void updateMasterFile(Record payFile) throws Exception {
    	System.out.println("PP updateMasterFile : "+payFile.get("policyNo"));
        // Default receipt number is the policy number followed by the period, for example
        // "12345678" and "000001" give "12345678000001". It is replaced when getAllRP returns a
        // receipt.
        String rpNo = payFile.get("policyNo")+payFile.get("payPeriod");
        String mode = payFile.get("mode");
        String premium = payFile.get("amount");
        String extraPrem = "0";
        String currentStatus = "P";
        String effDate ="";
        // The second character of the policy number selects the type: '2' means "I" and anything
        // else means "O".
        String typeOfPolicy = payFile.get("policyNo").charAt(1)=='2'?"I":"O";
        String mgrace = "P";
        System.out.println("TTT---update master----"+ ordmast.get("payPeriod")+"   "+payFile.get("payPeriod"));
        // For non-individual DM plans, the paid period must equal Insure.nextPayPeriod of the
        // master's last period and mode. When M.cmps of the two is not zero, the whole batch stops
        // with an exception.
        if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo"))){
            ordmast.equal(payFile.get("policyNo"));
            effDate = ordmast.get("effectiveDate");  
            System.out.println("------updateMaster "+Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"))+" "+payFile.get("payPeriod"));
            if(M.cmps(Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")),payFile.get("payPeriod"))!=0){
            	System.out.println ("-----999 ");
                throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")+payFile.get("policyNo")+" "+payFile.get("payPeriod"));
            }            
        }else{
            indmast.equal(payFile.get("policyNo"));
            effDate = indmast.get("effectiveDate");
            System.out.println ("----- indmast "+indmast.get("payPeriod")+" "+payFile.get("payPeriod"));
            // Individual plans compute the expected period with getNextPeriodInd instead of the
            // mode-aware Insure call.
            if(M.cmps(getNextPeriodInd(indmast.get("payPeriod")),payFile.get("payPeriod"))!=0)
                throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")+payFile.get("policyNo")+" "+payFile.get("payPeriod"));
        }        
        // Only non-PA plans get a premium check, receipt printing and grace lookup. PA plans keep
        // the payFile amount, extraPrem "0" and mgrace "P".
        if(!DMUtility.isDMPAPlanByPolicy(payFile.get("policyNo"))){
            Vector tvrprider = new Vector();
                String policyType = DMUtility.getPolicyTypeByPolicy(payFile.get("policyNo"));
                Result res = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",
                    new String[]{policyType,payFile.get("policyNo"),payFile.get("payDate"),"N","P"});  
                if(res.status()!=0)
                    throw new Exception((String)res.value());	
                // From CheckPayPremium's result, element 1 holds the grace rows and element 2 the
                // premium rows. A premium row belongs to this payment when M.cmps of its first
                // column and payPeriod is zero.
                Vector vChkPremium = ((Vector)res.value());
                Vector vPrem = (Vector)vChkPremium.elementAt(2);
                Vector vGrace = (Vector)vChkPremium.elementAt(1);
                Vector allrp = new Vector();
                for(int i=0;i<vPrem.size();i++) {
                    String[] sPrem = (String[])vPrem.elementAt(i);
                    if(M.cmps(payFile.get("payPeriod"),sPrem[0])==0)
                        tvrprider.addElement(sPrem);
                }
                allrp = getAllRP(payFile.get("policyNo"),tvrprider);
                System.out.println("----- after getAllRP ------");
                if(allrp.size()!=0){
                    String[] tstr = (String[])allrp.elementAt(0);
                    System.out.println ("###########################################"+tstr[0]+"###############"+tstr[1]);
                    // The receipt from getAllRP is looked up in rpind for type '2' and in rp
                    // otherwise. If it is not found, the row goes to vReturn and the method
                    // returns before any master, accounting or receipt update.
                    if(payFile.get("policyNo").charAt(1) != '2'){
                        if(!rp.equal(tstr[0])) {
                            vReturn.addElement(new String[]{payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
                            return ;
                        }
                    }else{
                        if(!rpind.equal(tstr[0])){
                            vReturn.addElement(new String[]{payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
                            return ;
                        }
                    }
                    rpNo = tstr[0];
                }                
                // Only policies whose second character is '0' take mode, premium and extraPrem
                // from the rp record; others keep the payFile values.
                if(payFile.get("policyNo").charAt(1)=='0'){
                    mode = rp.get("mode");
                    premium = rp.get("premium");
                    extraPrem = rp.get("extraPrem");
                }               
                // mgrace comes from column 5 of the grace row whose column 1 equals the trimmed
                // payPeriod. If several rows match, the last one wins.
                for(int i=0;i<vGrace.size();i++) {
                String[] graceRow = (String[])vGrace.elementAt(i);
                    if(payFile.get("payPeriod").trim().compareTo(graceRow[1])==0){
                        mgrace = graceRow[5];
                    }
                }
           
        }
        System.out.println("------before Rtempdsubmit ---- rpNo:" + rpNo + " mode " + mode );
        // set('0') initialises the whole record before the bill-payment fields are written, with
        // branch 801 and all-zero payment and submit IDs.
        Record dstemp = new Rtempdsubmit();
        dstemp.set('0');
        dstemp.set("reference", payFile.get("policyNo"));
        dstemp.set("payPeriod", payFile.get("payPeriod"));
        dstemp.set("sysDate", DateInfo.sysDate());
        dstemp.set("payDate", payFile.get("payDate"));
        dstemp.set("rpNo", rpNo);        
        dstemp.set("typeOfPolicy", typeOfPolicy );
        dstemp.set("mode", mode);
        dstemp.set("premium", premium);
        dstemp.set("extraPrem", extraPrem);
        dstemp.set("currentStatus", currentStatus);
        dstemp.set("paymentType", "3");
        dstemp.set("paymentID", "000000000000");
        dstemp.set("submitNo", "000000000000");
        dstemp.set("submitLinker", "000000000000");
        dstemp.set("submitBranch", "801");
        dstemp.set("forBranch", "801");
        dstemp.set("mgrace",mgrace);        
        dstemp.set("payStatus", "R");
        // premiumFlag is derived from typeOfPolicy, the master's effectiveDate and payPeriod, and
        // must be set after those fields.
        dstemp.set("premiumFlag", SMFunction.getPremiumFlag(dstemp.get("typeOfPolicy"), effDate, dstemp.get("payPeriod")));        
        dstemp.set("currentStatus", "E");
        System.out.println("------after Rtempdsubmit 2");
        //accounting
        Record acRec = SMFunction.initAcRec(ac,dstemp.copy(), dstemp.get("submitNo"));
        Record acAmount = SMFunction.newAcAmount();
        BlRteSubmitPremium sm = new BlRteSubmitPremium();
        acAmount = SMFunction.sumAcRec(dstemp.copy(), acAmount);
        sm.insertAcRec(ac,acRec, acAmount, 0, acStart, dstemp.get("planCode"), dstemp.get("submitBranch"),dstemp.get("submitNo"),viaBank);
        System.out.println("------before updateMaster ");
        if(payFile.get("policyNo").charAt(1)!='2')
            sm.updateMaster(dstemp.copy(), ordmast);
        else
            sm.updateMaster(dstemp.copy(), indmast);
        System.out.println("------before updateReceipt ");        
        // Policies starting with "91" get a receipt update only when checkReceipt finds no paid
        // receipt for this period. Other policies update rp with ordmast, or rpind with indmast
        // for individual DM plans.
        if(payFile.get("policyNo").substring(0,2).equals("91")) { 
            System.out.println("-----policyNo"+payFile.get("policyNo")+"  ------payPeriod"+payFile.get("payPeriod"));
            System.out.println("-----checkReceipt -------"+checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")));
            if(checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod"))) {
                sm.updateReceipt(dstemp.copy(),rp,temprp,ordmast,addr,dmmast);
            }
        }else if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo")))
            sm.updateReceipt(dstemp.copy(),rp,temprp,ordmast,addr,dmmast);
        else
            sm.updateReceipt(dstemp.copy(),rpind,temprp,indmast,addr,dmmast);
        System.out.println("------after updateMaster ");
    }    

  /**
   * Sends the matching premium rows to RtePrintReceiptBySubmit for branch 801 with the caller's
   * userID and the print queue. A nonzero status throws; otherwise the result Vector is returned,
   * and updateMasterFile reads the receipt number from column 0 of its first entry.
   */
  public Vector getAllRP(String policyNo,Vector tvrprider) throws Exception {
	  String userName =""; 
	  System.out.println("before............................................RtePrintReceiptBySubmit");               
	  System.out.println("-------TTTT---------");
		String policyType = "O";
		if(policyNo.charAt(1)=='2')
			policyType = "I";
		Result res = PublicRte.getResult("blreceipt","rte.bl.receipt.RtePrintReceiptBySubmit",new Object[]{"801",policyType,policyNo,userID,tvrprider,userName,"P","rpprintqueue@bra801app"});
		System.out.println ("after............................................RtePrintReceiptBySubmit------22299887");
		System.out.println ("--res.status= "+res.status());

		if(res.status()!=0){
			System.out.println ("--before return  "+(String)res.value());
			throw new Exception((String)res.value());
		}
		System.out.println ("--before return  "+(Vector)res.value());
		return (Vector)res.value();
	}	
	

/**
 * Returns false when a receipt with currentStatus "P" already exists for this policy and period.
 * Ordinary policies also require its mode to match ordmast's mode. It opens its own file handles,
 * so the positions of the shared rp and ordmast fields are not disturbed.
 */
boolean checkReceipt(String policyNo,String payPeriod) throws Exception {
    Mrecord receipt = null;
    Mrecord mord = CFile.opens("ordmast@mstpolicy"); 
    if(policyNo.charAt(1)=='2')
        receipt =  CFile.opens("irctrl@receipt");
    else
        receipt  = CFile.opens("orctrl@receipt");
        // Key 1 is selected and equalGreat positions the cursor at the first key at or after
        // policyNo+payPeriod. The loop ends at the first record whose policyNo or payPeriod gives
        // a nonzero M.cmps.
        receipt.start(1);
        boolean ok = receipt.equalGreat(policyNo+payPeriod);
    while(ok && M.cmps(policyNo,receipt.get("policyNo"))==0 && M.cmps(payPeriod,receipt.get("payPeriod"))==0){
        if(policyNo.charAt(1)=='2'){
            if(receipt.get("policyNo").equals(policyNo) && 
                receipt.get("payPeriod").equals(payPeriod) &&
                receipt.get("currentStatus").equals("P")) {
                return false;  
            }
        }else{                            
            // When the policy is missing from ordmast, an ordinary receipt never blocks the update
            // and the method returns true.
            if(mord.equal(policyNo)){
                System.out.println("BlApprove "+mord.get("mode")+"  :  "+receipt.get("mode"));
                if(M.cmps(mord.get("mode").trim(),receipt.get("mode").trim())==0 && 
                   receipt.get("policyNo").equals(policyNo) &&
                   receipt.get("payPeriod").equals(payPeriod) &&
                   receipt.get("currentStatus").equals("P"))
                      return false;  
            }
        }
        ok = receipt.next();
    }
        return true;
    }

    
    /**
     * Builds the next period as in getNextPeriodInd and appends a day: characters 2 to 4 of the
     * card requestDate when dmcreditcard has the policy, otherwise "01".
     */
    public String getDueInd(String payPeriod,String policyNo) throws Exception {    
        dcredit = CFile.opens("dmcreditcard@cunderwrite"); 
        String day = "01";
        String year = payPeriod.substring(0,4);
        String period = payPeriod.substring(4,6);
        period = M.inc(period);
        if(M.cmps(period,"12")>0){
            period = "01";
            year = M.inc(year);
        }        
        if(dcredit.equal(policyNo)){
            day = dcredit.get("requestDate").substring(2,4);
        }
        return year+period+day;
    }            
    /**
     * Treats characters 0 to 4 as the year and 4 to 6 as the period. When the period after M.inc
     * compares above "12", it resets to "01" and the year goes through M.inc.
     */
    public String getNextPeriodInd(String payPeriod) {
        String year = payPeriod.substring(0,4);
        String period = payPeriod.substring(4,6);
        period = M.inc(period);
        if(M.cmps(period,"12")>0){
            period = "01";
            year = M.inc(year);
        }   
        return year+period;
    }    
}
