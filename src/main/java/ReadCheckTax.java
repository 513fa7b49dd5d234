/*
 * Writes selected daily and branch submission records for a date given on the command line. main
 * passes argv[0] to the constructor, which runs checkDaily. checkDaily walks
 * daily255703@cunderwrite rows with that policyDate and, into a file named after the date plus
 * .txt, writes policyNo and branch for rows whose policy number starts with 7 and whose branch is
 * 805. checkDsubmit walks each branch's dsubmit rows for a pay date and writes plans YD, YE and YF
 * that meet one of two saleBenefit and submitLinker conditions.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckTax
{
  public static void main(String argv[])
  {
    new ReadCheckTax(argv[0]);
  }
   
  /*************************************************************/
  ReadCheckTax(String policyDate)
  {
     checkDaily(policyDate);
     
  }
  
  public void checkDaily(String policyDate)
  {
   try
   {
     FileOutputStream fout = new FileOutputStream(policyDate+".txt");
     Mrecord daily = Masic.opens("daily255703@cunderwrite");
     daily.start(2);
     int i =0;
     boolean go = daily.equalGreat(policyDate);
     // The walk starts at the equalGreat position under start(2) and stops at the first row whose
     // policyDate differs; i counts every row read, not only the rows written.
     while (go && daily.get("policyDate").compareTo(policyDate) == 0)
     {
            // charAt(0) throws on an empty policyNo, and that ends the walk through the catch.
            if (daily.get("policyNo").charAt(0)== '7') {
              if (daily.get("branch").compareTo("805") == 0 ) {

                 fout.write(M.utos(daily.get("policyNo")+":"+daily.get("branch")+"\n"));
            }   
          }
        i++;
        System.out.println("Count ===== "+i);
        go = daily.next();
      }// while
  }catch(Exception e){
       System.out.println("ERROR : " +e.getMessage());
       e.printStackTrace();
    }
  }// checkDaily method
  /*************************************************************/
  public void checkDsubmit(String payDate)
  {
   try
   {
     FileOutputStream fout = new FileOutputStream("dsub.txt");
     Mrecord brafile = Masic.opens("brafile@commontable");
     Mrecord dsub     = Masic.opens("dsubmit@cbranch");
     dsub.start(3);
     
     int i =0;
     
     boolean go = brafile.first();
     while (go)
     {
       System.out.println("BRANCH > > >"+brafile.get("branch"));
       // The key is branch code plus pay date, and the loop keeps only rows whose forBranch and
       // payDate both match.
       boolean go2 = dsub.equalGreat(brafile.get("branch")+payDate);
       while (go2 && (brafile.get("branch").compareTo(dsub.get("forBranch")) == 0
       && payDate.compareTo(dsub.get("payDate")) == 0) )
       {
          if (dsub.get("planCode").compareTo("YD") == 0 || dsub.get("planCode").compareTo("YE") == 0 ||
              dsub.get("planCode").compareTo("YF") == 0 )
          {
             System.out.println("saleBen : "+ dsub.get("saleBenefit").charAt(0));
             // The first case needs a saleBenefit starting with a minus sign and a passing M.itis
             // check on submitLinker; the second needs that check to fail, so no row is written
             // twice.
             if (dsub.get("saleBenefit").charAt(0) == '-' && M.itis(dsub.get("submitLinker"),'0')) {
                 fout.write(M.utos(dsub.get("tempPolicyNo")+":"+dsub.get("submitNo")+":"+dsub.get("planCode")+":"+dsub.get("payDate")+"\n"));
             }
             if (M.itis(dsub.get("saleBenefit"),'0') && !M.itis(dsub.get("submitLinker"),'0')) {
                fout.write(M.utos(dsub.get("tempPolicyNo")+":"+dsub.get("submitNo")+":"+dsub.get("planCode")+":"+dsub.get("payDate")+"\n"));
          }
          } // if ye yd yf
          
          
          i++;
          System.out.println("Count ===== "+i);
     
          go2 = dsub.next();

       }//while dsub
       
      go = brafile.next();
     }// while branch
                                  
  }catch(Exception e){
       System.out.println("ERROR : " +e.getMessage());
       e.printStackTrace();
    }
  }

}// class check tax
