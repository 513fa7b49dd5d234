/*
 * Rebuilds underwriting master data for policies listed in a dated daily file whose master record
 * still has a blank contact address ID. The constructor opens the shared Mrecord handles and walks
 * the daily file. For each policy it fetches the transaction data as a Vector through
 * NewTransactionClient and hands it to updateMaster. updateMaster takes an individual path
 * (receipts, master, address, beneficiaries) or an ordinary path (master with payer and guardian,
 * address, beneficiaries, dependents). All methods share the open handles, whose current record
 * moves with every lookup, and append {sequence, file, status} rows to result, numbered through
 * the shared seq counter.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.Discount;
import rte.bl.underwrite.master.GetAddressID;
import rte.bl.underwrite.master.GetNewPerson;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.tempfile.TmpRider;

public class UpdateLossData
{
    /**
     * Open file handles shared by every method. Each equal, great or next call moves a handle's
     * current record, so after calling another method the caller must look its record up again
     * before reading fields.
     */
    Mrecord   ord,rid,guar,ind,irid,bnf,emp,dpd,acc,ext,name,psfile,agentpol,
              ircfile,orcfile,nbfile,pyfile,prp,irpfile,rpfile,adrfile,cusfile,gioseq;
    String    accdate;
    /**
     * When true, existing master, dependent and receipt-pointer data are reused and rewritten.
     * When false, as main uses, new name and address IDs are generated instead.
     */
    boolean   fromUpdateTransaction=false;

    /**
     * generate returns an array whose element 1 is the new name ID, which is stored on the master
     * or dependent row.
     */
    GetNewPerson    ncp =new GetNewPerson();
    /**
     * Supplies new address IDs on normal runs and writes phone records for an address ID.
     */
    GetAddressID    aid =new GetAddressID();
    Discount        disc;
    public UpdateLossData(String pdate,boolean fromUpdate) throws Exception
    {
            fromUpdateTransaction=fromUpdate;
            ord     = Masic.opens("ordmast@mstpolicy");
            ext     = Masic.opens("extrapremium@mstpolicy");
            rid     = Masic.opens("rider@mstpolicy");
            bnf     = Masic.opens("beneficiary@mstperson");
            guar    = Masic.opens("guardian@mstpolicy");
            name    = Masic.opens("name@mstperson");
            emp     = Masic.opens("employer@mstperson");
            dpd     = Masic.opens("dependent@mstpolicy");
            adrfile = Masic.opens("address@mstperson");
            nbfile  = Masic.opens("nbapplication@cbranch");

            ind     = Masic.opens("indmast@mstpolicy");
            irid    = Masic.opens("indrider@mstpolicy");
            ircfile=Masic.opens("irctrl@receipt");
            orcfile=Masic.opens("orctrl@receipt");
            psfile  = Masic.opens("person@mstperson");
            pyfile=Masic.opens("payer@mstperson");
            prp=Masic.opens("premforunw@receipt");
            irpfile=Masic.opens("irprider@receipt");
            rpfile=Masic.opens("rprider@receipt");
            cusfile=Masic.opens("customer@mstperson");
            gioseq=Masic.opens("gioseq@cunderwrite");
            // disc must exist before updateIndReceipt, which refreshes discounts through it.
            disc=new Discount();


            Mrecord daily = Masic.opens("daily"+pdate+"@cunderwrite");
            Vector vrc;
            NewTransactionClient nr = new NewTransactionClient();
            Mrecord otemp=null;

            boolean have=daily.first();
              while(have)
              {
                  // A policyType starting with 'I' is looked up in the individual master; any
                  // other type is looked up in the ordinary master. equal both tests for the
                  // record and positions otemp on it.
                  otemp=(daily.get("policyType").charAt(0)=='I' ? ind : ord);

                  // Only policies that exist in the chosen master and have an all-blank
                  // contactAddressID are processed. Every other entry advances the daily file
                  // before continue; without that step the loop would never end.
                  if(otemp.equal(daily.get("policyNo")))
                  {
                      if(M.itis(otemp.get("contactAddressID"),' '))
                      {
                      }
                      else
                      {
                          have=daily.next();
                         continue;
                      }
                  }
                  else
                  {
                      have=daily.next();
                      continue;
                  }
                  System.out.println("Heeerr  : "+otemp.get("policyNo"));
                  // The returned Vector holds the policy record at index 1 and further Vectors at
                  // fixed positions, which updateMaster unpacks.
                  vrc=nr.searchOrdByPolicy("clerk",daily.get("policyNo"));
                  Record r=(Record)vrc.elementAt(1);
                  System.out.println("app="+r.get("applicationNo")+" policyNo="+r.get("policyNo"));

                  // The daily entry's type only chooses the lookup above. The data is always
                  // passed through the ordinary branch of updateMaster.
                  updateMaster('O',vrc);

              have=daily.next();
              }
              daily.close();
    }

    /**
     * Status rows of {sequence, file name, message} for the latest updateMaster call. updateMaster
     * replaces the Vector, so a caller must read it before the next policy is processed.
     */
    public Vector result=new Vector();
    /**
     * Running number for result rows, reset for each policy. Some steps add rows without
     * incrementing it, so numbers can repeat.
     */
    int seq=0;
    /**
     * For ptype 'I' the method reads vpol positions 1 to 6; for any other ptype it reads positions
     * 1 to 11. Element 7 is used only when it is a Vector, otherwise an empty rider list is used.
     * Bank MRTA plans return before any file is touched.
     */
    public void updateMaster(char ptype, Vector vpol)
    {
        String key="";
        Record r;
        result=new Vector();
        seq=0;
        if(ptype=='I')
        {
           r=(Record)vpol.elementAt(1);
           if(PlanType.isBankMRTA(r.get("planCode")))
              return;

           // Receipts are written first. If this step throws, an error row is recorded and the
           // master, address and beneficiary updates are skipped for this policy.
           try
           {
              System.out.println("Before UpdateReceipt -- > old size--> "+ircfile.fileSize());
              updateIndReceipt(r);
              System.out.println("After  UpdateReceipt -- > "+r.get("firstPay")+"new size-->  "+ircfile.fileSize());
           }
           catch(Exception re1)
           {
              seq++;
              result.addElement(new String[]{M.itoc(seq),key,"Error in UpdateReceipt"+ircfile.lastError()});
              return;
           }
           seq++;
           System.out.println("update indmast");
           // The master is written before the address because updateAddress reads the master's
           // nameID and address IDs, which updateIndMaster has just written.
           updateIndMaster(r);
           System.out.println("update ind address");
           updateAddress("I",r,(Vector)vpol.elementAt(3),(Vector)vpol.elementAt(4));
           System.out.println("update ind beneficiary");
           updateBeneficiary(r,(Vector)vpol.elementAt(2),(Vector)vpol.elementAt(5),(Vector)vpol.elementAt(6));

        }
        else
        {
           r=(Record)vpol.elementAt(1);
           if(PlanType.isBankMRTA(r.get("planCode")))
              return;
           System.out.println("updateOrdMaster");
           Vector rider=new Vector();
           if(vpol.elementAt(7) instanceof Vector)
              rider=(Vector)vpol.elementAt(7);
           // The argument order differs from the vpol order. Element 7 goes to the payer parameter
           // and element 5 to the address list. Element 9 goes to phone, and elements 10 and 11 go
           // to the person and corporate payer names.
           updateOrdMaster(r,(Vector)vpol.elementAt(2),(Record)vpol.elementAt(3),(Vector)vpol.elementAt(6),rider,(Vector)vpol.elementAt(5),(Vector)vpol.elementAt(9),(Vector)vpol.elementAt(10),(Vector)vpol.elementAt(11));
           System.out.println("UpdateAddress");
           // This runs after updateOrdMaster, so the ordinary master record is current when its
           // address IDs are read and written.
           updateAddress("O",r,(Vector)vpol.elementAt(5),(Vector)vpol.elementAt(9));
           System.out.println("UpdateBenefit");
           updateBeneficiary(r,(Vector)vpol.elementAt(4),(Vector)vpol.elementAt(10),(Vector)vpol.elementAt(11));

           System.out.println("updateDependent");
           updateDependent(r,(Vector)vpol.elementAt(8));

           System.out.println("Finish From UpdateFromTransaction");

        }
    }
    /**
     * Marks the branch application app with status M and stores its new policy number and date.
     * The benefit rate is copied onto the ordinary master only when it is 050 or 999. Nothing
     * happens when the application is not found.
     */
    void updateNBApplicationStatus(String app,String policyNo,String date)
    {
      if(nbfile.equal(app))
      {
         nbfile.set("applicationStatus","M");
         nbfile.set("policyNo",policyNo);
         nbfile.set("policyDate",date);
         nbfile.update();
         if(nbfile.get("benefitRate").compareTo("050")==0 || nbfile.get("benefitRate").compareTo("999")==0)
         {
            if(ord.equal(policyNo))
            {
               ord.set("benefitRate",nbfile.get("benefitRate"));
               ord.update();
            }
         }
      }


    }
    /**
     * Replaces the individual receipt control rows for one policy. It clears B/C receipts in
     * earlier-year files, deletes matching rows in the current file, inserts one row per paid
     * instalment and then refreshes the discount. ok reflects only the last insert, and a final
     * result row is always added, even after an exception row.
     */
    void updateIndReceipt(Record r)
    {
       int inx,inx1;
       boolean have,ok=false,deleteZA;

       // Earlier-year files are cleared before the current-year irctrl handle is used.
       clearPreviousReceipt("i",r.get("policyNo"),r.get("effectiveDate"));
       // Index 1 is read in policy order for the delete pass. Index 0 is restored before the
       // inserts.
       ircfile.start(1);
       have=ircfile.great(r.get("policyNo"));
       while(have && M.cmps(ircfile.get("policyNo"),r.get("policyNo"))==0)
       {
          // A row is removed when its rpNo contains B or C, or when its first 8 characters equal
          // the policy number. For example, with policy 12345678 the rpNo 123456780001 is removed.
          inx=ircfile.get("rpNo").indexOf("B");
          inx1=ircfile.get("rpNo").indexOf("C");
          deleteZA=(ircfile.get("rpNo").substring(0,8).compareTo(r.get("policyNo"))==0);
          if(inx>=0 || inx1>=0 || deleteZA)
          {
              ircfile.delete();
          }
          have=ircfile.next();
       }
       ircfile.start(0);

       try
       {
         // Resets the record buffer before the shared fields are set. Every instalment row
         // inserted below reuses these values and changes only payPeriod and rpNo.
         ircfile.set('0');
         ircfile.set("policyNo",r.get("policyNo"));
         ircfile.set("effectiveDate",r.get("effectiveDate"));
         ircfile.set("payDate",r.get("payDate"));
         // Only the characters of lifePremium from position 5 onward are stored as the premium.
         ircfile.set("premium",r.get("lifePremium").substring(5));
         ircfile.set("sysDate",r.get("payDate"));
         ircfile.set("currentStatus","P");
         ircfile.set("originalStatus","N");
         ircfile.set("time","0");
         ircfile.set("gracePeriod"," ");
         ircfile.set("submitBranch",r.get("branch"));
         ircfile.set("submitNo",r.get("submitNo"));
         ircfile.set("moneyOk","Y");

         int i=0;
         int rpno2=1;
         String rp="",pd="";


           // A numeric, non-blank docMedical replaces firstPay as the number of rows to insert.
           // For example, firstPay 12 with docMedical 03 inserts three rows.
           String payAts=r.get("firstPay");
         if (r.get("docMedical").trim().length()>0 && M.numeric(r.get("docMedical")))
              payAts=r.get("docMedical");
         while(i<(M.ctoi(payAts)))
         {

            // Row i gets the effective month advanced by i months, and i=0 gives the effective
            // year-month itself. For example, effective date 20230515 yields 202305, 202306 and
            // 202307 for three rows.
            ircfile.set("payPeriod",findPayperiod(r.get("effectiveDate"),M.itoc(i)));

            // rpNo is a base followed by a 4-character counter starting at 1. The base is the
            // policy number when the input rpNo is all zeros; otherwise it is the input rpNo from
            // position 4.
            if (M.itis(r.get("rpNo"),'0'))
               rp=ircfile.get("policyNo")+M.setlen(M.itoc(rpno2),4);
            else
               rp=r.get("rpNo").substring(4)+M.setlen(M.itoc(rpno2),4);
            ircfile.set("rpNo",rp);
            ok=ircfile.insert();
            if(!ok)
            {
               System.out.println("Insert Ind receipt Fail= "+ircfile.get("policyNo")+ircfile.get("payPeriod"));
            }
            System.out.println("Insert = "+ircfile.get("policyNo")+" "+ircfile.get("payPeriod"));
            i++;
            rpno2++;
            pd=ircfile.get("payPeriod");
         }
         // The first 8 characters of the last inserted rpNo serve as the receipt key passed to the
         // discount update.
         disc.updateDiscount(r.get("tempPolicyNo"),r.get("policyNo"),ircfile.get("rpNo").substring(0,8),r.get("effectiveDate"),r.get("firstPay"));

         // The individual master's receipt pointer is moved to the last instalment's rpNo and pay
         // period only on an update run, and only when that master exists.
         if(this.fromUpdateTransaction && ind.equal(r.get("policyNo")))
         {
             ind.set("rpNo",rp);
             ind.set("payDate",r.get("payDate"));
             ind.set("payPeriod",pd);
             ind.update();
         }
       }
       catch(Exception er)
       {
           seq++;
           result.addElement(new String[]{M.itoc(seq),"irctrl",er.getMessage()});
       }
       seq++;
       result.addElement(new String[]{M.itoc(seq),"irctrl",(ok?"Process Success":"Process Fail")});
       return;
   }
  /**
   * Walks yearly receipt files from the effective year up to, but not including, the current
   * system year, and deletes rows whose rpNo contains B or C. type selects the prefix: i opens
   * irctrl<year> and o opens orctrl<year>. For example, effective date 20210301 with a 2023 system
   * date visits the 2021 and 2022 files; an effective date in the current year visits none.
   */
  public void clearPreviousReceipt(String type,String policyno,String eff)
  {
     String y1="",y2="";
     boolean have;
     Mrecord rec;
     int inx,inx1;
     y1=eff.substring(0,4);
     y2=DateInfo.sysDate().substring(0,4);
     while(M.cmps(y1,y2)<0)
     {
        System.out.println("YEAR - "+y1);
        rec=Masic.opens(type+"rctrl"+y1+"@receipt");
        rec.start(1);
        // equalGreat positions on the first row at or after the policy number. The loop stops at
        // the first row of another policy.
        have=rec.equalGreat(policyno);
        while(have && rec.get("policyNo").compareTo(policyno)==0)
        {
           inx=rec.get("rpNo").indexOf("B");
           inx1=rec.get("rpNo").indexOf("C");
           System.out.println("inx ZA = "+inx+" "+inx1);
           if(inx>=0 || inx1>=0)
           {
              rec.delete();
           }
           have=rec.next();
        }
        rec.close();
        // M.inc advances the year string to open the next yearly file.
        y1=M.inc(y1);
     }
 }

  /**
   * Rebuilds ordinary receipt control rows. It clears B/C receipts and computes each instalment's
   * premium and extra premium through CalAppPremium. It then subtracts the premforunw adjustments
   * and inserts one row per instalment. The ord parameter is the incoming policy record and hides
   * the ordmast field, which is reached as this.ord.
   */
  public void updateOrdReceipt(Record ord, Record r,Vector rider,Vector duncap,Vector dextra)
  {
       int inx,inx1;
       boolean have,ok=false;

       clearPreviousReceipt("o",ord.get("policyNo"),ord.get("effectiveDate"));
        Vector orderedData =new Vector();

       orcfile.start(1);
       have=orcfile.great(ord.get("policyNo"));
       while(have && M.cmps(orcfile.get("policyNo"),ord.get("policyNo"))==0)
       {
          inx=orcfile.get("rpNo").indexOf("B");
          inx1=orcfile.get("rpNo").indexOf("C");
          System.out.println("inx ZA = "+inx+" "+inx1);
          if(inx>=0 || inx1>=0)
          {
              orcfile.delete();
          }
          else
          {
              if("PBE".indexOf(orcfile.get("currentStatus"))<0)
                 orderedData.add(new String[]{orcfile.get("payPeriod"),orcfile.get("premium"),orcfile.get("extraPrem")});
          }
          have=orcfile.next();
       }

       orcfile.start(0);
       ok=false;

       System.out.println(ord==null);
       System.out.println(r==null);
       System.out.println(rider==null);
       System.out.println(dextra==null);

       try
       {
         orcfile.set('0');
         orcfile.set("submitBranch",ord.get("branch"));
         orcfile.set("policyNo",ord.get("policyNo"));
         String premium[]=null;
         String extra[]=null;
         try
         {
          // Collects every rider, each paired with the extra-premium record of the same riderType
          // or null, plus one life entry, into a temporary file. CalAppPremium reads that file in
          // full.
          TempFile tmpR=TmpRider.tempfile();
          Record dun=null;
          for(int i=0;rider!=null&&i<rider.size();i++)
          {
             dun=(Record)rider.elementAt(i);
             Record dex=null;
             //find its extra

             for(int j=0;dextra!=null && j<dextra.size();j++)
             {
                // dex is reset to null on each miss, so only an exact riderType match survives the
                // loop.
                dex=(Record)dextra.elementAt(j);
                if(dun.get("riderType").compareTo(dex.get("riderType"))==0)
                break;
                else
                    dex=null;
             }
             TmpRider tr=new TmpRider();
             tr.setRider(dun,dex);
             tmpR.insertRecord(tr.copy());
          }
            Record lex=null;
            for(int j=0;dextra!=null && j<dextra.size();j++)
            {
               lex=(Record)dextra.elementAt(j);
               // The life entry takes the first extra record whose riderType starts with the given
               // two-character code, or null if none does.
               if(M.match(2,M.stou("\u00aa\u00c7"),0,lex.get("riderType"),0))
                  break;
               else
                  lex=null;
            }


            TmpRider tr=new TmpRider();
            tr.setLife(ord,lex);
            tmpR.insertRecord(tr.copy());

         System.out.println("===== tmpR = "+tmpR.fileSize());

          // getPeriodPremium and getPeriodExtra return arrays indexed by instalment, read below as
          // premium[i-1] for instalment i. An exception here is only printed and leaves both
          // arrays null.
          CalAppPremium cp=new CalAppPremium(ord,r,tmpR.allData(),duncap);
          premium = cp.getPeriodPremium();
          extra = cp.getPeriodExtra();
         }
         catch(Exception e)
         {
           System.out.println("Err-"+e.getMessage());
         }
          // While premium is still null, the first premium[i-1] read below throws, and the outer
          // catch records the message as an orctrl result row.
          if(premium==null)
            System.out.println("Cannot find premium !!!");

         orcfile.set('0');
         orcfile.set("policyNo",ord.get("policyNo"));
         orcfile.set("effectiveDate",ord.get("effectiveDate"));
         orcfile.set("payDate",ord.get("payDate"));
         // Plan TE06 gets statuses E and X and a fixed premium of 200 per row. All other plans get
         // P and N and the computed premium.
         if (ord.get("planCode").compareTo("TE06")==0)
         {
            orcfile.set("currentStatus","E");
            orcfile.set("originalStatus","X");
         }
         else
         {
            orcfile.set("currentStatus","P");
            orcfile.set("originalStatus","N");
         }
         orcfile.set("mode",ord.get("mode"));
         orcfile.set("time","0");
         orcfile.set("gracePeriod"," ");
         orcfile.set("sysDate",orcfile.get("payDate"));
         orcfile.set("submitNo",ord.get("submitNo"));
         orcfile.set("submitBranch",ord.get("branch"));
         orcfile.set("moneyOk","Y");
         System.out.println("firstPay = "+ord.get("firstPay"));
         String rp="",pd="";

           // As for individual receipts, a numeric docMedical replaces firstPay as the number of
           // instalments, counted from 1 to payAts.
           String payAts=ord.get("firstPay");
         if (ord.get("docMedical").trim().length()>0 && M.numeric(ord.get("docMedical")))
              payAts=ord.get("docMedical");

         for(int i=1;i<=M.ctoi(payAts);i++)
         {
            // pd is the year/period code from getPayPeriod and also forms the tail of rpNo. For
            // example, mode 12 with instalment 14 gives year 02 and period 02.
            pd=getPayPeriod(ord.get("mode"),M.setlen(M.itoc(i),3));
            rp=ord.get("rpNo").substring(4)+pd;
            orcfile.set("rpNo",rp);
            orcfile.set("payPeriod",pd);

            // The adjustment is looked up again on each pass with the same arguments, so every row
            // gets the same amounts.
            String amt[]=getPostAdjust("O",ord.get("policyNo"),ord.get("firstPay"));
            System.out.println("PremiumAtPeriod - "+ord.get("policyNo")+" "+premium[i-1]+" "+amt[0]+" "+amt[1]);
            // The row premium is the period premium minus the sum of both adjustments, and
            // extraPrem is the period extra minus the extra adjustment. For example, period
            // premium 1500, adjustments 100 and 20, and period extra 50 give premium 1380 and
            // extra 30.
            String adjust=M.addnum(amt[0],amt[1]);
            String pm="0";
            if (ord.get("planCode").compareTo("TE06")==0)
               pm="200";
            else
               pm=M.subnum(premium[i-1],adjust);
            orcfile.set("premium",M.setlen(pm,9));
            orcfile.set("extraPrem",M.setlen(M.subnum(extra[i-1],amt[1]),8));
            System.out.println("pd = "+orcfile.get("payPeriod")+" "+orcfile.get("premium")+" "+orcfile.get("extraPrem"));
            ok=orcfile.insert();
            if(!ok)
            {
               System.out.println("Insert Ord receipt Fail= "+orcfile.get("policyNo")+orcfile.get("payPeriod"));
            }
         }

         // On an update run, ordmast gets the last instalment's pay period and the incoming
         // dueDate. When docMedical is set and firstPay exceeds it, the pay period of instalment
         // firstPay is used instead.
         if(this.fromUpdateTransaction && this.ord.equal(ord.get("policyNo")))
         {
           if(ord.get("docMedical").trim().length()>0 && M.ctoi(ord.get("firstPay"))>M.ctoi(ord.get("docMedical")))
              pd = getPayPeriod(ord.get("mode"),ord.get("firstPay"));
           this.ord.set("payPeriod",pd);
           this.ord.set("dueDate",ord.get("dueDate"));
           this.ord.update();
         }
       }
       catch(Exception e)
       {
          seq++;
          result.addElement(new String[]{M.itoc(seq),"orctrl",e.getMessage()});
          System.out.println("Module insert receipt - "+e.getMessage());
       }
       seq++;
       result.addElement(new String[]{M.itoc(seq),"orctrl",(ok?"Process Success":"Process Fail")});

       return;
   }

 /**
   * Sums the premium and extra premium adjustments kept in premforunw for the policy
   * and divides both by the number of first payments.
   * @return {premium adjustment, extra premium adjustment}
   */
  String[] getPostAdjust(String type,String policyNo,String firstPay)
  {
      String pm[]= new String[]{"0","0"};
      String stext="";
      int mess=0;
      System.out.println("POLICYTYPE = "+type+" "+policyNo);
      // Rows are found through a key prefixed with type. The loop stops at the first row whose
      // policyNo differs.
      boolean have=prp.great(type+policyNo);
      while(have && prp.get("policyNo").compareTo(policyNo)==0)
      {
         // On a seqNo 1 row, the first 15 characters are a premium amount (9 characters) and an
         // extra amount (6 characters), followed by 18-character entries. Continuation rows hold
         // only entries.
         if(prp.get("seqNo").charAt(0)=='1')
         {
            pm[0]=M.addnum(pm[0],prp.get("riderText").substring(0,9));
            pm[1]=M.addnum(pm[1],prp.get("riderText").substring(9,15));

            stext=prp.get("riderText").substring(15);
         }
         else
         {
            stext=prp.get("riderText").trim();   //each entry is 18 characters
         }
         mess = stext.trim().length()/18;
         for(int i=0;i<mess;i++)
         {
            // Each 18-character entry skips 3 leading characters, then holds a 9-character premium
            // and a 6-character extra amount. For example, entry i=1 reads the premium from 21 to
            // 30 and the extra from 30 to 36.
            pm[0]=M.addnum(pm[0],stext.substring((3)+i*18,(3)+i*18+9));
            pm[1]=M.addnum(pm[1],stext.substring((3)+i*18+9,(3)+i*18+15));
         }
         have=prp.next();
      }
      // Both totals are divided by firstPay with no decimals. For example, 1200 over firstPay 3
      // gives 400 per instalment.
      pm[0]=M.divide(pm[0],firstPay,0);
      pm[1]=M.divide(pm[1],firstPay,0);
      System.out.println("pm = "+pm[0]+" "+pm[1]);
      return pm;
 }
  /**
   *
   * @param t Vector of String[]; [1] is the rider type, [2] and [3] form the returned life entry
   */
  String getLife(Vector t)
  {
     String ss;
     for(int i=0;i<t.size();i++)
     {
        ss = ((String[])t.elementAt(i))[1];
        if(RiderType.isLife(ss))
           return ((String[])t.elementAt(i))[2]+((String[])t.elementAt(i))[3];
     }
     // Without a life rider, the life entry is 15 zeros.
     return M.clears('0',15);
  }
      /**
       * Writes rprider text rows for each instalment from 1 to firstPay. Each text is the life
       * entry from getLife followed by the type and amounts of every non-life rider whose pay
       * number equals the instalment's period within its year. An exception adds an orctrl result
       * row and stops the method.
       */
      public void insertOrdReceipt(Vector riderVector,Record ordmst,boolean fromTrans)
      {
      try
      {
          int nor=M.ctoi(ordmst.get("firstPay"));   //number of rec
          String dp[]=new String[nor];
          for(int i=0;i<dp.length;i++)
              dp[i]="";

          for(int i=0;i<nor;i++)
          {
              String d=getPayPeriod(ordmst.get("mode"),M.itoc(i+1));
              // The period and its text are joined with a colon so they can be split apart again
              // below.
              dp[i]=d+":"+getLife(riderVector);
              for(int j=0;j<riderVector.size();j++)
              {
                  String rd[]=(String[])riderVector.elementAt(j);
                  // d.substring(2) is the period within the year. For example, d 0203 matches
                  // riders whose pay number is 3.
                  if(M.ctoi(d.substring(2))==M.ctoi(rd[0]))
                  {
                      // Two-character rider types are padded to three characters with a space.
                      // This changes the String[] stored inside riderVector itself.
                      if(rd[1].length()==2)
                         rd[1] = rd[1] + " ";
                      if(!RiderType.isLife(rd[1]))
                      {
                         dp[i]=dp[i]+ rd[1] + rd[2] + rd[3];
                      }
                  }
              }

          }
          for(int i=0;i<dp.length;i++)
          {
              String pd[] = dp[i].split(":");
              rpfile.set("rpNo",ordmst.get("rpNo").substring(4)+pd[0]);
              String sq="1";
              // Text whose trimmed length exceeds 123 is split across two rows. seqNo 1 holds the
              // first 123 characters, and the next seqNo holds nine zeros followed by the rest;
              // for example, 150 characters become 123 in the first row and 9 zeros plus 27 in the
              // second.
              if(pd[1].trim().length()>123)
              {
                 // text too long for one record: continue in a second one
                 rpfile.set("seqNo",sq);
                 rpfile.set("riderText",pd[1].substring(0,123));
                 rpfile.insert();
                 rpfile.set("seqNo",M.inc(sq));
                 rpfile.set("riderText",M.clears('0',9)+pd[1].substring(123));
                 rpfile.insert();
              }
              else
              {
                 rpfile.set("seqNo",sq);
                 rpfile.set("riderText",pd[1]);
                 rpfile.insert();
              }
          }
     }
     catch(Exception se1)
     {
           seq++;
           result.addElement(new String[]{M.itoc(seq),"orctrl",se1.getMessage()});
           return;
     }
  }
  /**
   * Calls M.rshift with width 4 and '0' fill for ThanaPitak plans, and with width 3 for all other
   * plans.
   */
  private String sumUnit(String riderText,String plan)
  {
      if(PlanType.isThanaPitak(plan))
         return M.rshift(riderText,4,'0');
      else
         return M.rshift(riderText,3,'0');
  }

  /**
   * Rewrites extra-premium rows. It deletes every existing row of the policy, then writes one row
   * per extra record starting at the effective date, updating instead when a row with start year
   * 01 already exists. Non-life extras are written only when the rider master has that rider for
   * the policy. nbrider is opened only for a non-empty list and closed at the end.
   */
  void insertExtrapremium(Vector extra,Record r)
  {
      boolean first=false;
      System.out.println("extra - "+extra.size());
      for(first=ext.great(r.get("policyNo"));first && ext.get("policyNo").compareTo(r.get("policyNo"))==0;first=ext.next())
         ext.delete();

      Mrecord nbrider=null;
      if(!extra.isEmpty())
          nbrider=Masic.opens("nbrider@cbranch");

      for(int i=0;i<extra.size();i++)
      {
         Record ex=(Record)extra.elementAt(i);
         if(!RiderType.isLife(ex.get("riderType")))
         {
             if(!rid.equal(r.get("policyNo")+ex.get("riderType")))
             continue;
         }
          System.out.println("extra - 1");

         if(ext.equal(r.get("policyNo")+ex.get("riderType")+"01"))
         {
            ext.set("startDate",r.get("effectiveDate"));
            ext.set("extraPremium",ex.get("extraPremium"));
            ext.set("emRate",ex.get("EmRate"));
            ext.set("mode",r.get("mode"));
            ext.set("epFromEM",ex.get("EpFromEm"));
            ext.set("epUnderwrt",ex.get("EpUnderwrt"));
            ext.update();
         }
         else
         {
            ext.set("policyNo",r.get("policyNo"));
            ext.set("extraType",ex.get("riderType"));
            ext.set("startYear","01");
             System.out.println("extra - 2");

            // An all-zero year means no limit and is stored as 99.
            if(M.itis(ex.get("year"),'0'))
            {
                ext.set("noOfYear","99");
            }
            else
                ext.set("noOfYear",ex.get("year"));
            ext.set("startDate",r.get("effectiveDate"));
            ext.set("extraPremium",ex.get("extraPremium"));
             System.out.println("extra - 3");
            ext.set("mode",r.get("mode"));
            ext.set("emRate",ex.get("EmRate"));
            ext.set("epFromEM",ex.get("EpFromEm"));
             System.out.println("extra - 4");
            ext.set("epUnderwrt",ex.get("EpUnderwrt"));
            ext.insert();

            // For a branch rider with status S, a second row is added starting in the year after
            // extraYear. That row has no limit (99), the extraEM amount and a zero underwriting
            // extra. For example, extraYear 05 starts it at 06.
            if(nbrider.equal(r.get("tempPolicyNo")+ex.get("riderType")))
               if(nbrider.get("status").charAt(0)=='S')
               {
                  ext.set("startYear",M.inc(nbrider.get("extraYear")));
                  ext.set("noOfYear","99");
                  ext.set("epUnderwrt","0000.0");
                  ext.set("extraPremium",nbrider.get("extraEM"));
                  ext.insert();

               }
         }
      }
      if(nbrider!=null)
        nbrider.close();
  }
  /**
   * Returns ep unchanged when it has no decimal point. Otherwise it passes M.rshift the count of
   * characters from the point to the end, with '0' fill; for example, 12.50 gives 3.
   */
  private String truncate(String ep)
  {
      System.out.println("trunc "+ep);
      int dp=ep.indexOf(".");
      if(dp<0)
         return ep;
      return M.rshift(ep,(ep.length()-dp),'0')
                   ;
  }
  /**
   * Empty input leaves existing dependents untouched. On update runs every dependent row of the
   * policy is deleted first; on normal runs rows are only inserted. Each inserted dependent gets a
   * fresh name ID of kind D, with status and start dates taken from the policy's effective date.
   */
  void updateDependent(Record r,Vector depM)
  {
      if(depM.isEmpty())
         return;

    boolean first=false;

    if(this.fromUpdateTransaction)
       for(first=dpd.great(r.get("policyNo"));first && M.cmps(dpd.get("policyNo"),r.get("policyNo"))==0;first=dpd.next())
           dpd.delete();

    Record dp;   String nameId[];
    for(int i=0;i<depM.size();i++)
    {
        dp = (Record)depM.elementAt(i);
        if(dp.get("status").charAt(0)=='T')     //terminated dependents are skipped
           continue;
        dpd.set(' ');
        dpd.set("policyNo",r.get("policyNo"));
        dpd.set("dependentType",dp.get("type"));
        dpd.set("sequence",dp.get("sequence"));
        nameId = ncp.generate(dp,"D",dp.get("sex"));
        dpd.set("nameID",nameId[1]);  //New PersonId for Name File
        dpd.set("age",dp.get("age"));
        dpd.set("status",dp.get("status"));
        dpd.set("statusDate",r.get("effectiveDate"));
        dpd.set("startDate",r.get("effectiveDate"));
        dpd.insert();
    }
  }

  /**
   * For PA plans, writes an employer row and payer rows for each payer entry; for other plans,
   * only payer rows. When term is given and the rider file check succeeds, it then replaces the
   * guardian row.
   */
  void updateOrdMaster(Record r,Vector pvc,Record term,Vector employ,Vector payer,Vector adr,Vector phone,Vector namePayer,Vector comPayer)
  {
    boolean ok=false;

      if (PlanType.isPAPlan(r.get("planCode")))
      {
        // A null payer list skips the payer part. equal positions on one row, so one employer row
        // and one payer row are deleted before inserting.
        if(payer!=null)
        {
          if(emp.equal(r.get("policyNo")))
             emp.delete();
          if(pyfile.equal(r.get("policyNo")))
             pyfile.delete();

          Record e, pR;
          for (int j = 0; j < payer.size(); j++)
          {
            e = (Record) payer.elementAt(j);

            emp.set(' ');
            emp.set("policyNo",r.get("policyNo"));
            pyfile.set(' ');
            pyfile.set("policyNo",r.get("policyNo"));

            // A personal payer (P) takes its name from the namePayer entry of type P with the same
            // sequence. The name is cut to 80 characters. When a non-zero relationship code
            // exists, a bracketed relationship name is appended and the result is cut to 80 again.
            // Relation 1 marks a personal payer.
            if (e.get("payerType").charAt(0) == 'P' && !namePayer.isEmpty())
            {
              for (int i = 0; i < namePayer.size(); i++)
              {
                pR = (Record) namePayer.elementAt(i);

                if (pR.get("type").charAt(0) == 'P')
                {
                  if (pR.get("sequence").compareTo(e.get("sequence")) ==0)
                  {
                    emp.set("employerName",Prename.getAbb(pR.get("preName"))+pR.get("firstName").trim()+" "+pR.get("lastName").trim());
                    System.out.println("Payer1");
                    if (pR.get("firstName").trim().length() > 0)
                    {
                        String pName = Prename.getAbb(pR.get("preName")) + pR.get("firstName").trim() + " " + pR.get("lastName").trim();
                        if (pName.trim().length() > 80)
                            pyfile.set("payerName", pName.trim().substring(0, 80));
                        else
                            pyfile.set("payerName", pName.trim());
                    }
                    System.out.println("payer 2");
                    if (e.get("relationshipCode").trim().length()>0 && !M.itis(e.get("relationshipCode"),'0'))
                    {
                        String rl = " (" + RelationshipCode.getRelationshipName(e.get("relationshipCode")) + ")";
                        String s = pyfile.get("payerName").trim() + rl;
                        if (s.trim().length() > 80)
                            pyfile.set("payerName", s.substring(0, 80));
                        else
                            pyfile.set("payerName", s);
                    }
                    pyfile.set("relation", "1");

                    pyfile.insert();
                  }
                }
              }
            }
            else if (e.get("payerType").charAt(0) == 'C' && !comPayer.isEmpty())
            {
              // A corporate payer (C) matches comPayer entries of type P with the same sequence.
              // Its organization name is cut to 100 characters for the employer and 80 for the
              // payer, with relation 3.
              for (int i = 0; i < comPayer.size(); i++)
              {
                pR = (Record) comPayer.elementAt(i);
                if (pR.get("type").charAt(0) == 'P')
                {
                  if (pR.get("sequence").compareTo(e.get("sequence")) ==0)
                  {
                    int len = pR.get("organizationName").trim().length();

                    if (len > 100)
                            emp.set("employerName",pR.get("organizationName").trim().substring(0,100));
                    else
                            emp.set("employerName",pR.get("organizationName").trim());

                    if (len > 80)
                        pyfile.set("payerName", pR.get("organizationName").trim().substring(0, 80));
                    else
                        pyfile.set("payerName", pR.get("organizationName").trim());

                    pyfile.set("relation", "3");
                    pyfile.insert();
                  }
                }
              }
            }

            // The employer address comes only from the first address of type P. AddressFnc splits
            // it into {field name, value} pairs, which are set one by one, and soi is cut to 20
            // characters.
            for (int i = 0; i < adr.size(); i++)
            {
              pR = (Record) adr.elementAt(i);
              if (pR.get("addressType").charAt(0) == 'P')
              {
                Vector fv = AddressFnc.toFieldAddress(pR.get("address"), pR.get("tumbon"), pR.get("zipCode"), phone);
                for (int k = 0; k < fv.size(); k++)
                {
                  String addEl[] = (String[]) fv.elementAt(k);
                  if(addEl[0].compareTo("soi")==0){
                      emp.set(addEl[0],addEl[1].trim().length()>20?addEl[1].substring(0,20):addEl[1].trim());
                  }else
                      emp.set(addEl[0],addEl[1]);

                }
                break;
              }
            }
            seq++;
            // One employer row is inserted per payer entry, even when no name matched.
            ok = emp.insert();
            if (!ok)
              System.out.println("Insert Employer Fail= "+emp.lastError()+" "+emp.get("policyNo"));
          }
        }
      }
      else
      {

    System.out.println("Update Payer file");
        // On the non-PA path, one payer row is inserted per entry whether or not a name matched.
        // An unmatched entry therefore leaves only the policy number set on the blank-reset
        // buffer.
        if (payer != null)
        {
            if(pyfile.equal(r.get("policyNo")))
             pyfile.delete();

            Record e, pR;
            for (int j = 0; j < payer.size(); j++)
            {
              e = (Record) payer.elementAt(j);
              pyfile.set(' ');
              pyfile.set("policyNo", r.get("policyNo"));
              if (e.get("payerType").charAt(0) == 'P' && !namePayer.isEmpty())
              {
                  for (int i = 0; i < namePayer.size(); i++)
                  {
                    pR = (Record) namePayer.elementAt(i);
                      if (pR.get("type").charAt(0) == 'P')
                      {
                          if (pR.get("sequence").compareTo(e.get("sequence")) ==0)
                          {
                            if (pR.get("firstName").trim().length() > 0)
                            {
                              String pName = Prename.getAbb(pR.get("preName")) + pR.get("firstName").trim() + " " + pR.get("lastName").trim();
                              if (pName.trim().length() > 80)
                                pyfile.set("payerName", pName.trim().trim().substring(0, 80));
                              else
                                pyfile.set("payerName", Prename.getAbb(pR.get("preName")) + pR.get("firstName").trim() + " " + pR.get("lastName").trim());
                            }
                            if (e.get("relationshipCode").trim().length()>0 && !M.itis(e.get("relationshipCode"),'0'))
                            {
                                String rl = " (" + RelationshipCode.getRelationshipName(e.get("relationshipCode")) + ")";
                                String s = pyfile.get("payerName").trim() + rl;
                                if (s.trim().length() > 80)
                                    pyfile.set("payerName", s.substring(0, 80));
                                else
                                    pyfile.set("payerName", s);
                            }
                            pyfile.set("relation", "1");
                          }
                      }
                  }
              }
              else if (e.get("payerType").charAt(0) == 'C' && !comPayer.isEmpty())
              {
                  for (int i = 0; i < comPayer.size(); i++)
                  {
                    pR = (Record) comPayer.elementAt(i);
                    if (pR.get("type").charAt(0) == 'P')
                    {
                      if (pR.get("sequence").compareTo(e.get("sequence")) ==0)
                      {
                        String s=pR.get("organizationName").trim();

                        if (s.trim().length()>80)
                          pyfile.set("payerName",s.substring(0,80));
                        else
                          pyfile.set("payerName",s);
                        pyfile.set("relation","3");
                      }
                    }
                  }
              }
              seq++;
              ok = pyfile.insert();
              if (!ok)
                System.out.println("Insert Employer Fail= "+emp.lastError()+" "+emp.get("policyNo"));
              // Each payer entry adds its own result row.
              result.addElement(new String[]{M.itoc(seq),"employer",(ok?"Process Success":"Process Fail")});
            }
      }
    }

    System.out.println("Update Guardian");
      // great reports whether a row exists at or after the policy number plus the given rider
      // code. The guardian is written only when this is true and term is not null.
      boolean  gurd = (rid.great(r.get("policyNo")+M.stou("\u00a4\u00ba2")));
      if(term!=null && gurd)
      {
         if(guar.equal(r.get("policyNo")))
            guar.delete();
         // A blank first name deletes the old guardian without inserting a new one.
         if (term.get("firstName").trim().length()>0)
         {
         guar.set(' ');
         guar.set("policyNo",r.get("policyNo"));
         guar.set("preName",Prename.getAbb(term.get("preName")));
         guar.set("firstName",term.get("firstName"));
         guar.set("lastName",term.get("lastName"));

         guar.set("birthDate",term.get("birthDate"));
         guar.set("parentAge",term.get("age"));

          guar.set("parentSex",term.get("sex"));

          // A blank parent class and a blank kbHIVFlag both default to N.
          if (term.get("parentClass").trim().length()==0)
             guar.set("parentClass","N");
          else
             guar.set("parentClass",term.get("parentClass"));
          guar.set("parentIdNo",term.get("idNo"));
          if (r.get("kbHIVFlag").trim().length()==0)
                guar.set("hivFlag","N");
             else
        guar.set("hivFlag",r.get("kbHIVFlag"));
         ok=guar.insert();

         if(!ok)
            System.out.println("Insert guardian Fail= "+guar.lastError()+" "+guar.get("policyNo"));
         seq++;
         result.addElement(new String[]{M.itoc(seq),"guardian",(ok?"Process Success":"Process Fail")});
         }
      }
  }

  /**
   * Converts an instalment number into a year number and a period within that year, where mode
   * gives the periods per year; mode 0 counts as 12 and mode 9 as 1. For example, mode 12 with
   * instalment 14 wraps after 12 and gives year 2, period 2. Mode 1 with instalment 3 gives year
   * 3, period 1. Each part is fixed to two characters.
   */
  String getPayPeriod(String mode,String payNo)
  {
     int m=M.ctoi(mode);
     if(m==0)
         m=12;
     else if(m==9)
         m=1;

     int order=M.ctoi(payNo);
     int y=1,i=0;
     for(int pr=1;pr<=order;pr++)
         {
             i++;
             if(i>m)
             {
              i=1;
              y++;
             }
         }
     return M.setlen(M.itoc(y),2)+M.setlen(M.itoc(i),2);
 }
