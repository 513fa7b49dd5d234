/*
 * Takes four strings: an action code, data, a score and a factor type. Only an action starting
 * with 'N' does anything: it looks up the scoring record by factor type plus data, updates its
 * score if found, and otherwise inserts a new row unless data is empty. It returns the Boolean
 * left in chk, or a Result with code -1 on exception.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

public class RteScoring extends Mrte {

	Mrecord scoring;

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 4);
	}

	String factorType = "", data = "", score = "";
	/**
	 * chk is a field that is never reset, so a call that neither updates nor inserts returns the
	 * value left by an earlier call on the same instance.
	 */
	boolean chk = false;

	public Object result(Object obj) throws Exception {
		try {
			scoring = Masic.opens("scoring@cunderwrite");
			String[] scoreInfo = (String[]) obj;
			switch (scoreInfo[0].charAt(0)) {
			case 'N':
				insertScoring(scoreInfo);
				break;
			}
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		return new Boolean(chk);
	}

	public void insertScoring(String[] scoreInfo) throws Exception {
		data = scoreInfo[1];
		score = scoreInfo[2];
		factorType = scoreInfo[3];
		System.out.println("=== INSERT SCORING ===");
		System.out.println("FactorType : " + factorType);
		System.out.println("Data : " + data);
		System.out.println("Score : " + score);
		// The key is factorType followed by data, e.g. type "A1" and data "35" look up "A135".
		if (scoring.equal(factorType + data)){
			scoring.set("score", scoreInfo[2]);
			chk = scoring.update();
		}
		else {
			scoring.set("type", scoreInfo[3]);
			scoring.set("data", scoreInfo[1]);
			scoring.set("score", scoreInfo[2]);
			// Empty data skips the insert and returns early, leaving chk as it was.
			if(scoreInfo[1].compareTo("") == 0)
				return;
			chk = scoring.insert();
		}
		System.out.println("Boolean : " + chk);
	}

}
