/*
 * Records the print step for one policy across a set of indexed files. It updates the matching
 * postunderwrt row, logs a job step, writes print-order rows, and adds comment, book and
 * missing-premium rows. execute unpacks a nine-element Object array into three flags, two byte
 * images, fourteen strings and four Vectors, then passes them to insertUpdateFaceSheetOrdJob; any
 * exception becomes a Result with code -1. The flags pick the path. isPrintPolicy chooses the
 * printord files or the x files. isPrintFaceSheet adds a receipt from getReceipt, a book number
 * and a refresh of the z files. isResendPrintFaceSheet skips the status, job, book and
 * missing-premium writes. getReceipt and cancelReceipt keep receipt counters and replacement
 * history, and they report failures only to standard output.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

/**
 * The only instance state is voth, which each execute call sets; every file handle is local to the
 * method that opens it.
 */
public class InsertUpdateFaceSheetOrdJob implements Task
{
    /**
     * Set from element 8 of the execute parameter and handed unchanged to UpdateFaceSheet on the
     * printord path.
     */
    Vector voth;
    
    /**
     * Returns Result("OK",0) only when the whole write completes. Any exception becomes a Result
     * with the exception message and -1, including a cast or index error from a malformed array, a
     * failed open or a failed insert. A failed parameter check returns "Invalid Parameter" with -1
     * before any file is opened.
     */
    public Result execute(Object aParam)
    {
        Result crs;
        Object ary[];
        boolean bool1[];
        byte printOrd[], printOrdExtra[];
        String str1[];
        Vector printOrdRider, printOrdExtraRider, 
               postComment, printRiderMissing;
               
        try
        {
            // The 9 matches the number of array elements read below; a wrong element type shows up
            // as a ClassCastException in the casts and is returned as -1.
            if (CheckParam.checkObjectArray(aParam,9) == false)
                return new Result("Invalid Parameter",-1);
            
            ary = (Object[])aParam;
            // bool1 needs at least three entries, taken by position: [0] is
            // isResendPrintFaceSheet, [1] is isPrintFaceSheet and [2] is isPrintPolicy.
            bool1 = (boolean[])ary[0];
            // printOrd fills a record in printord's layout. printOrdExtra is used only as a
            // premmissing record image, and only when writeType starts with '4' on a non-resend
            // run.
            printOrd = (byte[])ary[1];
            printOrdExtra = (byte[])ary[2];
            // str1 needs at least fourteen entries, mapped by position: 0 userId, 1 policyNo, 2
            // receiveDate, 3 jobNo, 4 commanderId, 5 consultantName, 6 letterNo, 7 writeType, 8
            // remark, 9 comment, 10 oldReceipt, 11 section, 12 branchNo, 13 payDate.
            str1 = (String[])ary[3];
            // These Vectors are read by index. printOrdRider, printOrdExtraRider and
            // printRiderMissing must hold byte[] elements, and postComment must hold Strings; any
            // other type fails with a cast error after earlier rows are already written.
            printOrdRider = (Vector)ary[4];
            printOrdExtraRider = (Vector)ary[5];
            postComment = (Vector)ary[6];
            printRiderMissing = (Vector)ary[7];
            voth =(Vector)ary[8];
            
            insertUpdateFaceSheetOrdJob(bool1[0],bool1[1],bool1[2],printOrd,printOrdExtra,
                                        str1[0],str1[1],str1[2],str1[3],str1[4],str1[5],str1[6],str1[7],
                                        str1[8],str1[9],str1[10],str1[11],str1[12],str1[13],printOrdRider,
                                        printOrdExtraRider,postComment,printRiderMissing,voth);
            crs = new Result("OK",0);     
        }
        catch (Exception e)
        {
            // getMessage() may return null for some exception types, so the Result text can be
            // null while the code is still -1.
            crs = new Result(e.getMessage(),-1);   
        }
        return crs;
    }
       
