/*
 * Totals application, underwriting and claim counts per branch over up to twelve monthly HIV
 * quantity files. It then writes each branch's totals, with the underwriting and claim rates shown
 * as percentages of applications. The constructor does all the work: it accumulates into a temp
 * file keyed on branch, then writes testFileHIV followed by the date to a .txt file.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class TestPrint{
    
    Mrecord hiv;
    FileOutputStream fout = null;
    String yyyy;
    String field[] = new String[]{"branch","app","unw","claim"};
    int length[] = new int[]{3,7,7,7};
    String key[] = new String[]{"branch"};
        
    TestPrint(String date) throws Exception{
        System.out.println("----- Print File Output "+date);
        TempFile tmp = new TempFile(field,length);
        tmp.setNoOfKey(1);
        tmp.setKey(0,key);

        //read Data
        String yymm = date.substring(2,4)+"01";
        String unw;
        String claim;
        for(int i=0 ;i< 12 ;i++){
            
            // The month 4906 itself is never read; the loop ends there even if fewer than twelve
            // months have been processed.
            if(M.cmps(yymm,"4906") == 0){
                break;
            }
            System.out.println("open hivquantity"+yymm);
            hiv = CFile.opens("hivquantity"+yymm+"@cunderwrite");
                    
           boolean bb = hiv.first();
            while(bb){//อ่านข้อมูลตั้งแต่ date  ถึง  date
                // Blank unw or claim values become seven zeros, so the sums below always receive a
                // number.
                unw = (hiv.get("unw").trim().length() == 0)?"0000000":hiv.get("unw");
                
                claim=(hiv.get("claim").trim().length() == 0)?"0000000":hiv.get("claim");
                
                boolean exist = tmp.equal(hiv.get("branch"));
                if(!exist){
                    tmp.newRecord();
                    tmp.initRecord('0');
                    tmp.set("branch",hiv.get("branch"));
                }
                tmp.set("app",M.addnum(tmp.get("app"),hiv.get("app")));
                tmp.set("unw",M.addnum(tmp.get("unw"),unw));
                tmp.set("claim",M.addnum(tmp.get("claim"),claim));
               
                if(!exist){
                    tmp.add();
                }else{
                    tmp.update();
                }
                bb = hiv.next();
            }//อ่าน datafile  while
            
            // Prefixing the first two characters of date gives a six-character year-month for
            // nextMonth, and characters 2-5 of the result become the next four-character yymm.
            yymm = DateInfo.nextMonth(date.substring(0,2) + yymm).substring(2,6);
        }
        String report=null;
        String rptb=null,rptc=null;
        fout = new FileOutputStream("testFileHIV"+date+".txt");
        boolean bb = tmp.first();
        while(bb){
            // Each rate is unw/app or claim/app taken to 9 places, then times 100 rounded to 2
            // places; e.g. unw 5 over app 200 gives 2.50.
            rptb=M.multiply(M.divide(tmp.get("unw"),tmp.get("app"),9),"100",2);
            rptc=M.multiply(M.divide(tmp.get("claim"),tmp.get("app"),9),"100",2);
            
            report=tmp.get("branch")+":"+M.setlen(tmp.get("app"),7)+":"+M.setlen(tmp.get("unw"),7)+":"+
                M.setlen(rptb,7)+":"+M.setlen(tmp.get("claim"),7)+":"+
                M.setlen(rptc,7);
            
            fout.write(M.utos(report));
            fout.write(13);
            fout.write(10);
            bb = tmp.next();
        }
                
    }
    
  
    public static void main(String arg[]) {
        try {
            TestPrint t = new TestPrint(arg[0]);
        } catch (Exception e) {
            System.out.println("error = " + e.getMessage());
        }
    }
    
}
