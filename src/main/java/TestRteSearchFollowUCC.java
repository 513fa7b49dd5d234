/*
 * Builds a monthly UCC follow-up report for an underwriting section and writes it to
 * "<section>_<YYMM>.txt" in the working directory. Job records sent in that month are found
 * through each employee's UCC transactions. Their counts are gathered per underwriter in a temp
 * file: per process type, and per number of working days until the receive date. The temp file is
 * then read in position order. Each row is written colon-separated after three header lines and is
 * also returned as a String array.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtSection;

/*
 *
 *  ทดสอบเรียกข้อมูลรายงานติดตามการส่ง UCC 
 */

public class TestRteSearchFollowUCC extends Mrte {

	/**
	 * Holds the per-underwriter counters; it is filled in result and also updated by setDate.
	 */
	TempFile tmp;

	public boolean paramOK(Object param) {
			return CheckParam.checkStringArray(param,2);
	}
	
	public Object result(Object param) throws Exception {
		System.out.println("CALL RteSearchFollowUCC");

		String p[] = (String[])param;
		
		// inYYMM is a year and month string whose first four characters are the year and the rest
		// the month.
		String inYYMM = p[0], unwSec = p[1];

		File outDir = new File(".").getCanonicalFile();
		File outFile = new File(outDir, new StringBuffer().append(unwSec)
							.append("_").append(inYYMM)
							.append(".txt").toString()).getCanonicalFile();
		// Canonical paths are compared so that a section or month containing path separators
		// cannot place the report outside the working directory.
		if (!outDir.equals(outFile.getParentFile()))
			throw new IllegalArgumentException("Invalid report name: " + unwSec + "_" + inYYMM);
		FileOutputStream out = new FileOutputStream(outFile);

		Mrecord mispre 		= CFile.opens("mispre_newproduct"+inYYMM+"@cunderwrite");
		Mrecord employee 	= CFile.opens("employee@cunderwrite");
		CFile.opens("preunderwrt@cunderwrite");
		Mrecord ucctran 	= CFile.opens("ucctran@cunderwrite");

		mispre.start(1);
		employee.start(1);

		String tmpField[] = {
				"uccCode", "unwCode", "unwName", "position", 
				"countApp", "fyi", "res", "call", 
				"fyi1", "fyi2", "fyi3", "fyi4",
				"res1", "res2", "res3", "res4",
				"call1", "call2", "call3", "call4",
				"orderBy"
				};
		// Field widths match tmpField by index, giving 21 fields each.
		int tmpFLen[] = { 7 , 7 , 60 , 2 , 
			  	  4 , 3 , 3 , 3 , 3 , 3 , 3 , 3  , 3 , 3 , 3 , 3, 
				  3 , 3 , 3 , 3	, 1};
		tmp = new TempFile(tmpField, tmpFLen);
		// Key 0 looks rows up by underwriter while collecting, and key 1 orders them for output.
		tmp.setNoOfKey(2);
		tmp.setKey(0, new String[] {"unwCode"});
		tmp.setKey(1, new String[] {"orderBy"});

		Vector dindata = new Vector();

		String subunwSec[] = {"1111", "1112", "1113", "1114", "1121", "1122"};
		for (int i = 0; i < subunwSec.length; i++) {
			// A non-numeric section argument runs over all six listed sections; a numeric one
			// processes only the given section, because the loop breaks on its second pass.
			if (!M.numeric(p[1])) {
				unwSec = subunwSec[i];
			} else {
				if (i == 1) break;
			}
			boolean t = employee.great(unwSec);
			while (t && employee.get("section").equals(unwSec)) {
				boolean tucctran = ucctran.great(employee.get("employeeNo"));
				while (tucctran && employee.get("employeeNo").equals(ucctran.get("underwriter"))) {
					// Job records are stored in one file per month, named from the month of the
					// UCC transaction.
					Mrecord job = CFile.opens("job" + ucctran.get("inYYMM") + "@cunderwrite");
					if (job.equal(ucctran.get("applicationNo") + ucctran.get("seqNo"))) {
						// Only jobs whose send date begins with the requested year and month are
						// counted.
						if (M.cmps(job.get("sendDate").substring(0,6), inYYMM) == 0) {
							boolean existTmp = tmp.equal(employee.get("employeeNo"));
							if (!existTmp) {
								tmp.newRecord();
								// New rows are filled with '0' so that the counters can be
								// incremented from zero.
								tmp.initRecord('0');
								tmp.set("uccCode", ucctran.get("ucc"));
								tmp.set("unwCode", employee.get("employeeNo"));
								tmp.set("unwName", employee.get("firstName"));
								tmp.set("position", employee.get("position"));
								tmp.set("orderBy", getPosition(employee.get("position")));
							}
							
							System.out.print(employee.get("employeeNo") 
								+ ":" 	+ ucctran.get("applicationNo") 
								+ ":" 	+ job.get("processNo") 
								+ ":");
							if(mispre.equal(employee.get("employeeNo"))){
								String n = mispre.get("newcase");
								String r = mispre.get("review");
								String tatal = M.addnum(n, r);
								
								// The application count is unpaid plus newcase plus review from
								// the monthly record of this employee.
								tmp.set("countApp", M.addnum(mispre.get("unpaid"), tatal));
							}
							if (job.get("processNo").equals(ProcessID.UCC_INFORM)) {
								tmp.set("fyi", M.inc(tmp.get("fyi")));
							} else if (job.get("processNo").equals(ProcessID.UCC_EXECUTE)) {
								tmp.set("res", M.inc(tmp.get("res")));
							} else if (job.get("processNo").equals(ProcessID.UCC_CONTACT)) {
								tmp.set("call", M.inc(tmp.get("call")));
							}
							// setDate adds to the day bucket of the same temp row before that row
							// is added or updated below.
							setDate(job.copy());
							System.out.println();
							
							if (!existTmp) tmp.add();
							else tmp.update();
						}
					}
					tucctran = ucctran.next();
				}
				t = employee.next();
			}
		}
		// The first header line ends with the month name and year taken from inYYMM, the second
		// with the section name, and the third lists the column names.
		String fl[] = { 
				M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+M.getmonth(M.ctoi(inYYMM.substring(4)))+"  "+inYYMM.substring(0, 4),
				M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00c3\u00d2\u00c2\u00ba\u00d8\u00a4\u00a4\u00c5 / \u00ca\u00e8\u00c7\u00b9 ")+UnderwrtSection.getSectionName(unwSec),
				"uccCode:unwCode:unwName:position:countApp:fYI:Res:Call:fyi1:fyi2:fyi3:fyi>3:res1:res2:res3:res>3:call1:call2:call3:call>3"
			};
		for (int i = 0; i < fl.length; i++) {
			out.write(M.utos(fl[i]));
			// Each line ends with CR LF.
			out.write(13); out.write(10);
		}
		tmp.changeKey(1); // iterate in orderBy order
		boolean gt = tmp.first();

		while (gt) {
			String s = "";
			String data[] = new String[tmpField.length];
			for (int i = 0; i < tmpField.length; i++) {
				s += tmp.get(tmpField[i]) + ":";
				data[i] = tmp.get(tmpField[i]);
				System.out.print(tmp.get(tmpField[i]) + ":");
			}
			dindata.addElement(data);
			
			out.write(M.utos(s));
			out.write(13); out.write(10);
			System.out.println();

			gt = tmp.next();
		}
		return dindata;
	}

