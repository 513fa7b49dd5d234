/*
 * Writes ad hoc colon-separated extracts from the branch submission, application, case and sales
 * records into files in the working directory, and echoes progress to standard output. The
 * constructor runs checkADJ, which walks dsubmit branch by branch and writes the rows whose rpNo
 * starts with ADJ. readFile reads /tmp/ADJ.csv, taking the first two colon fields as temp policy
 * number and rpNo, and hands the lines to searchData. searchData finds each matching dsubmit row
 * again and calls findWhichRegion to climb the seller's struct chain. The Mrecord fields are
 * shared: each method reopens the handles it uses, and getName relies on findWhichRegion having
 * opened sname and oname.
 */
import insure.PlanType;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;

public class ReadCheckTR
{
  public static void main(String argv[])
  {
    new ReadCheckTR();
  }
   
  /*************************************************************/
  ReadCheckTR()
  {
     checkADJ();
  }
  /*************************************************************/
  Mrecord nbapp;
  /**
   * These handles are fields rather than locals, so a method sees whichever record was assigned
   * last, either by itself or by another method.
   */
  Mrecord cases;
  Mrecord nbins;
  Mrecord brafile;
  Mrecord dsub;
  Mrecord nbrider;

  /**
   * Walks every casemovement row. For a temp policy number that is present in dsubmit,
   * nbapplication and nbinsured, and whose reCommission is not blank, it writes one line with the
   * application fields, the insured's full name, the submission fields and reCommission.
   */
  public void checkData()
  {
   try
   {
     FileOutputStream fout = new FileOutputStream("casemovement.csv");
     fout.write(M.utos("tempPolicyNo:Name:salesID:planCode:submitNo:saleBenefit:benefitType:currentStatus:originalStatus:reCommission"));
     // Each record ends with a carriage return and a line feed, written as two single bytes.
     fout.write(13);fout.write(10);
     
     int i =1;
        nbapp = Masic.opens("nbapplication@cbranch");
        cases = Masic.opens("casemovement@cumis");
        dsub     = Masic.opens("dsubmit@cbranch");
        dsub.start(1);
        nbins = Masic.opens("nbinsured@cbranch");
        boolean go = cases.first();  // case movement
        while (go)
        {
          String tempPol = cases.get("tempPolicyNo");
          if (dsub.equal(tempPol)) {
          if (nbapp.equal(tempPol)) {
          // Industrial and PA plans are skipped here; the continue needs its own cases.next()
          // because the advance at the bottom of the loop is bypassed, and these rows are left out
          // of the count i.
          if (PlanType.isIndustrialPlan(nbapp.get("planCode")) || PlanType.isPAPlan(nbapp.get("planCode")) ) {
             go = cases.next();
             continue;
          }else{
               // trim makes a reCommission made only of spaces count as blank, so such a case is
               // not written.
               if (nbins.equal(tempPol) && cases.get("reCommission").trim().length() != 0) {
                   System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>" + nbapp.get("tempPolicyNo"));

                   fout.write(M.utos(nbapp.get("tempPolicyNo")+":"+
                                    Prename.getFull(nbins.get("preName"))+" "+nbins.get("firstName")+" "+nbins.get("lastName")+":"+
                                    nbapp.get("salesID")+":"+nbapp.get("planCode")+":"+
                                    dsub.get("submitNo")+":"+dsub.get("benefitType")+":"+
                                    dsub.get("currentStatus")+":"+dsub.get("originalStatus")+":"+
                                    dsub.get("saleBenefit")+":"+cases.get("reCommission")
                                   ));
                   fout.write(13);fout.write(10);
               } // if
          } // if PA
          } // if nbapp
          }// if dsub
          i++;
    
          System.out.println("count > > > >"+i);
          go = cases.next();
        }// while 
 }catch(Exception e){
       System.out.println("ERROR "+e.getMessage());
    }
  }// method checkData
  
