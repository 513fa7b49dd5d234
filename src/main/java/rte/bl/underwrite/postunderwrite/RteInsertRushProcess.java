/*
 * Creates a rush follow-up for an existing underwriting book. It reads the original ubook row and
 * adds a job-process row. It then inserts a new ubook row under a freshly issued book number, and
 * finally bookpool and hbotobr rows for that number. The job-process row and the new ubook row
 * share jobNo and seqNo, and the new book number ties the last three inserts together. result
 * returns the current year and the new book number.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.BookID;
import utility.underwrite.Structure;

public class RteInsertRushProcess extends MrteUsr
{
    public boolean paramOK(Object p)
    {
        return CheckParam.checkStringArray(p,10); // bookNo,yyyy,preName,firstName,lastName,branch,employeeID,policyNo,jobNo,
    }                                             // receiveDate                     
    public Object result(Object p) throws Exception
    {
      String arg[] =(String[])p;
      String bookNo =arg[0];
      String yyyy =arg[1];
      String preName =arg[2];
      String firstName = arg[3];
      String lastName = arg[4];
      String branch = arg[5];
      String employeeID = arg[6];
      String policyNo = arg[7];
      String jobNo = arg[8];
      String receiveDate = arg[9];
      
      //get data to insert into ubookYYYY from ubookYYYY
      CunderwriteCenter cunwCenter = new CunderwriteCenter();
      UbookYYYYBean ubookBean = cunwCenter.getUbookYYYYByBookNo(user,yyyy,bookNo);
      Record ubookRec = UbookYYYYRecord.getRecord(ubookBean);
      // A missing original book leads to exit with code 9; the referenceNo and yymm copied later
      // come from this row.
      if(ubookRec == null)
      {
        exit(M.stou("ไม่พบข้อมูลใน ubook"),9);
      }
      
      String today = DateInfo.sysDate();
       // get seqNo from unwjobprocess
      SelectUnwjobprocessCunderwrite selUnw = new SelectUnwjobprocessCunderwrite();
      // Job rows are looked up by the policy number padded to nine characters, receiveDate and
      // jobNo, and the seqNo loop walks all of them.
      XTempList xtJob = selUnw.selectBySeqNo(TextUtility.fillString(policyNo,9,false),receiveDate,jobNo);
      // The book number is fetched once and reused in the job remark, the new ubook row, bookpool
      // and hbotobr.
      String rbook = BookNumber.getBookNumber();
      System.out.println("rbook : "+rbook);
      //next seqNo after the existing job records
      String seqNo = "01";
      for(boolean hasData = xtJob.first();hasData;hasData = xtJob.next())
      {
        // With no existing job rows seqNo stays "01"; each existing row advances it once through
        // M.inc.
        seqNo = M.inc(seqNo);
      }
      // The new job bean is built from xtJob's current record over a fresh UnwjobprocessBean
      // layout; the fields set below replace that record's values, and any other field keeps them.
      Record jobRec = xtJob.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()));
      UnwjobprocessBean unwBean = UnwjobprocessRecord.getUnwjobprocessBean(jobRec);
      unwBean.setReferenceNo(policyNo);
      unwBean.setReceiveDate(receiveDate);
      unwBean.setJobNo(jobNo);
      unwBean.setSeqNo(seqNo);;
      unwBean.setProcessNo("42");
      unwBean.setSendDate(DateInfo.sysDate());
      unwBean.setPsReceiveDate("00000000");
      unwBean.setReturnDate("00000000");
      // The remark joins the new book number, a fixed text and the original book as bookNo/yyyy.
      unwBean.setRemark(rbook+M.stou(" เรื่องหนังสือเลขที่ ")+bookNo+"/"+yyyy);
      
      cunwCenter.insertUnwjobprocess(user,unwBean);
     System.out.println("----- insert unwjobprocess -----");
      
     // The new ubook row goes into the table for the original book's yyyy, with rushyyyy and
     // rushBook pointing back to that book; bookpool and hbotobr below use today's year instead.
     ubookBean = UbookYYYYBean.newInstance();
     ubookBean.setBookNo(rbook);
     ubookBean.setBookType(BookID.PRE_RUSH);
     ubookBean.setRushyyyy(yyyy);
     ubookBean.setRushBook(bookNo);
     ubookBean.setSection(Structure.sectionByEmployeeID(employeeID));
     ubookBean.setReferenceNo(ubookRec.get("referenceNo"));
     ubookBean.setPreName(preName);
     ubookBean.setFirstName(firstName);
     ubookBean.setLastName(lastName);
     ubookBean.setSendDate(today);
     ubookBean.setEmployeeID(employeeID);
     ubookBean.setInsuredType("N");
     ubookBean.setYymm(ubookRec.get("yymm"));
     ubookBean.setReceiveDate(M.clears('0',8));
     ubookBean.setJobNo(jobNo);
     ubookBean.setSeqNo(seqNo);
     ubookBean.setStatus("S");
     ubookBean.setBranch(branch);
     ubookBean.setPortBranch(branch);
     
     cunwCenter.insertUbookYYYY(user,yyyy,ubookBean);
     System.out.println("----- insert ubook -----");
     
     BookpoolBean bookpBean = BookpoolBean.newInstance();
     bookpBean.setYyyy(today.substring(0,4));
     bookpBean.setBookNo(rbook);
     bookpBean.setSendDocDate(today);
     bookpBean.setReceiveDocDate(M.clears('0',8));
     bookpBean.setEmployeeID(employeeID);
     bookpBean.setPrintStatus("N");
     
     cunwCenter.insertBookpool(user,bookpBean);
     System.out.println("----- insert bookpool -----");
     
     HbotobrBean hbotbrBean = HbotobrBean.newInstance();
     hbotbrBean.setPortBranch(branch);
     hbotbrBean.setYyyy(today.substring(0,4));
     hbotbrBean.setBookNo(rbook);
     
     cunwCenter.insertHbotobr(user,hbotbrBean);
     System.out.println("----- insert hbotobr -----");
     // The returned year is today's, which can differ from the yyyy parameter used for the ubook
     // table.
     return new String[]{today.substring(0,4),rbook};
    }
}