	/**
	 * day starts at 1 and gains one for every non-holiday from sendDate up to but not including
	 * psReceiveDate. For example, a job sent Monday and received Wednesday with no holidays gives
	 * 3 and increments "fyi3", "res3" or "call3". Four or more days go to the "4" column, and jobs
	 * of other process types are not bucketed.
	 */
	void setDate(Record job) {
		int day = 1;
		String plDate = job.get("sendDate");
		while (M.cmps(plDate, job.get("psReceiveDate")) < 0) {
			if (!DateInfo.isHoliday(plDate)) day++;
			plDate = DateInfo.nextDay(plDate, 1);
		}

		System.out.print(DateInfo.formatDate(1, job.get("sendDate"))
			+ ":" 	+ DateInfo.formatDate(1, job.get("psReceiveDate"))
			+ ":" 	+ day);

		String dur = "";
		if (job.get("processNo").equals(ProcessID.UCC_INFORM)) {
			dur = "fyi";
		} else if (job.get("processNo").equals(ProcessID.UCC_EXECUTE)) {
			dur = "res";
		} else if (job.get("processNo").equals(ProcessID.UCC_CONTACT)) {
			dur = "call";
		} else {
			return;
		}

		if (day < 1) {
			return;
		} else if (day > 3) {
			tmp.set(dur + "4", M.inc(tmp.get(dur + "4")));
		} else {
			tmp.set(dur + day, M.inc(tmp.get(dur + day)));
		}
	}

	String[] getName(String empNo) throws Exception {
		String s[] = {"", "", ""};
		Mrecord employee = CFile.opens("employee@cunderwrite");
		if (employee.equal(empNo)) { 
			s[0] = employee.get("firstName");
			s[1] = employee.get("position");
			s[2] = getPosition(employee.get("position"));
		}
		return s;
	}
	
	/**
	 * Maps a position code to the orderBy key: M4 sorts first as "0" through P1 as "8", and any
	 * other code sorts last as "9".
	 */
	String getPosition(String p) {
		if (M.cmps(p, "M4") == 0) p = "0";
		else if (M.cmps(p, "M3") == 0) p = "1";
		else if (M.cmps(p, "M2") == 0) p = "2";
		else if (M.cmps(p, "M1") == 0) p = "3";
		else if (M.cmps(p, "PE") == 0) p = "4";
		else if (M.cmps(p, "P4") == 0) p = "5";
		else if (M.cmps(p, "P3") == 0) p = "6";
		else if (M.cmps(p, "P2") == 0) p = "7";
		else if (M.cmps(p, "P1") == 0) p = "8";
		else p = "9";
		return p;
	}

	public static void main(String[] args) throws Exception
	{
		TestRteSearchFollowUCC f = new TestRteSearchFollowUCC();
		f.result(new String[]{args[0], args[1]});
	}
	
}