/**
 * Buckets the first-payment count into 12, 6 or 1. Counts of 12 and above give 12, 6 to 11 give 6,
 * and anything lower, including 0, gives 1. For example, 8 gives 6, fixed to two characters.
 */
String findReserved(String firstPay)
{
   int i= M.ctoi(firstPay);
   if     (i>=12)
      i=12;
   else if(i>=6)
      i=6;
   else
      i=1;
   return M.setlen(M.itoc(i),2);
}

  /**
   * Writes the individual master for r, its name and person data, and its fixed riders. On update
   * runs an existing row is deleted and re-inserted, keeping its name ID, address IDs and receipt
   * pointer. On normal runs an existing row is updated and a missing one is inserted, and a fresh
   * name ID is attached afterwards.
   */
  void updateIndMaster(Record r)
  {
    String nameId="",contactAddressID="",localAddressID="",rpNo="",payPeriod="",payDate="";
    boolean ok=false,insert=false;
    String wSum="";

    if(ind.equal(r.get("policyNo")))
      if(this.fromUpdateTransaction)
      {
          nameId=ind.get("nameID");
          contactAddressID=ind.get("contactAddressID");
          localAddressID=ind.get("localAddressID");
          rpNo = ind.get("rpNo");
          payPeriod=ind.get("payPeriod");
          payDate=ind.get("payDate");
            ind.delete();
            insert=true;
          }
          else
              insert=false;
      else
           insert=true;

    // The sales ID comes from the branch application keyed by tempPolicyNo, or is ten zeros when
    // no application is found.
    String salesNo="0000000000";
    if(!nbfile.equal(r.get("tempPolicyNo")))
      ;
    else
      salesNo=nbfile.get("salesID");

      ind.set(' ');
      ind.set("policyNo",r.get("policyNo"));
      ind.set("salesID",salesNo);
      ind.set("nameID",nameId);
      ind.set("contactAddressID",contactAddressID);
      ind.set("localAddressID",localAddressID);

      ind.set("branch",r.get("branch"));

      ind.set("printedReceipt",findReserved(r.get("firstPay")));
      ind.set("occupationCode",r.get("occCode"));

      ind.set("planCode",r.get("planCode"));

      ind.set("effectiveDate",r.get("effectiveDate"));

      ind.set("policyStatus1","I");
      ind.set("policyStatusDate1",M.clears('0',8));
      ind.set("policyStatusDate2",M.clears('0',8));
      ind.set("oldPolicyStatusDate1",M.clears('0',8));
      ind.set("oldPolicyStatusDate2",M.clears('0',8));

      ind.set("insuredAge",r.get("insureAge"));
      ind.set("sum",r.get("lifeSum").substring(3));

      // Plans with riders store lifePremium less 80, fixed at four characters; 80 equals the two
      // fixed rider premiums below, 0027 + 0053. Other plans keep the input from position 5.
      if (PlanType.isIndHaveRider(r.get("planCode")))
    {
        wSum = M.subnum(r.get("lifePremium"), "80");
        ind.set("lifePremium", M.setlen(wSum, 4));
      }
      else
      {
        ind.set("lifePremium", r.get("lifePremium").substring(5));
      }

      // Without a saved pay period, as for an insert or a normal run, the receipt pointer is
      // computed. The pay period is the effective month advanced by firstPay reduced through
      // M.dec, and rpNo is the input rpNo from position 4 plus firstPay. For example, effective
      // 202305 with firstPay 3 gives 202307.
      if(payPeriod.length()==0)
      {
         ind.set("payPeriod",findPayperiod(r.get("effectiveDate"),M.dec(r.get("firstPay"))));
         ind.set("rpNo",r.get("rpNo").substring(4)+r.get("firstPay"));
         ind.set("payDate",r.get("payDate"));
      }
      else
      {
           int inx=rpNo.indexOf("B");
            int inx1=rpNo.indexOf("C");
            // The saved pointer is kept unless its rpNo has B or C after the first character, in
            // which case it is recomputed as above.
            if(inx <= 0 && inx1<=0)
           {
              ind.set("rpNo",rpNo);
              ind.set("payPeriod",payPeriod);
              ind.set("payDate",payDate);
           }
      else
            {
             ind.set("payPeriod",findPayperiod(r.get("effectiveDate"),M.dec(r.get("firstPay"))));
             ind.set("rpNo",r.get("rpNo").substring(4)+r.get("firstPay"));
             ind.set("payDate",r.get("payDate"));
           }
      }

      ind.set("remark","N");
      ind.set("hivFlag",r.get("hivFlag"));

      ind.set("lapseFlag","N");

      ind.set("tabianLapseFlag","N");

      ind.set("class",r.get("class"));

      // Medical codes A and N map to N, and B and M map to M. Any other code leaves the field as
      // set(' ') left it.
      switch (r.get("medical").charAt(0))
      {
        case 'A':
        case 'N':
          ind.set("medical", "N");
          break;
        case 'B':
        case 'M':
          ind.set("medical", "M");
          break;
      }

      ind.set("benefitRate", "100");
      ind.set("invalid"," ");

    // insert is true for a new row or for one deleted above. Otherwise the existing row is updated
    // in place.
    if(insert)
         ok=ind.insert();
    else
        ok=ind.update();

    // The branch application is marked through updateNBApplicationStatus only after a successful
    // write.
    if(!ok)
         System.out.println("Insert Indmast Fail= "+ind.lastError()+" "+ind.get("policyNo"));
    else
         updateNBApplicationStatus(r.get("tempPolicyNo"),r.get("policyNo"),r.get("policyDate"));


    result.addElement(new String[]{M.itoc(seq),"indmast",(ok?"Process Success":"Process Fail")});

    // Normal runs attach a new name ID of kind N to the master. Update runs instead rewrite the
    // existing name and person records with the incoming name, birth date and sex.
    if(!this.fromUpdateTransaction)
     {
        String newName[] = ncp.generate(r.copy(),"N",r.get("sex"));
        if(ind.equal(r.get("policyNo")))
        {
           ind.set("nameID",newName[1]);
           System.out.println("name="+ind.get("policyNo")+":"+ind.get("nameID"));
           ind.update();
        }
    }
    else
    {
        if(ind.equal(r.get("policyNo")) && name.equal(ind.get("nameID")))
        {
           name.set("preName",r.get("preName"));
           name.set("firstName",r.get("firstName"));
           name.set("lastName",r.get("lastName"));
           name.update();
           if(psfile.equal(name.get("personID")))
           {
               psfile.set("birthDate",r.get("birthDate"));
               psfile.set("sex",r.get("sex"));
               psfile.update();
           }
        }
    }
    seq++;
    result.addElement(new String[]{M.itoc(seq),"name",(ok?"Process Success":"Process Fail")});

    boolean first=false;
    // All individual rider rows of the policy are deleted on every call. They are recreated only
    // for plans with riders.
    for(first=irid.great(r.get("policyNo"));first && irid.get("policyNo").compareTo(r.get("policyNo"))==0;first=irid.next())
       irid.delete();

    if (PlanType.isIndHaveRider(r.get("planCode")))
    {
      // Each row is {riderType, riderSum, riderPremium}.
      String rName[][] = new String[][]
      {
          { M.stou("\u00cd01"), "100000","0027"},
          { M.stou("\u00c3\u00be"), "000500","0053"}         } ;
      for (int i = 0; i < rName.length; i++)
      {
        irid.set(' ');
        irid.set("policyNo",r.get("policyNo"));
        irid.set("riderType",rName[i][0]);
        irid.set("riderSum",rName[i][1]);
        irid.set("riderPremium",rName[i][2]);
        irid.set("riderStatus","N");
        if (i==1)   //second rider takes the policy class as its status
           irid.set("riderStatus",r.get("class"));
        irid.set("riderStatusDate",r.get("effectiveDate"));
        irid.set("effectiveDate",r.get("effectiveDate"));
        irid.insert();
      }
      if(!ind.equal(r.get("policyNo")))
           ;
    }
  }

  /**
   * Returns copies of the premforunw rows for the policy whose rpNo is all zeros. It uses its own
   * handle, so the shared prp position is not moved.
   */
  Vector getPremiumForUNW(String otype,String policyNo)
  {
      Vector vpm=new Vector();
      Mrecord rec=Masic.opens("premforunw@receipt");
      boolean have=rec.great(otype+policyNo);
      while(have && policyNo.compareTo(rec.get("policyNo"))==0)
      {
          if(M.itis(rec.get("rpNo"),'0'))
              vpm.add(rec.copy());
          have=rec.next();
      }
      rec.close();
      return vpm;
 }
 /**
  * Adds period months to the effective year-month. An all-zero period returns the first six
  * characters of eff. For example, eff 20231105 with period 3 steps through 202312 and 202401 to
  * return 202402.
  */
 String findPayperiod(String eff,String period)
 {

  if(M.itis(period,'0'))
         return eff.substring(0,6);
  int order=M.ctoi(period);
    int y=M.ctoi(eff.substring(0,4)) ;
  int i=M.ctoi(eff.substring(4,6));
  while(order>0)
        {
            i++;
         if(i>12)
         {
            i=1;
        y++;
         }

      order--;
     }
      return     M.setlen(M.itoc(y),4)+M.setlen(M.itoc(i),2);
    }

    void updateAddress(String type,Record r,Vector adrV,Vector addPhone)
    {
      System.out.println("adrV="+adrV.size());
      for(int i=0;i<adrV.size();i++)
      {
          Record p=(Record)adrV.elementAt(i);
          if (p.get("addressType").charAt(0)!='I')
            continue;
          System.out.println("Before GetID = "+r.get("idNo")+" "+p.get("address")+" "+p.get("tumbon"));
          String addData[] = {r.get("idNo"),p.get("address"),p.get("tumbon"),p.get("zipCode")
                              ,r.get("effectiveDate")};
          String adrID = "";
          if (!this.fromUpdateTransaction)
            adrID = aid.getID(addData);
          else if(type.charAt(0)=='I') //Individual
          {
            if(ind.equal(r.get("policyNo")))
              if(p.get("sequence").charAt(0)=='1')
                adrID = ind.get("contactAddressID");
              else
                adrID = ind.get("localAddressID");
          }
          else
          {
            if(ord.equal(r.get("policyNo")))
              if(p.get("sequence").charAt(0)=='1')
                adrID = ord.get("contactAddressID");
              else
                adrID = ord.get("localAddressID");
          }

          System.out.println("adrID = "+adrID);
          getPhone(adrID,addPhone);

          boolean ok=false;
          if(type.charAt(0)=='I')
          {
            // An empty ID, as when the master is missing on an update run, leaves the master
            // unchanged and ok false.
            if(ind.equal(r.get("policyNo")) && adrID.length()>0)
            {
              if(p.get("sequence").charAt(0)=='1')
                ind.set("contactAddressID",adrID);
              else
                ind.set("localAddressID",adrID);
              ok = ind.update();
            }
          }else
          {
           if(ord.equal(r.get("policyNo")) && adrID.length()>0)
           {
             if(p.get("sequence").charAt(0)=='1')
                ord.set("contactAddressID",adrID);
             else
                ord.set("localAddressID",adrID);
             ok = ord.update();
           }
          }
          // Only an existing address row is updated; no address row is inserted here.
          if(adrfile.equal(adrID))
          {
            adrfile.set("address",p.get("address"));
            adrfile.set("tumbon",p.get("tumbon"));
            adrfile.set("zipCode",p.get("zipCode"));
            adrfile.update();
          }

          // nameID and contactAddressID are read back from the master, which holds the ID just
          // written.
          if (p.get("sequence").charAt(0)=='1')
          {
             if (type.charAt(0) == 'I') //Individual
             {
              updateCustomerFile(r,ind.get("nameID"),ind.get("contactAddressID"));
            }
            else
            {
              updateCustomerFile(r,ord.get("nameID"),ord.get("contactAddressID"));
            }
          }

        result.addElement(new String[]{M.itoc(seq),"address",(ok?"Process Success":"Process Fail")});
    }
    System.out.println("ok from Address");
  }

  /**
   * Applies only to a numeric idNo with cardType 01. An existing customer keyed by idNo on index 1
   * gets the contact IDs, birth date and sex. Otherwise a customer is inserted with the person ID
   * of name pid as customerID, and the person row is linked back to it. Nothing is written when
   * pid has no name row.
   */
  void updateCustomerFile(Record r,String pid,String adId)
  {
    if(M.numeric(r.get("idNo")))
      if(r.get("cardType").compareTo("01")==0)
      {
        cusfile.start(1);
        if (cusfile.equal(r.get("idNo")))
        {
          cusfile.set("contactNameID",pid);
          cusfile.set("contactAddressID",adId);
          cusfile.set("birthDate",r.get("birthDate"));
          cusfile.set("sex",r.get("sex"));
          cusfile.update();
        }
        else
        {
          if(name.equal(pid))
          {
            cusfile.set("customerID",name.get("personID"));
            cusfile.set("referenceID",r.get("idNo"));
            cusfile.set("referenceType",r.get("cardType"));
            cusfile.set("birthDate",r.get("birthDate"));
            cusfile.set("sex",r.get("sex"));
            cusfile.set("contactNameID",pid);
            cusfile.set("contactAddressID",adId);
            cusfile.insert();

            if(psfile.equal(name.get("personID")))
            {
                psfile.set("customerID",cusfile.get("customerID"));
                psfile.update();
            }
          }
        }
      }

  }
  void getPhone(String adrID,Vector addPhone)
  {
     // aid.doPhone is skipped when there are no phone records.
     if(!addPhone.isEmpty())
       aid.doPhone(adrID,addPhone);
  }

    /**
     * Returns the relationship code of the first row with bnfType P and exactly this sequence, or
     * 00 when no row matches.
     */
    String getRelation(String seq,Vector v)
   {
      String rel="00";
      for(int i=0;i<v.size();i++)
      {
          Record r=(Record)v.elementAt(i);
          if(r.get("bnfType").charAt(0)=='P' && r.get("sequence").equals(seq))
          {
              rel=r.get("relationshipCode");
              break;
          }
      }
      return rel;
  }

  void updateBeneficiary(Record r,Vector bnV,Vector nameV,Vector corpV)
  {
    int no=0;
    Record p,cR;
    String per="";

    System.out.println(" bnfV.size = "+bnV.size());

    boolean ok=false,first=false;
    if(bnV.isEmpty())
       return;

    per=PlanType.isIndustrialPlan(r.get("planCode"))?"I":"O";

    first=bnf.great(per+r.get("policyNo"));
    while(first && M.cmps(bnf.get("policyNo"),r.get("policyNo"))==0)
    {
       bnf.delete();
       first=bnf.next();
    }
    for(int i=0;i<bnV.size();i++)
    {
      p=(Record)bnV.elementAt(i);
      for(int j=0;j<nameV.size();j++)
      {
       cR=(Record)nameV.elementAt(j);

       // A person entry is used only when its type is B and its sequence equals the beneficiary's.
       // Each match adds one row.
       if(cR.get("type").charAt(0)=='B')    //Person
       if(p.get("sequence").compareTo(cR.get("sequence"))==0)
       {
         no++;
         bnf.set("policyType",per);
         bnf.set("policyNo",r.get("policyNo"));
         bnf.set("sequence",M.itoc(no));
         bnf.set("preName",cR.get("preName"));
         bnf.set("firstName",cR.get("firstName"));
         bnf.set("lastName",cR.get("lastName"));
         bnf.set("relationshipCode",p.get("relationshipCode"));
         bnf.set("percentShare",p.get("percentShare"));
         bnf.set("birthDate",cR.get("birthDate"));
         bnf.set("idNo",cR.get("idNo"));
         bnf.set("personFlag","P");
         ok=bnf.insert();
         if(!ok)
             System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
        }
       }
       for(int j=0;j<corpV.size();j++)
       {
          cR = (Record) corpV.elementAt(j);
          if(cR.get("type").charAt(0)=='B')
          if (p.get("sequence").compareTo(cR.get("sequence"))==0)
          {
                 no++;
        bnf.set(' ');
        bnf.set("policyType",PlanType.isIndustrialPlan(r.get("planCode"))?"I":"O");;
        bnf.set("policyNo",r.get("policyNo"));
        bnf.set("sequence",M.itoc(no));

         // Corporate names are split into 30-character pieces for preName, firstName and lastName,
         // up to 90 characters. For example, a 70-character name fills preName with characters 0
         // to 30, firstName with 30 to 60 and lastName with 60 to 70.
         if (cR.get("organizationName").trim().length()<=30)
             bnf.set("preName",cR.get("organizationName"));
         else
         {
             bnf.set("preName",cR.get("organizationName").trim().substring(0,30));
                if (cR.get("organizationName").trim().substring(30).length()<=30)
                bnf.set("firstName",cR.get("organizationName").substring(30));
             else
                {
                 bnf.set("firstName",cR.get("organizationName").trim().substring(30,60));
                 bnf.set("lastName",cR.get("organizationName").trim().substring(60,Math.min(90,cR.get("organizationName").trim().length())));
                }
         }

        bnf.set("relationshipCode",p.get("relationshipCode"));
        bnf.set("percentShare",p.get("percentShare"));
        bnf.set("personFlag","C");
        ok=bnf.insert();
         if(!ok)
            System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
          }
       }
     }
      seq++;
      result.addElement(new String[]{M.itoc(seq),"beneficiary",(ok?"Process Success":"Process Fail")});

  }

    void closeAllFile()
    {
   }

    /**
     * args[0] is the date part of the daily file name. The run is a normal run, not an update run,
     * and any exception is only printed.
     */
    public static void main(String[] args)
    {
        try
        {
            new UpdateLossData(args[0],false);
        }
        catch(Exception e)
        {
            System.out.println("e- "+e.getMessage());
        }
   }
}
