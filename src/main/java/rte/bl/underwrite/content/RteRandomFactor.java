/*
 * Given a period string, tallies the score field of every record in
 * policyscoring<period>@cunderwrite into string counters, together with the record count of
 * tmppostunderwrt. It prints the tallies and returns the String array. result depends on showScore
 * filling the counts field first.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteRandomFactor extends Mrte {
    String[] counts;
    Mrecord postFile;
    Mrecord scoringFile;

    public boolean paramOK(Object param) {
	return param instanceof String;
    }

    Vector v = new Vector();

    public Object result(Object param) throws Exception {
	showScore((String) param);
	// The value returned is the String array counts itself, not a Vector.
	System.out.println("return : " + counts[0]);
	return counts;
    }

    public void showScore(String yymm) {
	postFile = Masic.opens("tmppostunderwrt@cunderwrite");
	// The file name comes straight from the parameter, e.g. "2403" opens
	// policyscoring2403@cunderwrite.
	scoringFile = Masic.opens("policyscoring" + yymm + "@cunderwrite");
	String count = "" + postFile.fileSize();
	// counts[0] = post file size, counts[1] = score >= 15, counts[2..12] = score 14..4, counts[13] = score <= 3
	counts = new String[14];
	// Every counter starts as the four-character string "0000" before any record is read.
	for (int i = 0; i < counts.length; i++)
	    counts[i] = "0000";
	counts[0] = count;
	boolean ok = scoringFile.first();
	while (ok) {
	    System.out.println(scoringFile.get("policyNo") + "   " + scoringFile.get("score"));
	    if (M.cmps(scoringFile.get("score"), "15") >= 0) // >= 15
		counts[1] = M.inc(counts[1]);
	    else if (M.cmps(scoringFile.get("score"), "3") <= 0)
		counts[13] = M.inc(counts[13]);
	    // The switch runs for every record after the band checks above. A score of 10, for
	    // example, reaches case 10 and updates counts[6]; scores with no case here get no update
	    // from the switch.
	    switch (M.ctoi(scoringFile.get("score"))) {
	    case 14:
		counts[2] = M.inc(counts[2]);
		break;
	    case 13:
		counts[3] = M.inc(counts[3]);
		break;
	    case 12:
		counts[4] = M.inc(counts[4]);
		break;
	    case 11:
		counts[5] = M.inc(counts[5]);
		break;
	    case 10:
		counts[6] = M.inc(counts[6]);
		break;
	    case 9:
		counts[7] = M.inc(counts[7]);
		break;
	    case 8:
		counts[8] = M.inc(counts[8]);
		break;
	    case 7:
		counts[9] = M.inc(counts[9]);
		break;
	    case 6:
		counts[10] = M.inc(counts[10]);
		break;
	    case 5:
		counts[11] = M.inc(counts[11]);
		break;
	    case 4:
		counts[12] = M.inc(counts[12]);
		break;
	    }
	    ok = scoringFile.next();
	}
	System.out.println(">= 15 : " + counts[1]);
	System.out.println("= 14 : " + counts[2]);
	System.out.println("= 13 : " + counts[3]);
	System.out.println("= 12 : " + counts[4]);
	System.out.println("= 11 : " + counts[5]);
	System.out.println("= 10 : " + counts[6]);
	System.out.println("= 9 : " + counts[7]);
	System.out.println("= 8 : " + counts[8]);
	System.out.println("= 7 : " + counts[9]);
	System.out.println("= 6 : " + counts[10]);
	System.out.println("= 5 : " + counts[11]);
	System.out.println("= 4 : " + counts[12]);
	System.out.println("<= 3 : " + counts[13]);
    }

}
