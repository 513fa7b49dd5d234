/*
 * Runs one maintenance pass over the receipt control files, chosen by the first program argument,
 * and reports on standard output. Actions 1, 2, 3, 5 and 6 walk orctrl and then irctrl from the
 * same starting key while rpNo begins with "801". They filter each record by a date argument, and
 * some of them look up the matching print-queue entry by a key built from policyNo, payPeriod and
 * rpNo. Action 4 writes printedDate values read from a text file back into the control records,
 * and action 7 deletes print-queue entries.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
 * All the work happens inside the constructor, so creating an instance runs exactly one action and
 * then returns. The Mrecord fields hold the open files shared by every action method.
 */
public class CheckPrintReceipt {
    Mrecord ordmast;
    Mrecord indmast;
    Mrecord irctrl;
    /**
     * orctrl and irctrl are always scanned as a pair, orctrl first. Keys into rpprintq are built
     * differently for each of them, with a two-character prefix and, for orctrl only, two spaces
     * before rpNo.
     */
    Mrecord orctrl;
    Mrecord rpprintq;
    Mrecord temprp;
    /**
     * Opens the files first, so every action can assume they are positioned and usable. It then
     * dispatches on the first character of action. A character outside '1' to '7' opens the files
     * and does nothing else. endDate is read only by action 3, and date is ignored by actions 4
     * and 7.
     */
    CheckPrintReceipt(String action,String date,String endDate){
        try{
            ordmast=CFile.opens("ordmast@mstpolicy");
            irctrl = CFile.opens("irctrl@receipt");
            orctrl = CFile.opens("orctrl@receipt");
            rpprintq = CFile.opens("rpprintqueue@bra801app");
            temprp=CFile.opens("temprppayment@dmapp");

            // the first character of the action selects the check to run
            if(action.charAt(0)=='1')
                checkPayDateAndSysDate(date);
            else if(action.charAt(0)=='2')
                checkCancelPremium(date);
            else if(action.charAt(0)=='3')
                checkReceiptByPrintDate(date,endDate);
            else if(action.charAt(0)=='4')
                updatePrintedDate();
            else if(action.charAt(0)=='5')
                checkReceiptInPrintDate(date);
            else if(action.charAt(0)=='6')
                checkReceiptInPayDate(date);
            else if(action.charAt(0)=='7')
                deleteOldReceipt();
        }catch(Exception e){
            // Any exception stops the run here and only its message is printed. That includes a
            // failed open, an empty action string where charAt(0) throws, and a short line in the
            // update file. No rollback is attempted, so updates from action 4 or deletes from
            // action 7 made before the failure stay in place.
            System.out.println("----ERROR:"+e.getMessage());
        }
    }

