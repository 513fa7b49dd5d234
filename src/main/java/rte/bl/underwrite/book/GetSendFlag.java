package rte.bl.underwrite.book;

import insure.UnwCondition;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;

public class GetSendFlag extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }
    public Object result(Object param) throws Exception {
        Boolean[] ret = new Boolean[] {Boolean.TRUE, Boolean.TRUE, Boolean.FALSE};
        String[] p = (String[])param;
        String yymm = p[0];
        String bookNo = p[1];
        System.out.println("GET SEND FOR " + yymm + " " + bookNo);
        Mrecord book = CFile.opens("unwappbook","appbook" + yymm);
        if (bookNo.startsWith("B")) {
            bookNo = bookNo.substring(1);
        }
        if (!book.equal(bookNo)) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e3\u00b9 appbook"), 9);
        }
        Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
        if (!appln.equal(book.get("applicationNo"))) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"), 9);
        }
        ret[2] = new Boolean(Branch.isADC(appln.get("branch")));
        
        Mrecord detail = CFile.opens("unwappbook","appbookdetail"+yymm);
        boolean isPreOrder = false;
//Find Pre Order
        if (book.get("bookType").compareTo("02") != 0) {
            boolean f = detail.great(bookNo+"03");
            while (f && detail.get("bookNo").compareTo(bookNo) == 0 && detail.get("messageType").compareTo("03") == 0) {
                if (detail.get("messageCode").trim().compareTo("ENDOR") != 0 && detail.get("messageCode").trim().compareTo("RPEND") != 0 && detail.get("messageCode").trim().compareTo("SREND") != 0) {
                    isPreOrder = true;
                    break;
                }
                f = detail.next();
            }
        } else if (detail.great(bookNo+"02") && detail.get("bookNo").compareTo(bookNo) == 0 && detail.get("messageType").compareTo("02") == 0) 
            isPreOrder = true;
        ret[0] = new Boolean(!isPreOrder || !UnwCondition.isMetroBranch(appln.get("branch")));
        ret[1] = new Boolean(isPreOrder);
        if (ret[0].equals(Boolean.TRUE)) {
            boolean f = detail.great(bookNo+"04");
            while (f && detail.get("bookNo").compareTo(bookNo) == 0 && detail.get("messageType").compareTo("04") == 0) {
                if (detail.get("messageCode").trim().compareTo("K0001") == 0) {
                    ret[0] = Boolean.FALSE;
                    break;
                }
                f = detail.next();
            }
        }
        return ret;
    }
}
