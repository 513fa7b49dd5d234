/*
 * Runs as an RTE task that moves one pending book of underwriting messages into the current year's
 * files under a freshly issued book number. execute checks for a two-element parameter array and
 * passes its two byte arrays, a postunderwrite record and a consult record, to updateInformFile.
 * Any exception thrown there is turned into a Result with status -1 and the exception's message.
 * The consult remark selects the book in ubook0000. Its detail and text rows are copied to the
 * yyyy files and deleted, then the header is moved, with an optional letter and a note on the
 * job-process row.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.underwrite.Rconsult;
import layout.underwrite.Rpostunderwrt;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class UpdateInformFile implements Task {
	String sysdate;
	/**
	 * Returns status 0 with "OK" on success. A malformed parameter returns -1 without touching any
	 * file.
	 */
	public Result execute(Object obj) {
		Result result = null;
		try {
			if (!CheckParam.checkObjectArray(obj, 2))
				return new Result("Invalid Parameter", -1);
			Object[] param = (Object[]) obj;
			updateInformFile((byte[]) param[0], (byte[]) param[1]);
			result = new Result("OK", 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Both byte arrays are decoded through their layouts before any file is opened, so the field
	 * names used below come from Rpostunderwrt and Rconsult.
	 */
	public void updateInformFile(byte[] obPostUnderWrite, byte[] obConsult) throws Exception{
		Rpostunderwrt rPost = new Rpostunderwrt();
		rPost.defineLayout();
		rPost.putBytes(obPostUnderWrite);

		Rconsult rConsult = new Rconsult();
		rConsult.defineLayout();
		rConsult.putBytes(obConsult);

		sysdate = DateInfo.sysDate();

		String referenceNo = rConsult.get("referenceNo");

        //open file unwhbo
            Mrecord ubook0000 = CFile.opens("ubook0000@unwhbo");
            // Every file must open without error. The first failure throws and ends the task
            // before any record is written.
            if (ubook0000 == null || ubook0000.lastError() != 0)
		        throw new Exception("Open Fail Ubook0000");

            Mrecord ubookyyyy = CFile.opens("ubook"+sysdate.substring(0,4)+"@unwhbo");
            if (ubookyyyy == null || ubookyyyy.lastError() != 0)
		        throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));

            Mrecord cbookpool = CFile.opens("bookpool@unwhbo");
            if (cbookpool == null || cbookpool.lastError() != 0)
		        throw new Exception("Open Fail Bookpool");

            Mrecord cletterpool = CFile.opens("letterpool@unwhbo");
            if (cletterpool == null || cletterpool.lastError() != 0)
		        throw new Exception("Open Fail Letterpool");

            //open file unwjobprocess
            Mrecord cunwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");
            if (cunwjobprocess == null || cunwjobprocess.lastError() != 0)
		        throw new Exception("Open Fail Unwjobprocess");

            //open file unwhbo
            Mrecord bookdetail0000 = CFile.opens("bookdetail0000@unwhbo");
            if (bookdetail0000 == null || bookdetail0000.lastError() != 0)
		        throw new Exception("Open Fail Bookdetail0000");

            Mrecord bookdetailyyyy = CFile.opens("bookdetail"+sysdate.substring(0,4)+"@unwhbo");
            if (bookdetailyyyy == null || bookdetailyyyy.lastError() != 0)
		        throw new Exception("Open Fail Bookdetail"+sysdate.substring(0,4));

            Mrecord othertext0000 = CFile.opens("othertext0000@unwhbo");
            if (othertext0000 == null || othertext0000.lastError() != 0)
		        throw new Exception("Open Fail Othertext0000");

            Mrecord othertextyyyy = CFile.opens("othertext"+sysdate.substring(0,4)+"@unwhbo");
            if (othertextyyyy == null || othertextyyyy.lastError() != 0)
		        throw new Exception("Open Fail Othertext"+sysdate.substring(0,4));

            // When no pending book matches the consult remark, the method returns without writing
            // anything.
            if(ubook0000.equal(rConsult.get("remark"))){
                // letterNo keeps the value from M.clears('0',5) unless a detail row calls for a
                // letter.
                String letterNo = M.clears('0',5);
                String bookNo = BookNumber.getBookNumber();
                boolean letterFlag = false;
                boolean statusFlag = true;

                cbookpool.set(' ');
                cbookpool.set("yyyy",sysdate.substring(0,4));
                cbookpool.set("bookNo",bookNo);
                cbookpool.set("sendDocDate",sysdate);
                cbookpool.set("receiveDocDate",M.clears('0',8));
                cbookpool.set("employeeID",rPost.get("employeeID"));
                cbookpool.set("printStatus","N");
                // The bookpool row is inserted before the details are moved. Steps already written
                // stay written if a later step throws.
                if(!cbookpool.insert())
                    throw new Exception("Insert Fail Filename bookpool Error No. : "+cbookpool.lastError());


                // Each pass copies the current detail row under the new book number and deletes
                // the original, then seeks the old book number again. Because the processed row is
                // gone, the seek lands on the next one, and the loop ends when none with that book
                // number is left.
                boolean bDet = bookdetail0000.great(ubook0000.get("bookNo"));

                while(bDet && M.cmps(bookdetail0000.get("bookNo"),ubook0000.get("bookNo"))==0){
                    // A letter is needed only for job "19" when a type "02" detail has a message
                    // code that compares below "29".
                    if(M.cmps(rPost.get("jobNo"),"19")==0 && M.cmps(bookdetail0000.get("messageType"),"02")==0 && M.cmps(bookdetail0000.get("messageCode").substring(0,4),"29")<0)
                        letterFlag = true;
                    if(M.cmps(bookdetail0000.get("messageType"),"04")==0 && M.cmps(bookdetail0000.get("messageCode").substring(0,4),"0008")!=0 && M.cmps(bookdetail0000.get("messageCode").substring(0,4),"0009")!=0)
                        statusFlag = false;

                    Record record = bookdetail0000.copy();
                    record.set("bookNo",bookNo);
                    if(!bookdetailyyyy.insert(record))
                        throw new Exception("Insert Fail Filename bookdetail"+sysdate.substring(0,4)+" Error No. : "+bookdetailyyyy.lastError());
                    
                    if(!bookdetail0000.delete())
                        throw new Exception("Delete Fail Filename bookdetail0000 Error No. : "+bookdetail0000.lastError());

                    if(!bookdetail0000.great(ubook0000.get("bookNo")) || M.cmps(bookdetail0000.get("bookNo"),ubook0000.get("bookNo"))!=0)
                        bDet = false;
                }

                // Other-text rows move the same way as the details: copy under the new book
                // number, delete, then seek again.
                boolean bText = othertext0000.great(ubook0000.get("bookNo"));
                while(bText && M.cmps(othertext0000.get("bookNo"),ubook0000.get("bookNo"))==0){
                    Record record = othertext0000.copy();
                    record.set("bookNo",bookNo);
                    if(!othertextyyyy.insert(record))
                        throw new Exception("Insert Fail Filename othertext"+sysdate.substring(0,4)+" Error No. : "+othertextyyyy.lastError());

                    if(!othertext0000.delete())
                        throw new Exception("Delete Fail Filename othertext0000 Error No. : "+othertext0000.lastError());

                    if(!othertext0000.great(ubook0000.get("bookNo")) || M.cmps(othertext0000.get("bookNo"),ubook0000.get("bookNo"))!=0)
                        bText = false;
                }

                // The header is moved last, so it is written with the letter number and status
                // worked out from the details.
                Record record = ubook0000.copy();
                record.set("bookNo",bookNo);
                if(letterFlag){
                    letterNo = BookNumber.getLetterNumber();
                    record.set("letterNo",letterNo);
                }
                record.set("status",statusFlag?"W":"P");
                record.set("sendDate",sysdate);
                if(!ubookyyyy.insert(record))
                    throw new Exception("Update Fail Filename ubook"+sysdate.substring(0,4)+" Error No. : "+ubookyyyy.lastError());

                if(!ubook0000.delete())
                    throw new Exception("Delete Fail Filename ubook0000 Error No. : "+ubook0000.lastError());

                if(letterFlag){
                    cletterpool.set(' ');
                    cletterpool.set("yyyy",sysdate.substring(0,4));
                    cletterpool.set("letterNo",letterNo);
                    cletterpool.set("referenceNo",rPost.get("policyNo"));
                    // A failed address lookup is only printed. The letter row is still inserted,
                    // with its address fields left as the blank set made them.
                    try {
                       	Result result =
                            PublicRte.getResult(
                                "searchcunderwrite",
                                "rte.search.underwrite.master.SearchAddress",
                                new Object[] {
    								new Integer(2),
    								rPost.get("policyNo")});
                        // A non-zero status carries an error message in place of the address
                        // Vector, so it is thrown here to skip the casts below.
                        if(result.status()!=0)
                            throw new Exception ((String)result.value());

                       	Vector vecAdd = (Vector)result.value();
                    	cletterpool.set("address1",(String)vecAdd.elementAt(0));
                    	cletterpool.set("address2",(String)vecAdd.elementAt(1));
                    } catch (Exception e) {
				        System.out.println("SearchAddress Error : "+e.getMessage());
			        }

                    cletterpool.set("sendToInsuredDate",sysdate);
                    cletterpool.set("receiveDateFromInsured",M.clears('0',8));
                    cletterpool.set("status","1");
                    cletterpool.set("printStatus","N");
                    cletterpool.set("letterType","06");

                    if(!cletterpool.insert())
                        throw new Exception("Insert Fail Filename letterpool Error No. : "+cletterpool.lastError());

                }

                // The job-process key is referenceNo (9 wide), receiveDate, jobNo and seqNo. When
                // that row exists, the new book number is appended to its remark.
                if(cunwjobprocess.equal(new StringBuffer().append(rConsult.get("referenceNo"))
				    .append(rConsult.get("receiveDate")).append(rConsult.get("jobNo"))
				    .append(rConsult.get("seqNo")).toString())){

                    cunwjobprocess.set("remark",new StringBuffer().append(cunwjobprocess.get("remark").trim()).append(" ").append(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")).append(bookNo).toString());
                    // A failed remark update throws, even though the book has already been moved.
                    if(!cunwjobprocess.update())
                        throw new Exception("Update Fail Filename unwjobprocess Error No. : "+cunwjobprocess.lastError());

                }
            }		
	}
}
