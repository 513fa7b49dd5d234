package rte.bl.underwrite.book;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InformLetterAtDate extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }
    public Object result(Object param) throws Exception {
        String[] p = (String[])param;
        String sendDate = p[0];
        String bj = p[1];
        Mrecord pool=CFile.opens("cunderwrite", "letterpool");
        String key = sendDate.substring(0, 4) + bj;
        boolean f = pool.equalGreat(key);
        Vector<String> ret = new Vector<String>();
        while (f && pool.get("sendToInsuredDate").compareTo(sendDate) == 0) {
            if (pool.get("letterType").compareTo("01") == 0)
                ret.add(pool.get("letterNo"));
            f = pool.next();
        }
        return ret;
    }

    public static void main(String[] args) {
        try {
            Vector v = (Vector)new InformLetterAtDate().result(args);
            for (int i = 0; i < v.size(); i++)
                System.out.println(i + " " + v.get(i).toString());
        }
        catch(Exception e) {
            System.out.println("Exception = " + e.getMessage());
        }
    }
}
