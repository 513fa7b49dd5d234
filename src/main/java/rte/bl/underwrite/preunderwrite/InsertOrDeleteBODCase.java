package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.StatusID;

public class InsertOrDeleteBODCase extends Mrte {

	public boolean paramOK(Object p) {
		return p instanceof Vector;
	}

	public Object result(Object param) throws Exception {
		Vector vIOD = (Vector) param ;
		// Element 0 must be a non-empty String and element 1 is the application number; insert
		// also reads the employee ID at 2 and element 3.
		if (((String) vIOD.elementAt(0)).charAt(0) == 'I' )	return insertOldApplication(vIOD);
		return deleteOldApplication(vIOD);
	}

	String insertOldApplication(Vector vIOD) throws Exception {
		String applno = (String) vIOD.elementAt(1 );
		String empid = (String) vIOD.elementAt(2 );
		String space = (String) vIOD.elementAt(3 );

                    NewTransactionClient nt = new NewTransactionClient ();
                    // The first element of the search result is taken as the yymm that names the
                    // monthly appln and job tables.
                    String yymm = (String) nt.searchByApplicationNo (applno).elementAt (0);
                    Mrecord ap = CFile.opens("appln" + yymm + "@unwmainapplication");

                    Mrecord book = CFile.opens("portbook@unwtable");
                    Mrecord underPre = CFile.opens("bankunderwrt@adc");
                    Mrecord oldunderPre = CFile.opens("oldpreunderwrt@cunderwrite");
                    Mrecord job = CFile.opens("job" + yymm + "@unwmainapplication");

		if ( ap.equal(applno) && "C".indexOf(ap.get("status").charAt(0))<0) {
			throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00ca\u00b6\u00d2\u00b9\u00d0\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
		}

		int idx = 0;
		underPre.start(1);

		String msg = M.stou("\u00b4\u00d6\u00a7\u00a4\u00d3\u00a2\u00cd\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
		if (underPre.equal(applno)) {
			underPre.copy();
			underPre.delete();
			// The application's underwriter is set to this employee only when a queue row already
			// existed.
			if( ap.equal(applno)) {
				ap.set("underwriter",empid);
				ap.update();
			}
		}
				underPre.set('0');
				underPre.set("employeeID", 	empid);
				underPre.set("applicationNo", 	applno);
				underPre.set("jobStatus", 	StatusID.ALREADY_APPROVED);
				// inYYMM is the yymm with 25 in front, so 6703 becomes 256703; the queue date is
				// copied from the application's sysDate.
				underPre.set("inYYMM", 		"25" + yymm);
	                        underPre.set("queueDate",         ap.get("sysDate"));
				boolean ok = underPre.insert();

System.out.println("iok - " + ok);
				underPre.start(0);

                    // The row is copied to oldpreunderwrt whatever the insert returned, but msg
                    // switches to the success text only when ok is true.
                    oldunderPre.insert (underPre.copy ());
System.out.println("iok1 - " + ok);

				if (ok) msg = M.stou("\u00b4\u00d6\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
				
		return msg;

	}

	String deleteOldApplication(Vector vIOD) throws Exception {
                    Mrecord underPre = CFile.opens("bankunderwrt@adc");
                    Mrecord oldunderPre = CFile.opens("oldpreunderwrt@cunderwrite");
		oldunderPre.start(1);
		underPre.start(1);

		int idx = 0;
		String employeeID = "";
		String applno = (String) vIOD.elementAt(1 );

		if (!oldunderPre.equal(applno)) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00e0\u00a4\u00ca\u00b7\u00d5\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1"));
		}
		boolean ok = oldunderPre.delete();

		// ok ends as the result of the last delete that ran, so a found bankunderwrt row decides
		// the message.
		if (underPre.equal(applno)) {
			ok = underPre.delete();
		}
				oldunderPre.start(0);
				underPre.start(0);

		String msg = M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
		if (!ok) msg = M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
		
		return msg;
	}

}
