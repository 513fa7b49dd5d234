/*
 * Counts, for each UCC code, the jobs sent in the given year and month by process type, using the
 * transaction file and the monthly job files. Year totals go to sfyi, sres and scall and month
 * totals to fyi, res and call, kept in a temporary file keyed by code. The rows are then read back
 * in position-rank order, written as colon-separated lines to static<param>.txt and returned as
 * string arrays.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class TestRteStatisicOfUCC extends Mrte {
	TempFile tmp;

	public boolean paramOK(Object param) {

		if (param instanceof String) return true;
		return false;
	}

        public Object result(Object param) throws Exception {
                System.out.println("CALL RteStatisicOfUCC");

		String info = (String) param;
		// The parameter holds the year in its first four characters and the month in the rest.
		String inYY = info.substring(0,4);
		String inMM = info.substring(4);
		FileOutputStream fos = new FileOutputStream("static"+info+".txt");

		CFile.opens("preunderwrt@cunderwrite");
		Mrecord ucctran = CFile.opens("ucctran@cunderwrite");

		String[] fname = {"uccCode","uccName","position","fyi","res","call","sfyi","sres","scall","orderBy"};
		int flen[] =     {7,60,2,3,3,3,3,3,3,1};

		tmp = new TempFile(fname,flen);
		// Key 0 on the code is used to find the row while counting, and key 1 on the rank sets the
		// output order.
		tmp.setNoOfKey(2);
		tmp.setKey(0,new String[] {"uccCode"});
		tmp.setKey(1,new String[] {"orderBy"});

		Vector vprint = new Vector();

		for(boolean ok=ucctran.first();ok;ok=ucctran.next()) {
			Mrecord job = CFile.opens("job"+ucctran.get("inYYMM")+"@cunderwrite");
			// Transactions with no job record, or with a job sent in another year, are not
			// counted.
			if (!job.equal(ucctran.get("applicationNo")+ucctran.get("seqNo"))) continue;
			if (M.cmps(job.get("sendDate").substring(0,4),inYY)!=0) continue;

System.out.println(ucctran.get("ucc")+":"+ucctran.get("applicationNo")+":"+ucctran.get("seqNo")+":"+job.get("processNo")+":"+ucctran.get("underwriter")+":"+DateInfo.formatDate(1,job.get("sendDate")));

			boolean data = tmp.equal(ucctran.get("ucc"));
			if (!data) {
				tmp.newRecord();
				// Filling the new record with '0' makes every counter start from zero before
				// M.inc.
				tmp.initRecord('0');
				tmp.set("uccCode",ucctran.get("ucc"));
				String[] name = getName(ucctran.get("ucc"));
				tmp.set("uccName",name[0]);
				tmp.set("position",name[1]);
				tmp.set("orderBy",name[2]);
			} 
			if (job.get("processNo").equals(ProcessID.UCC_INFORM)) tmp.set("sfyi",M.inc(tmp.get("sfyi")));
			else if (job.get("processNo").equals(ProcessID.UCC_EXECUTE)) tmp.set("sres",M.inc(tmp.get("sres")));
			else if (job.get("processNo").equals(ProcessID.UCC_CONTACT)) tmp.set("scall",M.inc(tmp.get("scall")));

			// A job counts toward the month as well when the first six characters of its send date
			// equal the year followed by the month.
			if (M.cmps(job.get("sendDate").substring(0,6),inYY+inMM)==0) {
				if (job.get("processNo").equals(ProcessID.UCC_INFORM)) tmp.set("fyi",M.inc(tmp.get("fyi")));
				else if (job.get("processNo").equals(ProcessID.UCC_EXECUTE)) tmp.set("res",M.inc(tmp.get("res")));
				else if (job.get("processNo").equals(ProcessID.UCC_CONTACT)) tmp.set("call",M.inc(tmp.get("call")));
			}

			// The data flag tells whether the code already had a row, so each code is stored once
			// and updated afterwards.
			if (!data) tmp.add();
			else tmp.update();
		}

		// The title line is the converted fixed text followed by the month name and the year, and
		// the second line names the columns.
		String[] head = {
		M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+M.getmonth(M.ctoi(info.substring(4)))+"  "+info.substring(0,4),
		"uccCode:uccName:position:fyi:res:call:sfyi:sres:scall"};

		for (int i=0;i<head.length;i++) {
			fos.write(M.utos(head[i]));
               		// Each line ends with CR (13) and LF (10).
               		fos.write(13);
               		fos.write(10);
		}

		// Switching to key 1 lists the rows by rank, with M4 staff first and unknown positions
		// last.
		tmp.changeKey(1);
		for(boolean ok=tmp.first();ok;ok=tmp.next()) {
			String mm = "";
			String[] data = new String[fname.length];
			for (int i=0;i<fname.length;i++) {
				mm += tmp.get(fname[i])+":";
				data[i] = tmp.get(fname[i]);
				// The console output leaves out the name and position columns.
				if (i!= 1 && i!= 2) System.out.print(tmp.get(fname[i])+":");
			}
			vprint.addElement(data);
			fos.write(M.utos(mm));
               		fos.write(13);
               		fos.write(10);
			System.out.println();
		}
		return vprint;
        }

	/**
	 * When the employee is not found, the name, position and rank all come back as empty strings.
	 */
	String[] getName(String ucc) throws Exception {
		String[] name = {"","",""};
		Mrecord empl = CFile.opens("employee@cunderwrite");
		if (empl.equal(ucc)) {
			name[0] = empl.get("firstName");
			name[1] = empl.get("position");
			name[2] = getPosition(empl.get("position"));
		}
		return name;	
	}

	/**
	 * Maps a position to a one-digit rank: M4 to M1 give 0 to 3, PE gives 4, P4 to P1 give 5 to 8,
	 * and anything else gives 9, so "P2" gives "7".
	 */
	String getPosition(String p) {
		String p1 = "";
		if (M.cmps(p,"M4")==0) p1 = "0";
		else if (M.cmps(p,"M3")==0) p1 = "1";
		else if (M.cmps(p,"M2")==0) p1 = "2";
		else if (M.cmps(p,"M1")==0) p1 = "3";
		else if (M.cmps(p,"PE")==0) p1 = "4";
		else if (M.cmps(p,"P4")==0) p1 = "5";
		else if (M.cmps(p,"P3")==0) p1 = "6";
		else if (M.cmps(p,"P2")==0) p1 = "7";
		else if (M.cmps(p,"P1")==0) p1 = "8";
		else p1 = "9";
		return p1;
	}

        public static void main (String arg[]) throws Exception {
		new TestRteStatisicOfUCC().result(new String(arg[0]));
	}
}
