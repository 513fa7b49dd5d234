/*
 * Exports every record of mrtareinsure@cunderwrite, read through a manit Mrecord cursor, into text
 * files, starting a new file whenever policyNo differs from the previous record's. The constructor
 * walks the cursor with first/next and keeps the last policy number in a field. On each change it
 * calls export, which closes the previous stream, opens the next file and writes a quoted header.
 * Each row writes its values in the header's column order, space-separated and unquoted, with
 * three date columns rewritten from yyyyMMdd to dd/MM/yyyy and two text columns trimmed.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

public class LoadMrta
{
    static final long serialVersionUID = 25550720001L;
    /**
     * Stream for the policy currently being written; export closes and replaces it, and the
     * constructor writes rows into it.
     */
    FileOutputStream fout;
    /**
     * Policy number of the previously written record, which decides whether a row joins the
     * current file or starts a new one.
     */
    String policyNo = "";
    
    
    public LoadMrta()
    {
        try {
            
            Mrecord db = Masic.opens("mrtareinsure@cunderwrite");
            boolean rs = db.first();
            // The cursor is positioned on the first record before this call, so the first file is
            // named after that record's policy.
            export(db.get("policyNo"));
            while (rs) {
                // Grouping relies on records of one policy being adjacent. If a policy reappears
                // after another, export reopens its file without append and its earlier rows are
                // lost.
                if (policyNo.equals(db.get("policyNo"))) {
                    fout.write(db.get("policyNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("certNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("reType").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("idNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("sex").getBytes());fout.write(" ".getBytes());
                    // Reorders an eight-character yyyyMMdd value into dd/MM/yyyy, e.g. "19750314"
                    // gives "14/03/1975". A value shorter than eight characters throws
                    // StringIndexOutOfBoundsException, which the outer catch turns into a printed
                    // message that ends the export.
                    String temp = db.get("birthDate").substring(6,8)+"/"+db.get("birthDate").substring(4,6)+"/"+db.get("birthDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    fout.write(db.get("insuredAge").getBytes());fout.write(" ".getBytes());
                    // Same reordering as birthDate, with the same eight-character requirement.
                    temp = db.get("commencementDate").substring(6,8)+"/"+db.get("commencementDate").substring(4,6)+"/"+db.get("commencementDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    // Same reordering again, with the same eight-character requirement.
                    temp = db.get("effectiveDate").substring(6,8)+"/"+db.get("effectiveDate").substring(4,6)+"/"+db.get("effectiveDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    
                    fout.write(db.get("sumLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("sumAcc").getBytes());fout.write(" ".getBytes());
                    
                    fout.write(db.get("pvRetLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pvRetAcc").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psRetLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psRetAcc").getBytes());fout.write(" ".getBytes());
                    
                    fout.write(db.get("pvReLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pvReAcc").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psReLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psReAcc").getBytes());fout.write(" ".getBytes());

                    fout.write(db.get("emRate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("tpdRate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("accTime").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pStatus").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("lastPaid").getBytes());fout.write(" ".getBytes());
                    // Trimmed so padding in the stored value does not add extra separators to the
                    // row.
                    fout.write(db.get("nameID").trim().getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("flagEnd").getBytes());fout.write(" ".getBytes());
                    // Trimmed for the same reason as nameID.
                    fout.write(db.get("companyCode").trim().getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("payYear").getBytes());fout.write(" ".getBytes());
                    // Last column, followed by no single space; the two spaces and newline below
                    // end the row.
                    fout.write(db.get("reserve").getBytes());
                    
                    fout.write("  ".getBytes());
                    fout.write("\n".getBytes());
                } else  {
                    // a new policy starts its own output file
                    export(db.get("policyNo"));
                    fout.write(db.get("policyNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("certNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("reType").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("idNo").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("sex").getBytes());fout.write(" ".getBytes());
                    String temp = db.get("birthDate").substring(6,8)+"/"+db.get("birthDate").substring(4,6)+"/"+db.get("birthDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    fout.write(db.get("insuredAge").getBytes());fout.write(" ".getBytes());
                    temp = db.get("commencementDate").substring(6,8)+"/"+db.get("commencementDate").substring(4,6)+"/"+db.get("commencementDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    temp = db.get("effectiveDate").substring(6,8)+"/"+db.get("effectiveDate").substring(4,6)+"/"+db.get("effectiveDate").substring(0,4);
                    fout.write(temp.getBytes());
                    fout.write(" ".getBytes());
                    
                    fout.write(db.get("sumLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("sumAcc").getBytes());fout.write(" ".getBytes());
                    
                    fout.write(db.get("pvRetLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pvRetAcc").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psRetLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psRetAcc").getBytes());fout.write(" ".getBytes());
                    
                    fout.write(db.get("pvReLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pvReAcc").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psReLife").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("psReAcc").getBytes());fout.write(" ".getBytes());

                    fout.write(db.get("emRate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("tpdRate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("accTime").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("pStatus").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("lastPaid").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("nameID").trim().getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("flagEnd").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("companyCode").trim().getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("payYear").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("reserve").getBytes());
                    
                    fout.write("  ".getBytes());
                    fout.write("\n".getBytes());
                }
                // Updated only after the row is written, so the next record is compared against
                // this one.
                policyNo = db.get("policyNo");
                rs = db.next();
            }
            // Closes the cursor after the last record. Every policy file except the current one
            // was already closed by export.
            db.close();
            
        } catch (Exception e) {
            // Any cursor, date-substring or write failure stops the export at that record and
            // prints only the exception message. Rows written before the failure stay in their
            // files.
            System.out.println("error view:"+e.getMessage());
        }
    }
    
    /**
     * Starts the file for one policy. It writes the header with each column name in double quotes
     * followed by a space, in the exact order the constructor writes a row's values.
     */
    private void export(String policyNo1) throws Exception
    {
        // Closes the previous policy's stream before the reference is replaced, so each finished
        // file is released. On the first call there is no stream yet, so this is skipped.
        if (fout != null) fout.close();
        // Append is false, so an existing file with this name is overwritten, e.g. policy "P001"
        // gives MrtaReinsureP001.txt.
        fout = new FileOutputStream("MrtaReinsure"+policyNo1+".txt",false);
        // Column names are encoded as TIS-620, while the row values in the constructor use the
        // platform default charset.
        fout.write("\"".getBytes());fout.write("policyNo".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("certNo".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("reType".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("idNo".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("sex".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("birthDate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("insuredAge".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("commencementDate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("effectiveDate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        
        fout.write("\"".getBytes());fout.write("sumLife".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("sumAcc".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        
        fout.write("\"".getBytes());fout.write("pvRetLife".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("pvRetAcc".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("psRetLife".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("psRetAcc".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        
        fout.write("\"".getBytes());fout.write("pvReLife".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("pvReAcc".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("psReLife".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("psReAcc".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());


        fout.write("\"".getBytes());fout.write("emRate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("tpdRate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("accTime".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("pStatus".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("lastPaid".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("nameID".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("flagEnd".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("companyCode".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("payYear".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("reserve".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        // The header line ends with the space left after the last name, then a newline.
        fout.write("\n".getBytes());
    }
    
    public static void main(String[] args) {
        // Any argument just prints the program name and exits, so the export runs only when
        // started with no arguments.
        if (args.length != 0) {
            System.out.println("LoadMrta");
            System.exit(0);
        }
        new LoadMrta();
    }
}
