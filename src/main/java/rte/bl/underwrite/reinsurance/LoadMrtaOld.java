/*
 * Exports every record of the mrtaclaim@cunderwrite table into text files, one file per policy
 * number, named MrtaClaim<policyNo>.txt. The constructor walks the table with first()/next() and
 * keeps the previous record's policy number in the policyNo field. When the number changes it
 * calls export, which closes the current stream, opens the next file and writes its quoted header
 * line. Each record is then written to fout as one space-separated line. The constructor and
 * export share fout and policyNo, so export must have run before any record of a policy is
 * written.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class LoadMrtaOld  {
  static final long serialVersionUID = 25550720001L;
	/**
	 * Policy number of the record written last, compared with each new record to decide whether a
	 * new file is needed; it starts empty, so a first record with a non-empty number takes the
	 * else branch.
	 */
	String policyNo = "";
	/**
	 * Replaced by each export call, which closes the previous stream first, so only the stream of
	 * the current policy is ever live.
	 */
	FileOutputStream fout;
	public LoadMrtaOld(){
		try {
			Mrecord m = Masic.opens("mrtaclaim@cunderwrite");
			// The result of first() becomes the loop condition, and next() at the end of each pass
			// replaces it.
			boolean equal = m.first();
			// The first record's file is opened before the loop. On the first pass policyNo is
			// still empty, so the else branch calls export again for the same number, which
			// truncates the file and writes the header afresh, leaving a single header line.
			export(m.get("policyNo"));
			while(equal){
				// Same policy as the previous record, so the line is appended to the open file. A
				// policy's records only share one file when first()/next() return them next to
				// each other, because a number seen again later reopens its file with append false
				// and starts it over.
				if(policyNo.equals(m.get("policyNo"))){
					fout.write(m.get("policyNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("certNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("sequence").getBytes());
					fout.write(" ".getBytes());
					// Stored dates are read as yyyymmdd and written as dd/mm/yyyy, e.g. 20110930
					// becomes 30/09/2011; a value shorter than 8 characters makes substring throw,
					// which ends the whole export in the catch below.
					String eventDate = m.get("eventDate").substring(6,8) +
									   "/" + m.get("eventDate").substring(4,6) +
									   "/" + m.get("eventDate").substring(0,4);
					fout.write(eventDate.getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("reType").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("altCode").getBytes());
					fout.write(" ".getBytes());
					String commencementDate = m.get("commencementDate").substring(6,8) +
											  "/" + m.get("commencementDate").substring(4,6) +
									   		  "/" + m.get("commencementDate").substring(0,4);
					fout.write(commencementDate.getBytes());
					fout.write(" ".getBytes());
					String lastRwDate = m.get("lastRwDate").substring(6,8) +
										"/" + m.get("lastRwDate").substring(4,6) +
									   	"/" + m.get("lastRwDate").substring(0,4);
					fout.write(lastRwDate.getBytes());
					fout.write(" ".getBytes());
					// The six amount fields go through M.edits before writing, while the other
					// fields are written as stored.
					fout.write(M.edits(m.get("narLife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("narAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("totalLife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("totalAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("reinslife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("reinsAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("causeNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("lifePercentPaid").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("accPercentPaid").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("remark").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("status").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("payDate").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("flagClaim").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("deathType").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("transDate").getBytes());
					// transDate and reserve are each followed by two spaces instead of one, so
					// every record line ends with two spaces before the newline.
					fout.write("  ".getBytes());
					fout.write(m.get("reserve").getBytes());
					fout.write("  ".getBytes());
					fout.write("\n".getBytes());	
				}
				else{
					// Policy number differs from the previous record: export closes the current
					// file and opens a new one with its header, then this record is written
					// exactly as in the branch above.
					export(m.get("policyNo"));
					fout.write(m.get("policyNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("certNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("sequence").getBytes());
					fout.write(" ".getBytes());
					String eventDate = m.get("eventDate").substring(6,8) +
									   "/" + m.get("eventDate").substring(4,6) +
									   "/" + m.get("eventDate").substring(0,4);
					fout.write(eventDate.getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("reType").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("altCode").getBytes());
					fout.write(" ".getBytes());
					String commencementDate = m.get("commencementDate").substring(6,8) +
											  "/" + m.get("commencementDate").substring(4,6) +
									   		  "/" + m.get("commencementDate").substring(0,4);
					fout.write(commencementDate.getBytes());
					fout.write(" ".getBytes());
					String lastRwDate = m.get("lastRwDate").substring(6,8) +
										"/" + m.get("lastRwDate").substring(4,6) +
									   	"/" + m.get("lastRwDate").substring(0,4);
					fout.write(lastRwDate.getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("narLife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("narAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("totalLife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("totalAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("reinslife")).getBytes());
					fout.write(" ".getBytes());
					fout.write(M.edits(m.get("reinsAcc")).getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("causeNo").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("lifePercentPaid").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("accPercentPaid").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("remark").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("status").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("payDate").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("flagClaim").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("deathType").getBytes());
					fout.write(" ".getBytes());
					fout.write(m.get("transDate").getBytes());
					fout.write("  ".getBytes());
					fout.write(m.get("reserve").getBytes());
					fout.write("  ".getBytes());
					fout.write("\n".getBytes());	
				}//end else
				// This record's number is stored only after it is written, so the next pass
				// compares against the record just written.
				policyNo = m.get("policyNo");
				equal = m.next();
			}//end while
			m.close();
		}catch(Exception e){
			// Any exception, from opening the table to a short date string, stops the loop at that
			// record; only its message is printed, and lines already written remain in their
			// files.
			System.out.println("error view:" + e.getMessage());
		}
	}//end contructor

	/**
	 * The parameter hides the policyNo field, which export leaves unchanged; only the constructor
	 * updates it. The header holds 24 quoted column names separated by spaces, one per field
	 * written in each record line.
	 */
	private void export(String policyNo)throws Exception{
			if (fout != null) fout.close();
			// The relative name resolves against the working directory, and append false truncates
			// an existing file of that name, so rerunning replaces earlier output instead of
			// adding to it.
			fout = new FileOutputStream("MrtaClaim"+policyNo+".txt",false);
			fout.write("\"".getBytes());
			// Column names are encoded as TIS-620, while quotes, separators and all record lines
			// use the platform default charset.
			fout.write("policyNo".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("certNo".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("payMark".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("eventDate".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("reType".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("altCode".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("commencementDate".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("lastRwDate".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("narLife".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("narAcc".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("totalLife".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("totalAcc".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("reinslife".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("reinsAcc".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("causeNo".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("lifePercentPaid".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("accPercentPaid".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("remark".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("status".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("payDate".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("flagClaim".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("deathType".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("transDate".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\"".getBytes());
			fout.write("reserve".getBytes("TIS-620"));
			fout.write("\"".getBytes());
			fout.write(" ".getBytes());
			fout.write("\n".getBytes());	
    }

	/**
	 * Any command-line argument makes it print the class name and exit without exporting; with
	 * none, constructing the object performs the whole export.
	 */
	public static void main(String[] argv) {
		if(argv.length !=0){
		    System.out.println("LoadMrtaOld");
		    System.exit(0);
		}
		new LoadMrtaOld();
	}
}//end class
