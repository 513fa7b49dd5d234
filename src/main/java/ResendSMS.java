/*
 * Resends pre-SMS messages from the 2552 book file. Starting at key "25520416" on index 5, it
 * sends for each book with a 9-character referenceNo and bookType "01", printing each bookNo.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.preunderwrite.BookSMS;

public class ResendSMS {
    public static void main(String[] args)throws Exception {
        Mrecord m = Masic.opens("ubook2552@cunderwrite");
        m.start(5);
        boolean f=true;
        for(f=m.equalGreat("25520416");f;f=m.next()){
            String ref = m.get("referenceNo").trim();
            String bookNo =m.get("bookNo");
            String bookType = m.get("bookType");
            if(ref.length()==9 && bookType.compareTo("01")==0){
                BookSMS.sendPreSMS("2552",m.get("bookNo"));
                System.out.println(m.get("bookNo"));
            }
        }
        
        
        
    }
}