  /*************************************************************/
  public void checkDsub()
  {
   // For each branch, dsubmit is positioned with start(3) on the branch code plus the literal
   // 25591027, and walked while sysDate equals that literal. A row is written when all of these
   // hold: Branch.isADC is false for submitBranch, M.numeric is false for tempPolicyNo,
   // nbapplication has the policy, and both M.itis checks pass.
   try
   {
     FileOutputStream fout = new FileOutputStream("TR.csv");
     fout.write(M.utos("tempPolicyNo:submitNo:planCode:effectiveDate:payDate:currentStatus:originalStatus"));
     fout.write(13);fout.write(10);
     
     brafile = Masic.opens("brafile@commontable");
     dsub     = Masic.opens("dsubmit@cbranch");
     dsub.start(3);
     nbapp    = Masic.opens("nbapplication@cbranch");
     nbrider  = Masic.opens("nbrider@cbranch");
     
     boolean go = false;
     boolean go1 = brafile.first();
     while (go1)
     {
        dsub.equalGreat(brafile.get("branch")+"25591027");
        while (go1 && dsub.get("sysDate").compareTo("25591027") == 0)
        {
            if (!(Branch.isADC(dsub.get("submitBranch")))  && !M.numeric(dsub.get("tempPolicyNo")) && nbapp.equal(dsub.get("tempPolicyNo"))) {
                if (M.itis(M.undot(dsub.get("saleBenefit")),'0') && M.itis(dsub.get("submitLinker"),'0'))
                {
                   System.out.println(">>>>>>>> "+brafile.get("branch")+" "+dsub.get("tempPolicyNo")+" "+nbrider.get("contract"));

                   System.out.println("----------------------------- > "+dsub.get("sysDate")+" "+dsub.get("tempPolicyNo"));
                   String contract ="";
                   // Every nbrider row from the equalGreat position onward that shares the temp
                   // policy number adds its contract plus a comma; for example, riders A and B
                   // give "A,B,", and no riders give an empty field.
                   boolean go2 = nbrider.equalGreat(dsub.get("tempPolicyNo"));
                   while (go2 && nbrider.get("tempPolicyNo").equals(dsub.get("tempPolicyNo")))
                   {
                       contract +=(nbrider.get("contract")+",");
                       System.out.println(">>>>>>>> "+brafile.get("branch")+" "+dsub.get("tempPolicyNo")+" "+nbrider.get("contract"));
                       go2 = nbrider.next();
                   }  
                   fout.write(M.utos(dsub.get("tempPolicyNo")+":"+
                                    dsub.get("submitNo")+":"+dsub.get("planCode")+":"+
                                    DateInfo.formatDate(0,nbapp.get("effectiveDate"))+":"+
                                    DateInfo.formatDate(0,dsub.get("payDate"))+":"+
                                    dsub.get("benefitType")+":"+
                                    dsub.get("currentStatus")+":"+dsub.get("originalStatus")+":"+
                                    nbapp.get("recorderBranch")+":"+contract+":"+go
                                    ));
                   fout.write(13);fout.write(10);
               }
           }
           
           go1 = dsub.next();
        }// while dsub
        go1 = brafile.next();
     }// while brafile 
 }catch(Exception e){
       System.out.println("ERROR "+e.getMessage());
    }
  }// method checkDsub
   /*************************************************************/
  public void checkNbapp()
  {
     // An exception from these opens is outside the try, so it propagates to the caller instead of
     // reaching the catch below.
     brafile = Masic.opens("brafile@commontable");
     nbapp    = Masic.opens("nbapplication@cbranch");
     nbapp.start(4);
   try
   {
     boolean go = false;
     boolean go1 = brafile.first();
     while (go1)
     {
        go = nbapp.equalGreat(brafile.get("branch")+"25591027");
        // Per branch, nbapplication is walked under start(4) while caseOwnerBranch equals the
        // branch and the M.cmps result for payDate against the literal is not positive; a row is
        // printed when M.cmps of payDate against effectiveDate is negative.
        while (go && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch")) == 0 && M.cmps(nbapp.get("payDate"),"25591027") <= 0 )
        {
           System.out.println(">>>>>>>> ===="+brafile.get("branch"));
           if ( M.cmps(nbapp.get("payDate"),nbapp.get("effectiveDate")) < 0) {
            System.out.println("------ > "+nbapp.get("tempPolicyNo"));
           }
           go = nbapp.next();
        }
        go1 = brafile.next();
     }// while brafile
  }catch(Exception e){
       System.out.println("ERROR "+e.getMessage());
   }// catch     
  }// method check nbapp
  /*************************************************************/
  public void checkADJ()
  {
     // Writes ADJ.csv with a one-name header, then gives each branch one pass over dsubmit under
     // start(3).
     try
   {
     FileOutputStream fout = new FileOutputStream("ADJ.csv");
     brafile = Masic.opens("brafile@commontable");
     dsub     = Masic.opens("dsubmit@cbranch");
     dsub.start(3);
     fout.write(M.utos("tempPolicyNo"));
     fout.write(13);fout.write(10);
     
     boolean go1 = brafile.first();
     while (go1)
     {
        dsub.equalGreat(brafile.get("branch")+"256003");
        // Only the first six characters of payDate are compared with 256003; a payDate shorter
        // than six characters makes substring throw, which ends the method through the catch.
        while (go1 && dsub.get("payDate").substring(0,6).compareTo("256003") == 0)
        {
             // Only rows whose rpNo begins with ADJ are kept, and each is written as seven
             // colon-separated fields.
             if (dsub.get("rpNo").startsWith("ADJ")) {
                System.out.println(" +++++ payDate +" + dsub.get("tempPolicyNo") +" : " + dsub.get("payDate") +" "+dsub.get("submitNo"));
                fout.write(M.utos(dsub.get("tempPolicyNo")+":"+dsub.get("rpNo")+":"+
                                  dsub.get("saleBenefit")+":"+dsub.get("payDate")+":"+
                                  dsub.get("benefitType")+":"+dsub.get("currentStatus")+":"+dsub.get("originalStatus")));
                fout.write(13);fout.write(10);
             }
           go1 = dsub.next();
        }
        go1 = brafile.next();
     }//while

  }catch(Exception e){
       System.out.println("ERROR : " +e.getMessage());
   }// catch     
  }// method check adj
  /*********************************************************************/
  Vector v = new Vector();
  Mrecord oname;
  Mrecord sname;
  Mrecord ps;

  public void readFile()
  {
    try
    {
         // RandomAccessFile.readLine turns each byte into one char, so multi-byte text in the file
         // is not decoded as such.
         RandomAccessFile in = new RandomAccessFile("/tmp/ADJ.csv","r");
         int count = 0;
         String line = in.readLine();
         String[] data = {"","",""};
         while ( line != null)
         {
            // Each line of the colon separated file becomes one array; searchData reads field 0 as
            // temp policy number and field 1 as rpNo, and skips a line with fewer than two fields
            // there.
            data = line.split(":");
            v.add(data);
            line = in.readLine();
        } 
        searchData(v);
    } catch (Exception e) {
        System.out.println("ERROR : "+e.getMessage());
        e.printStackTrace();
     }
  }
  /*********************************************************************/
  public void searchData(Vector v)
  {
     // For each line, walks the dsubmit rows under start(1) that share its temp policy number. On
     // a row whose rpNo equals the line's second field and whose undotted saleBenefit fails the
     // M.itis check, it writes branch, policy, rpNo, performanceYYMM, saleBenefit and the B, D and
     // G levels, provided nbapplication holds the policy.
     try
     {
     FileOutputStream fout = new FileOutputStream("DATA_ADJ.csv");
     dsub = Masic.opens("dsubmit@cbranch");
     dsub.start(1);
     nbapp = Masic.opens("nbapplication@cbranch");
     fout.write(M.utos("branch:tempPolicyNo:rpNo:sum:performanceYYMM:B:D:G"));
     fout.write(13);fout.write(10);
     System.out.println("--------- searchData ----------"+v.size());
     // for searchData call findWhichRegion
     for (int i=0; i < v.size(); i++)
     {
        String[] str = (String[])v.elementAt(i);
        if (str.length < 2) continue;
        String tempPol = str[0];
        String rp = str[1];
        System.out.println("DATA === "+tempPol +" "+rp);
        String branch = "";
        String sum = "";
        String sumts = "";
        String performYYMM = "";
        boolean go1 = dsub.equalGreat(tempPol);
        while (go1 && tempPol.compareTo(dsub.get("tempPolicyNo")) == 0 )
        {
           if (dsub.get("rpNo").compareTo(rp) == 0)
           {
              sum = dsub.get("saleBenefit");
              System.out.println("rpNo === "+dsub.get("rpNo") + " "+dsub.get("saleBenefit"));
              if (!M.itis(M.undot(dsub.get("saleBenefit")),'0'))
              {
                 performYYMM = dsub.get("performanceYYMM");
                 branch = dsub.get("submitBranch");
                 if (nbapp.equal(tempPol))
                 {
                       // findWhichRegion reopens four records on every call, so each written row
                       // costs those opens again.
                       String[] work = findWhichRegion(nbapp.get("salesID"));
                       System.out.println("str 0"+work[0]);
                       System.out.println("str 1"+work[1]);
                       System.out.println("str 2"+work[2]);
                       System.out.println("str 3"+work[3]);
                       System.out.println("str 4"+work[4]);
                       // Only slots 0 to 5 are used, as strid then name for the B, D and G levels;
                       // a level missing from the chain leaves both empty, so that field is a
                       // single space.
                       fout.write(M.utos(branch+":"+tempPol+":"+rp+":"+
                                         performYYMM+":"+sum+":"+
                                         work[0]+" "+work[1]+":"+work[2]+" "+work[3]+":"+work[4]+" "+work[5]
                                        ));
                       fout.write(13);fout.write(10);
                 }
              } // if saleBenefit not zero
          }// if
        go1 = dsub.next();
       }//while 2
     }// for                         
     }catch(Exception e){
        System.out.println("ERROR : "+e.getMessage());
      }// catch
   }
   /*****************************************************************************/
    String[] findWhichRegion(String saleID) throws Exception
    {
       // Returns twelve strings: slots 0 to 9 hold strid and holder-name pairs for the B, D, G, H
       // and L levels, slot 10 holds the seller's personID, and slot 11 holds the name for the
       // salesID read from person.
       System.out.println("===== findWhichRegion ====="+saleID);
       Mrecord struct = CFile.opens("struct@sales");
       struct.start(1);

       // sname and oname go into fields because getName reads them, so they must be opened here
       // before the first getName call.
       sname = Masic.opens("name@sales"); sname.start(1);
       oname = Masic.opens("oldname@sales"); oname.start(1);
       ps = Masic.opens("person@sales");
        
       String parentID = "00000";
       char ch;
       String B=""; String L="";String G="";
       String D=""; String H=""; String pOwner ="";String pOwnerID="";
       String[] temp = {"","","","","","","","","","","",""};
                  
       boolean go = struct.equal(saleID);
       // Walks the seller's struct rows on index 1 and stops at the first strid starting with B or
       // A; if none is found the walk starts from the default.
       while (go && (M.cmps(saleID,struct.get("salesID"))) == 0 )
       {
          System.out.println("+++++ "+saleID);
          ch = struct.get("strid").charAt(0);
          if (ch=='B' || ch=='A') break;
          go =struct.next();
       }// 1st while

       // get person ID and sales ID
       if (ps.equal(saleID)) { pOwner = ps.get("personID"); pOwnerID = ps.get("salesID"); }
       // go is still true with a matching salesID only when the first walk stopped on a B or A
       // row, and that strid becomes the start; otherwise the walk ran past the seller's rows and
       // parentID is used.
       saleID = (go && M.cmps(saleID,struct.get("salesID")) == 0) ? struct.get("strid") : parentID;
       
       System.out.println("+++++ "+saleID);
       // The second walk passes strid values to equal, first the starting one and then each
       // parentStrid, under start(0).
       struct.start(0);
       boolean gon = struct.equal(saleID);
       // Each pass handles one level, and the first letter of strid picks its slots; a later row
       // with the same letter overwrites earlier slots, and letters other than B, D, G, H and L
       // are passed over. The walk stops when equal finds no row for the parentStrid.
       while (gon)
       {
           ch = struct.get("strid").charAt(0);
           if (ch == 'B') { B = struct.get("strid"); temp[0] = B; temp[1] = getName(struct.get("salesID")); }
           else if (ch == 'D') { D = struct.get("strid"); temp[2] = D; temp[3] = getName(struct.get("salesID")); }
           else if (ch == 'G') { G = struct.get("strid"); temp[4] = G; temp[5] = getName(struct.get("salesID")); }
           else if (ch == 'H') { H = struct.get("strid"); temp[6] = H; temp[7] = getName(struct.get("salesID")); }
           else if (ch == 'L') { L = struct.get("strid"); temp[8] = L; temp[9] = getName(struct.get("salesID")); }
           
           gon = struct.equal(struct.get("parentStrid"));
           // The owner slots get the same values on every pass, so they stay empty only when the
           // first equal before the loop fails.
           temp[10] = pOwner;temp[11] = getName(pOwnerID); 
       }//2nd while

       return temp;
    }
    /*****************************************************************************/
   String getName(String salesID)
   {
      // Looks the sales ID up in name first and falls back to oldname; the result is
      // Prename.getFull of preName, first name and last name joined by spaces, or empty if neither
      // record has the ID.
      String name = "";
      if (sname.equal(salesID)) {
         name = Prename.getFull(sname.get("preName")) +" "+sname.get("firstName")+" "+sname.get("lastName");
         
      }else if (oname.equal(salesID)) {
         name = Prename.getFull(oname.get("preName")) +" "+oname.get("firstName")+" "+oname.get("lastName");
      }

      return name;
   }
}// class check tr
