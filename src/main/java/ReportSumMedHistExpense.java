/*
 * Writes a colon-separated report of medical-history expenses whose clearDate starts with the
 * given date, to SumMedExpense_<date>.txt. The constructor does all the work. It walks expense
 * records from the date onward. For each one it joins every contact record with the same orderNo,
 * plus the patient name from medicalhistory and the hospital name. It collects the rows in a temp
 * file keyed by orderNo, then writes a header line and one line per temp record, each ending in
 * CRLF.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ReportSumMedHistExpense {
    Mrecord medhist;
    Mrecord contact;
    Mrecord hospital;
    Mrecord expense;
    TempFile temp;
    FileOutputStream fout=null;
    public ReportSumMedHistExpense(String date)throws Exception {
        expense=CFile.opens("medhisexpense@unwinvestigation");
        contact=CFile.opens("contacthospital@unwinvestigation");
        medhist = CFile.opens("medicalhistory@unwinvestigation");
        hospital = CFile.opens("hospital@unwtable");
        // The expense.great and contact.equal scans below run on the key chosen here for each
        // file.
        expense.start(1);
        contact.start(1);
        String[] fn={"orderNo","name","hospital","printDate","resultDate","fee","travel","other","clearDate","requestedPerson","date","informDate"};
        // Sizes match the names in fn by position; the 3-wide clearDate slot holds a day count,
        // not a date.
        int[] fs={9,80,50,8,8,4,4,5,3,90,8,8};
        String[] key={"orderNo"};
        temp = new TempFile(fn,fs);
        temp.setNoOfKey(1);
        temp.setKey(0,key);
        
        fout = new FileOutputStream("SumMedExpense_"+date+".txt");
        boolean f=true;
        // The loop stops at the first record whose clearDate prefix differs. With date "255201",
        // clearDate "25520115" is kept and "25520201" ends the scan, so date must be exactly as
        // long as that prefix.
        for(f=expense.great(date);f && date.compareTo(expense.get("clearDate").substring(0,6))==0;f=expense.next()){
            temp.newRecord();
            // Fields that no contact fills stay as '0' characters.
            temp.initRecord('0');
            temp.set("orderNo", expense.get("orderNo"));
            temp.set("fee", expense.get("fee"));
            temp.set("travel", expense.get("travel"));
            temp.set("other", expense.get("othersExpense"));
            boolean g=true;
            // An expense with no matching contact produces no row, because temp.add is called only
            // inside this loop.
            for(g=contact.equal(temp.get("orderNo"));g&& temp.get("orderNo").compareTo(contact.get("orderNo"))==0;g=contact.next()){
                temp.set("printDate", contact.get("orderDate"));
                temp.set("resultDate", contact.get("resultDate"));
                // This is the day count from resultDate to the expense clearDate, forced to three
                // characters.
                temp.set("clearDate",M.setlen(M.itoc(DateInfo.calDay(contact.get("resultDate"), expense.get("clearDate"),new byte[3],new byte[3])),3));
                String s="";
                // An 8-character referenceNo gets a space appended so that the concatenated
                // medicalhistory key lines up.
                if(contact.get("referenceNo").trim().length()==8){
                    s = contact.get("requestDate")+contact.get("referenceNo")+" "+contact.get("insuredIDNO")+contact.get("hospitalCode");
                }else{
                    s = contact.get("requestDate")+contact.get("referenceNo")+contact.get("insuredIDNO")+contact.get("hospitalCode");
                }
                if(medhist.equal(s)){
                    temp.set("name", medhist.get("firstName")+" "+medhist.get("lastName"));
                }else{
                    temp.set("name", " ");
                }
                // When the hospital code is not in the table, the code itself is written as the
                // hospital name.
                if(hospital.equal(contact.get("hospitalCode"))){
                    temp.set("hospital", hospital.get("name"));
                }else{
                    temp.set("hospital", contact.get("hospitalCode"));
                }
                temp.set("requestedPerson", contact.get("requestedPerson"));
                temp.set("date", expense.get("clearDate"));
                temp.set("informDate", contact.get("requestDate"));
                temp.add();
               
            }
            
        }
        String m="";
        // The header is the field names joined by ':', with a trailing colon like the data lines.
        for(int i=0;i<fn.length;i++){
            m+=fn[i]+":";
        }
        fout.write(M.utos(m));
        fout.write('\r');
        fout.write('\n');
        for(boolean b=temp.first();b;b=temp.next()){
            String s="";
            for(int i=0;i<fn.length;i++){
                // Indices 3, 4, 10 and 11 are printDate, resultDate, date and informDate, which
                // are passed through DateInfo.formatDate.
                if(i==3||i==4||i==10||i==11)
                    s+=DateInfo.formatDate(1,temp.get(fn[i]))+":";
                else
                    s+=temp.get(fn[i])+":";
            }
            fout.write(M.utos(s));
            fout.write('\r');
            fout.write('\n');
        }
        
        
        
    }
    public static void main(String[] args){
        try {
            new ReportSumMedHistExpense(args[0]);
            
        } catch (Exception e) {
            // A call with no argument fails at args[0], and only the exception message is printed.
            System.out.println("Error : "+e.getMessage());
        }
    }
}
