/*
 * Builds the list of pending applications a section still has to handle for one process code, and
 * deletes pending rows that no longer apply. `main` passes `first` as false, the section and the
 * upper-cased process code to `result`. `result` starts the pendingapp cursor at section+processNo
 * and walks forward. For each row it checks the matching nbapplication record, then preunderwrt,
 * dsubmit or the yearly book file depending on the process code. A row is deleted, skipped, or
 * turned into a ten-field String array in the returned Vector. The scan ends at the first row for
 * another section or process, or one not yet due.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

public class TestPendingQuery extends Mrte {
    @Override
    public boolean paramOK(Object obj) {
        return CheckParam.checkObjectArray(obj, 0);
    }
    public static void main(String argv[]) {
        try {
            (new TestPendingQuery()).result(new Object [] { Boolean.FALSE, argv[ 0 ],argv[ 1 ].toUpperCase() });
        } catch (Exception e) {
            System.out.println("Exception = " + e.getMessage());
        }
    }
    
    @Override
    public Object result( Object obj ) throws Exception {
        // Expects three elements: a Boolean, the section and the process code; a shorter array
        // throws before any file is opened.
        Object array[] = (Object []) obj;
        boolean first = ((Boolean) array[ 0 ]).booleanValue();
        // The section is passed through `TextUtility.fillString` with width 4 so it lines up with
        // the four-character section prefix of the pendingapp key.
        String section = TextUtility.fillString(array[ 1 ].toString(),4,false);
        String processNo = array[ 2 ].toString();
          
        // f25Date is `M.nextdate` of today with -25; it is compared with payDate both for the due
        // test and for the "*" flag.
        String workDate = DateInfo.sysDate(), f25Date = M.nextdate(workDate, -25);
        Vector vc = new Vector();
        Mrecord pendingApp = CFile.opens("cunderwrite","pendingapp");
        Mrecord nbapplication = CFile.opens("cbranch","nbapplication");
        Mrecord nbinsured = CFile.opens("cbranch","nbinsured");
        Mrecord preunderwrt = CFile.opens("cunderwrite","preunderwrt");
        Mrecord preunderwrttmp = CFile.opens("cunderwrite","tmppreunderwrt");
        Mrecord dsubmit = CFile.opens("cbranch","dsubmit");

        // Key 1 is selected on these three files before any lookup; the other files use their
        // default key.
        preunderwrt.start(1);
        preunderwrttmp.start(1);
        pendingApp.start(1);
        
        // The eight zeros make `equalGreat` land on the first row for this section and process.
        String key = section+processNo+"00000000"; 
        System.out.println("PP Pending key = "+key);
        for(boolean hv= pendingApp.equalGreat(key);hv;hv=pendingApp.next()) {
            System.out.println("tempNo : "+pendingApp.get("tempPolicyNo"));
            System.out.println("x1 ");
            // no application for this pending record: remove it
            if (!nbapplication.equal(pendingApp.get("tempPolicyNo"))) { 
                pendingApp.delete();continue;
            }
            // Returning instead of continuing assumes rows are ordered by section, so the first
            // foreign section ends the scan.
            if (pendingApp.get("toSection").trim().compareTo(section.trim()) != 0) return vc; 
            // When `first` is false, a row stops the scan if payDate is later than f25Date and
            // lastDate is later than today; a processNo mismatch stops it in every case.
            System.out.println("x2 ");
            // past the requested process, or not yet due: stop
            if (pendingApp.get("processNo").compareTo(processNo)!=0 || 
                (M.cmps(f25Date, nbapplication.get("payDate")) < 0 && !first &&  
                 M.cmps(pendingApp.get("lastDate"), workDate) > 0 )) return vc;
            System.out.println("x4 ");
            //ข้อมูล ค้างใน pending... ให้ลบ
            if (nbapplication.get("applicationStatus").compareTo("N") == 0 ||
                nbapplication.get("applicationStatus").compareTo("F") == 0) {
                pendingApp.delete();continue;
            }
            
            System.out.println("x5 ");
            //ไม่ใช่ proposal != 0 หรือสถานะเป็น R เลยต้องไปเช็คใน preunderwrt ข้อมูลก่อน ว่ามีอยู่ รึป่าว  
            if(!M.itis(nbapplication.get("policyNo"),'0') || 
                nbapplication.get("applicationStatus").compareTo("R") == 0) {
                System.out.println("x6");
                //ตรวจสอบใน preunder เพราะต้องส่ง H01 
                if (processNo.compareTo("H01")!=0) { System.out.println("x7");pendingApp.delete();continue;}
                else {
                    // For H01, such an application stays pending only if its applicationNo is
                    // found in preunderwrt or tmppreunderwrt.
                    if (!preunderwrt.equal(nbapplication.get("applicationNo")) && 
                        !preunderwrttmp.equal(nbapplication.get("applicationNo"))) {
                        pendingApp.delete();
                        continue;
                    }
                }
            }
             
            if (processNo.compareTo("B01")==0) { //pendingApp for  B01  
                System.out.println("x8");
                // A `continue` without delete keeps the pending row but leaves it out of the
                // result.
                if (!M.itis(nbapplication.get("applicationNo"),'0')) continue;
                System.out.println("x9"); 
                // `equalGreat` alone could land on a later submit, so submitNo must equal
                // referenceKey exactly or the row is deleted.
                if (!dsubmit.equalGreat(pendingApp.get("referenceKey")) || 
                    dsubmit.get("submitNo").compareTo(pendingApp.get("referenceKey"))!= 0 ) {
                    pendingApp.delete();   continue;  
                }  
                
            } else if (processNo.compareTo("B02")==0) {  
                if (!M.itis(nbapplication.get("applicationNo"),'0')) continue;
            } else if (processNo.compareTo("B03")==0) {
                if (!M.itis(nbapplication.get("applicationNo"),'0')) continue;
            } else if (processNo.compareTo("R02")==0) { 
                // R02 rows whose applicationNo fails `M.itis(…, '0')` and that have a preunderwrt
                // or tmppreunderwrt record are left out.
                if (!M.itis(nbapplication.get("applicationNo"),'0') && (preunderwrt.equal(nbapplication.get("applicationNo"))||
                                                                          preunderwrttmp.equal(nbapplication.get("applicationNo")))) 
                                    continue;
            } else if (processNo.compareTo("R01")==0) {
                if (!M.itis(nbapplication.get("applicationNo"),'0') && (preunderwrt.equal(nbapplication.get("applicationNo"))||
                                                                          preunderwrttmp.equal(nbapplication.get("applicationNo"))))
                                    continue;
                System.out.println("open book"+pendingApp.get("sendDate").substring(0,4));
                // The book file name uses the first four characters of sendDate, so each row may
                // open a different yearly file; a sendDate shorter than four characters throws.
                Mrecord book = CFile.opens("cbranch", "book"+pendingApp.get("sendDate").substring(0,4)); 
                String fromSection=TextUtility.fillString(pendingApp.get("fromSection"),4,false);  
                // The row is listed only when a "B " book entry exists and its receiveDate passes
                // `M.itis(…, '0')`.
                if (!book.equal(fromSection+"B "+pendingApp.get("referenceKey")) || !M.itis(book.get("receiveDate"),'0')) continue;  
            } else {
                if ((processNo.compareTo("B04")==0 || processNo.compareTo("B05")==0 || processNo.compareTo("R03")==0)
                        && !M.itis(nbapplication.get("applicationNo"),'0') ) continue;
                // Maps the process code to the two-character book type placed between the section
                // and the referenceKey, e.g. B04 gives "P " and B05 or R03 give "H ".
                String book_code = (processNo.compareTo("B04")==0?"P ":
                                   (processNo.compareTo("R01")==0?"B ":
                                   (processNo.compareTo("B05")==0?"H ":
                                   (processNo.compareTo("R03")==0?"H ":""))));
                Mrecord book = CFile.opens("cbranch", "book"+pendingApp.get("sendDate").substring(0,4)); 
                String fromSection=TextUtility.fillString(pendingApp.get("fromSection"),4,false); 
                // A book entry that is already received or returned means the item is settled, so
                // the pending row is deleted.
                if (book.equal(fromSection+book_code+pendingApp.get("referenceKey")) && 
                        (!M.itis(book.get("receiveDate"),'0') || !M.itis(book.get("returnDate"),'0'))) {
                    pendingApp.delete();
                    continue;
                }   
               
            }
            System.out.println("GET INFO "+pendingApp.get("tempPolicyNo"));
            // Row fields: tempPolicyNo, fromSection, sendDate, lastDate, referenceKey, insured
            // full name or "", processNo, planCode, caseOwnerBranch, and "*" when payDate is not
            // later than f25Date.
            vc.add(new String [] { pendingApp.get("tempPolicyNo"), 
                                   pendingApp.get("fromSection"), 
                                   pendingApp.get("sendDate"), 
                                   pendingApp.get("lastDate"), 
                                   pendingApp.get("referenceKey"),
                                   (nbinsured.equal(pendingApp.get("tempPolicyNo"))?UNW.getFullName(nbinsured):""),
                                   pendingApp.get("processNo"),
                                   nbapplication.get("planCode"),
                                   nbapplication.get("caseOwnerBranch"),
                                   (M.cmps(f25Date, nbapplication.get("payDate")) >= 0 ? "*" : "") }); 
            
        }
        return vc;
    }
}
