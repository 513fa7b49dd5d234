package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.Book;
import utility.underwrite.UNW;

public class GetLetterAddr extends MrteUsr {
    private CunderwriteCenter cunderwriteCenter;

    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        String param1[] = (String[]) param;
        String letterBook = param1[0], letterNo = param1[1];
        
        // A new CunderwriteCenter is created on each call and kept in the field; the letter-pool
        // lookup also takes the inherited user.
        cunderwriteCenter = new CunderwriteCenter();
        Record letterPool = cunderwriteCenter.getLetterpoolRecordByLetterNo(user, letterBook, letterNo);
        if (letterPool == null) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a8\u00b4\u00cb\u00c1\u00d2\u00c2/\u00bb\u00d5\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 9);
        
        XTempList detail = new SelectUbookYYYYCunderwrite().selectByLetterNo(letterBook, letterNo);
        if (!detail.first()) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a8\u00b4\u00cb\u00c1\u00d2\u00c2/\u00bb\u00d5\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 9);
        
        String letterAddr[] = { "", "", "", "" };
        // The name and book type are read from the first row of the selection.
        detail.first();
        // The current row is copied into a fresh UbookYYYY record because UNW.getFullName takes a
        // Record.
        letterAddr[0] = UNW.getFullName(getUbookYYYYRecord(detail).copy());
        letterAddr[1] = Book.getBookType(detail.get("bookType"));
        letterAddr[2] = letterPool.get("address1");
        letterAddr[3] = letterPool.get("address2");
        
        return letterAddr;
    }

    /**
     * Sets each default field of the list's current row on a new UbookYYYY record; fields that are
     * not in the default list keep the values of the new record.
     */
    private Record getUbookYYYYRecord(XTempList list) throws Exception {
        ArrayList fields = list.getDefaultFields();
        Record record = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
        for (String field : (ArrayList<String>) fields) {
            record.set(field, list.get(field));
        }
        return record;
    }
}
