/*
 * Lists, for one employee, the underwriting books whose rushBook field is set and whose sendDate
 * compares below a cutoff from DateInfo.nextDay of the system date with -10. result splits the
 * parameter array into an employee ID and a type and passes them to checkRushBook. checkRushBook
 * walks that employee's postunderwrt records, skips concluded ones, and for each policy scans the
 * current-year ubook file by referenceNo. A type starting with '3' keeps only books on job "12"
 * and emits one row per premforunw record of the policy whose rpNo passes M.itis with '0'. Any
 * other type drops job "12" books and emits one row per remaining book, each row being policy,
 * book number, send date, receive date and job number.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

public class RteCheckRushBook extends  Mrte{
  /**
   * Any parameter is accepted, so result relies on getting a String array of at least two
   * elements; anything else fails at the cast or the index.
   */
  public boolean paramOK(Object param)
  {
    return true;
  }

  public Object result(Object param) throws Exception
  {
    String[]  empID = (String[]) param;
    return checkRushBook(empID[0],empID[1]);
  }
  
  /**
   * Only the first character of type is tested, and an empty type string throws at charAt.
   */
  Vector checkRushBook(String empID, String type) throws Exception
  {
    Vector reply = new Vector();
    String bdate = DateInfo.nextDay(DateInfo.sysDate(),-10);
    System.out.println("empID = " +empID);
    System.out.println("type = " +type);
    System.out.println("bdate = " +bdate);
    
    Mrecord ubook =(Mrecord) CFile.opens("ubook"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
    Mrecord postUnderwrite = (Mrecord) CFile.opens("postunderwrt@cunderwrite");
    Mrecord premForUnw = (Mrecord) CFile.opens("premforunw@receipt");
    // Index 1 is selected so that equal and next walk the books of one referenceNo in turn, which
    // the inner loop checks on every step.
    ubook.start(1);
    boolean  found = postUnderwrite.great(empID);
    while(found && M.cmps(postUnderwrite.get("employeeID"),empID)==0)
    {
      // Concluded posts are passed over before any book is read, so they never produce rows.
      if(UnderwrtJob.isConclude(postUnderwrite.get("postStatus")))
      {
        found = postUnderwrite.next();
        continue;
      }
      boolean bfound = ubook.equal(postUnderwrite.get("policyNo"));
      while(bfound && M.cmps(ubook.get("referenceNo"),postUnderwrite.get("policyNo"))==0 )
      {
        // Books with a blank rushBook, or one M.itis reports for '0', are skipped, so only rushed
        // books reach the date test.
        if(ubook.get("rushBook").trim().length()==0 || M.itis(ubook.get("rushBook"),'0'))
        {
          bfound = ubook.next();
          continue;
        }
        // A post with status "15" is excluded whatever the type.
        if(M.cmps(ubook.get("sendDate"),bdate) < 0 && M.cmps(postUnderwrite.get("postStatus"),"15")!=0)
        {
          if(type.charAt(0)=='3')
          {
            System.out.println("type 3   "+postUnderwrite.get("policyNo") + "  bookNo=" + ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushBook=" +ubook.get("rushBook")+"  jobNo="+postUnderwrite.get("jobNo"));
            if(M.cmps(ubook.get("jobNo"),"12")==0)
            {
              // The premforunw key is typeOfPolicy followed by the reference number, and the scan
              // stops once policyNo no longer equals that reference number.
              boolean pfound = premForUnw.great(postUnderwrite.get("typeOfPolicy")+ubook.get("referenceNo"));
              while(pfound && M.cmps(premForUnw.get("policyNo"),ubook.get("referenceNo"))==0)
              {
                if(M.itis(premForUnw.get("rpNo"),'0'))
                {
                  System.out.println("policyNo=" + premForUnw.get("policyNo") + "  bookNo=" + ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushBook=" +ubook.get("rushBook"));
                  String[] str = new String[5];
                  str[0] = premForUnw.get("policyNo");
                  str[1] = ubook.get("bookNo");
                  str[2] = ubook.get("sendDate");
                  str[3] = ubook.get("receiveDate");
                  str[4] = ubook.get("jobNo");
                  reply.addElement(str);
                } 
                pfound = premForUnw.next();
              }
            }
            
          }
          else
          {
            // continue skips the shared next at the end of the loop body, so the cursor has to be
            // advanced here or the same book would be read again forever.
            if(M.cmps(ubook.get("jobNo"),"12")==0)
            {
              bfound = ubook.next();
              continue;
            }
            System.out.println("policyNo=" + postUnderwrite.get("policyNo") + "  bookNo=" + ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushBook=" +ubook.get("rushBook")+"  jobNo="+postUnderwrite.get("jobNo"));
            String[] str = new String[5];
            str[0] = postUnderwrite.get("policyNo");
            str[1] = ubook.get("bookNo");
            str[2] = ubook.get("sendDate");
            str[3] = ubook.get("receiveDate");
            str[4] = ubook.get("jobNo");
            reply.addElement(str);
          }
        }
        bfound = ubook.next();
      }
      found = postUnderwrite.next();
    }
    return reply;
  }
  
  /**
   * Returns "O" unless the FindTypePolicy call on blmaster reports status 0, in which case its
   * value is returned as a String.
   */
  String getType(String policyNo)
  {
    String reply = "O";
    Result rs = PublicRte.getClientResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
    if(rs.status()==0)
      reply =(String) rs.value();
      
    return reply;   
  }
  
  /**
   * Runs the check from the command line with arg[0] as employee ID and arg[1] as type; the rows
   * are only visible through the printed trace.
   */
  public static void main(String[] arg) throws Exception
  {
     new RteCheckRushBook().checkRushBook(arg[0],arg[1]);
  }

}
