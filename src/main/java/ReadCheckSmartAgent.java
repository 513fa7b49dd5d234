/*
 * Lists, on standard output, the dsubmit rows for one pay date that belong to each sales attendee.
 * For every salesattendee row, the seller's branchCode is read from person; dsubmit is then walked
 * for that branch and pay date, and the rows whose ownerSalesID is the seller are printed. A
 * seller missing from person is skipped. The dsub.txt file is created, but nothing is written to
 * it.
 */
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

public class ReadCheckSmartAgent
{
  public static void main(String argv[])
  {
    // The first argument is the pay date; running without an argument throws before any record is
    // opened.
    new ReadCheckSmartAgent(argv[0]);
  }
   
  /*************************************************************/
  ReadCheckSmartAgent(String payDate)
  {
     checkDsubmit(payDate);
  }
  /*************************************************************/
  public void checkDsubmit(String payDate)
  {
   try
   {
     FileOutputStream fout = new FileOutputStream("dsub.txt");
     Mrecord salesAtt = Masic.opens("salesattendee@sales");
     Mrecord person   = Masic.opens("person@sales");
     Mrecord dsub     = Masic.opens("dsubmit@cbranch");
     dsub.start(3);
     
     int i =0;
     String branchCode = "";
     String salesID = "";
     
     boolean go = salesAtt.first();
     while (go)
     {
       String salesidName = salesAtt.get("salesID");
       System.out.println("SALES > > >"+salesidName);
       
       // get branch code
       if (person.equal(salesidName)){
       branchCode = person.get("branchCode");

       // fetch dsub by branch code
       boolean go2 = dsub.equalGreat(branchCode+payDate);
       // equalGreat is positioned on branch code plus pay date, and this loop continues only while
       // forBranch and payDate still equal those two values, so other branches and dates are never
       // printed.
       while (go2 && (branchCode.compareTo(dsub.get("forBranch")) == 0
       && payDate.compareTo(dsub.get("payDate")) == 0) )
       {
          String ownSaleID = dsub.get("ownerSalesID");
          if (ownSaleID.compareTo(salesidName) == 0) {
          System.out.println("TempPolicyNo : "+dsub.get("tempPolicyNo")+" : "
                              +branchCode+ " : "+salesidName+" : "+dsub.get("submitNo")+" : "+dsub.get("payDate"));
          }
          go2 = dsub.next();
       }
       } // if person
       go = salesAtt.next();
     }   
   }catch(Exception e){
       System.out.println("ERROR : " +e.getMessage());
       e.printStackTrace();
    }
  }
}
