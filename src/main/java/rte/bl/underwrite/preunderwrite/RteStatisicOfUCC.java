/*
 * Builds yearly and monthly counts of UCC jobs per UCC code for a YYYYMM argument, writes them to
 * a text file and returns the rows. result walks every ucctran record and looks up its job in the
 * job file of that record's own month. It accumulates counters in a two-key TempFile held in the
 * tmp field. getName and getPosition supply the name, position and a rank digit used as the second
 * key. After counting, the file is written from rows read back in orderBy order.
 */
package rte.bl.underwrite.preunderwrite;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteStatisicOfUCC extends Mrte {
	TempFile tmp;

public RteStatisicOfUCC() {
	super();
}

public boolean paramOK(Object obj) {
	return obj instanceof String;
}

public Object result(Object obj) throws Exception {
	System.out.println("CALL RteStatisicOfUCC");
	String inYYMM = (String)obj;//201312
	String beginYY = inYYMM.substring(0,4);//2013
	String beginMM = inYYMM.substring(4);//12
	
	// Output goes to static<YYYYMM>.txt, e.g. static201312.txt, in the working directory.
	FileOutputStream fw = new FileOutputStream("static"+inYYMM+".txt");
	Mrecord job = CFile.opens("preunderwrt@cunderwrite");
	Mrecord ucc = CFile.opens("ucctran@cunderwrite");
	String[] statCol = new String[] {"uccCode","uccName","position","fyi","res","call","sfyi","sres","scall","orderBy"};
	int[] sizeStatCol = new int[] {7,60,2,3,3,3,3,3,3,1};
	tmp = new TempFile(statCol,sizeStatCol);
	// Key 0 finds a code's row during counting; key 1 orders the output by rank digit.
	tmp.setNoOfKey(2);
	tmp.setKey(0,new String[] {"uccCode"});
	tmp.setKey(1,new String[] {"orderBy"});
	Vector v = new Vector();
	for(boolean ss = ucc.first();ss;ss=ucc.next()) {
		Mrecord ju = CFile.opens("job"+ucc.get("inYYMM")+"@cunderwrite");
		if(ju.equal(ucc.get("applicationNo")+ucc.get("seqNo"))) {
			// Only jobs whose sendDate starts with the requested year are counted; for 201312, a
			// sendDate beginning 2013 qualifies.
			if(M.cmps(ju.get("sendDate").substring(0,4),beginYY)==0) {
				System.out.println(ucc.get("ucc")+":"+ucc.get("applicationNo")+":"+ucc.get("seqNo")
				+":"+ju.get("processNo")+":"+ucc.get("underwriter")+":"+DateInfo.formatDate(1,ju.get("sendDate")));
				// dup is true when a row for this code already exists, so the counters below add
				// to it and update() replaces it; otherwise a zero-filled row is created and
				// added.
				boolean dup = tmp.equal(ucc.get("ucc"));
				if(!dup) {
					tmp.newRecord();
					// Filling with '0' makes the counters start as zeros so M.inc can step them.
					tmp.initRecord('0');
					tmp.set("uccCode",ucc.get("ucc"));
					String[] na = getName(ucc.get("ucc"));
					tmp.set("uccName",na[0]);
					tmp.set("position",na[1]);
					tmp.set("orderBy",na[2]);
				}
				// Counters with the s prefix tally the whole year, while fyi, res and call below
				// tally only the requested month; a process number matching none of the three
				// constants leaves all of them unchanged.
				if(ju.get("processNo").equals(ProcessID.UCC_INFORM)) {
					tmp.set("sfyi",M.inc(tmp.get("sfyi")));
				}else if(ju.get("processNo").equals(ProcessID.UCC_EXECUTE)) {
					tmp.set("sres",M.inc(tmp.get("sres")));
				}else if(ju.get("processNo").equals(ProcessID.UCC_CONTACT)) {
					tmp.set("scall",M.inc(tmp.get("scall")));
				}
				// Compares the first six characters, so for 201312 only December 2013 jobs reach
				// the monthly counters.
				if(M.cmps(ju.get("sendDate").substring(0,6),beginYY+beginMM)==0) {
					if(ju.get("processNo").equals(ProcessID.UCC_INFORM)) {
						tmp.set("fyi",M.inc(tmp.get("fyi")));
					}else if(ju.get("processNo").equals(ProcessID.UCC_EXECUTE)) {
						tmp.set("res",M.inc(tmp.get("res")));
					}else if(ju.get("processNo").equals(ProcessID.UCC_CONTACT)) {
						tmp.set("call",M.inc(tmp.get("call")));
					}
				}
				if(!dup) {
					tmp.add();
				}else {
					tmp.update();
				}
			}
		}
	}
	String[] gh = {M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+
	M.getmonth(M.ctoi(inYYMM.substring(4)))+"  "+inYYMM.substring(0,4),
	"uccCode:uccName:position:fyi:res:call:sfyi:sres:scall"};
	for(int hh=0;hh<gh.length;hh++) {
		fw.write(M.utos(gh[hh]));
		fw.write(13); fw.write(10);
	}
	// Switch to key 1 so rows come out ordered by the rank digit from getPosition.
	tmp.changeKey(1);
	for(boolean sk = tmp.first();sk;sk=tmp.next()) {
		String un = "";
		String[] gn = new String[statCol.length];
		for(int ll=0;ll<statCol.length;ll++) {
			// Each file line holds all ten columns in statCol order, each followed by a colon.
			un += tmp.get(statCol[ll])+":";
			gn[ll] = tmp.get(statCol[ll]);
			// The console line leaves out name and position.
			if(ll!=1 && ll!=2)
				System.out.print(tmp.get(statCol[ll])+":");
		}
		v.addElement(gn);
		fw.write(M.utos(un));
		fw.write(13); fw.write(10);
		System.out.println();
	}
	return v;
}
	
String[] getName(String ucc) throws Exception {
	// Empty strings are returned when the employee is not found, so such a code gets an empty
	// orderBy.
	String[] na = new String[] {"","",""};
	Mrecord pe = CFile.opens("employee@cunderwrite");
	if(pe.equal(ucc)) {
		na[0] = pe.get("firstName");
		na[1] = pe.get("position");
		na[2] = getPosition(pe.get("position"));
	}
	return na;
}
/**
 * Maps a position code to a rank digit, from M4 as 0 down to P1 as 8; any other code becomes 9.
 */
String getPosition(String pos) {
	String text = "";
	if(M.cmps(pos,"M4") == 0) {
		text = "0";
	}else if(M.cmps(pos,"M3") == 0) {
		text = "1";
	}else if(M.cmps(pos,"M2") == 0) {
		text = "2";
	}else if(M.cmps(pos,"M1") == 0) {
		text = "3";
	}else if(M.cmps(pos,"PE") == 0) {
		text = "4";
	}else if(M.cmps(pos,"P4") == 0) {
		text = "5";
	}else if(M.cmps(pos,"P3") == 0) {
		text = "6";
	}else if(M.cmps(pos,"P2") == 0) {
		text = "7";
	}else if(M.cmps(pos,"P1") == 0) {
		text = "8";
	}else {
		text = "9";
	}
	return text;
}
public static void main(String[] arg) throws Exception {
	new RteStatisicOfUCC().result(new String(arg[0]));
}
}
