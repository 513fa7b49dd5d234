/*
 * Serves two requests, chosen by the second parameter: with "1" it matches requested documents and
 * hands out borrow numbers; otherwise it counts one month's borrowed documents by type. execute()
 * checks the Object[]{Vector, String} parameter and dispatches to checkBook() or countBook(). It
 * wraps the answer in a Result with status 1 for data, 0 with a not-found message, or -1 with the
 * exception's message. Both paths read document rows from SelectDocumentCunderwrite lists and copy
 * each row into a Record with getRecord(). checkBook() and getArray() share the borrowNo field.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.BorrowrangeBean;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.cunderwrite.BorrowrangeDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckBorrowView implements TaskUsr {

    /**
     * Last borrow number read from the borrowrange running record. It carries over to later rows
     * and calls, and stays null until a running record is found.
     */
    String borrowNo;
    UserInfo user = UserInfo.getInstance();

    /**
     * A short parameter array or a wrong element type ends in status -1 through the catch, since
     * every exception becomes a Result.
     */
    public Result execute(UserInfo user, Object obj) {
        String s = "";
        int[] alertNo = null;
        Vector v = null;
        System.out.println("Hello Rte");
        try {
            this.user = user;
            Object[] o = (Object[]) obj;
            System.out.println("beford chk param");
            if (!(o[0] instanceof Vector)) {
                throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
            }
            if (!(o[1] instanceof String)) {
                throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
            }
            Vector dataList = (Vector) o[0];
            s = (String) o[1];
            if (s.equals("1")) {
                v = checkBook(dataList);
            } else {
                alertNo = countBook(dataList);
            }
        } catch (Exception x) {
            return new Result(x.getMessage(), -1);
        }
        Result result;
        if (s.equals("1")) {
            if (v.size() != 0) {
                result = new Result(v, 1);
            } else {
                result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
            }
        } else {
            // countBook() always returns four counters, so this branch gives status 1 even when
            // every count is zero.
            if (alertNo.length != 0) {
                result = new Result(alertNo, 1);
            } else {
                result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
            }
        }
        return result;
    }

    /**
     * Each row is String[]{documentNo, firstName, lastName, flag}. For a row whose document block
     * holds a record with status starting S and matching trimmed names, it adds {documentNo,
     * borrowNo} to the result. When flag is "00000000", it also saves that document with the
     * running borrow number and status S. Rows without such a record add nothing.
     */
    Vector checkBook(Vector dataList) throws Exception {
        Vector v = new Vector();
        CunderwriteCenter center = new CunderwriteCenter();
        BorrowrangeDAO brDAO = new BorrowrangeDAO(user);
        SelectDocumentCunderwrite doc = new SelectDocumentCunderwrite();
        // Both stores must exist before any row is read; otherwise an exception ends the task with
        // status -1.
        if (!DBFactory.isExist("document", "cunderwrite")) {
            throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์document");
        }
        if (!DBFactory.isExist("borrowrange", "cunderwrite")) {
            throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์borrowrange");
        }
        int rows = dataList.size();
        System.out.println("rows=" + rows);
        for (int i = 0; i < rows; i++) {
            String[] sborrowlist = (String[]) dataList.elementAt(i);

            System.out.println(sborrowlist[0]);
            System.out.println(sborrowlist[1]);
            System.out.println(sborrowlist[2]);
            System.out.println(sborrowlist[3]);

            //get data in document file by document number, matched by first name and last name
            XTempList list = doc.selectDocumentByDocumentNo(sborrowlist[0]);
            boolean found = list.first();
            while (found) {
                DocumentBean dBean = DocumentRecord.getDocumentBean(getRecord(DocumentRecord.getRecord(DocumentBean.newInstance()), list));
                // Rows for which M.itis holds on borrowNo with '0' are skipped without checking
                // the document number.
                if (M.itis(dBean.getBorrowNo(), '0')) {
                    found = list.next();
                    continue;
                }
                System.out.println("While");
                System.out.println(dBean.getStatus().charAt(0) != 'S' || !dBean.getFirstName().trim().equals(sborrowlist[1]) || !dBean.getLastName().trim().equals(sborrowlist[2]));
                if (dBean.getStatus().charAt(0) == 'S' && dBean.getFirstName().trim().equals(sborrowlist[1]) && dBean.getLastName().trim().equals(sborrowlist[2])) {
                    break;
                }
                System.out.println("if");
                found = list.next();
                // After advancing, the scan ends once the current row belongs to another document
                // number, so only the requested block is searched.
                if (!list.get("documentNo").equals(sborrowlist[0])) {
                    break;
                }
            }
            System.out.println("1 ========");
            System.out.println(!found || !list.get("documentNo").equals(sborrowlist[0]));
            // found alone is not enough, because the loop can also leave while positioned on
            // another document's row; this check rejects that row.
            if (found && list.get("documentNo").equals(sborrowlist[0])) {
                System.out.println("3 ========");
                Record record = DocumentRecord.getRecord(DocumentBean.newInstance());
                record = getRecord(record, list);
                System.out.println(M.itis(record.get("borrowNo"),'0') && record.get("status").charAt(0) != 'N');
                if (!M.itis(record.get("borrowNo"),'0') || record.get("status").charAt(0) == 'N') {
                    System.out.println("chk sborrowlist[3] " + sborrowlist[3]);
                    // The running number is read once per matched row, before the pair is built,
                    // so getArray() can use it for flag "00000000".
                    BorrowrangeBean bBean = (BorrowrangeBean) brDAO.getRunning();
                    if (bBean != null) {
                        borrowNo = bBean.getBorrowNo();
                    }
                    v.addElement((String[]) getArray(record.copy(), sborrowlist[3]));
                    if (sborrowlist[3].equals("00000000")) {
                        System.out.println(borrowNo + "-----------------------borrowNo");
                        // Both beans come from the same record; only newDBean gets the borrow
                        // number and status S before both go to updateDocument.
                        DocumentBean oldDBean = DocumentRecord.getDocumentBean(record);
                        DocumentBean newDBean = DocumentRecord.getDocumentBean(record);
                        newDBean.setBorrowNo(borrowNo);
                        newDBean.setStatus("S");
                        center.updateDocument(user, oldDBean, newDBean);
                    }
                }
            }
        }
        System.out.println("borrow=" + borrowNo);
        return v;
    }

    /**
     * For flag "00000000", the pair takes the freshly read borrowNo field. Any other flag, e.g.
     * "12345678", keeps the number stored on the record.
     */
    String[] getArray(Record r, String s) {
        String[] sArr = new String[2];
        sArr[0] = r.get("documentNo");
        if (s.equals("00000000")) {
            sArr[1] = borrowNo;
        } else {
            sArr[1] = r.get("borrowNo");
        }
        return sArr;
    }

    /**
     * dataList element 0 is the month string, and only rows whose borrowDate passes M.match
     * against it are counted. Types '1' to '4' increment indexes 0 to 3 and other types are
     * ignored, so two type-1 rows and one type-3 row give {2, 0, 1, 0}. An empty documentType
     * makes charAt(0) throw.
     */
    int[] countBook(Vector dataList) throws Exception {
        System.out.println("countBook");
        int[] alertNo = new int[4];
        if (!DBFactory.isExist("document", "cunderwrite")) {
            throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์document");
        }
        String month = (String) dataList.elementAt(0);
        System.out.println(month + "-------Month");
        SelectDocumentCunderwrite doc = new SelectDocumentCunderwrite();
        XTempList list = doc.selectAllDocumentByBorrowNo();
        boolean found = list.first();
        while (found) {
            DocumentBean dBean = DocumentRecord.getDocumentBean(getRecord(DocumentRecord.getRecord(DocumentBean.newInstance()), list));
            if (!M.match(6, dBean.getBorrowDate(), 0, month, 0)) {
                found = list.next();
                continue;
            }

            switch (dBean.getDocumentType().charAt(0)) {
                case '1':
                    alertNo[0]++;
                    break;
                case '2':
                    alertNo[1]++;
                    break;
                case '3':
                    alertNo[2]++;
                    break;
                case '4':
                    alertNo[3]++;
                    break;
            }
            found = list.next();
        }
        System.out.println(alertNo.length + "+++++++++++++++++++");
        return alertNo;
    }

    /**
     * Copies each of the list's default fields from its current row into r by name and returns
     * that same r.
     */
    Record getRecord(Record r, XTempList list) {
        ArrayList<String> field = list.getDefaultFields();
        Iterator<String> iev = field.iterator();
        while (iev.hasNext()) {
            String fieldPos = iev.next();
            r.set(fieldPos, list.get(fieldPos));
        }
        return r;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Manual run of the "1" path with one sample request and flag "00000000", printing
        // whatever Result comes back.
        try {
            System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
            System.out.println("--------- Test CheckBorrowView ---------");
            CheckBorrowView checkBR = new CheckBorrowView();
            UserInfo user = UserInfo.getInstance();
            Result result;
            Vector v = new Vector();
            v.add(new String[]{"9460C95784", "สมชาย", "ใจดี", "00000000"});
            String s = "1";
            result = checkBR.execute(UserInfo.getInstance(), new Object[]{v, s});
            if (s.equals("1")) {
                if (result.status() == 0) {
                    String rs = (String) result.value();
                    System.out.println("s " + rs);
                } else if (result.status() == 1) {
                    Vector vrs = (Vector) result.value();
                    System.out.println("v == null " + (vrs == null));
                    System.out.println("****v size : " + vrs.size());
                    for (int i = 0; i < vrs.size(); i++) {
                        String[] vdata = (String[]) vrs.get(i);
                        for(int j =0;j<vdata.length;j++){
                            System.out.println("j "+j+" = "+vdata[j]);
                        }
                    }
                }
            } else {
                if (result.status() == 0) {
                    String rs = (String) result.value();
                    System.out.println("s " + rs);
                } else if (result.status() == 1) {
                    int[] vrs = (int[]) result.value();
                    System.out.println("****num length : " + vrs.length);
                    for (int i = 0; i < vrs.length; i++) {
                        System.out.println("i "+i+" = "+vrs[i]);
                    }
                }
            }
            System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
        } catch (Exception x) {
            x.printStackTrace();
        }
    }
}