    /**
     * Hands out the receipt number stored in the range row for the region and writes M.inc of it
     * back as the new current value. The caller gets the value read before the advance. If the
     * file cannot be opened, no range row exists, or anything throws, the error is printed and not
     * rethrown, so the caller simply receives receiptno.
     */
    public String getReceipt(String region,String planCode) 
    {
       String receiptno = "        ";
       try { 
           Mrecord liferpng = null;
           // Plans for which PlanType.isIslamPlan is true draw from the takafulrp range file; all
           // others use liferpng. Both files are read through the same field names, current, max
           // and useFlag.
           if (PlanType.isIslamPlan(planCode)) 
               liferpng = CFile.opens("takafulrp@unwrange");
           else 
               liferpng = CFile.opens("liferpng@unwrange"); 
           //Open File : Liferpng
           if (liferpng == null || liferpng.lastError() != 0)
              throw new Exception("Open Fail Liferpng");
           //Take the current receipt number and advance the range
           String current;
           // The lock is held from read to update so that two callers cannot take the same
           // "current" value. Release and close still run if an exception is raised after this point.
           liferpng.lock();
           try {
           // Two row kinds are tried in order: the region+"*" row when it exists, otherwise the
           // region+"R" row. For example, with region "001" the keys "001*" and then "001R" are
           // looked up.
           if (liferpng.equal(region + "*")) {
              receiptno = liferpng.get("current");
              current = M.inc(liferpng.get("current"));
              liferpng.set("current", current);
              // useFlag is blanked once M.cmps ranks the advanced value above max. The receipt
              // returned on this call is still the value from before the advance.
              if (M.cmps(current, liferpng.get("max")) > 0) 
                  liferpng.set("useFlag", " ");
           }
           else if (liferpng.equal(region + "R")) {
              receiptno = liferpng.get("current");
              current = M.inc(liferpng.get("current"));
              liferpng.set("current", current);
              // Only the "R" row gets useFlag set to "*" on each use. The max test just below can
              // still blank it in the same call.
              liferpng.set("useFlag", "*");
              if (M.cmps(current, liferpng.get("max")) > 0) 
                  liferpng.set("useFlag", " ");
           }
           else 
              throw new Exception(M.stou("\u00aa\u00e8\u00c7\u00a7\u00e3\u00ba" + 
                   "\u00e0\u00ca\u00c3\u00e7\u00a8" + 
                   "\u00cb\u00c1\u00b4 \u00e2\u00bb\u00c3\u00b4" + 
                   "\u00e1\u00a8\u00e9\u00a7\u00ca\u00e8\u00c7\u00b9" + 
                   "\u00a1\u00c3\u00c1\u00b8" + 
                   "\u00c3\u00c1\u00ec\u00a1\u00e8\u00cd\u00b9"));
           // Reached only after one of the two rows was found and changed. current and useFlag are
           // written back in one call while the lock is still held.
           liferpng.update();
           } finally {
           liferpng.release();
           liferpng.close();
           }
       } catch (Exception e) {
           System.out.println("Error : "+e.getMessage());
       }
       // receiptno holds whatever was assigned before any failure. It stays the eight-space
       // initial value when the range row was never read, so getReceipt never throws to its
       // caller.
       return receiptno;   
    }
    /**
     * Records that the receipt in printOrd replaces an earlier one for the same policy. A creceipt
     * row pairs the old and new numbers. Each receiptusage row visited for the policy gets the new
     * number as latest. A fresh receiptusage row is added for the new receipt. The oldReceipt
     * argument is used only when receiptusage has no row for the policy. Failures are printed, not
     * rethrown, so insertUpdateFaceSheetOrdJob carries on after a failed call.
     */
    public void cancelReceipt(String oldReceipt,Record printOrd) 
    {
        try { 
           //Open File : Creceipt
           Mrecord creceipt = CFile.opens("creceipt@unwunderwrt");
           if (creceipt == null || creceipt.lastError() != 0)
              throw new Exception("Open Fail Creceipt");
           //Open File : Receiptusage
           Mrecord receiptusage = CFile.opens("receiptusage@unwreport");
           if (receiptusage == null || receiptusage.lastError() != 0)
              throw new Exception("Open Fail Receiptusage");
           
           receiptusage.start(1);
           
           // latest must be read here, before the loop below overwrites the latest field of the
           // policy's rows with the new receipt. Reading it afterwards would record the new
           // receipt as its own replacement.
           if (receiptusage.equal(printOrd.get("policyNo"))) 
              oldReceipt = receiptusage.get("latest");
           
           // "001" matches the region that insertUpdateFaceSheetOrdJob passes to getReceipt on the
           // printord path, the only path that calls this method.
           creceipt.set("regionCode","001");
           creceipt.set("cancelDate",DateInfo.sysDate());
           creceipt.set("policyNo",printOrd.get("policyNo"));
           creceipt.set("yymm",printOrd.get("yymm"));
           creceipt.set("oldReceipt",oldReceipt);
           creceipt.set("newReceipt",printOrd.get("receiptNo"));
           creceipt.set("printDate","00000000");
           creceipt.insert();
           
           // Starts from a fresh equal() lookup and moves on with next(). It stops when next()
           // returns false or when M.cmps on policyNo is non-zero, and rewrites latest in place on
           // each row visited.
           for (boolean found = receiptusage.equal(printOrd.get("policyNo"));
               found && M.cmps(receiptusage.get("policyNo"), printOrd.get("policyNo")) == 0;
               found = receiptusage.next()) {
              receiptusage.set("latest",printOrd.get("receiptNo"));
              receiptusage.update();
           }
           
           // The buffer still holds the last row the loop read. set(' ') comes first so that
           // fields not assigned below do not carry that row's values into the new record.
           receiptusage.set(' ');
           receiptusage.set("regionCode","001");
           receiptusage.set("policyType","O");
           receiptusage.set("useDate",DateInfo.sysDate());
           receiptusage.set("receiptNo",printOrd.get("receiptNo"));
           receiptusage.set("policyNo",printOrd.get("policyNo"));
           receiptusage.set("branch",printOrd.get("branch"));
           receiptusage.set("planCode",printOrd.get("planCode"));
           receiptusage.set("insuredName",printOrd.get("insuredName"));
           receiptusage.set("lifeSum",printOrd.get("lifeSum"));
           receiptusage.set("totalPrem",printOrd.get("totalPrem"));
           // replaced holds the receipt found as latest before the loop, or the caller's
           // oldReceipt when the policy had no receiptusage row. latest points at the new receipt,
           // the same as the rows just updated.
           receiptusage.set("replaced",oldReceipt);
           receiptusage.set("latest",printOrd.get("receiptNo"));
           receiptusage.insert();
           
           creceipt.close();
           receiptusage.close();
        }
        catch (Exception e) {
           System.out.println("Error : "+e.getMessage());
       }   
    }
    
