/*
 * Lists, for one employee, the underwriting books sent before DateInfo.nextDay of the system date
 * with -15. Only books whose rushBook is blank or passes M.itis with '0' count, and only when a
 * lookup of their book number on ubook index 2 does not match. checkDate walks the employee's
 * postunderwrt records, skipping concluded ones, and scans the current-year ubook file on index 1
 * by policy number. For posts on job "12", one row is added per premforunw record of the policy
 * whose rpNo passes M.itis with '0'; other posts add one row per qualifying book. The index-2
 * lookup moves the shared ubook cursor, so each check switches back to index 1 and rescans to the
 * same book before the outer scan goes on.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

public class RteCheckSendDateDifPrem extends  Mrte
{
  /**
   * CheckParam.checkStringArray is called with 1, and result reads only the first element as the
   * employee ID.
   */
  public boolean paramOK(Object param)
  {
     return CheckParam.checkStringArray(param,1);
  }

  public Object result(Object param) throws Exception
  {
    String[]  empID = (String[]) param ;
    return checkDate(empID[0]);
  }
  
  Vector checkDate(String empID) throws Exception
  {
    Vector reply = new Vector();
    System.out.println("empID = " +empID);
    // The offset is parsed from "-15" by M.ctoi before DateInfo.nextDay applies it to the system
    // date.
    String bdate = DateInfo.nextDay(DateInfo.sysDate(), M.ctoi("-15"));
    System.out.println("bdate = " +bdate);
   
    Mrecord postUnderwrite = (Mrecord) CFile.opens("postunderwrt@cunderwrite");
    Mrecord ubook = (Mrecord) CFile.opens("ubook"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
    Mrecord premForUnw = (Mrecord) CFile.opens("premforunw@receipt");
    
    ubook.start(1);
    boolean  found = postUnderwrite.great(empID);
      
    while(found && M.cmps(postUnderwrite.get("employeeID"),empID)==0)
    {
      if(UnderwrtJob.isConclude(postUnderwrite.get("postStatus")))
      {
        found = postUnderwrite.next();
        continue;
      }
      boolean bfound = ubook.equal(postUnderwrite.get("policyNo"));
      while(bfound && M.cmps(ubook.get("referenceNo"),postUnderwrite.get("policyNo"))==0 )
      {
      
        System.out.println("-->> policyNo="+ ubook.get("referenceNo")+"  bookNo="+ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushbook="+ubook.get("rushBook"));
        if(M.cmps(ubook.get("sendDate"),bdate) < 0)
        {
          // The branch follows the post's jobNo, not the book's jobNo as RteCheckRushBook does.
          if(M.cmps(postUnderwrite.get("jobNo"),"12") == 0)
          {
       
            // The premforunw key is typeOfPolicy followed by the reference number; the loop ends
            // when policyNo changes.
            boolean pfound = premForUnw.great(postUnderwrite.get("typeOfPolicy") + ubook.get("referenceNo"));
            while(pfound && M.cmps(premForUnw.get("policyNo"),ubook.get("referenceNo"))==0)
            {
              System.out.println("     policyNo="+ premForUnw.get("policyNo")+"  bookNo="+ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushbook="+ubook.get("rushBook"));
              if(M.itis(premForUnw.get("rpNo"),'0'))
              {
                if(M.itis(ubook.get("rushBook"),'0') || ubook.get("rushBook").trim().length()==0)
                {
                
                  String curBook = ubook.get("bookNo");
                  // Switching to index 2 is what allows the lookup by curBook, and it is also why
                  // index 1 has to be restored below.
                  ubook.start(2) ; 
                  if(!ubook.equal(curBook))
                  {
                    String[] str = new String[5];
                    str[0] = premForUnw.get("policyNo");
                    str[1] = ubook.get("bookNo");
                    str[2] = ubook.get("sendDate");
                    str[3] = ubook.get("receiveDate");
                    str[4] = ubook.get("jobNo");
                    reply.addElement(str);
                  }
                  // Index 1 is restored and the scan is put back on this book, so the next call
                  // continues the reference-number scan after it.
                  ubook.start(1);
                  // The rescan starts from the policy's first book and steps until bookNo equals
                  // curBook again, so the next at the end of the loop resumes after that book.
                  boolean back = ubook.equal(postUnderwrite.get("policyNo"));
                  while(back && M.cmps(ubook.get("bookNo"),curBook)!=0)
                    back = ubook.next();
                }
              }
              pfound = premForUnw.next();
            }
          }
          else
          {
            if(M.itis(ubook.get("rushBook"),'0') || ubook.get("rushBook").trim().length()==0)
            {
              String curBook = ubook.get("bookNo");
              // Index 2 is used for the book-number lookup here too, with index 1 and the position
              // restored right after.
              ubook.start(2) ; 
              
              if(!ubook.equal(curBook) && !UnderwrtJob.isConclude(postUnderwrite.get("postStatus"))) 
              {
                System.out.println("     policyNo="+ postUnderwrite.get("policyNo")+"  bookNo="+ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"  rushbook="+ubook.get("rushBook"));
                String[] str = new String[5];
                str[0] = postUnderwrite.get("policyNo");
                str[1] = ubook.get("bookNo");
                str[2] = ubook.get("sendDate");
                str[3] = ubook.get("receiveDate");
                str[4] = ubook.get("jobNo");
                reply.addElement(str);
              }
              ubook.start(1);
              boolean back = ubook.equal(postUnderwrite.get("policyNo"));
              while(back && M.cmps(ubook.get("bookNo"),curBook)!=0)
                back = ubook.next();
            }
          }
        }
        bfound = ubook.next();
      }
      found = postUnderwrite.next();
    }
    
    return reply;
  }
  
  /**
   * Returns "O" unless FindTypePolicy on blmaster reports status 0, in which case its value is
   * returned.
   */
  String getType(String policyNo)
  {
    String reply = "O";
    Result rs = PublicRte.getClientResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
    if(rs.status()==0)
      reply =(String) rs.value();
      
    return reply;   
  }
  
}
