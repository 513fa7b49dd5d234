/*
 * Exports every record of claimrate@mortgage, read through a manit Mrecord cursor, into text
 * files, starting a new file whenever a record's type differs from the previous record's. The
 * constructor runs the whole export with first/next and keeps the last type seen in a field. It
 * calls export to open the next file and write its quoted header. Each data row is the unquoted
 * values separated by spaces, ending with two spaces and a newline.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

public class LoadClaimTable
{
    static final long serialVersionUID = 25550720001L;
    /**
     * Current output stream, replaced by each export call and written by the constructor loop.
     */
    FileOutputStream fout;
    /**
     * Type of the previously written record, which decides whether a row joins the current file or
     * starts a new one.
     */
    String type = "";
    
    
    public LoadClaimTable()
    {
        try {
            
            Mrecord db = Masic.opens("claimrate@mortgage");
            boolean rs = db.first();
            export(db.get("type"));
            while (rs) {
                // Grouping relies on equal types being adjacent. A type that reappears later goes
                // through export again, which reopens its file without append and drops its
                // earlier rows.
                if (type.equals(db.get("type"))) {
                    fout.write(db.get("type").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("rate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("term").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("year").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("month").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("claimrate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("reserve").getBytes());
                    fout.write("  ".getBytes());
                    fout.write("\n".getBytes());
                } else  {
                    // a new type starts its own output file
                    export(db.get("type"));
                    fout.write(db.get("type").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("rate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("term").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("year").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("month").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("claimrate").getBytes());fout.write(" ".getBytes());
                    fout.write(db.get("reserve").getBytes());
                    fout.write("  ".getBytes());
                    fout.write("\n".getBytes());
                }
                // Set only after the row is written, so the next record is compared against this
                // one.
                type = db.get("type");
                rs = db.next();
            }
            db.close();
            
        } catch (Exception e) {
            // Any cursor or write failure ends the whole export here, with only the message
            // printed.
            System.out.println("error view:"+e.getMessage());
        }
    }
    
    /**
     * Opens ClaimRateTable<type1>.txt in overwrite mode (type "A" gives ClaimRateTableA.txt). It
     * writes the column names quoted, in the order the constructor writes values.
     */
    private void export(String type1) throws Exception
    {
        fout = new FileOutputStream("ClaimRateTable"+type1+".txt",false);
        fout.write("\"".getBytes());fout.write("type".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("rate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("term".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("year".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("month".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("claimrate".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\"".getBytes());fout.write("reserve".getBytes("TIS-620"));fout.write("\"".getBytes());fout.write(" ".getBytes());
        fout.write("\n".getBytes());
    }
    
    public static void main(String[] args) {
        // Any argument just prints the program name and exits, so the export runs only with no
        // arguments.
        if (args.length != 0) {
            System.out.println("ClaimRateTable");
            System.exit(0);
        }
        new LoadClaimTable();
    }
}