    /**
     * Writes the face sheet or print order for one policy across many files, with no transaction.
     * A throw part way leaves the earlier inserts in place. Opened files are closed before return.
     */
    public void insertUpdateFaceSheetOrdJob(boolean isResendPrintFaceSheet,boolean isPrintFaceSheet,boolean isPrintPolicy,
                                      byte printOrd[],byte printOrdExtra[],String userId,
                                      String policyNo,String receiveDate,String jobNo,String commanderId,
                                      String consultantName,String letterNo,
                                      String writeType,String remark,String comment,String oldReceipt,String section,String branchNo,String payDate,
                                      Vector printOrdRider,Vector printOrdExtraRider,
                                      Vector postComment,
                                      Vector printRiderMissing,
                                      Vector voth) throws Exception
    {
        // Every handle starts as null so the finally block closes only the files opened before a
        // failure; closeFile skips the nulls.
        Mrecord postunderwrt = null;
        Mrecord jobprocess = null;
        Mrecord consult = null;
        Mrecord postcomment = null;
        Mrecord printord = null;
        Mrecord printordrider = null;
        Mrecord printordextra = null;
        Mrecord xprintord = null;
        Mrecord xprintordrider = null;
        Mrecord xprintordextra = null;
        Mrecord zprintord = null;
        Mrecord zprintordrider = null;
        Mrecord zprintordextra = null;
        Mrecord premmissing = null;
        Mrecord premmissingrider = null;
        Mrecord headname = null;
        Mrecord ubookyyyy = null;
        Mrecord bookpool = null;
        Mrecord brafile = null;
        Record temp = null;
        Record temp2 = null;
        String seqNo;
        // curDate is read once, so every row written in this call carries the same date. Its first
        // four characters also name the ubook file opened below and fill bookpool's yyyy field.
        String curDate = DateInfo.sysDate();
        // bookNo keeps these six spaces unless this is a non-resend run with isPrintFaceSheet set.
        // Every row that stores bookNo (the jobprocess remark, bookpool, ubook and premmissing) is
        // written only on that same path.
        String bookNo = "      ";
        try {
            //Open Files
            postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");
            if (postunderwrt == null || postunderwrt.lastError()!=0)
               throw new Exception("Open Fail Postunderwrt");
            
            jobprocess = CFile.opens("unwjobprocess@unwjobprocess");
            if (jobprocess == null || jobprocess.lastError()!=0)
               throw new Exception("Open Fail Unwjobprocess");
            
            consult = CFile.opens("consult@unwunderwrt");
            if (consult == null || consult.lastError()!=0)
               throw new Exception("Open Fail Consult");
           
            postcomment = CFile.opens("postcomment@unwpost");
            if (postcomment == null || postcomment.lastError()!=0)
               throw new Exception("Open Fail Postcomment");    
            
            printord = CFile.opens("printord@unwpostpolicy");
            if (printord == null || printord.lastError()!=0)
               throw new Exception("Open Fail Printord"); 
            
            printordrider = CFile.opens("printordrider@unwpostpolicy");
            if (printordrider == null || printordrider.lastError()!=0)
               throw new Exception("Open Fail Printordrider"); 
           
            printordextra = CFile.opens("printordextra@unwpostpolicy");
            if (printordextra == null || printordextra.lastError()!=0)
               throw new Exception("Open Fail Printordextra"); 
            
            xprintord = CFile.opens("printordx@unwpostpolicy");
            if (xprintord == null || xprintord.lastError()!=0)
               throw new Exception("Open Fail XPrintord"); 
            
            xprintordrider = CFile.opens("printordriderx@unwpostpolicy");
            if (xprintordrider == null || xprintordrider.lastError()!=0)
               throw new Exception("Open Fail XPrintordrider"); 
           
            xprintordextra = CFile.opens("printordextrax@unwpostpolicy");
            if (xprintordextra == null || xprintordextra.lastError()!=0)
               throw new Exception("Open Fail XPrintordextra"); 
            
            zprintord = CFile.opens("printordz@unwpostpolicy");
            if (zprintord == null || zprintord.lastError()!=0)
               throw new Exception("Open Fail ZPrintord"); 
            zprintord.start(1);
            
            zprintordrider = CFile.opens("printordriderz@unwpostpolicy");
            if (zprintordrider == null || zprintordrider.lastError()!=0)
               throw new Exception("Open Fail ZPrintordrider"); 
           
            zprintordextra = CFile.opens("printordextraz@unwpostpolicy");
            if (zprintordextra == null || zprintordextra.lastError()!=0)
               throw new Exception("Open Fail ZPrintordextra"); 
            
            premmissing = CFile.opens("premmissing@unwpost");
            if (premmissing == null || premmissing.lastError()!=0)
               throw new Exception("Open Fail Premmissing");    
            
            premmissingrider = CFile.opens("premmissingrider@unwpost");
            if (premmissingrider == null || premmissingrider.lastError()!=0)
               throw new Exception("Open Fail Premmissingrider");    
            
            headname = CFile.opens("headname@unwtable");
            if (headname == null || headname.lastError()!=0)
               throw new Exception("Open Fail Headname");    
            
            // The ubook file is per year: its name is "ubook" plus the first four characters of
            // curDate. If no file exists under that name, the call fails before any write.
            ubookyyyy = CFile.opens("ubook"+curDate.substring(0,4)+"@unwhbo");
            if (ubookyyyy == null || ubookyyyy.lastError()!=0)
               throw new Exception("Open Fail Ubook"+curDate.substring(0,4));
            
            bookpool = CFile.opens("bookpool@unwhbo");
            if (bookpool == null || bookpool.lastError()!=0)
               throw new Exception("Open Fail Bookpool");
            
            brafile = CFile.opens("brafile@commontable");
            if (brafile == null || brafile.lastError()!=0)
               throw new Exception("Open Fail Brafile");
            
            //set Printord printord
            temp = printord.copy();
            temp.putBytes(printOrd);
            // This branch comes from the print order, not from postunderwrt. It is the value that
            // ubook, premmissing, brafile and headname use later.
            String branch = temp.get("branch");
            
            //Update Postunderwrt
            if (!postunderwrt.equal(userId+policyNo+receiveDate+jobNo))
               throw new Exception("Get Fail Postunderwrt");
            // Resends skip this whole block: postunderwrt keeps its status, no job step or consult
            // row is added, and bookNo stays blank.
            if (isResendPrintFaceSheet == false) {
               
               // A book number is drawn from BookNumber only when the face sheet is printed. The
               // same bookNo then appears in the jobprocess remark, bookpool, ubook and
               // premmissing rows of this call.
               if (isPrintFaceSheet) 
                  bookNo = BookNumber.getBookNumber();
               
               postunderwrt.set("postStatus",
                                 isPrintFaceSheet ? StatusID.UPDATE_FACESHEET_POLICY
                                                  : StatusID.PROPOSAL);
               postunderwrt.set("postStatusDate",curDate);
               if (!postunderwrt.update())
                  throw new Exception("Update Fail Filename postunderwrt Error No. : "
                                       +postunderwrt.lastError());
               //Insert Jobprocess
               seqNo = "00";
               if (jobprocess.great(postunderwrt.get("policyNo")+" "+
                                    postunderwrt.get("receiveDate")+
                                    postunderwrt.get("jobNo")) &&
                   M.cmps(jobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0 &&
                   jobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate")) &&
                   jobprocess.get("jobNo").equals(postunderwrt.get("jobNo")))
               {
                  do
                  {
                     seqNo = jobprocess.get("seqNo");
                  } while (jobprocess.next() && 
                           M.cmps(jobprocess.get("referenceNo"),
                              postunderwrt.get("policyNo")) == 0 &&
                           jobprocess.get("receiveDate").equals(
                              postunderwrt.get("receiveDate")) &&
                           jobprocess.get("jobNo").equals(postunderwrt.get("jobNo")));
                 
               }
               // Resets the buffer, which is still on the last scanned row, so only the fields set
               // below come from this call.
               jobprocess.set(' ');
               jobprocess.set("referenceNo",postunderwrt.get("policyNo"));
               jobprocess.set("receiveDate",postunderwrt.get("receiveDate"));
               jobprocess.set("jobNo",postunderwrt.get("jobNo"));
               // consult and ubook later read back the seqNo written here with jobprocess.get,
               // which ties those rows to this job step.
               jobprocess.set("seqNo",M.inc(seqNo));
               jobprocess.set("processNo",ProcessID.PRINT_FACESHEET_POLICY);
               jobprocess.set("sendDate",
                              isPrintFaceSheet ? curDate
                                               : M.clears('0',8));
               jobprocess.set("psReceiveDate",M.clears('0',8));
               jobprocess.set("returnDate",M.clears('0',8));
               // The remark is a fixed M.stou text followed by bookNo. It is set only when the
               // face sheet is printed; otherwise it keeps its reset value.
               if (isPrintFaceSheet)
                  jobprocess.set("remark",M.stou("\u00cb\u00b9"+
                     "\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo);
               if (!jobprocess.insert())
                  throw new Exception("Insert Fail Filename unwjobprocess"+
                                      " Error No. : "+jobprocess.lastError());
               
               // A consult row is written only when the face sheet is not printed. It reuses the
               // new job step's seqNo and stores writeType in its bookNo field. remark takes
               // letterNo unless M.itis(letterNo,'0') is true, in which case it takes M.clears('
               // ',80).
               if (isPrintFaceSheet == false) 
               {
                //Insert Consult
                consult.set('0');
                consult.set("referenceNo",postunderwrt.get("policyNo"));
                consult.set("consultDate",curDate);
                consult.set("processNo",ProcessID.PRINT_FACESHEET_POLICY);
                consult.set("preName",postunderwrt.get("preName"));
                consult.set("firstName",postunderwrt.get("firstName"));
                consult.set("lastName",postunderwrt.get("lastName"));
                if (M.itis(letterNo,'0') == false)
                   consult.set("remark",letterNo);
                else 
                   consult.set("remark",M.clears(' ',80));
                consult.set("commanderID",commanderId);
                consult.set("receiveDate",postunderwrt.get("receiveDate"));
                consult.set("jobNo",postunderwrt.get("jobNo"));
                consult.set("seqNo",jobprocess.get("seqNo"));
                consult.set("bookNo",writeType);
                if (!consult.insert())
                   throw new Exception("Insert Fail Filename consult Error No. : "
                                       +consult.lastError());
               }
            }
           
            // isPrintPolicy picks the target set. When true, the printord files get receipt region
            // "001", and cancelReceipt records the replacement. When false, the x files get region
            // "ZZZ" and no receipt history is written. getReceipt runs before the insert so its
            // result lands in the stored row; when it fails, temp gets its eight-space default.
            if (isPrintPolicy)
            {
               if (isPrintFaceSheet)
                   temp.set("receiptNo",getReceipt("001",temp.get("planCode")));
               //Insert Printord
               if (!printord.insert(temp))
                  throw new Exception("Insert Fail Filename printord Error No. : "
                                       +printord.lastError());
               
               // Runs after the printord insert and receives temp, which now carries the new
               // receiptNo that cancelReceipt records as the replacement.
               if (isPrintFaceSheet)
                   cancelReceipt(oldReceipt,temp);
               //Insert Printordrider
               temp2 = printordrider.copy();
               // temp2 is reused for every rider and reloaded from each byte[] element in turn. An
               // empty Vector inserts nothing.
               for (int i=0; i < printOrdRider.size(); i++)
               {
                  temp2.putBytes((byte[])printOrdRider.elementAt(i));
                  if (!printordrider.insert(temp2))
                     throw new Exception(
                        "Insert Fail Filename printordrider Error No. : "
                        +printordrider.lastError());
               }
               
               //Insert Printordextra
               temp2 = printordextra.copy();
               for (int i=0; i < printOrdExtraRider.size(); i++)
               {
                  temp2.putBytes((byte[])printOrdExtraRider.elementAt(i));
                  if (!printordextra.insert(temp2))
                     throw new Exception(
                        "Insert Fail Filename printordextra Error No. : "
                        +printordextra.lastError());
               }
               
               // The z files hold one copy per policy. The policy's existing z rows are removed
               // first and then refilled from the files just written, so a repeated face-sheet
               // print replaces those rows rather than adding to them.
               if (isPrintFaceSheet)
               {
                  //Delete zprintord,zprintordrider,zprintordextra
                  //And then insert
                  if (zprintord.equal(temp.get("policyNo")))
                     zprintord.delete();
                  // great() is called again after each delete, so every pass repositions on what
                  // remains. The loop ends when great() finds nothing or M.cmps on policyNo is
                  // non-zero.
                  while (zprintordrider.great(temp.get("policyNo")) &&
                         M.cmps(zprintordrider.get("policyNo"),
                                temp.get("policyNo")) == 0) {
                     zprintordrider.delete();
                  }
                  while (zprintordextra.great(temp.get("policyNo")) &&
                         M.cmps(zprintordextra.get("policyNo"),
                                temp.get("policyNo")) == 0)
                     zprintordextra.delete();
                  
                  //insert into z
                  if (!zprintord.insert(temp))
                     throw new Exception(
                        "Insert Fail Filename zprintord Error No. : "
                        +zprintord.lastError());
                  
                  // Copies every printordrider row reached from great() while policyNo still
                  // matches. That covers the riders inserted just above and any rows the policy
                  // already had.
                  if (printordrider.great(temp.get("policyNo")) &&
                         M.cmps(printordrider.get("policyNo"),
                                temp.get("policyNo")) == 0)
                  {
                     do {
                        zprintordrider.insert(printordrider.copy());
                     } while(printordrider.next() &&
                             M.cmps(printordrider.get("policyNo"),
                                    temp.get("policyNo")) == 0);
                  }
                  if (printordextra.great(temp.get("policyNo")) &&
                      M.cmps(printordextra.get("policyNo"),
                             temp.get("policyNo")) == 0)
                  {
                     do {
                        zprintordextra.insert(printordextra.copy());
                     } while(printordextra.next() &&
                             M.cmps(printordextra.get("policyNo"),
                                    temp.get("policyNo")) == 0);
                  }
               }
               
               //Update FaceSheet
               new UpdateFaceSheet(temp.get("policyNo"),voth);
            }
            else  
            {
               // Policies not printed draw receipts from the "ZZZ" range. The printordx row
               // carries that receipt, and no creceipt or receiptusage rows are written on this
               // path.
               if (isPrintFaceSheet)
                   temp.set("receiptNo",getReceipt("ZZZ",temp.get("planCode")));
               
               //Insert Printord
               if (!xprintord.insert(temp))
                  throw new Exception("Insert Fail Filename xprintord Error No. : "
                                       +xprintord.lastError());
               
               //Insert Printordrider
               temp2 = xprintordrider.copy();
               for (int i=0; i < printOrdRider.size(); i++)
               {
                  temp2.putBytes((byte[])printOrdRider.elementAt(i));
                  if (!xprintordrider.insert(temp2))
                     throw new Exception(
                        "Insert Fail Filename xprintordrider Error No. : "
                        +xprintordrider.lastError());
               }
               
               //Insert Printordextra
               temp2 = xprintordextra.copy();
               for (int i=0; i < printOrdExtraRider.size(); i++)
               {
                  temp2.putBytes((byte[])printOrdExtraRider.elementAt(i));
                  if (!xprintordextra.insert(temp2))
                     throw new Exception(
                        "Insert Fail Filename xprintordextra Error No. : "
                        +xprintordextra.lastError());
               }
               
               // The same z refresh as the printord path, except that the rider and extra copies
               // come from printordriderx and printordextrax.
               if (isPrintFaceSheet)
               {
                  //Delete zprintord,zprintordrider,zprintordextra
                  //And then insert
                  if (zprintord.equal(temp.get("policyNo")))
                     zprintord.delete();
                  while (zprintordrider.great(temp.get("policyNo")) &&
                         M.cmps(zprintordrider.get("policyNo"),
                                temp.get("policyNo")) == 0) {
                     zprintordrider.delete();
                  }
                  while (zprintordextra.great(temp.get("policyNo")) &&
                         M.cmps(zprintordextra.get("policyNo"),
                                temp.get("policyNo")) == 0)
                     zprintordextra.delete();
                  
                  //insert into z
                  
                  System.out.println("Insert Print oOOOO");
                  if (!zprintord.insert(temp))
                     throw new Exception(
                        "Insert Fail Filename zprintord Error No. : "
                        +zprintord.lastError());
                  if (xprintordrider.great(temp.get("policyNo")) &&
                         M.cmps(xprintordrider.get("policyNo"),
                                temp.get("policyNo")) == 0)
                  {
                     do {
                        zprintordrider.insert(xprintordrider.copy());
                     } while(xprintordrider.next() &&
                           M.cmps(xprintordrider.get("policyNo"),
                                  temp.get("policyNo")) == 0);
                  }
                  if (xprintordextra.great(temp.get("policyNo")) &&
                         M.cmps(xprintordextra.get("policyNo"),
                                temp.get("policyNo")) == 0)
                  {
                     do {
                        zprintordextra.insert(xprintordextra.copy());
                     } while(xprintordextra.next() && 
                             M.cmps(xprintordextra.get("policyNo"),
                                    temp.get("policyNo")) == 0);
                  }
               }
            }
            
            //Find the last comment sequence of this policy
            String cmtDate = curDate;
            String cmtSeq = "0000";
            if (postcomment.great(policyNo) &&
                postcomment.get("policyNo").equals(policyNo)) {
               do {
                  cmtDate = postcomment.get("recordDate");
                  cmtSeq = postcomment.get("sequenceNo");
               } while (postcomment.next() &&
                        postcomment.get("policyNo").equals(policyNo));
            }
            cmtSeq = cmtDate.equals(curDate) ? M.inc(cmtSeq) : "0001";
            //insert postcomment
            postcomment.set(' ');
            postcomment.set("policyNo",postunderwrt.get("policyNo"));
            postcomment.set("recordDate",curDate);
            postcomment.set("receiveDate",postunderwrt.get("receiveDate"));
            postcomment.set("jobNo",postunderwrt.get("jobNo"));
            if (isResendPrintFaceSheet)
               postcomment.set("processID",ProcessID.APPROVE_RIDER);
            else 
               postcomment.set("processID",ProcessID.PRINT_FACESHEET_POLICY);
            postcomment.set("writeBy",userId);
            
            //Insert comment
            for (int i=0; i < postComment.size(); i++) {
               postcomment.set("sequenceNo",cmtSeq);
               postcomment.set("detail",(String)postComment.elementAt(i));
               if (!postcomment.insert())
                  throw new Exception(
                     "Insert Fail Filename postcomment Error No. : "
                     +postcomment.lastError());
               cmtSeq = M.inc(cmtSeq);
            }
            
            //Insert extraRemark
            postcomment.set("sequenceNo",cmtSeq);
            // The detail has three fixed M.stou forms. One is for isPrintPolicy when
            // M.itis(remark,' ') is true, one is for isPrintPolicy with remark appended, and one
            // is for a policy that is not printed.
            if (isPrintPolicy) {
               if (M.itis(remark,' '))
                  postcomment.set("detail",M.stou(
                    "\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca" + 
                    "\u00c3\u00e7\u00a8"));
               else 
                  postcomment.set("detail",M.stou(
                     "\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca" + 
                     "\u00c3\u00e7\u00a8 " + 
                     "\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5" + 
                     "\u00e9\u00c2\u00e1\u00b7\u00b9" + 
                     "\u00e2\u00b4\u00c2 ")+remark);
            }
            else 
               postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8" + 
                  "\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca" + 
                  "\u00c3\u00e7\u00a8"));
            if (!postcomment.insert())
                  throw new Exception(
                    "Insert Fail Filename postcomment Error No. : "
                    +postcomment.lastError());
            //Insert comment
            cmtSeq = M.inc(cmtSeq);
            postcomment.set("sequenceNo",cmtSeq);
            postcomment.set("detail",comment);
            if (!postcomment.insert())
                  throw new Exception(
                    "Insert Fail Filename postcomment Error No. : "
                    +postcomment.lastError());
            
            //Insert Writetype to postcomment
            if (isResendPrintFaceSheet == false)
            {
               cmtSeq = M.inc(cmtSeq);
               postcomment.set("sequenceNo",cmtSeq);
               // Only writeType's first character picks the text, so an empty writeType throws
               // here after the comment rows above are stored. For '2', '3' and any other
               // character M.edits(letterNo) is placed between two M.stou texts; '1' adds no
               // letter number.
               if (writeType.charAt(0) == '1')
                  postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8" + 
                     "\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9" + 
                     "\u00c2\u00a2\u00d2\u00b4 / " + 
                     "\u00e0\u00ba\u00d5\u00e9\u00c2" + 
                     "\u00e0\u00a1\u00d4\u00b9"));
               else if (writeType.charAt(0) == '2')
                  postcomment.set("detail",M.stou("\u00e0\u00ba" + 
                     "\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4" + 
                     "\u00e4\u00c1\u00e8\u00a2\u00e9\u00d2" + 
                     "\u00c1\u00a7\u00c7\u00b4\u00ba\u00d1" + 
                     "\u00ad\u00aa\u00d5  ")+M.edits(letterNo)+
                      M.stou(" \u00ba\u00d2\u00b7"));
               else if (writeType.charAt(0) == '3')
                  postcomment.set("detail",
                  M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2" + 
                     "\u00b4\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7" + 
                     "\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5  ")+
                     M.edits(letterNo)+
                     M.stou(" \u00ba\u00d2\u00b7"));
               else 
                  postcomment.set("detail",M.stou("\u00e0\u00ba\u00d5" + 
                     "\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9  ")+
                     M.edits(letterNo)+
                     M.stou(" \u00ba\u00d2\u00b7"));
               if (!postcomment.insert())
                  throw new Exception(
                    "Insert Fail Filename postcomment Error No. : "
                    +postcomment.lastError());
               
               // Without a face sheet the consultant's name goes into a comment row. With one,
               // bookpool and ubook rows for bookNo are written instead.
               if (isPrintFaceSheet == false)
               {
                  //Insert consultant to postcomment
                  cmtSeq = M.inc(cmtSeq);
                  postcomment.set("sequenceNo",cmtSeq);
                  postcomment.set("detail",M.stou("\u00e0\u00ca" + 
                     "\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba" + 
                     "\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba" + 
                     "\u00d1\u00ad\u00aa\u00d2 (")+
                     consultantName +")");
                  if (!postcomment.insert())
                     throw new Exception(
                       "Insert Fail Filename postcomment Error No. : "
                       +postcomment.lastError());
                  
               }
               else
               {
                  //Insert Bookpool
                  bookpool.set(' ');
                  bookpool.set("yyyy",curDate.substring(0,4));
                  bookpool.set("bookNo",bookNo);
                  bookpool.set("sendDocDate",M.clears('0',8));
                  bookpool.set("receiveDocDate",M.clears('0',8));
                  bookpool.set("employeeID",postunderwrt.get("employeeID"));
                  bookpool.set("printStatus","N");
                  if (!bookpool.insert())
                     throw new Exception(
                        "Insert Fail Filename bookpool Error No. : "
                        +bookpool.lastError());
                  //Insert ubookYYYY
                  ubookyyyy.set(' ');
                  ubookyyyy.set("bookNo",bookNo);
                  // bookType "32" is used when M.itis(letterNo,'0') is false and writeType either
                  // passes M.itis(writeType,'0') or gives 3 from M.ctoi; all other cases use "31".
                  // On the "31" path letterNo becomes M.clears('0',9) when M.ctoi(writeType) is 0
                  // or 1, and M.setlen(letterNo,9) otherwise. The parameter itself is reassigned
                  // and reused below.
                  if (M.itis(letterNo,'0') == false && 
                      (M.itis(writeType,'0') || M.ctoi(writeType) == 3)) {
                     letterNo = M.setlen(letterNo,9);
                     ubookyyyy.set("bookType","32");
                  }
                  else
                  {
                     if (M.ctoi(writeType) == 0 || M.ctoi(writeType) == 1)
                        letterNo = M.clears('0',9);
                     else 
                        letterNo = M.setlen(letterNo,9);
                     
                     ubookyyyy.set("bookType","31");
                  }
                  // letterNo is split by position: characters 0 to 4 go to letterNo and everything
                  // from index 5 goes to yymm. A nine-character value gives five and four.
                  ubookyyyy.set("letterNo",letterNo.substring(0,5));
                  ubookyyyy.set("yymm",letterNo.substring(5));
                  ubookyyyy.set("section",section);
                  ubookyyyy.set("referenceNo",policyNo);
                  ubookyyyy.set("preName",postunderwrt.get("preName"));
                  ubookyyyy.set("firstName",postunderwrt.get("firstName"));
                  ubookyyyy.set("lastName",postunderwrt.get("lastName"));
                  ubookyyyy.set("sendDate",M.clears('0',8));
                  ubookyyyy.set("employeeID",postunderwrt.get("employeeID"));
                  // insuredType is "N" only when M.ctoi(writeType) is 0; otherwise the raw
                  // writeType string is stored.
                  if (M.ctoi(writeType) == 0)
                     ubookyyyy.set("insuredType","N");
                  else
                     ubookyyyy.set("insuredType",writeType);
                  ubookyyyy.set("receiveDate",postunderwrt.get("receiveDate"));
                  ubookyyyy.set("jobNo",postunderwrt.get("jobNo"));
                  ubookyyyy.set("seqNo",jobprocess.get("seqNo"));
                  ubookyyyy.set("status","P");
                  ubookyyyy.set("branch",branch);
                  ubookyyyy.set("portBranch",branch);
                  if (!ubookyyyy.insert())
                     throw new Exception(
                       "Insert Fail Filename ubookYYYY"+
                       " Error No. : "+ubookyyyy.lastError());
               }
               
               // Missing-premium rows are written only when writeType starts with '2' or '4'. For
               // '2' a row is built here only when the face sheet is printed. For '4' the row
               // comes from printOrdExtra on every non-resend run, with bookNo and status added
               // only on the face-sheet path.
               if (writeType.charAt(0) == '2') {
                  if (isPrintFaceSheet) {
                     // Any existing row for the policy is deleted first, so this run's row
                     // replaces whatever an earlier run left.
                     if (premmissing.equal(policyNo)) 
                        premmissing.delete();
                     premmissing.set(' ');
                     premmissing.set("policyNo",policyNo);
                     premmissing.set("branch",branch);
                     // branchName and clerkName are filled only when brafile and headname have a
                     // row for the branch; otherwise they keep the value from set(' ').
                     if (brafile.equal(branch))
                        premmissing.set("branchName",
                                                 brafile.get("branchName"));
                     premmissing.set("submitNo",branchNo);
                     premmissing.set("payDate",payDate);
                     premmissing.set("premType","-");
                     // letterNo here is the value reassigned in the ubook block above, not the
                     // caller's original, because both blocks run only on the face-sheet path.
                     premmissing.set("amount",M.setlen(letterNo,10));  
                     premmissing.set("planCode",temp.get("planCode"));
                     premmissing.set("planName",temp.get("planName"));
                     premmissing.set("insuredName",temp.get("insuredName"));
                     if (headname.equal(branch))
                        premmissing.set("clerkName",headname.get("name"));
                     premmissing.set("bookNo",bookNo);
                     premmissing.set("bookDate","00000000");
                     premmissing.set("status","Y");
                     if (!premmissing.insert())
                        throw new Exception(
                          "Insert Fail Filename premmissing Error No. : "
                          +premmissing.lastError());
                     
                  }
               } else if (writeType.charAt(0) == '4') {
                  // For '4' the old premmissing row is removed even when the face sheet is not
                  // printed. The new row is the caller's printOrdExtra image.
                  if (premmissing.equal(policyNo))
                     premmissing.delete();
                  //Insert Premmissing
                  temp2 = premmissing.copy();
                  temp2.putBytes(printOrdExtra);
                  if (isPrintFaceSheet) {
                     temp2.set("bookNo",bookNo);
                     temp2.set("status","Y");
                  }
                  if (!premmissing.insert(temp2))
                     throw new Exception(
                       "Insert Fail Filename premmissing Error No. : "
                       +premmissing.lastError());
                  
                  //Delete Premmissingrider
                  for (boolean found = premmissingrider.great(policyNo);
                      found && M.cmps(premmissingrider.get("policyNo"),
                                      policyNo) == 0;
                      found = premmissingrider.next())
                     //Delete
                     premmissingrider.delete();
                  
                  //Insert to Premmissingrider
                  temp2 = premmissingrider.copy();
                  for (int i=0; i < printRiderMissing.size(); i++)
                  {
                     //Insert Premmissingrider
                     temp2.putBytes((byte[])printRiderMissing.elementAt(i));
                     
                     if (!premmissingrider.insert(temp2))
                        throw new Exception(
                          "Insert Fail Filename premmissingrider Error No. : "
                          +premmissingrider.lastError());
                  }
               }
            }  //End If
        } finally {
            closeFile(postunderwrt);
            closeFile(jobprocess);
            closeFile(consult);
            closeFile(postcomment);
            closeFile(printord);
            closeFile(printordrider);
            closeFile(printordextra);
            closeFile(xprintord);
            closeFile(xprintordrider);
            closeFile(xprintordextra);
            closeFile(zprintord);
            closeFile(zprintordrider);
            closeFile(zprintordextra);
            closeFile(premmissing);
            closeFile(premmissingrider);
            closeFile(headname);
            closeFile(ubookyyyy);
            closeFile(bookpool);
            closeFile(brafile);
        }
    }

    /**
     * Null-tolerant close used by the finally block. If a close throws, that exception leaves this
     * method and replaces any earlier one.
     */
    private void closeFile(Mrecord f) throws Exception
    {
        if (f != null)
            f.close();
    }


}
