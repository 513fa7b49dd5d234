/*
 * Collects, for one employee, the ubook rows of bookType "11" that match their post's job number
 * and have a rushBook that is blank or "000000". Each such row must also have an unwjobprocess
 * record with psReceiveDate "00000000" and a sendDate below DateInfo.nextDay of the system date
 * with -15. checkRushBook makes two passes: the first reads the ubook file named by the first four
 * characters of the system date, and the second reads the one named by the value M.dec derives
 * from it. Each pass lists postunderwrt rows by employee and, for each, ubook rows by policy
 * number. Every hit adds a nine-string row: reference number, book number, send date, abbreviated
 * prename, first and last name, branch, job number and receive date.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteCheckRushProcess extends  MrteUsr{
  public boolean paramOK(Object param)
  {
    // result casts the parameter straight to String, so paramOK rejects anything else.
    return (param instanceof String);
  }

  public Object result(Object param) throws Exception
  {
    String  employeeID = (String) param ;
    Vector result = checkRushBook(employeeID);
    return result;
  }
  
  Vector checkRushBook(String employeeID) throws Exception
  {
    CunderwriteCenter cunwCenter = new CunderwriteCenter();
    Vector reply = new Vector();
    System.out.println("empID = " +employeeID);
    String yyyy = DateInfo.sysDate().substring(0,4);
    for(int m=0;m<2;m++)
    {
      XTempList postunderwrtRlst = null;
      XTempList ubook;
      SelectPostunderwrtCunderwrite selectPostunderwrtCunderwrite = new SelectPostunderwrtCunderwrite();
      postunderwrtRlst = selectPostunderwrtCunderwrite.selectByEmployeeID(employeeID);
      
      boolean  found = postunderwrtRlst.first();
      while(found)
      {
        SelectUbookYYYYCunderwrite selectUbookCunderwrite = new SelectUbookYYYYCunderwrite();
        ubook = selectUbookCunderwrite.selectByReferenceNo(yyyy,postunderwrtRlst.get("policyNo"));
        
        boolean fo = ubook.first();
        while(fo)
        {
          
          // The book must belong to the same job as the post being scanned, besides having type
          // "11" and no rush book value.
          if(ubook.get("bookType").equals("11") && 
             ubook.get("jobNo").equals(postunderwrtRlst.get("jobNo")) && 
             (ubook.get("rushBook").trim().length()==0||ubook.get("rushBook").equals("000000"))) 
          {
            // The book must also be found by bookNo through cunwCenter for the current user; a
            // null result skips the row.
            Record recBook = cunwCenter.getUbookYYYYRecordByBookNo(user,yyyy,ubook.get("bookNo"));
            
            if(recBook!=null)
            { 
              // The policy number is padded by TextUtility.fillString to 9 characters, and the job
              // record is matched on it, the post's receiveDate, and the book's jobNo and seqNo.
              Record unwRec = cunwCenter.getUnwjobprocessRecordBySeqNo(user,TextUtility.fillString(postunderwrtRlst.get("policyNo"),9,false),postunderwrtRlst.get("receiveDate"),ubook.get("jobNo"),ubook.get("seqNo"));
              if(unwRec!=null)
              {
                if(unwRec.get("psReceiveDate").equals("00000000"))
                {
                  // The date test uses the job record's sendDate, while the trace line prints the
                  // book's sendDate.
                  String bdate = DateInfo.nextDay(DateInfo.sysDate(),-15);
                  if(M.cmps(unwRec.get("sendDate"),bdate) < 0)
                  {
                    System.out.println("policyNo=" + postunderwrtRlst.get("policyNo") + "  bookNo=" + ubook.get("bookNo")+"  sendDate="+ubook.get("sendDate")+"   bdate="+bdate+"   rushBook=" +ubook.get("rushBook"));
                    String[] str = new String[9];
                    str[0] = unwRec.get("referenceNo");
                    str[1] = ubook.get("bookNo");
                    str[2] = ubook.get("sendDate");
                    str[3] = utility.prename.Prename.getAbb(ubook.get("preName"));
                    str[4] = ubook.get("firstName");
                    str[5] = ubook.get("lastName");
                    str[6] = ubook.get("branch");
                    str[7] = unwRec.get("jobNo");
                    str[8] = unwRec.get("receiveDate");
                    reply.addElement(str);
                    
                  }
                }
              }
            }
            
          }
          fo = ubook.next();
        }
        
        found = postunderwrtRlst.next();
      }
      // Each pass ends by moving yyyy with M.dec, so the second pass opens a different ubook file.
      yyyy = M.dec(yyyy);  
    }
    return reply;
  }
  
  
  String getType(String policyNo)
  {
    String reply = "O";
    Result rs = PublicRte.getClientResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
    if(rs.status()==0)
      reply =(String) rs.value();
      
    return reply;   
  }
  
}
