/*
 * Serves the direct-marketing new-case payment screens. result() picks one operation from the
 * first character of param[0], hands it param[1] and the user ID from param[2], and returns a
 * Boolean, a Vector of record byte arrays or String arrays, or another array. The operations share
 * record-file handles held in fields; result() reassigns them from CFile.opens on every call, so
 * helpers called within one operation inherit the current record and key order the caller left.
 * Case records in dmnewcasepayment are keyed by channelCode plus two reference numbers, and each
 * links to recurring-card, counter-service or bank-transfer rows according to its paymentType of
 * 1, 2 or 3. Nothing here undoes earlier writes when a later step throws.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.underwrite.Rdmcounterservice;
import layout.underwrite.Rdmnewcasepayment;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Everything is reached through result(); insertPayment is the only other public method, and the
 * rest are package-private helpers.
 */
public class ProcessNewCasePayment_1 extends Mrte
{
  /**
   * Case file. Methods that call ncpay.equal without start() build the key from channelCode and
   * both reference numbers. After start(1), seeks use receiveDate then channelCode; after
   * start(3), they use the last name.
   */
  Mrecord ncpay;
  /**
   * Recurring-card payment rows, grouped under the case key. After start(1), seeks use channelCode
   * then payDate, and approvePayment probes with the case key plus approveCode.
   */
  Mrecord recuring;
  /**
   * Bank-transfer payment rows, grouped under the case key. After start(1), seeks use channelCode
   * then payDate, and approvePayment probes with the case key plus refNo.
   */
  Mrecord banktrans;
  /**
   * Counter-service pay-code rows. The code uses start(0) for the case key, start(1) for
   * payCodeSend, start(2) for payCodePay and start(3) for payDate followed by channelCode.
   */
  Mrecord dmcs;
  /**
   * Per-day, per-channel sequence counters, keyed by sysDate plus outsource; only getSeq reads or
   * writes them.
   */
  Mrecord csseq;
  /**
   * Log of counter-service rows that saveCounterService receives with status H; searchCSRePay
   * reads it by pay month after start(2).
   */
  Mrecord csdup;
  /**
   * result() never opens this handle; the three-argument isUnw assigns it to the monthly
   * application file it opened last.
   */
  Mrecord dmapp;
  /**
   * Pay codes stored as errors with an amount and a running balance, keyed by payDate plus
   * payCode.
   */
  Mrecord cserr;
  
  /**
   * Set at the start of every result() call; all dates written during the call use it, and
   * getPayCode and getSeq derive codes from it.
   */
  String sysDate;
  /**
   * Field names of the upload file that insertPayment reads. They pair by index with tlen, and
   * both hold 34 entries, so a new field needs a width at the same position.
   */
  String [] tfield = {"referenceNo1","referenceNo2","planCode","firstName","lastName","idNo",
                      "creditNo","holderFirstName","holderLastName","expiryDate","amountOS","mode",
                      "sex","birthDate","channelCode","planType","sum","mobilePhone","spouse",
                      "periodOfPayment","occupationClass","paymentType","inBound",
                      "birthDateGuardian","idNoGuardian","firstNameGuardian","lastNameGuardian",
                      "sexGuardian","appRefNo","idNoAgent","amountTL","status","statusDetail","follow"
                     };
  /**
   * channelCode is 3 wide and each reference number is 8 wide, matching the widths to which case
   * keys are padded throughout this class.
   */
  int [] tlen = {  8,8,4,30,30,13,
                  16,30,30,4,    9,1,
                  1,8,3,1,    9,10,1,
                  2,1,1,1,    8,13,30,30,
                  1,8,13,    9,1,10,1};

  /**
   * Accepts a request only when CheckParam.checkObjectArray passes it for three elements; result()
   * then reads index 0 as the function code, index 1 as the payload and index 2 as the user ID.
   */
  public boolean paramOK(Object param)
  {
    return CheckParam.checkObjectArray(param, 3);
  }

  public Object result(Object newParam) throws Exception
  {
    // Refreshed per call, so a long-lived instance never stamps records with the date of an
    // earlier request.
    sysDate = DateInfo.sysDate();
    // Stays a bare Object when the first character of func matches no case below, so such a call
    // returns neither a Boolean nor a Vector.
    Object result = new Object();
    Object[] param = (Object[]) newParam;
    String func = (String) param[0];
    String userID = (String) param[2];
    // All seven handles are reassigned before dispatch, and the operations rely on them being set.
    // The application, allow and cancel-pay files are opened locally by the methods that use them.
    ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
    recuring = CFile.opens("dmrecuringnewcase@cunderwrite");
    banktrans = CFile.opens("dmtransferbanknewcase@cunderwrite");
    dmcs = CFile.opens("dmcounterservice@cunderwrite");
    csseq = CFile.opens("paycodeseq@cunderwrite");
    csdup = CFile.opens("dmcounterservicedup@cunderwrite");
    cserr = CFile.opens("dmcounterserviceerr@cunderwrite");
    
    // Only the first character of func counts. Each case casts param[1] to the type its method
    // expects, so a wrong payload type fails with ClassCastException before anything is written.
    switch (func.charAt(0))
    {
      case '0' : //insert payment
        result = new Boolean(insertPayment((String) param[1],userID));
        break;
      case '1' : //get Record
        result = getRecord((String) param[1]);
        break;
      case '2' : //search Payment
        result = searchPayment((String[]) param[1]);
        break;
      // Operations that return nothing report success as Boolean true; their failures reach the
      // caller only as exceptions.
      case '3' : //save recuring
        saveRecuringOutput((Object[]) param[1],userID);
        result = new Boolean(true);
        break;
      case '4' : //insert allow
        insertDMAllow((String[]) param[1],userID);
        result = new Boolean(true);
        break;
      case '5' : //approve payment
        approvePayment((Object[]) param[1],userID);
        result = new Boolean(true);
        break;
      case '6' : //update allow
        updateDMAllow((String[]) param[1],userID);
        result = new Boolean(true);
        break;
      case '7' : //send paycode
        result = sendPayCode((Object[]) param[1],userID);
        break;
      case '8' : //get detail paycode
        result = getDetailPayCode((String)param[1]);
        break;
      case '9' : //save counterservice
        result = saveCounterService((Object[]) param[1],userID);
        break;
      case 'A' : //search allow newcase
        result = searchAllowNewCase((String[])param[1]);
        break;
      case 'B' : //check sms status
        result = checkSMSStatus((String) param[1]);
        break;
      case 'C' : //search data createfile
        result = searchDataCreateFile((String[]) param[1]);
        break;
      case 'D' : //update send file
        updateSendFile((Vector) param[1]);
        result = new Boolean(true);
        break;
      case 'E' : //search counterservice greater than 5 day
        result =searchCS5Day((String) param[1]);
        break;
      case 'F' : //search payment by name
        result =searchPaymentByName((String[]) param[1]);
        break;
      case 'G' : //search counterservice repay by pay month
        result =searchCSRePay((String) param[1]);
        break;
      case 'H' : //search statistic
        result = searchStatistic((String[]) param[1]);
        break;
      case 'I' : //search approve
        result = searchApprove((String) param[1]);
        break;
      case 'J' : //search cancel pay
        result = searchCancelPay((String) param[1]);
        break;
      case 'K' : //cancel payment cs
        result = new Boolean(cancelPayment((Vector) param[1],userID));
        break;
      case 'L' : //update approve all 
        updateAllApprove((String[]) param[1]);
        result = new Boolean(true);
        break;
      case 'M' : //isunw
        result = new Boolean(isUnw((String[]) param[1]));
        break;
      case 'O' : //search approve express     
        result =searchApproveExpress((Object[]) param[1], userID);
        break;

    }
    return result;
  }
  
  /**
   * Builds the counter-service rows an express approval screen shows, found by customer name or by
   * pay code. param[0] is a String[] holding first and last name, or the pay code in element 0.
   * param[1] is "0" for name or "1" for pay code; any other value returns an empty Vector. user is
   * written only into the placeholder row.
   */
  Vector searchApproveExpress(Object[] param,String user) throws Exception
  {
    System.out.println("searchApproveExpress");
    Vector vReturn = new Vector();
    String [] name = (String [])param[0];
    String searchBy = (String) param[1];   
    System.out.println("searchBy : "+searchBy);   
    if(searchBy.compareTo("0") == 0)  //Name
    {    
      System.out.println("search by Name");
      String firstName = name[0];
      String lastName = name[1];
      System.out.println("firstName : "+firstName+" lastName : "+lastName);
      // start(3) makes the last name the seek key. The walk ends at the first case whose trimmed
      // last name differs, and first names are filtered inside the loop.
      ncpay.start(3);
      boolean st = ncpay.equalGreat(lastName);
      System.out.println("st : "+st);
      while(st && ncpay.get("lastName").trim().equals(lastName))
      {
        System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
        if(ncpay.get("firstName").trim().equals(firstName))
        {
          if(ncpay.get("paymentType").compareTo("2")==0)
          {
            // The case key is channelCode followed by both references brought to width 8, so a
            // case's payment rows sit together and equalGreat lands on the first of them.
            String key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
            // dmcs gets no start() here, so the seek runs on whatever key order the handle
            // reassigned in result() has; nothing in the name branch changes it.
            boolean eq = dmcs.equalGreat(key);
            while(eq && dmcs.get("channelCode").equals(ncpay.get("channelCode")) && dmcs.get("referenceNo1").trim().compareTo(ncpay.get("referenceNo1").trim()) == 0 &&
            dmcs.get("referenceNo2").trim().compareTo(ncpay.get("referenceNo2").trim()) == 0)
            {  
              // Rows already at payStatus B, E, G or H are left out; every other status is listed.
              if("BEGH".indexOf(dmcs.get("payStatus")) < 0)              
                vReturn.add(dmcs.copy().getBytes());  
              eq = dmcs.next();
            }
            // vReturn is shared by every matching case, so the placeholder is built only while
            // nothing at all has been collected. Once any row or one placeholder is in, later
            // cases add none.
            if(vReturn.size() == 0)
            {
              // The placeholder starts as a copy of dmcs's current buffer, with every listed field
              // overwritten: zero dates and amounts, status A, the case's amountTL as
              // totalPremium, and its mobile phone. This gives the screen a row for a cash case
              // that has none to show.
              Record rec = dmcs.copy();
              rec.set("channelCode",ncpay.get("channelCode"));
              rec.set("referenceNo1",ncpay.get("referenceNo1"));
              rec.set("referenceNo2",ncpay.get("referenceNo2"));
              rec.set("payCodeSend","00000000000000000");
              rec.set("payCodePay","0000000000000000");
              rec.set("totalPremium",ncpay.get("amountTL"));
              rec.set("amountSend","000000000");
              rec.set("amountReceive","000000000");
              rec.set("payDate","00000000");
              rec.set("payStatus","A");
              rec.set("sendDate","00000000");
              rec.set("receiveDate","00000000");
              rec.set("mobilePhone",ncpay.get("mobilePhone"));
              rec.set("comment","");
              rec.set("userID",user);
              vReturn.add(rec.copy().getBytes());
            }
            
          }  
        }  
        st = ncpay.next();
      }  
    }  
    else if(searchBy.compareTo("1") == 0)  //PayCode
    {
      System.out.println("search by Pay Code");
      String payCode = name[0];
      System.out.println("payCode : "+payCode);
      // start(1) switches dmcs to payCodeSend order, and only an exact match is returned, so the
      // result holds zero or one row.
      dmcs.start(1);
      boolean eq = dmcs.equal(payCode);
      if(eq)
        vReturn.add(dmcs.copy().getBytes());  
    }  
    return vReturn;
  }  
  
  /**
   * Reports whether an application for this case already shows a result; param holds receiveDate,
   * appRefNo and channelCode. Application files are split by month, so the month before
   * receiveDate, its own month and the month after are tried in turn, and months whose file is
   * absent are skipped. The answer is true at the first match whose policyNo or effectiveDate
   * fails M.itis(...,'0'); unlike the three-argument overload, effectiveDate alone is enough here.
   */
  boolean isUnw(String[] param) throws Exception
  {
    System.out.println("isUnw");
    String receiveDate = param[0];
    String appRefNum = param[1];
    String channelCode = param[2];
    Mrecord dmap;
    for(int i=-1; i<2; i++)
    {
      String nextMonth = DateInfo.nextMonth(receiveDate,i);
      // The four characters from position 2 of the shifted date, which the other overload logs as
      // yymm, complete the monthly file name.
      String nYY = nextMonth.substring(2,6);
      if(!CFile.isFileExist("dmapplication"+nYY+"@cunderwrite"))
        continue;
      // A local handle, so this overload leaves the dmapp field untouched.
      dmap = CFile.opens("dmapplication"+nYY+"@cunderwrite");
      dmap.start(2);
      // After start(2) the seek key is appRefNo. The channel check rejects an application carrying
      // the same reference for another channel, and the search then moves on to the next month.
      if(dmap.equal(appRefNum) && channelCode.compareTo(dmap.get("channelCode")) == 0)
      {
        if(!M.itis(dmap.get("policyNo"),'0') || !M.itis(dmap.get("effectiveDate"),'0'))
          return true;
      }
    }
    return false;
  }  
  
