/*
 * Records the date a refusal document's original was received. It looks up the refuse record by
 * its number and throws unless the year, book number and reference all match the caller's. It also
 * throws if the book is missing from that year's book file. It then stamps receiveDate on job
 * rows, chosen by the length of the reference, and on records in bookpool. Nothing is returned.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;

/**
 * รับเอกสารหักล้างส่งเรื่องต้นฉบับจากประกัน
 */
public class ReceiveRefuse extends Mrte
{
public boolean paramOK(Object obj)
    {
    return CheckParam.checkStringArray(obj,5);
    }

public Object result(Object obj) throws Exception
    {
    String[] s = (String[])obj;
    String refuseNo = s[0];
    String yyyy = s[1];
    String bookNo = s[2];
    String referenceNo = s[3]; //ถ้าเป็น Not Process ให้ใส่ mmyy๐๐๐
    String receiveDate = s[4];

    Mrecord refuser = CFile.opens("unwunderwrt","refuse");
    // Key 3 is selected before the equal lookup, so refuseNo is matched on that key.
    refuser.start(3);
    if(!refuser.equal(refuseNo)) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00bb\u00af\u00d4\u00e0\u00ca\u00b8"));

    //ตรวจสอบ หนังสือ-ล้างบราวชั่น
    if(refuser.get("yyyy").compareTo(yyyy)!=0
        || refuser.get("bookNo").compareTo(bookNo)!=0)
        throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

    if(M.cmps(refuser.get("referenceNo"),referenceNo)!=0)
        throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00a4\u00d3\u00a2\u00cd/\u00a1\u00b8. \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

    Mrecord book = CFile.opens("unwhbo","ubook"+yyyy);
    if(!book.equal(bookNo))
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd "+bookNo+"/"+yyyy));

    Mrecord pool = CFile.opens("unwhbo","bookpool");

    //app
    if(referenceNo.length()==9)
        {
        String jobNo = book.get("seqNo");

        Mrecord job = CFile.opens("unwapplication","job"+book.get("yymm"));
        // Once great has positioned the cursor, rows are walked while applicationNo equals
        // referenceNo. A failing next at the end of the file also stops the walk.
        if(job.great(referenceNo))
            {
            while(job.get("applicationNo").compareTo(referenceNo)==0)
                {
                String processNo = job.get("processNo");
                if(processNo.compareTo(ProcessID.REFUSE_PRE)==0
                    || processNo.compareTo(ProcessID.CANCEL_PRE)==0
                    || processNo.compareTo(ProcessID.POSTPONE_PRE)==0
                    || processNo.compareTo(ProcessID.RUSH_PREMIUM_RETURN)==0
                )
                    {
                    job.set("psReceiveDate",receiveDate);
                    CFile.update(job);

                    //pool เสร็จ
                    String sendBookYYYY = job.get("sendDate").substring(0,4);
                    String sendBookNo = job.get("remark").substring(0,6);
                    if(pool.equal(sendBookYYYY+sendBookNo))
                        {
                        pool.set("receiveDocDate",receiveDate);
                        CFile.update(pool);
                        }
                    }
                if(!job.next()) break;
                }
            }
        }

    //polidoc
    else if(referenceNo.length()==8)
        {
        Mrecord jobp = CFile.opens("unwjobprocess@unwjobprocess");
        // The key is referenceNo, one space, then the book's receiveDate, jobNo and seqNo joined
        // with no separator.
        if(jobp.equal(referenceNo+" "+book.get("receiveDate")+book.get("jobNo")+book.get("seqNo")))
            {
            jobp.set("psReceiveDate",receiveDate);
            CFile.update(jobp);
            }
        }

    // Any referenceNo other than an application number updates the book's own pool record.
    if(referenceNo.length()!=9 && pool.equal(yyyy+bookNo))
        {
        pool.set("receiveDocDate",receiveDate);
        CFile.update(pool);
        }

    return null;
    }
}
