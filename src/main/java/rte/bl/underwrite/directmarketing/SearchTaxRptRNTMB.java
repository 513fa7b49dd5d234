/*
 * Builds a monthly receipt report into a temporary keyed file, then hands it to RteRpt with a
 * status. makeReport opens the shared record files and calls startSearch, which creates the temp
 * file. For code 92 it then scans the individual receipt files (searchRptRNInd, filtered by
 * checkReceiptInd); for other codes it scans the ordinary ones (searchRptRN, helped by addOrctrl
 * and checkPApay). Each scan walks a receipt file in index-1 order from the code prefix and skips
 * receipts in several cases: the pay month differs from yyyymm, the status is not P, or the
 * bank-dependent recurring check fails. Each receipt left becomes one temp row. The record handles
 * and temp are instance fields, so makeReport must set them up before any search method runs.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchTaxRptRNTMB implements UnwRpt
{
  /**
   * Record handles opened by makeReport and read by the search methods; orc is the only one
   * reopened later, by checkPApay on every call.
   */
  Mrecord dmrpp, omast ,taxin ,papay ,recur, orc, dmmast, imast;
  TempMasicFile temp;
  
  /**
   * Column names of the temp report rows; tlen gives each column's width at the same index, e.g.
   * policyNo is 8 wide and type 1 wide.
   */
  String [] tfield = { "payDate", "policyNo", "payPeriod", "sum", "firstPremium", "otherPremium",
                       "interestPremium", "type"};
  int [] tlen = { 8, 8, 6, 9, 9, 9, 5, 1 };

  /**
   * Opens a record file through CFile and turns a null handle or a nonzero lastError into an
   * Exception naming the file, so makeReport's catch records the run as failed.
   */
  private Mrecord opens(String filename) throws Exception
  {
    Mrecord tmp = CFile.opens(filename);
    if (tmp == null || tmp.lastError() != 0)
      throw new Exception("file Error " + filename);
    return tmp;
  }

  /**
   * Expects args as appserv, report file name, code, yyyymm and bank. Indexes 2 to 4 are read
   * inside the try, so a short array there is reported as a failed run; a missing index 0 or 1
   * throws out of the method.
   */
  public void makeReport(String[] args) throws Exception
  {
    String appserv = args[0];
    String filename = args[1];
    
    System.out.println("before into startSearch process");
    try
    {
      dmrpp = opens("dmrppayment@cunderwrite");
      omast = opens("ordmast@mstpolicy");
      taxin = opens("taxinterest@cunderwrite");
      papay = opens("papayment@cunderwrite");
      recur = opens("dmrecuring@cunderwrite");
      dmmast = opens("dmmaster@cunderwrite");
      imast = opens("indmast@mstpolicy");
        
      // Selects the index each handle is read through; recur, dmmast and imast get no start call
      // here and are used only through equal lookups.
      dmrpp.start(3);
      papay.start(3);
      omast.start(0);
      taxin.start(1);
      
      // startSearch(code,yyyymm,bank)
      startSearch(args[2], args[3], args[4]); 
    }
    catch (Exception e)
    {
      // On any failure the error text (message, or toString when the message is null) goes to the
      // report file and status 3 is recorded; the success steps below are skipped.
      RteRpt.errorToTemp((e.getMessage() != null ? e.getMessage() : e.toString()).getBytes(),filename);
      RteRpt.insertReportStatus(appserv,filename,3);
      return;
    }
    System.out.println("End startSearch process! ");    
    // Success path: copy the temp rows into the report file, record status 1, then close temp.
    RteRpt.recToTemp(temp,filename);
    System.out.println("write record --> complete"); 
    RteRpt.insertReportStatus(appserv,filename,1);
    System.out.println("write status report --> complete");
    temp.close();
  }
  
  // Create Temp
  private void startSearch(String code, String yyyymm, String bank) throws Exception
  {
    // temp must be built before either search runs, because addOrctrl and the search methods write
    // to it directly.
    temp = new TempMasicFile("dmapp", tfield,tlen);
    // key index 1
    temp.keyField(false,false,new String[] {"type","payDate","policyNo","payPeriod"});
    // key index 2
    temp.keyField(false,false,new String[] {"policyNo","payPeriod","sum"});
    temp.buildTemp();
    System.out.println(" can build Temp in startSearch ");
    
    // The year-specific file (name plus the first four characters of yyyymm) is scanned before the
    // current file, and rows from both land in the same temp file.
    if (code.equals("92"))
    {
      searchRptRNInd(code,yyyymm,bank,"irctrl" + yyyymm.substring(0,4));
      searchRptRNInd(code,yyyymm,bank,"irctrl");
    }
    else
    {
      searchRptRN(code,yyyymm,bank,"orctrl" + yyyymm.substring(0,4));    
      searchRptRN(code,yyyymm,bank,"orctrl");
    }
    System.out.println( " temp size = " + temp.fileSize());
  }
  
  /**
   * Scans one receipt control file for policies starting with code and writes qualifying receipts
   * to temp, then appends interest rows from taxin. Filters run in this order: code-specific
   * check, pay month, bank and recurring check, status P.
   */
  private void searchRptRN(String code, String yyyymm, String bank, String file) throws Exception
  {
    String strPayDate ="";
    String strPolicy = "";
    String strStatus = "";
    String strPayPeriod = "";
    String strPremium = "";    
    boolean st;
    boolean ok = false;
    boolean ok1 = false;
    
    System.out.println( "======== file =========== " + file);
    Mrecord orctrl = CFile.opens(file + "@receipt"); 
    orctrl.start(1);
    int count = 0;

    // For code 90 the two fixed policy numbers are copied first by addOrctrl, which does not apply
    // the rpNo prefix filter the main loop uses.
    if (code.equals("90"))
    {
      addOrctrl("21336464",file,yyyymm);
      addOrctrl("21332955",file,yyyymm);
      ok = orctrl.equalGreat("90");
    }
    else
    {
      ok = orctrl.equalGreat("91");
    }

    
    System.out.println( "------- policyNo out-------- " + orctrl.get("policyNo"));    
    // Positions taxin on the first key after yyyymm followed by 00; the result is held until the
    // interest loop after the receipt scan.
    boolean chkInterest = taxin.great(yyyymm+ "00");
    // Ends at file end or at the first policy whose two-character prefix differs from code, since
    // the scan started at the code's lowest key.
    while (ok && orctrl.get("policyNo").substring(0,2).equals(code))
    {
      System.out.println("========================= ORC ============================");  
      System.out.println( "------- policyNo -------- " + orctrl.get("policyNo")+ "  " + orctrl.get("payPeriod"));
                
      if (code.equals("90"))
      {
        strPayDate = orctrl.get("payDate");        
        strPolicy = orctrl.get("policyNo");
        strStatus = orctrl.get("currentStatus");
        strPayPeriod = orctrl.get("payPeriod");
        strPremium = orctrl.get("premium");

        if (orctrl.get("rpNo").substring(0,3).compareTo("801") != 0){
            ok = orctrl.next();
            continue;
        }
      }
      else  // 91
      {
        strPayDate = orctrl.get("payDate");        
        strPolicy = orctrl.get("policyNo");
        strStatus = orctrl.get("currentStatus");
        strPayPeriod = orctrl.get("payPeriod");
        strPremium = orctrl.get("premium");

        System.out.println( "-------checkPA policyNo -------- " + orctrl.get("policyNo")+ "  " + orctrl.get("payPeriod"));
        // For 91, checkPApay decides whether this receipt counts, using the plan-code and period
        // rules described there.
        if (checkPApay(orctrl.get("policyNo"),orctrl.get("payPeriod"),yyyymm,file,orctrl.get("rpNo")) == false)
        {
          System.out.println( "--------policyNo behind nana orctrl"+orctrl.get("policyNo")+ "  " + orctrl.get("payPeriod") );  
          ok = orctrl.next();
          continue;
        }
        System.out.println( "--------policyNo behind nana orctrl 2"+orctrl.get("policyNo")+ "  " + orctrl.get("payPeriod") );
      }    
            
      System.out.println( "----check "+ orctrl.get("payDate") + "  " + strPayDate.substring(0,6)+ "  " +(strPayDate.substring(0,6).equals(yyyymm)));
      // The first six characters of payDate must equal yyyymm or the receipt is skipped.
      if (strPayDate.substring(0,6).equals(yyyymm) == false)
      {
        ok = orctrl.next();
        continue;
      }
        
      // Looks up the recurring record keyed by policy plus period; the first character of bank
      // selects how the result is used.
      st = recur.equal(strPolicy + strPayPeriod);
      System.out.println( "---check recuring---policyNo+period:"+strPolicy+" "+strPayPeriod);
      System.out.println( "---bank:"+bank+"---haveRecur:"+st);

      // Bank 1 keeps the receipt only when a recurring record exists, its status is P and its
      // payDate equals one of the two fixed values. Bank 2 keeps it only when the record exists,
      // is P and was paid in yyyymm. Any other first character skips this check.
      if(bank.charAt(0) == '1' && st == true)
      {
        if(recur.get("status").equals("P") == true && (M.cmps(recur.get("payDate"), "25530107") == 0
            || M.cmps(recur.get("payDate"), "25530108") == 0))
        {
        }
        else
        {
          ok = orctrl.next();
          continue;
        }          
      }
      else if(bank.charAt(0) == '1' && st == false)
      {
        ok = orctrl.next();
        continue;
      }
      else if(bank.charAt(0) == '2')
      {
        if(st == false)
        {
          ok = orctrl.next();
          continue;
        }
        else
        {    
          System.out.println("------ PAYDATE " + orctrl.get("payDate")+" "+recur.get("payDate"));          
          System.out.println("------ Status " + recur.get("status"));
          if(recur.get("payDate").substring(0,6).equals(yyyymm) == true && recur.get("status").equals("P"))
          {
          }
          else
          {
            System.out.print("--- spilt ");
            ok = orctrl.next();
            continue;
          }
        }
      }
        
      if( strPolicy.substring(0,2).equals(code))
      {
        // Only receipts whose currentStatus starts with P are reported.
        if (strStatus.charAt(0) != 'P')
        {
          ok = orctrl.next();
          continue;
        }

        temp.set("payDate",strPayDate);              
        temp.set("policyNo",strPolicy);              
        temp.set("payPeriod",strPayPeriod);
          
        // Missing master data is written as "-" rather than dropping the row.
        if (omast.equal(strPolicy))
        {
          temp.set("sum",omast.get("sum"));              
        }
        else
        {
          temp.set("sum","-");              
        }         
               
        // Periods starting with 01 fill firstPremium and others otherPremium, e.g. 0105 goes to
        // firstPremium and 0201 to otherPremium.
        if( strPayPeriod.substring(0,2).equals("01"))
        {
          temp.set("firstPremium",strPremium);
          temp.set("otherPremium","-");
        }
        else
        {
          temp.set("firstPremium","-");
          temp.set("otherPremium",strPremium);
        }
          
        temp.set("interestPremium","0");          

        // type is dmmast's paymentType, or 0 when the policy has no dmmaster record; it leads temp
        // key index 1.
        if (dmmast.equal(strPolicy))
        {
          temp.set("type",dmmast.get("paymentType"));              
        }
        else
        {
          temp.set("type","0");              
        }
            
        System.out.println( " =====policyNo insert===== " + orctrl.get("policyNo"));
        System.out.println( " =====temp size===== " + temp.fileSize());
        
        temp.insert();
      }    
       
      if (code.equals("90"))
      {
        ok = orctrl.next();
      }
      else
      {          
        ok = orctrl.next();
      }
    }

    // Adds one interest-only row per taxin record while M.match finds its payDate agreeing with
    // yyyymm over six characters; premium columns are blank and the interest passes through
    // M.undot.
    while(chkInterest == true && M.match(6,taxin.get("payDate"),0,yyyymm,0))
    {
      System.out.println("policyNo");         
      temp.set("payDate",taxin.get("payDate"));              
      temp.set("policyNo",taxin.get("policyNo"));             
      temp.set("payPeriod","");
      temp.set("sum","");
      temp.set("firstPremium","");
      temp.set("otherPremium","");
      temp.set("interestPremium", M.undot(taxin.get("interest")));
      
      temp.insert();
      chkInterest = taxin.next();
    }
  }
  
  /**
   * Returns whether a 91 receipt is reported. It finds the receipt for this policy, period and
   * rpNo and returns false when none matches exactly. Otherwise the period must compare at or
   * above 0103 (e.g. 0102 gives false, 0105 true). Plan codes DC and DB add two exceptions:
   * periods outside 01xx give true, and an 01xx receipt gives false when its payDate equals the
   * payDate of the policy's 0101 record (current file) or 0112 record (year file).
   */
  boolean checkPApay(String policyNo, String payPeriod, String yyyymm, String file, String rpNo) throws Exception
  {
    boolean ok;
    String pay;
    System.out.println("----Ch "+policyNo+"  "+payPeriod+"  "+rpNo);
    // Closes the previous call's handle so each call starts from a freshly opened, freshly started
    // cursor.
    if (orc != null)
      orc.close();
    orc = CFile.opens(file + "@receipt");
    orc.start(1);
    ok =false;
    // Year files are scanned from the policy's first record until the period matches, with rpNo
    // checked afterwards; the current orctrl file is looked up directly with the full policy +
    // period + rpNo key.
    if (file.equals("orctrl") == false)
      for(ok = orc.equal(policyNo);ok && orc.get("policyNo").equals(policyNo);ok = orc.next()){
        System.out.println("---file "+file+"  "+orc.get("policyNo"));
        if (payPeriod.equals(orc.get("payPeriod"))){
          break;
        }
      }
    else
      ok = orc.equal(policyNo+payPeriod+rpNo); 
    
    System.out.println("----Ch "+orc.get("policyNo")+"  "+orc.get("payPeriod")+"  "+orc.get("rpNo"));
    // The cursor may have stopped on another policy, period or rpNo, so all three fields are
    // rechecked.
    if (ok==true && orc.get("policyNo").equals(policyNo) && orc.get("payPeriod").equals(payPeriod) && orc.get("rpNo").equals(rpNo)){
       if (omast.equal(policyNo) && (omast.get("planCode").trim().equals("DC")
                                    ||omast.get("planCode").trim().equals("DB")))   
       {
            //check pay
            if(orc.get("payPeriod").substring(0, 2).equals("01") ==false)
                return true;
            // Only 01xx periods reach here; pay holds this receipt's payDate for comparison with
            // the policy's other records.
            System.out.println("---- payDate "+orc.get("payDate"));            
            pay = orc.get("payDate");
            System.out.println("  file "+file);    
            
            // In the current file, when the policy has an 0112 record, the 0101 record's payDate
            // is compared with pay; the cursor is then moved back to this receipt before its
            // period is tested against 0103.
            if (file.equals("orctrl")==true){     
              System.out.println("----------- 1 ");    
              
              //check whether period 0112 exists
              if((orc.equalGreat(policyNo+"0112")==true && orc.get("policyNo").equals(policyNo)&&orc.get("payPeriod").equals("0112")==true)) 
              {           
                System.out.println("----------- 2 ");     
                orc.equalGreat(policyNo+"0101");               
                if(M.cmps(orc.get("policyNo"),policyNo)==0&&M.cmps(orc.get("payPeriod"),"0101")==0) 
                {
                    if(pay.equals(orc.get("payDate"))) return false; 
                    orc.equal(policyNo+payPeriod+rpNo); 
                    if(M.cmps(orc.get("payPeriod"),"0103")>=0)
                        return true;
                    else
                        return false;
                }
                else
                {
                    orc.equal(policyNo+payPeriod+rpNo);   
                    if(M.cmps(orc.get("payPeriod"),"0103")>=0)
                        return true;
                    else
                        return false;
                }                               
              }
              else
              {          
                  // No 0112 record for the policy: only the 0103 threshold on this receipt's
                  // period applies.
                  orc.equal(policyNo+payPeriod+rpNo);                     
                  System.out.println("----------- 3 "+orc.get("payPeriod"));     
                  System.out.println("-----------pay 3 "+(M.cmps(orc.get("payPeriod"),"0103")>=0));
                  if(M.cmps(orc.get("payPeriod"),"0103")>=0)
                    return true;
                  else
                    return false;
              }    
              
            }
            else
            {  
              // Year file: the first 0112 record of the policy decides; a matching payDate gives
              // false, otherwise payPeriod is tested against 0103.
              System.out.println("----------- 4 ");    
              ok = orc.equal(policyNo);
              for(;ok && orc.get("policyNo").equals(policyNo);ok = orc.next()){
                  if(orc.get("payPeriod").equals("0112")){
                    if(pay.equals(orc.get("payDate"))) return false;
                    
                    if(M.cmps(payPeriod,"0103")>=0)
                      return true;
                    else
                      return false;                    
                  }
              }

              // When the scan ran off the file the threshold is applied here; when it stopped at
              // another policy, the same test below runs.
              if(ok==false)
                if(M.cmps(payPeriod,"0103")>=0)
                    return true;
                  else
                    return false;
            }
        }
        // Plans other than DC and DB, and policies missing from omast, use only the 0103
        // threshold.
        if(M.cmps(payPeriod,"0103")>=0)
          return true;
        else
          return false;
                   
    }
    else return false;
  }
  
  
  
  /**
   * Copies paid receipts of one policy in month yyyymm into temp without the rpNo or recurring
   * checks. The minimum period depends on payDate: receipts paid before the fixed cutoff value
   * need period 0103 or later, later ones 0102 or later, so an 0102 receipt is kept only from the
   * cutoff on.
   */
  public void addOrctrl(String policyNo, String file, String yyyymm) throws Exception {
     Mrecord orctrl = CFile.opens(file + "@receipt"); 
     orctrl.start(1);
     boolean ok1 = false;
     
     ok1 = orctrl.equalGreat(policyNo);

     while (ok1 && orctrl.get("policyNo").equals(policyNo))
    {  
      if(M.cmps(orctrl.get("payDate"),"25520625") < 0) 
      {
        if(M.cmps(orctrl.get("payPeriod"),"0103") < 0) 
        {
          ok1 = orctrl.next();
          continue;
        }
      }
      else
      {  
        if(M.cmps(orctrl.get("payPeriod"),"0102") < 0) 
        {
          ok1 = orctrl.next();
          continue;
        }
      }
           
      if(orctrl.get("payDate").substring(0,6).equals(yyyymm) == false)
      {
        ok1 = orctrl.next();
        continue;
      }
      
      if (orctrl.get("currentStatus").charAt(0) != 'P')
      {
        ok1 = orctrl.next(); 
        continue;
      }
      
      temp.set("payDate",orctrl.get("payDate"));              
      temp.set("policyNo",orctrl.get("policyNo"));              
      temp.set("payPeriod",orctrl.get("payPeriod"));

      // Columns are filled the same way as in searchRptRN.
      if (omast.equal(orctrl.get("policyNo")))
      {
        temp.set("sum",omast.get("sum"));              
      }
      else
      {
        temp.set("sum","-");              
      }

      if( orctrl.get("payPeriod").substring(0,2).equals("01"))
      {
        temp.set("firstPremium",orctrl.get("premium"));
        temp.set("otherPremium","-");
      }
      else
      {
        temp.set("firstPremium","-");
        temp.set("otherPremium",orctrl.get("premium"));
      }

      temp.set("interestPremium","0");          

      if (dmmast.equal(orctrl.get("policyNo")))
      {
        temp.set("type",dmmast.get("paymentType"));              
      }
      else
      {
        temp.set("type","0");              
      }

      System.out.println( " =====policyNo insert===== " + orctrl.get("policyNo"));
      System.out.println( " =====temp size===== " + temp.fileSize());

      temp.insert();
      ok1 = orctrl.next();
      
    }
  }
  
  /**
   * Individual-policy counterpart of searchRptRN. It scans the given irctrl file from key 92, uses
   * dmrecuringind for the bank check and imast for the sum, and skips receipts that
   * checkReceiptInd matches. No interest rows are added here.
   */
  private void searchRptRNInd(String code, String yyyymm, String bank, String file) throws Exception
  {
    String strPayDate ="";
    String strPolicy = "";
    String strStatus = "";
    String strPayPeriod = "";
    String strPremium = "";
    String strEff = "";
    boolean st;
    boolean ok = false;
    boolean ok1 = false;
    
    System.out.println( "======== file =========== " + file);
    Mrecord irctrl = CFile.opens(file + "@receipt");
    // Opened on each call and used only inside this method, unlike the shared recur handle.
    Mrecord recurind = CFile.opens("dmrecuringind@cunderwrite");
    irctrl.start(1);
    int count = 0;
    // Starts at key 92 whatever code is; the loop condition still requires the code prefix.
    ok = irctrl.equalGreat("92");
    
    System.out.println( "------- policyNo out-------- " + irctrl.get("policyNo"));    
    while (ok && irctrl.get("policyNo").substring(0,2).equals(code))
    {
      System.out.println("========================= IRC ============================");  
      System.out.println( "------- policyNo -------- " + irctrl.get("policyNo")+ "  " + irctrl.get("payPeriod"));
                
      if (code.equals("92"))
      {
        strPayDate = irctrl.get("payDate");        
        strPolicy = irctrl.get("policyNo");
        strStatus = irctrl.get("currentStatus");
        strPayPeriod = irctrl.get("payPeriod");
        strPremium = irctrl.get("premium");
        // The first six characters of strEff form the effective month; periods comparing below the
        // month getNextPeriodInd derives from it are skipped.
        strEff = irctrl.get("effectiveDate");
        
        // skip the period of the effective month
        if (M.cmps(irctrl.get("payPeriod"),getNextPeriodInd(strEff.substring(0,6))) >= 0)
        {
          System.out.println( "----check "+ irctrl.get("payDate") + "  " + strPayDate.substring(0,6)+ "  " +(strPayDate.substring(0,6).equals(yyyymm)));
          if (strPayDate.substring(0,6).equals(yyyymm) == false)
          {
            ok = irctrl.next();
            continue;
          }
            
          st = recurind.equal(strPolicy + strPayPeriod);
          System.out.println( "---check recurind---policyNo+period:"+strPolicy+" "+strPayPeriod);
          System.out.println( "---bank:"+bank+"---haveRecurind:"+st);
    
          if(bank.charAt(0) == '1' && st == true)
          {
            if(recurind.get("status").equals("P") == true && (M.cmps(recurind.get("payDate"), "25530107") == 0
                || M.cmps(recurind.get("payDate"), "25530108") == 0))
            {
            }
            else
            {
              ok = irctrl.next();
              continue;
            }          
          }
          else if(bank.charAt(0) == '1' && st == false)
          {
            ok = irctrl.next();
            continue;
          }
          else if(bank.charAt(0) == '2')
          {
            if(st == false)
            {
              ok = irctrl.next();
              continue;
            }
            else
            {    
              System.out.println("------ PAYDATE " + irctrl.get("payDate")+" "+recurind.get("payDate"));          
              System.out.println("------ Status " + recurind.get("status"));
              if(recurind.get("payDate").substring(0,6).equals(yyyymm) == true && recurind.get("status").equals("P"))
              {
              }
              else
              {
                System.out.print("--- spilt ");
                ok = irctrl.next();
                continue;
              }
            }
          }
          
          if( strPolicy.substring(0,2).equals(code))
          {
            if (strStatus.charAt(0) != 'P')
            {
              ok = irctrl.next();
              continue;
            }
              
            // Drops the receipt when checkReceiptInd finds a paid record of this policy, for the
            // period eleven months after the effective date, with this same payDate.
            if (checkReceiptInd(irctrl.get("payDate"),strPolicy,irctrl.get("effectiveDate")))
            {
              ok = irctrl.next();
              continue;
            }
    
            temp.set("payDate",strPayDate);              
            temp.set("policyNo",strPolicy);              
            temp.set("payPeriod",strPayPeriod);
              
            if (imast.equal(strPolicy))
            {
              temp.set("sum",imast.get("sum"));              
            }
            else
            {
              temp.set("sum","-");              
            }         
                   
            // Periods whose first six characters compare at or below the month twelve months after
            // the effective date are first-year premium; later ones are other premium.
            if( M.cmps(strPayPeriod.substring(0,6),DateInfo.nextMonth(strEff,12).substring(0,6)) <= 0)
            {
              temp.set("firstPremium",strPremium);
              temp.set("otherPremium","-");
            }
            else
            {
              temp.set("firstPremium","-");
              temp.set("otherPremium",strPremium);
            }
              
            temp.set("interestPremium","0");          
    
            if (dmmast.equal(strPolicy))
            {
              temp.set("type",dmmast.get("paymentType"));              
            }
            else
            {
              temp.set("type","0");              
            }
                
            System.out.println( " =====policyNo insert===== " + irctrl.get("policyNo"));
            System.out.println( " =====temp size===== " + temp.fileSize());
            
            temp.insert();
          }        
           
          ok = irctrl.next();
        }
        else
        {
          ok = irctrl.next();
        }
      }
      else
      {          
        ok = irctrl.next();
      }
    }
    
  }
  
  /**
   * Returns the month after payPeriod followed by day 01; policyNo is not read. When M.inc takes
   * the month part above 12 it becomes 01 and the year part is passed through M.inc.
   */
  public String getDueInd(String payPeriod, String policyNo){
    String day = "01";
    String year = payPeriod.substring(0,4);
    String period = payPeriod.substring(4,6);       
    period = M.inc(period);
    if(M.cmps(period,"12")>0)
    {      
      period = "01";
      year = M.inc(year);
    }     
    return year + period + day; 
  }
  
  /**
   * Same month step as getDueInd without the day: returns year plus the incremented month, rolling
   * a month above 12 to 01 with the year incremented.
   */
  public String getNextPeriodInd(String payPeriod){
    String year = payPeriod.substring(0,4);
    String period = payPeriod.substring(4,6);
    period = M.inc(period);
    if (M.cmps(period, "12") > 0){
      period = "01";
      year = M.inc(year);
    }     
    return year + period;
  }
  
  /**
   * Looks in irctrl and in the irctrl file for the current system year at records keyed by policy
   * plus the month eleven months after effectiveDate; returns true on the first one with status P
   * and the given payDate.
   */
  public boolean checkReceiptInd(String payDate, String policyNo, String effectiveDate) throws Exception{
    Mrecord ifile = CFile.opens("irctrl@receipt");
    // The year file name comes from the system date, not from the report month.
    Mrecord ifile_2 = CFile.opens("irctrl" + DateInfo.sysDate().substring(0,4) + "@receipt");
    ifile.start(1);
    ifile_2.start(1);   
    
    String nextMonth = DateInfo.nextMonth(effectiveDate,11);
    System.out.println("----- nextMonth ------"+nextMonth); 
    boolean ok;
    // Stops as soon as the record under the cursor has a different policy or period, so only that
    // single period is examined.
    for(ok = ifile.equalGreat(policyNo + nextMonth.substring(0,6));
        ok && M.cmps(policyNo,ifile.get("policyNo")) == 0 && M.cmps(nextMonth.substring(0,6),ifile.get("payPeriod")) == 0;
        ok = ifile.next()
       ){    
      if(M.cmps(ifile.get("currentStatus"),"P") == 0 && M.cmps(ifile.get("payDate"),payDate) == 0)
        return true;    
    }
    for(ok = ifile_2.equalGreat(policyNo + nextMonth.substring(0,6));
        ok && M.cmps(policyNo,ifile_2.get("policyNo")) == 0 && M.cmps(nextMonth.substring(0,6),ifile_2.get("payPeriod")) == 0;
        ok = ifile_2.next()
       ){    
      if(M.cmps(ifile_2.get("currentStatus"),"P") == 0 && M.cmps(ifile_2.get("payDate"),payDate) == 0)
        return true;    
    }    
    ifile.close();
    ifile_2.close();
    
    return false;    
  } 
}