  /**
   * Applies an approved amount according to the status in param[4]. A draws amountPay from a
   * dmcounterserviceerr balance, E reworks the counter-service rows of the case, F draws it from a
   * cancel-pay balance, and any other status does nothing. param holds channelCode, referenceNo1,
   * referenceNo2, amountPay, status, payDate and payCode in that order.
   */
  void updateAllApprove(String[] param) throws Exception
  {
    System.out.println("updateAllApprove");
    String channelCode = param[0];
    String referenceNo1 = TextUtility.fillString(param[1],8,false);
    String referenceNo2 = TextUtility.fillString(param[2],8,false);
    String amountPay = param[3];
    System.out.println("amountPay : "+amountPay);
    String status = param[4];
    System.out.println("status : "+status);
    String payDate = param[5];
    String payCode = param[6];
    if(status.compareTo("A") == 0)  //error payment   
    {
      
      // cserr is keyed by payDate plus payCode; a missing entry aborts with the M.stou message
      // before any write.
      if(!cserr.equal(payDate+payCode))
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmcounterserviceerr@cunderwrite"));
      // When M.cmps finds amountPay equal to the balance, a plain 0 is stored; otherwise the
      // M.subnum result of balance against amountPay is stored.
      if(M.cmps(amountPay,cserr.get("balance")) == 0)
        cserr.set("balance","0");
      else  
        cserr.set("balance",M.subnum(cserr.get("balance"),amountPay));  
      cserr.update();
    }
    else if(status.compareTo("E") == 0)
    {
      // This probe appends payCode to the case key, so the case must hold a row with that exact
      // code. The rows actually changed are then found through the three-part case prefix below.
      String key = channelCode+referenceNo1+referenceNo2+payCode;
      System.out.println("key : "+key);
      if(!dmcs.equal(key))
        throw new Exception(M.stou("not eq dmcounterservice@cunderwrite key : "+key));     
      String payStatus;
      String stsRe = "";
      // Both values are read from the row matched by payCode. amountC is the M.subnum result of
      // amountReceive against totalPremium, and amountPay must equal it for the case to end at B.
      // The new amountReceive is the M.subnum result of amountReceive against amountPay, set to 9
      // characters.
      String amountC = M.subnum(dmcs.get("amountReceive"),dmcs.get("totalPremium"));
      String amountReceive = M.setlen(M.subnum(dmcs.get("amountReceive"),amountPay),9);     
      System.out.println("amountPay : "+amountPay+" amountC : "+amountC+" cmps : "+M.cmps(amountPay,amountC));
      if(M.cmps(amountPay,amountC)==0)
        payStatus = "B";  //approve
      else
        payStatus = "E";
      // Every row of the case gets the same payStatus and the same amountReceive, both derived
      // from the single row matched above rather than from each row's own value.
      boolean eq = dmcs.equalGreat(channelCode+referenceNo1+referenceNo2);    
      while(eq && dmcs.get("channelCode").equals(channelCode) && referenceNo1.trim().equals(dmcs.get("referenceNo1").trim()) && referenceNo2.trim().equals(dmcs.get("referenceNo2").trim()))
      {
        dmcs.set("payStatus",payStatus);
        dmcs.set("amountReceive",amountReceive);
       
        dmcs.update();
         
        eq = dmcs.next();  
      } 
    } 
    else if(status.compareTo("F")==0)  //cancel payment 
    {
      // Opened locally on each call; it uses the same payDate plus payCode key shape as cserr.
      Mrecord dmcsCanel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
      if(!dmcsCanel.equal(payDate+payCode))
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmcounterservicecancelpay@cunderwrite"));
      dmcsCanel.set("balance",M.subnum(dmcsCanel.get("balance"),amountPay));
      dmcsCanel.update();
    }  
    
    
  }
  
  /**
   * Cancels counter-service payments. Each vData element is a String[] of channelCode,
   * referenceNo1, referenceNo2, payCode, comment and amount. The row whose payCodePay equals
   * payCode is logged to dmcounterservicecancelpay, cleared and set to F. The amountReceive of the
   * case's rows at B, D or E is summed, and every non-F row of the case takes a status from that
   * sum against totalPremium. Returns true once all elements are processed.
   */
  boolean cancelPayment(Vector vData,String userID) throws Exception
  {
    System.out.println("cancelPayment");
    String[] v;
    String channelCode,referenceNo1,referenceNo2,payCode,comment,amount;
    boolean eq;
    
    Mrecord dmcsCancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
    for(int i=0; i<vData.size(); i++)
    {
      v = (String[]) vData.get(i);
      channelCode = v[0];
      referenceNo1 = v[1];
      // The padding matters twice: the seek prefix needs it, and the loop compares the padded
      // values with the stored fields without trimming.
      referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
      referenceNo2 = v[2];
      referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
      payCode = v[3];  
      comment = v[4];
      amount = v[5];
      // sAmount collects what the case still holds after the cancellation. sPremium is filled from
      // the cancelled row and stays "0" when no row carries payCode.
      String sAmount = "0";
      String sPremium = "0"; 
      eq = dmcs.equalGreat(channelCode+referenceNo1+referenceNo2);
      while(eq && channelCode.equals(dmcs.get("channelCode")) && referenceNo1.compareTo(dmcs.get("referenceNo1")) == 0 &&
      referenceNo2.compareTo(dmcs.get("referenceNo2")) == 0)
      {
        if(dmcs.get("payCodePay").compareTo(payCode) == 0)
        {
          // Cancel-pay entries are keyed by payDate plus payCodePay. A second cancellation of the
          // same payment adds amount to the existing balance instead of creating another entry.
          if(dmcsCancel.equal(dmcs.get("payDate")+dmcs.get("payCodePay")))
          {
            dmcsCancel.set("balance",M.addnum(dmcsCancel.get("balance"),amount));
            dmcsCancel.update();
          }
          else
          {
            dmcsCancel.set("channelCode",dmcs.get("channelCode"));
            dmcsCancel.set("referenceNo1",dmcs.get("referenceNo1"));
            dmcsCancel.set("referenceNo2",dmcs.get("referenceNo2"));
            // The entry stores the row's payCodeSend as payCode, although its key is built from
            // payCodePay. amountPay and the opening balance both come from the row's
            // amountReceive, not from the amount parameter.
            dmcsCancel.set("payCode",dmcs.get("payCodeSend"));
            dmcsCancel.set("amountPay",dmcs.get("amountReceive"));
            dmcsCancel.set("balance",M.setlen(dmcs.get("amountReceive"),9));
            dmcsCancel.set("payDate",dmcs.get("payDate"));
            dmcsCancel.set("comment",comment);
            dmcsCancel.set("userID",userID);
            
            dmcsCancel.insert();
          }  
          // totalPremium is read before the row is cleared. The pay fields are then zeroed, and
          // status F keeps the row out of the final status pass.
          sPremium = dmcs.get("totalPremium");
          dmcs.set("payCodePay","0000000000000000");
          dmcs.set("amountReceive","00000000");
          dmcs.set("payDate","00000000");
          dmcs.set("receiveDate","00000000");
          dmcs.set("payStatus","F");
          dmcs.update();
        }
        else if("BDE".indexOf(dmcs.get("payStatus")) >= 0)
          sAmount = M.addnum(sAmount,dmcs.get("amountReceive"));
        eq = dmcs.next();
      }
      System.out.println("amountPay : "+sAmount+" totalPremium : "+sPremium);   
      String payStaus = "";
           
      // Under M.cmps, sPremium equal to sAmount gives B, ranking below gives E and ranking above
      // gives D. This is the same mapping getPayStatus uses for premium against amount paid.
      if(M.cmps(sPremium,sAmount) == 0)  //approve
        payStaus ="B";
      else if(M.cmps(sPremium,sAmount) < 0)
        payStaus = "E";
      else
        payStaus = "D";
      System.out.println("payStaus : "+payStaus);
      // A second pass over the same case prefix: the cancelled row keeps F, and every other row
      // takes the recomputed status.
      eq = dmcs.equalGreat(channelCode+referenceNo1+referenceNo2);
      while(eq && channelCode.equals(dmcs.get("channelCode")) && referenceNo1.compareTo(dmcs.get("referenceNo1")) == 0 &&
      referenceNo2.compareTo(dmcs.get("referenceNo2")) == 0)
      {
        if(dmcs.get("payStatus").compareTo("F") != 0)
        {
          dmcs.set("payStatus",payStaus);  
          dmcs.update();
        }  
        eq = dmcs.next();
      } 
    }
    return true; 
  }
  
  /**
   * Lists the counter-service rows paid under one payCodePay that are not at F. start(2) makes
   * payCodePay the seek key, and the walk ends at the first row with another code, so an unknown
   * code gives an empty Vector.
   */
  Vector searchCancelPay(String payCode) throws Exception
  {
    System.out.println("searchCancelPay : "+payCode);   
    Vector vData = new Vector();
    dmcs.start(2);
    boolean eq = dmcs.equal(payCode);
    while(eq && dmcs.get("payCodePay").equals(payCode))
    {
      System.out.println("payCodePay : "+dmcs.get("payCodePay"));
      if(dmcs.get("payStatus").compareTo("F") != 0)
        vData.add(dmcs.copy().getBytes());
      eq = dmcs.next();
    }
    System.out.println("vData : "+vData.size());  
    return vData;
  }  
  
  /**
   * Returns three Vectors for one payDate, in this order. First, cserr entries with a balance
   * above "0" by M.cmps, as {payCode, amount, payDate}. Second, counter-service rows of that date
   * at status E, as record bytes. Third, cancel-pay entries with a balance above "0", as nine
   * strings. Callers read the result by position, so the order of the three adds must be kept.
   */
  Vector searchApprove(String payDate) throws Exception
  {
    Vector vData = new Vector();
    System.out.println("searchApprove : "+payDate);   
    // cserr is keyed by payDate plus payCode, so seeking the bare payDate lands on the first entry
    // of that date, and the walk ends at the first later date.
    boolean eq = cserr.equalGreat(payDate);
    Vector v = new Vector();
    Mrecord dmcscancelpay = CFile.opens("dmcounterservicecancelpay@cunderwrite");
    while(eq && cserr.get("payDate").compareTo(payDate) == 0)
    {
      if(M.cmps(cserr.get("balance"),"0") > 0)
        v.add(new String[]{cserr.get("payCode"),cserr.get("amount"),cserr.get("payDate")});
      eq = cserr.next();
    }  
    System.out.println("1 vData : "+v.size()); 
    vData.add(v);
    // start(3) orders dmcs by payDate then channelCode, so rows of every channel for the date are
    // returned together.
    dmcs.start(3);
    v = new Vector();
    eq = dmcs.equalGreat(payDate);
    while(eq && dmcs.get("payDate").compareTo(payDate) == 0)
    {
      if(dmcs.get("payStatus").compareTo("E") == 0)
        v.add(dmcs.copy().getBytes());
      eq = dmcs.next();
    }  
    System.out.println("2 vData : "+v.size()); 
    vData.add(v);
    v = new Vector();
    // Walked the same way as cserr, since the cancel-pay file uses the same payDate plus payCode
    // key shape.
    eq = dmcscancelpay.equalGreat(payDate);
    while(eq && dmcscancelpay.get("payDate").compareTo(payDate) == 0)
    {
      if(M.cmps(dmcscancelpay.get("balance"),"0") > 0)
        v.add(new String[]{dmcscancelpay.get("channelCode"),dmcscancelpay.get("referenceNo1"),dmcscancelpay.get("referenceNo2"),dmcscancelpay.get("payCode"),dmcscancelpay.get("amountPay"),dmcscancelpay.get("balance"),dmcscancelpay.get("payDate"),dmcscancelpay.get("comment"),dmcscancelpay.get("userID")});
      eq = dmcscancelpay.next();  
    }
    System.out.println("3 vData : "+v.size());   
    vData.add(v);
    return vData;  
  }
  
