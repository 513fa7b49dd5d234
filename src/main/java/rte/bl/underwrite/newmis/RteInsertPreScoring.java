/*
 * Saves pre-scoring settings, choosing the action from the first character of param[0]: S writes
 * service times for four positions and G writes grade ranges for one position, both in
 * prescoringindex; C writes consult text to remarkextra; A writes auto and adjust values to
 * averageindex. All three files are opened on every call before dispatch. Each action either
 * updates a record found by its key or inserts a new one, and chk keeps the result of the last
 * write, which result returns as a Boolean.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertPreScoring extends Mrte{
	
	public boolean paramOK(Object o){
		// The four accepted lengths match the actions (18 for G, 6 for A, 3 for C, 9 for S), but
		// the check does not tie a length to its action letter.
		return CheckParam.checkStringArray(o,18)||CheckParam.checkStringArray(o,6)
		||CheckParam.checkStringArray(o,3)||CheckParam.checkStringArray(o,9);
	}
	
	Mrecord pres,remark,av;
	Vector v = new Vector();
	/**
	 * chk is never reset in result, so an unknown action letter, or an update that is skipped,
	 * returns whatever chk already holds.
	 */
	boolean chk = false;

	public Object result(Object o) throws Exception{
		System.out.println("========= RteInsertPreScoring ==========");
		pres = (Mrecord) CFile.opens("prescoringindex@cumis");
		remark = (Mrecord) CFile.opens("remarkextra@cumis");
		av = (Mrecord) CFile.opens("averageindex@cumis"); 
		String[] param = (String[]) o;
		switch(param[0].charAt(0)){
		case 'S' :
			insertService(param);
		break;
		case 'G' :
			insertGrading(param);
		break;
		case 'C' :
			insertConsult(param);
		break;
		case 'A' :
			insertAverage(param);
		break;
		default :
		}
		return new Boolean(chk);
	}
	
	public void insertConsult(String[] param) throws Exception{
		System.out.println("========= insertConsult ==========");
		// param[2] is the year key and param[1] the consult text; an update changes only consult,
		// while an insert also blanks the four meanings.
		if(remark.equal(param[2])){
			System.out.println("===================");
			remark.set("consult",param[1]);
			chk = remark.update();
		}else{
			remark.set("yyyy",param[2]);
			remark.set("extra1Meaning","");
			remark.set("extra2Meaning","");
			remark.set("extra3Meaning","");
			remark.set("extra4Meaning","");
			remark.set("consult",param[1]);
			chk = remark.insert();
		}
		System.out.println("Boolean "+chk);
	}
	
	public void insertGrading(String[] param) throws Exception{
		System.out.println("========== insertGrading ==========");
		for(int a=1;a<param.length;a++){
			System.out.println("param "+a+" : "+param[a]);
		}
		// param[17] is the position key; params 1 to 16 form eight low-high pairs, one per grade.
		if(pres.equal(param[17])){
			System.out.println("--- UPDATE --- ");
			// The pairs are compared as strings, so low 9 and high 10 count as reversed because
			// '9' sorts after '1'.
			if((param[1].compareTo(param[2])>0)||(param[3].compareTo(param[4])>0)
			||(param[5].compareTo(param[6])>0)||(param[7].compareTo(param[8])>0)
			||(param[9].compareTo(param[10])>0)||(param[11].compareTo(param[12])>0)
			||(param[13].compareTo(param[14])>0)||(param[15].compareTo(param[16])>0)){
				// Any reversed pair aborts with an exception before anything is written.
				throw new Exception(M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00a1\u00c3\u00cd\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00cb\u00e9\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}else if((pres.get("position").compareTo(param[17])==0)){
				pres.set("position",param[17]);
  				// Each grade is stored as low-high text, e.g. 1 and 5 become 1-5.
  				pres.set("gradeA1",param[1]+"-"+param[2]);
  				pres.set("gradeA2",param[3]+"-"+param[4]);
  				pres.set("gradeB1",param[5]+"-"+param[6]);
  				pres.set("gradeB2",param[7]+"-"+param[8]);
  				pres.set("gradeB3",param[9]+"-"+param[10]);
  				pres.set("gradeC1",param[11]+"-"+param[12]);
  				pres.set("gradeC2",param[13]+"-"+param[14]);
  				pres.set("gradeC3",param[15]+"-"+param[16]);
  				chk = pres.update();
			}
		}else{
			System.out.println("--- INSERT --- ");
			if((param[1].compareTo(param[2])>0)||(param[3].compareTo(param[4])>0)
			||(param[5].compareTo(param[6])>0)||(param[7].compareTo(param[8])>0)
			||(param[9].compareTo(param[10])>0)||(param[11].compareTo(param[12])>0)
			||(param[13].compareTo(param[14])>0)||(param[15].compareTo(param[16])>0)){
				throw new Exception(M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00a1\u00c3\u00cd\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00cb\u00e9\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}
			pres.set("position",param[17]);
			pres.set("gradeA1",param[1]+"-"+param[2]);
			pres.set("gradeA2",param[3]+"-"+param[4]);
			pres.set("gradeB1",param[5]+"-"+param[6]);
			pres.set("gradeB2",param[7]+"-"+param[8]);
			pres.set("gradeB3",param[9]+"-"+param[10]);
			pres.set("gradeC1",param[11]+"-"+param[12]);
			pres.set("gradeC2",param[13]+"-"+param[14]);
			pres.set("gradeC3",param[15]+"-"+param[16]);
			// A new record starts with a blank serviceTime; the update path leaves serviceTime as
			// it was.
			pres.set("serviceTime","");
			chk = pres.insert();
		}
		System.out.println("chk = "+chk);
	}
	
	public void insertAverage(String[] param) throws Exception{
		System.out.println("========== insertAverage =========");
		for(int a=0;a<6;a++){
			System.out.println("param "+a+" : "+param[a]);
		}
		// The key joins year, month and position, e.g. 2024, 01 and P1 give 202401P1.
		if(av.equal(param[1]+param[2]+param[3])){
			System.out.println("--- UPDATE --- ");
			// The found record is updated only when its stored yyyy matches param[1].
			if((av.get("yyyy").compareTo(param[1])==0)){
				av.set("yyyy",param[1]);
				av.set("mm",param[2]);
 				av.set("position",param[3]);
				av.set("auto",param[4]);
 				av.set("adjust",param[5]);
 				chk = av.update();
			}
		}else{
			System.out.println("--- INSERT --- ");
			av.set("yyyy",param[1]);
			av.set("mm",param[2]);
			av.set("position",param[3]);
			av.set("auto",param[4]);
			av.set("adjust",param[5]);
			chk = av.insert();
		}
		System.out.println("chk = "+chk);
	}
	
	/**
	 * Four position and service-time pairs (params 1-2, 3-4, 5-6, 7-8) are each written in turn,
	 * and chk ends with the result of the last write.
	 */
	public void insertService(String[] param) throws Exception{
	 	System.out.println("========== insertService ==========");
  		for(int a=0;a<9;a++){
  			System.out.println("param "+a+" : "+param[a]);
  		}
  		if(pres.equal(param[1])){
			// An existing record is changed only when its stored position is P4; for any other
			// position this pair writes nothing.
			if((pres.get("position").compareTo("P4")==0)){
  				pres.set("position",param[1]);
  				pres.set("serviceTime",param[2]);
	  			chk = pres.update();
			}
		}else{
  			System.out.println("--- INSERT P4 --- ");
  			// A position written here for the first time gets blank grades and only its service
  			// time.
  			pres.set("position",param[1]);
  			pres.set("gradeA1","");
  			pres.set("gradeA2","");
  			pres.set("gradeB1","");
  			pres.set("gradeB2","");
  			pres.set("gradeB3","");
  			pres.set("gradeC1","");
  			pres.set("gradeC2","");
  			pres.set("gradeC3","");
  			pres.set("serviceTime",param[2]);
  			chk = pres.insert(); 			
		}
  		
  		if(pres.equal(param[3])){
			// The same rule for the second pair, which must hold position P3 to be updated.
			if((pres.get("position").compareTo("P3")==0)){
  				pres.set("position",param[3]);
  				pres.set("serviceTime",param[4]);
	  			chk = pres.update();
			}
		}else{
  			System.out.println("--- INSERT P3 --- ");
  			pres.set("position",param[3]);
  			pres.set("gradeA1","");
  			pres.set("gradeA2","");
  			pres.set("gradeB1","");
  			pres.set("gradeB2","");
  			pres.set("gradeB3","");
  			pres.set("gradeC1","");
  			pres.set("gradeC2","");
  			pres.set("gradeC3","");
  			pres.set("serviceTime",param[4]);
  			chk = pres.insert();
		}
  		
  		if(pres.equal(param[5])){
			// The third pair is updated only for position P2.
			if((pres.get("position").compareTo("P2")==0)){
  				pres.set("position",param[5]);
  				pres.set("serviceTime",param[6]);
	  			chk = pres.update();
			}
		}else{
  			System.out.println("--- INSERT P2 --- ");
  			pres.set("position",param[5]);
  			pres.set("gradeA1","");
  			pres.set("gradeA2","");
  			pres.set("gradeB1","");
  			pres.set("gradeB2","");
  			pres.set("gradeB3","");
  			pres.set("gradeC1","");
  			pres.set("gradeC2","");
  			pres.set("gradeC3","");
  			pres.set("serviceTime",param[6]);
  			chk = pres.insert();
		}
  		
  		if(pres.equal(param[7])){
			// The fourth pair is updated only for position P1.
			if((pres.get("position").compareTo("P1")==0)){
  				pres.set("position",param[7]);
  				pres.set("serviceTime",param[8]);
	  			chk = pres.update();
			}
		}else{
  			System.out.println("--- INSERT P1 --- ");
  			pres.set("position",param[7]);
  			pres.set("gradeA1","");
  			pres.set("gradeA2","");
  			pres.set("gradeB1","");
  			pres.set("gradeB2","");
  			pres.set("gradeB3","");
  			pres.set("gradeC1","");
  			pres.set("gradeC2","");
  			pres.set("gradeC3","");
  			pres.set("serviceTime",param[8]);
  			chk = pres.insert();
		}  	
  		System.out.println("chk = "+chk);
	}
}