    /**
     * Tallies, per pay date and printed date, how many queued receipts with a pay date in
     * [sPayDate, ePayDate] have a print date recorded in the queue. It does this in a keyed
     * temporary file and dumps the tallies at the end.
     */
    void checkReceiptByPrintDate(String sPayDate,String ePayDate){
        boolean ok=false;
        // The scan starts from the record that equalGreat positions on. It only runs if that
        // record's rpNo starts with "801", compared through M.cmps returning zero.
        ok = orctrl.equalGreat("801520000000") && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        int count=0;
        int scount=0;
        String[] field = {"payDate", "printDate", "nPrint"};
        int[] len = {8,8,4};
        String[] key={"payDate","printDate"};
        // The temporary file has fixed widths of 8, 8 and 4. Its single key joins payDate and
        // printDate, which is why the lookups below pass the two strings concatenated.
        TempFile temp = new TempFile(field,len);
        temp.setNoOfKey(1);
        temp.setKey(0,key);
        int countsp=0;
        System.out.println("----in checkPayDate ok ="+ok);
        while(ok){
            // Both bounds are inclusive and compared as strings. For equal-length digit strings
            // this matches numeric order, so with bounds "10" and "20" the value "15" passes and
            // "21" does not.
            if((orctrl.get("payDate").compareTo(sPayDate) >=0)&&(orctrl.get("payDate").compareTo(ePayDate) <=0) ){
                // The queue key is "0O" plus policyNo, payPeriod, two spaces and rpNo. Records
                // with no queue entry are only logged as not found and are never counted.
                if(rpprintq.equal("0O"+orctrl.get("policyNo")+orctrl.get("payPeriod")+"  "+orctrl.get("rpNo"))){
                    if(orctrl.get("payDate").compareTo("25521224")==0){
                        countsp ++;
                        System.out.println(countsp+" "+"policyNo:"+orctrl.get("policyNo")+" "+orctrl.get("rpNo")+" "+rpprintq.get("timeToPrint")+" "+rpprintq.get("payer"));
                    }
                    // (char) 48 is the character '0'. Entries failing this test on timeToPrint are
                    // logged as not printed and left out of the tally.
                    if(!M.itis(rpprintq.get("timeToPrint"), (char) 48)){
                        // The print date is taken from the queue's payer field and trimmed before
                        // it becomes part of the temporary key.
                        String printDate=rpprintq.get("payer").trim();
                        System.out.println("XXX"+orctrl.get("policyNo")+orctrl.get("payPeriod")+orctrl.get("rpNo")+printDate);
                        // count receipts per pay date and print date
                        if(temp.equal(orctrl.get("payDate")+printDate)){
                            temp.set("payDate",orctrl.get("payDate"));
                            temp.set("printDate",printDate);
                            // An existing payDate and printDate pair has its four-character count
                            // stepped by M.inc and rewritten in place, so repeated pairs
                            // accumulate in one row.
                            temp.set("nPrint",M.inc(temp.get("nPrint")));
                            temp.update();
                        }else{
                            temp.set("payDate",orctrl.get("payDate"));
                            temp.set("printDate",printDate);
                            // The first receipt for a new pair starts its count at "0001". A pair
                            // seen three times therefore ends at the value M.inc produces twice
                            // from "0001".
                            temp.set("nPrint","0001");                            
                            temp.add();
                        }
                    }else{
                        System.out.println("XXX"+orctrl.get("policyNo")+orctrl.get("payPeriod")+orctrl.get("rpNo")+"00000000");
                        System.out.println("--------------------Do not Print Receipt:"+orctrl.get("policyNo")+" "+orctrl.get("payPeriod")+" payDate:"+orctrl.get("payDate"));
                    }
                }else{
                    System.out.println("-----------Not Found in rpprintqueue :"+orctrl.get("policyNo")+" "+orctrl.get("payPeriod")+" payDate:"+orctrl.get("payDate"));
                }
            }
            // The scan stops at the first record whose rpNo prefix is not "801", or when next
            // fails. Records after that point are never visited.
            ok = orctrl.next() && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        }
        // The same pass is repeated for irctrl, adding into the same temporary file, so the final
        // tallies combine both control files.
        ok = irctrl.equalGreat("801520000000") && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok){
            if (  (irctrl.get("payDate").compareTo(sPayDate) >=0)&&(irctrl.get("payDate").compareTo(ePayDate) <=0) ){
                // The irctrl queue key uses "0I" and has no spaces between payPeriod and rpNo,
                // unlike the orctrl key above.
                if(rpprintq.equal("0I"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo"))){
                    if(irctrl.get("payDate").compareTo("25521223")==0){
                        countsp ++;
                        System.out.println(countsp+" "+"policyNo:"+irctrl.get("policyNo")+" "+irctrl.get("rpNo")+" "+rpprintq.get("timeToPrint")+" "+rpprintq.get("payer"));
                    }
                    if(!M.itis(rpprintq.get("timeToPrint"), (char) 48)){
                        String printDate=rpprintq.get("payer").trim();
                        System.out.println("XXX"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo")+printDate);
                        if(temp.equal(irctrl.get("payDate")+printDate)){
                            temp.set("payDate",irctrl.get("payDate"));
                            temp.set("printDate",printDate);
                            temp.set("nPrint",M.inc(temp.get("nPrint")));
                            temp.update();
                        }else{
                            temp.set("payDate",irctrl.get("payDate"));
                            temp.set("printDate",printDate);
                            temp.set("nPrint","0001");                            
                            temp.add();
                        }
                    }else{
                        System.out.println("XXX"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo")+"00000000");
                        System.out.println("--------------------Do not Print Receipt:"+irctrl.get("policyNo")+" "+irctrl.get("payPeriod")+" payDate:"+irctrl.get("payDate"));
                    }
                }else{
                    System.out.println("-----------Not Found in rpprintqueue :"+irctrl.get("policyNo")+" "+irctrl.get("payPeriod")+" payDate:"+irctrl.get("payDate"));
                }
            }
            ok = irctrl.next() && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        }
        System.out.println("-----temp.size() = "+temp.fileSize());
        // Walks every tally row from first to last and prints payDate, printDate and the count.
        boolean st=temp.first();
        while(st){
            System.out.println("payDate:"+temp.get("payDate")+" printDate:"+temp.get("printDate")+" "+temp.get("nPrint"));
            st=temp.next();
        }
    }
    /**
     * Compares payDate and printedDate against one given value across both control files and
     * prints each mismatch category with a running number. The last line reports the combined
     * count and scount. xxprint and the c-counters are incremented only in the orctrl pass.
     */
    void checkPayDateAndSysDate(String payDate) throws Exception{
        boolean ok=false;
        ok = orctrl.equalGreat("801520000000") && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        int count=0;
        int scount=0;
        int pcount=0;
        int sscount=0;
        int xprint=0;
        int xxprint=0;
        int c05=0;
        int c06=0;
        int c07=0;
        int c08=0;
        int c09=0;
        int c10=0;
        int c11=0;
        System.out.println("----in checkPayDate ok ="+ok);
        while(ok){
            // count includes records whose payDate equals the argument, from both files. Among
            // orctrl records, those whose printedDate differs from a fixed value are also listed.
            if(orctrl.get("payDate").compareTo(payDate) ==0){
                count ++;
                if(orctrl.get("printedDate").compareTo("25520812")!=0){
                    xprint ++;
                    System.out.println(xprint+"---XPRINTEDDATE---->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }
            }
            // scount includes records printed on the argument date. Their payDate is then checked
            // against several fixed values, each with its own counter and label.
            if(orctrl.get("printedDate").compareTo(payDate)==0){
                scount++;
                String cpayDate=orctrl.get("payDate");
                if(cpayDate.compareTo("25521208")==0){
                    c05++;
                    System.out.println(c05+"---chk08-->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }else if(cpayDate.compareTo("25521227")==0){
                    c06++;
                    System.out.println(c06+"---chk27---->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }else if(cpayDate.compareTo("25521228")==0){
                    c07++;
                    System.out.println(c07+"---chk28---->>policyNo:"+orctrl.get("policyNo")+" "+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }else if(cpayDate.compareTo("25530108")==0){
                    c08++;
                    System.out.println(c08+"---chk08---->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }
                // xxprint counts records printed on the argument date whose payDate is none of
                // three fixed values. For example, a record whose payDate equals the second of
                // those values is skipped here even though it may already have been counted by
                // c06.
                if( cpayDate.compareTo("25521226")!=0  && cpayDate.compareTo("25521227") !=0 && cpayDate.compareTo("25521228") !=0){
                    xxprint ++;
                    System.out.println(xxprint+"---#####PRINTEDDATE---->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate"));
                }
            }
            // These are records printed on the argument date but paid on another day. Those whose
            // payDate is at or below a fixed value also get an XXX line.
            if((orctrl.get("printedDate").compareTo(payDate)==0) && (orctrl.get("payDate").compareTo(payDate) !=0) ){
                sscount ++;
                System.out.println(sscount+"----SYSDATE--->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate") );
                if(orctrl.get("payDate").compareTo("25521202")<=0){
                    System.out.println("XXX"+orctrl.get("policyNo")+orctrl.get("payPeriod")+orctrl.get("rpNo")+orctrl.get("payDate"));
                }
            }
            // These are the reverse case: paid on the argument date but printed on a different
            // date.
            if((orctrl.get("printedDate").compareTo(payDate)!=0) && (orctrl.get("payDate").compareTo(payDate) ==0) ){
                pcount ++;
                System.out.println(pcount+"---PAYDATE--->>policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus")+" "+orctrl.get("sysDate") );
            }
            ok = orctrl.next() && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        }
        // The irctrl pass repeats the count, scount, sscount and pcount checks but has no per-date
        // breakdown.
        ok = irctrl.equalGreat("801520000000") && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok){
            if(irctrl.get("payDate").compareTo(payDate) ==0){
                count ++;
            }
            if(irctrl.get("printedDate").compareTo(payDate)==0){
                scount++;
                System.out.println(scount+"---PRINTEDDATE---->>policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate")+" "+irctrl.get("payPeriod")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus")+" "+irctrl.get("sysDate") );
            }
            if((irctrl.get("printedDate").compareTo(payDate)==0)&&(irctrl.get("payDate").compareTo(payDate) !=0)){
                sscount ++;
                System.out.println(sscount+"----SYSDATE--->>policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate")+" "+irctrl.get("payPeriod")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus")+" "+irctrl.get("sysDate") );
                if(irctrl.get("payDate").compareTo("25521202")<=0){
                    System.out.println("XXX"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo")+irctrl.get("payDate"));
                }
            }
            if((irctrl.get("printedDate").compareTo(payDate)!=0) && (irctrl.get("payDate").compareTo(payDate) ==0) ){
                pcount ++;
                System.out.println(pcount+"---PAYDATE--->>policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate")+" "+irctrl.get("payPeriod")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus")+" "+irctrl.get("sysDate") );
            }
            ok = irctrl.next() && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        }
        System.out.println("------FINISH---"+payDate+"---count:"+count+" scount:"+scount+" check:"+xxprint);
        System.out.println("------FINISH---05:"+c05+"---06:"+c06+"---07:"+c07+"----08:"+c08+"---09:"+c09+"----10:"+c10+"---11:"+c11);
    }

    /**
     * Lists records whose printedDate is at or after printDate and whose currentStatus does not
     * start with 'P'. A record is printed a second time when its payDate passes the '0' test and
     * its printedDate starts with printDate.
     */
    void checkCancelPremium(String printDate){
        boolean ok=false;
        ok = orctrl.equalGreat("801520000000") && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok){
            // This is a plain string comparison. With printDate "123456", a printedDate of
            // "12345678" passes, because a longer string with an equal prefix compares greater.
            if(orctrl.get("printedDate").compareTo(printDate)>=0){
                if(orctrl.get("currentStatus").charAt(0) !='P'){
                    System.out.println("------>>policyNo:"+orctrl.get("policyNo")+" "+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus"));
                    // substring(0,6) can only equal printDate when printDate has six characters.
                    // With "123456" and printedDate "12345678", both conditions hold and the line
                    // is printed twice.
                    if( (M.itis(orctrl.get("payDate"), (char) 48) ) && ( orctrl.get("printedDate").substring(0,6).compareTo(printDate)==0 )){
                        System.out.println("------>>policyNo:"+orctrl.get("policyNo")+" "+orctrl.get("payDate")+" "+orctrl.get("payPeriod")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus"));
                    }
                }
            }
            // Same stopping rule as the other scans: the loop ends at the first record outside the
            // "801" group.
            ok = orctrl.next() && M.cmps(orctrl.get("rpNo").substring(0,3),"801") ==0 ;
        }
        ok = irctrl.equalGreat("801520000000") && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok){
            if(irctrl.get("printedDate").compareTo(printDate)>=0){
                if(irctrl.get("currentStatus").charAt(0) !='P'){
                    System.out.println("------>>policyNo:"+irctrl.get("policyNo")+" "+irctrl.get("payDate")+" "+irctrl.get("payPeriod")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus"));
                    if( (M.itis(irctrl.get("payDate"), (char) 48) ) && ( irctrl.get("printedDate").substring(0,6).compareTo(printDate)==0 )){
                        System.out.println("------>>policyNo:"+irctrl.get("policyNo")+" "+irctrl.get("payDate")+" "+irctrl.get("payPeriod")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus"));
                    }
                }
            }
            ok = irctrl.next() && M.cmps(irctrl.get("rpNo").substring(0,3),"801") ==0;
        }
    }
    /**
     * Reads the fixed-path text file line by line and sets printedDate on the control record whose
     * key is embedded in each line. orctrl is tried first and irctrl only when orctrl has no
     * match. A line matching neither file is skipped silently.
     */
    void updatePrintedDate() throws Exception{
        String fdNameTxt = "/c/rte/bl/underwrite/directmarketing/rpup.txt";
        RandomAccessFile rd = new RandomAccessFile(fdNameTxt, "r");
        int line=0;
        String recSt= rd.readLine();
        int count=0;
        // Both files are started on key 1 before the loop. The equal lookups below depend on that
        // key choice, so this call must stay ahead of the first read.
        orctrl.start(1);
        irctrl.start(1);
        while (recSt != null){
            // The first three characters of each line are skipped, the same width as the XXX
            // prefix on the lines the check actions print. The key spans offsets 3 to 27 and the
            // eight-character date 27 to 35. A shorter line throws and ends the run.
            String key=recSt.substring(3,27);
            String printedDate=recSt.substring(27,35);
            // records whose key has '2' as second character carry a longer key
            if(key.charAt(1)=='2'){
                key=recSt.substring(3,29);
                printedDate=recSt.substring(29,37);
            }
            // The orctrl branch calls copy before changing printedDate and updating, while the
            // irctrl branch below sets and updates directly.
            if(orctrl.equal(key) ){
                orctrl.copy();
                System.out.println("----key for delete:"+key+" printedDate:"+printedDate+" payDate:"+orctrl.get("payDate"));
                orctrl.set("printedDate",printedDate);
                orctrl.update();
                System.out.println( "insert&Update :"+orctrl.get("policyNo")+" "+orctrl.get("payDate")+" "+orctrl.get("printedDate") );
            }else if(irctrl.equal(key) ){
                irctrl.set("printedDate",printedDate);
                irctrl.update();
                System.out.println( "insert&Update :"+irctrl.get("policyNo")+" "+irctrl.get("payDate")+" "+irctrl.get("printedDate") );
            }
            // Reading continues until readLine returns null at end of file.
            recSt=rd.readLine();
        }
    }
    /**
     * Lists records printed on printedDate. For those that do not meet the '0', 'N' and threshold
     * test, it also prints an XXX line with the queue's payer date when a queue entry exists.
     */
    void checkReceiptInPrintDate(String printedDate){
        boolean ok=false;
        ok = orctrl.equalGreat("801520000000") && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        // ok comes from next alone inside the loop, so the "801" prefix is rechecked here on every
        // pass to end the scan at the group's end.
        while(ok && (orctrl.get("rpNo").substring(0,3)).compareTo("801")==0){
            if(orctrl.get("printedDate").compareTo(printedDate)==0){
                // payDate passing the '0' test, a status starting with 'N', and a printedDate
                // below a fixed value give a one-line listing only. No queue lookup is made.
                if((M.itis(orctrl.get("payDate"), (char) 48)) && (orctrl.get("currentStatus").charAt(0)=='N') && orctrl.get("printedDate").compareTo("25530730")<0){
                    System.out.println("-- rpNo:"+orctrl.get("rpNo")+" policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus"));
                }else{
                    System.out.println("-- rpNo:"+orctrl.get("rpNo")+" policyNo:"+orctrl.get("policyNo")+" payDate="+orctrl.get("payDate")+" printDate:"+orctrl.get("printedDate"));
                    if(orctrl.get("printedDate").compareTo(printedDate)==0){
                        System.out.println("-- rpNo:"+orctrl.get("rpNo")+" policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" printDate:"+orctrl.get("printedDate"));
                        if(rpprintq.equal("0O"+orctrl.get("policyNo")+orctrl.get("payPeriod")+"  "+orctrl.get("rpNo"))){
                            String printDate=rpprintq.get("payer").trim();
                            // An empty payer is replaced by eight zeros so the date part of the
                            // XXX line keeps its eight-character width.
                            if(printDate.trim().length()==0)
                                printDate="00000000";
                            System.out.println("XXX"+orctrl.get("policyNo")+orctrl.get("payPeriod")+orctrl.get("rpNo")+printDate);
                        }
                    }
                }
            }
            ok = orctrl.next();
        }
        ok = irctrl.equalGreat("801520000000") && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok && (irctrl.get("rpNo").substring(0,3)).compareTo("801")==0){
            // In the irctrl pass this test is not gated by the printedDate argument, so every
            // irctrl record meeting it is listed whatever date was passed.
            if((M.itis(irctrl.get("payDate"), (char) 48)) && (irctrl.get("currentStatus").charAt(0)=='N') && irctrl.get("printedDate").compareTo("25530730")<0){
                System.out.println("-- rpNo:"+irctrl.get("rpNo")+" policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus"));
            }else if(irctrl.get("printedDate").compareTo(printedDate)==0){
                    System.out.println("-- rpNo:"+irctrl.get("rpNo")+" policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate"));
                    if(rpprintq.equal("0I"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo"))){
                            String printDate=rpprintq.get("payer").trim();
                            if(printDate.trim().length()==0)
                                printDate="00000000";
                        System.out.println("XXX"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo")+printDate);
                    }
            }
            ok = irctrl.next();
        }
    }
    /**
     * Same shape as the print-date check, but it selects by payDate. It lists matching records and
     * prints an XXX line with the queue's payer date when a queue entry exists.
     */
    void checkReceiptInPayDate(String payDate){
        boolean ok=false;
        ok = orctrl.equalGreat("801520000000") && M.cmps(orctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok && (orctrl.get("rpNo").substring(0,3)).compareTo("801")==0){
            if(orctrl.get("payDate").compareTo(payDate)==0){
                // This branch can only be reached with payDate equal to the argument, so the '0'
                // test applies to the argument's own value.
                if((M.itis(orctrl.get("payDate"), (char) 48)) && (orctrl.get("currentStatus").charAt(0)=='N') && orctrl.get("printedDate").compareTo("25530730")<0){
                    System.out.println("-- rpNo:"+orctrl.get("rpNo")+" policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" printDate:"+orctrl.get("printedDate")+" "+orctrl.get("currentStatus"));
                }else if(orctrl.get("payDate").compareTo(payDate)==0){
                    System.out.println("-- rpNo:"+orctrl.get("rpNo")+" policyNo:"+orctrl.get("policyNo")+" payDate:"+orctrl.get("payDate")+" printDate:"+orctrl.get("printedDate"));
                    if(rpprintq.equal("0O"+orctrl.get("policyNo")+orctrl.get("payPeriod")+"  "+orctrl.get("rpNo"))){
                            String printDate=rpprintq.get("payer").trim();
                            if(printDate.trim().length()==0)
                                printDate="00000000";
                        System.out.println("XXX"+orctrl.get("policyNo")+orctrl.get("payPeriod")+orctrl.get("rpNo")+printDate);
                    }
                }
            }
            ok = orctrl.next();
        }
        ok = irctrl.equalGreat("801520000000") && M.cmps(irctrl.get("rpNo").substring(0,3),"801")==0;
        while(ok && (irctrl.get("rpNo").substring(0,3)).compareTo("801")==0){
            if((M.itis(irctrl.get("payDate"), (char) 48)) && (irctrl.get("currentStatus").charAt(0)=='N') && irctrl.get("printedDate").compareTo("25530730")<0){
                System.out.println("-- rpNo:"+irctrl.get("rpNo")+" policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate")+" printDate:"+irctrl.get("printedDate")+" "+irctrl.get("currentStatus"));
            }else {
                    // Every irctrl record not meeting the '0', 'N' and threshold test prints its
                    // payDate next to the argument before being compared.
                    System.out.println("iDate="+irctrl.get("payDate")+":"+payDate);
                if(irctrl.get("payDate").compareTo(payDate)==0){
                    System.out.println("-- rpNo:"+irctrl.get("rpNo")+" policyNo:"+irctrl.get("policyNo")+" payDate:"+irctrl.get("payDate"));
                    // The irctrl key again uses "0I" with no spaces before rpNo.
                    if(rpprintq.equal("0I"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo"))){
                            String printDate=rpprintq.get("payer").trim();
                        System.out.println("XXX"+irctrl.get("policyNo")+irctrl.get("payPeriod")+irctrl.get("rpNo")+printDate);
                    }
                }
            }
            ok = irctrl.next();
        }
    }
    /**
     * Walks the whole print queue from the first entry. It deletes each entry whose sysDate does
     * not start with the fixed four-character value and logs that sysDate first.
     */
    public void deleteOldReceipt(){
        boolean st=rpprintq.first();
        while(st){
            // Only the first four characters of sysDate are compared, so any entry sharing that
            // prefix is kept.
            if(rpprintq.get("sysDate").substring(0,4).compareTo("2554")!=0){
                System.out.println("-----delete:"+rpprintq.get("sysDate"));
                rpprintq.delete();
            }
            st=rpprintq.next();
        }
    }
    /**
     * Needs at least three arguments: the action code, a date and an end date. With fewer, args[2]
     * throws before the constructor runs, so no file is opened.
     */
    public static void main(String[] args) {
        new CheckPrintReceipt(args[0],args[1],args[2]);
    }
}