  /**
   * Builds per-day, per-plan case counts and AFYP totals for cases received from startDate to
   * endDate inclusive; param holds channelCode, startDate, endDate and inBound. Totals go into a
   * TempFile keyed by receiveDate plus planCode. Submit columns count every selected case, pay
   * columns count cases whose first payment row is at B, D or E, and the unw and no columns split
   * cases by isUnw. The bytes of each bucket are returned.
   */
  Vector searchStatistic(String[] param) throws Exception
  {
    System.out.println("searchStatistic");
    String channelCode = param[0];
    String startDate = param[1];
    String endDate = param[2];
    String inBound = param[3];
    // Inputs "1" and "2" become Y and N before the comparison. "0" stays as it is and later means
    // any value, and any other input is compared literally.
    if(inBound.compareTo("1") == 0)
      inBound = "Y";
    if(inBound.compareTo("2") == 0)
      inBound = "N";
    System.out.println(channelCode+" "+startDate+" "+endDate+" "+inBound);  
    String [] field = {"receiveDate","planCode",
                      "submitCreditCase","submitCreditAFYP","submitCashCase","submitCashAFYP","submitTotalCase","submitTotalAFYP",
                      "payCreditCase","payCreditAFYP","payCashCase","payCashAFYP","payTotalCase","payTotalAFYP",
                      "unwCreditCase","unwCreditAFYP","unwCashCase","unwCashAFYP","unwTotalCase","unwTotalAFYP",
                      "noCreditCase","noCreditAFYP","noCashCase","noCashAFYP","noTotalCase","noTotalAFYP"};
    // Widths line up with field by index: 8 for the date, 4 for the plan code and 9 for each of
    // the 24 counters.
    int[] len = {8,4,    9,9,9,9,9,9,     9,9,9,9,9,9,    9,9,9,9,9,9,     9,9,9,9,9,9};
    
    TempFile tempFile = new TempFile(field,len);
    tempFile.setNoOfKey(1);
    tempFile.setKey(0,new String[]{"receiveDate","planCode"});
    
    ncpay.start(1);
    Vector vData = new Vector();
    // After start(1) the seek uses receiveDate. The loop does not stop at endDate but runs to the
    // end of the file, and the test below skips rows outside the range, the channel or the inBound
    // choice.
    boolean eq = ncpay.equalGreat(startDate);
    while(eq)
    {
      // A channelCode for which M.itis(channelCode,'0') holds selects every channel, and inBound
      // "0" selects every inBound value.
      if(M.cmps(ncpay.get("receiveDate"),startDate) >= 0 && M.cmps(ncpay.get("receiveDate"), endDate) <= 0 &&
  (ncpay.get("channelCode").equals(channelCode) || M.itis(channelCode,'0')) && (inBound.compareTo(ncpay.get("inBound"))== 0 || inBound.compareTo("0") == 0))
      {  
        String premiumYear = getPremiumYear(ncpay.copy());
        String keyTemp;  
        // This is the three-argument overload, where only policyNo decides.
        boolean isUnw = isUnw(ncpay.get("receiveDate"),ncpay.get("appRefNo"),ncpay.get("channelCode")); 
        // The bucket key is receiveDate plus planCode brought to width 4, matching the TempFile
        // key declared above; a new bucket stores the trimmed plan code.
        if(tempFile.equal(ncpay.get("receiveDate")+TextUtility.fillString(ncpay.get("planCode"),4,false)))
        {
          // Any paymentType other than 1 counts in the cash submit columns, including transfer
          // cases.
          if(ncpay.get("paymentType").compareTo("1") == 0)  //credit
          {  
            tempFile.set("submitCreditCase",M.addnum(tempFile.get("submitCreditCase"),"1"));
            tempFile.set("submitCreditAFYP",M.addnum(tempFile.get("submitCreditAFYP"),premiumYear));            
          }
          else  //cash
          {
            tempFile.set("submitCashCase",M.addnum(tempFile.get("submitCashCase"),"1"));
            tempFile.set("submitCashAFYP",M.addnum(tempFile.get("submitCashAFYP"),premiumYear));  
          }
          tempFile.set("submitTotalCase",M.addnum(tempFile.get("submitTotalCase"),"1"));
          tempFile.set("submitTotalAFYP",M.addnum(tempFile.get("submitTotalAFYP"),premiumYear));
          tempFile.update();
        }
        else
        {
          // A new bucket gets all 24 counters set to "0" before the first case is added to it, so
          // every M.addnum below starts from a set value.
          tempFile.newRecord();
          for(int i=2; i<field.length; i++)
            tempFile.set(field[i],"0");
          tempFile.set("receiveDate",ncpay.get("receiveDate"));
          tempFile.set("planCode",ncpay.get("planCode").trim());
          if(ncpay.get("paymentType").compareTo("1") == 0)  //credit
          {
            tempFile.set("submitCreditCase",M.addnum(tempFile.get("submitCreditCase"),"1"));
            tempFile.set("submitCreditAFYP",M.addnum(tempFile.get("submitCreditAFYP"),premiumYear));  
          }  
          else  //cash
          {
            tempFile.set("submitCashCase",M.addnum(tempFile.get("submitCashCase"),"1"));
            tempFile.set("submitCashAFYP",M.addnum(tempFile.get("submitCashAFYP"),premiumYear));
          }  
          tempFile.set("submitTotalCase",M.addnum(tempFile.get("submitTotalCase"),"1"));
          tempFile.set("submitTotalAFYP",M.addnum(tempFile.get("submitTotalAFYP"),premiumYear));          
          tempFile.add();
        }
       
        // From here on, the set() calls and the update() at the end act on whichever bucket is
        // current: the one found by equal or the one just added.
        keyTemp = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
        if(ncpay.get("paymentType").compareTo("1") == 0)
        {  
          // Only the first recurring row at or after the case key is read, taken from whatever
          // record the seek leaves current. eq is reassigned from ncpay.next() at the bottom of
          // the loop, so storing the seek result in it here does not end the scan.
          eq = recuring.equalGreat(keyTemp);
          if(recuring.get("channelCode").equals(ncpay.get("channelCode")) && recuring.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
             recuring.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) && "BDE".indexOf(recuring.get("payStatus")) >= 0)
          {
            tempFile.set("payCreditCase",M.addnum(tempFile.get("payCreditCase"),"1"));
            tempFile.set("payCreditAFYP",M.addnum(tempFile.get("payCreditAFYP"),premiumYear));  
            tempFile.set("payTotalCase",M.addnum(tempFile.get("payTotalCase"),"1"));
            tempFile.set("payTotalAFYP",M.addnum(tempFile.get("payTotalAFYP"),premiumYear));  
          }  
          if(isUnw)
          {  
            tempFile.set("unwCreditCase",M.addnum(tempFile.get("unwCreditCase"),"1"));
            tempFile.set("unwCreditAFYP",M.addnum(tempFile.get("unwCreditAFYP"),premiumYear));  
            tempFile.set("unwTotalCase",M.addnum(tempFile.get("unwTotalCase"),"1"));
            tempFile.set("unwTotalAFYP",M.addnum(tempFile.get("unwTotalAFYP"),premiumYear));              
          }
          else
          {
            tempFile.set("noCreditCase",M.addnum(tempFile.get("noCreditCase"),"1"));
            tempFile.set("noCreditAFYP",M.addnum(tempFile.get("noCreditAFYP"),premiumYear));  
            tempFile.set("noTotalCase",M.addnum(tempFile.get("noTotalCase"),"1"));
            tempFile.set("noTotalAFYP",M.addnum(tempFile.get("noTotalAFYP"),premiumYear));  
          }   
        }  
        else if(ncpay.get("paymentType").compareTo("2") == 0) //cash
        {
          // Cash cases are judged by the first counter-service row of the case.
          eq = dmcs.equalGreat(keyTemp);
          if(dmcs.get("channelCode").equals(ncpay.get("channelCode")) && dmcs.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
             dmcs.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) && "BDE".indexOf(dmcs.get("payStatus")) >= 0) 
          {
            tempFile.set("payCashCase",M.addnum(tempFile.get("payCashCase"),"1"));
            tempFile.set("payCashAFYP",M.addnum(tempFile.get("payCashAFYP"),premiumYear));  
            tempFile.set("payTotalCase",M.addnum(tempFile.get("payTotalCase"),"1"));
            tempFile.set("payTotalAFYP",M.addnum(tempFile.get("payTotalAFYP"),premiumYear));   
          } 
          if(isUnw)
          {  
            tempFile.set("unwCashCase",M.addnum(tempFile.get("unwCashCase"),"1"));
            tempFile.set("unwCashAFYP",M.addnum(tempFile.get("unwCashAFYP"),premiumYear));  
            tempFile.set("unwTotalCase",M.addnum(tempFile.get("unwTotalCase"),"1"));
            tempFile.set("unwTotalAFYP",M.addnum(tempFile.get("unwTotalAFYP"),premiumYear));              
          }
          else
          {
            tempFile.set("noCashCase",M.addnum(tempFile.get("noCashCase"),"1"));
            tempFile.set("noCashAFYP",M.addnum(tempFile.get("noCashAFYP"),premiumYear));  
            tempFile.set("noTotalCase",M.addnum(tempFile.get("noTotalCase"),"1"));
            tempFile.set("noTotalAFYP",M.addnum(tempFile.get("noTotalAFYP"),premiumYear));  
          }   
        }
        else if(ncpay.get("paymentType").compareTo("3") == 0) //transfer
        {
          // Transfer cases count in the cash pay columns but in the credit unw and no columns.
          eq = banktrans.equalGreat(keyTemp);
          if(banktrans.get("channelCode").equals(ncpay.get("channelCode")) && banktrans.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
             banktrans.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) && "BDE".indexOf(banktrans.get("payStatus")) >= 0) 
          {
            tempFile.set("payCashCase",M.addnum(tempFile.get("payCashCase"),"1"));
            tempFile.set("payCashAFYP",M.addnum(tempFile.get("payCashAFYP"),premiumYear));  
            tempFile.set("payTotalCase",M.addnum(tempFile.get("payTotalCase"),"1"));
            tempFile.set("payTotalAFYP",M.addnum(tempFile.get("payTotalAFYP"),premiumYear));   
          } 
          if(isUnw)
          {  
            tempFile.set("unwCreditCase",M.addnum(tempFile.get("unwCreditCase"),"1"));
            tempFile.set("unwCreditAFYP",M.addnum(tempFile.get("unwCreditAFYP"),premiumYear));  
            tempFile.set("unwTotalCase",M.addnum(tempFile.get("unwTotalCase"),"1"));
            tempFile.set("unwTotalAFYP",M.addnum(tempFile.get("unwTotalAFYP"),premiumYear));              
          }
          else
          {
            tempFile.set("noCreditCase",M.addnum(tempFile.get("noCreditCase"),"1"));
            tempFile.set("noCreditAFYP",M.addnum(tempFile.get("noCreditAFYP"),premiumYear));  
            tempFile.set("noTotalCase",M.addnum(tempFile.get("noTotalCase"),"1"));
            tempFile.set("noTotalAFYP",M.addnum(tempFile.get("noTotalAFYP"),premiumYear));  
          }   
        }
        // Writes the bucket again so the pay, unw and no counts set above are kept; for a new
        // bucket this follows the add() made earlier.
        tempFile.update();  
      }
      eq = ncpay.next();  
    }  
    System.out.println("temp size : "+tempFile.fileSize());
    // Each bucket is returned as the bytes of tempRecord(), in the order first() and next() visit
    // them.
    boolean st = tempFile.first();
    while(st)
    {
      System.out.println(tempFile.get("receiveDate")+" "+tempFile.get("planCode"));
      vData.add(tempFile.tempRecord().getBytes());
      st = tempFile.next();
    }  

    System.out.println("vData : "+vData.size());  
    return vData;
  }

  /**
   * Performs the same three-month search as isUnw(String[]), but only a policyNo that fails
   * M.itis(...,'0') makes the answer true, and the opened handle is kept in the dmapp field.
   * searchStatistic calls it once per selected case, so it opens up to three monthly files each
   * time.
   */
  boolean isUnw(String receiveDate,String appRefNum,String code) throws Exception
  {
    for(int i=-1; i<2; i++)
    {
      String nextMonth = DateInfo.nextMonth(receiveDate,i);
      String nYY = nextMonth.substring(2,6);
      System.out.println("yymm : "+nYY);  
      if(!CFile.isFileExist("dmapplication"+nYY+"@cunderwrite"))
        continue;
      dmapp = CFile.opens("dmapplication"+nYY+"@cunderwrite");
      dmapp.start(2);
      if(dmapp.equal(appRefNum) && code.equals(dmapp.get("channelCode")))
      {
        if(!M.itis(dmapp.get("policyNo"),'0'))
          return true;
      }
    }
    return false;
  }  
  /**
   * Lists logged duplicate counter-service payments whose payDate falls in month yyyymm. Each is a
   * String[] of channelCode, referenceNo1, referenceNo2, payCodePay, amount, payDate, name,
   * policyNo, effectiveDate and planCode. Name and planCode come from the case, and policyNo and
   * effectiveDate from getApp; anything not found keeps its blank or eight-zero default.
   */
  Vector searchCSRePay(String yyyymm) throws Exception
  {
    System.out.println("searchCSRePay : "+yyyymm);
    Vector vData = new Vector();
    csdup.start(2);
    // After start(2) csdup is ordered by payDate, so appending "01" seeks the first day of the
    // month. The walk ends at the first row whose first six payDate characters differ.
    boolean eq = csdup.equalGreat(yyyymm+"01");
    String name,policyNo,effectiveDate,keyNcp,planCode;
    name = planCode = keyNcp = "";
    policyNo = "00000000";
    effectiveDate="00000000";
    while(eq && csdup.get("payDate").substring(0,6).equals(yyyymm))
    {
      // Defaults are reset for each row, so a row whose case or application is missing never
      // carries over the previous row's values.
      name = "";
      policyNo = "00000000";
      effectiveDate = "00000000";
      planCode = "";
      keyNcp = csdup.get("channelCode")+TextUtility.fillString(csdup.get("referenceNo1"),8,false)+TextUtility.fillString(csdup.get("referenceNo2"),8,false);
      if(ncpay.equal(keyNcp))
      {
        name = ncpay.get("firstName")+" "+ncpay.get("lastName");
        planCode = ncpay.get("planCode");
        Record dmapp = getApp(ncpay.get("channelCode"),ncpay.get("appRefNo"),ncpay.get("receiveDate"));
        if(dmapp != null)
        {
          policyNo = dmapp.get("policyNo");
          effectiveDate = dmapp.get("effectiveDate");
        }
      }
      vData.add(new String[]{csdup.get("channelCode"),csdup.get("referenceNo1"),csdup.get("referenceNo2"),csdup.get("payCodePay"),csdup.get("amount"),csdup.get("payDate"),name,policyNo,effectiveDate,planCode});
      eq = csdup.next();
    }  
    
    System.out.println("vData : "+vData.size()); 
    return vData;
  }
  
  /**
   * Returns a copy of the first application in the month before reciveDate, that month or the
   * month after whose appRefNo and channelCode match, or null. Unlike the isUnw overloads, it does
   * not look at policyNo.
   */
  Record getApp(String channelCode,String appRefNo,String reciveDate) throws Exception
  {
    for(int i=-1; i<2; i++)
    {
      String nextMonth = DateInfo.nextMonth(reciveDate,i);
      String nYY = nextMonth.substring(2,6);
      if(!CFile.isFileExist("dmapplication"+nYY+"@cunderwrite"))
        continue;
      Mrecord dmapp = CFile.opens("dmapplication"+nYY+"@cunderwrite");
      dmapp.start(2);
      if(dmapp.equal(appRefNo) && channelCode.compareTo(dmapp.get("channelCode")) == 0)
        return dmapp.copy();
    }
    return null;
  }
  /**
   * Returns every case whose trimmed first and last names equal the given ones exactly. After
   * start(3) the seek is by last name, and the walk stops at the first case with a different
   * trimmed last name.
   */
  Vector searchPaymentByName(String[] param) throws Exception
  {
    System.out.println("searchPaymentByName");
    String firstName = param[0];
    String lastName = param[1];   
    ncpay.start(3);
    Vector vBlock = new Vector();
    boolean st = ncpay.equalGreat(lastName);
    System.out.println("st : "+st);
    while(st && ncpay.get("lastName").trim().equals(lastName))
    {
      System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
      if(ncpay.get("firstName").trim().equals(firstName))
      {
        vBlock.add(ncpay.copy().getBytes());
      }  
      st = ncpay.next();
    }  
    System.out.println("vData size : "+vBlock.size());
    return vBlock;
  }
  
  /**
   * Finds a channel's counter-service rows at status C whose payDate passes M.itis(...,'0') and
   * for which DateInfo.calDay(sendDate, sysDate) is at least 5. Returns two Vectors: the matching
   * case records first, then the rows themselves. A row whose case is missing is still listed in
   * the second Vector, so the two can differ in length.
   */
  Vector searchCS5Day(String channelCode) throws Exception
  {
    System.out.println("searchCS5Day "+channelCode);
    dmcs.start(3);
    Vector vData = new Vector();
    Vector vNcpay = new Vector();
    Vector vDmcs = new Vector();
    // With start(3) the key is payDate then channelCode, so the zero payDate placeholder that
    // sendPayCode and saveCounterService write comes first in the seek string. The walk ends at
    // the first row with another channel or a real pay date.
    boolean eq = dmcs.equal("00000000"+channelCode);
    
    while(eq && dmcs.get("channelCode").equals(channelCode) && M.itis(dmcs.get("payDate"),'0'))
    {
      if(dmcs.get("payStatus").compareTo("C") == 0 && DateInfo.calDay(dmcs.get("sendDate"),sysDate) >= 5)
      {
        vDmcs.add(dmcs.copy().getBytes());
        String key = dmcs.get("channelCode")+TextUtility.fillString(dmcs.get("referenceNo1"),8,false)+TextUtility.fillString(dmcs.get("referenceNo2"),8,false);
        if(ncpay.equal(key))
          vNcpay.add(ncpay.copy().getBytes());
      }
      eq = dmcs.next();
    }  
    
    System.out.println("vNcpay : "+vNcpay.size()+"  vDmcs : "+vDmcs.size());
    vData.add(vNcpay);
    vData.add(vDmcs);
    return vData;
  }
  
  /**
   * Stamps sysDate as sendDate on each case whose full key appears in vData. Keys that are not
   * found are skipped without error, so the caller gets true either way.
   */
  void updateSendFile(Vector vData) throws Exception
  { 
    for(int i=0; i<vData.size(); i++)
    {
      String key = (String) vData.get(i);
      if(ncpay.equal(key))
      {
        ncpay.set("sendDate",sysDate);
        ncpay.update();
      }
    }
  }
  
  /**
   * Gathers the records for an outgoing file as four Vectors: cases, recurring rows,
   * counter-service rows and transfer rows; param holds channelCode, status, a date and
   * paymentType. With status "0", the date matches case receiveDate and each case's payment rows
   * are added. Otherwise it matches payDate in the payment files and each row's case is added once
   * per row, so a case with several rows repeats. paymentType "0" includes all three payment
   * files.
   */
  Vector searchDataCreateFile(String[] param) throws Exception
  {
    System.out.println("searchDataCreateFile");
    Vector vNcpay = new Vector();
    Vector vBank = new Vector();
    Vector vDmcs = new Vector();
    Vector vRecuring = new Vector();
    Vector vData = new Vector();
    String channelCode = param[0];
    String status = param[1];
    String receiveDate = param[2];
    String paymentType = param[3];  
    boolean addAllPay;
    if(paymentType.compareTo("0") == 0)
      addAllPay = true;
    else
      addAllPay = false;
    if(status.compareTo("0") == 0)    //search by recieve date 
    {
      ncpay.start(1);
      // start(1) orders cases by receiveDate then channelCode; the loop breaks at the first case
      // with another date or channel.
      boolean st = ncpay.equalGreat(receiveDate+channelCode);    
      while(st)
      {
        if(ncpay.get("channelCode").compareTo(channelCode) != 0 || ncpay.get("receiveDate").compareTo(receiveDate) != 0)
          break;
        String key = channelCode+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);  
        if(ncpay.get("paymentType").compareTo(paymentType) == 0 || addAllPay)
        {  
          vNcpay.add(ncpay.copy().getBytes());
          if(ncpay.get("paymentType").compareTo("1") == 0 || addAllPay)  //recuring
          {
            boolean eq = recuring.equalGreat(key);
            // Recurring rows are matched on trimmed references, while the counter and transfer
            // loops below compare the stored values untrimmed.
            while(eq && recuring.get("channelCode").equals(channelCode) && ncpay.get("referenceNo1").trim().equals(recuring.get("referenceNo1").trim()) &&
                  ncpay.get("referenceNo2").trim().equals(recuring.get("referenceNo2").trim()))
            {
              vRecuring.add(recuring.copy().getBytes());
              eq = recuring.next();
            }
          }  
          if(ncpay.get("paymentType").compareTo("2") == 0 || addAllPay) //counter
          {  
            boolean eq = dmcs.equalGreat(key);
            while(eq && dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
            dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) && dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2")))
            {
              vDmcs.add(dmcs.copy().getBytes());  
              eq = dmcs.next(); 
            }
          }
          if(ncpay.get("paymentType").compareTo("3") == 0 || addAllPay) //transfer  
          {
            boolean eq = banktrans.equalGreat(key);
            while(eq && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
            banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) && banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
            {
              vBank.add(banktrans.copy().getBytes());  
              eq = banktrans.next(); 
            }
          }
        }
        st = ncpay.next();
      }
    }  
    else    //search by paydate
    { 
      if(paymentType.compareTo("1") == 0 || addAllPay)  //recuring
      {
        recuring.start(1);
        // recuring and banktrans after start(1) are keyed by channelCode then payDate, but dmcs
        // after start(3) by payDate then channelCode, which is why the seek strings are built in
        // different orders.
        boolean eq = recuring.equalGreat(channelCode+receiveDate);
        while(eq)
        {
          if(!recuring.get("channelCode").equals(channelCode) || recuring.get("payDate").compareTo(receiveDate) != 0)
            break;
          vRecuring.add(recuring.copy().getBytes());
          String key = channelCode+TextUtility.fillString(recuring.get("referenceNo1"),8,false)+TextUtility.fillString(recuring.get("referenceNo2"),8,false);
          if(ncpay.equal(key))
            vNcpay.add(ncpay.copy().getBytes());
          eq = recuring.next();
        }
      }
      if(paymentType.compareTo("2") == 0 || addAllPay)  //counter
      {  
        dmcs.start(3);
        boolean eq = dmcs.equalGreat(receiveDate+channelCode);
        System.out.println("equ : "+eq);  
        while(eq)
        {
          if(!dmcs.get("channelCode").equals(channelCode) || receiveDate.compareTo(dmcs.get("payDate")) != 0)
            break;
          vDmcs.add(dmcs.copy().getBytes());  
          String key = channelCode+TextUtility.fillString(dmcs.get("referenceNo1"),8,false)+TextUtility.fillString(dmcs.get("referenceNo2"),8,false);
          if(ncpay.equal(key))
            vNcpay.add(ncpay.copy().getBytes());
          eq = dmcs.next(); 
        }
      }  
      if(paymentType.compareTo("3") == 0 || addAllPay)  //transfer
      {
        banktrans.start(1);
        boolean eq = banktrans.equalGreat(channelCode+receiveDate);
        while(eq)
        {
          if(!banktrans.get("channelCode").equals(channelCode) || banktrans.get("payDate").compareTo(receiveDate) != 0)
            break;
          vBank.add(banktrans.copy().getBytes());  
          String key = channelCode+TextUtility.fillString(banktrans.get("referenceNo1"),8,false)+TextUtility.fillString(banktrans.get("referenceNo2"),8,false);
          if(ncpay.equal(key))
            vNcpay.add(ncpay.copy().getBytes());
          eq = banktrans.next(); 
        }
      }   
    }
    System.out.println("vNcpay : "+vNcpay.size()+" vRecuring : "+vRecuring.size()+" vCounter : "+vDmcs+" vBank : "+vBank.size());
    vData.add(vNcpay);
    vData.add(vRecuring);
    vData.add(vDmcs);
    vData.add(vBank);
    return vData;
  }
  
  /**
   * Returns A when no short-message record matches, B when one matches and its smsId passes
   * M.itis(...,'0'), and C otherwise. The lookup uses payCode from its sixth character on, which
   * for codes made by getPayCode skips the fixed five-character prefix. A code shorter than five
   * characters throws StringIndexOutOfBoundsException.
   */
  String checkSMSStatus(String payCode) throws Exception
  {
    System.out.println("checkSMSStatus payCode : "+payCode);
    Mrecord shortMsg = CFile.opens("shortmsg@cusms");
    shortMsg.start(3);
    String status = "A";
    if(shortMsg.equal(payCode.substring(5)))
    {
      if(M.itis(shortMsg.get("smsId"),'0'))
        status = "B";
      else
        status = "C"; 
    }  
    return status;
  }
  
  
  /**
   * Stores results read back for counter-service payments. param[0] holds counter-service record
   * bytes, and param[1] holds String[] entries {payDate, amount, payCode} for the error file.
   * Returns {payDup, amountDup, vError}: the count and summed amountReceive of updated rows now at
   * B or E, and one code per problem row. The code is D for a row that already holds the same
   * payDate and amountReceive, and E for a failed update.
   */
  Object[] saveCounterService(Object[] param,String userID) throws Exception
  {  
    System.out.println("saveCounterservice");
    Vector vData = (Vector) param[0];
    System.out.println("vData size : "+vData.size());
    Vector vPayErr = (Vector) param[1];
    System.out.println("vPayErr : "+vPayErr.size());
    String payDup = "0";
    String amountDup = "0";
    Vector vError = new Vector();
    for(int i=0; i<vPayErr.size(); i++)
    {
      String [] s = (String[]) vPayErr.get(i);
      // Each error entry starts with a balance equal to its amount, and updateAllApprove later
      // draws that balance down.
      cserr.set("payCode",s[2]);
      cserr.set("amount",s[1]);
      cserr.set("balance",s[1]);
      cserr.set("payDate",s[0]);
      cserr.set("balance",s[1]);
      cserr.set("userID",userID);
      cserr.insert();
    } 
    for(int i=0; i<vData.size(); i++)
    {
      Record recTemp = new Rdmcounterservice();
      recTemp.putBytes((byte[])vData.get(i));
      System.out.println("payCode : "+recTemp.get("payCodeSend")+"  "+recTemp.get("payStatus"));
      // Status G gets no extra handling; like every other row it still goes on to the pay-code
      // lookup below.
      if(recTemp.get("payStatus").compareTo("G") == 0)    //payment dup
      {  
        
      } 
      // Status H is also logged to csdup, which searchCSRePay reads by pay month, before the row
      // itself is saved below.
      if(recTemp.get("payStatus").compareTo("H") == 0)    //update paydupfile 
      {
        System.out.println("paydup");  
        csdup.set("channelCode",recTemp.get("channelCode"));
        csdup.set("referenceNo1",recTemp.get("referenceNo1"));
        csdup.set("referenceNo2",recTemp.get("referenceNo2"));
        csdup.set("payCodePay",recTemp.get("payCodePay"));
        csdup.set("amount",recTemp.get("amountReceive"));
        csdup.set("payDate",recTemp.get("payDate"));
        csdup.set("userID",recTemp.get("userID"));
        csdup.insert();
      }  
      
      // start(1) has to be set again on every pass because updateAllStatusCS leaves dmcs on
      // start(0).
      dmcs.start(1);
      boolean eq = dmcs.equal(recTemp.get("payCodeSend"));
      if(eq)
      {  
        // A row already holding this payDate and amountReceive is left untouched, so feeding the
        // same input again reports D for each such row.
        if(dmcs.get("payDate").compareTo(recTemp.get("payDate")) == 0 &&
          dmcs.get("amountReceive").compareTo(recTemp.get("amountReceive")) == 0)    
          vError.add(new String[]{"D"});  
        else
        {
          dmcs.set("payCodePay",recTemp.get("payCodePay"));
          dmcs.set("payDate",recTemp.get("payDate"));
          dmcs.set("amountReceive",recTemp.get("amountReceive"));
          dmcs.set("payStatus",recTemp.get("payStatus"));
          dmcs.set("receiveDate",recTemp.get("receiveDate"));
          dmcs.set("userID",recTemp.get("userID"));
          if(dmcs.update())  
          {   
             if(dmcs.get("payStatus").compareTo("B") == 0 || dmcs.get("payStatus").compareTo("E") == 0) //approve
             {
               payDup = M.addnum(payDup,"1");
               amountDup = M.addnum(amountDup,recTemp.get("amountReceive"));
             }  
             // Copies the new status to every row of the case, so all of a case's pay codes show
             // the status of the one just paid.
             updateAllStatusCS(recTemp.get("payStatus"),dmcs.get("channelCode"),dmcs.get("referenceNo1"),dmcs.get("referenceNo2")); 
          }    
          else
            vError.add(new String[]{"E"});
        }  
      }  
      else
      { 
        // No row has this payCodeSend yet, so the incoming record is inserted whole. Here userID
        // is the caller's, while the update branch stores the incoming record's userID.
        dmcs.set("channelCode",recTemp.get("channelCode"));
        dmcs.set("referenceNo1",recTemp.get("referenceNo1"));
        dmcs.set("referenceNo2",recTemp.get("referenceNo2"));
        dmcs.set("payCodeSend",recTemp.get("payCodeSend"));
        dmcs.set("payCodePay",recTemp.get("payCodePay"));
        dmcs.set("totalPremium",recTemp.get("totalPremium"));
        dmcs.set("amountSend",recTemp.get("amountSend"));
        dmcs.set("amountReceive",recTemp.get("amountReceive"));
        dmcs.set("payDate",recTemp.get("payDate"));
        dmcs.set("payStatus",recTemp.get("payStatus"));
        dmcs.set("sendDate",recTemp.get("sendDate"));
        dmcs.set("receiveDate",recTemp.get("receiveDate"));
        dmcs.set("mobilePhone",recTemp.get("mobilePhone"));
        dmcs.set("comment",recTemp.get("comment"));
        dmcs.set("userID",userID);
       
        dmcs.insert();
      }
    }
    return new Object[]{payDup,amountDup,vError};
  }  

  /**
   * Sets payStatus on every counter-service row of one case. References are padded for the seek
   * but compared trimmed, and dmcs is left on start(0) for the caller.
   */
  void updateAllStatusCS(String status,String channelCode,String referenceNo1,String referenceNo2) throws Exception
  {
    dmcs.start(0);
    boolean eq = dmcs.equalGreat(channelCode+TextUtility.fillString(referenceNo1,8,false)+TextUtility.fillString(referenceNo2,8,false));
    while(eq && dmcs.get("channelCode").equals(channelCode) && referenceNo1.trim().equals(dmcs.get("referenceNo1").trim()) && referenceNo2.trim().equals(dmcs.get("referenceNo2").trim()))
    {
      dmcs.set("payStatus",status);
      dmcs.update();
      eq = dmcs.next();
    } 
      
  }  
  /**
   * Returns the counter-service row for payCode, followed by every row of its case found after
   * switching to start(0), so the looked-up row appears first and again within the case rows. An
   * unknown payCode gives an empty Vector.
   */
  Vector getDetailPayCode(String payCode) throws Exception
  {
    System.out.println("getDetailPayCode : "+payCode);
    Vector vData = new Vector();
    dmcs.start(1);
    boolean eq = dmcs.equal(payCode);
    if(eq)
    {
      vData.add(dmcs.copy().getBytes());
      String channelCode = dmcs.get("channelCode");
      String referenceNo1 = dmcs.get("referenceNo1");
      referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
      String referneceNo2 = dmcs.get("referenceNo2");
      dmcs.start(0);
      eq = dmcs.equalGreat(channelCode+referenceNo1+referneceNo2);
      while(eq && channelCode.equals(dmcs.get("channelCode")) && dmcs.get("referenceNo1").trim().compareTo(referenceNo1.trim()) == 0 && dmcs.get("referenceNo2").trim().compareTo(referneceNo2.trim()) == 0)
      {
        System.out.println("AAA");
        vData.add(dmcs.copy().getBytes());
        eq = dmcs.next();
      }  
    }  
    System.out.println("vData size : "+vData.size());  
    return vData;
  }
  /**
   * Issues counter-service pay codes. param[1] holds case records whose amountTL, status and
   * statusDetail are first copied into the case file, and param[0] holds the cases to send. For
   * each case, the outstanding amount is amountTL against everything already received, split into
   * chunks no larger than 000030000. Each chunk goes to a row with no receive or pay date if one
   * remains, otherwise to a new row with a code from getPayCode. Returns the bytes of each row
   * written successfully.
   */
  Vector sendPayCode(Object[] param,String userID) throws Exception
  {
    Vector saveData = new Vector();
    System.out.println("sendPayCode");
    Vector vSend = (Vector) param [0];
    Vector vData = (Vector) param [1];
    System.out.println("vSend : "+vSend.size()+" vData : "+vData.size());
    Vector vOD;
    String newAmount,premium;  
    for(int i=0; i<vData.size(); i++)
    {
      Record rData = new Rdmnewcasepayment();
      rData.putBytes((byte [])vData.get(i));
      String channelCode = rData.get("channelCode");
      String referenceNo1 = rData.get("referenceNo1");
      referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
      String referenceNo2 = rData.get("referenceNo2");
      referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
      String key = channelCode+referenceNo1+referenceNo2;
      System.out.println("update ncpay : "+key);
      // Cases missing from the file are skipped without error in this first pass.
      if(ncpay.equal(key))
      {
        ncpay.set("amountTL",rData.get("amountTL"));
        ncpay.set("status",rData.get("status"));
        ncpay.set("statusDetail",rData.get("statusDetail"));
        ncpay.update();
      }
    }  
    
    for(int i=0; i<vSend.size(); i++)    
    {
      System.out.println("save payCode");    
      Record rData = new Rdmnewcasepayment();
      rData.putBytes((byte [])vSend.get(i));
      System.out.println(rData.get("channelCode")+" "+rData.get("referenceNo1")+" "+rData.get("referenceNo2"));
      newAmount = "";
      vOD = new Vector();
      Vector vNotPay = new Vector();
      String status = "";
      String oldPay = "0";
      // References are padded for the seek, but the loop compares the incoming references
      // unpadded.
      boolean eq = dmcs.equalGreat(rData.get("channelCode")+TextUtility.fillString(rData.get("referenceNo1"),8,false)+TextUtility.fillString(rData.get("referenceNo2"),8,false));
      while(eq && dmcs.get("channelCode").equals(rData.get("channelCode")) && dmcs.get("referenceNo1").equals(rData.get("referenceNo1")) &&
      dmcs.get("referenceNo2").equals(rData.get("referenceNo2")))
      {
        // oldPay accumulates amountReceive of every row, and status keeps the payStatus of the
        // last row read. vOD keeps all rows; vNotPay keeps the rows whose receiveDate and payDate
        // both pass M.itis(...,'0'), and these are the rows reused below.
        oldPay = M.setlen(M.addnum(oldPay,dmcs.get("amountReceive")),9);   
        status = dmcs.get("payStatus");
        vOD.add(dmcs.copy());
        if(M.itis(dmcs.get("receiveDate"),'0') && M.itis(dmcs.get("payDate"),'0'))
          vNotPay.add(dmcs.copy());
        eq = dmcs.next();  
      }  
      System.out.println("all sendPay = "+vOD.size()+" not pay : "+vNotPay.size());
      System.out.println("old pay = "+oldPay+" totalPremium : "+rData.get("amountTL"));  
      // newAmount is the M.subnum result of amountTL against oldPay, set to nine characters. When
      // M.cmps does not rank it above "0", nothing is written for this case.
      newAmount = ""+M.subnum(rData.get("amountTL"),oldPay);
      newAmount =  M.setlen(newAmount,9);    
      System.out.println("newAmount : "+newAmount);
      String amountSend = "0";
      int count=0;
      
      while(M.cmps(newAmount,"0") > 0)  //insert amount
      {
        amountSend = "";  
        System.out.println("premium : "+newAmount);
   
        // While M.cmps ranks the remainder above 30000, each pass sends the nine-character string
        // 000030000. The first pass at or below that threshold sends all of what is left.
        if(M.cmps(newAmount,"30000") > 0)
        {  
          premium = "00003";         
          amountSend = premium+"0000";
          newAmount = M.subnum(newAmount,amountSend);
          newAmount = M.setlen(newAmount,9);
        }
        else
        {  
          premium = newAmount;
          amountSend = newAmount;
          newAmount = M.subnum(newAmount,amountSend);
          newAmount = M.setlen(newAmount,9);      
        }  
        // count walks vNotPay in order, so the first chunks reuse rows without a pay date and only
        // the extra chunks get new codes.
        if(vNotPay.size() > 0 && count < vNotPay.size())
        {  
          String payCodeSend = ((Record)vNotPay.get(count)).get("payCodeSend");
          count++;
          // The reuse probe appends payCodeSend to the case key. The row keeps its pay code but
          // takes the new amount, totalPremium and sendDate.
          eq = dmcs.equal(rData.get("channelCode")+rData.get("referenceNo1")+rData.get("referenceNo2")+payCodeSend);
          if(eq)
          { 
            dmcs.set("payCodePay","0000000000000000");
            dmcs.set("totalPremium",rData.get("amountTL"));
            dmcs.set("amountSend",amountSend);
            dmcs.set("amountReceive","000000000");
            dmcs.set("payDate","00000000");
            if(vOD.size() == 0)
              dmcs.set("payStatus","C");    
            else    
              dmcs.set("payStatus",status);
            dmcs.set("sendDate",sysDate);
            dmcs.set("receiveDate","00000000");
            dmcs.set("mobilePhone",rData.get("mobilePhone"));
            dmcs.set("comment","");  
            dmcs.set("userID",userID);
              
            if(dmcs.update())
              saveData.add(dmcs.copy().getBytes());
            // continue skips the insert whether or not the update succeeded.
            continue;  
          }
        }
        count++;
        
        // Each new row gets its own code, and every getPayCode call advances the day's sequence
        // for the channel in csseq.
        String payCode = getPayCode(sysDate,rData.get("channelCode"));
       
        dmcs.set("channelCode",rData.get("channelCode"));
        dmcs.set("referenceNo1",rData.get("referenceNo1"));
        dmcs.set("referenceNo2",rData.get("referenceNo2"));
        dmcs.set("payCodeSend",payCode);
        dmcs.set("payCodePay","0000000000000000");
        dmcs.set("totalPremium",rData.get("amountTL"));
        dmcs.set("amountSend",amountSend);
        dmcs.set("amountReceive","000000000");
        dmcs.set("payDate","00000000");
        // A case with no earlier rows starts at C; otherwise the new row copies the status of the
        // last existing row, so all rows of the case agree.
        if(vOD.size() == 0)
          dmcs.set("payStatus","C");
        else  
          dmcs.set("payStatus",status);
        dmcs.set("sendDate",sysDate);
        dmcs.set("receiveDate","00000000");
        dmcs.set("mobilePhone",rData.get("mobilePhone"));
        dmcs.set("comment","");  
        dmcs.set("userID",userID);
        if(dmcs.insert())
          saveData.add(dmcs.copy().getBytes());
      }
     }
    return saveData;  
  
  }

  /**
   * Records an approval for a recurring-card (paymentType 1) or bank-transfer (paymentType 3)
   * case. param[0] holds case record bytes whose amountTL, status and statusDetail overwrite the
   * case file; param[1] is the payDate, param[2] the amount, param[3] the payment status and
   * param[4] a String[] of four values mapped per type. Other payment types get only the case
   * update, and a missing case or failed write throws.
   */
  void approvePayment(Object[] param,String userID) throws Exception
  { 
    System.out.println("approveRecuring");
    Record rDmnewcase = new Rdmnewcasepayment();
    boolean eq;
    rDmnewcase.putBytes((byte []) param[0]);
    String channelCode = rDmnewcase.get("channelCode");
    String referenceNo1 = rDmnewcase.get("referenceNo1"); 
    referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
    String referenceNo2 = rDmnewcase.get("referenceNo2");
    referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
    String key = channelCode+referenceNo1+referenceNo2;
    System.out.println("key : "+key);
    String payDate = (String) param[1];
    String amountPremium = (String) param[2];
    String status = (String) param[3];
    String[] extra = (String[]) param[4];
    // The padded case key must already exist; otherwise nothing is written and the exception names
    // the key.
    if(ncpay.equal(key))
    {
      ncpay.set("amountTL",rDmnewcase.get("amountTL"));
      ncpay.set("status",rDmnewcase.get("status"));
      ncpay.set("statusDetail",rDmnewcase.get("statusDetail"));
      
      if(!ncpay.update())
        throw new Exception(M.stou("update \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmnewcasepayment@cunderwrite \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 Err : ")+ncpay.lastError());
      // paymentType comes from the stored case, while the status tested below is the one just
      // copied in from param[0].
      if(ncpay.get("paymentType").compareTo("1") == 0)  //recuring
      {  
        // For recurring, extra[0] is bankCode, extra[1] feeAmount, extra[2] vatAmount and extra[3]
        // approveCode. A row already stored under the case key plus that approveCode aborts the
        // approval, and the message carries that row's payDate.
        eq = recuring.equal(key+extra[3]);
        if(eq)
          throw new Exception(M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d2\u00c2\u00b9\u00d5\u00e9\u00e1\u00c5\u00e9\u00c7 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 "+DateInfo.formatDate(1,recuring.get("payDate"))));  
        else if(ncpay.get("status").compareTo("C") == 0)  //update status
        {
          // When the new case status is C, every earlier recurring row of the case is set to F
          // before the new row is inserted.
          eq = recuring.equalGreat(key); 
          System.out.println("approve D "+eq);
          while(eq && recuring.get("channelCode").equals(ncpay.get("channelCode")) && recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
          recuring.get("referenceNo2").equals(ncpay.get("referenceNo2")))
          {
            System.out.println("status F");  
            
            recuring.set("payStatus","F");
            recuring.update();   
            eq = recuring.next();
          }  
        }   
        recuring.set("channelCode",rDmnewcase.get("channelCode"));
        recuring.set("referenceNo1",rDmnewcase.get("referenceNo1"));
        recuring.set("referenceNo2",rDmnewcase.get("referenceNo2"));
        recuring.set("creditNo",rDmnewcase.get("creditNo"));
        recuring.set("expiryDate",rDmnewcase.get("expiryDate"));
        recuring.set("holderFirstName",rDmnewcase.get("holderFirstName"));
        recuring.set("holderLastName",rDmnewcase.get("holderLastName"));
        recuring.set("amount",amountPremium);  
        recuring.set("feeAmount",extra[1]);
        recuring.set("vatAmount",extra[2]);
        recuring.set("bankCode",extra[0]);
        recuring.set("approveCode",extra[3]);
        recuring.set("payDate",payDate);
        recuring.set("payStatus",status);
        recuring.set("sendDate",sysDate);
        recuring.set("receiveDate",sysDate);
        recuring.set("userID",userID);
        if(!recuring.insert())
          throw new Exception(M.stou("insert \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmrecuringnewcase@cunderwrite \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 Err : ")+recuring.lastError());   
       
      }
      else if(ncpay.get("paymentType").compareTo("3") == 0)  //transfer bank
      { 
        // For transfer, extra[0] is bankCode, extra[1] accountNo, extra[2] refNo and extra[3]
        // branchName. A row stored under the case key plus that refNo aborts the approval.
        eq = banktrans.equal(key+extra[2]);
        if(eq)
          throw new Exception(M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d2\u00c2\u00b9\u00d5\u00e9\u00e1\u00c5\u00e9\u00c7"));  
        else if(ncpay.get("status").compareTo("C") == 0)  //update status
        {
          eq = banktrans.equalGreat(key);    
          while(eq && banktrans.get("channelCode").equals(ncpay.get("channelCode")) && banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
          banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
          {
            banktrans.set("totalPremium",rDmnewcase.get("amountTL"));
            banktrans.set("payStatus",status);
            banktrans.update();   
            eq = banktrans.next();
          }  
        }   
        banktrans.set("channelCode",rDmnewcase.get("channelCode"));
        banktrans.set("referenceNo1",rDmnewcase.get("referenceNo1"));
        banktrans.set("referenceNo2",rDmnewcase.get("referenceNo2"));
        banktrans.set("accountNo",extra[1]);
        banktrans.set("bankCode",extra[0]);
        banktrans.set("refNo",extra[2]);
        banktrans.set("branchName",extra[3]);
        banktrans.set("totalPremium",rDmnewcase.get("amountTL"));
        banktrans.set("amountReceive",amountPremium);  
    
        banktrans.set("payStatus",status);
        banktrans.set("payDate",payDate);
        banktrans.set("userID",userID);
        banktrans.set("sysDate",sysDate);
        if(!banktrans.insert())
          throw new Exception(M.stou("insert \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmtransferbanknewcase@cunderwrite \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 Err : ")+banktrans.lastError());   
         
        // After the insert, every transfer row of the case, the new one included, takes the new
        // totalPremium and status, so the case's rows agree on them after this call.
        eq = banktrans.equalGreat(key);    
        while(eq && banktrans.get("channelCode").equals(ncpay.get("channelCode")) && banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
        banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
        {
          banktrans.set("totalPremium",rDmnewcase.get("amountTL"));
          banktrans.set("payStatus",status);
          banktrans.update();   
          eq = banktrans.next();
        }  
      } 
    }
    else
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 dmnewcasepayment@cunderwrite key = "+key));   
  } 
  
  /**
   * Returns {bookNo, detail1, detail2} from the first allow row of the case at status Y, or null
   * when there is none. insertDMAllow sets every existing row of a case to N before adding its Y
   * row.
   */
  String[] searchAllowNewCase(String[] param) throws Exception
  {  
    Mrecord dmallownewcase = CFile.opens("dmallownewcase@cunderwrite");
    String channelCode = param[0];
    String referenceNo1 = TextUtility.fillString(param[1],8,false);
    String referenceNo2 = TextUtility.fillString(param[2],8,false);
    boolean eq = dmallownewcase.equalGreat(channelCode+referenceNo1+referenceNo2);
    while(eq && dmallownewcase.get("channelCode").equals(channelCode) && dmallownewcase.get("referenceNo1").equals(referenceNo1) &&
    dmallownewcase.get("referenceNo2").equals(referenceNo2))
    {  
      if(dmallownewcase.get("status").compareTo("Y") == 0)
      {
        String[] bData = new String[]{dmallownewcase.get("bookNo"),dmallownewcase.get("detail1"),dmallownewcase.get("detail2")};    
        return bData;
      }
      eq = dmallownewcase.next();  
    }    
    return null;  
  } 
  
  /**
   * Completes an allow row; param holds channelCode, referenceNo1, referenceNo2, detail3, detail4,
   * approveDate, amount, status and bookNo. The allow row keyed by the padded case key plus bookNo
   * gets receiveDate sysDate, approveDate, both details and the user. Only when that update
   * succeeds does the case move to status A, with statusDetail and amountTL taken from param. If
   * either record is missing, the method throws before writing.
   */
  void updateDMAllow(String[] param,String userID) throws Exception
  {
    System.out.println("updateDMAllow");
    String channelCode = param[0];
    // channelCode is padded to 3 and each reference to 8, the widths listed in tlen, so the
    // concatenated key lines up.
    channelCode = TextUtility.fillString(channelCode,3,false);
    String referenceNo1 = param[1];
    referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
    String referenceNo2 = param[2];
    referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
    // The same four-part key is used for both ncpay and dmallownewcase.
    String key = channelCode+referenceNo1+referenceNo2+param[8];
    System.out.println("key : "+key);
    String detail3 = param[3];
    String detail4 = param[4];
    String approveDate = param[5];
    String amountPremium = param[6];
    String status = param[7];
    Mrecord dmallownewcase = CFile.opens("dmallownewcase@cunderwrite");
    if(ncpay.equal(key))
    {  
      if(dmallownewcase.equal(key))
      {
        dmallownewcase.set("receiveDate",sysDate);
        dmallownewcase.set("approveDate",approveDate);  
        dmallownewcase.set("detail3",detail3);
        dmallownewcase.set("detail4",detail4);
        dmallownewcase.set("userID",userID);
        if(dmallownewcase.update())
        {
          ncpay.set("status","A");
          ncpay.set("statusDetail",status);
          ncpay.set("amountTL",amountPremium); 
          ncpay.update();
        }  
      }
      else
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00cd\u00b9\u00d8\u00e2\u00c5\u00c1"));
    }
    else  
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 ")+" dmnewcasepayment@cunderwrite");
  }
  
  /**
   * Adds an allow row for a case; param holds channelCode, referenceNo1, referenceNo2, bookNo,
   * detail1 and detail2. An allow row that already exists for this bookNo makes it throw.
   * Otherwise every existing row of the case is set to N, and the new row goes in at status Y with
   * zero placeholders for policyNo and the receive and approve dates. Its detail3 and detail4 are
   * left blank for updateDMAllow.
   */
  void insertDMAllow(String[] param,String userID) throws Exception
  { 
    System.out.println("insertDMAllow");
    String channelCode = param[0];
    channelCode = TextUtility.fillString(channelCode,3,false);
    String referenceNo1 = param[1];
    referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
    String referenceNo2 = param[2];
    referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
    String bookNo = param[3];
    String detail1 = param[4];
    String detail2 = param[5];  
    Mrecord dmallownewcase = CFile.opens("dmallownewcase@cunderwrite");
    String key = channelCode+referenceNo1+referenceNo2+bookNo;
    System.out.println("key : "+key);
    if(ncpay.equal(key))
    {    
      if(dmallownewcase.equal(key))
        throw new Exception(M.stou("\u00c3\u00d0\u00ba\u00d8\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00ab\u00e9\u00d3"));
      else
      {  
        boolean eq = dmallownewcase.equalGreat(channelCode+referenceNo1+referenceNo2);
        while(eq && dmallownewcase.get("channelCode").equals(channelCode) && dmallownewcase.get("referenceNo1").equals(referenceNo1) &&
        dmallownewcase.get("referenceNo2").equals(referenceNo2))
        {
          dmallownewcase.set("status","N");
          dmallownewcase.update();   
          eq = dmallownewcase.next();
        }     
        dmallownewcase.set("referenceNo1",referenceNo1);
        dmallownewcase.set("referenceNo2",referenceNo2);
        dmallownewcase.set("channelCode",channelCode);
        dmallownewcase.set("policyNo","00000000");
        dmallownewcase.set("bookNo",bookNo);
        dmallownewcase.set("sendDate",sysDate);
        dmallownewcase.set("receiveDate","00000000");
        dmallownewcase.set("approveDate","00000000");
        dmallownewcase.set("detail1",detail1);
        dmallownewcase.set("detail2",detail2);
        dmallownewcase.set("detail3","");  
        dmallownewcase.set("detail4","");  
        dmallownewcase.set("userID",userID);
        dmallownewcase.set("status","Y");
        dmallownewcase.insert();
      }
    }
    else
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 ")+" dmnewcasepayment@cunderwrite");
  }
  
  /**
   * Stores a recurring-card send batch. param[0] holds case records whose amountTL, status and
   * statusDetail are copied into the case file, param[1] is the bankCode and param[2] holds the
   * cases to send. Each case to send gets its recurring row reset to a fresh send at status C with
   * sysDate as sendDate, or a new row like that when none exists. An existing row at any other
   * status aborts the batch.
   */
  void saveRecuringOutput(Object[] param,String userID) throws Exception
  {
    System.out.println("saveRecuring");
    Vector vData = (Vector) param[0];
    String bankCode = (String) param[1];
    Vector vSend = (Vector) param[2];
    System.out.println("vData size : "+vData.size()+"  "+bankCode);
    System.out.println("vSend : "+vSend.size());
   
    for(int i=0; i<vData.size(); i++)
    {
      Record rData = new Rdmnewcasepayment();
      rData.putBytes((byte[]) vData.get(i));
      // The key is concatenated from the record's own fields without padding, so the references
      // are used at the width the record bytes give them.
      String key = rData.get("channelCode")+rData.get("referenceNo1")+rData.get("referenceNo2");
      // A missing case throws, and cases already updated earlier in this loop stay changed.
      if(ncpay.equal(key))
      {
        ncpay.set("amountTL",rData.get("amountTL"));
        ncpay.set("status",rData.get("status"));
        ncpay.set("statusDetail",rData.get("statusDetail"));
        ncpay.update();
      }
      else
        throw new Exception("not eq ncpay");
    } 
  
    for(int i=0; i<vSend.size(); i++)
    {
      Record rData = new Rdmnewcasepayment();
      rData.putBytes((byte[]) vSend.get(i));    
      String key = rData.get("channelCode")+rData.get("referenceNo1")+rData.get("referenceNo2");
      if(recuring.equal(key))
      {
        // Only a row still at C may be sent again; the message quotes the key and the row's
        // payDate.
        if(recuring.get("payStatus").compareTo("C") != 0)
          throw new Exception(M.stou("\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00b9\u00d5\u00e9\u00e1\u00c5\u00e9\u00c7 key : ")+key+M.stou("  \u00ca\u00b6\u00d2\u00b9\u00d0 ")+recuring.get("status")+M.stou(" \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0 : ")+DateInfo.formatDate(1,recuring.get("payDate")));
        // Resending keeps the row's channel, references and userID and replaces the card data,
        // amount and bankCode.
        recuring.set("creditNo",rData.get("creditNo"));
        recuring.set("amount",rData.get("amountTL"));
        recuring.set("approveCode","000000");    
        recuring.set("expiryDate",rData.get("expiryDate"));
        recuring.set("holderFirstName",rData.get("holderFirstName"));
        recuring.set("holderLastName",rData.get("holderLastName"));
        recuring.set("feeAmount","0.00");
        recuring.set("vatAmount","0.00");
        recuring.set("bankCode",bankCode);
        recuring.set("payDate","00000000");
        recuring.set("payStatus","C");
        recuring.set("sendDate",sysDate);
        recuring.set("receiveDate","00000000");
        recuring.update();
      }
      else
      {
        recuring.set("channelCode",rData.get("channelCode"));
        recuring.set("referenceNo1",rData.get("referenceNo1"));
        recuring.set("referenceNo2",rData.get("referenceNo2"));
        recuring.set("approveCode","000000");
        recuring.set("creditNo",rData.get("creditNo"));
        recuring.set("amount",rData.get("amountTL"));
        recuring.set("expiryDate",rData.get("expiryDate"));
        recuring.set("holderFirstName",rData.get("holderFirstName"));
        recuring.set("holderLastName",rData.get("holderLastName"));
        recuring.set("feeAmount","0.00");
        recuring.set("vatAmount","0.00");
        recuring.set("bankCode",bankCode);
        recuring.set("payDate","00000000");
        recuring.set("payStatus","C");
        recuring.set("sendDate",sysDate);
        recuring.set("receiveDate","00000000");  
        recuring.set("userID",userID);
        recuring.insert();
      }  
    }
  }  
  /**
   * Lists the cases received on one date for one channel and paymentType that still need payment.
   * After start(1) the seek is receiveDate plus channelCode, and the walk stops at the first other
   * date or channel. A transfer or counter-service case is dropped when the first row of the case
   * is at B or E; recurring cases follow the rule in the loop.
   */
  Vector searchPayment(String[] param) throws Exception
  { 
    Vector vData = new Vector();
    String channelCode = param[0];
    String receiveDate = param[1];
    String paymentType = param[2];  
    System.out.println("searchPayment "+channelCode+" "+receiveDate+" "+paymentType);  
    ncpay.start(1);
    
    boolean eq = ncpay.equalGreat(receiveDate+channelCode);
    for(; eq; eq = ncpay.next())
    {
      if(ncpay.get("receiveDate").compareTo(receiveDate) !=0 || ncpay.get("channelCode").compareTo(channelCode) != 0)
        break;
      // This padded case key locates the first payment row of the case in whichever payment file
      // applies.
      String key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
      System.out.println("key : "+key);
      if(paymentType.compareTo(ncpay.get("paymentType")) == 0)
      {
        if(paymentType.compareTo("1") == 0)        //recuring
        {
          boolean eqRec = recuring.equalGreat(key);
          String allow = "Y";
          String oldPay = "000000000";
          System.out.println("eqg recuring : "+eqRec);  
          while(eqRec)
          {
            if(!recuring.get("channelCode").equals(ncpay.get("channelCode")) || !recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
            !recuring.get("referenceNo2").equals(ncpay.get("referenceNo2")))
              break;
            System.out.println("status : "+ncpay.get("status"));  
            // A recurring case is hidden from the payment list when already settled. For status C,
            // this means a B row whose amount covers amountTL; otherwise, a B or E row,
            // or one sent but not yet received.
            if(ncpay.get("status").compareTo("C") == 0)
            {
              System.out.println("status D");  
              if(recuring.get("payStatus").compareTo("B") == 0)
              {
                System.out.println("status B "+M.cmps(ncpay.get("amountTL"),recuring.get("amount")));  
                if(M.cmps(ncpay.get("amountTL"),recuring.get("amount")) <= 0)
                {  
                  allow ="N";
                  break;
                }  
              }  
            }
            else
            {
              if(recuring.get("payStatus").compareTo("B") == 0 ||
                 recuring.get("payStatus").compareTo("E") == 0)                
              {  
                allow = "N";
                break;
              }
              else if(M.itis(recuring.get("sendDate"),'0') == false && M.itis(recuring.get("receiveDate"),'0'))
              {
                allow = "N";
                break;
              }      
            }
            eqRec = recuring.next();
          }
          System.out.println("pay : "+allow);  
          // continue hands over to the for loop's update, ncpay.next(), which moves to the next
          // case.
          if(allow.compareTo("N") == 0)
            continue;
        }
        else if(paymentType.compareTo("3") == 0)  //transfer 
        {  
          boolean eqBank = banktrans.equalGreat(key);
          if(eqBank && banktrans.get("channelCode").equals(ncpay.get("channelCode")) && banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
          banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
          {  
            if(ncpay.get("status").compareTo("C") == 0)
            {
              // Both branches drop the case when its first transfer row is at B or E, whatever the
              // case status is.
              if(banktrans.get("payStatus").compareTo("B") == 0 ||
                 banktrans.get("payStatus").compareTo("E") == 0)                
                continue;
            }
            else
            {
              if(banktrans.get("payStatus").compareTo("B") == 0 ||
                 banktrans.get("payStatus").compareTo("E") == 0)                
                continue;
            } 
          }         
        }
        else if(paymentType.compareTo("2") == 0) //counter
        {  
          boolean eqCs = dmcs.equalGreat(key);
          System.out.println("cd b : "+eqCs);  
          if(eqCs && dmcs.get("channelCode").equals(ncpay.get("channelCode")) && dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
          dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2")) && (dmcs.get("payStatus").compareTo("B") == 0 || dmcs.get("payStatus").compareTo("E") == 0))
            continue;
        }
        vData.add(ncpay.copy().getBytes());
      }  
    }  
    return vData;
  }
  /**
   * Returns the case record for the full key, followed by every row of the payment file chosen by
   * its paymentType. An unknown key gives an empty Vector, and a case with any other paymentType
   * gets only its own record.
   */
  Vector getRecord(String key) throws Exception
  {
    System.out.println("getRecord : "+key);
    Vector vData = new Vector();
    if(ncpay.equal(key))
    { 
      vData.add(ncpay.copy().getBytes());
      if(ncpay.get("paymentType").compareTo("1") == 0) //recuring
      {  
        boolean eq = recuring.equalGreat(key);
        while(eq)
        {
          if(!recuring.get("channelCode").equals(ncpay.get("channelCode")) || !recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
          !recuring.get("referenceNo2").equals(ncpay.get("referenceNo2")))
            break;
          vData.add(recuring.copy().getBytes());  
          eq = recuring.next();
        }
      }
      else if(ncpay.get("paymentType").compareTo("2") == 0)   //counterservice
      {
        boolean eq = dmcs.equalGreat(key);
        while(eq)
        {
          if(!dmcs.get("channelCode").equals(ncpay.get("channelCode")) || !dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
          !dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2")))
            break;
          vData.add(dmcs.copy().getBytes());  
          eq = dmcs.next();
        }  
      }
      else if(ncpay.get("paymentType").compareTo("3") == 0)   //transfer  
      {
       
        boolean eq = banktrans.equalGreat(key);
        while(eq)
        {
          if(!banktrans.get("channelCode").equals(ncpay.get("channelCode")) || !banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
          !banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
            break;
          System.out.println("add ");
          vData.add(banktrans.copy().getBytes());
          eq = banktrans.next();
        } 
      }  
    }  
    System.out.println("vData : "+vData.size());   
    return vData;
  }  
  
  
  /**
   * Loads the upload file named fileName into the case file, and new keys are inserted whole with
   * receiveDate sysDate. For an existing key, the upload status decides. B with an X in
   * statusDetail refreshes only receiveDate, the amounts and the status. C, or A with an X,
   * overwrites the case except its key and appRefNo, recomputes the premium with getPremiumTL and
   * updates the payment rows. Any other status changes nothing.
   */
  public boolean insertPayment(String fileName,String userID) throws Exception
  { 
    System.out.println("insertPayment");
    Layout tempLay = new Layout();
    // Every upload field is declared as type 'T' with the width at the same index in tlen.
    for(int i=0; i<tfield.length; i++)
    {
      tempLay.field(tfield[i],'T',tlen[i]);
    }
    Mrecord temp = Masic.opent(fileName,tempLay);
    System.out.println("open temp"); 
    
    new Rdmnewcasepayment().fieldName();
    boolean eq = temp.first();
    while(eq)
    {
      // channelCode is used as read from its three-wide upload field.
      String key = temp.get("channelCode")+TextUtility.fillString(temp.get("referenceNo1"),8,false)+TextUtility.fillString(temp.get("referenceNo2"),8,false);
      if(ncpay.equal(key))
      {
        if(temp.get("status").compareTo("B") == 0 && temp.get("statusDetail").indexOf("X") >= 0)
        {
          ncpay.set("receiveDate",sysDate);
          ncpay.set("amountTL",temp.get("amountTL"));
          ncpay.set("amountOS",temp.get("amountOS"));
          ncpay.set("status",temp.get("status"));
          ncpay.set("statusDetail",temp.get("statusDetail"));
          ncpay.update();
        }  
        if(temp.get("status").compareTo("C") == 0 || (temp.get("status").compareTo("A") == 0 &&
        temp.get("statusDetail").indexOf("X") >= 0))
        {
          ncpay.set("firstName",temp.get("firstName"));
          ncpay.set("lastName",temp.get("lastName"));
          ncpay.set("idNo",temp.get("idNo"));
          ncpay.set("sex",temp.get("sex"));
          ncpay.set("mode",temp.get("mode"));
          ncpay.set("receiveDate",sysDate);
          ncpay.set("sendDate","00000000");
          ncpay.set("birthDate",temp.get("birthDate"));
          ncpay.set("planCode",temp.get("planCode"));
          ncpay.set("planType",temp.get("planType"));
          ncpay.set("sum",temp.get("sum"));
          ncpay.set("spouse",temp.get("spouse"));
          ncpay.set("amountTL",temp.get("amountTL"));
          ncpay.set("amountOS",temp.get("amountOS"));
          ncpay.set("status",temp.get("status"));
          ncpay.set("statusDetail",temp.get("statusDetail"));
          ncpay.set("paymentType",temp.get("paymentType"));
          ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
          ncpay.set("occupationClass",temp.get("occupationClass"));
          ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
          ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
          ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
          ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
          ncpay.set("sexGuardian",temp.get("sexGuardian"));
          ncpay.set("inBound",temp.get("inBound"));
          ncpay.set("follow",temp.get("follow"));
          ncpay.set("remark","");
          ncpay.set("userID",userID);
          ncpay.set("creditNo",temp.get("creditNo"));
          ncpay.set("holderFirstName",temp.get("holderFirstName"));
          ncpay.set("holderLastName",temp.get("holderLastName"));
          ncpay.set("expiryDate",temp.get("expiryDate"));
          ncpay.set("mobilePhone",temp.get("mobilePhone"));  
          ncpay.set("idNoAgent",temp.get("idNoAgent"));
          ncpay.update();
          // premiumTotal is computed from the uploaded values and oldPay from what the payment
          // rows already hold; getPayStatus turns the pair into the status given to transfer and
          // counter rows.
          String premiumTotal = getPremiumTL(temp.copy());
          System.out.println("amountTL : "+premiumTotal);
          String oldPay = getOldPay(temp.get("channelCode"),temp.get("referenceNo1"),temp.get("referenceNo2"),temp.get("paymentType"));
          System.out.println("oldPay : "+oldPay);
          String payStatus = getPayStatus(premiumTotal,oldPay);
          System.out.println("new payStatus : "+payStatus);
          // Recurring rows are all set to F instead of taking payStatus, while transfer and
          // counter rows take the new total and status.
          if(temp.get("paymentType").compareTo("1") == 0) //recurring
          {  
            // eq is reassigned from temp.next() at the end of the outer loop, so an inner walk
            // that leaves it false does not stop the upload.
            eq = recuring.equalGreat(key);
            while(eq)
            {
              if(!recuring.get("channelCode").equals(ncpay.get("channelCode")) ||
                 !recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
                 !recuring.get("referenceNo2").equals(ncpay.get("referenceNo2")))
                break;
              recuring.set("payStatus","F");
              recuring.update();
              eq = recuring.next();  	
            }
          }
          else if(temp.get("paymentType").compareTo("3") == 0)  //transfer bank  
          {
            eq = banktrans.equalGreat(key);
            while(eq)
            {
              if(!banktrans.get("channelCode").equals(ncpay.get("channelCode")) ||
                 !banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
                 !banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2")))
                break;
              banktrans.set("totalPremium",premiumTotal);
              banktrans.set("payStatus",payStatus);
              banktrans.update();
              eq = banktrans.next();  	
            }
          }
          else if(temp.get("paymentType").compareTo("2") == 0)   //counter
          {
            eq = dmcs.equalGreat(key);
            while(eq)
            {
              if(!dmcs.get("channelCode").equals(ncpay.get("channelCode")) ||
                 !dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
                 !dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2")))
                break;
              dmcs.set("totalPremium",premiumTotal);
              dmcs.set("payStatus",payStatus);
              dmcs.update();
              eq = dmcs.next();  	
            }
          }
        }  
      }
      else
      {
        // A new case copies every upload field and sets a blank remark. receiveDate is stamped
        // with sysDate, and sendDate starts as the zero placeholder.
        ncpay.set("channelCode",temp.get("channelCode"));
        ncpay.set("referenceNo1",temp.get("referenceNo1"));
        ncpay.set("referenceNo2",temp.get("referenceNo2"));
        ncpay.set("firstName",temp.get("firstName"));
        ncpay.set("lastName",temp.get("lastName"));
        ncpay.set("idNo",temp.get("idNo"));
        ncpay.set("sex",temp.get("sex"));
        ncpay.set("mode",temp.get("mode"));
        ncpay.set("receiveDate",sysDate);
        ncpay.set("sendDate","00000000");
        ncpay.set("birthDate",temp.get("birthDate"));
        ncpay.set("planCode",temp.get("planCode"));
        ncpay.set("planType",temp.get("planType"));
        ncpay.set("sum",temp.get("sum"));
        ncpay.set("spouse",temp.get("spouse"));
        ncpay.set("amountTL",temp.get("amountTL"));
        ncpay.set("amountOS",temp.get("amountOS"));
        ncpay.set("status",temp.get("status"));
        ncpay.set("statusDetail",temp.get("statusDetail"));
        ncpay.set("paymentType",temp.get("paymentType"));
        ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
        ncpay.set("occupationClass",temp.get("occupationClass"));
        ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
        ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
        ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
        ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
        ncpay.set("sexGuardian",temp.get("sexGuardian"));
        ncpay.set("appRefNo",temp.get("appRefNo"));
        ncpay.set("inBound",temp.get("inBound"));
        ncpay.set("follow",temp.get("follow"));
        ncpay.set("remark","");
        ncpay.set("userID",userID);
        ncpay.set("creditNo",temp.get("creditNo"));
        ncpay.set("holderFirstName",temp.get("holderFirstName"));
        ncpay.set("holderLastName",temp.get("holderLastName"));
        ncpay.set("expiryDate",temp.get("expiryDate"));
        ncpay.set("mobilePhone",temp.get("mobilePhone"));  
        ncpay.set("idNoAgent",temp.get("idNoAgent"));
        ncpay.insert();
      }
      eq = temp.next();
    }
    return true;
  }  
   
  /**
   * Builds a counter-service pay code from the fixed digits 1, 0, 7, 0, 3, then characters 4 to 7
   * of sysDate, then characters 2 and 3, then the three sequence characters from getSeq. A type
   * character follows: 1 for channel 905, 2 for 919 and 3 for any other channel. Two empty slots
   * and two check characters complete it, giving seventeen characters, the width of the
   * payCodeSend placeholder.
   */
  String getPayCode(String sysDate,String channelCode)
  {
    String count = getSeq(sysDate,channelCode);
    String type="3";
    if(channelCode.compareTo("905") == 0)
      type = "1";
    else if(channelCode.compareTo("919") == 0)
      type = "2";
    String [] paycode = {"1","0","7","0","3",sysDate.substring(4,5),sysDate.substring(5,6),sysDate.substring(6,7),sysDate.substring(7,8),
                         sysDate.substring(2,3),sysDate.substring(3,4),count.substring(0,1),count.substring(1,2),count.substring(2),type,"",""};
    // Each of the fifteen filled parts is paired through M.multiply with a weight from the
    // repeating cycle 7, 5, 3; the two empty slots get no weight.
    String [] flag = {M.multiply(paycode[0],"7",0),M.multiply(paycode[1],"5",0),M.multiply(paycode[2],"3",0),
                      M.multiply(paycode[3],"7",0),M.multiply(paycode[4],"5",0),M.multiply(paycode[5],"3",0),
                      M.multiply(paycode[6],"7",0),M.multiply(paycode[7],"5",0),M.multiply(paycode[8],"3",0),
                      M.multiply(paycode[9],"7",0),M.multiply(paycode[10],"5",0),M.multiply(paycode[11],"3",0),
                      M.multiply(paycode[12],"7",0),M.multiply(paycode[13],"5",0),M.multiply(paycode[14],"3",0)
                     };
    String sum = "";   
    for(int i=0; i<flag.length; i++)   
      sum = M.addnum(sum,flag[i]);  
    // The weighted parts are folded with M.addnum. The last digit of that sum, taken with M.ctoi
    // and % 10, passes through M.multiply with 7 and M.addnum with 11, and M.setlen then sets it
    // to two characters at the end of the code.
    String checkNumber = M.addnum(M.multiply(M.itoc(M.ctoi(sum)%10),"7",0),"11",0);
    String paycode2 = "";
    for(int i=0; i<paycode.length; i++)
      paycode2 = paycode2+paycode[i];
    paycode2 = paycode2+M.setlen(checkNumber,2); 
    return paycode2;
  }
  /**
   * Hands out the per-day, per-channel sequence stored in csseq under sysDate plus outsource. The
   * first request for a key inserts seqNo 002 and returns 001. Each later request stores and
   * returns M.inc of the stored seqNo passed through M.setlen(...,3), and getPayCode reads three
   * characters from the result.
   */
  String getSeq(String sysDate,String outsource)
  {
    if(csseq.equal(sysDate+outsource))
    {
      csseq.set("seqNo",M.setlen(M.inc(csseq.get("seqNo")),3));
      csseq.update();
      return csseq.get("seqNo");
    }  
    else
    {
      csseq.set("sysDate",sysDate);
      csseq.set("outsource",outsource);
      csseq.set("seqNo","002");
      csseq.insert();
      return "001";
    }
  }  
  
  /**
   * Computes the AFYP amount that searchStatistic adds per case. DMUtility.getPremium is called
   * with premium group 2 when M.cmps places sum at or above 030000 and group 1 otherwise, with
   * ages taken at sysDate for both the insured and the guardian. The result goes through
   * M.multiply with 12 for mode 0, 2 for mode 2 and 3 for mode 4, and stays as it is for other
   * modes. A null premium gives "0".
   */
  String getPremiumYear(Record rData) throws Exception
  {
    System.out.println("getPremiumYear");
    boolean spouse;
    String premiumY,premiumGroup,ageLife,ageAccident;
    spouse = (rData.get("spouse").compareTo("Y")==0);
    ageLife = Insure.getAge(rData.get("birthDate"),sysDate);
    ageAccident = Insure.getAge(rData.get("birthDateGuardian"),sysDate);
    premiumGroup = "1";
    if(M.cmps(rData.get("sum"),"030000") >= 0)
      premiumGroup = "2";                     
    premiumY = DMUtility.getPremium(rData.get("planCode"),rData.get("planType"),premiumGroup,rData.get("mode"),spouse,rData.get("sex"),ageLife,rData.get("sum"),rData.get("occupationClass"),ageAccident,rData.get("sexGuardian"));
    System.out.println("premium : "+premiumY+"  mode : "+rData.get("mode"));
    if(premiumY == null)
      return "0";
    if(rData.get("mode").compareTo("0") == 0)
      premiumY = M.multiply(premiumY,"12",0);
    else if(rData.get("mode").compareTo("2")==0)
      premiumY = M.multiply(premiumY,"2",0);
    else if(rData.get("mode").compareTo("4")==0)
      premiumY = M.multiply(premiumY,"3",0);  
    System.out.println("premiumY : "+premiumY);  
    return M.setlen(premiumY,9);
  }
  /**
   * Uses the same premium lookup as getPremiumYear, but the result goes through M.multiply with
   * periodOfPayment instead of a mode factor; insertPayment stores it as totalPremium on transfer
   * and counter rows.
   */
  String getPremiumTL(Record rData) throws Exception
  {
    boolean spouse;
    String premiumY,premiumGroup,ageLife,ageAccident;
    spouse = (rData.get("spouse").compareTo("Y")==0);
    ageLife = Insure.getAge(rData.get("birthDate"),sysDate);
    ageAccident = Insure.getAge(rData.get("birthDateGuardian"),sysDate);
    premiumGroup = "1";
    if(M.cmps(rData.get("sum"),"030000") >= 0)
      premiumGroup = "2";                     
    premiumY = DMUtility.getPremium(rData.get("planCode"),rData.get("planType"),premiumGroup,rData.get("mode"),spouse,rData.get("sex"),ageLife,rData.get("sum"),rData.get("occupationClass"),ageAccident,rData.get("sexGuardian"));
    if(premiumY == null)
      return "0";
    premiumY = M.multiply(premiumY,rData.get("periodOfPayment"),0);
    return M.setlen(premiumY,9);
  }    
  /**
   * Maps premiumTotal against oldPay under M.cmps: equal gives B, premium ranking higher gives D
   * and lower gives E. A is only the starting value.
   */
  String getPayStatus(String premiumTotal,String oldPay)
  { 
    String payStatus="A";  
    if(M.cmps(premiumTotal,oldPay) == 0)
      payStatus = "B";
    else if(M.cmps(premiumTotal,oldPay) > 0)
      payStatus = "D";
    else if(M.cmps(premiumTotal,oldPay) < 0)
      payStatus = "E";
    return payStatus;
  }  
  /**
   * Sums amountReceive over the case's transfer rows for paymentType 3, or for paymentType 2 over
   * the counter-service rows whose receiveDate fails M.itis(...,'0'). Recurring and any other type
   * return "0", and the padded references are compared untrimmed with the stored fields.
   */
  String getOldPay(String channelCode,String referenceNo1,String referenceNo2,String paymentType) throws Exception
  {
    referenceNo1 = TextUtility.fillString(referenceNo1,8,false);
    referenceNo2 = TextUtility.fillString(referenceNo2,8,false);
    String key = channelCode+referenceNo1+referenceNo2;
    boolean eq;
    String oldPay="0";
    if(paymentType.compareTo("3") == 0)      //banktrans
    {  
      eq = banktrans.equalGreat(key);
      while(eq && banktrans.get("channelCode").equals(channelCode) && banktrans.get("referenceNo1").equals(referenceNo1) &&
        banktrans.get("referenceNo2").equals(referenceNo2))    
      {
        oldPay = M.addnum(oldPay,banktrans.get("amountReceive"));
        eq = banktrans.next();
      } 
    }  
    else if(paymentType.compareTo("2") == 0)  //dmcounterservice
    {
      eq = dmcs.equalGreat(key);
      while(eq && dmcs.get("channelCode").equals(channelCode) && dmcs.get("referenceNo1").equals(referenceNo1) &&
        dmcs.get("referenceNo2").equals(referenceNo2))    
      {
        if(!M.itis(dmcs.get("receiveDate"),'0'))
          oldPay = M.addnum(oldPay,dmcs.get("amountReceive"));
        eq = dmcs.next();
      } 
    }
    return oldPay;  
  }   
}
